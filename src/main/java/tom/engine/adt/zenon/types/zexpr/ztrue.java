/*
 * Represents the nullary ZExpr constant as a single shared instance. The class initializer
 * computes its hash and builds one node through the shared-object factory, and make always returns
 * that node. With no children, comparison, equivalence and child access reduce to symbol checks or
 * fixed answers. Conversion maps the node to and from an unquoted ATerm application named ztrue
 * with no arguments.
 */
package tom.engine.adt.zenon.types.zexpr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZExpr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ztrue extends ZExpr implements Visitable {
  private static String symbolName = "ztrue";
  
  private ztrue() {}
  //no attributes
  private static int hashCode = hashFunction(); //precomputed hashcode
  /**
   * Built once; make returns this very object, so every ztrue obtained through make is identical
   * by reference.
   */
  private static ztrue proto = (ztrue) factory.build(new ztrue());

  public static ztrue make() {
    return proto;
  }


  public String symbolName() {
    return "ztrue";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    // The node has no fields, so it can serve as its own copy.
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ztrue(");
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this)
      return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    // Reached only when the other object is a distinct ztrue.
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this)
      return 0;
    // Every ztrue has the same static hash, so a tie falls through to the symbol test.
    if(this.hashCode != ao.hashCode())
      return (this.hashCode <  ao.hashCode()) ? -1 : 1;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    // Any ztrue is equivalent, since there are no children to compare.
    if(obj instanceof ztrue) {
      return true;
    }
    return false;
  }

  public boolean isztrue()  {
    return true;
  }


  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) { return res; }

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[]
      	{
    });
  }

  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    // After conversion, any unquoted application named ztrue yields the shared instance, whatever
    // its arguments; anything else gives null.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return ztrue.make();
      }
    }
    return null;
  }

  public int getChildCount() {  
    return 0;
  }

  public Visitable getChildAt(int index) {    
    switch(index) {
      // No index is valid, so every call throws.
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
    if( childs.length == 0) {
      return ztrue.make();
    }
    throw new IndexOutOfBoundsException();
  }
  
  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[0];
    return array;
  }

  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x9aead300;
    // Only the arity 0 and the two seed constants feed the mix, so the value is the same on every
    // run.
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
