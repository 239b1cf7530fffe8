/*
 * Models the operand-free Pop instruction as one shared immutable term. make returns the single
 * prototype built at class load, and duplicate returns this, so every Pop obtained here is the
 * same object. It converts to and from an arity-zero ATerm application, offers visitors no
 * children, and ranks itself by hash and then by symbol name.
 */
package tom.library.adt.bytecode.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Pop extends Instruction implements Visitable  {

private static String symbolName = "Pop";


  private Pop() {}
  /**
   * Depends only on constants, so it is fixed for every Pop. It is declared above proto so that it
   * already holds the computed hash, not 0, while proto is being built.
   */
  private static int hashCode = hashFunction();
  private static  Pop proto = (Pop) Pop.factory.build(new Pop());

  public static  Pop make() {
    return proto;
  }



  @Override
  public  String symbolName() {
    return "Pop";
  }


  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Pop(");
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    // Ranks by symbol name alone; a different object with the same name cannot be ranked and
    // raises a RuntimeException.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) { return 0; }
    // The hash decides first and the name only breaks hash ties, so this order can differ from
    // compareToLPO, which ignores the hash.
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
    if(obj instanceof  Pop ) {return true;}
    return false;
  } 

  @Override
  public boolean isPop() {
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
    // The converter may rewrite the term before matching; anything but an unquoted application
    // named Pop yields null.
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
    // Scrambles a fixed start value in a, a per-class seed in b and the arity 0 in c through nine
    // subtract, xor and shift rounds with wrapping int arithmetic.
    int a = 0x9e3779b9, b=-5522688, c=getArity();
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
