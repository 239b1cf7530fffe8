/*
 * The empty Code list, held as one object built when the class loads and returned by every make
 * call. The hash is computed once into a static field by a static hashFunction, the stored
 * instance comes from factory.build, and duplicate returns this. ConsCodeList.make tests for this
 * node to stop flattening and to end the lists it builds. It has no children: getChildAt and
 * setChildAt throw for any index.
 */
package tom.gom.adt.code.types.code;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/*
 * Empty Code List
 */


public final class EmptyCodeList extends tom.gom.adt.code.types.code.CodeList implements Visitable  {
  
  
  private  EmptyCodeList() {}
  /**
   * Declared before proto so it already holds its value while proto is being built; with the order
   * swapped, a hashCode() call during that build would see 0.
   */
  private static  int hashCode = hashFunction();
  /**
   * Built once at class load; the private constructor is called nowhere else in this class.
   */
  private static  tom.gom.adt.code.types.code.EmptyCodeList proto = ((tom.gom.adt.code.types.code.EmptyCodeList) factory.build(new tom.gom.adt.code.types.code.EmptyCodeList()));
  private static  String symbolName = "EmptyCodeList";
  			 
  public static  tom.gom.adt.code.types.code.EmptyCodeList  make() {
    return proto;
  }

  
  

  public String symbolName() {
    return "EmptyCodeList";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return  this ;
  }
  public int compareToLPO(Object o) {
    tom.gom.adt.code.CodeAbstractType ao = (tom.gom.adt.code.CodeAbstractType)o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp !=0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Two EmptyCodeList objects share the static hash and symbol name, so between them only the
   * identity check yields 0; against other nodes the hash order decides.
   */
  public int compareTo(Object o) {
    tom.gom.adt.code.CodeAbstractType ao = (tom.gom.adt.code.CodeAbstractType)o;
    if(ao == this) { return 0; }
    if(this.hashCode != ao.hashCode()) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp !=0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() { return hashCode; }
  /**
   * Any EmptyCodeList matches, since there are no fields to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyCodeList) {
      return true;
    }
    return false;
  }

  public boolean isEmptyCodeList() {return true; }

  
  /**
   * With no children, the fallback is an unquoted application with this symbol name, arity 0 and
   * an empty argument array.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { });
  }

  public static tom.gom.adt.code.types.Code  fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !((ATermAppl) trm).getAFun().isQuoted()) {
        return make();
      }
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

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

  /**
   * Any non-empty array throws IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 0) {
      return make();
    } else {throw new IndexOutOfBoundsException(); }
  }

  public Visitable[] getChildren() {
    Visitable[] params=new Visitable[] {};
    return params;
  }
  /**
   * Static because it runs during class initialization, before any instance exists. With arity 0
   * and no children, only the constants feed the mix, so the value is the same on every run.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x42666600;
    c = getArity();
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<< 8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>> 5);
    a -= b; a -= c; a ^= (c>> 3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }
}
