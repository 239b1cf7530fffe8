/*
 * Represents an immutable term with four children (an option list, a name list, a slot list and a
 * constraint list), created only through make. make loads the fields into the one static proto,
 * computes the hash from the children, hands proto to factory.build and casts what comes back.
 * duplicate supplies a separate object with the same fields and hash. Every setter, setChildAt and
 * setChildren go back through make, while printing, comparison, hashing, toATerm and fromTerm all
 * walk the four children in the same fixed order.
 */
package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class RecordAppl extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  /**
   * Static copy of the symbol that fromTerm matches against an encoded application's name; it must
   * equal the string returned by symbolName().
   */
  private static String symbolName = "RecordAppl";

  /**
   * Cached by hashFunction and returned as is by hashCode(); it stays right because the child
   * fields are only set together with it, in init or initHashCode.
   */
  private int hashCode;
  private RecordAppl()
  {}
  /**
   * Single template reused by every call to make: its fields and hash are overwritten each time
   * before it is passed to factory.build.
   */
  private static RecordAppl proto = new RecordAppl();

  /**
   * The order of these four fields (option, names, slots, constraints) is the index order used by
   * getChildAt, setChildAt, getChildren, toATerm, fromTerm and both comparisons.
   */
  private tom.engine.adt.tomoption.types.OptionList _Option;
  private tom.engine.adt.tomname.types.TomNameList _NameList;
  private tom.engine.adt.tomslot.types.SlotList _Slots;
  private tom.engine.adt.tomconstraint.types.ConstraintList _Constraints;

  /**
   * A null child makes initHashCode fail with a NullPointerException, because hashFunction calls
   * hashCode() on every child.
   */
  public static RecordAppl make(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomNameList _NameList, tom.engine.adt.tomslot.types.SlotList _Slots, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
    proto.initHashCode(_Option, _NameList, _Slots, _Constraints);
    return (RecordAppl) factory.build(proto);
  }

  /**
   * Takes the hash as given instead of recomputing it; duplicate passes in the hash already
   * computed for the term it copies.
   */
  private void init(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomNameList _NameList, tom.engine.adt.tomslot.types.SlotList _Slots, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints, int hashCode) {
    this._Option = _Option;
    this._NameList = _NameList;
    this._Slots = _Slots;
    this._Constraints = _Constraints;
    this.hashCode = hashCode;
  }

  /**
   * The fields must be assigned before hashFunction runs, because the hash is read from them.
   */
  private void initHashCode(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomNameList _NameList, tom.engine.adt.tomslot.types.SlotList _Slots, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
    this._Option = _Option;
    this._NameList = _NameList;
    this._Slots = _Slots;
    this._Constraints = _Constraints;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "RecordAppl";
  }

  /**
   * Used by toATerm and hashFunction; getChildCount returns its own literal 4, so the two must
   * change together.
   */
  private int getArity() {
    return 4;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.OptionList getOption() {
    return _Option;
  }

  /**
   * Returns a new term from make with only the option list replaced; the other setters do the same
   * for their own child, and this term is left unchanged.
   */
  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setOption(tom.engine.adt.tomoption.types.OptionList set_arg) {
    return make(set_arg, _NameList, _Slots, _Constraints);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNameList getNameList() {
    return _NameList;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setNameList(tom.engine.adt.tomname.types.TomNameList set_arg) {
    return make(_Option, set_arg, _Slots, _Constraints);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.SlotList getSlots() {
    return _Slots;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setSlots(tom.engine.adt.tomslot.types.SlotList set_arg) {
    return make(_Option, _NameList, set_arg, _Constraints);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.ConstraintList getConstraints() {
    return _Constraints;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setConstraints(tom.engine.adt.tomconstraint.types.ConstraintList set_arg) {
    return make(_Option, _NameList, _Slots, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Returns a fresh object carrying the current fields and cached hash, so it does not change
    // when proto is next overwritten by make.
    RecordAppl clone = new RecordAppl();
    clone.init(_Option, _NameList, _Slots, _Constraints, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Produces RecordAppl(option,names,slots,constraints), with each child writing itself into the
    // same buffer.
    buffer.append("RecordAppl(");
    _Option.toStringBuilder(buffer);
    buffer.append(",");
    _NameList.toStringBuilder(buffer);
    buffer.append(",");
    _Slots.toStringBuilder(buffer);
    buffer.append(",");
    _Constraints.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // Orders first by symbol name, then child by child from option list to constraint list,
    // returning the first non-zero child result; unlike compareTo it never looks at the hash.
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    RecordAppl tco = (RecordAppl) ao;
    int _OptionCmp = (this._Option).compareToLPO(tco._Option);
    if (_OptionCmp != 0) return _OptionCmp;
    int _NameListCmp = (this._NameList).compareToLPO(tco._NameList);
    if (_NameListCmp != 0) return _NameListCmp;
    int _SlotsCmp = (this._Slots).compareToLPO(tco._Slots);
    if (_SlotsCmp != 0) return _SlotsCmp;
    int _ConstraintsCmp = (this._Constraints).compareToLPO(tco._Constraints);
    if (_ConstraintsCmp != 0) return _ConstraintsCmp;
    // Reached when the objects differ but every child compares as 0; the method throws instead of
    // reporting them equal.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    // Hashes decide first: for hashes 5 and 9 the result is -1 without looking at names or
    // children, so this order differs from compareToLPO.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    RecordAppl tco = (RecordAppl) ao;
    int _OptionCmp = (this._Option).compareTo(tco._Option);
    if (_OptionCmp != 0) return _OptionCmp;
    int _NameListCmp = (this._NameList).compareTo(tco._NameList);
    if (_NameListCmp != 0) return _NameListCmp;
    int _SlotsCmp = (this._Slots).compareTo(tco._Slots);
    if (_SlotsCmp != 0) return _SlotsCmp;
    int _ConstraintsCmp = (this._Constraints).compareTo(tco._Constraints);
    if (_ConstraintsCmp != 0) return _ConstraintsCmp;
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
    // Children are compared with ==, so two RecordAppl terms are equivalent only when they hold
    // the very same four child objects; an object of any other class gives false.
    if (obj instanceof RecordAppl) {
      RecordAppl peer = (RecordAppl) obj;
      return this._Option == peer._Option && this._NameList == peer._NameList && this._Slots == peer._Slots && this._Constraints == peer._Constraints;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isRecordAppl() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null term from the superclass is returned unchanged; otherwise the term is encoded as
    // an unquoted application named by symbolName(), with the four child encodings as its
    // arguments.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Option.toATerm();
    args[1] = _NameList.toATerm();
    args[2] = _Slots.toATerm();
    args[3] = _Constraints.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs first. Only an unquoted application named RecordAppl with exactly 4
    // arguments is accepted; anything else gives null. Arguments 0 to 3 are decoded in the order
    // toATerm wrote them.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 4 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomoption.types.OptionList.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomname.types.TomNameList.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomslot.types.SlotList.fromTerm(appl.getArgument(2), atConv),
            tom.engine.adt.tomconstraint.types.ConstraintList.fromTerm(appl.getArgument(3), atConv));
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
    // Indexes 0 to 3 follow the field order; any other index, negative ones included, throws
    // IndexOutOfBoundsException.
    switch (index) {
      case 0: return _Option;
      case 1: return _NameList;
      case 2: return _Slots;
      case 3: return _Constraints;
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
      // The cast throws ClassCastException when v is not of the type of the child at that index;
      // the result is a new term built by make.
      case 0: return make((tom.engine.adt.tomoption.types.OptionList) v, _NameList, _Slots, _Constraints);
      case 1: return make(_Option, (tom.engine.adt.tomname.types.TomNameList) v, _Slots, _Constraints);
      case 2: return make(_Option, _NameList, (tom.engine.adt.tomslot.types.SlotList) v, _Constraints);
      case 3: return make(_Option, _NameList, _Slots, (tom.engine.adt.tomconstraint.types.ConstraintList) v);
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
    return new tom.library.sl.Visitable[] {_Option, _NameList, _Slots, _Constraints};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Needs exactly four entries with the child types in field order; a wrong length, a wrong type
    // or a null entry all end in IndexOutOfBoundsException.
    if (childs.length == 4
      && childs[0] instanceof tom.engine.adt.tomoption.types.OptionList
      && childs[1] instanceof tom.engine.adt.tomname.types.TomNameList
      && childs[2] instanceof tom.engine.adt.tomslot.types.SlotList
      && childs[3] instanceof tom.engine.adt.tomconstraint.types.ConstraintList) {
      return make((tom.engine.adt.tomoption.types.OptionList) childs[0], (tom.engine.adt.tomname.types.TomNameList) childs[1], (tom.engine.adt.tomslot.types.SlotList) childs[2], (tom.engine.adt.tomconstraint.types.ConstraintList) childs[3]);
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
    b = 0x7c190000;
    c = getArity();

    // Each child hash is shifted by a different amount before summing, so swapping children
    // changes the hash. With int wraparound, only the low 8 bits of the option hash survive:
    // 0x12345678 << 24 is 0x78000000.
    a += (this._Option.hashCode() << 24);
    a += (this._NameList.hashCode() << 16);
    a += (this._Slots.hashCode() << 8);
    a += (this._Constraints.hashCode());

    // Nine rounds of subtraction, xor and shift mix a, b and c into one another, with c starting
    // at the arity 4; only c is returned.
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
