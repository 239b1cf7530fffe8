/*
 * Represents the operand-free Pop2 instruction as a single shared term. All construction goes
 * through make, which returns the one prototype registered with the inherited factory when the
 * class loads; no other instance is created. Conversion to ATerm produces an unquoted application
 * of arity zero, fromTerm accepts only that shape, and the Visitable methods treat the term as a
 * leaf.
 */
package tom.library.adt.bytecode.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Pop2 extends Instruction implements Visitable  {

private static String symbolName = "Pop2";


  private Pop2() {}
  /**
   * Must be set before proto's initializer runs, because hashCode() returns this field directly.
   */
  private static int hashCode = hashFunction();
  private static  Pop2 proto = (Pop2) Pop2.factory.build(new Pop2());

  public static  Pop2 make() {
    return proto;
  }



  @Override
  public  String symbolName() {
    return "Pop2";
  }


  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Pop2(");
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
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
      // For example, if this hash is smaller than the other term's, the result is -1 whatever the
      // names are.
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
    // Any Pop2 counts as equivalent, since the class carries no fields.
    if(obj instanceof  Pop2 ) {return true;}
    return false;
  } 

  @Override
  public boolean isPop2() {
    return true;
  }




  @Override
  public ATerm toATerm() {

    // A non-null term from the superclass is returned as is and takes precedence over the default
    // application below.
    ATerm res = super.toATerm();
    if(res!=null) {return res;}

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {
        });

  }

  public static Instruction fromTerm(ATerm trm,ATermConverter atConv) {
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
    // Only an empty array is valid; it yields the shared instance rather than a new object, and
    // any other length throws IndexOutOfBoundsException.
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
    // b holds the seed for this class and c the arity 0, so the hash is a constant independent of
    // any instance.
    int a = 0x9e3779b9, b=75487488, c=getArity();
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
