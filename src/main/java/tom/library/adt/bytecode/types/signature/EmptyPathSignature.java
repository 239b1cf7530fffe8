/*
 * Represents the field-less path signature as one shared instance. make, fromTerm and setChildren
 * all return that proto, and duplicate returns this because there is no state to copy. Comparison
 * and equivalence treat every instance of the class alike.
 */
package tom.library.adt.bytecode.types.signature;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final  class EmptyPathSignature extends PathSignature implements Visitable {

  private static String symbolName = "EmptyPathSignature";
  private EmptyPathSignature() {}
  /* No fields: the hashcode is precomputed */
  private static int hashCode = hashFunction();
  private static EmptyPathSignature proto = (EmptyPathSignature) factory.build(new EmptyPathSignature());

  public static EmptyPathSignature make() {
    return proto;
  }

  public String symbolName() {
    return "EmptyPathSignature";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  public int compareToLPO(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
// Reached only for a distinct object with the same symbol name.
throw new RuntimeException("Unable to compare");  }

  public int compareTo(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Orders by cached hash as signed ints first, then by symbol name.
    if(hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
throw new RuntimeException("Unable to compare");  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Any instance of this class counts as equivalent, since there are no fields to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyPathSignature) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isEmptyPathSignature() {
    return true;
  }
  
  public ATerm toATerm() {
    // A non-null term from the superclass wins. Otherwise this emits an unquoted application of
    // arity 0 with no arguments.
    ATerm res = super.toATerm();
    if(res != null){
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(
        symbolName(), getArity(), false),
        new ATerm[] { });
  }
      
  /**
   * Returns the shared instance when the converted term is an unquoted application with this
   * symbol name, and null otherwise.
   */
  public  static  tom.library.adt.bytecode.types.Signature fromTerm(ATerm trm,ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())
        && !appl.getAFun().isQuoted()) {
              return make(
        );
      }
    }
    return null;
  }
    
  public int getChildCount() {
    return 0; 
  }

  /**
   * There are no children, so every index throws.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index,  Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty array is accepted; it returns the shared instance.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 0 ) {
      return make();
    }
    else  {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    return new Visitable[]{};
  }

  /**
   * With c equal to 0, the result depends only on the two fixed seeds, so it is the same constant
   * on every run.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x1ace9900;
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
