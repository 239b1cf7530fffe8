package tom.engine.adt.tomoption.types.option;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomoption.TomOptionAbstractType;
import tom.engine.adt.tomoption.types.Option;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Nullary option symbol. The private constructor is called only in the proto initializer, and make
 * always returns proto, so there is only ever one Constant object.
 */
public final class Constant extends Option implements Visitable
{
  private static String symbolName = "Constant";

  private Constant() {}
  /**
   * Declared before proto because static fields initialize in textual order. The factory therefore
   * receives an instance whose hashCode() already returns the mixed value. If the two lines were
   * swapped, it would still return 0 at that point.
   */
  private static int hashCode = hashFunction();
  private static Constant proto = (Constant) Constant.factory.build(new Constant());
  
  /**
   * Always the same shared instance; nothing is allocated.
   */
  public static Constant make() {
    return proto;
  }

  /**
   * Returns the symbol name
   *
   * @return the symbol name
   */
  @Override
  public String symbolName() {
    return "Constant";
  }

  /**
   * Returns the arity of the symbol
   *
   * @return the arity of the symbol
   */
  private static int getArity() { return 0; }

  /**
   * There is no state to copy, so returning the instance itself is enough.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Returns the string representation.
   *
   * @param buffer the buffer containing information.
   */
  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Constant(");
    buffer.append(")");
  }

  // ------------------------------------------------------------
  /**
   * Compares two terms following the lexicographic path ordering
   *
   * @param o Object to compare
   * @return 0 if the two objects are equal,
   * otherwise the comparison of the symbol names
   */
  @Override
  public int compareToLPO(Object o) {
    TomOptionAbstractType ao = (TomOptionAbstractType) o;
    if (ao == this) { 
      return 0; 
    }
    // Two different objects with the same symbol name cannot occur while only the shared instance
    // exists. Reaching the throw means a second Constant was created.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;   
    }
    throw new RuntimeException("Unable to compare");  
  }

  // ------------------------------------------------------------
  /**
   * Compares two terms by hashcode first, then by symbol name
   *
   * @param   o Object to compare
   * @return 0 if the two objects are equal,
   * otherwise the comparison of hashcodes or symbol names
   */
  @Override
  public int compareTo(Object o) {
    TomOptionAbstractType ao = (TomOptionAbstractType) o;
    if (ao == this) { 
      return 0; 
    }
    // Hashes are compared first. Symbol names only order different symbols whose hashes happen to
    // collide.
    if (Constant.hashCode != ao.hashCode()) {
      return (Constant.hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;   
    }
    throw new RuntimeException("Unable to compare");      
  }

  /**
   * Returns the hashcode
   *
   * @return the hashcode
   */
  @Override
  public final int hashCode() {
    return Constant.hashCode;
  }
  
  /**
   * Every Constant is equivalent to every other, since the symbol has no fields.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Constant) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isConstant() { return true; }

  /*
   * ATerm conversion
   */

  /**
   * Converts the term to an ATerm.
   * @return an ATerm representing the term
   */
  @Override
  public ATerm toATerm() {
    // A non-null result from the superclass wins over the default encoding below.
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    // Unquoted function symbol of arity 0 with no arguments, printed as Constant().
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  });
  }
  /**
   * Translates a term represented by an ATerm into a Java term
   *
   * @param trm the ATerm to translate
   * @param atConv a converter applied to the ATerm before translation
   * @return a Java Constant
   */
  public static Option fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before the name test, so it can rewrite the term first.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name and the unquoted flag are checked, not the arity. Any non-matching term,
      // including a non-Appl, gives null rather than an exception.
      if (Constant.symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return Constant.make();
      }
    }
    return null;
  }
    /**
   * Returns the number of subterms
   * @return the number of subterms
   */
  public int getChildCount()
  {
    return 0;
  }

  /**
   * Returns the kid at the specified index
   * @param index the index of the kid to return
   * @return the kid at the index specified
   */
  public Visitable getChildAt(int index)
  {
    // There are no subterms, so every index throws.
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a term with the kid at the specified index replaced
   * @param index the index of the kid to replace
   * @param v the new kid
   * @return the new term
   */
  public Visitable setChildAt(int index, Visitable v)
  {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a term built from the given kids
   * @param childs the new kids
   * @return the new term
   */
  public Visitable setChildren (Visitable[] childs)
  {
    // Only an empty array is accepted, and it yields the shared instance.
    if (childs.length==0) {
      return make();
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns a list of all the kids
   * @return a list of all the kids
   */
  public Visitable[] getChildren ()
  {
    return new Visitable[] { };
  }

  /**
   * Compute a hash function.
   * @return the hash function.
   */
  protected static int hashFunction() {
    // Only constants and the arity 0 are mixed, so the result is the same on every run. The
    // per-symbol value of b is what keeps this hash apart from the other nullary options.
    int a = 0x9e3779b9;
    int b = 0xd0011300;
    int c =  getArity();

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
