package tom.gom.adt.objects.types.slotfieldlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of SlotFieldList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsConcSlotField extends ConcSlotField implements Visitable
{
  private static String symbolName = "ConsConcSlotField";

  private int hashCode;
  private ConsConcSlotField()
  {}
  private static ConsConcSlotField proto = new ConsConcSlotField();

  private tom.gom.adt.objects.types.SlotField _HeadConcSlotField;
  private tom.gom.adt.objects.types.SlotFieldList _TailConcSlotField;

  public static ConsConcSlotField make(tom.gom.adt.objects.types.SlotField _HeadConcSlotField, tom.gom.adt.objects.types.SlotFieldList _TailConcSlotField) {
    proto.initHashCode(_HeadConcSlotField, _TailConcSlotField);
    return (ConsConcSlotField) factory.build(proto);
  }

  private void init(tom.gom.adt.objects.types.SlotField _HeadConcSlotField, tom.gom.adt.objects.types.SlotFieldList _TailConcSlotField, int hashCode) {
    this._HeadConcSlotField = _HeadConcSlotField;
    this._TailConcSlotField = _TailConcSlotField;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.gom.adt.objects.types.SlotField _HeadConcSlotField, tom.gom.adt.objects.types.SlotFieldList _TailConcSlotField) {
    this._HeadConcSlotField = _HeadConcSlotField;
    this._TailConcSlotField = _TailConcSlotField;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsConcSlotField";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.objects.types.SlotField getHeadConcSlotField() {
    return _HeadConcSlotField;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.objects.types.SlotFieldList setHeadConcSlotField(tom.gom.adt.objects.types.SlotField set_arg) {
    return make(set_arg, _TailConcSlotField);
  }

  @SuppressWarnings("all")
  public tom.gom.adt.objects.types.SlotFieldList getTailConcSlotField() {
    return _TailConcSlotField;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.objects.types.SlotFieldList setTailConcSlotField(tom.gom.adt.objects.types.SlotFieldList set_arg) {
    return make(_HeadConcSlotField, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsConcSlotField clone = new ConsConcSlotField();
    clone.init(_HeadConcSlotField, _TailConcSlotField, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.gom.adt.objects.ObjectsAbstractType ao = (tom.gom.adt.objects.ObjectsAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcSlotField tco = (ConsConcSlotField) ao;
    int _HeadConcSlotFieldCmp = (this._HeadConcSlotField).compareToLPO(tco._HeadConcSlotField);
    if (_HeadConcSlotFieldCmp != 0) return _HeadConcSlotFieldCmp;
    int _TailConcSlotFieldCmp = (this._TailConcSlotField).compareToLPO(tco._TailConcSlotField);
    if (_TailConcSlotFieldCmp != 0) return _TailConcSlotFieldCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.gom.adt.objects.ObjectsAbstractType ao = (tom.gom.adt.objects.ObjectsAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcSlotField tco = (ConsConcSlotField) ao;
    int _HeadConcSlotFieldCmp = (this._HeadConcSlotField).compareTo(tco._HeadConcSlotField);
    if (_HeadConcSlotFieldCmp != 0) return _HeadConcSlotFieldCmp;
    int _TailConcSlotFieldCmp = (this._TailConcSlotField).compareTo(tco._TailConcSlotField);
    if (_TailConcSlotFieldCmp != 0) return _TailConcSlotFieldCmp;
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
    if (obj instanceof ConsConcSlotField) {
      ConsConcSlotField peer = (ConsConcSlotField) obj;
      return this._HeadConcSlotField == peer._HeadConcSlotField && this._TailConcSlotField == peer._TailConcSlotField;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsConcSlotField() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadConcSlotField.toATerm();
    args[1] = _TailConcSlotField.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.gom.adt.objects.types.SlotFieldList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.gom.adt.objects.types.SlotField.fromTerm(appl.getArgument(0), atConv),
            tom.gom.adt.objects.types.SlotFieldList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadConcSlotField;
      case 1: return _TailConcSlotField;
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
      case 0: return make((tom.gom.adt.objects.types.SlotField) v, _TailConcSlotField);
      case 1: return make(_HeadConcSlotField, (tom.gom.adt.objects.types.SlotFieldList) v);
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
    return new tom.library.sl.Visitable[] {_HeadConcSlotField, _TailConcSlotField};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.gom.adt.objects.types.SlotField
      && childs[1] instanceof tom.gom.adt.objects.types.SlotFieldList) {
      return make((tom.gom.adt.objects.types.SlotField) childs[0], (tom.gom.adt.objects.types.SlotFieldList) childs[1]);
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
    b = 0xdf313c00;
    c = getArity();

    a += (this._HeadConcSlotField.hashCode() << 8);
    a += (this._TailConcSlotField.hashCode());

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
