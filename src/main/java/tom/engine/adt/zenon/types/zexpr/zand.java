package tom.engine.adt.zenon.types.zexpr;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of ZExpr. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class zand extends tom.engine.adt.zenon.types.ZExpr implements Visitable
{
  private static String symbolName = "zand";

  private int hashCode;
  private zand()
  {}
  private static zand proto = new zand();

  private tom.engine.adt.zenon.types.ZExpr _Lte;
  private tom.engine.adt.zenon.types.ZExpr _Rte;

  public static zand make(tom.engine.adt.zenon.types.ZExpr _Lte, tom.engine.adt.zenon.types.ZExpr _Rte) {
    proto.initHashCode(_Lte, _Rte);
    return (zand) factory.build(proto);
  }

  private void init(tom.engine.adt.zenon.types.ZExpr _Lte, tom.engine.adt.zenon.types.ZExpr _Rte, int hashCode) {
    this._Lte = _Lte;
    this._Rte = _Rte;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.zenon.types.ZExpr _Lte, tom.engine.adt.zenon.types.ZExpr _Rte) {
    this._Lte = _Lte;
    this._Rte = _Rte;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "zand";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZExpr getLte() {
    return _Lte;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZExpr setLte(tom.engine.adt.zenon.types.ZExpr set_arg) {
    return make(set_arg, _Rte);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZExpr getRte() {
    return _Rte;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZExpr setRte(tom.engine.adt.zenon.types.ZExpr set_arg) {
    return make(_Lte, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    zand clone = new zand();
    clone.init(_Lte, _Rte, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("zand(");
    _Lte.toStringBuilder(buffer);
    buffer.append(",");
    _Rte.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.zenon.ZenonAbstractType ao = (tom.engine.adt.zenon.ZenonAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    zand tco = (zand) ao;
    int _LteCmp = (this._Lte).compareToLPO(tco._Lte);
    if (_LteCmp != 0) return _LteCmp;
    int _RteCmp = (this._Rte).compareToLPO(tco._Rte);
    if (_RteCmp != 0) return _RteCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.zenon.ZenonAbstractType ao = (tom.engine.adt.zenon.ZenonAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    zand tco = (zand) ao;
    int _LteCmp = (this._Lte).compareTo(tco._Lte);
    if (_LteCmp != 0) return _LteCmp;
    int _RteCmp = (this._Rte).compareTo(tco._Rte);
    if (_RteCmp != 0) return _RteCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Returns a hash value for this term.
   * 
   */
  @SuppressWarnings("all")
  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Returns true iff obj is equivalent to this term.
   * 
   * @param obj the object to compare to
   * @return true iff obj is equivalent to this term.
   */
  @SuppressWarnings("all")
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof zand) {
      zand peer = (zand) obj;
      return this._Lte == peer._Lte && this._Rte == peer._Rte;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean iszand() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Lte.toATerm();
    args[1] = _Rte.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.zenon.types.ZExpr fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.zenon.types.ZExpr.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.zenon.types.ZExpr.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 2;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Lte;
      case 1: return _Rte;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      case 0: return make((tom.engine.adt.zenon.types.ZExpr) v, _Rte);
      case 1: return make(_Lte, (tom.engine.adt.zenon.types.ZExpr) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns an array of the children of the term. This array is a "fresh" array.
   * Therefore it is safe to modify it (e.g. sorting)
   * 
   * @return an array of the children of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable[] getChildren() {
    return new tom.library.sl.Visitable[] {_Lte, _Rte};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.zenon.types.ZExpr
      && childs[1] instanceof tom.engine.adt.zenon.types.ZExpr) {
      return make((tom.engine.adt.zenon.types.ZExpr) childs[0], (tom.engine.adt.zenon.types.ZExpr) childs[1]);
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

/*
   * Hash function
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x84096400;
    c = getArity();

    a += (this._Lte.hashCode() << 8);
    a += (this._Rte.hashCode());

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
