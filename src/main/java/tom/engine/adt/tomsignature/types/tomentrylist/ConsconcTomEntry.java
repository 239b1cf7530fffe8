package tom.engine.adt.tomsignature.types.tomentrylist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of TomEntryList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcTomEntry extends concTomEntry implements Visitable
{
  private static String symbolName = "ConsconcTomEntry";

  private int hashCode;
  private ConsconcTomEntry()
  {}
  private static ConsconcTomEntry proto = new ConsconcTomEntry();

  private tom.engine.adt.tomsignature.types.TomEntry _HeadconcTomEntry;
  private tom.engine.adt.tomsignature.types.TomEntryList _TailconcTomEntry;

  public static ConsconcTomEntry make(tom.engine.adt.tomsignature.types.TomEntry _HeadconcTomEntry, tom.engine.adt.tomsignature.types.TomEntryList _TailconcTomEntry) {
    proto.initHashCode(_HeadconcTomEntry, _TailconcTomEntry);
    return (ConsconcTomEntry) factory.build(proto);
  }

  private void init(tom.engine.adt.tomsignature.types.TomEntry _HeadconcTomEntry, tom.engine.adt.tomsignature.types.TomEntryList _TailconcTomEntry, int hashCode) {
    this._HeadconcTomEntry = _HeadconcTomEntry;
    this._TailconcTomEntry = _TailconcTomEntry;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomsignature.types.TomEntry _HeadconcTomEntry, tom.engine.adt.tomsignature.types.TomEntryList _TailconcTomEntry) {
    this._HeadconcTomEntry = _HeadconcTomEntry;
    this._TailconcTomEntry = _TailconcTomEntry;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcTomEntry";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomEntry getHeadconcTomEntry() {
    return _HeadconcTomEntry;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomEntryList setHeadconcTomEntry(tom.engine.adt.tomsignature.types.TomEntry set_arg) {
    return make(set_arg, _TailconcTomEntry);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomEntryList getTailconcTomEntry() {
    return _TailconcTomEntry;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomEntryList setTailconcTomEntry(tom.engine.adt.tomsignature.types.TomEntryList set_arg) {
    return make(_HeadconcTomEntry, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcTomEntry clone = new ConsconcTomEntry();
    clone.init(_HeadconcTomEntry, _TailconcTomEntry, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomsignature.TomSignatureAbstractType ao = (tom.engine.adt.tomsignature.TomSignatureAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomEntry tco = (ConsconcTomEntry) ao;
    int _HeadconcTomEntryCmp = (this._HeadconcTomEntry).compareToLPO(tco._HeadconcTomEntry);
    if (_HeadconcTomEntryCmp != 0) return _HeadconcTomEntryCmp;
    int _TailconcTomEntryCmp = (this._TailconcTomEntry).compareToLPO(tco._TailconcTomEntry);
    if (_TailconcTomEntryCmp != 0) return _TailconcTomEntryCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomsignature.TomSignatureAbstractType ao = (tom.engine.adt.tomsignature.TomSignatureAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomEntry tco = (ConsconcTomEntry) ao;
    int _HeadconcTomEntryCmp = (this._HeadconcTomEntry).compareTo(tco._HeadconcTomEntry);
    if (_HeadconcTomEntryCmp != 0) return _HeadconcTomEntryCmp;
    int _TailconcTomEntryCmp = (this._TailconcTomEntry).compareTo(tco._TailconcTomEntry);
    if (_TailconcTomEntryCmp != 0) return _TailconcTomEntryCmp;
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
    if (obj instanceof ConsconcTomEntry) {
      ConsconcTomEntry peer = (ConsconcTomEntry) obj;
      return this._HeadconcTomEntry == peer._HeadconcTomEntry && this._TailconcTomEntry == peer._TailconcTomEntry;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcTomEntry() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcTomEntry.toATerm();
    args[1] = _TailconcTomEntry.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomsignature.types.TomEntryList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomsignature.types.TomEntry.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomsignature.types.TomEntryList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcTomEntry;
      case 1: return _TailconcTomEntry;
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
      case 0: return make((tom.engine.adt.tomsignature.types.TomEntry) v, _TailconcTomEntry);
      case 1: return make(_HeadconcTomEntry, (tom.engine.adt.tomsignature.types.TomEntryList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcTomEntry, _TailconcTomEntry};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomsignature.types.TomEntry
      && childs[1] instanceof tom.engine.adt.tomsignature.types.TomEntryList) {
      return make((tom.engine.adt.tomsignature.types.TomEntry) childs[0], (tom.engine.adt.tomsignature.types.TomEntryList) childs[1]);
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
    b = 0x33bdef00;
    c = getArity();

    a += (this._HeadconcTomEntry.hashCode() << 8);
    a += (this._TailconcTomEntry.hashCode());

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
