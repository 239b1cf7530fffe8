/*
 * Models the childless ZExpr constant zfalse as one shared node, built through the factory during
 * static initialisation and returned by every make call. Its hash is computed once from the arity
 * and a per-symbol seed. duplicate and equivalent fit that single instance, and the ATerm and
 * visitor methods all work with an empty argument list.
 */
package tom.engine.adt.zenon.types.zexpr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZExpr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class zfalse extends ZExpr implements Visitable {

  private static String symbolName = "zfalse";

  private zfalse() {}

  
 /**
  * Must stay above proto. Static fields initialise in text order, so the hash is already set when
  * the factory builds proto; placed later, it would still be 0 at that moment.
  */
 private static int hashCode =  hashFunction(); 

/**
 * Built once when the class loads; make returns this same object on every call.
 */
private static zfalse proto = (zfalse) zfalse.factory.build(new zfalse());
public static zfalse make( ) {
return proto;
}
  

  public  String symbolName() {
    return "zfalse";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    // There are no fields to copy, so the single instance serves as its own copy.
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zfalse(");
    buffer.append(")");
  }

  /** Compares symbol names */
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this) { 
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp; 
    }
    throw new RuntimeException("Unable to compare"); 
  }

  /** Comparaison function */
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // The stored hash never changes, so any other node whose hash differs is ordered by that
    // difference alone.
    if(this.hashCode!=ao.hashCode()){
      return (this.hashCode<ao.hashCode()) ? -1 : 1;
    }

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
    // Any zfalse counts as equivalent, since the node has no children to compare.
    if (obj instanceof zfalse) {
      return true;
    }
    return false;
  }

  public boolean iszfalse() {
    return true;
  }

  /**
   * Converts the current zfalse to an ATerm
   * @return this converted to an ATerm
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res!=null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new ATerm[] { });
  }

  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name and quoting are tested; any arguments of the application are ignored, and a
      // match returns the shared instance.
      if(symbolName.equals(appl.getName())
    	  && !appl.getAFun().isQuoted()) {

        return make();
      }
    }

    return null;
  }

  public int getChildCount() {
    return 0;
  }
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
    // Only an empty array is accepted, and it yields the shared instance.
    if(childs.length == 0) {
      return  make();
}
    throw new IndexOutOfBoundsException();
}

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
}
      protected static int hashFunction()
    {
        int a, b, c;
         a = 0x9e3779b9;
        b = 0x77253f00 ;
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
