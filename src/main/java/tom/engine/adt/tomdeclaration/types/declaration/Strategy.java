/*
 * Holds an immutable Declaration term with four children, _SName, _ExtendsTerm, _VisitList and
 * _OrgTrack, and converts it to and from ATerms, text and the Visitable child interface. New terms
 * come only from make, which writes the children into the shared proto object, computes the hash
 * there, and returns the result of factory.build. Every setter, setChildAt and setChildren call
 * rebuilds through make, so changing a child gives a different object and leaves the receiver
 * untouched. The cached hash is what hashCode returns and what compareTo checks first.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Declaration. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class Strategy extends tom.engine.adt.tomdeclaration.types.Declaration implements Visitable
{
  /**
   * Text matched by fromTerm against an application's name; symbolName() returns the same string
   * as a literal.
   */
  private static String symbolName = "Strategy";

  /**
   * Hash fixed when the term is built, in initHashCode or by copy in duplicate; hashCode only
   * reads it.
   */
  private int hashCode;
  private Strategy()
  {}
  /**
   * One prototype reused by every make call; its children and hash are overwritten each time
   * before factory.build receives it.
   */
  private static Strategy proto = new Strategy();

  private tom.engine.adt.tomname.types.TomName _SName;
  private tom.engine.adt.tomterm.types.TomTerm _ExtendsTerm;
  private tom.engine.adt.tomsignature.types.TomVisitList _VisitList;
  private tom.engine.adt.tomoption.types.Option _OrgTrack;

  /**
   * hashFunction calls hashCode on all four children, so a null child makes this throw
   * NullPointerException.
   */
  public static Strategy make(tom.engine.adt.tomname.types.TomName _SName, tom.engine.adt.tomterm.types.TomTerm _ExtendsTerm, tom.engine.adt.tomsignature.types.TomVisitList _VisitList, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    proto.initHashCode(_SName, _ExtendsTerm, _VisitList, _OrgTrack);
    return (Strategy) factory.build(proto);
  }

  /**
   * Takes an existing hash instead of computing one; only duplicate calls it.
   */
  private void init(tom.engine.adt.tomname.types.TomName _SName, tom.engine.adt.tomterm.types.TomTerm _ExtendsTerm, tom.engine.adt.tomsignature.types.TomVisitList _VisitList, tom.engine.adt.tomoption.types.Option _OrgTrack, int hashCode) {
    this._SName = _SName;
    this._ExtendsTerm = _ExtendsTerm;
    this._VisitList = _VisitList;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashCode;
  }

  /**
   * Assignment must precede hashFunction, which reads the four children from these fields.
   */
  private void initHashCode(tom.engine.adt.tomname.types.TomName _SName, tom.engine.adt.tomterm.types.TomTerm _ExtendsTerm, tom.engine.adt.tomsignature.types.TomVisitList _VisitList, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    this._SName = _SName;
    this._ExtendsTerm = _ExtendsTerm;
    this._VisitList = _VisitList;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "Strategy";
  }

  /**
   * Arity 4 is the length of the ATerm argument array, the symbol arity in toATerm, and the
   * starting value of c in hashFunction.
   */
  private int getArity() {
    return 4;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getSName() {
    return _SName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setSName(tom.engine.adt.tomname.types.TomName set_arg) {
    // Returns a separate term with a new _SName; callers that ignore the result see no change.
    return make(set_arg, _ExtendsTerm, _VisitList, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getExtendsTerm() {
    return _ExtendsTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setExtendsTerm(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_SName, set_arg, _VisitList, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomVisitList getVisitList() {
    return _VisitList;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setVisitList(tom.engine.adt.tomsignature.types.TomVisitList set_arg) {
    return make(_SName, _ExtendsTerm, set_arg, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.Option getOrgTrack() {
    return _OrgTrack;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setOrgTrack(tom.engine.adt.tomoption.types.Option set_arg) {
    return make(_SName, _ExtendsTerm, _VisitList, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Fresh object with the four child references and the hash copied, so a kept term stays stable
    // while proto is reused.
    Strategy clone = new Strategy();
    clone.init(_SName, _ExtendsTerm, _VisitList, _OrgTrack, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Writes Strategy(...) with the four children comma-separated in field order, e.g. children
    // printing s, e, v and o give Strategy(s,e,v,o).
    buffer.append("Strategy(");
    _SName.toStringBuilder(buffer);
    buffer.append(",");
    _ExtendsTerm.toStringBuilder(buffer);
    buffer.append(",");
    _VisitList.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    // Identity returns 0 at once; the throw at the end is reached only by distinct objects with
    // four equal children.
    if (ao == this) { return 0; }
    // Compares constructor names first, e.g. Strategy sorts after MakeEmptyList and MethodDef
    // because 'S' (83) follows 'M' (77).
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Strategy tco = (Strategy) ao;
    // Equal names lead to a child-by-child comparison in field order that stops at the first
    // nonzero result.
    int _SNameCmp = (this._SName).compareToLPO(tco._SName);
    if (_SNameCmp != 0) return _SNameCmp;
    int _ExtendsTermCmp = (this._ExtendsTerm).compareToLPO(tco._ExtendsTerm);
    if (_ExtendsTermCmp != 0) return _ExtendsTermCmp;
    int _VisitListCmp = (this._VisitList).compareToLPO(tco._VisitList);
    if (_VisitListCmp != 0) return _VisitListCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareToLPO(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    // Distinct terms whose children all compare equal cannot be ordered, and this throws rather
    // than returning 0.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    // Cached hashes are compared as signed ints first, e.g. -3 against 2 gives -1; only equal
    // hashes go on to names and children.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Strategy tco = (Strategy) ao;
    int _SNameCmp = (this._SName).compareTo(tco._SName);
    if (_SNameCmp != 0) return _SNameCmp;
    int _ExtendsTermCmp = (this._ExtendsTerm).compareTo(tco._ExtendsTerm);
    if (_ExtendsTermCmp != 0) return _ExtendsTermCmp;
    int _VisitListCmp = (this._VisitList).compareTo(tco._VisitList);
    if (_VisitListCmp != 0) return _VisitListCmp;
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
    if (obj instanceof Strategy) {
      Strategy peer = (Strategy) obj;
      // All four children must be the same objects by ==; equals is not used and the hash is not
      // checked.
      return this._SName == peer._SName && this._ExtendsTerm == peer._ExtendsTerm && this._VisitList == peer._VisitList && this._OrgTrack == peer._OrgTrack;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isStrategy() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null ATerm from the Declaration superclass wins, and the four children are not
    // encoded.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _SName.toATerm();
    args[1] = _ExtendsTerm.toATerm();
    args[2] = _VisitList.toATerm();
    args[3] = _OrgTrack.toATerm();
    // Yields the unquoted symbol Strategy with arity 4, applied to the four children's ATerms in
    // field order.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The shape checks below apply to the converted term, so the converter can change what is
    // accepted.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Decodes only an unquoted Strategy application with exactly 4 arguments, the form toATerm
      // writes; everything else returns null.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 4 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomsignature.types.TomVisitList.fromTerm(appl.getArgument(2), atConv),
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
    // Indices 0 to 3 follow make's parameter order; any other index throws
    // IndexOutOfBoundsException.
    switch (index) {
      case 0: return _SName;
      case 1: return _ExtendsTerm;
      case 2: return _VisitList;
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
    // Returns a new term with the child at index replaced; a v of the wrong type throws
    // ClassCastException.
    switch (index) {
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _ExtendsTerm, _VisitList, _OrgTrack);
      case 1: return make(_SName, (tom.engine.adt.tomterm.types.TomTerm) v, _VisitList, _OrgTrack);
      case 2: return make(_SName, _ExtendsTerm, (tom.engine.adt.tomsignature.types.TomVisitList) v, _OrgTrack);
      case 3: return make(_SName, _ExtendsTerm, _VisitList, (tom.engine.adt.tomoption.types.Option) v);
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
    return new tom.library.sl.Visitable[] {_SName, _ExtendsTerm, _VisitList, _OrgTrack};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Length and type are checked together, so a wrong length or a child of the wrong type both
    // end in IndexOutOfBoundsException.
    if (childs.length == 4
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[2] instanceof tom.engine.adt.tomsignature.types.TomVisitList
      && childs[3] instanceof tom.engine.adt.tomoption.types.Option) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1], (tom.engine.adt.tomsignature.types.TomVisitList) childs[2], (tom.engine.adt.tomoption.types.Option) childs[3]);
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
    // Fixed start for b, different from the constants in the other two constructors; here b
    // receives no child hash.
    b = 0x8009b000;
    c = getArity();

    // All four children are packed into a with shifts of 24, 16, 8 and 0, e.g. an _SName hash of 1
    // adds 0x01000000 while an _OrgTrack hash of 1 adds just 1.
    a += (this._SName.hashCode() << 24);
    a += (this._ExtendsTerm.hashCode() << 16);
    a += (this._VisitList.hashCode() << 8);
    a += (this._OrgTrack.hashCode());

    // Nine rounds of wrapping subtraction and xor-shifts mix a, b and c; c after the last round is
    // the hash stored in the term.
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
