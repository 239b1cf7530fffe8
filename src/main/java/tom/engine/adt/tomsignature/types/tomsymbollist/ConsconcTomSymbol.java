package tom.engine.adt.tomsignature.types.tomsymbollist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of TomSymbolList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcTomSymbol extends concTomSymbol implements Visitable
{
  private static String symbolName = "ConsconcTomSymbol";

  private int hashCode;
  private ConsconcTomSymbol()
  {}
  private static ConsconcTomSymbol proto = new ConsconcTomSymbol();

  private tom.engine.adt.tomsignature.types.TomSymbol _HeadconcTomSymbol;
  private tom.engine.adt.tomsignature.types.TomSymbolList _TailconcTomSymbol;

  public static ConsconcTomSymbol make(tom.engine.adt.tomsignature.types.TomSymbol _HeadconcTomSymbol, tom.engine.adt.tomsignature.types.TomSymbolList _TailconcTomSymbol) {
    proto.initHashCode(_HeadconcTomSymbol, _TailconcTomSymbol);
    return (ConsconcTomSymbol) factory.build(proto);
  }

  private void init(tom.engine.adt.tomsignature.types.TomSymbol _HeadconcTomSymbol, tom.engine.adt.tomsignature.types.TomSymbolList _TailconcTomSymbol, int hashCode) {
    this._HeadconcTomSymbol = _HeadconcTomSymbol;
    this._TailconcTomSymbol = _TailconcTomSymbol;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomsignature.types.TomSymbol _HeadconcTomSymbol, tom.engine.adt.tomsignature.types.TomSymbolList _TailconcTomSymbol) {
    this._HeadconcTomSymbol = _HeadconcTomSymbol;
    this._TailconcTomSymbol = _TailconcTomSymbol;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcTomSymbol";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomSymbol getHeadconcTomSymbol() {
    return _HeadconcTomSymbol;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomSymbolList setHeadconcTomSymbol(tom.engine.adt.tomsignature.types.TomSymbol set_arg) {
    return make(set_arg, _TailconcTomSymbol);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomSymbolList getTailconcTomSymbol() {
    return _TailconcTomSymbol;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomSymbolList setTailconcTomSymbol(tom.engine.adt.tomsignature.types.TomSymbolList set_arg) {
    return make(_HeadconcTomSymbol, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcTomSymbol clone = new ConsconcTomSymbol();
    clone.init(_HeadconcTomSymbol, _TailconcTomSymbol, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomsignature.TomSignatureAbstractType ao = (tom.engine.adt.tomsignature.TomSignatureAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomSymbol tco = (ConsconcTomSymbol) ao;
    int _HeadconcTomSymbolCmp = (this._HeadconcTomSymbol).compareToLPO(tco._HeadconcTomSymbol);
    if (_HeadconcTomSymbolCmp != 0) return _HeadconcTomSymbolCmp;
    int _TailconcTomSymbolCmp = (this._TailconcTomSymbol).compareToLPO(tco._TailconcTomSymbol);
    if (_TailconcTomSymbolCmp != 0) return _TailconcTomSymbolCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomsignature.TomSignatureAbstractType ao = (tom.engine.adt.tomsignature.TomSignatureAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomSymbol tco = (ConsconcTomSymbol) ao;
    int _HeadconcTomSymbolCmp = (this._HeadconcTomSymbol).compareTo(tco._HeadconcTomSymbol);
    if (_HeadconcTomSymbolCmp != 0) return _HeadconcTomSymbolCmp;
    int _TailconcTomSymbolCmp = (this._TailconcTomSymbol).compareTo(tco._TailconcTomSymbol);
    if (_TailconcTomSymbolCmp != 0) return _TailconcTomSymbolCmp;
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
    if (obj instanceof ConsconcTomSymbol) {
      ConsconcTomSymbol peer = (ConsconcTomSymbol) obj;
      return this._HeadconcTomSymbol == peer._HeadconcTomSymbol && this._TailconcTomSymbol == peer._TailconcTomSymbol;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcTomSymbol() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcTomSymbol.toATerm();
    args[1] = _TailconcTomSymbol.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomsignature.types.TomSymbolList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomsignature.types.TomSymbol.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomsignature.types.TomSymbolList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcTomSymbol;
      case 1: return _TailconcTomSymbol;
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
      case 0: return make((tom.engine.adt.tomsignature.types.TomSymbol) v, _TailconcTomSymbol);
      case 1: return make(_HeadconcTomSymbol, (tom.engine.adt.tomsignature.types.TomSymbolList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcTomSymbol, _TailconcTomSymbol};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomsignature.types.TomSymbol
      && childs[1] instanceof tom.engine.adt.tomsignature.types.TomSymbolList) {
      return make((tom.engine.adt.tomsignature.types.TomSymbol) childs[0], (tom.engine.adt.tomsignature.types.TomSymbolList) childs[1]);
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
    b = 0x0000c400;
    c = getArity();

    a += (this._HeadconcTomSymbol.hashCode() << 8);
    a += (this._TailconcTomSymbol.hashCode());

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
