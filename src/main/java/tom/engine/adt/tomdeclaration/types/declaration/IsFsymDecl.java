/*
 * Represents an immutable four-child Declaration term holding a TomName, a TomTerm, an Expression
 * and an Option. Every instance comes from make, which writes the children and their hash into a
 * shared prototype and returns whatever factory.build yields for it. Setters and the Visitable
 * child operations never modify a term; they call make with one or all children replaced. The same
 * child order, AstName, Variable, Expr, OrgTrack, is used by printing, ATerm conversion,
 * comparison and hashing. An ATerm written by toATerm under the name IsFsymDecl can be decoded by
 * fromTerm.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Declaration. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class IsFsymDecl extends tom.engine.adt.tomdeclaration.types.Declaration implements Visitable
{
  /**
   * This name is used by the static fromTerm, where no instance is available. It has to stay
   * identical to the literal in symbolName().
   */
  private static String symbolName = "IsFsymDecl";

  /**
   * This cached hash is filled by initHashCode or copied by duplicate and is never recomputed
   * afterwards. The children must therefore stay fixed once a term exists.
   */
  private int hashCode;
  private IsFsymDecl()
  {}
  /**
   * make reuses this one instance as scratch space for each new term's children and hash before
   * factory.build is called.
   */
  private static IsFsymDecl proto = new IsFsymDecl();

  private tom.engine.adt.tomname.types.TomName _AstName;
  private tom.engine.adt.tomterm.types.TomTerm _Variable;
  private tom.engine.adt.tomexpression.types.Expression _Expr;
  private tom.engine.adt.tomoption.types.Option _OrgTrack;

  /**
   * initHashCode runs first so that factory.build receives a prototype whose hash already matches
   * its children.
   */
  public static IsFsymDecl make(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    proto.initHashCode(_AstName, _Variable, _Expr, _OrgTrack);
    return (IsFsymDecl) factory.build(proto);
  }

  /**
   * This is called only from duplicate on a fresh object. The hash is taken as given, not
   * recomputed.
   */
  private void init(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack, int hashCode) {
    this._AstName = _AstName;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashCode;
  }

  /**
   * Each child is stored before hashFunction is called because the hash is read from these fields.
   * Hashing first would mix in the children left over from the previous make.
   */
  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    this._AstName = _AstName;
    this._Variable = _Variable;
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
    return "IsFsymDecl";
  }

  /**
   * The arity of 4 is shared by toATerm and hashFunction. It has to stay in step with
   * getChildCount, fromTerm's arity check and the switches over indices 0 to 3.
   */
  private int getArity() {
    return 4;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  /**
   * This returns a new term built by make with AstName replaced; the receiver keeps its old child.
   * The other setters work the same way for their own slot.
   */
  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setAstName(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(set_arg, _Variable, _Expr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getVariable() {
    return _Variable;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setVariable(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_AstName, set_arg, _Expr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomexpression.types.Expression getExpr() {
    return _Expr;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setExpr(tom.engine.adt.tomexpression.types.Expression set_arg) {
    return make(_AstName, _Variable, set_arg, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.Option getOrgTrack() {
    return _OrgTrack;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setOrgTrack(tom.engine.adt.tomoption.types.Option set_arg) {
    return make(_AstName, _Variable, _Expr, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // The copy skips factory.build, so it is a distinct object with the same child references and
    // the same cached hash.
    IsFsymDecl clone = new IsFsymDecl();
    clone.init(_AstName, _Variable, _Expr, _OrgTrack, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Produces IsFsymDecl(a,b,c,d), delegating each child to its own toStringBuilder with commas
    // between them.
    buffer.append("IsFsymDecl(");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _Variable.toStringBuilder(buffer);
    buffer.append(",");
    _Expr.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    // Ordering compares the symbol name first. Only for equal names are the children compared in
    // order AstName, Variable, Expr, OrgTrack, stopping at the first one that differs.
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    IsFsymDecl tco = (IsFsymDecl) ao;
    int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _VariableCmp = (this._Variable).compareToLPO(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
    int _ExprCmp = (this._Expr).compareToLPO(tco._Expr);
    if (_ExprCmp != 0) return _ExprCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareToLPO(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    // This point means another object matched on every child. The method throws instead of
    // reporting equality.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    // The cached hash is compared before anything else. A term hashing to 10 comes before one
    // hashing to 20 even if its symbol name sorts later. Only equal hashes fall through to name
    // and child comparison.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    IsFsymDecl tco = (IsFsymDecl) ao;
    int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _VariableCmp = (this._Variable).compareTo(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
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
    if (obj instanceof IsFsymDecl) {
      IsFsymDecl peer = (IsFsymDecl) obj;
      // Equivalence uses reference equality on each child, so equal-looking but distinct child
      // objects make the terms not equivalent.
      return this._AstName == peer._AstName && this._Variable == peer._Variable && this._Expr == peer._Expr && this._OrgTrack == peer._OrgTrack;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isIsFsymDecl() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // When the superclass already supplies an ATerm, it is returned unchanged and none of the
    // children are encoded.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstName.toATerm();
    args[1] = _Variable.toATerm();
    args[2] = _Expr.toATerm();
    args[3] = _OrgTrack.toATerm();
    // Builds an unquoted function symbol of arity 4, which is the form fromTerm accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // atConv is applied before any check, so matching is done on its output.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // All three conditions must hold: the name is IsFsymDecl, there are exactly four arguments
      // and the symbol is unquoted. Each argument is then decoded by the fromTerm of the sort its
      // position requires.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 4 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomexpression.types.Expression.fromTerm(appl.getArgument(2), atConv),
            tom.engine.adt.tomoption.types.Option.fromTerm(appl.getArgument(3), atConv));
      }
    }
    // Returned for any input that does not match this constructor, including a converted term that
    // is not an application.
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
    switch (index) {
      case 0: return _AstName;
      case 1: return _Variable;
      case 2: return _Expr;
      case 3: return _OrgTrack;
      // Indices other than 0 to 3 throw IndexOutOfBoundsException.
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    // The new child is cast to the sort of the chosen slot, so a child of the wrong sort raises
    // ClassCastException before make is reached.
    switch (index) {
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _Variable, _Expr, _OrgTrack);
      case 1: return make(_AstName, (tom.engine.adt.tomterm.types.TomTerm) v, _Expr, _OrgTrack);
      case 2: return make(_AstName, _Variable, (tom.engine.adt.tomexpression.types.Expression) v, _OrgTrack);
      case 3: return make(_AstName, _Variable, _Expr, (tom.engine.adt.tomoption.types.Option) v);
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
    // Each call builds a fresh array holding the current children, so changing it leaves the term
    // as it was.
    return new tom.library.sl.Visitable[] {_AstName, _Variable, _Expr, _OrgTrack};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length or a child of the wrong sort in any slot ends in IndexOutOfBoundsException. A
    // ClassCastException cannot arise here because every cast is checked first.
    if (childs.length == 4
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[2] instanceof tom.engine.adt.tomexpression.types.Expression
      && childs[3] instanceof tom.engine.adt.tomoption.types.Option) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1], (tom.engine.adt.tomexpression.types.Expression) childs[2], (tom.engine.adt.tomoption.types.Option) childs[3]);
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
    // The three mixing registers start from a fixed seed in a, a per-class constant in b and the
    // arity in c.
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xfa79ff00;
    c = getArity();

    // The children enter a shifted by 24, 16, 8 and 0 bits with 32-bit wraparound. For example, an
    // AstName hash of 0x000000AB adds 0xAB000000, while any bits above the low byte are shifted
    // out.
    a += (this._AstName.hashCode() << 24);
    a += (this._Variable.hashCode() << 16);
    a += (this._Expr.hashCode() << 8);
    a += (this._OrgTrack.hashCode());

    // The subtract and xor-shift rounds blend a and b into c, which is returned. Because >> keeps
    // the sign, negative intermediate values shift in ones.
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
