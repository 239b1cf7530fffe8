/*
 * Holds one immutable Declaration term with five children in fixed order: a TomName, two TomTerm
 * values, an Expression and an Option. Tree walkers read and replace them by index 0 to 4. The
 * only way to get an instance is make, which fills the static proto, hashes it and passes it to
 * factory.build. Setters, setChildAt, setChildren and fromTerm all rebuild through make and never
 * modify the receiver. The class also supplies two orderings, a text form and conversion to and
 * from ATerm.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Declaration. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class GetElementDecl extends tom.engine.adt.tomdeclaration.types.Declaration implements Visitable
{
  /**
   * Text that fromTerm compares with the ATerm symbol; it must match the literal in symbolName().
   */
  private static String symbolName = "GetElementDecl";

  /**
   * Fixed at construction by hashFunction or copied by duplicate; it stays valid because no field
   * is reassigned afterwards.
   */
  private int hashCode;
  private GetElementDecl()
  {}
  /**
   * One reusable instance whose fields each make call overwrites before the factory lookup;
   * callers never build GetElementDecl with new.
   */
  private static GetElementDecl proto = new GetElementDecl();

  private tom.engine.adt.tomname.types.TomName _Opname;
  private tom.engine.adt.tomterm.types.TomTerm _Variable;
  private tom.engine.adt.tomterm.types.TomTerm _Index;
  private tom.engine.adt.tomexpression.types.Expression _Expr;
  private tom.engine.adt.tomoption.types.Option _OrgTrack;

  /**
   * Every argument must be non-null, because hashFunction calls hashCode on all five and would
   * throw NullPointerException.
   */
  public static GetElementDecl make(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomterm.types.TomTerm _Index, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    // Loads proto and its hash before factory.build sees it, since proto is the lookup key.
    proto.initHashCode(_Opname, _Variable, _Index, _Expr, _OrgTrack);
    return (GetElementDecl) factory.build(proto);
  }

  /**
   * Used by duplicate to copy fields together with a hash already computed, avoiding a second call
   * to hashFunction.
   */
  private void init(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomterm.types.TomTerm _Index, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack, int hashCode) {
    this._Opname = _Opname;
    this._Variable = _Variable;
    this._Index = _Index;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomterm.types.TomTerm _Index, tom.engine.adt.tomexpression.types.Expression _Expr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    this._Opname = _Opname;
    this._Variable = _Variable;
    this._Index = _Index;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    // Placed after the assignments because hashFunction reads these fields.
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "GetElementDecl";
  }

  /**
   * Five children: sizes the ATerm array, sets the AFun arity and seeds c in hashFunction; it must
   * agree with getChildCount and with the check in fromTerm.
   */
  private int getArity() {
    return 5;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getOpname() {
    return _Opname;
  }

  /**
   * Produces a new Declaration with only the first child replaced; the four setters below each
   * replace their own position the same way.
   */
  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setOpname(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(set_arg, _Variable, _Index, _Expr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getVariable() {
    return _Variable;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setVariable(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_Opname, set_arg, _Index, _Expr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getIndex() {
    return _Index;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setIndex(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_Opname, _Variable, set_arg, _Expr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomexpression.types.Expression getExpr() {
    return _Expr;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setExpr(tom.engine.adt.tomexpression.types.Expression set_arg) {
    return make(_Opname, _Variable, _Index, set_arg, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.Option getOrgTrack() {
    return _OrgTrack;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setOrgTrack(tom.engine.adt.tomoption.types.Option set_arg) {
    return make(_Opname, _Variable, _Index, _Expr, set_arg);
  }

  /**
   * Gives a separate copy with the same children and hash, so the object that is kept is not the
   * proto that later make calls overwrite.
   */
  @SuppressWarnings("all")
  public SharedObject duplicate() {
    GetElementDecl clone = new GetElementDecl();
    clone.init(_Opname, _Variable, _Index, _Expr, _OrgTrack, hashCode);
    return clone;
  }

  /**
   * Writes GetElementDecl( then each child's own text in make order, comma separated, then a
   * closing parenthesis.
   */
  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("GetElementDecl(");
    _Opname.toStringBuilder(buffer);
    buffer.append(",");
    _Variable.toStringBuilder(buffer);
    buffer.append(",");
    _Index.toStringBuilder(buffer);
    buffer.append(",");
    _Expr.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares symbol names, then the children left to right with compareToLPO, stopping at the
   * first nonzero result; hash values play no part here.
   */
  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    // Same symbol name is assumed to mean same class, which is what this cast depends on.
    GetElementDecl tco = (GetElementDecl) ao;
    int _OpnameCmp = (this._Opname).compareToLPO(tco._Opname);
    if (_OpnameCmp != 0) return _OpnameCmp;
    int _VariableCmp = (this._Variable).compareToLPO(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
    int _IndexCmp = (this._Index).compareToLPO(tco._Index);
    if (_IndexCmp != 0) return _IndexCmp;
    int _ExprCmp = (this._Expr).compareToLPO(tco._Expr);
    if (_ExprCmp != 0) return _ExprCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareToLPO(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    // Only distinct objects whose five children all compare as 0 get here.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Stored hashes decide first, so for hashes -3 and 7 the result is -1 whatever the children
   * hold; names and then children are compared only on a hash tie.
   */
  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    // Safe only after the name test above, as with the cast in compareToLPO.
    GetElementDecl tco = (GetElementDecl) ao;
    int _OpnameCmp = (this._Opname).compareTo(tco._Opname);
    if (_OpnameCmp != 0) return _OpnameCmp;
    int _VariableCmp = (this._Variable).compareTo(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
    int _IndexCmp = (this._Index).compareTo(tco._Index);
    if (_IndexCmp != 0) return _IndexCmp;
    int _ExprCmp = (this._Expr).compareTo(tco._Expr);
    if (_ExprCmp != 0) return _ExprCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareTo(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    // Reached when name, hash and every child compare equal on two different objects.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Returns a hash value for this term.
   * 
   */
  @SuppressWarnings("all")
  public final int hashCode() {
    // Returns the hash stored when the term was made; no child is read.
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
    // Requires each child of obj to be the same object as the matching child here, tested with ==;
    // null or another class gives false.
    if (obj instanceof GetElementDecl) {
      GetElementDecl peer = (GetElementDecl) obj;
      return this._Opname == peer._Opname && this._Variable == peer._Variable && this._Index == peer._Index && this._Expr == peer._Expr && this._OrgTrack == peer._OrgTrack;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isGetElementDecl() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // When the superclass returns a non-null ATerm it is used unchanged and this method builds
    // nothing.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Opname.toATerm();
    args[1] = _Variable.toATerm();
    args[2] = _Index.toATerm();
    args[3] = _Expr.toATerm();
    args[4] = _OrgTrack.toATerm();
    // Builds an unquoted application of arity 5 named GetElementDecl, matching what fromTerm
    // accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  /**
   * Returns null for anything that is not, after conversion, an unquoted application named
   * GetElementDecl with exactly five arguments.
   */
  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The name and arity tests are made on the converter's result, not on the term passed in.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 5 && !appl.getAFun().isQuoted()) {
        // Decodes the children in positions 0 to 4 with the fromTerm of each slot's type, then
        // builds the term through make.
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(2), atConv),
            tom.engine.adt.tomexpression.types.Expression.fromTerm(appl.getArgument(3), atConv),
            tom.engine.adt.tomoption.types.Option.fromTerm(appl.getArgument(4), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    // Matches getArity and the length setChildren requires.
    return 5;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // Index order matches make: 0 is the name, 4 the Option; any other index throws
    // IndexOutOfBoundsException.
    switch (index) {
      case 0: return _Opname;
      case 1: return _Variable;
      case 2: return _Index;
      case 3: return _Expr;
      case 4: return _OrgTrack;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    // Casts v to the type of the chosen slot, so a value of the wrong type throws
    // ClassCastException; indices 1 and 2 both take a TomTerm.
    switch (index) {
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _Variable, _Index, _Expr, _OrgTrack);
      case 1: return make(_Opname, (tom.engine.adt.tomterm.types.TomTerm) v, _Index, _Expr, _OrgTrack);
      case 2: return make(_Opname, _Variable, (tom.engine.adt.tomterm.types.TomTerm) v, _Expr, _OrgTrack);
      case 3: return make(_Opname, _Variable, _Index, (tom.engine.adt.tomexpression.types.Expression) v, _OrgTrack);
      case 4: return make(_Opname, _Variable, _Index, _Expr, (tom.engine.adt.tomoption.types.Option) v);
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
    return new tom.library.sl.Visitable[] {_Opname, _Variable, _Index, _Expr, _OrgTrack};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Needs exactly five entries typed as make expects; any mismatch, including a null entry,
    // throws IndexOutOfBoundsException rather than ClassCastException.
    if (childs.length == 5
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[2] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[3] instanceof tom.engine.adt.tomexpression.types.Expression
      && childs[4] instanceof tom.engine.adt.tomoption.types.Option) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1], (tom.engine.adt.tomterm.types.TomTerm) childs[2], (tom.engine.adt.tomexpression.types.Expression) childs[3], (tom.engine.adt.tomoption.types.Option) childs[4]);
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

/*
   * Hash function
   */
  protected int hashFunction() {
    // Folds the first child's hash into b and the other four into a with left shifts of 24, 16, 8
    // and 0; c starts at the arity 5.
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x1bf4cd00;
    c = getArity();

    b += (this._Opname.hashCode());
    // Only the low 8 bits of this hash survive the shift: 0x000000FF becomes 0xFF000000.
    a += (this._Variable.hashCode() << 24);
    // The shift keeps the low 16 bits: 0x00012345 becomes 0x23450000.
    a += (this._Index.hashCode() << 16);
    a += (this._Expr.hashCode() << 8);
    a += (this._OrgTrack.hashCode());

    // Three mixing rounds of subtraction and xor with signed shifts let every input bit affect c,
    // which is returned.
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
