package tom.engine.adt.tomtype.types.tomtype;

import tom.engine.adt.tomtype.types.TomType;
import tom.engine.adt.tomtype.types.TomTypeList;
import tom.library.sl.Visitable;

/**
 * Immutable term with two children: a TomTypeList domain and a TomType codomain. Instances come
 * only from make.
 */
public final class TypesToType extends TomType implements Visitable  {
  private static String symbolName = "TypesToType";


  private TypesToType() {}
  private int hashCode;
  private static TypesToType proto = new TypesToType();
  private  TomTypeList _Domain;  private  TomType _Codomain;

  public static TypesToType make( TomTypeList _Domain,  TomType _Codomain) {
    
    // proto is a scratch object refilled on each call and must not escape. factory.build returns
    // the shared instance.
    proto.initHashCode( _Domain,  _Codomain);
    return (TypesToType) factory.build(proto);

  }

  private void init( TomTypeList _Domain,  TomType _Codomain, int hashCode) {
      this._Domain =  _Domain;  this._Codomain =  _Codomain;
    this.hashCode = hashCode;
  }
  private void initHashCode( TomTypeList _Domain,  TomType _Codomain) {
      this._Domain =  _Domain;  this._Codomain =  _Codomain;
    // Both fields are assigned before hashFunction, which reads them.
    this.hashCode = hashFunction() ;
  }
  
  /**
  * Get the AFun symbol of this term
  * @return a representation of the symbol
  */

  public String symbolName() {
    return "TypesToType";
  }

  
/**
  * Get the arity of this term
  * @return the arity of the top symbol
  */

  private int getArity() {
    return 2;
  }

  /**
  * Makes a copy of this Term
  * @return the copy
  */

  public shared.SharedObject duplicate() {
    TypesToType clone = new TypesToType();
    // Same children, same hash, so the cached value is copied.
    clone.init( _Domain,  _Codomain, hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("TypesToType(");
        _Domain.toStringBuilder(buffer);
              buffer.append(",");
                     _Codomain.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType)o;

    if(ao == this) {
      return 0;
    }

    int sn = this.symbolName().compareTo(ao.symbolName());
    if(sn != 0) { return sn; }

    // Equal symbol names imply the same class, so the cast is safe.
    TypesToType tco = (TypesToType) ao; 

        // Domain is compared before codomain. The first difference decides the order.
        int _DomainCmp = _Domain.compareToLPO(tco._Domain);
        if(_DomainCmp != 0) { return _DomainCmp; }
              int _CodomainCmp = _Codomain.compareToLPO(tco._Codomain);
        if(_CodomainCmp != 0) { return _CodomainCmp; }
    

    // Reached only by distinct objects whose children compare equal, which is treated as an error.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType)o;
    
    if(ao == this) {
      return 0;
    }
    // Comparing cached hashes first makes the order depend on hash values rather than on the
    // structure.
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }
    
    int sn = this.symbolName().compareTo(ao.symbolName());
    if(sn != 0) { return sn; } 
          
    TypesToType tco = (TypesToType) ao;

        int _DomainCmp = _Domain.compareTo(tco._Domain);
        if(_DomainCmp != 0) { return _DomainCmp; }
              int _CodomainCmp = _Codomain.compareTo(tco._Codomain);
        if(_CodomainCmp != 0) { return _CodomainCmp; }
    
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof TypesToType) {
      TypesToType peer = (TypesToType) obj;
      // Reference equality on children relies on them being shared, so equal subterms are one
      // object.
      return ( this._Domain ==peer. _Domain) &&( this._Codomain ==peer. _Codomain);
    }
    return false;
  }


    /**
    * Returns true if this term is built from the TypesToType constructor
    * @return true if the top symbol is TypesToType, otherwise false
    */

    public boolean isTypesToType() {
      return true;
    }

    /**
    * Returns the first child.
    * This method can only be applied to terms that are built from a constructor with arity 2.
    * @return the child as a _Domain
    */

    public  TomTypeList getDomain() {
          return _Domain;
    }


    /**
    * Sets the first child.
    * This method can only be applied to terms that are built from a constructor with arity 2.
    * @return a new term with the first child replaced
    */

    public  TomType setDomain(TomTypeList set_arg) {
      // Returns a fresh term through make. This instance stays unchanged.
      return make(set_arg, _Codomain);
    }

    /**
    * Returns the second child.
    * This method can only be applied to terms that are built from a constructor with arity 2.
    * @return the child as a _Codomain
    */

    public  TomType getCodomain() {
          return _Codomain;
    }


    /**
    * Sets the second child.
    * This method can only be applied to terms that are built from a constructor with arity 2.
    * @return a new term with the second child replaced
    */

    public  TomType setCodomain(TomType set_arg) {
      return make(_Domain, set_arg);
    }
  /** Serializes a TomTypeAbstractType to a given ATermFactory */
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res!=null) {
      return res;
    }
    // The arity passed here, 2, must match the two arguments supplied.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false), new aterm.ATerm[] {
         getDomain().toATerm()  ,    getCodomain().toATerm()     });
  }

  /** Converts an ATerm into a TomType using a given ATermFactory */
  public static TomType fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Anything other than an unquoted TypesToType application yields null. Argument 0 is read as
      // the domain and argument 1 as the codomain.
      if(symbolName.equals(appl.getName())&&!appl.getAFun().isQuoted()) {
        return    make( tom.engine.adt.tomtype.types.TomTypeList.fromTerm(appl.getArgument(0), atConv)  ,    tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(1), atConv)    )
              ;
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Domain;
      case 1: return _Codomain;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // Index 0 expects a TomTypeList and index 1 a TomType. Other values fail the cast.
      case 0: return make( (TomTypeList) v,_Codomain);
      case 1: return make( _Domain,(TomType) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length or wrong child types throw IndexOutOfBoundsException.
    if(childs.length == 2
        && childs[0] instanceof TomTypeList && childs[1] instanceof TomType) {
      return make( (TomTypeList) childs[0],(TomType) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    // Returns a new array on every call, so edits to it never affect the term.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = _Domain;
    children[1] = _Codomain;
    return children;
  }
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1229329408;
    c = getArity();

    // The domain hash is shifted by 8 and the codomain hash by 0, so swapping them changes the
    // hash. For example, a domain hash of 1 contributes 256. The top 8 bits of the domain hash are
    // dropped.
    a += 
        _Domain.hashCode()     << 8;
    a += 
        _Codomain.hashCode()    ;  a -= b; a -= c; a ^= (c>>13);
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
