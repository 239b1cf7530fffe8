/*
 * Represents a constant Status value with no fields, kept as a single shared instance. That
 * instance is built once through the inherited factory when the class loads, and make, fromTerm
 * and setChildren all hand back that same object. Comparison, hashing and ATerm conversion work
 * only from the symbol name and a hash fixed at class load. The Visitable methods expose zero
 * children.
 */
package tom.gom.adt.symboltable.types.status;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.symboltable.SymbolTableAbstractType;
import tom.gom.adt.symboltable.types.Status;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class SRefreshPoint extends Status implements Visitable  {

  @SuppressWarnings("hiding") private static String symbolName = "SRefreshPoint";
  private SRefreshPoint() {}
  
  /**
   * Declared before proto so that, by Java's textual static initialization order, the hash already
   * holds its computed value when proto's instance is passed to factory.build.
   */
  private static int hashCode = hashFunction();
  private static SRefreshPoint proto = (SRefreshPoint) SRefreshPoint.factory.build(new SRefreshPoint());;
  public static  SRefreshPoint make() {
    return proto;
  }

  public String symbolName() {
    return "SRefreshPoint";
  }

  private static int getArity() {
    return 0;
  }
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("SRefreshPoint(");
    buffer.append(")");
  }

  /**
   * Only the same instance compares as 0; another object with the same symbol name has nothing
   * left to order by, so the method throws, while other kinds of term are ordered by name.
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
    // Hash order comes first; symbol names are consulted only when the two hashes are equal.
    if(this.hashCode != ao.hashCode()) {return (this.hashCode < ao.hashCode())?-1:1;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {return symbCmp;} 
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * With no fields to tell instances apart, any SRefreshPoint counts as equivalent to this one.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof SRefreshPoint) {
      return true;
    } 
    return false;
  }
  public boolean isSRefreshPoint() {
    return true;
  }

  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    // Fallback when super.toATerm yields null: an unquoted function symbol named SRefreshPoint
    // with arity 0 and no arguments.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  /**
   * The term is first passed through atConv; null comes back when it is not an application, has
   * another name, or uses a quoted symbol.
   */
  public static Status fromTerm(ATerm trm, ATermConverter atConv) {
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
    switch(index) {
      // No index is valid for a childless term, so every call throws.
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
    // Only an empty array is accepted, giving the shared instance; any other length throws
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
   * Mixes the per-class constant in b with c, which starts at the arity 0, through fixed subtract,
   * xor and shift rounds; since no instance data enters, the value is computed once per class.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 0xe710e300; // the operator index value; must be different in each class implementing Term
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
