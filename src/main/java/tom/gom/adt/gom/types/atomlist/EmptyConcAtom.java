/*
 * Represents the empty atom list as one shared instance: make returns the prototype built once
 * during class initialization, and duplicate returns this. With no children, the child accessors
 * return an empty array or throw. toATerm and fromTerm map it to and from a zero-argument
 * application.
 */
package tom.gom.adt.gom.types.atomlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final class EmptyConcAtom extends ConcAtom implements Visitable  {

  private EmptyConcAtom() {}

  /**
   * This must be initialized before proto, because the factory reads hashCode while building the
   * prototype, and static fields initialize in textual order.
   */
  private static int hashCode = hashFunction();
  /**
   * Built once through the factory; every make call returns this result.
   */
  private static EmptyConcAtom proto= (EmptyConcAtom) factory.build(new EmptyConcAtom());

  public static EmptyConcAtom make() {
    return proto;
  }

  public  String symbolName() {
    return "EmptyConcAtom";
  }

  
  private static  int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    // No copy is needed, since only one instance is used.
    return this;
  }

  public  int compareToLPO(Object o) {
    
       
 
     
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {return symbCmp;}
     
   }
    throw new RuntimeException("Unable to compare");
  }

  public  int compareTo(Object o) {
    

     
 
     
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
     
     // Two EmptyConcAtom values have the same hash and symbol name, so unless they are the same
     // instance they fall through to the exception.
     if(hashCode() != ao.hashCode()) {
        return ((hashCode() < ao.hashCode())?-1:1);
      }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {return symbCmp;}
     
   }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
      if (obj instanceof EmptyConcAtom) {
        // Any EmptyConcAtom is equivalent, since there are no fields to compare.
        return true;
      } else {
        return false;
      }
  }

  public  boolean isEmptyConcAtom() {
    return true;
  }

  
  public  ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    return atermFactory.makeAppl(
      atermFactory.makeAFun(
        symbolName(),
        getArity(),
        false),
         new ATerm[] {
  }
    ); 
  }

  private static String symbolName = "EmptyConcAtom";

  public static tom.gom.adt.gom.types.AtomList fromTerm(ATerm trm,tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make();
      }
    }
    return null;
  }




  public int getChildCount() { 
    return 0;
  }

  public Visitable getChildAt(int index) { 
    switch(index) {
      // Every index is out of range for a term with no children.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int i,  Visitable v ) {
    switch(i) { 
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()] ;
    for(int i = 0; i<getChildCount(); i++) {
      children[i] = getChildAt(i);
    }
    return children;
  }

  public  Visitable setChildren( Visitable[] children ) {
    // Only an empty array is accepted, and it yields the shared instance.
    if( children.length == 0 ) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 460141056;
    // Arity is zero, so c starts at 0 and the result is the same constant on every run.
    c = getArity();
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
