package tom.engine.adt.tomtype.types.tomtype;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;

/**
 * Immutable term with three children: two TomType values and a TomName. Build it only through make
 * so that equal terms are shared.
 */
public final class TypeWithSymbol extends TomType implements Visitable  {
  private static String symbolName = "TypeWithSymbol";


  private TypeWithSymbol() {}
  private int hashCode;
  private static TypeWithSymbol proto = new TypeWithSymbol();
  private  TomType _TomType;  private  TomType _TlType;  private  TomName _RootSymbolName;

  public static TypeWithSymbol make( TomType _TomType,  TomType _TlType,  TomName _RootSymbolName) {
    
    // proto is reused and overwritten by every call. Only the instance returned by factory.build
    // may be kept.
    proto.initHashCode( _TomType,  _TlType,  _RootSymbolName);
    return (TypeWithSymbol) factory.build(proto);

  }

  private void init( TomType _TomType,  TomType _TlType,  TomName _RootSymbolName, int hashCode) {
      this._TomType =  _TomType;  this._TlType =  _TlType;  this._RootSymbolName =  _RootSymbolName;
    this.hashCode = hashCode;
  }
  private void initHashCode( TomType _TomType,  TomType _TlType,  TomName _RootSymbolName) {
      this._TomType =  _TomType;  this._TlType =  _TlType;  this._RootSymbolName =  _RootSymbolName;
    // All three fields are set first because hashFunction reads them.
    this.hashCode = hashFunction() ;
  }
  
  /**
  * Get the AFun symbol of this term
  * @return a representation of the symbol
  */

  public String symbolName() {
    return "TypeWithSymbol";
  }

  
/**
  * Get the arity of this term
  * @return the arity of the top symbol
  */

  private int getArity() {
    return 3;
  }

  /**
  * Makes a copy of this Term
  * @return the copy
  */

  public shared.SharedObject duplicate() {
    TypeWithSymbol clone = new TypeWithSymbol();
    // The children are unchanged, so the stored hash remains valid and is copied.
    clone.init( _TomType,  _TlType,  _RootSymbolName, hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("TypeWithSymbol(");
        _TomType.toStringBuilder(buffer);
              buffer.append(",");
                     _TlType.toStringBuilder(buffer);
              buffer.append(",");
                     _RootSymbolName.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType)o;

    if(ao == this) {
      return 0;
    }

    int sn = this.symbolName().compareTo(ao.symbolName());
    if(sn != 0) { return sn; }

    // A matching symbol name guarantees ao is a TypeWithSymbol here.
    TypeWithSymbol tco = (TypeWithSymbol) ao; 

        // Children are compared lexicographically: _TomType, then _TlType, then _RootSymbolName.
        // The first nonzero result decides.
        int _TomTypeCmp = _TomType.compareToLPO(tco._TomType);
        if(_TomTypeCmp != 0) { return _TomTypeCmp; }
              int _TlTypeCmp = _TlType.compareToLPO(tco._TlType);
        if(_TlTypeCmp != 0) { return _TlTypeCmp; }
              int _RootSymbolNameCmp = _RootSymbolName.compareToLPO(tco._RootSymbolName);
        if(_RootSymbolNameCmp != 0) { return _RootSymbolNameCmp; }
    

    // Only distinct instances with identical children reach this point, and that case is treated
    // as an error.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType)o;
    
    if(ao == this) {
      return 0;
    }
    // The hash decides first, so this order differs from compareToLPO and is not alphabetical.
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }
    
    int sn = this.symbolName().compareTo(ao.symbolName());
    if(sn != 0) { return sn; } 
          
    TypeWithSymbol tco = (TypeWithSymbol) ao;

