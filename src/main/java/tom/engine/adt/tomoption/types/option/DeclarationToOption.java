package tom.engine.adt.tomoption.types.option;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomoption.TomOptionAbstractType;
import tom.engine.adt.tomoption.types.Option;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Unary option wrapping one Declaration. Instances are obtained through the sharing factory in
 * make; the constructor is private.
 */
public final class DeclarationToOption extends Option implements Visitable
{
  private static String symbolName = "DeclarationToOption";

  /**
   * Written only by init or initHashCode. The hash is never recomputed after construction.
   */
  private int hashCode;  private DeclarationToOption() {}
  /**
   * Scratch key object reused by every make call. Its fields change on each call, so callers
   * receive what the factory returns, not proto.
   */
  private static DeclarationToOption proto = new DeclarationToOption();
  
  private tom.engine.adt.tomdeclaration.types.Declaration _AstDeclaration;
  /**
   * initHashCode must run before build because the factory matches on hashCode() and equivalent().
   * An equivalent stored term is returned when one exists.
   */
  public static DeclarationToOption make(tom.engine.adt.tomdeclaration.types.Declaration _AstDeclaration) {
    proto.initHashCode( _AstDeclaration);
    return (DeclarationToOption) factory.build(proto);
  }

  /**
   * Takes the hash as given rather than recomputing it. duplicate can do this because the copy
   * holds the same child, so the hash is unchanged.
   */
  private void init(tom.engine.adt.tomdeclaration.types.Declaration _AstDeclaration, int hashCode) {
    this._AstDeclaration = _AstDeclaration;
    this.hashCode = hashCode;
  }
  private void initHashCode(tom.engine.adt.tomdeclaration.types.Declaration _AstDeclaration) {
    this._AstDeclaration = _AstDeclaration;
    this.hashCode = hashFunction();
  }
  /**
   * Returns the symbol name
   *
   * @return the symbol name
   */
  @Override
  public String symbolName() {
    return "DeclarationToOption";
  }

  /**
   * Returns the arity of the symbol
   *
   * @return the arity of the symbol
   */
  private int getArity() { return 1; }

  /**
   * A separate object, so the copy does not track later changes that make writes into proto.
   */
  public SharedObject duplicate() {
    DeclarationToOption clone = new DeclarationToOption();
    clone.init(_AstDeclaration,hashCode);
    return clone;
  }

  /**
   * Returns the string representation.
   *
   * @param buffer the buffer containing information.
   */
  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("DeclarationToOption(");
    _AstDeclaration.toStringBuilder(buffer);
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
    
    // The cast is reached only after the symbol names matched, so ao is a DeclarationToOption.
    DeclarationToOption tco = (DeclarationToOption) ao;  
    // The child is compared with compareToLPO as well, keeping the whole comparison in the same
    // ordering.
    int _AstDeclarationCmp = _AstDeclaration.compareToLPO(tco._AstDeclaration);
    if (_AstDeclarationCmp != 0) {
      return _AstDeclarationCmp;
    }
    // Reached only if the children compare equal while the objects are distinct.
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
    // Different declarations can collide on the hash, so ties fall through to the name and then
    // the child.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;   
    }
    
    DeclarationToOption tco = (DeclarationToOption) ao;  
    int _AstDeclarationCmp = _AstDeclaration.compareTo(tco._AstDeclaration);
    if (_AstDeclarationCmp != 0) {
      return _AstDeclarationCmp;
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
    if (obj instanceof DeclarationToOption) {
      DeclarationToOption peer = (DeclarationToOption) obj;
      // Identity on the child: two instances are equivalent only when they hold the very same
      // Declaration object.
      return _AstDeclaration == peer._AstDeclaration;
    } else {
      return false;
    }
  }

  @Override
  public boolean isDeclarationToOption() { return true; }

  /*
   * get/set methods for each slot
   */
  @Override
  public tom.engine.adt.tomdeclaration.types.Declaration getAstDeclaration() {
    return _AstDeclaration;
  }
  
  @Override
  public Option setAstDeclaration(tom.engine.adt.tomdeclaration.types.Declaration set_arg) {
    // Builds a new term through make; this instance keeps its old child.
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
    // Encoded as an unquoted arity-1 function whose single argument is the child's own ATerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getAstDeclaration().toATerm() } );
  }
  /**
   * Translates a term represented by an ATerm into a Java term
   *
   * @param trm the ATerm to translate
   * @param atConv a converter applied to the ATerm before translation
   * @return a Java DeclarationToOption
   */
  public static Option fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (DeclarationToOption.symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The same converter is passed down for argument 0. The arity of the Appl is not checked
        // before reading the argument.
        return DeclarationToOption.make((tom.engine.adt.tomdeclaration.types.Declaration) tom.engine.adt.tomdeclaration.types.Declaration.fromTerm(appl.getArgument(0),atConv));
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
      case 0: return _AstDeclaration;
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
      // A v of another type fails the cast with ClassCastException rather than
      // IndexOutOfBoundsException.
      case 0: return make((Declaration) v);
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
    // Exactly one Declaration is accepted. Any other length or child type throws
    // IndexOutOfBoundsException.
    if ( (childs.length==1) && (childs[0] instanceof Declaration) ) {
      return make((Declaration) childs[0]);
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
    return new Visitable[] { _AstDeclaration };
  }

  /**
   * Compute a hash function.
   * @return the hash function.
   */
  protected int hashFunction() {
    int a = 0x9e3779b9;
    int b = 0x60b06800;
    int c =  getArity();

    // Only the child's hash varies between instances, so equal child hashes give equal term
    // hashes. Its b differs from Debug's, so the same child hash mixes to a different value here.
    a += _AstDeclaration.hashCode() ;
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
