/*
 * Represents the void return descriptor as one shared, childless term directly under the
 * return-descriptor sort. The static initializer fixes its hash and builds the single instance
 * through factory.build; make, fromTerm and setChildren all return that instance. Printing yields
 * Void(), and comparison, equivalence and the ATerm encoding depend only on the symbol name.
 */
package tom.library.adt.bytecode.types.returndescriptor;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Void extends tom.library.adt.bytecode.types.ReturnDescriptor implements Visitable  {
  private static String symbolName = "Void";
  private Void() {}
  /**
   * Static because there are no fields that could make hashes differ.
   */
  private static int hashCode;
  private static Void proto = null;
  static {
    // The hash is assigned first, so the instance passed to factory.build already reports it. In
    // the reverse order, hashCode() would return 0 at that point.
    hashCode = hashFunction();
    proto = (Void) factory.build(new Void());
  }
  /**
   * Constructor that builds a term from its children
   */
  
  public static Void make() {
    return proto;

  }
  
  
  
  public String symbolName() {
    return "Void";
  }
  
  private static int getArity() {
    return 0;
  }
  
  /**
   * Returns itself instead of a copy, since no fields exist.
   */
  public  SharedObject duplicate() {
    return this;
  }                            
  
  public  void toStringBuilder(StringBuilder buffer) {
    buffer.append("Void(");
    buffer.append(")");
  }
  
  /**
   * Other names order lexically. A distinct instance also named Void makes it throw.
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
   * For example, when hashes differ, the lower hash sorts first whatever the symbol names.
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
   * Any Void is equivalent to any other, since nothing distinguishes them.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof Void) {
      return true;
    } else {
      return false;
    }
  }
  
  /** Discriminator of the ATerm AbstractType */
  public boolean isVoid() {
    return true;
  }
  
  /**
   * Returns an ATerm representation of this term.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    // Unquoted function symbol of arity 0 with no arguments.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(), false),new ATerm[] {});
  }
  
  public static  tom.library.adt.bytecode.types.ReturnDescriptor fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // A match returns the single shared instance.
        return  make() ;}
    }
    return null;
  }
  
  public int getChildCount() {
    return 0;
  }
  
  /**
   * With no children, every index throws.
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
   * Static so the initializer can run it before the instance exists; only the seed and arity 0 are
   * mixed.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = (int) 0x9e3779b9;
    b = 646733824;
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
