package tom.engine.adt.tomname.types.tomnamelist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of TomNameList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcTomName extends concTomName implements Visitable
{
  private static String symbolName = "ConsconcTomName";

  private int hashCode;
  private ConsconcTomName()
  {}
  private static ConsconcTomName proto = new ConsconcTomName();

  private tom.engine.adt.tomname.types.TomName _HeadconcTomName;
  private tom.engine.adt.tomname.types.TomNameList _TailconcTomName;

  public static ConsconcTomName make(tom.engine.adt.tomname.types.TomName _HeadconcTomName, tom.engine.adt.tomname.types.TomNameList _TailconcTomName) {
    proto.initHashCode(_HeadconcTomName, _TailconcTomName);
    return (ConsconcTomName) factory.build(proto);
  }

  private void init(tom.engine.adt.tomname.types.TomName _HeadconcTomName, tom.engine.adt.tomname.types.TomNameList _TailconcTomName, int hashCode) {
    this._HeadconcTomName = _HeadconcTomName;
    this._TailconcTomName = _TailconcTomName;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomname.types.TomName _HeadconcTomName, tom.engine.adt.tomname.types.TomNameList _TailconcTomName) {
    this._HeadconcTomName = _HeadconcTomName;
    this._TailconcTomName = _TailconcTomName;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcTomName";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getHeadconcTomName() {
    return _HeadconcTomName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNameList setHeadconcTomName(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(set_arg, _TailconcTomName);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNameList getTailconcTomName() {
    return _TailconcTomName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomNameList setTailconcTomName(tom.engine.adt.tomname.types.TomNameList set_arg) {
    return make(_HeadconcTomName, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcTomName clone = new ConsconcTomName();
    clone.init(_HeadconcTomName, _TailconcTomName, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomname.TomNameAbstractType ao = (tom.engine.adt.tomname.TomNameAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomName tco = (ConsconcTomName) ao;
    int _HeadconcTomNameCmp = (this._HeadconcTomName).compareToLPO(tco._HeadconcTomName);
    if (_HeadconcTomNameCmp != 0) return _HeadconcTomNameCmp;
    int _TailconcTomNameCmp = (this._TailconcTomName).compareToLPO(tco._TailconcTomName);
    if (_TailconcTomNameCmp != 0) return _TailconcTomNameCmp;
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
    ConsconcTomName tco = (ConsconcTomName) ao;
    int _HeadconcTomNameCmp = (this._HeadconcTomName).compareTo(tco._HeadconcTomName);
    if (_HeadconcTomNameCmp != 0) return _HeadconcTomNameCmp;
    int _TailconcTomNameCmp = (this._TailconcTomName).compareTo(tco._TailconcTomName);
    if (_TailconcTomNameCmp != 0) return _TailconcTomNameCmp;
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
    if (obj instanceof ConsconcTomName) {
      ConsconcTomName peer = (ConsconcTomName) obj;
      return this._HeadconcTomName == peer._HeadconcTomName && this._TailconcTomName == peer._TailconcTomName;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcTomName() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcTomName.toATerm();
    args[1] = _TailconcTomName.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomname.types.TomNameList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomname.types.TomNameList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcTomName;
      case 1: return _TailconcTomName;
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
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _TailconcTomName);
      case 1: return make(_HeadconcTomName, (tom.engine.adt.tomname.types.TomNameList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcTomName, _TailconcTomName};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomname.types.TomNameList) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomname.types.TomNameList) childs[1]);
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
    b = 0x4d389800;
    c = getArity();

    a += (this._HeadconcTomName.hashCode() << 8);
    a += (this._TailconcTomName.hashCode());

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
