/*
 * Represents the zero-child symbol as a single shared instance. Its hash is computed once in a
 * static initializer, and the instance is built once through the factory. make, fromTerm and
 * setChildren all return that instance.
 */
package tom.engine.adt.tomsignature.types.tomsymbol;

import shared.SharedObject;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.TomSymbol;
import tom.library.sl.Visitable;

public final class emptySymbol extends TomSymbol implements Visitable  {
  private static String symbolName = "emptySymbol";
  private emptySymbol() {}
  /**
   * Declared before proto so the static hash is already computed when proto is built, since static
   * initializers run in textual order.
   */
  private static int hashCode = hashFunction();
  private static emptySymbol proto = (emptySymbol) emptySymbol.factory.build(new emptySymbol());

  /**
   * Every call returns the same instance.
   */
  public static  emptySymbol make() {
    return proto;

  }

  public String symbolName() {
    return "emptySymbol";
  }

  private static int getArity() {
    return 0;
  }

  /**
   * Returns itself because the node has no fields to copy.
   */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("emptySymbol(");
    buffer.append(")");
  }
  public int compareToLPO(java.lang.Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType)o;
    if(ao == this) { return 0; }
    { int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) { return symbCmp; }
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(java.lang.Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType)o;
    if(ao == this) { return 0; }
    // Every instance reads the same static hash, so only comparisons against other kinds can
    // differ here; equal name on another object throws.
    if( this.hashCode != ao.hashCode() ) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    { int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) { return symbCmp; }
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(shared.SharedObject obj) {
    // Any emptySymbol is equivalent, because there are no children to compare.
    return (obj instanceof emptySymbol);
  }

  public boolean isemptySymbol() {
    return true;
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null) { return res; }
    // Emits emptySymbol() with an unquoted arity-0 function symbol, unless the superclass supplies
    // a term.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
		    new aterm.ATerm[] {});
  }
  public static TomSymbol fromTerm(aterm.ATerm trm,tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  make() ;
      }
    }
    return null;
  }
  public int getChildCount() {
    return 0;
  }
  /**
   * With no children, every index throws IndexOutOfBoundsException.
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
    // Only an empty array is accepted.
    if(childs.length == 0)  {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[0];
    return array;
  }

  /**
   * Runs the same mix as the other nodes but with no child hashes, so it depends only on the seeds
   * and the arity 0.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1736636672;
    c = getArity();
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
