/*
 * Provides the empty PathMethodList as one shared instance with no fields. Its hash is fixed
 * during class initialisation, before the factory builds the instance that make returns on every
 * call. The remaining methods handle an arity-zero constructor: no children, a bare ATerm
 * application, and equivalence by class alone.
 */
package tom.library.adt.bytecode.types.methodlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final  class EmptyPathMethodList extends PathMethodList implements Visitable {
  private static  String symbolName = "EmptyPathMethodList" ;


  /**
   * Initialised ahead of proto, because the factory handling proto needs the hash already in place
   * rather than the default 0.
   */
  private static  int hashCode = hashFunction();

  private EmptyPathMethodList() {}

  
  /**
   * The single instance, created once by the factory and returned by every make.
   */
  private static EmptyPathMethodList proto = (EmptyPathMethodList) EmptyPathMethodList.factory.build(new EmptyPathMethodList());

  
  public static EmptyPathMethodList make() {
    
    return proto;
  }

  

  public String symbolName() {
    return "EmptyPathMethodList";
  }

  
  private static  int getArity() {
    return 0;
  }

  /**
   * Returns itself, since there are no fields that a copy could hold differently.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Decides by symbol name alone and throws when another instance carries the same symbol.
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

    // The hash is shared by all instances of this class, so it can only distinguish this node from
    // other constructors.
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
   * Class membership is the whole test, as there is no state to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyPathMethodList) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isEmptyPathMethodList() {
    return true;
  }
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    // Builds an unquoted arity-0 application named by the symbol, with no arguments.
    return atermFactory.makeAppl(
      atermFactory.makeAFun(
        symbolName(),
        getArity(),
        false),
      new ATerm[] {
  });
  }

  /**
   * Returns the shared instance when the converted term is an unquoted application with this name,
   * otherwise null; the declared type is MethodList although the value is a PathMethodList.
   */
  public static tom.library.adt.bytecode.types.MethodList fromTerm(ATerm trm, ATermConverter atConv) {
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
   * An empty child array yields the shared instance; a non-empty one throws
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
   * Same mixing rounds as the other constructors, but fed only this symbol's seed constant in b
   * and the arity 0 in c, so the result is a fixed value per class.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xab4d6700;
    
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
