package tom.engine.adt.il.types.termlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.TermList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Empty list. make always returns the single built instance held in proto.
 */
public final class EmptyconcTerm extends concTerm implements Visitable  {
  private static String symbolName = "EmptyconcTerm";
  /**
   * Static because every instance shares the same value.
   */
  private static int hashCode;      // the hashcode !
  private EmptyconcTerm() {}
  // used by the factory
  private static EmptyconcTerm proto = new EmptyconcTerm();

  ////////////////////////////////////////
  // constructor
  ////////////////////////////////////////
  public static EmptyconcTerm make() {
    return proto;
  }
  
  
  ////////////////////////////////////////
  // initializer
  ////////////////////////////////////////
  static {
    // hashCode() reads this static field, so it is set before the instance is handed to the
    // factory.
    hashCode = hashFunction();
    // proto first holds an unbuilt instance from its field initializer and is replaced here by the
    // factory's result.
    proto=(EmptyconcTerm) factory.build(new EmptyconcTerm());
  }
  public String symbolName() {
    return "EmptyconcTerm";
  }

  /**
   * Static because the static hashFunction calls it.
   */
  private static int getArity() {
    return 0;
  }

  /**
   ** Duplicates this term.
   *
   * @return a clone of the SharedObject
   */
  public SharedObject duplicate() {
    // There are no fields, so the instance itself serves as its copy.
    return this;
  }

   /**
   * Compares two objects if they are two EmptyconcTerm
   * Makes a lexicographic comparison
   * arg0.compareTo(arg1) 
   * @param o the object to compare
   * @return a negative integer, zero, or a positive integer as this object 
   *	is less than, equal to, or greater than the specified object.
   */

  public int compareToLPO(Object o) {
    IlAbstractType ao = (IlAbstractType)o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }     

  /**
   * Compares two objects if they are two EmptyconcTerm
   * Compares the hash codes first, then the symbol names
   * arg0.compareTo(arg1) 
   * @param o the object to compare
   * @return a negative integer, zero, or a positive integer as this object 
   *	is less than, equal to, or greater than the specified object.
   */

  public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType)o;
    if(ao == this) { return 0; }

    if (this.hashCode() != ao.hashCode()) {
      return this.hashCode()<ao.hashCode() ? -1 : 1;
    } 

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    // Hash and name always match between two EmptyconcTerm objects, so this is reached only for
    // two distinct instances.
    throw new RuntimeException("Unable to compare");
  }     
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Returns <code>true</code> if the two objects are equivalents.
   * equivalence is "==".
   *
   * @param obj the (Atom) term compared with this object.
   * @return <code>true</code> if the two (Atom) terms are equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyconcTerm) {
      // Any instance counts as equivalent, since there is nothing to compare.
      return true;
    } else {
      return false;
    }
  }

  ////////////////////////////////////////
  // predicates
  ////////////////////////////////////////
 public boolean isEmptyconcTerm() {
    return true;
  }

  ////////////////////////////////////////
  // toTerm
  ////////////////////////////////////////
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
        return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] {  });

  }

  public static TermList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The arguments of appl are not inspected; any matching name yields the shared instance.
        return make(  );

      }
    }
    return null;
  }

  // getChildCount: return the number of children
  public int getChildCount() {
    return 0;
  }

  // getChildAt: return the ith child
  public Visitable getChildAt(int index) {
    // There are no children, so every index throws.
    switch(index) {
    }
    throw new IndexOutOfBoundsException();
  }

  // setChildAt: replace the ith child
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
    }
    throw new IndexOutOfBoundsException();
  }

  // setChildren: replace the children
  public Visitable setChildren(Visitable[] childs) {
    // Only an empty array is accepted; anything else throws.
    if(childs.length == 0 ) {
      return make(  );
    }
    throw new IndexOutOfBoundsException();
  }

  // getChildren: copy the children into args
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[0];
    return args;
  }

////////////////////////////////////////////////////////////////////////////////////
  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /*the golden ratio; an arbitrary value */
    // With no children, the result is a constant fixed by this seed and c = 0.
    b = 0xFC32A700; /* symbol */
    c = getArity(); /* and the length */

    /*-------------------------------------- mix ---- */
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    /*-------------------------------------- report the result ---- */
    return c;
  }

}
