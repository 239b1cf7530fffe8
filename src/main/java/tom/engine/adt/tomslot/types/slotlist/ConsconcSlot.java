package tom.engine.adt.tomslot.types.slotlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of SlotList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcSlot extends concSlot implements Visitable
{
  private static String symbolName = "ConsconcSlot";

  private int hashCode;
  private ConsconcSlot()
  {}
  private static ConsconcSlot proto = new ConsconcSlot();

  private tom.engine.adt.tomslot.types.Slot _HeadconcSlot;
  private tom.engine.adt.tomslot.types.SlotList _TailconcSlot;

  public static ConsconcSlot make(tom.engine.adt.tomslot.types.Slot _HeadconcSlot, tom.engine.adt.tomslot.types.SlotList _TailconcSlot) {
    proto.initHashCode(_HeadconcSlot, _TailconcSlot);
    return (ConsconcSlot) factory.build(proto);
  }

  private void init(tom.engine.adt.tomslot.types.Slot _HeadconcSlot, tom.engine.adt.tomslot.types.SlotList _TailconcSlot, int hashCode) {
    this._HeadconcSlot = _HeadconcSlot;
    this._TailconcSlot = _TailconcSlot;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomslot.types.Slot _HeadconcSlot, tom.engine.adt.tomslot.types.SlotList _TailconcSlot) {
    this._HeadconcSlot = _HeadconcSlot;
    this._TailconcSlot = _TailconcSlot;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcSlot";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.Slot getHeadconcSlot() {
    return _HeadconcSlot;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.SlotList setHeadconcSlot(tom.engine.adt.tomslot.types.Slot set_arg) {
    return make(set_arg, _TailconcSlot);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.SlotList getTailconcSlot() {
    return _TailconcSlot;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.SlotList setTailconcSlot(tom.engine.adt.tomslot.types.SlotList set_arg) {
    return make(_HeadconcSlot, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcSlot clone = new ConsconcSlot();
    clone.init(_HeadconcSlot, _TailconcSlot, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomslot.TomSlotAbstractType ao = (tom.engine.adt.tomslot.TomSlotAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcSlot tco = (ConsconcSlot) ao;
    int _HeadconcSlotCmp = (this._HeadconcSlot).compareToLPO(tco._HeadconcSlot);
    if (_HeadconcSlotCmp != 0) return _HeadconcSlotCmp;
    int _TailconcSlotCmp = (this._TailconcSlot).compareToLPO(tco._TailconcSlot);
    if (_TailconcSlotCmp != 0) return _TailconcSlotCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomslot.TomSlotAbstractType ao = (tom.engine.adt.tomslot.TomSlotAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcSlot tco = (ConsconcSlot) ao;
    int _HeadconcSlotCmp = (this._HeadconcSlot).compareTo(tco._HeadconcSlot);
    if (_HeadconcSlotCmp != 0) return _HeadconcSlotCmp;
    int _TailconcSlotCmp = (this._TailconcSlot).compareTo(tco._TailconcSlot);
    if (_TailconcSlotCmp != 0) return _TailconcSlotCmp;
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
    if (obj instanceof ConsconcSlot) {
      ConsconcSlot peer = (ConsconcSlot) obj;
      return this._HeadconcSlot == peer._HeadconcSlot && this._TailconcSlot == peer._TailconcSlot;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcSlot() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcSlot.toATerm();
    args[1] = _TailconcSlot.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomslot.types.SlotList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomslot.types.Slot.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomslot.types.SlotList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcSlot;
      case 1: return _TailconcSlot;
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
      case 0: return make((tom.engine.adt.tomslot.types.Slot) v, _TailconcSlot);
      case 1: return make(_HeadconcSlot, (tom.engine.adt.tomslot.types.SlotList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcSlot, _TailconcSlot};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomslot.types.Slot
      && childs[1] instanceof tom.engine.adt.tomslot.types.SlotList) {
      return make((tom.engine.adt.tomslot.types.Slot) childs[0], (tom.engine.adt.tomslot.types.SlotList) childs[1]);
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
    b = 0xd40b2f00;
    c = getArity();

    a += (this._HeadconcSlot.hashCode() << 8);
    a += (this._TailconcSlot.hashCode());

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
