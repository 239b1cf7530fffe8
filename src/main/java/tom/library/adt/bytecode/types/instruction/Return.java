/*
 * Represents the operand-free Return instruction as one shared, immutable term. The static
 * initializers compute a constant hash and then build the single prototype through the inherited
 * factory, and make simply returns that prototype. It round-trips through an unquoted arity-zero
 * ATerm application, is a leaf for visitors, and is ordered against other BytecodeAbstractType
 * values by hash or by symbol name.
 */
package tom.library.adt.bytecode.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Return extends Instruction implements Visitable  {

private static String symbolName = "Return";


  private Return() {}
  private static int hashCode = hashFunction();
  /**
   * Relies on hashCode above being initialized first; with the declarations swapped, any
   * hashCode() call made while the prototype is built would return 0.
   */
  private static  Return proto = (Return) Return.factory.build(new Return());

  public static  Return make() {
    return proto;
  }



  @Override
  public  String symbolName() {
    return "Return";
  }


  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Return(");
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    // Identity is the only way to compare equal, and the cast throws ClassCastException if o is
    // not a BytecodeAbstractType.
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    // The class has no fields, so every Return is equivalent to every other.
    if(obj instanceof  Return ) {return true;}
    return false;
  } 

  @Override
  public boolean isReturn() {
    return true;
  }




  @Override
  public ATerm toATerm() {

    ATerm res = super.toATerm();
    if(res!=null) {return res;}

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {
        });

  }

  public static Instruction fromTerm(ATerm trm,ATermConverter atConv) {
    // Matching happens on the converted term, and a quoted function symbol is rejected even when
    // its name is Return.
    trm = atConv.convert(trm);
      if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make();
      }
    }
    return null;
  }



  /*
   * Visitable interface support
   */
  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    // No index is valid for a leaf, so every call throws.
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[0];
    return childs;
  }




  /*
   * HASH FUNCTION
   */
  protected static int hashFunction() {
    // b holds this class's seed, which differs from the seeds in the sibling instruction classes
    // shown. c is the arity 0, and nothing else enters the mix.
    int a = 0x9e3779b9, b=533769472, c=getArity();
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
