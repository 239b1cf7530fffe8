package tom.engine.adt.tomtype.types.tomtype;

import tom.engine.adt.tomtype.types.TomType;
import tom.engine.adt.tomtype.types.TomTypeList;
import tom.library.sl.Visitable;

/**
 * Immutable term with one child, a TomTypeList. Instances come only from make, because the
 * constructor is private.
 */
public final class TypeList extends TomType implements Visitable  {
  private static String symbolName = "TypeList";


  private TypeList() {}
  private int hashCode;
  private static TypeList proto = new TypeList();
  private  TomTypeList _TypeList;

  public static TypeList make( TomTypeList _TypeList) {
    
    // proto is overwritten on every call and serves only as the lookup key. The term returned is
    // the one factory.build yields, never proto itself.
    proto.initHashCode( _TypeList);
    return (TypeList) factory.build(proto);

  }

  private void init( TomTypeList _TypeList, int hashCode) {
      this._TypeList =  _TypeList;
    this.hashCode = hashCode;
  }
  private void initHashCode( TomTypeList _TypeList) {
      this._TypeList =  _TypeList;
    // hashFunction reads _TypeList, so the field must be assigned before the hash is computed.
    this.hashCode = hashFunction() ;
  }
  
  /**
  * Get the AFun symbol of this term
  * @return a representation of the symbol
  */

  public String symbolName() {
    return "TypeList";
  }

  
/**
  * Get the arity of this term
  * @return the arity of the top symbol
  */

  private int getArity() {
    return 1;
  }

  /**
  * Makes a copy of this Term
  * @return the copy
  */

  public shared.SharedObject duplicate() {
    TypeList clone = new TypeList();
    // The hash is copied rather than recomputed: the child is the same object, so the value would
    // be identical.
    clone.init( _TypeList, hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("TypeList(");
        _TypeList.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType)o;

    if(ao == this) {
      return 0;
    }

    int sn = this.symbolName().compareTo(ao.symbolName());
    if(sn != 0) { return sn; }

    // Equal symbol names mean ao is also a TypeList, so this cast cannot fail.
    TypeList tco = (TypeList) ao; 

        int _TypeListCmp = _TypeList.compareToLPO(tco._TypeList);
        if(_TypeListCmp != 0) { return _TypeListCmp; }
    

    // Two distinct objects with the same child are treated as an error instead of returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType)o;
    
    if(ao == this) {
      return 0;
    }
    // Orders by cached hash first, so the result is not a structural order. It depends on the hash
    // values.
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }
    
    int sn = this.symbolName().compareTo(ao.symbolName());
    if(sn != 0) { return sn; } 
          
    TypeList tco = (TypeList) ao;

        int _TypeListCmp = _TypeList.compareTo(tco._TypeList);
        if(_TypeListCmp != 0) { return _TypeListCmp; }
    
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof TypeList) {
      TypeList peer = (TypeList) obj;
      // Reference comparison works because equal children are expected to be the same shared
      // object.
      return ( this._TypeList ==peer. _TypeList);
    }
    return false;
  }


    /**
    * Returns true if this term is built from the TypeList constructor
    * @return true if the top symbol is TypeList, otherwise false
    */

    public boolean isTypeList() {
      return true;
    }

    /**
    * Returns the first child.
    * This method can only be applied to terms that are built from a constructor with arity 1.
    * @return the child as a _TypeList
    */

    public  TomTypeList getTypeList() {
          return _TypeList;
    }


    /**
    * Sets the first child.
    * This method can only be applied to terms that are built from a constructor with arity 1.
    * @return a new term with the first child replaced
    */

    public  TomType setTypeList(TomTypeList set_arg) {
      return make(set_arg);
    }
  /** Serializes a TomTypeAbstractType to a given ATermFactory */
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res!=null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false), new aterm.ATerm[] {
         getTypeList().toATerm()     });
  }

  /** Converts an ATerm into a TomType using a given ATermFactory */
  public static TomType fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Other symbols and quoted names return null, letting the caller try another constructor.
      if(symbolName.equals(appl.getName())&&!appl.getAFun().isQuoted()) {
        return    make( tom.engine.adt.tomtype.types.TomTypeList.fromTerm(appl.getArgument(0), atConv)    )
              ;
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _TypeList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // Returns a new term and leaves this one unchanged. A value that is not a TomTypeList fails
      // the cast.
      case 0: return make( (TomTypeList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong child count or child type is reported as IndexOutOfBoundsException.
    if(childs.length == 1
        && childs[0] instanceof TomTypeList) {
      return make( (TomTypeList) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    // A fresh array is built on each call, so changing it does not alter the term.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = _TypeList;
    return children;
  }
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1738303744;
    c = getArity();

    // The single child hash is added unshifted. The seed in b differs per constructor, so terms
    // with equal children but different symbols hash apart.
    a += 
        _TypeList.hashCode()    ;  a -= b; a -= c; a ^= (c>>13);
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
