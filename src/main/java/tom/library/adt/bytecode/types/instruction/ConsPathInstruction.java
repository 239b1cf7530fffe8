/*
 * Represents one cell of a path-instruction list, an int head plus an Instruction tail, as an
 * immutable shared term. make loads a single static prototype with the fields and their hash, then
 * hands it to factory.build, which works with equivalent, hashCode and duplicate to produce the
 * instance. The setters and setChildAt never mutate; they build a new cell through make. toATerm
 * and fromTerm convert to and from a two-argument ATerm application named by symbolName. The child
 * accessors wrap the int head in a VisitableBuiltin.
 */
package tom.library.adt.bytecode.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class ConsPathInstruction extends PathInstruction  implements Visitable  {

  private static String symbolName = "ConsPathInstruction";

  private ConsPathInstruction() {}
  private int hashCode;

  /**
   * Reused by every make call: its fields are overwritten each time before it is passed to the
   * factory, so it is only a lookup key.
   */
  private static ConsPathInstruction proto = new ConsPathInstruction();

  public static ConsPathInstruction make(int _HeadPathInstruction,Instruction _TailPathInstruction) {
    // The hash must be set before build, since the factory is given the prototype with its
    // hashCode and equivalent already valid.
    proto.initHashCode( _HeadPathInstruction, _TailPathInstruction);
    return (ConsPathInstruction) factory.build(proto);

  }

  /**
   * Copies a hash that was already computed instead of calling hashFunction again; duplicate uses
   * this for its fresh copy.
   */
  private void init(int _HeadPathInstruction,Instruction _TailPathInstruction, int hashCode) {
    this._HeadPathInstruction = _HeadPathInstruction;
    this._TailPathInstruction = _TailPathInstruction;
    this.hashCode = hashCode;
  }
  private void initHashCode(int _HeadPathInstruction,Instruction _TailPathInstruction) {
    this._HeadPathInstruction = _HeadPathInstruction;
    this._TailPathInstruction = _TailPathInstruction;
    // hashFunction reads the two fields, so they are assigned first.
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "ConsPathInstruction";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    ConsPathInstruction clone = new ConsPathInstruction();
    clone.init(_HeadPathInstruction, _TailPathInstruction, hashCode);
    return clone;
  }

  /**
   * Orders by symbol name, then by head numerically, then by the tail's own compareToLPO.
   */
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp!=0) {
      return symbCmp;
    }

    // The cast relies on equal symbol names meaning this same class.
    ConsPathInstruction tco = (ConsPathInstruction)ao;
    if(_HeadPathInstruction != tco._HeadPathInstruction) {
      return (_HeadPathInstruction < tco._HeadPathInstruction)?-1:1;
    }
    // compare _TailPathInstruction
    int _TailPathInstructionCmp = _TailPathInstruction.compareToLPO(tco._TailPathInstruction);
    if(_TailPathInstructionCmp!=0) {
      return _TailPathInstructionCmp;
    }

    // Reached only when every part compares equal but the two objects are different references.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // Hash values decide first, so this order is not structural. A cell with head 1 can sort after
    // one with head 2 if its hash is larger.
    if(this.hashCode() != ao.hashCode()){
      return this.hashCode() < ao.hashCode()?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp!=0) {
      return symbCmp;
    }

    ConsPathInstruction tco = (ConsPathInstruction)ao;
    if(_HeadPathInstruction != tco._HeadPathInstruction) {
      return (_HeadPathInstruction < tco._HeadPathInstruction)?-1:1;
    }
    // compare _TailPathInstruction
    int _TailPathInstructionCmp = _TailPathInstruction.compareTo(tco._TailPathInstruction);
    if(_TailPathInstructionCmp!=0) {
      return _TailPathInstructionCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ConsPathInstruction)
    {
      ConsPathInstruction peer = (ConsPathInstruction) obj;
      // Tails are compared by reference. Structurally equal tails only match if they are the same
      // shared instance.
      return 
        _HeadPathInstruction==peer._HeadPathInstruction &&
        _TailPathInstruction==peer._TailPathInstruction;
    }

    return false;
  }

  public boolean isConsPathInstruction() { return true; }

  public  int getHeadPathInstruction() {
    return  _HeadPathInstruction;
  }

  public  Instruction setHeadPathInstruction( int set_arg) {
    return  make(set_arg, _TailPathInstruction);
  }
  public  Instruction getTailPathInstruction() {
    return  _TailPathInstruction;
  }

  public  Instruction setTailPathInstruction( Instruction set_arg) {
    return  make(_HeadPathInstruction, set_arg);
  }

  /**
  * Returns the ATerm representation of this ATermAbstractType
  *
  * @return a shared ATerm
  */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    // A non-null representation from the superclass takes precedence over the generic application
    // built below.
    if(res!=null) {
      return res;
    }
    return atermFactory.makeAppl(
        atermFactory.makeAFun(
          symbolName(), getArity(), false),
        new ATerm[] { atermFactory.makeInt(getHeadPathInstruction()), getTailPathInstruction().toATerm() });


  }

  public static Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Quoted function names are rejected even when the name matches.
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The tail is decoded recursively through Instruction.fromTerm.
        return ConsPathInstruction.make(convertATermToInt(appl.getArgument(0), atConv)  , Instruction.fromTerm(
              appl.getArgument(1), atConv) );
      }
    }
    // Null tells the caller that this term is not a ConsPathInstruction.
    return null;
  }

  /**
  * Returns the number of childs of the term
  *
  * @return the number of childs of the term
  */
  public int getChildCount() { return 2; }

  /**
  * Returns the child at a given index
  *
  * @param index the index of the child to return
  * @return the child at the given index
  */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return new VisitableBuiltin<Integer>(_HeadPathInstruction);
      case 1: return _TailPathInstruction;

      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
  * Copy the argument v in the index^th agument of the list
  *
  * @param index Index of the setted argument
  * @param v     Visitable argument to set 
  * @return      Resulting term of that substitution
  */

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // If v is not a VisitableBuiltin holding an Integer, the current head is kept and no error
      // is raised.
      case 0: return make((v instanceof VisitableBuiltin<?> && ((VisitableBuiltin<?>) v).getBuiltin() instanceof Integer) ? (Integer) ((VisitableBuiltin<?>) v).getBuiltin() : getHeadPathInstruction(), _TailPathInstruction);
      // A v that is not an Instruction causes a ClassCastException here.
      case 1: return make(getHeadPathInstruction(), (Instruction) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /* substitute the childs by the ones given in parameter */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // The shape is checked, but the builtin's content is not. A non-Integer in childs[0] fails at
    // the cast below with ClassCastException.
    if(childs.length == 2 && childs[0] instanceof VisitableBuiltin<?> && childs[1] instanceof Instruction) {
      return make(
          ((Integer) ((VisitableBuiltin<?>) childs[0]).getBuiltin()).intValue(), 
          (Instruction) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
  * Returns the array of children
  *
  * @return the array of children of the term
  */
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = new VisitableBuiltin<Integer>(_HeadPathInstruction);
    children[1] = _TailPathInstruction;
    return children;
  }

  /**
  * Compute a hashcode for this term.
  * @return a hash value for this term
  */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x2849ad00;
    c = getArity();
         

    // The head is shifted left 8 bits and added to a. For example, head 3 adds 768. Then the
    // tail's hash is added to a.
    a += _HeadPathInstruction << 8;
    a += _TailPathInstruction.hashCode();

    // Nine mixing rounds, each subtracting two words and xoring in a shifted third, spread every
    // input bit into c. Int overflow wraps as Java defines.
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);

    /*-------------------------------------------- report the result */
    return c;
  }private int _HeadPathInstruction;private Instruction _TailPathInstruction; 
}
