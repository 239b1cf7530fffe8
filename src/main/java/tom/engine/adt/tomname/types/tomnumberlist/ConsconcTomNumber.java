package tom.engine.adt.tomname.types.tomnumberlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of TomNumberList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcTomNumber extends concTomNumber implements Visitable
{
  private static String symbolName = "ConsconcTomNumber";

  private int hashCode;
  private ConsconcTomNumber()
  {}
  private static ConsconcTomNumber proto = new ConsconcTomNumber();

  private tom.engine.adt.tomname.types.TomNumber _HeadconcTomNumber;
  private tom.engine.adt.tomname.types.TomNumberList _TailconcTomNumber;

  public static ConsconcTomNumber make(tom.engine.adt.tomname.types.TomNumber _HeadconcTomNumber, tom.engine.adt.tomname.types.TomNumberList _TailconcTomNumber) {
    proto.initHashCode(_HeadconcTomNumber, _TailconcTomNumber);
    return (ConsconcTomNumber) factory.build(proto);
  }

  private void init(tom.engine.adt.tomname.types.TomNumber _HeadconcTomNumber, tom.engine.adt.tomname.types.TomNumberList _TailconcTomNumber, int hashCode) {
    this._HeadconcTomNumber = _HeadconcTomNumber;
    this._TailconcTomNumber = _TailconcTomNumber;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomname.types.TomNumber _HeadconcTomNumber, tom.engine.adt.tomname.types.TomNumberList _TailconcTomNumber) {
    this._HeadconcTomNumber = _HeadconcTomNumber;
    this._TailconcTomNumber = _TailconcTomNumber;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcTomNumber";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNumber getHeadconcTomNumber() {
    return _HeadconcTomNumber;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNumberList setHeadconcTomNumber(tom.engine.adt.tomname.types.TomNumber set_arg) {
    return make(set_arg, _TailconcTomNumber);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNumberList getTailconcTomNumber() {
    return _TailconcTomNumber;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNumberList setTailconcTomNumber(tom.engine.adt.tomname.types.TomNumberList set_arg) {
    return make(_HeadconcTomNumber, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcTomNumber clone = new ConsconcTomNumber();
    clone.init(_HeadconcTomNumber, _TailconcTomNumber, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomname.TomNameAbstractType ao = (tom.engine.adt.tomname.TomNameAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomNumber tco = (ConsconcTomNumber) ao;
    int _HeadconcTomNumberCmp = (this._HeadconcTomNumber).compareToLPO(tco._HeadconcTomNumber);
    if (_HeadconcTomNumberCmp != 0) return _HeadconcTomNumberCmp;
    int _TailconcTomNumberCmp = (this._TailconcTomNumber).compareToLPO(tco._TailconcTomNumber);
    if (_TailconcTomNumberCmp != 0) return _TailconcTomNumberCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomname.TomNameAbstractType ao = (tom.engine.adt.tomname.TomNameAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomNumber tco = (ConsconcTomNumber) ao;
    int _HeadconcTomNumberCmp = (this._HeadconcTomNumber).compareTo(tco._HeadconcTomNumber);
    if (_HeadconcTomNumberCmp != 0) return _HeadconcTomNumberCmp;
    int _TailconcTomNumberCmp = (this._TailconcTomNumber).compareTo(tco._TailconcTomNumber);
    if (_TailconcTomNumberCmp != 0) return _TailconcTomNumberCmp;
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
    if (obj instanceof ConsconcTomNumber) {
      ConsconcTomNumber peer = (ConsconcTomNumber) obj;
      return this._HeadconcTomNumber == peer._HeadconcTomNumber && this._TailconcTomNumber == peer._TailconcTomNumber;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcTomNumber() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcTomNumber.toATerm();
    args[1] = _TailconcTomNumber.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomname.types.TomNumberList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomNumber.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomname.types.TomNumberList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcTomNumber;
      case 1: return _TailconcTomNumber;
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
      case 0: return make((tom.engine.adt.tomname.types.TomNumber) v, _TailconcTomNumber);
      case 1: return make(_HeadconcTomNumber, (tom.engine.adt.tomname.types.TomNumberList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcTomNumber, _TailconcTomNumber};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomname.types.TomNumber
      && childs[1] instanceof tom.engine.adt.tomname.types.TomNumberList) {
      return make((tom.engine.adt.tomname.types.TomNumber) childs[0], (tom.engine.adt.tomname.types.TomNumberList) childs[1]);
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
    b = 0x784b0d00;
    c = getArity();

    a += (this._HeadconcTomNumber.hashCode() << 8);
    a += (this._TailconcTomNumber.hashCode());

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
