/*
 * Represents the empty end of a path return-descriptor list as one shared, childless instance. The
 * static initializer computes the hash once and builds the single instance through factory.build;
 * make, fromTerm and setChildren all return that instance. Comparison, equivalence and the ATerm
 * encoding depend only on the symbol name, since there are no fields.
 */
package tom.library.adt.bytecode.types.returndescriptor;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyPathReturnDescriptor extends PathReturnDescriptor implements Visitable  {
  private static String symbolName = "EmptyPathReturnDescriptor";
  private EmptyPathReturnDescriptor() {}
  /**
   * Static because the hash cannot vary without fields; hashCode() returns it.
   */
  private static int hashCode;
  private static EmptyPathReturnDescriptor proto = null;
  static {
    // The hash is assigned before the instance is built, so hashCode() already gives the real
    // value when the factory receives it. In the reverse order it would read 0.
    hashCode = hashFunction();
    proto = (EmptyPathReturnDescriptor) factory.build(new EmptyPathReturnDescriptor());
  }
  /**
   * Constructor that builds a term from its children
   */
  
  public static EmptyPathReturnDescriptor make() {
    return proto;

  }
  
  
  
  public String symbolName() {
    return "EmptyPathReturnDescriptor";
  }
  
  private static int getArity() {
    return 0;
  }
  
  /**
   * Returns itself, since there are no fields in which a copy could differ.
   */
  public  SharedObject duplicate() {
    return this;
  }                            
  
  /**
   * Other symbol names order lexically. A distinct instance with the same name makes it throw.
   */
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) {
      return 0;
    } else {
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        throw new RuntimeException("Unable to compare");
      }
    }
  }
  
  /**
   * Hash order comes first: if the other term's hash is larger, the result is -1 regardless of
   * names.
   */
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) {
      return 0;
    } else if(hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode() ? -1 : 1;
    } else {
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        throw new RuntimeException("Unable to compare");
      }
    }
  }
  
  public final int hashCode() {
    return hashCode;
  }
  
  /**
   * Every instance of this class is equivalent, as there is nothing to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof EmptyPathReturnDescriptor) {
      return true;
    } else {
      return false;
    }
  }
  
  /** Discriminator of the ATerm AbstractType */
  public boolean isEmptyPathReturnDescriptor() {
    return true;
  }
  
  /**
   * Returns an ATerm representation of this term.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    // Unquoted function symbol of arity 0 with an empty argument array.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(), false),new ATerm[] {});
  }
  
  public static  tom.library.adt.bytecode.types.ReturnDescriptor fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // A match maps to the single shared instance rather than a new term.
        return  make() ;}
    }
    return null;
  }
  
  public int getChildCount() {
    return 0;
  }
  
  /**
   * With no children, every index, 0 included, throws.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildAt(int index, Visitable v) { 
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // Only an empty child array is accepted.
    if((childs.length == 0)) {
      return  make() ;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
  }
  
  /**
   * Static so the class initializer can call it before any instance exists; only the seed and
   * arity 0 enter the mix.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = (int) 0x9e3779b9;
    b = 141373696;
    c = getArity();
    
    a -= b;
    a -= c;
    a ^= (c >> 13);
    
    b -= c;
    b -= a;
    b ^= (a << 8);
    
    c -= a;
    c -= b;
    c ^= (b >> 13);
    
    a -= b;
    a -= c;
    a ^= (c >> 12);
    
    b -= c;
    b -= a;
    b ^= (a << 16);
    
    c -= a;
    c -= b;
    c ^= (b >> 5);
    
    a -= b;
    a -= c;
    a ^= (c >> 3);
    
    b -= c;
    b -= a;
    b ^= (a << 10);
    
    c -= a;
    c -= b;
    c ^= (b >> 15);
    
    return c;
    
  }
}
