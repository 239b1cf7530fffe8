package tom.platform.adt.platformoption.types.platformoptionlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constant list constructor with no children. The constructor is private and called only at class
 * initialization, so make always returns that single instance.
 */
public final class EmptyconcPlatformOption extends concPlatformOption implements Visitable
{
  /**
   * Used by fromTerm to match the ATerm name. It must stay equal to the literal returned by
   * symbolName().
   */
  private static String symbolName = "EmptyconcPlatformOption";

  private EmptyconcPlatformOption()
  {}
  /**
   * Declared before proto because Java runs static initializers in order. If the two were swapped,
   * hashCode() would still read 0 while the prototype is being built.
   */
  private static int hashCode = hashFunction();

  /**
   * make hands out whatever build returns here. No other instance is ever constructed.
   */
  private static EmptyconcPlatformOption proto = (EmptyconcPlatformOption) tom.platform.adt.platformoption.PlatformOptionAbstractType.factory.build(new EmptyconcPlatformOption());

  public static EmptyconcPlatformOption make() {
    return proto;
  }

        /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "EmptyconcPlatformOption";
  }

  private static int getArity() {
    return 0;
  }


  /**
   * There are no fields to copy, so the single instance serves as its own copy.
   */
  @SuppressWarnings("all")
  public SharedObject duplicate() {
    return this;
  }


  /**
   * Compares the current object to the specified term following the LPO.
   * 
   * @param o is the object which to compare
   * @return a negative integer, zero, or a positive integer if the current
   *         object is less than, equal to, or greater than the specified object.
   */
  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // o must be a PlatformOptionAbstractType, or a ClassCastException is thrown. A null o fails on
    // the symbolName call.
    tom.platform.adt.platformoption.PlatformOptionAbstractType ao = (tom.platform.adt.platformoption.PlatformOptionAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;} 
    // Reached only when o is a different object with the same symbol name.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Compares the current object to the specified term.
   * 
   * @param o the object to compare to
   * @return a negative integer, zero, or a positive integer if the current
   *         object is less than, equal to, or greater than the specified object.
   */
  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.platform.adt.platformoption.PlatformOptionAbstractType ao = (tom.platform.adt.platformoption.PlatformOptionAbstractType) o;
    if (ao == this) { return 0; }
    // Orders by cached hash first, so the result is not alphabetical. Symbol names only break hash
    // ties.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;} 
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Returns a hash value for this term.
   * 
   */
  @SuppressWarnings("all")
  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Returns true iff obj is equivalent to this term.
   * 
   * @param obj the object to compare to
   * @return true iff obj is equivalent to this term.
   */
  @SuppressWarnings("all")
  public final boolean equivalent(SharedObject obj) {
    // There are no fields, so any instance of this class is equivalent.
    if (obj instanceof EmptyconcPlatformOption) {
        return true;
}
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isEmptyconcPlatformOption() {return true;}


  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null result from the superclass takes precedence. Otherwise this builds an unquoted
    // application with no arguments, which fromTerm accepts.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.platform.adt.platformoption.types.PlatformOptionList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The term is normalised by atConv first. Only the name and the unquoted flag are tested, and
    // any other term gives null.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName())) {
        if(!appl.getAFun().isQuoted()) {
          return make();
        }
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 0;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // There are no children, so every index throws.
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index,  tom.library.sl.Visitable v) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns an array of the children of the term. This array is a "fresh" array.
   * Therefore it is safe to modify it (e.g. sorting)
   * 
   * @return an array of the children of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable[] getChildren() {
    return new tom.library.sl.Visitable[0];
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Only an empty array is accepted, and it yields the shared instance. A null array throws
    // NullPointerException.
    if (childs.length == 0) {
      return make();
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

    
/*
   * Hash function
   */
  protected static int hashFunction() {
    // The result depends only on the seed in b and the arity 0, so it is a constant computed once
    // per class load.
    int a, b, c;
    /*
     * Set up the internal state
     */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    // With c = 0, this seed is the only input that separates this hash from other constants.
    b =  0xeb8f5300;
    /* the previous hash value */
    c = getArity();

    /*---------------------------------------- handle most of the key */

    a -= b; a -= c; a ^= (c >> 13);
    // Java int arithmetic wraps modulo 2^32 and >> is a signed shift, so the result may be
    // negative.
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
