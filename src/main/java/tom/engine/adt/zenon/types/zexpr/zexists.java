/*
 * Models a three-child ZExpr node, zexists, holding a ZTerm variable, a ZType and a body ZExpr.
 * That order is kept everywhere: make, hashing, comparison, printing, ATerm form and visitor
 * children. Nodes come from make, which refills one static prototype and hands it to the inherited
 * factory, while duplicate supplies the copy. Setters and child setters rebuild through make, and
 * identity rests on the hash plus reference comparison of the three children.
 */
package tom.engine.adt.zenon.types.zexpr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZExpr;
import tom.engine.adt.zenon.types.ZTerm;
import tom.engine.adt.zenon.types.ZType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class zexists extends ZExpr implements Visitable {

  private static String symbolName = "zexists";

  private zexists() {}
  private int hashCode;
  /**
   * Scratch instance reused by every make call; its three fields are overwritten each time before
   * factory.build sees it.
   */
  private static zexists proto = new zexists();

  public static zexists make(ZTerm _Var, ZType _Aztype, ZExpr _Expr) {

    proto.initHashCode( _Var,  _Aztype,  _Expr);
    return (zexists) factory.build(proto);

  }

  private void init(ZTerm _Var, ZType _Aztype, ZExpr _Expr, int hashCode) {
    this._Var = _Var;
    this._Aztype = _Aztype;
    this._Expr = _Expr;
    this.hashCode = hashCode;
  }
  /**
   * All three fields are set before hashFunction runs, since the hash reads every child.
   */
  private void initHashCode(ZTerm _Var, ZType _Aztype, ZExpr _Expr) {
    this._Var = _Var;
    this._Aztype = _Aztype;
    this._Expr = _Expr;
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "zexists";
  }

  private int getArity() {
    return 3;
  }

  public SharedObject duplicate() {
    // A fresh object that keeps the prototype's children and hash, so the next make call cannot
    // change it.
    zexists clone = new zexists();
    clone.init(_Var,_Aztype,_Expr, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zexists(");
    // If the children print as x, t and e, the buffer receives zexists(x,t,e).
    _Var.toStringBuilder(buffer);buffer.append(",");_Aztype.toStringBuilder(buffer);buffer.append(",");_Expr.toStringBuilder(buffer);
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
    // The cast is reached only when the names match. Children are then compared in order Var,
    // Aztype, Expr, and a full tie throws a RuntimeException instead of returning 0.
    zexists tco = (zexists) ao;
    int _VarCmp = _Var.compareToLPO(tco._Var);
    if(_VarCmp != 0) {
      return _VarCmp; 
    }
    int _AztypeCmp = _Aztype.compareToLPO(tco._Aztype);
    if(_AztypeCmp != 0) {
      return _AztypeCmp; 
    }
    int _ExprCmp = _Expr.compareToLPO(tco._Expr);
    if(_ExprCmp != 0) {
      return _ExprCmp; 
    }
    throw new RuntimeException("Unable to compare"); 
  }

  /** Comparaison function */
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // A hash difference settles the order at once, as -1 or 1. Names and then children are
    // consulted only when the hashes are equal.
    if(this.hashCode!=ao.hashCode()){
      return (this.hashCode<ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp; 
    }
    
    zexists tco = (zexists) ao;
    int _VarCmp = _Var.compareTo(tco._Var);
    if(_VarCmp != 0) {
      return _VarCmp; 
    }
    int _AztypeCmp = _Aztype.compareTo(tco._Aztype);
    if(_AztypeCmp != 0) {
      return _AztypeCmp; 
    }
    int _ExprCmp = _Expr.compareTo(tco._Expr);
    if(_ExprCmp != 0) {
      return _ExprCmp; 
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof zexists) {
      zexists peer = (zexists) obj;
      // Reference equality on all three children, so equivalent nodes must share the very same
      // child objects.
      return this._Var==peer._Var && this._Aztype==peer._Aztype && this._Expr==peer._Expr;
    }
    return false;
  }

  public boolean iszexists() {
    return true;
  }

  public ZTerm getVar() {
    return _Var;
  }

  public ZExpr setVar(ZTerm set_arg) {
    // Builds a new node through make; this one is left unchanged.
    return make(set_arg, _Aztype, _Expr);
  }
  private ZTerm _Var;
  public ZType getAztype() {
    return _Aztype;
  }

  public ZExpr setAztype(ZType set_arg) {
    return make(_Var, set_arg, _Expr);
  }
  private ZType _Aztype;
  public ZExpr getExpr() {
    return _Expr;
  }

  public ZExpr setExpr(ZExpr set_arg) {
    return make(_Var, _Aztype, set_arg);
  }
  private ZExpr _Expr;
  

  /**
   * Converts the current zexists to an ATerm
   * @return this converted to an ATerm
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res!=null) {
      return res;
    }
    // A non-null result from the inherited toATerm takes precedence. Otherwise an unquoted zexists
    // application with arity 3 is built from the three children's ATerms.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new ATerm[] { getVar().toATerm(), getAztype().toATerm(), getExpr().toATerm()});
  }

  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion happens before matching. A non-application, a quoted name or a different name
    // yields null.
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName())
    	  && !appl.getAFun().isQuoted()) {

        // Argument 0 is decoded as a ZTerm, 1 as a ZType and 2 as a ZExpr, each through its own
        // sort's fromTerm, recursively.
        return make((ZTerm)(ZTerm.fromTerm(appl.getArgument(0),atConv)),(ZType)(ZType.fromTerm(appl.getArgument(1),atConv)),(ZExpr)(ZExpr.fromTerm(appl.getArgument(2),atConv)));
      }
    }

    return null;
  }

  public int getChildCount() {
    return 3;
  }
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Var;
      case 1: return _Aztype;
      case 2: return _Expr;
      default: throw new IndexOutOfBoundsException();
}
}

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // Each index casts to its own child type, so a value of the wrong sort fails with
      // ClassCastException; indices outside 0..2 throw IndexOutOfBoundsException.
      case 0: return make((ZTerm) v, _Aztype, _Expr);
      case 1: return make(_Var, (ZType) v, _Expr);
      case 2: return make(_Var, _Aztype, (ZExpr) v);
      default: throw new IndexOutOfBoundsException();
}
}

  public Visitable setChildren(Visitable[] childs) {
    // Requires exactly three elements of types ZTerm, ZType and ZExpr in that order; any mismatch
    // throws IndexOutOfBoundsException.
    if(childs.length == 3
&& (childs[0] instanceof ZTerm) && (childs[1] instanceof ZType) && (childs[2] instanceof ZExpr)) {
      return  make((ZTerm) childs[0],(ZType) childs[1],(ZExpr) childs[2]);
}
    throw new IndexOutOfBoundsException();
}

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[3];
    children[0] = (Visitable) _Var;
    children[1] = (Visitable) _Aztype;
    children[2] = (Visitable) _Expr;
    return children;
}
      protected  int hashFunction()
    {
        int a, b, c;
         a = 0x9e3779b9;
        b = 0xd6c8f900 ;
        c = getArity();
        // Var is shifted by 16, Aztype by 8 and Expr not at all, so the same three hashes in other
        // positions usually hash differently. The fixed mixing steps below then fold a, b and c
        // together and return c.
        a += _Var.hashCode() << 16;
        a += _Aztype.hashCode() << 8;
        a += _Expr.hashCode();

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
