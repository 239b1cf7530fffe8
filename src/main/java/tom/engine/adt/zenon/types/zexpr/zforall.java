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

/**
 * Immutable, maximally shared term zforall(Var, Aztype, Expr). Outside this class new instances
 * come only through make, so structurally equal terms are the same object.
 */
public final class zforall extends ZExpr implements Visitable  {

  private static String symbolName = "zforall";

  private zforall() {}
  private int hashCode;
  /**
   * One prototype for every call to make. Its fields are overwritten on each call, and it serves
   * as the lookup key for factory.build.
   */
  private static zforall proto = new zforall();
  private ZTerm _Var;
  private ZType _Aztype;
  private ZExpr _Expr;

  /**
   * Builds the shared term zforall(_Var, _Aztype, _Expr)
   * @param  _Var the bound variable
   * @param  _Aztype the type of the variable
   * @param  _Expr the body
   * @return the shared zforall term
   */

  public static zforall make(ZTerm _Var, ZType _Aztype, ZExpr _Expr) {
    // use the proto to initialise the hashcode
    proto.initHashCode( _Var,  _Aztype,  _Expr);
    // The fields and hash must be set on proto before build. Build matches existing terms by
    // hashCode and equivalent, and otherwise keeps the copy made by duplicate.
    return (zforall) factory.build(proto);
  }
  private void init(ZTerm _Var, ZType _Aztype, ZExpr _Expr, int hashCode) {
    this._Var = _Var;
    this._Aztype = _Aztype;
    this._Expr = _Expr;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZTerm _Var, ZType _Aztype, ZExpr _Expr) {
    this._Var = _Var;
    this._Aztype = _Aztype;
    this._Expr = _Expr;
    this.hashCode = hashFunction();
  }
  @Override
  public String symbolName() {
    return "zforall";
  }


  private int getArity() {
    return 3;
  }

