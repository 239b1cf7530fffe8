package tom.engine.adt.il.types.derivtree;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.DerivTree;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * The <code>endderiv</code> implements the endderiv operator of the abstract data type <code>DerivTree</code>.
 *
 */
public final  class endderiv extends DerivTree implements Visitable {
  private static String symbolName = "endderiv";
    /**
     * The hash is static because there is only one endderiv value.
     */
    private endderiv()   {}private static int hashCode;
    private static endderiv proto;
    static {
       // The hash is computed before proto is built, so the object passed to factory.build already
       // reports its final hash. In the other order, hashCode() would still return 0 at that
       // point.
       hashCode = hashFunction();
       proto =(endderiv) factory.build(new endderiv());
    }
    
   /**
    * Constructor that builds a term rooted by endderiv
    */

    public static endderiv make() {

      // Every call returns the same shared instance.
      return proto;

    }


    public String symbolName() {
        return "endderiv";
    }

    private static int getArity() {
      return 0;
    }

    /**
     * There are no fields, so the term is its own copy.
     */
    public SharedObject duplicate() {
      return (SharedObject) this;
    }
  
  
    public void toStringBuilder(StringBuilder buffer) {
      buffer.append("endderiv(");
      buffer.append(")");
    }

    /**
     * Two distinct endderiv objects reach the throw, since there are no children to tell them
     * apart.
     */
    public int compareToLPO(Object o) {
      IlAbstractType ao = (IlAbstractType)o;
      if (ao == (IlAbstractType)this) {
        return 0;
      }
      // compare the symbols
      int symbCmp;
      if ((symbCmp = symbolName().compareTo(ao.symbolName())) != 0) {
        return symbCmp;
      }
      // the symbols are equal and there are no arguments
      throw new RuntimeException("Unable to compare");
    }    
    
    /**
     * Two distinct endderiv objects share the same static hash and symbol, so they always end in
     * the throw.
     */
    public int compareTo(Object o) {
      IlAbstractType ao = (IlAbstractType)o;
      if (ao == (IlAbstractType)this) {
        return 0;
      }
      // the hashCode is very fast; but only an indication
      if (hashCode != ao.hashCode()) {
        return hashCode < ao.hashCode() ? -1 : 1;
      }
      // the hashCodes are equal; compare the symbols
      int symbCmp;
      if ((symbCmp = symbolName().compareTo(ao.symbolName())) != 0) {
        return symbCmp;
      }
      // the symbols are equal and there are no arguments
      throw new RuntimeException("Unable to compare");
    }
  
    public final int hashCode() {
      return hashCode;
    }
  
    /**
     * Any endderiv is equivalent to any other, as there is no state to compare.
     */
    public final boolean equivalent(SharedObject obj) {
      if (obj instanceof endderiv) {
        return true;
      } else {
        return false;
      }
    }

    public boolean isendderiv() {
      return true;
    }

  /**
    * Returns an ATerm corresponding to this term
    * @return an ATerm representation of the term
    */

  public ATerm toATerm() {

    // check for a cached ATerm
    ATerm res = super.toATerm();
    if (res != null) {
      // if found return the cached ATerm
      return res;
    } else {
      // if not found build a new ATermAppl
      res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
          new ATerm[] {  });
      return res;
    }
  }

  /**
    * Returns an endderiv from a ATerm.
    * If the conversion is not possible, 'null' is returned.
    *
    *              - if 'trm' is a ATermAppl with an unquoted AFun named 'endderiv'
    *          then : return a 'endderiv' instance 
    *              - else : return 'null'
    */
  public static DerivTree fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if ((symbolName.equals(appl.getName()))
          && appl.getAFun().isQuoted() == false) {
        return make();
      }
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  /**
   * There are no children, so every index is out of bounds.
   */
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

  public Visitable setChildren(Visitable[] childs) {
    // Only an empty array is accepted; anything else throws.
    if (childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // This is always a zero-length array.
    Visitable[] children = new Visitable[getArity()];
    return children;
  }

  /**
   * Static and with no children mixed in, so it yields the same constant on every run.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xd50f7100;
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
