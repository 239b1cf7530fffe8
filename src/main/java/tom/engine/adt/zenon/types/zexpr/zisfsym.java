package tom.engine.adt.zenon.types.zexpr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZExpr;
import tom.engine.adt.zenon.types.ZSymbol;
import tom.engine.adt.zenon.types.ZTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable, maximally shared term zisfsym(T, Symbol). Outside this class new instances come only
 * through make.
 */
public final class zisfsym extends ZExpr implements Visitable  {

  private static String symbolName = "zisfsym";

  private zisfsym() {}
  private int hashCode;
  /**
   * One prototype for every call to make. Its fields are overwritten on each call, and it serves
   * as the lookup key for factory.build.
   */
  private static zisfsym proto = new zisfsym();
  private ZTerm _T;
  private ZSymbol _Symbol;

  /**
   * Builds the shared term zisfsym(_T, _Symbol)
   * @param  _T the term
   * @param  _Symbol the symbol
   * @return the shared zisfsym term
   */

  public static zisfsym make(ZTerm _T, ZSymbol _Symbol) {
    // use the proto to initialise the hashcode
    proto.initHashCode( _T,  _Symbol);
    // The fields and hash must be set on proto before build, which compares by hashCode and
    // equivalent.
    return (zisfsym) factory.build(proto);
  }
  private void init(ZTerm _T, ZSymbol _Symbol, int hashCode) {
    this._T = _T;
    this._Symbol = _Symbol;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZTerm _T, ZSymbol _Symbol) {
    this._T = _T;
    this._Symbol = _Symbol;
    this.hashCode = hashFunction();
  }
  @Override
  public String symbolName() {
    return "zisfsym";
  }


  private int getArity() {
    return 2;
  }

  /**
   * Copies the cached hash. Both children are shared, not copied.
   */
  public SharedObject duplicate() {
    zisfsym clone = new zisfsym();
    clone.init( _T,  _Symbol, hashCode);
    return clone;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zisfsym(");
    _T.toStringBuilder(buffer);
    buffer.append(",");
    _Symbol.toStringBuilder(buffer);
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // Orders by symbol name, then T, then Symbol, with no hash shortcut.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    zisfsym tco = (zisfsym) ao;
    int _TCmp = _T.compareToLPO(tco._T);
    if (_TCmp != 0) {
      return _TCmp;
    }

    int _SymbolCmp = _Symbol.compareToLPO(tco._Symbol);
    if (_SymbolCmp != 0) {
      return _SymbolCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // The hash shortcut makes this order follow hash values, not structure.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    zisfsym tco = (zisfsym) ao;
    int _TCmp = _T.compareTo(tco._T);
    if (_TCmp != 0) {
      return _TCmp;
    }

    int _SymbolCmp = _Symbol.compareTo(tco._Symbol);
    if (_SymbolCmp != 0) {
      return _SymbolCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof zisfsym) {
      zisfsym peer = (zisfsym) obj;
        // Identity comparison is valid only because children are shared terms.
        return      ( _T == peer._T)      && ( _Symbol == peer._Symbol);
    }
    return false;
  }

  @Override
  public boolean iszisfsym() {
    return true;
  }

  @Override
  public  ZTerm getT() {
    return _T;
  }

  @Override
  public  ZExpr setT(ZTerm set_arg) {
    // Returns a new shared term and leaves this one unchanged.
    return  make( set_arg,  _Symbol);
  }
  @Override
  public  ZSymbol getSymbol() {
    return _Symbol;
  }

  @Override
  public  ZExpr setSymbol(ZSymbol set_arg) {
    return  make( _T,  set_arg);
  }

  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
 
    // Argument 0 is T and argument 1 is Symbol, matching the indexes used in fromTerm.
    res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),
                                new ATerm[] {
                           getT().toATerm() , 
                           getSymbol().toATerm() });
    return res;
  }

  /**
   * Returns null unless the converted term is an unquoted application named zisfsym.
   */
  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( ZTerm.fromTerm(appl.getArgument(0),atConv) , 
                      ZSymbol.fromTerm(appl.getArgument(1),atConv) );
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
    return 2;
  }

  /**
   * Access the child at a given index of the term
   * @param index the index of the child to access
   * @return the child at index 'index'
   * @throws IndexOutOfBoundsException
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return  _T ; 
      case 1: return  _Symbol ; 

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
      // A child of the wrong sort fails the cast with ClassCastException.
      case 0: return make(( ZTerm )v,  _Symbol);
      case 1: return make( _T,( ZSymbol )v);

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
    // A wrong length or a wrong child sort both raise IndexOutOfBoundsException.
    if(childs.length == 2 && childs[0] instanceof ZTerm && childs[1] instanceof ZSymbol) {
      return make((ZTerm) childs[0],(ZSymbol) childs[1]);
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * Return the all children of the term
   * @return all children of the term as an array of T
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] =  _T ; 
    children[1] =  _Symbol ; 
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
      // T is shifted 8 bits so that the child positions weigh differently. For example, hashes 2
      // and 3 give 0x9e3779b9 + 0x200 + 3 before mixing.
      a = 0x9e3779b9 + ( getT().hashCode()<<8) + ( getSymbol().hashCode() );
      // constructor-specific seed
      b = 115415552;
      // c starts at the arity, here 2.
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
