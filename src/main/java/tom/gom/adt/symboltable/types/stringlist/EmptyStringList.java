/*
 * Represents the empty StringList as one shared instance with no fields, built through the
 * inherited factory at class load. make, fromTerm and setChildren all hand back that instance.
 * Comparison uses identity, the class-level hash and the symbol name, and the Visitable methods
 * report no children.
 */
package tom.gom.adt.symboltable.types.stringlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.symboltable.SymbolTableAbstractType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyStringList extends StringList implements Visitable  {

  @SuppressWarnings("hiding") private static String symbolName = "EmptyStringList";
  private EmptyStringList() {}
  
  /**
   * Set before proto in textual order, so the hash holds its computed value when proto's instance
   * is built.
   */
  private static int hashCode = hashFunction();
  private static EmptyStringList proto = (EmptyStringList) EmptyStringList.factory.build(new EmptyStringList());;
  public static  EmptyStringList make() {
    return proto;
  }

  public String symbolName() {
    return "EmptyStringList";
  }

  private static int getArity() {
    return 0;
  }
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Only the same instance compares as 0; another object with the same name throws, and other
   * StringList kinds are ordered by name.
   */
  public int compareToLPO(Object o) {
    SymbolTableAbstractType ao = (SymbolTableAbstractType) o;
    if(ao == this) { return 0;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {return symbCmp;}
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    SymbolTableAbstractType ao = (SymbolTableAbstractType) o;
    if(ao == this) { return 0;}
    // Reads hashCode() of the other term, which for ConsStringList is its stored per-node hash.
    if(this.hashCode != ao.hashCode()) {return (this.hashCode < ao.hashCode())?-1:1;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {return symbCmp;} 
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Any EmptyStringList is equivalent, having no fields to tell instances apart.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyStringList) {
      return true;
    } 
    return false;
  }
  public boolean isEmptyStringList() {
    return true;
  }

  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    // Fallback when super.toATerm returns null: an unquoted symbol EmptyStringList with arity 0
    // and no arguments.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  /**
   * Returns null, not an exception, when the converted term is not an unquoted EmptyStringList
   * application.
   */
  public static tom.gom.adt.symboltable.types.StringList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make();
      }
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  /** 
   * Get the ith child
   */
  public Visitable getChildAt(int index) {
    // No index is valid for this leaf, so every call throws.
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /** 
   * Set the ith child
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /** 
   * Set the children fixed arity operator
   */
  public Visitable setChildren(Visitable[] childs) {
    // An empty array yields the shared instance; any other length throws
    // IndexOutOfBoundsException.
    if (childs.length == 0) {
      return make();
    } else {throw new IndexOutOfBoundsException();}
  }


  /** 
   * Get the children fixed arity operator
   */
  public Visitable[] getChildren() {
    return new Visitable[0];
  }

  /**
   * Depends only on the class constant in b and arity 0, so the value is fixed per class and is
   * computed once into the static field.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 0xe1dc5100; // the operator index value; must be different in each class implementing Term
    c =  getArity();        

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
