package tom.engine.adt.zenon.types.ztermlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of ZTermList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcZTerm extends concZTerm implements Visitable
{
  private static String symbolName = "ConsconcZTerm";

  private int hashCode;
  private ConsconcZTerm()
  {}
  private static ConsconcZTerm proto = new ConsconcZTerm();

  private tom.engine.adt.zenon.types.ZTerm _HeadconcZTerm;
  private tom.engine.adt.zenon.types.ZTermList _TailconcZTerm;

  public static ConsconcZTerm make(tom.engine.adt.zenon.types.ZTerm _HeadconcZTerm, tom.engine.adt.zenon.types.ZTermList _TailconcZTerm) {
    proto.initHashCode(_HeadconcZTerm, _TailconcZTerm);
    return (ConsconcZTerm) factory.build(proto);
  }

  private void init(tom.engine.adt.zenon.types.ZTerm _HeadconcZTerm, tom.engine.adt.zenon.types.ZTermList _TailconcZTerm, int hashCode) {
    this._HeadconcZTerm = _HeadconcZTerm;
    this._TailconcZTerm = _TailconcZTerm;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.zenon.types.ZTerm _HeadconcZTerm, tom.engine.adt.zenon.types.ZTermList _TailconcZTerm) {
    this._HeadconcZTerm = _HeadconcZTerm;
    this._TailconcZTerm = _TailconcZTerm;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcZTerm";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZTerm getHeadconcZTerm() {
    return _HeadconcZTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZTermList setHeadconcZTerm(tom.engine.adt.zenon.types.ZTerm set_arg) {
    return make(set_arg, _TailconcZTerm);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZTermList getTailconcZTerm() {
    return _TailconcZTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZTermList setTailconcZTerm(tom.engine.adt.zenon.types.ZTermList set_arg) {
    return make(_HeadconcZTerm, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcZTerm clone = new ConsconcZTerm();
    clone.init(_HeadconcZTerm, _TailconcZTerm, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.zenon.ZenonAbstractType ao = (tom.engine.adt.zenon.ZenonAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcZTerm tco = (ConsconcZTerm) ao;
    int _HeadconcZTermCmp = (this._HeadconcZTerm).compareToLPO(tco._HeadconcZTerm);
    if (_HeadconcZTermCmp != 0) return _HeadconcZTermCmp;
    int _TailconcZTermCmp = (this._TailconcZTerm).compareToLPO(tco._TailconcZTerm);
    if (_TailconcZTermCmp != 0) return _TailconcZTermCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.zenon.ZenonAbstractType ao = (tom.engine.adt.zenon.ZenonAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcZTerm tco = (ConsconcZTerm) ao;
    int _HeadconcZTermCmp = (this._HeadconcZTerm).compareTo(tco._HeadconcZTerm);
    if (_HeadconcZTermCmp != 0) return _HeadconcZTermCmp;
    int _TailconcZTermCmp = (this._TailconcZTerm).compareTo(tco._TailconcZTerm);
    if (_TailconcZTermCmp != 0) return _TailconcZTermCmp;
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
    if (obj instanceof ConsconcZTerm) {
      ConsconcZTerm peer = (ConsconcZTerm) obj;
      return this._HeadconcZTerm == peer._HeadconcZTerm && this._TailconcZTerm == peer._TailconcZTerm;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcZTerm() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcZTerm.toATerm();
    args[1] = _TailconcZTerm.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.zenon.types.ZTermList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.zenon.types.ZTerm.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.zenon.types.ZTermList.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 2;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _HeadconcZTerm;
      case 1: return _TailconcZTerm;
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
      case 0: return make((tom.engine.adt.zenon.types.ZTerm) v, _TailconcZTerm);
      case 1: return make(_HeadconcZTerm, (tom.engine.adt.zenon.types.ZTermList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcZTerm, _TailconcZTerm};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.zenon.types.ZTerm
      && childs[1] instanceof tom.engine.adt.zenon.types.ZTermList) {
      return make((tom.engine.adt.zenon.types.ZTerm) childs[0], (tom.engine.adt.zenon.types.ZTermList) childs[1]);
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
    b = 0x11ce2e00;
    c = getArity();

    a += (this._HeadconcZTerm.hashCode() << 8);
    a += (this._TailconcZTerm.hashCode());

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
