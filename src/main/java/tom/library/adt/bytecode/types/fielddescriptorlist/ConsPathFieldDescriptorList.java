/*
 * Builds and handles one list cell whose head is a plain int and whose tail is a
 * FieldDescriptorList. Instances come from make, which hashes the new children into the shared
 * prototype and returns the term the factory gives back. The setters, setChildAt and setChildren
 * all build new cells through make. The head is a primitive, so the visitor methods wrap it in a
 * VisitableBuiltin<Integer> on the way out and unwrap it on the way in, and toATerm writes it as
 * an ATerm integer. compareTo orders by cached hash first, and compareToLPO orders by symbol name
 * and then by the children.
 */
package tom.library.adt.bytecode.types.fielddescriptorlist;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * List cell of FieldDescriptorList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsPathFieldDescriptorList extends PathFieldDescriptorList implements Visitable
{
  /**
   * fromTerm matches this against the ATerm function name. It is the same text that symbolName()
   * returns.
   */
  private static String symbolName = "ConsPathFieldDescriptorList";

  /**
   * Set only by init or initHashCode and returned by hashCode() without being recomputed.
   */
  private int hashCode;
  private ConsPathFieldDescriptorList()
  {}
  /**
   * Scratch instance for make. Each call overwrites its head, tail and hash before it is passed to
   * factory.build.
   */
  private static ConsPathFieldDescriptorList proto = new ConsPathFieldDescriptorList();

  private int _HeadPathFieldDescriptorList;
  private tom.library.adt.bytecode.types.FieldDescriptorList _TailPathFieldDescriptorList;

  /**
   * Fills proto through initHashCode, so the hash reflects the new head and tail, then returns the
   * factory's term cast to this class.
   */
  public static ConsPathFieldDescriptorList make(int _HeadPathFieldDescriptorList, tom.library.adt.bytecode.types.FieldDescriptorList _TailPathFieldDescriptorList) {
    proto.initHashCode(_HeadPathFieldDescriptorList, _TailPathFieldDescriptorList);
    return (ConsPathFieldDescriptorList) factory.build(proto);
  }

  /**
   * Takes the hash as given instead of recomputing it. Only duplicate calls this.
   */
  private void init(int _HeadPathFieldDescriptorList, tom.library.adt.bytecode.types.FieldDescriptorList _TailPathFieldDescriptorList, int hashCode) {
    this._HeadPathFieldDescriptorList = _HeadPathFieldDescriptorList;
    this._TailPathFieldDescriptorList = _TailPathFieldDescriptorList;
    this.hashCode = hashCode;
  }

  /**
   * The fields must be set before hashFunction runs, because it reads both of them. A null tail
   * makes it throw NullPointerException.
   */
  private void initHashCode(int _HeadPathFieldDescriptorList, tom.library.adt.bytecode.types.FieldDescriptorList _TailPathFieldDescriptorList) {
    this._HeadPathFieldDescriptorList = _HeadPathFieldDescriptorList;
    this._TailPathFieldDescriptorList = _TailPathFieldDescriptorList;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsPathFieldDescriptorList";
  }

  /**
   * Fixed at 2. It gives the ATerm arity and the starting value of c in hashFunction.
   */
  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public int getHeadPathFieldDescriptorList() {
    return _HeadPathFieldDescriptorList;
  }

  /**
   * Returns a new cell with the same tail and leaves this one unchanged.
   */
  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.FieldDescriptorList setHeadPathFieldDescriptorList(int set_arg) {
    return make(set_arg, _TailPathFieldDescriptorList);
  }

  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.FieldDescriptorList getTailPathFieldDescriptorList() {
    return _TailPathFieldDescriptorList;
  }

  /**
   * Returns a new cell with the same head and leaves this one unchanged.
   */
  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.FieldDescriptorList setTailPathFieldDescriptorList(tom.library.adt.bytecode.types.FieldDescriptorList set_arg) {
    return make(_HeadPathFieldDescriptorList, set_arg);
  }

  /**
   * Makes a new object carrying the same head, tail and cached hash, without going through make or
   * the factory.
   */
  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsPathFieldDescriptorList clone = new ConsPathFieldDescriptorList();
    clone.init(_HeadPathFieldDescriptorList, _TailPathFieldDescriptorList, hashCode);
    return clone;
  }

  /**
   * After the symbol names match, the int heads are compared by value (head 3 against 7 gives a
   * negative result), then the tails through compareToLPO. If every part compares equal while the
   * objects are distinct, this throws RuntimeException.
   */
  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsPathFieldDescriptorList tco = (ConsPathFieldDescriptorList) ao;
    int _HeadPathFieldDescriptorListCmp = java.lang.Integer.compare(this._HeadPathFieldDescriptorList, tco._HeadPathFieldDescriptorList);
    if (_HeadPathFieldDescriptorListCmp != 0) return _HeadPathFieldDescriptorListCmp;
    int _TailPathFieldDescriptorListCmp = (this._TailPathFieldDescriptorList).compareToLPO(tco._TailPathFieldDescriptorList);
    if (_TailPathFieldDescriptorListCmp != 0) return _TailPathFieldDescriptorListCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * The cached hash decides first, so the order follows hash values, not list contents. Equal
   * hashes fall through to the symbol name, then Integer.compare on the heads, then compareTo on
   * the tails.
   */
  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsPathFieldDescriptorList tco = (ConsPathFieldDescriptorList) ao;
    int _HeadPathFieldDescriptorListCmp = java.lang.Integer.compare(this._HeadPathFieldDescriptorList, tco._HeadPathFieldDescriptorList);
    if (_HeadPathFieldDescriptorListCmp != 0) return _HeadPathFieldDescriptorListCmp;
    int _TailPathFieldDescriptorListCmp = (this._TailPathFieldDescriptorList).compareTo(tco._TailPathFieldDescriptorList);
    if (_TailPathFieldDescriptorListCmp != 0) return _TailPathFieldDescriptorListCmp;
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
    if (obj instanceof ConsPathFieldDescriptorList) {
      ConsPathFieldDescriptorList peer = (ConsPathFieldDescriptorList) obj;
      // The int heads are compared by value and the tails by reference.
      return this._HeadPathFieldDescriptorList == peer._HeadPathFieldDescriptorList && this._TailPathFieldDescriptorList == peer._TailPathFieldDescriptorList;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsPathFieldDescriptorList() {return true;}

  /**
   * A non-null superclass result wins. Otherwise the head becomes an ATerm integer through makeInt
   * and the tail converts itself, under an unquoted function of arity 2.
   */
  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = atermFactory.makeInt(_HeadPathFieldDescriptorList);
    args[1] = _TailPathFieldDescriptorList.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.library.adt.bytecode.types.FieldDescriptorList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs first. Only an unquoted application with this name and exactly 2
    // arguments is accepted: argument 0 goes to convertATermToInt and argument 1 is rebuilt as a
    // FieldDescriptorList. Anything else yields null.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(convertATermToInt(appl.getArgument(0), atConv),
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
    // Index 0 wraps the head in a new VisitableBuiltin on each call, so two calls return different
    // wrapper objects. Any index other than 0 or 1 throws IndexOutOfBoundsException.
    switch (index) {
      case 0: return new VisitableBuiltin<Integer>(_HeadPathFieldDescriptorList);
      case 1: return _TailPathFieldDescriptorList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    // Index 0 expects a VisitableBuiltin holding an Integer. Another Visitable throws
    // ClassCastException, and a null builtin throws NullPointerException when it is unboxed.
    switch (index) {
      case 0: return make((Integer) ((VisitableBuiltin<?>) v).getBuiltin(), _TailPathFieldDescriptorList);
      case 1: return make(_HeadPathFieldDescriptorList, (tom.library.adt.bytecode.types.FieldDescriptorList) v);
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
    // The head is wrapped in the same way as in getChildAt, so the array holds a new wrapper each
    // time.
    return new tom.library.sl.Visitable[] {new VisitableBuiltin<Integer>(_HeadPathFieldDescriptorList), _TailPathFieldDescriptorList};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Checks that child 0 wraps an Integer and child 1 is a FieldDescriptorList before unboxing.
    // Any other shape or length throws IndexOutOfBoundsException.
    if (childs.length == 2
      && childs[0] instanceof VisitableBuiltin && ((VisitableBuiltin<?>) childs[0]).getBuiltin() instanceof Integer
      && childs[1] instanceof tom.library.adt.bytecode.types.FieldDescriptorList) {
      return make((Integer) ((VisitableBuiltin<?>) childs[0]).getBuiltin(), (tom.library.adt.bytecode.types.FieldDescriptorList) childs[1]);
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
    b = 0x1e542700;
    c = getArity();

    // The int head itself is shifted left by 8: a head of 3 adds 768 to a. Overflow wraps as usual
    // for int.
    a += (this._HeadPathFieldDescriptorList << 8);
    a += (this._TailPathFieldDescriptorList.hashCode());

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
