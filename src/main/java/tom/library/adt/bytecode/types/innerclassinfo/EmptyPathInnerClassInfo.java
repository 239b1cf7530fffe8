/*
 * Represents the empty path of inner-class info as a single shared term with no children. Its hash
 * is computed once at class load from constants only, and make always returns the one prototype
 * built at that time. The class comparisons, child access, setChildren and the ATerm conversions
 * follow the same pattern as the non-empty path cell, with zero children and arity 0.
 */
package tom.library.adt.bytecode.types.innerclassinfo;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final  class EmptyPathInnerClassInfo extends PathInnerClassInfo  implements Visitable {
/* AbstractType part */
  
  private static String symbolName = "EmptyPathInnerClassInfo";
  
  private EmptyPathInnerClassInfo() {}
  /**
   * Static and declared before proto, so it is computed before the prototype is built; hashCode()
   * returns this value for every instance.
   */
  private static int hashCode = hashFunction();
  /**
   * Built once when the class loads; make and duplicate hand back this object instead of creating
   * new ones.
   */
  private static EmptyPathInnerClassInfo proto = (EmptyPathInnerClassInfo) factory.build(new EmptyPathInnerClassInfo());

  /**
   * Constructor that builds a term rooted by EmptyPathInnerClassInfo
   *
   * @return a term rooted by EmptyPathInnerClassInfo
   */

  public static EmptyPathInnerClassInfo make() {
    return proto;
  }

  public SharedObject duplicate() {
    return this;
  }
  
  /**
   * Only the symbol name is compared; an argument with the same symbol name that is not this
   * object throws.
   */
  public int compareToLPO(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if(ao == this) {
      return 0; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if(ao == this) {
      return 0; 
    }
    // With equal hashes and equal symbol names, this falls through to the exception.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int hashCode() {
    return this.hashCode;
  }

  public boolean equivalent(SharedObject obj) {
    // Any instance of this class counts as equivalent, because there are no fields to compare.
    if (obj instanceof EmptyPathInnerClassInfo){
    return true;    
    } else {
      return false;
    }
  }
  
/* Visitable part */
  public int getChildCount() { 
    return 0;
  }
  
  /**
   * There are no children, so every index, including 0, throws.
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
    // Only an empty array is accepted, and it yields the shared prototype.
    if (childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
  }
  
/* ShARED.ABSTRACTTYPE PART */
  
  public String symbolName() {
    return "EmptyPathInnerClassInfo";
  }
  
  public boolean isEmptyPathInnerClassInfo() {return true;}

  private static int getArity() {
    return 0;
  }
  /* BYTECODE PART */
 
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
        return res;
    }
    // Encodes the term as an unquoted function of arity 0 with no arguments.
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new ATerm[] { });
  }

  public static tom.library.adt.bytecode.types.InnerClassInfo fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // A matching unquoted name returns the shared prototype; any other input gives null.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
         {
          return make(
                 );
          
        }
      }
    }

    return null;
  }

  /***** Internal methods ******/
  protected static int hashFunction() {
    int a, b, c;
    a=0x9e3779b9;
    b=675784192;
    // There are no fields to add, so c starts at 0 and only the two constants feed the mix, which
    // makes the result the same on every run.
    c=getArity();
    /*
     * Mix them
     */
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
