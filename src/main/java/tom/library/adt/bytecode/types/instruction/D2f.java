package tom.library.adt.bytecode.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Nullary instruction with a single instance, proto, which every make call returns.
 */
public final class D2f extends Instruction  implements Visitable  {

  private static String symbolName = "D2f";

  private D2f() {}
  /**
   * Must stay above proto. Static fields initialise in textual order, so a hashCode() call made
   * while building proto would otherwise read 0.
   */
  private static int hashCode = hashFunction();

  private static D2f proto = (D2f ) D2f.factory.build(new D2f());

  public static D2f make() {
    return proto;
  }

  public String symbolName() {
    return "D2f";
  }

  private static int getArity() {
    return 0;
  }

  /**
   * There are no fields, so the single instance serves as its own copy.
   */
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("D2f(");
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp!=0) {
      return symbCmp;
    }

    // Reached only for two distinct objects that share the symbol name.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // Objects of other classes are ordered by hash, and by symbol name only when the hashes
    // collide.
    if(this.hashCode() != ao.hashCode()){
      return this.hashCode() < ao.hashCode()?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp!=0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    // Any two D2f objects are equivalent, since there are no fields to compare.
    if(obj instanceof D2f)
    {
      return 
        true;
    }

    return false;
  }

  public boolean isD2f() { return true; }



  /**
  * Returns the ATerm representation of this ATermAbstractType
  *
  * @return a shared ATerm
  */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res!=null) {
      return res;
    }
    return atermFactory.makeAppl(
        atermFactory.makeAFun(
          symbolName(), getArity(), false),
        new ATerm[] {  });


  }

  public static Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name and quoting are tested, not the argument count. Any unquoted application
      // named D2f maps to the single instance.
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return D2f.make(  );
      }
    }
    return null;
  }

  /**
  * Returns the number of childs of the term
  *
  * @return the number of childs of the term
  */
  public int getChildCount() { return 0; }

  /**
  * Returns the child at a given index
  *
  * @param index the index of the child to return
  * @return the child at the given index
  */
  public tom.library.sl.Visitable getChildAt(int index) {
    // There are no children, so every index throws.
    switch (index) {

      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
  * Copy the argument v in the index^th agument of the list
  *
  * @param index Index of the setted argument
  * @param v     Visitable argument to set 
  * @return      Resulting term of that substitution
  */

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {

      default: throw new IndexOutOfBoundsException();
    }
  }

  /* substitute the childs by the ones given in parameter */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Accepts only an empty array, which yields the single instance.
    if(childs.length == 0 ) {
      return make( );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
  * Returns the array of children
  *
  * @return the array of children of the term
  */
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    return children;
  }

  /**
  * Compute a hashcode for this term.
  * @return a hash value for this term
  */
  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x1816ac00;
    // The arity is 0 and no fields are mixed in, so the hash is a per-class constant that changes
    // only with b.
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