  /**
   * Copies the cached hash instead of recomputing it. Children are shared, not copied.
   */
  public SharedObject duplicate() {
    zforall clone = new zforall();
    clone.init( _Var,  _Aztype,  _Expr, hashCode);
    return clone;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zforall(");
    _Var.toStringBuilder(buffer);
    buffer.append(",");
    _Aztype.toStringBuilder(buffer);
    buffer.append(",");
    _Expr.toStringBuilder(buffer);
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // Orders by symbol name first, then by children left to right. There is no hash shortcut as in
    // compareTo, so this order depends only on structure.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    // Equal symbol names mean the same class, so this cast holds.
    zforall tco = (zforall) ao;
    int _VarCmp = _Var.compareToLPO(tco._Var);
    if (_VarCmp != 0) {
      return _VarCmp;
    }

    int _AztypeCmp = _Aztype.compareToLPO(tco._Aztype);
    if (_AztypeCmp != 0) {
      return _AztypeCmp;
    }

    int _ExprCmp = _Expr.compareToLPO(tco._Expr);
    if (_ExprCmp != 0) {
      return _ExprCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // Hash codes are compared first as a cheap shortcut, so this order follows hash values rather
    // than structure.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    zforall tco = (zforall) ao;
    int _VarCmp = _Var.compareTo(tco._Var);
    if (_VarCmp != 0) {
      return _VarCmp;
    }

    int _AztypeCmp = _Aztype.compareTo(tco._Aztype);
    if (_AztypeCmp != 0) {
      return _AztypeCmp;
    }

    int _ExprCmp = _Expr.compareTo(tco._Expr);
    if (_ExprCmp != 0) {
      return _ExprCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof zforall) {
      zforall peer = (zforall) obj;
        // Reference equality is enough because the children are themselves shared: structurally
        // equal children are the same object.
        return      ( _Var == peer._Var)      && ( _Aztype == peer._Aztype)      && ( _Expr == peer._Expr);
    }
    return false;
  }

  @Override
  public boolean iszforall() {
    return true;
  }

  @Override
  public  ZTerm getVar() {
    return _Var;
  }

  @Override
  public  ZExpr setVar(ZTerm set_arg) {
    // Returns a new shared term and leaves this one unchanged.
    return  make( set_arg,  _Aztype,  _Expr);
  }
  @Override
  public  ZType getAztype() {
    return _Aztype;
  }

  @Override
  public  ZExpr setAztype(ZType set_arg) {
    return  make( _Var,  set_arg,  _Expr);
  }
  @Override
  public  ZExpr getExpr() {
    return _Expr;
  }

  @Override
  public  ZExpr setExpr(ZExpr set_arg) {
    return  make( _Var,  _Aztype,  set_arg);
  }

  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
 
    // The arguments are in the order Var, Aztype, Expr, which fromTerm reads back by index.
    res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),
                                new ATerm[] {
                           getVar().toATerm() , 
                           getAztype().toATerm() , 
                           getExpr().toATerm() });
    return res;
  }

  /**
   * Returns null unless the converted term is an unquoted application named zforall.
   */
  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // The static symbolName must match the literal returned by symbolName().
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( ZTerm.fromTerm(appl.getArgument(0),atConv) , 
                      ZType.fromTerm(appl.getArgument(1),atConv) , 
                      ZExpr.fromTerm(appl.getArgument(2),atConv) );
      }
    }
    return null;
  }



  /**
   * Return the number of children of the term
   *
   * @return the number of children of the term
   */
  public int getChildCount() {
    return 3;
  }

  /**
   * Access the child at a given index of the term
   * @param index the index of the child to access
   * @return the child at index 'index'
   * @throws IndexOutOfBoundsException
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return  _Var ; 
      case 1: return  _Aztype ; 
      case 2: return  _Expr ; 

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Modify one child of the term
   * @param index the index of the modified child
   * @param v the new subterm
   * @throws IndexOutOfBoundsException
   * @return a new term where the 'index' child is replaced by 'v'
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A child of the wrong sort fails the cast with ClassCastException. setChildren reports a
      // bad child as IndexOutOfBoundsException instead.
      case 0: return make(( ZTerm )v,  _Aztype,  _Expr);
      case 1: return make( _Var,( ZType )v,  _Expr);
      case 2: return make( _Var,  _Aztype,( ZExpr )v);

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Replace the children term of the current term
   * @param childs an array of T containing the children to set
   * @return a new T, where the children are replaced by 'childs'
   * @throws IndexOutOfBoundsException if the children do not fit
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 3 && childs[0] instanceof ZTerm && childs[1] instanceof ZType && childs[2] instanceof ZExpr) {
      return make((ZTerm) childs[0],(ZType) childs[1],(ZExpr) childs[2]);
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * Return the all children of the term
   * @return all children of the term as an array of T
   */
  public Visitable[] getChildren() {
    // A fresh array is built on each call, so writing into it does not change the term.
    Visitable[] children = new Visitable[3];
    children[0] =  _Var ; 
    children[1] =  _Aztype ; 
    children[2] =  _Expr ; 
    return children;
  }

  /**
   * Computes the hash code from the arity and the children's hash codes
   *
   * @return the hash code value
   */

  protected int hashFunction() {
    int a, b, c;
    {
      int len = getArity();
      // Children are shifted by 16, 8 and 0 bits so that swapping them changes the hash. For
      // example, child hashes 1, 1, 1 give 0x9e3779b9 + 0x10000 + 0x100 + 1 before mixing.
      // Overflow wraps as int arithmetic.
      a = 0x9e3779b9 + ( getVar().hashCode()<<16) 
          + ( getAztype().hashCode()<<8) 
          + ( getExpr().hashCode() );
      // constructor-specific seed
      b = -830457344;
      // c starts at the arity, here 3.
      c = len;
    }
    // mix the three 32-bit values reversibly
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    // end of mix
	
    return c;
  }

}
