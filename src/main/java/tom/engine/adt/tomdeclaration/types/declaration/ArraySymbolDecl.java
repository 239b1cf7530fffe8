/*
 * Represents a declaration node that holds one TomName. New nodes come from make, which writes the
 * name into the shared prototype, hashes it, and passes the prototype to factory.build; the object
 * returned by build is the one callers receive. No method changes an existing node's fields:
 * setAstName and setChildAt build a new node instead. Ordering, string output, ATerm conversion
 * and the Visitable methods each deal with the single child at position 0.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import tom.library.sl.Visitable;

public  final class ArraySymbolDecl extends tom.engine.adt.tomdeclaration.types.Declaration implements tom.library.sl.Visitable  {
  private static String symbolName = "ArraySymbolDecl";

  private  ArraySymbolDecl() {}
  private  int hashCode;
  /**
   * Reused by every call to make, so its field values reflect only the most recent arguments.
   */
  private static   ArraySymbolDecl proto = new  ArraySymbolDecl();
  private   tom.engine.adt.tomname.types.TomName _AstName;

  public static   ArraySymbolDecl make( tom.engine.adt.tomname.types.TomName _AstName) {
    // The hash is fixed before build runs, since build sees only the filled-in prototype.
    proto.initHashCode( _AstName);
    return ( ArraySymbolDecl) factory.build(proto);

  }

  /**
   * Takes the hash as given; used by duplicate so the copy does not recompute it.
   */
  private  void init( tom.engine.adt.tomname.types.TomName _AstName, int hashCode) {
    this._AstName=_AstName;
    this.hashCode = hashCode;
  }
  /**
   * Computes the hash from the name, so a null name would fail inside hashFunction.
   */
  private  void initHashCode( tom.engine.adt.tomname.types.TomName _AstName) {
    this._AstName=_AstName;
  this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ArraySymbolDecl";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Returns a new object outside the prototype, carrying the same name reference and the same
   * hash.
   */
  public shared.SharedObject duplicate() {
    ArraySymbolDecl clone = new  ArraySymbolDecl();
    clone.init(_AstName,hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ArraySymbolDecl");
    buffer.append('(');
      _AstName.toStringBuilder(buffer);
    buffer.append(')');
  }

  /**
   * Nodes with a different symbol name are ordered by that name alone; otherwise the result comes
   * from the names' compareToLPO.
   */
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType)o;
    if(ao == this) return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) return symbCmp;
     ArraySymbolDecl tco = ( ArraySymbolDecl) ao;

    int _AstNameCmp = _AstName.compareToLPO(tco._AstName);
    if(_AstNameCmp !=0) {
      return _AstNameCmp;
    }

    // Thrown when the names of two distinct nodes compare as equal, so no order can be given.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType)o;
    if(ao == this) return 0;
    // Different hashes settle the order at once, e.g. 12 against 3 gives 1; symbol and name are
    // compared only when the hashes match.
    if(this.hashCode() == ao.hashCode()) {
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) return symbCmp;
       ArraySymbolDecl tco = ( ArraySymbolDecl) ao;

      int _AstNameCmp = _AstName.compareTo(tco._AstName);
      if(_AstNameCmp !=0) {
        return _AstNameCmp;
      }

      throw new RuntimeException("Unable to compare");
    } else {
      if(this.hashCode() < ao.hashCode()) {
        return -1;
      } else {
        return 1;
      }
    }
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Compares the name by reference, so equal-looking names held in two separate objects make the
   * nodes not equivalent.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    
    if(obj instanceof  ArraySymbolDecl) {
      tom.engine.adt.tomdeclaration.types.declaration.ArraySymbolDecl peer = ( tom.engine.adt.tomdeclaration.types.declaration.ArraySymbolDecl) obj;
      return _AstName == peer._AstName;
    } else {
      return false;
    }
  }
  public boolean isArraySymbolDecl() {
    return true;
  }

  public  tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  

  public  tom.engine.adt.tomdeclaration.types.Declaration setAstName( tom.engine.adt.tomname.types.TomName set_arg) {
    return  make(set_arg);
  }

  /**
   * Only when the superclass gives back null is a new application built, with arity 1 and the
   * name's ATerm as its argument.
   */
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res!=null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new aterm.ATerm[] { getAstName().toATerm() });
  }

  /**
   * Returns null unless the converted term is an application with this symbol's name and an
   * unquoted function symbol; its argument 0 is decoded as a TomName.
   */
  public static  tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  tom.engine.adt.tomdeclaration.types.declaration.ArraySymbolDecl.make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }
  /**
   * Only index 0 is valid; any other value throws.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstName;

      default: throw new IndexOutOfBoundsException();
    }
  }
  @SuppressWarnings("unchecked") public Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return  make((tom.engine.adt.tomname.types.TomName) v);

      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _AstName; 
    return children;
  }
  /**
   * Anything other than exactly one TomName, including an empty array, throws
   * IndexOutOfBoundsException.
   */
  @SuppressWarnings("unchecked") public  Visitable setChildren(Visitable[] children) {
    if (children.length == 1 && children[0] instanceof tom.engine.adt.tomname.types.TomName)
    return make(((tom.engine.adt.tomname.types.TomName) children[0]));
    else
    throw new IndexOutOfBoundsException();
  }

  // mixes the arity and the child hashes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -521647360;
    c = this.getArity();
    // The one child's hash is added without a shift; the nine mixing rounds that follow use
    // arithmetic >>, which copies the sign bit.
    a += (this._AstName.hashCode()<<0);
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

}