        int _TomTypeCmp = _TomType.compareTo(tco._TomType);
        if(_TomTypeCmp != 0) { return _TomTypeCmp; }
              int _TlTypeCmp = _TlType.compareTo(tco._TlType);
        if(_TlTypeCmp != 0) { return _TlTypeCmp; }
              int _RootSymbolNameCmp = _RootSymbolName.compareTo(tco._RootSymbolName);
        if(_RootSymbolNameCmp != 0) { return _RootSymbolNameCmp; }
    
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof TypeWithSymbol) {
      TypeWithSymbol peer = (TypeWithSymbol) obj;
      // Identity checks on each child suffice only while children are themselves shared terms.
      return ( this._TomType ==peer. _TomType) &&( this._TlType ==peer. _TlType) &&( this._RootSymbolName ==peer. _RootSymbolName);
    }
    return false;
  }


    /**
    * Returns true if this term is built from the TypeWithSymbol constructor
    * @return true if the top symbol is TypeWithSymbol, otherwise false
    */

    public boolean isTypeWithSymbol() {
      return true;
    }

    /**
    * Returns the first child.
    * This method can only be applied to terms that are built from a constructor with arity 3.
    * @return the child as a _TomType
    */

    public  TomType getTomType() {
          return _TomType;
    }


    /**
    * Sets the first child.
    * This method can only be applied to terms that are built from a constructor with arity 3.
    * @return a new term with the first child replaced
    */

    public  TomType setTomType(TomType set_arg) {
      // Each setter builds a new shared term through make. The receiver is never modified.
      return make(set_arg, _TlType, _RootSymbolName);
    }

    /**
    * Returns the second child.
    * This method can only be applied to terms that are built from a constructor with arity 3.
    * @return the child as a _TlType
    */

    public  TomType getTlType() {
          return _TlType;
    }


    /**
    * Sets the second child.
    * This method can only be applied to terms that are built from a constructor with arity 3.
    * @return a new term with the second child replaced
    */

    public  TomType setTlType(TomType set_arg) {
      return make(_TomType, set_arg, _RootSymbolName);
    }

    /**
    * Returns the third child.
    * This method can only be applied to terms that are built from a constructor with arity 3.
    * @return the child as a _RootSymbolName
    */

    public  TomName getRootSymbolName() {
          return _RootSymbolName;
    }


    /**
    * Sets the third child.
    * This method can only be applied to terms that are built from a constructor with arity 3.
    * @return a new term with the third child replaced
    */

    public  TomType setRootSymbolName(TomName set_arg) {
      return make(_TomType, _TlType, set_arg);
    }
  /** Serializes a TomTypeAbstractType to a given ATermFactory */
  public aterm.ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the generic application built
    // below.
    aterm.ATerm res = super.toATerm();
    if(res!=null) {
      return res;
    }
    // getArity must stay equal to the number of arguments in this array, 3.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false), new aterm.ATerm[] {
         getTomType().toATerm()  ,    getTlType().toATerm()  ,    getRootSymbolName().toATerm()     });
  }

  /** Converts an ATerm into a TomType using a given ATermFactory */
  public static TomType fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Returns null for other symbols or quoted names. The arguments are read by position 0 to 2
      // and must match the constructor order.
      if(symbolName.equals(appl.getName())&&!appl.getAFun().isQuoted()) {
        return    make( tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(0), atConv)  ,    tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(1), atConv)  ,    tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(2), atConv)    )
              ;
      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _TomType;
      case 1: return _TlType;
      case 2: return _RootSymbolName;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // The cast for index 0 and 1 is TomType and for index 2 is TomName. A mismatched value
      // throws ClassCastException.
      case 0: return make( (TomType) v,_TlType,_RootSymbolName);
      case 1: return make( _TomType,(TomType) v,_RootSymbolName);
      case 2: return make( _TomType,_TlType,(TomName) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Exactly three children of the right types are required. Anything else throws
    // IndexOutOfBoundsException, not ClassCastException.
    if(childs.length == 3
        && childs[0] instanceof TomType && childs[1] instanceof TomType && childs[2] instanceof TomName) {
      return make( (TomType) childs[0],(TomType) childs[1],(TomName) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    // Returns a new array each time, so callers may modify it freely.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = _TomType;
    children[1] = _TlType;
    children[2] = _RootSymbolName;
    return children;
  }
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 268677888;
    c = getArity();

    // Shifts of 16, 8 and 0 give each position its own weight, so swapping the two TomType
    // children changes the hash. For example, a first-child hash of 3 adds 3<<16 = 196608. Bits
    // shifted past 32 are lost.
    a += 
        _TomType.hashCode()     << 16;
    a += 
        _TlType.hashCode()     << 8;
    a += 
        _RootSymbolName.hashCode()    ;  a -= b; a -= c; a ^= (c>>13);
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
