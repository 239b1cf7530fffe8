/*
 * Builds and handles one cell of a linked list of FieldDescriptor terms, made of a head
 * FieldDescriptor and a tail FieldDescriptorList. Every instance comes from make, which computes
 * the hash from the children, loads it into the shared prototype and returns the term the factory
 * gives back. The setters, setChildAt and setChildren all go through make and never change fields
 * in place. compareTo orders first by the cached hash, while compareToLPO goes by symbol name and
 * then by the children in order. toATerm and fromTerm convert to and from an ATerm application
 * with the same symbol name and arity 2.
 */
package tom.library.adt.bytecode.types.fielddescriptorlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of FieldDescriptorList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsFieldDescriptorList extends FieldDescriptorList implements Visitable
{
  /**
   * fromTerm matches this against the ATerm function name. It holds the same text that
   * symbolName() returns.
   */
  private static String symbolName = "ConsFieldDescriptorList";

  /**
   * Set only by init or initHashCode and returned by hashCode(). It is not recomputed later.
   */
  private int hashCode;
  private ConsFieldDescriptorList()
  {}
  /**
   * Scratch instance for make. Its children and hash are overwritten on every call before it is
   * passed to factory.build, so its contents only matter during that call.
   */
  private static ConsFieldDescriptorList proto = new ConsFieldDescriptorList();

  private tom.library.adt.bytecode.types.FieldDescriptor _HeadFieldDescriptorList;
  private tom.library.adt.bytecode.types.FieldDescriptorList _TailFieldDescriptorList;

  /**
   * Fills proto through initHashCode, so the hash is computed from the new children, then returns
   * the term that factory.build gives back, cast to this class.
   */
  public static ConsFieldDescriptorList make(tom.library.adt.bytecode.types.FieldDescriptor _HeadFieldDescriptorList, tom.library.adt.bytecode.types.FieldDescriptorList _TailFieldDescriptorList) {
    proto.initHashCode(_HeadFieldDescriptorList, _TailFieldDescriptorList);
    return (ConsFieldDescriptorList) factory.build(proto);
  }

  /**
   * Stores a hash that is already known without recomputing it. Only duplicate calls this.
   */
  private void init(tom.library.adt.bytecode.types.FieldDescriptor _HeadFieldDescriptorList, tom.library.adt.bytecode.types.FieldDescriptorList _TailFieldDescriptorList, int hashCode) {
    this._HeadFieldDescriptorList = _HeadFieldDescriptorList;
    this._TailFieldDescriptorList = _TailFieldDescriptorList;
    this.hashCode = hashCode;
  }

  /**
   * Both children must be set before hashFunction runs, because the hash reads both of them. A
   * null child makes hashFunction throw NullPointerException.
   */
  private void initHashCode(tom.library.adt.bytecode.types.FieldDescriptor _HeadFieldDescriptorList, tom.library.adt.bytecode.types.FieldDescriptorList _TailFieldDescriptorList) {
    this._HeadFieldDescriptorList = _HeadFieldDescriptorList;
    this._TailFieldDescriptorList = _TailFieldDescriptorList;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsFieldDescriptorList";
  }

  /**
   * Fixed at 2 for head and tail. It gives the arity of the ATerm function and the starting value
   * of c in hashFunction.
   */
  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.FieldDescriptor getHeadFieldDescriptorList() {
    return _HeadFieldDescriptorList;
  }

  /**
   * Returns a new cell with the same tail and leaves this cell unchanged.
   */
  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.FieldDescriptorList setHeadFieldDescriptorList(tom.library.adt.bytecode.types.FieldDescriptor set_arg) {
    return make(set_arg, _TailFieldDescriptorList);
  }

  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.FieldDescriptorList getTailFieldDescriptorList() {
    return _TailFieldDescriptorList;
  }

  /**
   * Returns a new cell with the same head and leaves this cell unchanged.
   */
  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.FieldDescriptorList setTailFieldDescriptorList(tom.library.adt.bytecode.types.FieldDescriptorList set_arg) {
    return make(_HeadFieldDescriptorList, set_arg);
  }

  /**
   * Builds a new object with the same children and the cached hash, bypassing make and the
   * factory.
   */
  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsFieldDescriptorList clone = new ConsFieldDescriptorList();
    clone.init(_HeadFieldDescriptorList, _TailFieldDescriptorList, hashCode);
    return clone;
  }

  /**
   * Orders by symbol name, then by head, then by tail, each through compareToLPO. An argument that
   * is not a BytecodeAbstractType throws ClassCastException. Reaching the last line means every
   * part compared equal while the objects are distinct, and that case throws RuntimeException.
   */
  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsFieldDescriptorList tco = (ConsFieldDescriptorList) ao;
    int _HeadFieldDescriptorListCmp = (this._HeadFieldDescriptorList).compareToLPO(tco._HeadFieldDescriptorList);
    if (_HeadFieldDescriptorListCmp != 0) return _HeadFieldDescriptorListCmp;
    int _TailFieldDescriptorListCmp = (this._TailFieldDescriptorList).compareToLPO(tco._TailFieldDescriptorList);
    if (_TailFieldDescriptorListCmp != 0) return _TailFieldDescriptorListCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Orders by cached hash first, so the order follows hash values rather than structure: hashes 5
   * and 9 give -1 without looking further. Only equal hashes fall through to the symbol name and
   * then to the children, compared with compareTo.
   */
  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsFieldDescriptorList tco = (ConsFieldDescriptorList) ao;
    int _HeadFieldDescriptorListCmp = (this._HeadFieldDescriptorList).compareTo(tco._HeadFieldDescriptorList);
    if (_HeadFieldDescriptorListCmp != 0) return _HeadFieldDescriptorListCmp;
    int _TailFieldDescriptorListCmp = (this._TailFieldDescriptorList).compareTo(tco._TailFieldDescriptorList);
    if (_TailFieldDescriptorListCmp != 0) return _TailFieldDescriptorListCmp;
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
    if (obj instanceof ConsFieldDescriptorList) {
      ConsFieldDescriptorList peer = (ConsFieldDescriptorList) obj;
      // Children are compared by reference, so two cells are equivalent only when they hold the
      // very same head and tail objects.
      return this._HeadFieldDescriptorList == peer._HeadFieldDescriptorList && this._TailFieldDescriptorList == peer._TailFieldDescriptorList;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsFieldDescriptorList() {return true;}

  /**
   * A non-null result from the superclass is returned as is. Otherwise this builds an unquoted
   * application named by symbolName() with arity 2 from the ATerms of the two children.
   */
  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadFieldDescriptorList.toATerm();
    args[1] = _TailFieldDescriptorList.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.library.adt.bytecode.types.FieldDescriptorList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs first. Only an unquoted application with this symbol name and exactly 2
    // arguments is accepted, and its children are rebuilt recursively with the same converter. Any
    // other term yields null.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.library.adt.bytecode.types.FieldDescriptor.fromTerm(appl.getArgument(0), atConv),
            tom.library.adt.bytecode.types.FieldDescriptorList.fromTerm(appl.getArgument(1), atConv));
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
    // Index 0 is the head and 1 is the tail. Any other index throws IndexOutOfBoundsException.
    switch (index) {
      case 0: return _HeadFieldDescriptorList;
      case 1: return _TailFieldDescriptorList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    // A child of the wrong type fails the cast with ClassCastException. A valid call returns a new
    // cell built through make.
    switch (index) {
      case 0: return make((tom.library.adt.bytecode.types.FieldDescriptor) v, _TailFieldDescriptorList);
      case 1: return make(_HeadFieldDescriptorList, (tom.library.adt.bytecode.types.FieldDescriptorList) v);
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
    return new tom.library.sl.Visitable[] {_HeadFieldDescriptorList, _TailFieldDescriptorList};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Needs exactly two children of the right types, in head then tail order. Anything else,
    // including a wrong type, throws IndexOutOfBoundsException.
    if (childs.length == 2
      && childs[0] instanceof tom.library.adt.bytecode.types.FieldDescriptor
      && childs[1] instanceof tom.library.adt.bytecode.types.FieldDescriptorList) {
      return make((tom.library.adt.bytecode.types.FieldDescriptor) childs[0], (tom.library.adt.bytecode.types.FieldDescriptorList) childs[1]);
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
    b = 0xa3ef1b00;
    c = getArity();

    // The head hash is shifted left by 8 before it is added, so head and tail affect different
    // bits: a head hash of 1 adds 256 to a. Overflow wraps as usual for int.
    a += (this._HeadFieldDescriptorList.hashCode() << 8);
    a += (this._TailFieldDescriptorList.hashCode());

    // Nine rounds of subtraction and xor-shift spread the input bits across a, b and c. The final
    // c is the hash.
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
