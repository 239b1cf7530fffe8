/*
 * Defines the childless EmptyPathAccess term as a single canonical instance, and that instance is
 * also an Access because fromTerm returns it as one. make, fromTerm on a matching ATerm and
 * setChildren with no children all hand back the same object. Any object of the class counts as
 * equivalent. The hash is a per-class constant, and the ATerm form is an unquoted application with
 * no arguments.
 */
package tom.library.adt.bytecode.types.access;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Access;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyPathAccess extends PathAccess implements Visitable
{
  private static String symbolName = "EmptyPathAccess";

  private EmptyPathAccess(
) {}
  private static int hashCode = hashFunction();
  /**
   * This is built after the static hash is set. The object returned by the factory, not the raw
   * new one, becomes the shared prototype.
   */
  private static EmptyPathAccess proto = (EmptyPathAccess) EmptyPathAccess.factory.build(new EmptyPathAccess());
  public static EmptyPathAccess make() {
    return proto;
  }

  @Override
  public String symbolName() {
    return "EmptyPathAccess";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  @Override
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() { return hashCode; }

  public final boolean equivalent(SharedObject obj) {
    // There are no fields to compare, so being an instance of the class is enough for equivalence.
    if(obj instanceof EmptyPathAccess
) { return true; }
    return false;
  }

  @Override
  public boolean isEmptyPathAccess() {
    return true;
  }

  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    return atermFactory.makeAppl(
                 atermFactory.makeAFun(symbolName(), getArity(), false),
                 new ATerm[]{});
  }

  public static Access fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before matching, so a term it rewrites to EmptyPathAccess() yields the
    // shared instance. A quoted name, a different name or a term that is not an application gives
    // null.
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make();
      }
    }
    return null;
  }

  public int getChildCount() { return 0; }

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
    // Only an empty array is accepted, and it returns the shared instance. Any child makes it
    // throw, and a null array fails with NullPointerException when length is read.
    if (childs.length == 0 ) return make()
;
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] array = { 
};
    return array;
  }

  static protected int hashFunction() {
    int a, b, c;
    // The >> shifts are arithmetic, so sign bits spread rightwards during mixing.
    a = 0x9e3779b9;
    b = 0x85e0fe00;
    c = getArity();
    a -= b; a-= c; a ^= (c >> 13);
    b -= c; b-= a; b ^= (a << 8);
    c -= a; c-= b; c ^= (b >> 13);
    a -= b; a-= c; a ^= (c >> 12);
    b -= c; b-= a; b ^= (a << 16);
    c -= a; c-= b; c ^= (b >> 5);
    a -= b; a-= c; a ^= (c >> 3);
    b -= c; b-= a; b ^= (a << 10);
    c -= a; c-= b; c ^= (b >> 15);
    return c;
  }
}
