package tom.engine.adt.tominstruction.types.instructionlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of InstructionList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcInstruction extends concInstruction implements Visitable
{
  private static String symbolName = "ConsconcInstruction";

  private int hashCode;
  private ConsconcInstruction()
  {}
  private static ConsconcInstruction proto = new ConsconcInstruction();

  private tom.engine.adt.tominstruction.types.Instruction _HeadconcInstruction;
  private tom.engine.adt.tominstruction.types.InstructionList _TailconcInstruction;

  public static ConsconcInstruction make(tom.engine.adt.tominstruction.types.Instruction _HeadconcInstruction, tom.engine.adt.tominstruction.types.InstructionList _TailconcInstruction) {
    proto.initHashCode(_HeadconcInstruction, _TailconcInstruction);
    return (ConsconcInstruction) factory.build(proto);
  }

  private void init(tom.engine.adt.tominstruction.types.Instruction _HeadconcInstruction, tom.engine.adt.tominstruction.types.InstructionList _TailconcInstruction, int hashCode) {
    this._HeadconcInstruction = _HeadconcInstruction;
    this._TailconcInstruction = _TailconcInstruction;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tominstruction.types.Instruction _HeadconcInstruction, tom.engine.adt.tominstruction.types.InstructionList _TailconcInstruction) {
    this._HeadconcInstruction = _HeadconcInstruction;
    this._TailconcInstruction = _TailconcInstruction;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcInstruction";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction getHeadconcInstruction() {
    return _HeadconcInstruction;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.InstructionList setHeadconcInstruction(tom.engine.adt.tominstruction.types.Instruction set_arg) {
    return make(set_arg, _TailconcInstruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.InstructionList getTailconcInstruction() {
    return _TailconcInstruction;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.InstructionList setTailconcInstruction(tom.engine.adt.tominstruction.types.InstructionList set_arg) {
    return make(_HeadconcInstruction, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcInstruction clone = new ConsconcInstruction();
    clone.init(_HeadconcInstruction, _TailconcInstruction, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcInstruction tco = (ConsconcInstruction) ao;
    int _HeadconcInstructionCmp = (this._HeadconcInstruction).compareToLPO(tco._HeadconcInstruction);
    if (_HeadconcInstructionCmp != 0) return _HeadconcInstructionCmp;
    int _TailconcInstructionCmp = (this._TailconcInstruction).compareToLPO(tco._TailconcInstruction);
    if (_TailconcInstructionCmp != 0) return _TailconcInstructionCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcInstruction tco = (ConsconcInstruction) ao;
    int _HeadconcInstructionCmp = (this._HeadconcInstruction).compareTo(tco._HeadconcInstruction);
    if (_HeadconcInstructionCmp != 0) return _HeadconcInstructionCmp;
    int _TailconcInstructionCmp = (this._TailconcInstruction).compareTo(tco._TailconcInstruction);
    if (_TailconcInstructionCmp != 0) return _TailconcInstructionCmp;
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
    if (obj instanceof ConsconcInstruction) {
      ConsconcInstruction peer = (ConsconcInstruction) obj;
      return this._HeadconcInstruction == peer._HeadconcInstruction && this._TailconcInstruction == peer._TailconcInstruction;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcInstruction() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcInstruction.toATerm();
    args[1] = _TailconcInstruction.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tominstruction.types.InstructionList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tominstruction.types.InstructionList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcInstruction;
      case 1: return _TailconcInstruction;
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
      case 0: return make((tom.engine.adt.tominstruction.types.Instruction) v, _TailconcInstruction);
      case 1: return make(_HeadconcInstruction, (tom.engine.adt.tominstruction.types.InstructionList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcInstruction, _TailconcInstruction};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tominstruction.types.Instruction
      && childs[1] instanceof tom.engine.adt.tominstruction.types.InstructionList) {
      return make((tom.engine.adt.tominstruction.types.Instruction) childs[0], (tom.engine.adt.tominstruction.types.InstructionList) childs[1]);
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
    b = 0x793b1900;
    c = getArity();

    a += (this._HeadconcInstruction.hashCode() << 8);
    a += (this._TailconcInstruction.hashCode());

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
