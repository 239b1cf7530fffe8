/*
 * Represents the empty end of a list-like Method term as one shared instance with no children. Its
 * hash is computed once when the class loads, from the arity and fixed constants. The single
 * instance is then built through the factory, and make and each successful fromTerm return it. The
 * hash is assigned before the prototype is built because that field is declared first.
 */
package tom.library.adt.bytecode.types.method;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyPathMethod extends PathMethod implements Visitable {
  /**
   * Checked against the ATerm function name in fromTerm.
   */
  private static String symbolName = "EmptyPathMethod";

  /**
   * Private, so instances come only from the static prototype setup.
   */
  private EmptyPathMethod() {}
  //hashCode
  private static int hashCode = hashFunction();

  //proto
  private static  EmptyPathMethod proto = ( EmptyPathMethod) EmptyPathMethod.factory.build(new  EmptyPathMethod());

  // singleton
  public static  EmptyPathMethod make() {return proto;}
  
  public String symbolName() {
    return "EmptyPathMethod";
  }
  
  /**
   * Static so that the static hashFunction can call it during class initialization, before any
   * instance exists.
   */
  private static int getArity() {
    return 0;
  } 

  /**
   * No copy is needed because the single instance has no fields of its own.
   */
  public SharedObject duplicate() {
    return this;
  }
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    // Reached only when ao is a different EmptyPathMethod object, since there are no fields left
    // to compare.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    // The hash is one static value for the whole class, so two EmptyPathMethod objects always pass
    // this test.
    if(hashCode != ao.hashCode()) { return hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Any EmptyPathMethod is equivalent to any other, as there are no fields to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    return obj instanceof EmptyPathMethod;
  }

  // name of the symbols

  public boolean isEmptyPathMethod() { return true; }

  // conversion
  public ATerm toATerm() {
    // When the superclass gives null, this falls back to an unquoted application with no
    // arguments.
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    } else {
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                      new ATerm[0]);
    }
  }

  public static tom.library.adt.bytecode.types.Method fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm); // convert to current atermlib
    
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // A match returns the singleton; any other term gives null.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  EmptyPathMethod.make();
      }
    }
    return null;
  }

  // Visitable interface
  public int getChildCount() {
    return 0;
  }
  public Visitable getChildAt(int index) {
    switch (index) {
      // There are no children, so every index throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Only an empty array is accepted, and it returns the singleton.
    if (childs.length == 0)  {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
  }

  /* mixes the arity into one hash value */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = -808290816;
    // No field is mixed in, so the result is a constant that depends only on b and an arity of 0.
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

    /*-------------------------------------------- report the result */
    return c;
  }

}
