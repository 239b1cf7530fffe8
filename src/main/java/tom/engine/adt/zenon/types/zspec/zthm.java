/*
 * Represents an immutable, shared ZSpec node that pairs a ZExpr with a ZAxiomList. Nodes are
 * created only through make, which fills one reusable prototype with both children and its mixed
 * hash before the shared-object factory looks up or stores an equal node. Equivalence compares
 * children by reference and relies on that sharing. compareTo and compareToLPO order by hash or
 * symbol, then by each child in turn. Setters return fresh nodes, and toATerm and fromTerm map the
 * node to and from an unquoted ATerm application named zthm.
 */
package tom.engine.adt.zenon.types.zspec;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZAxiomList;
import tom.engine.adt.zenon.types.ZExpr;
import tom.engine.adt.zenon.types.ZSpec;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class zthm extends ZSpec implements Visitable {
  private static String symbolName = "zthm";
  
  /**
   * Set once per node by hashFunction, or copied by duplicate, so hashCode() never recomputes it.
   */
  private int hashCode;
  private zthm() {}

  /**
   * Rewritten by every make call before the factory lookup, so it never holds a stable value
   * between calls.
   */
  private static zthm proto = new zthm();

  private ZExpr _Thm;
  private ZAxiomList _By;

  public static zthm make(ZExpr _Thm, ZAxiomList _By) {
    proto.initHashCode( _Thm,  _By);
    return (zthm) factory.build(proto);
  }

  /**
   * Used by duplicate to copy the fields and the hash without running hashFunction again.
   */
  private void init(ZExpr _Thm, ZAxiomList _By, int hashCode) {
    this._Thm = _Thm;    this._By = _By;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZExpr _Thm, ZAxiomList _By) {
    this._Thm = _Thm;    this._By = _By;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "zthm";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Gives the factory a separate node to keep, because the prototype's fields change on the next
   * make.
   */
  public SharedObject duplicate() {
    zthm clone = new zthm();
    clone.init( _Thm,  _By, hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("zthm(");
  _Thm.toStringBuilder(buffer);
  buffer.append(",");
  _By.toStringBuilder(buffer);
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this)
      return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    // The cast to zthm is reached only after the symbol names match.
    zthm tco = (zthm) ao;
    int _ThmCmp = _Thm.compareToLPO(tco._Thm);
    if( _ThmCmp != 0) {
      return  _ThmCmp;
    }
    int _ByCmp = _By.compareToLPO(tco._By);
    if( _ByCmp != 0) {
      return  _ByCmp;
    }
    // Reached only when both children compare equal but the nodes are distinct objects.
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this)
      return 0;
    // The hash is compared before anything else, so hashes 5 and 9 give -1 even if the theorems
    // differ in a way that would order them the other way.
    if(this.hashCode != ao.hashCode())
      return (this.hashCode <  ao.hashCode()) ? -1 : 1;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    zthm tco = (zthm) ao;
    int _ThmCmp = _Thm.compareTo(tco._Thm);
    if( _ThmCmp != 0) {
      return  _ThmCmp;
    }
    int _ByCmp = _By.compareTo(tco._By);
    if( _ByCmp != 0) {
      return  _ByCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof zthm) {
      zthm peer = (zthm) obj;
      // Reference equality on the children is enough, because the children are themselves shared,
      // so equal children are the same object.
      return ( _Thm== peer._Thm) && ( _By== peer._By);
    }
    return false;
  }

  public boolean iszthm()  {
    return true;
  }

  public  ZExpr getThm()  {
    return  _Thm;
  }

  /**
   * Builds a new node with the same axiom list; this node is not modified.
   */
  public  ZSpec setThm( ZExpr set_arg)  {
    return zthm.make( set_arg, _By);
  }

  public ZAxiomList getBy()  {
    return _By;
  }

  public ZSpec setBy( ZAxiomList set_arg)  {
    return zthm.make(_Thm, set_arg);
  }

  public ATerm toATerm() {
    // A term supplied by the supertype takes precedence over the generic encoding below.
    ATerm res = super.toATerm();
    if (res != null) { return res; }

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[]
      	{
         	getThm().toATerm(),
         	getBy().toATerm()
    });
  }

  public static ZSpec fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter rewrites the term before the check; only an unquoted application named zthm is
    // decoded, with argument 0 as a ZExpr and argument 1 as a ZAxiomList, and anything else
    // returns null.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return zthm.make(ZExpr.fromTerm(appl.getArgument(0), atConv),
                        ZAxiomList.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {  
    return 2;
  }

  public Visitable getChildAt(int index) {    
    switch(index) {
      case 0: return _Thm;
      case 1: return _By;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return zthm.make(( ZExpr) v,  _By);
      // The cast throws ClassCastException if v is not a ZAxiomList.
      case 1: return zthm.make( _Thm, ( ZAxiomList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // Both a wrong length and a wrong type at either index end in IndexOutOfBoundsException.
    if( childs.length == 2 &&
       	(childs[0] instanceof tom.engine.adt.zenon.types.ZExpr) &&
       	(childs[1] instanceof tom.engine.adt.zenon.types.ZAxiomList) 
       ) {
      return zthm.make( (ZExpr) childs[0],  (ZAxiomList) childs[1]);
    }
    throw new IndexOutOfBoundsException();
  }
  
  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[2];
    array[0] =  _Thm;
    array[1] =  _By;
    return array;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xb0e3e600;
    c = getArity();

    // The theorem hash is shifted 8 bits before the axiom hash is added, so a theorem hash of 1
    // contributes 256 while an axiom hash of 1 contributes 1.
    a += ( _Thm.hashCode() << 8);
    a += _By.hashCode();
    // Nine subtract and xor-shift rounds mix a, b and c, with c seeded by the arity 2, and c is
    // returned as the node's hash.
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
