package tom.engine.adt.zenon.types.zexpr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZExpr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable, maximally shared term znot(Nex). Outside this class new instances come only through
 * make.
 */
public final class znot extends ZExpr implements Visitable  {

  private static String symbolName = "znot";

  private znot() {}
  private int hashCode;
  /**
   * One prototype for every call to make. Its single field is overwritten on each call.
   */
  private static znot proto = new znot();
  private ZExpr _Nex;

  /**
   * Builds the shared term znot(_Nex)
   * @param  _Nex the negated expression
   * @return the shared znot term
   */

  public static znot make(ZExpr _Nex) {
    // use the proto to initialise the hashcode
    proto.initHashCode( _Nex);
    // Nex and the hash must be set on proto before build, which compares by hashCode and
    // equivalent.
    return (znot) factory.build(proto);
  }
  private void init(ZExpr _Nex, int hashCode) {
    this._Nex = _Nex;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZExpr _Nex) {
    this._Nex = _Nex;
    this.hashCode = hashFunction();
  }
  @Override
  public String symbolName() {
    return "znot";
  }


  private int getArity() {
    return 1;
  }

  /**
   * Copies the cached hash instead of recomputing it.
   */
  public SharedObject duplicate() {
    znot clone = new znot();
    clone.init( _Nex, hashCode);
    return clone;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("znot(");
    _Nex.toStringBuilder(buffer);
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // Orders by symbol name, then Nex, with no hash shortcut.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    znot tco = (znot) ao;
    int _NexCmp = _Nex.compareToLPO(tco._Nex);
    if (_NexCmp != 0) {
      return _NexCmp;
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

    znot tco = (znot) ao;
    int _NexCmp = _Nex.compareTo(tco._Nex);
    if (_NexCmp != 0) {
      return _NexCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof znot) {
      znot peer = (znot) obj;
        // Identity comparison is valid only because Nex is itself a shared term.
        return      ( _Nex == peer._Nex);
    }
    return false;
  }

  @Override
  public boolean isznot() {
    return true;
  }

  @Override
  public  ZExpr getNex() {
    return _Nex;
  }

  @Override
  public  ZExpr setNex(ZExpr set_arg) {
    // Returns a new shared term and leaves this one unchanged.
    return  make( set_arg);
  }

  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
 
    res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),
                                new ATerm[] {
                           getNex().toATerm() });
    return res;
  }

  /**
   * Returns null unless the converted term is an unquoted application named znot.
   */
  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( ZExpr.fromTerm(appl.getArgument(0),atConv) );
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
    return 1;
  }

  /**
   * Access the child at a given index of the term
   * @param index the index of the child to access
   * @return the child at index 'index'
   * @throws IndexOutOfBoundsException
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return  _Nex ; 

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
      // A non-ZExpr child fails the cast with ClassCastException.
      case 0: return make(( ZExpr )v);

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
    if(childs.length == 1 && childs[0] instanceof ZExpr) {
      return make((ZExpr) childs[0]);
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * Return the all children of the term
   * @return all children of the term as an array of T
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[1];
    children[0] =  _Nex ; 
    return children;
  }

  /**
   * Computes the hash code from the arity and the child's hash code
   *
   * @return the hash code value
   */

  protected int hashFunction() {
    int a, b, c;
    {
      int len = getArity();
      // There is a single child, so no shift is needed. For example, child hash 0 gives a =
      // 0x9e3779b9 before mixing.
      a = 0x9e3779b9 + ( getNex().hashCode() );
      // constructor-specific seed
      b = 313142528;
      // c starts at the arity, here 1.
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
