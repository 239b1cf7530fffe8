package tom.engine.adt.tomoption.types.option;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomoption.TomOptionAbstractType;
import tom.engine.adt.tomoption.types.Option;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Nullary option symbol. The constructor is private and called once, in the proto initializer, and
 * make hands out only proto.
 */
public final class DefinedSymbol extends Option implements Visitable
{
  private static String symbolName = "DefinedSymbol";

  private DefinedSymbol() {}
  /**
   * Must stay above proto: static fields initialize in textual order, so the hash is set before
   * the factory sees the instance. If the order were reversed, hashCode() would still return 0
   * during build.
   */
  private static int hashCode = hashFunction();
  private static DefinedSymbol proto = (DefinedSymbol) DefinedSymbol.factory.build(new DefinedSymbol());
  
  /**
   * Every call returns the same instance.
   */
  public static DefinedSymbol make() {
    return proto;
  }

  /**
   * Returns the symbol name
   *
   * @return the symbol name
   */
  @Override
  public String symbolName() {
    return "DefinedSymbol";
  }

  /**
   * Returns the arity of the symbol
   *
   * @return the arity of the symbol
   */
  private static int getArity() { return 0; }

  /**
   * No fields to copy, so the instance can stand for its own duplicate.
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
    buffer.append("DefinedSymbol(");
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
    // The same name with a different object is impossible while proto is the only DefinedSymbol.
    // The throw below signals that a second one was created.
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
    // The hash decides first. The symbol name only separates different symbols whose hashes
    // collide.
    if (DefinedSymbol.hashCode != ao.hashCode()) {
      return (DefinedSymbol.hashCode < ao.hashCode())?-1:1;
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
    return DefinedSymbol.hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    // Any DefinedSymbol matches, since the symbol carries no fields.
    if (obj instanceof DefinedSymbol) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isDefinedSymbol() { return true; }

  /*
   * ATerm conversion
   */

  /**
   * Converts the term to an ATerm.
   * @return an ATerm representing the term
   */
  @Override
  public ATerm toATerm() {
    // A non-null result from the superclass replaces the default encoding.
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    // Unquoted arity-0 symbol with an empty argument array.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  } );
  }
  /**
   * Translates a term represented by an ATerm into a Java term
   *
   * @param trm the ATerm to translate
   * @param atConv a converter applied to the ATerm before translation
   * @return a Java DefinedSymbol
   */
  public static Option fromTerm(ATerm trm, ATermConverter atConv) {
    // The term is converted before matching, so the converter decides what the name test sees.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // The name and the quoted flag are checked, but the arity is not. Anything else, including a
      // non-Appl term, returns null.
      if (DefinedSymbol.symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return DefinedSymbol.make();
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
    // An empty array returns the shared instance; any child is rejected.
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
    // Only constants and arity 0 go in, so the value is fixed. The per-symbol b keeps it apart
    // from the other nullary options' hashes.
    int a = 0x9e3779b9;
    int b = 0x4f649300;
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
