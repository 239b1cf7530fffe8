/*
 * Instruction with no children, kept as one shared instance. Its hash comes from the arity 0 alone
 * and is computed once at class load. proto is also built through factory.build at class load, so
 * make, fromTerm and setChildren all hand back that same object, and duplicate returns this.
 */
package tom.engine.adt.il.types.instr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class refuse extends tom.engine.adt.il.types.Instr implements Visitable
 { 

  private static String symbolName = "refuse";

  private refuse() {
    super();
  }

  public String symbolName() {
    return "refuse";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("refuse(");
    buffer.append(")");
  }

  /**
   * Two distinct refuse objects pass the name check and then throw, since there are no children to
   * tell them apart.
   */
  public int compareToLPO(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
        
    throw new RuntimeException("Unable to compare");

  }

  public int compareTo(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
        
    throw new RuntimeException("Unable to compare");

  }

  /**
   * Shared by every instance. Static fields initialise in text order, so this one is computed
   * before proto below is built.
   */
  private static int hashCode = hashFunction();

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Any refuse matches any other, because there are no fields to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof refuse) {
      return true;
    }
    return false;
  }

  

  public boolean isrefuse() { return true; }

  

  
  private static refuse proto = (refuse)
  refuse.factory.build(new refuse());

   
  public static refuse make() {
    return proto;
  }

  /**
   * Without a supertype term, the result is an unquoted application named refuse with no
   * arguments.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    return atermFactory.makeAppl(
    atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] {
      });
  } 

  /**
   * A matching unquoted refuse application yields the shared instance; anything else gives null.
   */
  public static tom.engine.adt.il.types.Instr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) { 
      ATermAppl appl = (ATermAppl) trm;
        if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
       return make ();
      }
    }
    return null;
  }

  

  public int getChildCount() {
    return 0;
  }
  
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {

      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty array is accepted and gives the shared instance; any element makes it throw
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if(childs.length==0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    return children;
  }

  /**
   * Static because it reads only the arity; with no children to add, the mix runs on the two seeds
   * and c = 0.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xb9711100;
    c = getArity();

    { // Jenkins hash "mix" function
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    }
 
    return c;
  }

}
