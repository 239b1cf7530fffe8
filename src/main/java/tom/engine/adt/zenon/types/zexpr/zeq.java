package tom.engine.adt.zenon.types.zexpr;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of ZExpr. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class zeq extends tom.engine.adt.zenon.types.ZExpr implements Visitable
{
  private static String symbolName = "zeq";

  private int hashCode;
  private zeq()
  {}
  private static zeq proto = new zeq();

  private tom.engine.adt.zenon.types.ZTerm _Lt;
  private tom.engine.adt.zenon.types.ZTerm _Rt;

  public static zeq make(tom.engine.adt.zenon.types.ZTerm _Lt, tom.engine.adt.zenon.types.ZTerm _Rt) {
    proto.initHashCode(_Lt, _Rt);
    return (zeq) factory.build(proto);
  }

  private void init(tom.engine.adt.zenon.types.ZTerm _Lt, tom.engine.adt.zenon.types.ZTerm _Rt, int hashCode) {
    this._Lt = _Lt;
    this._Rt = _Rt;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.zenon.types.ZTerm _Lt, tom.engine.adt.zenon.types.ZTerm _Rt) {
    this._Lt = _Lt;
    this._Rt = _Rt;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "zeq";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZTerm getLt() {
    return _Lt;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZExpr setLt(tom.engine.adt.zenon.types.ZTerm set_arg) {
    return make(set_arg, _Rt);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZTerm getRt() {
    return _Rt;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.zenon.types.ZExpr setRt(tom.engine.adt.zenon.types.ZTerm set_arg) {
    return make(_Lt, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    zeq clone = new zeq();
    clone.init(_Lt, _Rt, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("zeq(");
    _Lt.toStringBuilder(buffer);
    buffer.append(",");
    _Rt.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.zenon.ZenonAbstractType ao = (tom.engine.adt.zenon.ZenonAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    zeq tco = (zeq) ao;
    int _LtCmp = (this._Lt).compareToLPO(tco._Lt);
    if (_LtCmp != 0) return _LtCmp;
    int _RtCmp = (this._Rt).compareToLPO(tco._Rt);
    if (_RtCmp != 0) return _RtCmp;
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
    zeq tco = (zeq) ao;
    int _LtCmp = (this._Lt).compareTo(tco._Lt);
    if (_LtCmp != 0) return _LtCmp;
    int _RtCmp = (this._Rt).compareTo(tco._Rt);
    if (_RtCmp != 0) return _RtCmp;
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
    if (obj instanceof zeq) {
      zeq peer = (zeq) obj;
      return this._Lt == peer._Lt && this._Rt == peer._Rt;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean iszeq() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Lt.toATerm();
    args[1] = _Rt.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.zenon.types.ZExpr fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.zenon.types.ZTerm.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.zenon.types.ZTerm.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _Lt;
      case 1: return _Rt;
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
      case 0: return make((tom.engine.adt.zenon.types.ZTerm) v, _Rt);
      case 1: return make(_Lt, (tom.engine.adt.zenon.types.ZTerm) v);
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
    return new tom.library.sl.Visitable[] {_Lt, _Rt};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.zenon.types.ZTerm
      && childs[1] instanceof tom.engine.adt.zenon.types.ZTerm) {
      return make((tom.engine.adt.zenon.types.ZTerm) childs[0], (tom.engine.adt.zenon.types.ZTerm) childs[1]);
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
    b = 0x512bb100;
    c = getArity();

    a += (this._Lt.hashCode() << 8);
    a += (this._Rt.hashCode());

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
