/*
 * Represents a four-child Declaration term (two TomTerms, an Expression and an Option) that is
 * shared through the factory. make loads the children and their hash into the reusable proto, then
 * hands it to factory.build, which works with hashCode, equivalent and duplicate to return the
 * shared term. Setters, setChildAt and setChildren all go back through make, while getters,
 * getChildAt and getChildren expose the stored children to strategies. toATerm and fromTerm
 * convert to and from an unquoted ATerm application of arity 4, recursing into each child's sort.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Declaration. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class EqualTermDecl extends tom.engine.adt.tomdeclaration.types.Declaration implements Visitable
{
  /**
   * Static copy of the name, read by fromTerm to match incoming ATerms; it must stay equal to what
   * symbolName() returns.
   */
  private static String symbolName = "EqualTermDecl";

  /**
   * Computed once per term in initHashCode and carried over unchanged by duplicate, so hashCode
   * never recomputes it.
   */
  private int hashCode;
  private EqualTermDecl()
  {}
  /**
   * One scratch instance reused by every make call; its fields are overwritten on each call before
   * factory.build sees it.
   */
  private static EqualTermDecl proto = new EqualTermDecl();

  private tom.engine.adt.tomterm.types.TomTerm _TermArg1;
  private tom.engine.adt.tomterm.types.TomTerm _TermArg2;
  private tom.engine.adt.tomexpression.types.Expression _Expr;
  private tom.engine.adt.tomoption.types.Option _OrgTrack;

  /**
   * Children must be non-null: initHashCode calls hashCode on each one, so a null child throws
   * NullPointerException here.
   */
  public static EqualTermDecl make(tom.engine.adt.tomterm.types.TomTerm _TermArg1, tom.engine.adt.tomterm.types.TomTerm _TermArg2, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    proto.initHashCode(_TermArg1, _TermArg2, _Expr, _OrgTrack);
    return (EqualTermDecl) factory.build(proto);
  }

  /**
   * Takes an already computed hash so duplicate can copy a term without running hashFunction
   * again.
   */
  private void init(tom.engine.adt.tomterm.types.TomTerm _TermArg1, tom.engine.adt.tomterm.types.TomTerm _TermArg2, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack, int hashCode) {
    this._TermArg1 = _TermArg1;
    this._TermArg2 = _TermArg2;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashCode;
  }

  /**
   * The fields are assigned before hashFunction runs because hashFunction reads them.
   */
  private void initHashCode(tom.engine.adt.tomterm.types.TomTerm _TermArg1, tom.engine.adt.tomterm.types.TomTerm _TermArg2, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    this._TermArg1 = _TermArg1;
    this._TermArg2 = _TermArg2;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "EqualTermDecl";
  }

  /**
   * The value 4 must agree with getChildCount, the args array in toATerm and the arity check in
   * fromTerm.
   */
  private int getArity() {
    return 4;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getTermArg1() {
    return _TermArg1;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setTermArg1(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    // Passing the current child back unchanged yields the same shared term, because make looks the
    // combination up through the factory.
    return make(set_arg, _TermArg2, _Expr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getTermArg2() {
    return _TermArg2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setTermArg2(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_TermArg1, set_arg, _Expr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomexpression.types.Expression getExpr() {
    return _Expr;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setExpr(tom.engine.adt.tomexpression.types.Expression set_arg) {
    return make(_TermArg1, _TermArg2, set_arg, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.Option getOrgTrack() {
    return _OrgTrack;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setOrgTrack(tom.engine.adt.tomoption.types.Option set_arg) {
    return make(_TermArg1, _TermArg2, _Expr, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Copies the child references and the stored hash into a new object; the children themselves
    // are not copied.
    EqualTermDecl clone = new EqualTermDecl();
    clone.init(_TermArg1, _TermArg2, _Expr, _OrgTrack, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("EqualTermDecl(");
    _TermArg1.toStringBuilder(buffer);
    buffer.append(",");
    _TermArg2.toStringBuilder(buffer);
    buffer.append(",");
    _Expr.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    // Symbol names are compared first, so a term of another constructor is ordered by name alone.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    EqualTermDecl tco = (EqualTermDecl) ao;
    // Children are then compared left to right by their own compareToLPO, and the first nonzero
    // result decides.
    int _TermArg1Cmp = (this._TermArg1).compareToLPO(tco._TermArg1);
    if (_TermArg1Cmp != 0) return _TermArg1Cmp;
    int _TermArg2Cmp = (this._TermArg2).compareToLPO(tco._TermArg2);
    if (_TermArg2Cmp != 0) return _TermArg2Cmp;
    int _ExprCmp = (this._Expr).compareToLPO(tco._Expr);
    if (_ExprCmp != 0) return _ExprCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareToLPO(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    // Reached only when every child compares equal, which happens only if two distinct objects
    // hold equal children.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    // Hashes are compared with < rather than subtracted, so no int overflow can flip the sign. For
    // hashes 5 and 9 the result is -1 without looking at the children.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    EqualTermDecl tco = (EqualTermDecl) ao;
    int _TermArg1Cmp = (this._TermArg1).compareTo(tco._TermArg1);
    if (_TermArg1Cmp != 0) return _TermArg1Cmp;
    int _TermArg2Cmp = (this._TermArg2).compareTo(tco._TermArg2);
    if (_TermArg2Cmp != 0) return _TermArg2Cmp;
    int _ExprCmp = (this._Expr).compareTo(tco._Expr);
    if (_ExprCmp != 0) return _ExprCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareTo(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Returns a hash value for this term.
   * 
   */
  @SuppressWarnings("all")
  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Returns true iff obj is equivalent to this term.
   * 
   * @param obj the object to compare to
   * @return true iff obj is equivalent to this term.
   */
  @SuppressWarnings("all")
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EqualTermDecl) {
      EqualTermDecl peer = (EqualTermDecl) obj;
      // Children are compared by reference, which relies on the children being shared terms, so
      // that equal children are the same object.
      return this._TermArg1 == peer._TermArg1 && this._TermArg2 == peer._TermArg2 && this._Expr == peer._Expr && this._OrgTrack == peer._OrgTrack;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isEqualTermDecl() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // When the superclass yields a non-null ATerm, that term is returned as it is and the generic
    // build below is skipped.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    // The argument positions 0 to 3 follow the same order as getChildAt and fromTerm, so a round
    // trip keeps every child in place.
    args[0] = _TermArg1.toATerm();
    args[1] = _TermArg2.toATerm();
    args[2] = _Expr.toATerm();
    args[3] = _OrgTrack.toATerm();
    // The function symbol is built unquoted, which is exactly the form fromTerm accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs first; after that, only an unquoted application named EqualTermDecl with
    // four arguments is accepted. Any other term gives null rather than an exception.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 4 && !appl.getAFun().isQuoted()) {
        // Each argument is rebuilt by its own sort's fromTerm. A child that does not match its
        // sort comes back as whatever that fromTerm returns, and it is then passed on to make.
        return make(tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomexpression.types.Expression.fromTerm(appl.getArgument(2), atConv),
            tom.engine.adt.tomoption.types.Option.fromTerm(appl.getArgument(3), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 4;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // The indices match the constructor's argument order: 0 and 1 are the terms, 2 is the
    // expression and 3 is the option.
    switch (index) {
      case 0: return _TermArg1;
      case 1: return _TermArg2;
      case 2: return _Expr;
      case 3: return _OrgTrack;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // v is cast to the child's sort, so a Visitable of the wrong type throws ClassCastException.
      // The result is a new term, and this one is left unchanged.
      case 0: return make((tom.engine.adt.tomterm.types.TomTerm) v, _TermArg2, _Expr, _OrgTrack);
      case 1: return make(_TermArg1, (tom.engine.adt.tomterm.types.TomTerm) v, _Expr, _OrgTrack);
      case 2: return make(_TermArg1, _TermArg2, (tom.engine.adt.tomexpression.types.Expression) v, _OrgTrack);
      case 3: return make(_TermArg1, _TermArg2, _Expr, (tom.engine.adt.tomoption.types.Option) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns an array of the children of the term. This array is a "fresh" array.
   * Therefore it is safe to modify it (e.g. sorting)
   * 
   * @return an array of the children of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable[] getChildren() {
    // The array is new on each call, but it holds the same child references.
    return new tom.library.sl.Visitable[] {_TermArg1, _TermArg2, _Expr, _OrgTrack};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Both a wrong length and a wrong child type end in IndexOutOfBoundsException; no
    // ClassCastException can arise here.
    if (childs.length == 4
      && childs[0] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[2] instanceof tom.engine.adt.tomexpression.types.Expression
      && childs[3] instanceof tom.engine.adt.tomoption.types.Option) {
      return make((tom.engine.adt.tomterm.types.TomTerm) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1], (tom.engine.adt.tomexpression.types.Expression) childs[2], (tom.engine.adt.tomoption.types.Option) childs[3]);
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

/*
   * Hash function
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x3ec2f100;
    c = getArity();

    // Each child hash is shifted by 24, 16, 8 or 0 bits and added into a, and int overflow wraps
    // silently. For example, a first child with hash 1 adds 0x01000000, while its bits above the
    // low 8 are shifted out.
    a += (this._TermArg1.hashCode() << 24);
    a += (this._TermArg2.hashCode() << 16);
    a += (this._Expr.hashCode() << 8);
    a += (this._OrgTrack.hashCode());

    // These rounds mix a, b and c together; c starts at the arity 4, and b starts from a seed that
    // differs between the constructors shown. Changing the order of these steps would change every
    // stored hash and so the compareTo order.
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    return c;
  }
}
