/*
 * Represents an immutable, hash-consed node that pairs a ZSymbol with a ZTermList. Nodes are
 * created only through make, which loads a shared static prototype with the children and its
 * precomputed hash and then hands it to the inherited factory's build. "Setters" return new nodes
 * built through make and leave the receiver unchanged. The class converts to and from ATerm form,
 * and exposes its two children to Visitable traversal as index 0 (the symbol) and index 1 (the
 * list).
 */
package tom.engine.adt.zenon.types.zterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZSymbol;
import tom.engine.adt.zenon.types.ZTerm;
import tom.engine.adt.zenon.types.ZTermList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class zappl extends ZTerm implements Visitable  {
  
  private static String symbolName = "zappl";
  
  private zappl() {}
  private int hashCode;
  /**
   * Scratch instance reused by every make call; its fields are overwritten each time before build.
   */
  private static zappl proto = new zappl();
  
  public static zappl make(ZSymbol _Zsymb, ZTermList _Termlist) {
   // The hash is computed before build, so the prototype carries its final hashCode when the
   // factory receives it.
   proto.initHashCode( _Zsymb,  _Termlist);
    return (zappl) factory.build(proto);
  
  }
    
  private void init(ZSymbol _Zsymb, ZTermList _Termlist, int hashCode) {
    this._Zsymb = _Zsymb;
    this._Termlist = _Termlist;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZSymbol _Zsymb, ZTermList _Termlist) {
    this._Zsymb = _Zsymb;
    this._Termlist = _Termlist;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "zappl";
  }
  
  private int getArity() {
    return 2;
  }

  /**
   * Copies the children and the cached hash as they are, without calling hashFunction again.
   */
  public SharedObject duplicate() {
    zappl clone = new zappl();
    clone.init(_Zsymb, _Termlist, hashCode);
    return clone;  
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zappl(");
    _Zsymb.toStringBuilder(buffer);
buffer.append(",");
    _Termlist.toStringBuilder(buffer);
buffer.append(")");
  }
  
  /**
   * Orders by symbol name, then by Zsymb, then by Termlist, comparing each child with
   * compareToLPO. If every step ties and the object is not this one, a RuntimeException is thrown.
   */
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
  
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
      zappl tco = (zappl) ao;
      
          int _ZsymbCmp=_Zsymb.compareToLPO(tco._Zsymb);
          if(_ZsymbCmp != 0) { return _ZsymbCmp; }
        
          int _TermlistCmp=_Termlist.compareToLPO(tco._Termlist);
          if(_TermlistCmp != 0) { return _TermlistCmp; }
        
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
  
    if(ao == this) {
      return 0;
    }
  
    // Ordering is by cached hash first, so it is not structural. For example, hashes 5 and 9 give
    // -1 whatever the children are.
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }
      int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    zappl tco = (zappl) ao;
    
        int _ZsymbCmp=_Zsymb.compareTo(tco._Zsymb);
          if(_ZsymbCmp != 0) { return _ZsymbCmp; }
        
        int _TermlistCmp=_Termlist.compareTo(tco._Termlist);
          if(_TermlistCmp != 0) { return _TermlistCmp; }
        
    throw new RuntimeException("Unable to compare");
  }
    
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared by reference, not with equals.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof zappl) {
      zappl peer = (zappl) obj;
      return  _Zsymb == peer._Zsymb && _Termlist == peer._Termlist;
    } else {
      return false;
    }
  }
  
  
  private ZSymbol _Zsymb;
  
  public boolean iszappl() {
    return true;
  }

   
  public  ZSymbol getZsymb(){
      return this._Zsymb;
  }
  /**
   * Builds a new node with the same Termlist.
   */
  public  ZTerm setZsymb( ZSymbol set_arg){
      return zappl.make(set_arg, this._Termlist);
  }
      
  
  private  ZTermList _Termlist;
   
  public  ZTermList getTermlist(){
      return this._Termlist;
  }
  public  ZTerm setTermlist( ZTermList set_arg){
      return zappl.make(this._Zsymb, set_arg);
  }
      

  /**
   * A non-null result from the superclass takes precedence. Otherwise an unquoted function of
   * arity 2 is applied to the converted children.
   */
  public ATerm toATerm() {
    ATerm res;
    res = super.toATerm();
    if (res != null) {
      return res;
    }
    res = (ATerm) atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),
    getArity(), false),
        new ATerm[] {getZsymb().toATerm(),getTermlist().toATerm()});
    
    return res;
  }
  
  /**
   * Register a starts at the golden-ratio constant plus the Zsymb hash shifted left 8 plus the
   * Termlist hash. Register b holds a per-class constant and c holds the arity 2. The three
   * registers are then mixed and c is returned.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; //large golden ratio
    b = 0x6983bc00;
    c = getArity();
                
          
          a += (_Zsymb.hashCode() << 8);
          
          a += _Termlist.hashCode();
          
          
    
    // ----------------------------------------------------- mix
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8); 
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5); 
    a -= b; a -= c; a ^= (c>>3); 
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    // -------------------------------------------- mix
    return c; 
  }                 


  /**
   * The converter runs before matching. The result is null unless the term is an unquoted
   * application named zappl, and both arguments are decoded recursively.
   */
  public static ZTerm fromTerm(ATerm trm, ATermConverter atConv) {
    trm=atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
          return zappl.make(ZSymbol.fromTerm(appl.getArgument(0), atConv),ZTermList.fromTerm(appl.getArgument(1), atConv));
        }
    }
    return null;
  }
  
  public int getChildCount() {
    return 2;
  }
  
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Zsymb;case 1: return _Termlist;
      default: throw new IndexOutOfBoundsException();
    }
  }
 
  /**
   * A child of the wrong type fails the cast with ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((ZSymbol) v, _Termlist);
case 1: return make(_Zsymb, (ZTermList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A wrong length or a wrong child type both raise IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
      if(childs.length == 2 && childs[0] instanceof ZSymbol && childs[1] instanceof ZTermList) {
        return make((ZSymbol) childs[0], (ZTermList) childs[1]);
      } else {
        throw new IndexOutOfBoundsException();
      }
    }

  /**
   * A new array is allocated on each call.
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _Zsymb; children[1] = _Termlist;return  children;
  }



}
