/*
 * Represents an immutable three-child term made of two names and a term, created only through
 * make, which fills the shared static proto, computes its hash and passes it to factory.build.
 * Setters, setChildAt and setChildren rebuild through make instead of changing fields, and
 * duplicate gives out a separate copy with the same cached hash. The child order AstName,
 * SlotName, GroundTerm is kept by child access, printing, ATerm encoding and decoding, comparisons
 * and hashing. The third child is itself a TomTerm, so all of these recurse into it.
 */
package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class Subterm extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  /**
   * Matched by fromTerm against the name of an encoded application; it must equal what
   * symbolName() returns.
   */
  private static String symbolName = "Subterm";

  /**
   * Computed once from the three children and returned by hashCode(); it is only set together with
   * the fields, in init or initHashCode.
   */
  private int hashCode;
  private Subterm()
  {}
  /**
   * One template shared by every call to make; each call overwrites its fields and hash before
   * factory.build sees it.
   */
  private static Subterm proto = new Subterm();

  /**
   * This field order is the index order for getChildAt, setChildAt, getChildren, toATerm, fromTerm
   * and both comparisons.
   */
  private tom.engine.adt.tomname.types.TomName _AstName;
  private tom.engine.adt.tomname.types.TomName _SlotName;
  private tom.engine.adt.tomterm.types.TomTerm _GroundTerm;

  /**
   * Any null argument fails with a NullPointerException while the hash is computed, since
   * hashFunction calls hashCode() on each child.
   */
  public static Subterm make(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomname.types.TomName _SlotName, tom.engine.adt.tomterm.types.TomTerm _GroundTerm) {
    proto.initHashCode(_AstName, _SlotName, _GroundTerm);
    return (Subterm) factory.build(proto);
  }

  /**
   * Keeps the supplied hash rather than recomputing it; duplicate calls this with the hash of the
   * term being copied.
   */
  private void init(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomname.types.TomName _SlotName, tom.engine.adt.tomterm.types.TomTerm _GroundTerm, int hashCode) {
    this._AstName = _AstName;
    this._SlotName = _SlotName;
    this._GroundTerm = _GroundTerm;
    this.hashCode = hashCode;
  }

  /**
   * The fields are assigned first because hashFunction reads them.
   */
  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomname.types.TomName _SlotName, tom.engine.adt.tomterm.types.TomTerm _GroundTerm) {
    this._AstName = _AstName;
    this._SlotName = _SlotName;
    this._GroundTerm = _GroundTerm;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "Subterm";
  }

  /**
   * Shared by toATerm and hashFunction; getChildCount holds a separate literal 3 that must match
   * it.
   */
  private int getArity() {
    return 3;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  /**
   * The setters build a new term through make with one child replaced and leave this term
   * unchanged.
   */
  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setAstName(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(set_arg, _SlotName, _GroundTerm);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getSlotName() {
    return _SlotName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setSlotName(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(_AstName, set_arg, _GroundTerm);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getGroundTerm() {
    return _GroundTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setGroundTerm(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_AstName, _SlotName, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Copies fields and cached hash into a new object that is unaffected by later calls to make.
    Subterm clone = new Subterm();
    clone.init(_AstName, _SlotName, _GroundTerm, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Produces Subterm(astName,slotName,groundTerm), with the ground term printing its own nested
    // structure.
    buffer.append("Subterm(");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _SlotName.toStringBuilder(buffer);
    buffer.append(",");
    _GroundTerm.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // Compares symbol names, then AstName, SlotName and GroundTerm in turn, returning the first
    // non-zero result; the hash plays no part here.
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Subterm tco = (Subterm) ao;
    int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _SlotNameCmp = (this._SlotName).compareToLPO(tco._SlotName);
    if (_SlotNameCmp != 0) return _SlotNameCmp;
    int _GroundTermCmp = (this._GroundTerm).compareToLPO(tco._GroundTerm);
    if (_GroundTermCmp != 0) return _GroundTermCmp;
    // Reached when every child compares as 0 although the objects differ; it throws rather than
    // returning 0.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    // Unequal hashes settle the order at once, for example hash -3 against 2 gives -1, before
    // names or children are compared.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Subterm tco = (Subterm) ao;
    int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _SlotNameCmp = (this._SlotName).compareTo(tco._SlotName);
    if (_SlotNameCmp != 0) return _SlotNameCmp;
    int _GroundTermCmp = (this._GroundTerm).compareTo(tco._GroundTerm);
    if (_GroundTermCmp != 0) return _GroundTermCmp;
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
    if (obj instanceof Subterm) {
      Subterm peer = (Subterm) obj;
      // Uses == on each child, so equivalence requires the same three child objects, not merely
      // equal ones.
      return this._AstName == peer._AstName && this._SlotName == peer._SlotName && this._GroundTerm == peer._GroundTerm;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isSubterm() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null result from the superclass wins; otherwise the term is encoded as an unquoted
    // application of arity 3 over the encoded children.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstName.toATerm();
    args[1] = _SlotName.toATerm();
    args[2] = _GroundTerm.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // After conversion, only an unquoted application named Subterm with exactly 3 arguments is
    // decoded; any other input returns null.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 3 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(2), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 3;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // Index 0 is AstName, 1 SlotName and 2 GroundTerm; anything else throws
    // IndexOutOfBoundsException.
    switch (index) {
      case 0: return _AstName;
      case 1: return _SlotName;
      case 2: return _GroundTerm;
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
      // A v of the wrong type for its index throws ClassCastException from the cast.
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _SlotName, _GroundTerm);
      case 1: return make(_AstName, (tom.engine.adt.tomname.types.TomName) v, _GroundTerm);
      case 2: return make(_AstName, _SlotName, (tom.engine.adt.tomterm.types.TomTerm) v);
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
    return new tom.library.sl.Visitable[] {_AstName, _SlotName, _GroundTerm};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length, a wrong child type or a null entry all throw IndexOutOfBoundsException.
    if (childs.length == 3
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomname.types.TomName
      && childs[2] instanceof tom.engine.adt.tomterm.types.TomTerm) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomname.types.TomName) childs[1], (tom.engine.adt.tomterm.types.TomTerm) childs[2]);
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
    b = 0x381ba200;
    c = getArity();

    // The shifts of 16 and 8 make the two names count differently, so swapping AstName and
    // SlotName changes the hash; bits shifted past bit 31 are lost.
    a += (this._AstName.hashCode() << 16);
    a += (this._SlotName.hashCode() << 8);
    a += (this._GroundTerm.hashCode());

    // The mixing rounds start with c at the arity 3, and only c is returned as the hash.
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
