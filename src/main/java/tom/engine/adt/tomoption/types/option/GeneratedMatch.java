package tom.engine.adt.tomoption.types.option;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomoption.TomOptionAbstractType;
import tom.engine.adt.tomoption.types.Option;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Nullary option symbol. The private constructor is used once, in the proto initializer, and make
 * returns only proto.
 */
public final class GeneratedMatch extends Option implements Visitable
{
  private static String symbolName = "GeneratedMatch";

  private GeneratedMatch() {}
  /**
   * Kept above proto because static fields initialize in textual order. The factory then sees the
   * final hash during build instead of 0.
   */
  private static int hashCode = hashFunction();
  private static GeneratedMatch proto = (GeneratedMatch) GeneratedMatch.factory.build(new GeneratedMatch());
  
  /**
   * Returns the single shared instance and allocates nothing.
   */
  public static GeneratedMatch make() {
    return proto;
  }

  /**
   * Returns the symbol name
   *
   * @return the symbol name
   */
  @Override
  public String symbolName() {
    return "GeneratedMatch";
  }

  /**
   * Returns the arity of the symbol
   *
   * @return the arity of the symbol
   */
  private static int getArity() { return 0; }

  /**
   * There is nothing to copy, so the instance is returned as its own duplicate.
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
    buffer.append("GeneratedMatch(");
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
    // The same name with a different object cannot happen while proto is the only GeneratedMatch.
    // Reaching the throw means another instance exists.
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
    // The hash is compared first, and names only break ties between colliding symbols.
    if (GeneratedMatch.hashCode != ao.hashCode()) {
      return (GeneratedMatch.hashCode < ao.hashCode())?-1:1;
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
    return GeneratedMatch.hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    // All GeneratedMatch objects are equivalent because the symbol has no fields.
    if (obj instanceof GeneratedMatch) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isGeneratedMatch() { return true; }

  /*
   * ATerm conversion
   */

  /**
   * Converts the term to an ATerm.
   * @return an ATerm representing the term
   */
  @Override
  public ATerm toATerm() {
    // The superclass result, when non-null, overrides the default encoding.
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    // Unquoted arity-0 function with no arguments.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  } );
  }
  /**
   * Translates a term represented by an ATerm into a Java term
   *
   * @param trm the ATerm to translate
   * @param atConv a converter applied to the ATerm before translation
   * @return a Java GeneratedMatch
   */
  public static Option fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter may rewrite the term before the name is tested.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name and the unquoted flag are checked, not the arity. Other input yields null
      // rather than an exception.
      if (GeneratedMatch.symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return GeneratedMatch.make();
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
    // No subterms exist, so any index throws.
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
    // Only the empty array is accepted, and it yields the shared instance.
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
    // The inputs are constants plus arity 0, so the hash is identical on every run. The per-symbol
    // b keeps it distinct from the other nullary options.
    int a = 0x9e3779b9;
    int b = 0x9c895c00;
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
