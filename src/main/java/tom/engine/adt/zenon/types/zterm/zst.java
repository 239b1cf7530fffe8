/*
 * Represents an immutable, hash-consed node that pairs a ZTerm with a plain int index. Nodes are
 * created only through make, which loads a shared static prototype with the term, the index and a
 * precomputed hash, then passes it to the inherited factory's build. Because the index is a
 * primitive, visitor methods wrap it in a VisitableBuiltin of Integer on the way out and unwrap it
 * on the way in. ATerm encoding stores the index as an integer ATerm.
 */
package tom.engine.adt.zenon.types.zterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZTerm;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class zst extends ZTerm implements Visitable  {
  
  private static String symbolName = "zst";
  
  private zst() {}
  private int hashCode;
  /**
   * Scratch instance shared by all make calls; its fields are overwritten on each call.
   */
  private static zst proto = new zst();
  
  public static zst make(ZTerm _Abst, int _Index) {
   proto.initHashCode( _Abst,  _Index);
    return (zst) factory.build(proto);
  
  }
    
  private void init(ZTerm _Abst, int _Index, int hashCode) {
    this._Abst = _Abst;
    this._Index = _Index;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZTerm _Abst, int _Index) {
    this._Abst = _Abst;
    this._Index = _Index;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "zst";
  }
  
  private int getArity() {
    return 2;
  }

  /**
   * Copies the term, the index and the cached hash without recomputing the hash.
   */
  public SharedObject duplicate() {
    zst clone = new zst();
    clone.init(_Abst, _Index, hashCode);
    return clone;  
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zst(");
    _Abst.toStringBuilder(buffer);
buffer.append(",");
    buffer.append(_Index);
buffer.append(")");
  }
  
  /**
   * Orders by symbol name, then by Abst with compareToLPO, then by numeric index. Reaching the end
   * with a different object throws a RuntimeException.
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
      zst tco = (zst) ao;
      
          int _AbstCmp=_Abst.compareToLPO(tco._Abst);
          if(_AbstCmp != 0) { return _AbstCmp; }
        
          // Returns -1 or 1 rather than a subtraction; for example, 3 against 7 gives -1.
          if(_Index != tco._Index) { return _Index < tco._Index ? -1 : 1; }
        
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
  
    if(ao == this) {
      return 0;
    }
  
    // Hash order comes first. Two nodes with different content but hashes 2 and 1 give 1.
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }
      int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    zst tco = (zst) ao;
    
        int _AbstCmp=_Abst.compareTo(tco._Abst);
          if(_AbstCmp != 0) { return _AbstCmp; }
        
        if(_Index != tco._Index) { return _Index < tco._Index ? -1 : 1; }
        
    throw new RuntimeException("Unable to compare");
  }
    
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof zst) {
      zst peer = (zst) obj;
      // The term is compared by reference and the index by value.
      return  _Abst == peer._Abst && _Index == peer._Index;
    } else {
      return false;
    }
  }
  
  
  private ZTerm _Abst;
  
  public boolean iszst() {
    return true;
  }

   
  public  ZTerm getAbst(){
      return this._Abst;
  }
  public  ZTerm setAbst( ZTerm set_arg){
      return zst.make(set_arg, this._Index);
  }
      
  
  private int _Index;
   
  public int getIndex() {
    return _Index;
  }
    
  public  ZTerm setIndex(int set_arg){
    return zst.make(this._Abst,set_arg);
  }
      

  /**
   * A non-null superclass result wins. Otherwise the node becomes an unquoted arity-2 application
   * of the converted Abst and makeInt of the index.
   */
  public ATerm toATerm() {
    ATerm res;
    res = super.toATerm();
    if (res != null) {
      return res;
    }
    res = (ATerm) atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),
    getArity(), false),
        new ATerm[] {getAbst().toATerm(),atermFactory.makeInt(getIndex())});
    
    return res;
  }
  
  /**
   * Register a takes the golden-ratio constant plus the Abst hash shifted left 8, plus the index
   * added unshifted. For example, index 4 adds 4 to a before mixing. Register b is a per-class
   * constant and c is the arity 2.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; //large golden ratio
    b = 0x700e8200;
    c = getArity();
                
          
          a += (_Abst.hashCode() << 8);
          
          a += _Index;
          
    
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


  public static ZTerm fromTerm(ATerm trm, ATermConverter atConv) {
    trm=atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
          // The first argument is decoded as any ZTerm, and the second as an int through the
          // inherited convertATermToInt.
          return zst.make(ZTerm.fromTerm(appl.getArgument(0), atConv),convertATermToInt(appl.getArgument(1), atConv));
        }
    }
    return null;
  }
  
  public int getChildCount() {
    return 2;
  }
  
  public Visitable getChildAt(int index) {
    switch(index) {
      // A new wrapper is created on each call, so repeated calls do not return the same object for
      // index 1.
      case 0: return _Abst;case 1: return new VisitableBuiltin<Integer>(_Index);
      default: throw new IndexOutOfBoundsException();
    }
  }
 
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((ZTerm) v, this.getIndex());
// The argument must be a VisitableBuiltin holding an Integer; otherwise a ClassCastException
// follows.
case 1: return make(_Abst, ((Integer)(((VisitableBuiltin)v).getBuiltin())).intValue());
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A wrong length or a wrong child type both raise IndexOutOfBoundsException. The wrapper's
   * content is still cast to Integer.
   */
  public Visitable setChildren(Visitable[] childs) {
      if(childs.length == 2 && (childs[0] instanceof ZTerm 
      ) && (childs[1] instanceof VisitableBuiltin)) {
        return make((ZTerm) childs[0],
((Integer)(((VisitableBuiltin)childs[1]).getBuiltin())).intValue());
      } else {
        throw new IndexOutOfBoundsException();
      }
    }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _Abst; children[1] = new VisitableBuiltin<Integer>(_Index);return  children;
  }



}
