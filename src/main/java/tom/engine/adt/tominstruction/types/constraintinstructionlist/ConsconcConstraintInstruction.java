/*
 * Represents one non-empty cell of a ConstraintInstructionList, holding a ConstraintInstruction
 * head and the rest of the list as its tail. make fills the static proto with head, tail and hash
 * and hands it to factory.build, which returns a stored equivalent cell or keeps a duplicate of
 * proto. Setters, setChildAt, setChildren and fromTerm all rebuild through make, so changing a
 * cell yields a new cell and the old list stays intact. Printing is inherited from
 * concConstraintInstruction, which walks these cells. toATerm and fromTerm here use the nested
 * two-argument form.
 */
package tom.engine.adt.tominstruction.types.constraintinstructionlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of ConstraintInstructionList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcConstraintInstruction extends concConstraintInstruction implements Visitable
{
  /**
   * Compared with ATerm names in fromTerm; this is the nested cell form, distinct from the
   * variadic concConstraintInstruction name.
   */
  private static String symbolName = "ConsconcConstraintInstruction";

  /**
   * Cached result of hashFunction, set together with head and tail.
   */
  private int hashCode;
  private ConsconcConstraintInstruction()
  {}
  /**
   * Reused by every make call; its fields are overwritten each time.
   */
  private static ConsconcConstraintInstruction proto = new ConsconcConstraintInstruction();

  private tom.engine.adt.tominstruction.types.ConstraintInstruction _HeadconcConstraintInstruction;
  /**
   * Rest of the list; the list methods in concConstraintInstruction stop walking at the first tail
   * that is not a Cons cell.
   */
  private tom.engine.adt.tominstruction.types.ConstraintInstructionList _TailconcConstraintInstruction;

  /**
   * Example: make(x, EmptyconcConstraintInstruction.make()) gives the one-element list [x].
   * Calling it again with the same head and tail gives back the stored cell.
   */
  public static ConsconcConstraintInstruction make(tom.engine.adt.tominstruction.types.ConstraintInstruction _HeadconcConstraintInstruction, tom.engine.adt.tominstruction.types.ConstraintInstructionList _TailconcConstraintInstruction) {
    proto.initHashCode(_HeadconcConstraintInstruction, _TailconcConstraintInstruction);
    return (ConsconcConstraintInstruction) factory.build(proto);
  }

  /**
   * Used only by duplicate, which copies the hash rather than recomputing it.
   */
  private void init(tom.engine.adt.tominstruction.types.ConstraintInstruction _HeadconcConstraintInstruction, tom.engine.adt.tominstruction.types.ConstraintInstructionList _TailconcConstraintInstruction, int hashCode) {
    this._HeadconcConstraintInstruction = _HeadconcConstraintInstruction;
    this._TailconcConstraintInstruction = _TailconcConstraintInstruction;
    this.hashCode = hashCode;
  }

  /**
   * Head and tail must be set before hashFunction, which reads both.
   */
  private void initHashCode(tom.engine.adt.tominstruction.types.ConstraintInstruction _HeadconcConstraintInstruction, tom.engine.adt.tominstruction.types.ConstraintInstructionList _TailconcConstraintInstruction) {
    this._HeadconcConstraintInstruction = _HeadconcConstraintInstruction;
    this._TailconcConstraintInstruction = _TailconcConstraintInstruction;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcConstraintInstruction";
  }

  /**
   * Gives the AFun arity in toATerm and the starting value of c in hashFunction.
   */
  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.ConstraintInstruction getHeadconcConstraintInstruction() {
    return _HeadconcConstraintInstruction;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.ConstraintInstructionList setHeadconcConstraintInstruction(tom.engine.adt.tominstruction.types.ConstraintInstruction set_arg) {
    // Builds a new cell with the same tail reference, so the rest of the list is shared, not
    // rebuilt.
    return make(set_arg, _TailconcConstraintInstruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.ConstraintInstructionList getTailconcConstraintInstruction() {
    return _TailconcConstraintInstruction;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.ConstraintInstructionList setTailconcConstraintInstruction(tom.engine.adt.tominstruction.types.ConstraintInstructionList set_arg) {
    // Replaces everything after the head; e.g. on [x,y], setting the tail to [z] gives [x,z].
    return make(_HeadconcConstraintInstruction, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Invoked when the factory stores a new cell; carrying hashCode over keeps the copy's hash
    // equal to proto's.
    ConsconcConstraintInstruction clone = new ConsconcConstraintInstruction();
    clone.init(_HeadconcConstraintInstruction, _TailconcConstraintInstruction, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    // Symbol names decide first, in String order. On a tie, ao is also a cell, so head and then
    // tail are compared, which orders two lists element by element.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcConstraintInstruction tco = (ConsconcConstraintInstruction) ao;
    int _HeadconcConstraintInstructionCmp = (this._HeadconcConstraintInstruction).compareToLPO(tco._HeadconcConstraintInstruction);
    if (_HeadconcConstraintInstructionCmp != 0) return _HeadconcConstraintInstructionCmp;
    int _TailconcConstraintInstructionCmp = (this._TailconcConstraintInstruction).compareToLPO(tco._TailconcConstraintInstruction);
    if (_TailconcConstraintInstructionCmp != 0) return _TailconcConstraintInstructionCmp;
    // Reached only when head and tail compare equal but the cells are distinct objects.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    // The lower hash sorts first, so this order is unrelated to list contents; symbols and
    // children only break hash ties.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcConstraintInstruction tco = (ConsconcConstraintInstruction) ao;
    int _HeadconcConstraintInstructionCmp = (this._HeadconcConstraintInstruction).compareTo(tco._HeadconcConstraintInstruction);
    if (_HeadconcConstraintInstructionCmp != 0) return _HeadconcConstraintInstructionCmp;
    int _TailconcConstraintInstructionCmp = (this._TailconcConstraintInstruction).compareTo(tco._TailconcConstraintInstruction);
    if (_TailconcConstraintInstructionCmp != 0) return _TailconcConstraintInstructionCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Returns a hash value for this term.
   * 
   */
  @SuppressWarnings("all")
  public final int hashCode() {
    // Value cached by initHashCode or copied by duplicate.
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
    if (obj instanceof ConsconcConstraintInstruction) {
      ConsconcConstraintInstruction peer = (ConsconcConstraintInstruction) obj;
      // Children are compared by reference, so cells are equivalent only when they hold the very
      // same head and tail objects.
      return this._HeadconcConstraintInstruction == peer._HeadconcConstraintInstruction && this._TailconcConstraintInstruction == peer._TailconcConstraintInstruction;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcConstraintInstruction() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null superclass result is returned as is.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcConstraintInstruction.toATerm();
    args[1] = _TailconcConstraintInstruction.toATerm();
    // Produces the nested form ConsconcConstraintInstruction(head,tail) with an unquoted AFun,
    // which fromTerm here accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tominstruction.types.ConstraintInstructionList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter may rewrite the term before its name and arity are checked.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Requires this exact name, two arguments and an unquoted function. The variadic
      // concConstraintInstruction form is read by concConstraintInstruction.fromTerm instead.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        // The head is read as a ConstraintInstruction and the tail as a ConstraintInstructionList,
        // each by its own fromTerm, then shared through make.
        return make(tom.engine.adt.tominstruction.types.ConstraintInstruction.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tominstruction.types.ConstraintInstructionList.fromTerm(appl.getArgument(1), atConv));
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
    // Index 0 is the head and 1 the tail, the same order as getChildren and the ATerm arguments.
    switch (index) {
      case 0: return _HeadconcConstraintInstruction;
      case 1: return _TailconcConstraintInstruction;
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
      // The cast makes a value of the wrong type fail with ClassCastException; either case returns
      // a new shared cell.
      case 0: return make((tom.engine.adt.tominstruction.types.ConstraintInstruction) v, _TailconcConstraintInstruction);
      case 1: return make(_HeadconcConstraintInstruction, (tom.engine.adt.tominstruction.types.ConstraintInstructionList) v);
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
    // A new array on each call, so changing it leaves this cell untouched.
    return new tom.library.sl.Visitable[] {_HeadconcConstraintInstruction, _TailconcConstraintInstruction};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Both the length and each child's type must match; otherwise IndexOutOfBoundsException is
    // thrown, even for a type mismatch.
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tominstruction.types.ConstraintInstruction
      && childs[1] instanceof tom.engine.adt.tominstruction.types.ConstraintInstructionList) {
      return make((tom.engine.adt.tominstruction.types.ConstraintInstruction) childs[0], (tom.engine.adt.tominstruction.types.ConstraintInstructionList) childs[1]);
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
    b = 0xaead3600;
    c = getArity();

    // The head is shifted by 8 before the tail hash is added, so head and tail weigh differently.
    // b holds this constructor's own constant and c the arity 2.
    a += (this._HeadconcConstraintInstruction.hashCode() << 8);
    a += (this._TailconcConstraintInstruction.hashCode());

    // Same three mixing rounds as the other constructors; only c is returned.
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
