/*
 * Represents an immutable, shared binary ZExpr node with two ZExpr children. Nodes are created
 * only through make, which loads one reusable prototype with the children and their mixed hash. It
 * then hands that prototype to the shared-object factory, whose lookup uses hashCode and
 * equivalent and keeps a duplicate when no equal node is stored. Setters and child updates return
 * new nodes through make. toATerm and fromTerm convert to and from an unquoted ATerm application
 * named zor.
 */
package tom.engine.adt.zenon.types.zexpr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZExpr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class zor extends ZExpr implements Visitable {
  private static String symbolName = "zor";
  
  /**
   * Set once by hashFunction in initHashCode, or copied by duplicate; hashCode() returns it
   * without recomputing.
   */
  private int hashCode;
  private zor() {}

  /**
   * Scratch instance whose fields are overwritten by each make call just before the factory
   * lookup.
   */
  private static zor proto = new zor();

  private ZExpr _Lte;
  private ZExpr _Rte;

  public static zor make(ZExpr _Lte, ZExpr _Rte) {
    proto.initHashCode( _Lte,  _Rte);
    return (zor) factory.build(proto);
  }

  /**
   * Used by duplicate: copies the fields and the already computed hash, so hashFunction does not
   * run a second time.
   */
  private void init(ZExpr _Lte, ZExpr _Rte, int hashCode) {
    this._Lte = _Lte;    this._Rte = _Rte;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZExpr _Lte, ZExpr _Rte) {
    this._Lte = _Lte;    this._Rte = _Rte;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "zor";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Gives the factory a separate node to keep, since the prototype is rewritten by the next make.
   */
  public SharedObject duplicate() {
    zor clone = new zor();
    clone.init( _Lte,  _Rte, hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("zor(");
  _Lte.toStringBuilder(buffer);
  buffer.append(",");
  _Rte.toStringBuilder(buffer);
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this)
      return 0;
    // Orders by symbol name first, then by the left child and the right child under the same
    // ordering; the cast to zor is reached only when the names match.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    zor tco = (zor) ao;
    int _LteCmp = _Lte.compareToLPO(tco._Lte);
    if( _LteCmp != 0) {
      return  _LteCmp;
    }
    int _RteCmp = _Rte.compareToLPO(tco._Rte);
    if( _RteCmp != 0) {
      return  _RteCmp;
    }
    // Reached only when both children compare equal but the two nodes are distinct objects.
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this)
      return 0;
    // The hash decides first: hashes 5 and 9 give -1, whatever the symbols or children are.
    if(this.hashCode != ao.hashCode())
      return (this.hashCode <  ao.hashCode()) ? -1 : 1;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    zor tco = (zor) ao;
    int _LteCmp = _Lte.compareTo(tco._Lte);
    if( _LteCmp != 0) {
      return  _LteCmp;
    }
    int _RteCmp = _Rte.compareTo(tco._Rte);
    if( _RteCmp != 0) {
      return  _RteCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof zor) {
      zor peer = (zor) obj;
      // Reference comparison works because children also come from factories, so equal children
      // are the same object.
      return ( _Lte== peer._Lte) && ( _Rte== peer._Rte);
    }
    return false;
  }

  public boolean iszor()  {
    return true;
  }

  public  ZExpr getLte()  {
    return  _Lte;
  }

  /**
   * Builds a new node through make; this node is left unchanged.
   */
  public  ZExpr setLte( ZExpr set_arg)  {
    return zor.make( set_arg, _Rte);
  }

  public ZExpr getRte()  {
    return _Rte;
  }

  public ZExpr setRte( ZExpr set_arg)  {
    return zor.make(_Lte, set_arg);
  }

  public ATerm toATerm() {
    // A term supplied by the supertype takes precedence over the generic encoding below.
    ATerm res = super.toATerm();
    if (res != null) { return res; }

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[]
      	{
         	getLte().toATerm(),
         	getRte().toATerm()
    });
  }

  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before the name check; anything other than an unquoted application named
    // zor yields null, and both arguments are decoded recursively.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return zor.make(ZExpr.fromTerm(appl.getArgument(0), atConv),
                        ZExpr.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {  
    return 2;
  }

  public Visitable getChildAt(int index) {    
    switch(index) {
      case 0: return _Lte;
      case 1: return _Rte;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // The cast throws ClassCastException when v is not a ZExpr.
      case 0: return zor.make(( ZExpr) v,  _Rte);
      case 1: return zor.make( _Lte, ( ZExpr) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // A wrong length and wrong child types both raise IndexOutOfBoundsException.
    if( childs.length == 2 &&
       	(childs[0] instanceof tom.engine.adt.zenon.types.ZExpr) &&
       	(childs[1] instanceof tom.engine.adt.zenon.types.ZExpr) 
       ) {
      return zor.make( (ZExpr) childs[0],  (ZExpr) childs[1]);
    }
    throw new IndexOutOfBoundsException();
  }
  
  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[2];
    array[0] =  _Lte;
    array[1] =  _Rte;
    return array;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xe141b800;
    c = getArity();

    // Shifting the left hash by 8 makes child order matter: left 1 and right 2 add 258, while the
    // swapped children add 513.
    a += ( _Lte.hashCode() << 8);
    a += _Rte.hashCode();
    // Nine subtract and xor-shift rounds mix a, b and c; c, seeded with the arity 2, is returned
    // as the hash.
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
