/*
 * Provides the empty MethodList as one shared instance with no fields. The instance and its hash
 * are both made when the class is initialised, and make just returns it. Comparison, equivalence,
 * term conversion and child access all treat it as a constructor of arity zero.
 */
package tom.library.adt.bytecode.types.methodlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.MethodList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final  class EmptyMethodList extends MethodList implements Visitable {
  private static  String symbolName = "EmptyMethodList" ;


  /**
   * Declared before proto so that the hash is already computed when the factory builds proto;
   * swapping the two would have proto built while this field is still 0.
   */
  private static  int hashCode = hashFunction();

  private EmptyMethodList() {}

  
  /**
   * Built once through the factory; every make call returns this same object.
   */
  private static EmptyMethodList proto = (EmptyMethodList) EmptyMethodList.factory.build(new EmptyMethodList());

  
  public static EmptyMethodList make() {
    
    return proto;
  }

  

  public String symbolName() {
    return "EmptyMethodList";
  }

  
  private static  int getArity() {
    return 0;
  }

  /**
   * With no fields to copy, the instance can stand in for its own copy.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Only the symbol name separates nodes here; an EmptyMethodList other than this very object
   * reaches the exception.
   */
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      throw new RuntimeException("Unable to compare");
    }
  }

  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }

    // All instances share the static hash, so this branch only orders against other constructors.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      throw new RuntimeException("Unable to compare");
    }
  }
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Any EmptyMethodList counts as equivalent, as there are no fields to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyMethodList) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isEmptyMethodList() {
    return true;
  }
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    // Produces an unquoted application with arity 0 and an empty argument array.
    return atermFactory.makeAppl(
      atermFactory.makeAFun(
        symbolName(),
        getArity(),
        false),
      new ATerm[] {
  });
  }

  /**
   * Applies the converter, then matches only an unquoted application with this symbol's name,
   * returning the shared instance or null.
   */
  public static MethodList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) &&
         !appl.getAFun().isQuoted()) {
        return make(
);
      }
    }
    return null;
  }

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

  /**
   * Accepts only an empty array, returning the shared instance; any children throw
   * IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 0 ) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
     
  return children;
}

  /**
   * Static because it runs during class initialisation; with no fields, only the per-symbol seed
   * in b and the arity 0 in c feed the mixing rounds.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xdd241600;
    
    c = getArity();
    
    
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8); 
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5); 
    a -= b; a -= c; a ^= (c>>3); 
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

 

}
