/*
 * Represents the Ret instruction, which carries one int operand, as a hash-consed term. make
 * writes the operand and its hash into a reusable static prototype and returns what factory.build
 * produces from it, while duplicate copies both fields into a fresh object. Equivalence, the hash
 * and both orderings all depend on the operand. The operand is exposed to visitors as one builtin
 * child and to ATerm as an integer argument.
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

public final class Ret extends Instruction implements Visitable  {

private static String symbolName = "Ret";

  private int hashCode;

  private Ret() {}
  /**
   * Reused as a probe: each make call overwrites its fields, so it never stands for one stable
   * value.
   */
  private static Ret proto = new Ret();

   private int _var;

  public static  Ret make(int _var) {
    proto.initHashCode( _var);
    return (Ret) factory.build(proto);
  }

  /**
   * Copies an already computed hash, which lets duplicate skip rehashing; initHashCode instead
   * recomputes the hash from the new operand.
   */
  private void init(int _var, int hashCode) {
    this._var = _var;
    this.hashCode = hashCode;
  }
   private void initHashCode(int _var) {
    this._var = _var;
    this.hashCode = hashFunction();
  }

  @Override
  public  String symbolName() {
    return "Ret";
  }


  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    Ret clone = new Ret();
    clone.init( _var,hashCode);
    return clone;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Ret(");
      buffer.append(_var);
      buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    Ret tco = (Ret) ao;
    // The names matched, so the operand decides: Ret(1) against Ret(2) returns -1, and equal
    // operands on different objects throw.
    if( _var != tco._var) {
      return _var < tco._var ? -1 : 1;
    }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) { return 0; }
    // The hash is compared before the operand, so numeric operand order only applies when the
    // hashes tie.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    Ret tco = (Ret) ao;
    if( _var != tco._var) {
      return _var < tco._var ? -1 : 1;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof  Ret ) {
      Ret peer =  Ret.class.cast(obj);
      return _var==peer._var;
    }
    return false;
  } 

  @Override
  public boolean isRet() {
    return true;
  }

  @Override
  public  int getvar() {
    return  _var;
  }

  @Override
  public Instruction setvar( int set_arg) {
     return make(set_arg);
  }


  @Override
  public ATerm toATerm() {

    ATerm res = super.toATerm();
    if(res!=null) {return res;}

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {
          atermFactory.makeInt(getvar())
        });

  }

  public static Instruction fromTerm(ATerm trm,ATermConverter atConv) {
    trm = atConv.convert(trm);
      if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make(
              convertATermToInt(appl.getArgument(0),atConv)
          );
      }
    }
    return null;
  }



  /*
   * Visitable interface support
   */
  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return new VisitableBuiltin<Integer>(_var);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0:
        // v must be a VisitableBuiltin whose value is an Integer. Another type fails with
        // ClassCastException, and a null value fails on unboxing.
        return make(
          (Integer)((VisitableBuiltin<?>) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or a non-builtin child both throw IndexOutOfBoundsException.
    if(childs.length == 1
        && childs[0] instanceof VisitableBuiltin<?>) {
      return  make((Integer)((VisitableBuiltin<?>) childs[0]).getBuiltin() );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[1];
    childs[0] = new VisitableBuiltin<Integer>(_var);
    return childs;
  }




  /*
   * HASH FUNCTION
   */
  protected int hashFunction() {
    int a = 0x9e3779b9, b=-1892198400, c=getArity();
    // Adding the operand into a before mixing makes the hash vary with it; c starts at the arity
    // 1.
    a += _var;
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<< 8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>> 5);
    a -= b; a -= c; a ^= (c>> 3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }
}
