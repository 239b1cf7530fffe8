/*
 * Stands for the NATIVE access term, which has no arguments and exists as a single shared object.
 * make returns it. fromTerm returns it only for an unquoted NATIVE application after conversion,
 * and setChildren returns it only for an empty array. The per-class hash, computed during static
 * initialisation, drives hashCode and the first step of compareTo.
 */
package tom.library.adt.bytecode.types.access;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Access;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class NATIVE extends Access implements Visitable
{
  private static String symbolName = "NATIVE";

  private NATIVE(
) {}
  /**
   * This is computed once by hashFunction during class initialisation. hashCode() returns it
   * unchanged for the one instance.
   */
  private static int hashCode = hashFunction();
  private static NATIVE proto = (NATIVE) NATIVE.factory.build(new NATIVE());
  public static NATIVE make() {
    return proto;
  }

  @Override
  public String symbolName() {
    return "NATIVE";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("NATIVE(");
    buffer.append(")");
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
    // A smaller hash sorts first, and equal hashes fall through to the names. Identical names on
    // distinct objects end in the exception.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() { return hashCode; }

  public final boolean equivalent(SharedObject obj) {
    // The class has no fields, so any NATIVE instance is equivalent to this one and any other type
    // is not.
    if(obj instanceof NATIVE
) { return true; }
    return false;
  }

  @Override
  public boolean isNATIVE() {
    return true;
  }

  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    // This runs only when the superclass toATerm returns null. It builds NATIVE with arity 0 (from
    // getArity), not quoted, and with an empty argument array.
    return atermFactory.makeAppl(
                 atermFactory.makeAFun(symbolName(), getArity(), false),
                 new ATerm[]{});
  }

  public static Access fromTerm(ATerm trm, ATermConverter atConv) {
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
    // Accepts only a zero-length array, matching getChildCount's 0. A single child or more throws
    // IndexOutOfBoundsException.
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
    a = 0x9e3779b9;
    // The per-class constant seeds b, so each sibling term has a different starting state for the
    // same mixing rounds.
    b = 0x92A52200;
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
