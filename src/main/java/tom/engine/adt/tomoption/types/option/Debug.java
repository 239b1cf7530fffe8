package tom.engine.adt.tomoption.types.option;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.TomOptionAbstractType;
import tom.engine.adt.tomoption.types.Option;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Unary option holding one TomName. Terms are obtained through the sharing factory in make, never
 * by calling the constructor directly.
 */
public final class Debug extends Option implements Visitable
{
  private static String symbolName = "Debug";

  /**
   * Set by init or initHashCode only; nothing recomputes it later.
   */
  private int hashCode;  private Debug() {}
  /**
   * Mutable key object for make. Its fields are overwritten on every call, so callers get the
   * factory's result, not this object.
   */
  private static Debug proto = new Debug();
  
  private tom.engine.adt.tomname.types.TomName _AstName;
  /**
   * The hash is computed before build because the factory looks terms up by hashCode() and
   * equivalent(). An existing equivalent term is returned if there is one.
   */
  public static Debug make(tom.engine.adt.tomname.types.TomName _AstName) {
    proto.initHashCode( _AstName);
    return (Debug) factory.build(proto);
  }

  /**
   * Copies a hash that is already known instead of rehashing. duplicate uses it because the child
   * is the same, so the hash is still correct.
   */
  private void init(tom.engine.adt.tomname.types.TomName _AstName, int hashCode) {
    this._AstName = _AstName;
    this.hashCode = hashCode;
  }
  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName) {
    this._AstName = _AstName;
    this.hashCode = hashFunction();
  }
  /**
   * Returns the symbol name
   *
   * @return the symbol name
   */
  @Override
  public String symbolName() {
    return "Debug";
  }

  /**
   * Returns the arity of the symbol
   *
   * @return the arity of the symbol
   */
  private int getArity() { return 1; }

  /**
   * A fresh copy, so the result is independent of proto, which make keeps overwriting.
   */
  public SharedObject duplicate() {
    Debug clone = new Debug();
    clone.init(_AstName,hashCode);
    return clone;
  }

  /**
   * Returns the string representation.
   *
   * @param buffer the buffer containing information.
   */
  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Debug(");
    _AstName.toStringBuilder(buffer);
    buffer.append(")");
  }

  // ------------------------------------------------------------
  /**
   * Compares two terms following the lexicographic path ordering
   *
   * @param o Object to compare
   * @return 0 if the two objects are equal,
   * otherwise the comparison of the symbol names or subterms
   */
  @Override
  public int compareToLPO(Object o) {
    TomOptionAbstractType ao = (TomOptionAbstractType) o;
    if (ao == this) { 
      return 0; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;   
    }
    
    // The cast is reached only when the names are equal, so ao is a Debug here.
    Debug tco = (Debug) ao;  
    int _AstNameCmp = _AstName.compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) {
      return _AstNameCmp;
    }
    // Reached only if the children compare equal although the two objects differ.
    throw new RuntimeException("Unable to compare");  
  }

  // ------------------------------------------------------------
  /**
   * Compares two terms by hashcode first, then by symbol name and subterms
   *
   * @param   o Object to compare
   * @return 0 if the two objects are equal,
   * otherwise the comparison of hashcodes, symbol names or subterms
   */
  @Override
  public int compareTo(Object o) {
    TomOptionAbstractType ao = (TomOptionAbstractType) o;
    if (ao == this) { 
      return 0; 
    }
    // Different children can share a hash, so equal hashes fall through to the name and the child.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;   
    }
    
    Debug tco = (Debug) ao;  
    int _AstNameCmp = _AstName.compareTo(tco._AstName);
    if (_AstNameCmp != 0) {
      return _AstNameCmp;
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
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Debug) {
      Debug peer = (Debug) obj;
      // The child is compared by identity. Two Debug terms are equivalent only when they hold the
      // very same TomName object.
      return _AstName == peer._AstName;
    } else {
      return false;
    }
  }

  @Override
  public boolean isDebug() { return true; }

  /*
   * get/set methods for each slot
   */
  @Override
  public tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }
  
  @Override
  public Option setAstName(tom.engine.adt.tomname.types.TomName set_arg) {
    // Builds and returns a new term; this one is left unchanged.
    return make(set_arg);
  }

  /*
   * ATerm conversion
   */

  /**
   * Converts the term to an ATerm.
   * @return an ATerm representing the term
   */
  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getAstName().toATerm() } );
  }
  /**
   * Translates a term represented by an ATerm into a Java term
   *
   * @param trm the ATerm to translate
   * @param atConv a converter applied to the ATerm before translation
   * @return a Java Debug
   */
  public static Option fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (Debug.symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // Argument 0 is decoded with the same converter. The arity of the Appl is not checked.
        return Debug.make((tom.engine.adt.tomname.types.TomName) tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0),atConv));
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
    return 1;
  }

  /**
   * Returns the kid at the specified index
   * @param index the index of the kid to return
   * @return the kid at the index specified
   */
  public Visitable getChildAt(int index)
  {
    switch (index) {
      case 0: return _AstName;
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
      // A v that is not a TomName fails the cast with ClassCastException. setChildren instead
      // throws IndexOutOfBoundsException for the wrong type.
      case 0: return make((TomName) v);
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
    // A wrong length and a wrong child type both throw IndexOutOfBoundsException.
    if ( (childs.length==1) && (childs[0] instanceof TomName) ) {
      return make((TomName) childs[0]);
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
    return new Visitable[] { _AstName };
  }

  /**
   * Compute a hash function.
   * @return the hash function.
   */
  protected int hashFunction() {
    int a = 0x9e3779b9;
    int b = 0x3e34b600;
    int c =  getArity();

    // The child's hash is added before mixing, so two Debug terms with equal child hashes always
    // get equal hashes. Its b differs from DeclarationToOption's, so the same child hash gives a
    // different result there.
    a += _AstName.hashCode() ;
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
