/*
 * Models a two-child ZExpr node, zequiv, over a left and a right expression. Nodes come from make,
 * which refills one static prototype and passes it to the inherited factory, while duplicate
 * supplies a fresh copy. The hash code and equivalent together decide node identity. Setters and
 * child setters rebuild through make instead of changing fields, and the node converts to and from
 * ATerm form and exposes both children to visitors.
 */
package tom.engine.adt.zenon.types.zexpr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZExpr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class zequiv extends ZExpr implements Visitable {

  private static String symbolName = "zequiv";

  private zequiv() {}
  private int hashCode;
  /**
   * Scratch instance whose fields each make call overwrites before handing it to factory.build.
   */
  private static zequiv proto = new zequiv();

  public static zequiv make(ZExpr _Lte, ZExpr _Rte) {

    proto.initHashCode( _Lte,  _Rte);
    return (zequiv) factory.build(proto);

  }

  /**
   * Copies the fields and a hash already computed, without rehashing; only duplicate calls it.
   */
  private void init(ZExpr _Lte, ZExpr _Rte, int hashCode) {
    this._Lte = _Lte;
    this._Rte = _Rte;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZExpr _Lte, ZExpr _Rte) {
    this._Lte = _Lte;
    this._Rte = _Rte;
    // Both fields must be assigned first, because hashFunction reads both children.
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "zequiv";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // A separate object holding the prototype's current children and hash, so later make calls
    // that overwrite the prototype leave this copy untouched.
    zequiv clone = new zequiv();
    clone.init(_Lte,_Rte, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zequiv(");
    _Lte.toStringBuilder(buffer);buffer.append(",");_Rte.toStringBuilder(buffer);
    buffer.append(")");
  }

  /** Compares symbol names, then children with compareToLPO */
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this) { 
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp; 
    }
    // The cast is reached only after the names match. If the left and right children both tie, the
    // method throws a RuntimeException instead of returning 0.
    zequiv tco = (zequiv) ao;
    int _LteCmp = _Lte.compareToLPO(tco._Lte);
    if(_LteCmp != 0) {
      return _LteCmp; 
    }
    int _RteCmp = _Rte.compareToLPO(tco._Rte);
    if(_RteCmp != 0) {
      return _RteCmp; 
    }
    throw new RuntimeException("Unable to compare"); 
  }

  /** Comparaison function */
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // The hash decides first. With this hash at 5 and the other at 9 the result is -1, without
    // looking at names or children; only equal hashes fall through to them.
    if(this.hashCode!=ao.hashCode()){
      return (this.hashCode<ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp; 
    }
    
    zequiv tco = (zequiv) ao;
    int _LteCmp = _Lte.compareTo(tco._Lte);
    if(_LteCmp != 0) {
      return _LteCmp; 
    }
    int _RteCmp = _Rte.compareTo(tco._Rte);
    if(_RteCmp != 0) {
      return _RteCmp; 
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof zequiv) {
      zequiv peer = (zequiv) obj;
      // Children are compared by reference, not with equals, so two nodes are equivalent only when
      // they hold the very same child objects.
      return this._Lte==peer._Lte && this._Rte==peer._Rte;
    }
    return false;
  }

  public boolean iszequiv() {
    return true;
  }

  public ZExpr getLte() {
    return _Lte;
  }

  public ZExpr setLte(ZExpr set_arg) {
    // Returns a new node built by make; this node keeps its old left child.
    return make(set_arg, _Rte);
  }
  private ZExpr _Lte;
  public ZExpr getRte() {
    return _Rte;
  }

  public ZExpr setRte(ZExpr set_arg) {
    return make(_Lte, set_arg);
  }
  private ZExpr _Rte;
  

  /**
   * Converts the current zequiv to an ATerm
   * @return this converted to an ATerm
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res!=null) {
      return res;
    }
    // A non-null result from the inherited toATerm takes precedence. Otherwise an unquoted
    // application named zequiv with arity 2 is built from both children's ATerms.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new ATerm[] { getLte().toATerm(), getRte().toATerm()});
  }

  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs first, so the match sees its output. A non-application, another name or a
    // quoted name yields null.
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName())
    	  && !appl.getAFun().isQuoted()) {

        // Each argument is decoded through ZExpr.fromTerm, so nested expressions are rebuilt
        // recursively.
        return make((ZExpr)(ZExpr.fromTerm(appl.getArgument(0),atConv)),(ZExpr)(ZExpr.fromTerm(appl.getArgument(1),atConv)));
      }
    }

    return null;
  }

  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Lte;
      case 1: return _Rte;
      default: throw new IndexOutOfBoundsException();
}
}

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A non-ZExpr argument fails the cast with ClassCastException; an index outside 0..1 throws
      // IndexOutOfBoundsException.
      case 0: return make((ZExpr) v, _Rte);
      case 1: return make(_Lte, (ZExpr) v);
      default: throw new IndexOutOfBoundsException();
}
}

  public Visitable setChildren(Visitable[] childs) {
    // Anything but exactly two ZExpr elements throws IndexOutOfBoundsException, wrong element
    // types included.
    if(childs.length == 2
&& (childs[0] instanceof ZExpr) && (childs[1] instanceof ZExpr)) {
      return  make((ZExpr) childs[0],(ZExpr) childs[1]);
}
    throw new IndexOutOfBoundsException();
}

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = (Visitable) _Lte;
    children[1] = (Visitable) _Rte;
    return children;
}
      protected  int hashFunction()
    {
        int a, b, c;
         a = 0x9e3779b9;
        b = 0x98433c00 ;
        c = getArity();
        // The left hash is shifted by 8 and the right one added unshifted, so swapping the
        // children usually changes the result. b starts from a per-symbol constant and c from the
        // arity, then the nine lines below mix all three and return c.
        a += _Lte.hashCode() << 8;
        a += _Rte.hashCode();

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
