/*
 * Empty concTomVisit list node with no children, kept as a single instance. The class builds it
 * through the shared factory when it loads, and make always returns that instance. Comparison,
 * ATerm conversion and child access take the same shape as in the cons cell, with zero arguments.
 */
package tom.engine.adt.tomsignature.types.tomvisitlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.TomVisitList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyconcTomVisit extends concTomVisit implements Visitable {
  
  private static String symbolName = "EmptyconcTomVisit";
  

  private EmptyconcTomVisit() {}

  /**
   * Declared before proto because static fields initialize in textual order. The hash therefore
   * already holds its mixed value, not the default 0, when factory.build receives the new
   * instance.
   */
  private static int hashCode = hashFunction();
  /**
   * Built once during class initialization; make, fromTerm and setChildren all return it.
   */
  private static EmptyconcTomVisit proto = (EmptyconcTomVisit) EmptyconcTomVisit.factory.build(new EmptyconcTomVisit());

  public static EmptyconcTomVisit make() {
    return proto;
  }
  public String symbolName() {
    return "EmptyconcTomVisit";
  }

  private static int getArity() {
    return 0;
  }

  /**
   * With no fields to copy, the single instance serves as its own duplicate.
   */
  public  SharedObject duplicate() {
    return this;
  }

  public int compareToLPO(Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      // Reached only for a different instance with the same name, since ao == this returns 0
      // first.
      throw new RuntimeException("Unable to compare");
    }
  }

  public  int compareTo(Object o){
    TomSignatureAbstractType ao = (TomSignatureAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // Every instance reads the same static hash, so only nodes whose hash equals it reach the name
    // check.
    if (this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      throw new RuntimeException("Unable to compare");
    }
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Any EmptyconcTomVisit counts as equivalent, since the node carries no data.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyconcTomVisit) {
      return true;
    }
    return false;    
  }

  public boolean isEmptyconcTomVisit() {
    return true;
  }

  public  ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[] {  });
  }

  /**
  * Constructor that builds a term from the ATerm
   * @param trm the ATerm used to build the toplevel symbol
   * @param atConv the ATermConverter used to convert the ATerm
  */
  public static TomVisitList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if ((trm instanceof ATermAppl) && symbolName.equals(((ATermAppl) trm).getName()) && !((ATermAppl) trm).getAFun().isQuoted()) {
      return make();
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  public  Visitable getChildAt(int index) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty array is accepted; it yields the single instance, and any other length throws.
   */
  public  Visitable setChildren( Visitable[] childs) {
    if     (childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
      return children;
  }

  /**
   * Static so that it can run during class initialization. With arity 0 and no children, its input
   * is fixed, so it yields the same constant on every run.
   */
  protected static int hashFunction() {
    int a, b, c;
    {
       a = 0x9e3779b9;
       b = 1569204736;
       c = getArity();
      {a -= b; a -= c; a ^= (c>>13); 
       b -= c; b -= a; b ^= (a<<8);
       c -= a; c -= b; c ^= (b>>13);
       a -= b; a -= c; a ^= (c>>12);
       b -= c; b -= a; b ^= (a<<16);
       c -= a; c -= b; c ^= (b>>5);
       a -= b; a -= c; a ^= (c>>3);
       b -= c; b -= a; b ^= (a<<10);
       c -= a; c -= b; c ^= (b>>15);}
      
      return c;
    }
  }

}
