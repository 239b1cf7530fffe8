package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class InstructionToTomTerm extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  private static String symbolName = "InstructionToTomTerm";

  private int hashCode;
  private InstructionToTomTerm()
  {}
  private static InstructionToTomTerm proto = new InstructionToTomTerm();

  private tom.engine.adt.tominstruction.types.Instruction _AstInstruction;

  public static InstructionToTomTerm make(tom.engine.adt.tominstruction.types.Instruction _AstInstruction) {
    proto.initHashCode(_AstInstruction);
    return (InstructionToTomTerm) factory.build(proto);
  }

  private void init(tom.engine.adt.tominstruction.types.Instruction _AstInstruction, int hashCode) {
    this._AstInstruction = _AstInstruction;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tominstruction.types.Instruction _AstInstruction) {
    this._AstInstruction = _AstInstruction;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "InstructionToTomTerm";
  }

  private int getArity() {
    return 1;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction getAstInstruction() {
    return _AstInstruction;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setAstInstruction(tom.engine.adt.tominstruction.types.Instruction set_arg) {
    return make(set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    InstructionToTomTerm clone = new InstructionToTomTerm();
    clone.init(_AstInstruction, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("InstructionToTomTerm(");
    _AstInstruction.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    InstructionToTomTerm tco = (InstructionToTomTerm) ao;
    int _AstInstructionCmp = (this._AstInstruction).compareToLPO(tco._AstInstruction);
    if (_AstInstructionCmp != 0) return _AstInstructionCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    InstructionToTomTerm tco = (InstructionToTomTerm) ao;
    int _AstInstructionCmp = (this._AstInstruction).compareTo(tco._AstInstruction);
    if (_AstInstructionCmp != 0) return _AstInstructionCmp;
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
    if (obj instanceof InstructionToTomTerm) {
      InstructionToTomTerm peer = (InstructionToTomTerm) obj;
      return this._AstInstruction == peer._AstInstruction;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isInstructionToTomTerm() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstInstruction.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 1 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 1;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _AstInstruction;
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
      case 0: return make((tom.engine.adt.tominstruction.types.Instruction) v);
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
    return new tom.library.sl.Visitable[] {_AstInstruction};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1
      && childs[0] instanceof tom.engine.adt.tominstruction.types.Instruction) {
      return make((tom.engine.adt.tominstruction.types.Instruction) childs[0]);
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
    b = 0x5adaa600;
    c = getArity();

    a += (this._AstInstruction.hashCode());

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
