package tom.engine.adt.tomterm.types.tomlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of TomList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcTomTerm extends concTomTerm implements Visitable
{
  private static String symbolName = "ConsconcTomTerm";

  private int hashCode;
  private ConsconcTomTerm()
  {}
  private static ConsconcTomTerm proto = new ConsconcTomTerm();

  private tom.engine.adt.tomterm.types.TomTerm _HeadconcTomTerm;
  private tom.engine.adt.tomterm.types.TomList _TailconcTomTerm;

  public static ConsconcTomTerm make(tom.engine.adt.tomterm.types.TomTerm _HeadconcTomTerm, tom.engine.adt.tomterm.types.TomList _TailconcTomTerm) {
    proto.initHashCode(_HeadconcTomTerm, _TailconcTomTerm);
    return (ConsconcTomTerm) factory.build(proto);
  }

  private void init(tom.engine.adt.tomterm.types.TomTerm _HeadconcTomTerm, tom.engine.adt.tomterm.types.TomList _TailconcTomTerm, int hashCode) {
    this._HeadconcTomTerm = _HeadconcTomTerm;
    this._TailconcTomTerm = _TailconcTomTerm;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomterm.types.TomTerm _HeadconcTomTerm, tom.engine.adt.tomterm.types.TomList _TailconcTomTerm) {
    this._HeadconcTomTerm = _HeadconcTomTerm;
    this._TailconcTomTerm = _TailconcTomTerm;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcTomTerm";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getHeadconcTomTerm() {
    return _HeadconcTomTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomList setHeadconcTomTerm(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(set_arg, _TailconcTomTerm);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomList getTailconcTomTerm() {
    return _TailconcTomTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomList setTailconcTomTerm(tom.engine.adt.tomterm.types.TomList set_arg) {
    return make(_HeadconcTomTerm, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcTomTerm clone = new ConsconcTomTerm();
    clone.init(_HeadconcTomTerm, _TailconcTomTerm, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomTerm tco = (ConsconcTomTerm) ao;
    int _HeadconcTomTermCmp = (this._HeadconcTomTerm).compareToLPO(tco._HeadconcTomTerm);
    if (_HeadconcTomTermCmp != 0) return _HeadconcTomTermCmp;
    int _TailconcTomTermCmp = (this._TailconcTomTerm).compareToLPO(tco._TailconcTomTerm);
    if (_TailconcTomTermCmp != 0) return _TailconcTomTermCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomTerm tco = (ConsconcTomTerm) ao;
    int _HeadconcTomTermCmp = (this._HeadconcTomTerm).compareTo(tco._HeadconcTomTerm);
    if (_HeadconcTomTermCmp != 0) return _HeadconcTomTermCmp;
    int _TailconcTomTermCmp = (this._TailconcTomTerm).compareTo(tco._TailconcTomTerm);
    if (_TailconcTomTermCmp != 0) return _TailconcTomTermCmp;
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
    if (obj instanceof ConsconcTomTerm) {
      ConsconcTomTerm peer = (ConsconcTomTerm) obj;
      return this._HeadconcTomTerm == peer._HeadconcTomTerm && this._TailconcTomTerm == peer._TailconcTomTerm;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcTomTerm() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcTomTerm.toATerm();
    args[1] = _TailconcTomTerm.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcTomTerm;
      case 1: return _TailconcTomTerm;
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
      case 0: return make((tom.engine.adt.tomterm.types.TomTerm) v, _TailconcTomTerm);
      case 1: return make(_HeadconcTomTerm, (tom.engine.adt.tomterm.types.TomList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcTomTerm, _TailconcTomTerm};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomList) {
      return make((tom.engine.adt.tomterm.types.TomTerm) childs[0], (tom.engine.adt.tomterm.types.TomList) childs[1]);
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
    b = 0xd663b000;
    c = getArity();

    a += (this._HeadconcTomTerm.hashCode() << 8);
    a += (this._TailconcTomTerm.hashCode());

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
