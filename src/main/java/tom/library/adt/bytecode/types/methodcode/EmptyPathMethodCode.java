/*
 * Provides the zero-arity EmptyPathMethodCode constructor as a single shared instance, a subclass
 * of PathMethodCode like ConsPathMethodCode. Its constant hash is computed in a static initializer
 * before the one prototype is registered with the factory, and make, fromTerm and setChildren hand
 * back that stored instance. It has no fields, so it has arity 0, an empty child array, and every
 * child index is rejected.
 */
package tom.library.adt.bytecode.types.methodcode;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyPathMethodCode extends PathMethodCode implements Visitable  {
 private EmptyPathMethodCode() {}
 /**
  * Must stay above proto: static initializers run top to bottom, and factory.build reads hashCode
  * while registering the instance.
  */
 private static int hashCode = hashFunction();
 private static EmptyPathMethodCode proto = (EmptyPathMethodCode) factory.build(new EmptyPathMethodCode());
 public static EmptyPathMethodCode make() {
return proto; }
public String symbolName() {
return "EmptyPathMethodCode";
}

private static String symbolName = "EmptyPathMethodCode";
private static int getArity() {
return 0;
}

public SharedObject duplicate() {
// Only one instance exists, so duplicating returns the receiver instead of a copy.
return this;
}

public int compareToLPO(Object o) {
BytecodeAbstractType ao = (BytecodeAbstractType) o;
if(ao == this) { return 0; }
// Ordering against another constructor depends only on symbol name, as there are no fields.
int symbCmp = symbolName().compareTo(ao.symbolName());
if(symbCmp != 0) { return symbCmp; }
	throw new RuntimeException("Unable to compare");
}
public int compareTo(Object o) {
BytecodeAbstractType ao = (BytecodeAbstractType) o;
if(ao == this) { return 0; }
if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode() ? -1 : 1); }
int symbCmp = symbolName().compareTo(ao.symbolName());
if(symbCmp != 0) { return symbCmp; }
	throw new RuntimeException("Unable to compare");
}
    public final int hashCode() {
	return hashCode;
}
    public final boolean equivalent(SharedObject obj) {
// Any EmptyPathMethodCode matches any other, since the class carries no data.
if (obj instanceof EmptyPathMethodCode) {
	return true;
} else { return false; }
}
public boolean isEmptyPathMethodCode() {
    return true;
  }

  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  /**
   * Yields the shared instance for an unquoted application named EmptyPathMethodCode, otherwise
   * null.
   */
  public static tom.library.adt.bytecode.types.MethodCode fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  make() ;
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
    // Rebuilding with no children returns the shared instance; a non-empty array raises
    // IndexOutOfBoundsException.
    if (childs.length == 0) { 
       return make() ;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
     return children;
  }

  /**
   * Runs the same mixing rounds as the other constructors over a constant seed for this
   * constructor and arity 0, so the result never varies.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x594eee00;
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
