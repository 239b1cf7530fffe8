package tom.engine.adt.tomslot.types.pairnamedecllist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of PairNameDeclList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcPairNameDecl extends concPairNameDecl implements Visitable
{
  private static String symbolName = "ConsconcPairNameDecl";

  private int hashCode;
  private ConsconcPairNameDecl()
  {}
  private static ConsconcPairNameDecl proto = new ConsconcPairNameDecl();

  private tom.engine.adt.tomslot.types.PairNameDecl _HeadconcPairNameDecl;
  private tom.engine.adt.tomslot.types.PairNameDeclList _TailconcPairNameDecl;

  public static ConsconcPairNameDecl make(tom.engine.adt.tomslot.types.PairNameDecl _HeadconcPairNameDecl, tom.engine.adt.tomslot.types.PairNameDeclList _TailconcPairNameDecl) {
    proto.initHashCode(_HeadconcPairNameDecl, _TailconcPairNameDecl);
    return (ConsconcPairNameDecl) factory.build(proto);
  }

  private void init(tom.engine.adt.tomslot.types.PairNameDecl _HeadconcPairNameDecl, tom.engine.adt.tomslot.types.PairNameDeclList _TailconcPairNameDecl, int hashCode) {
    this._HeadconcPairNameDecl = _HeadconcPairNameDecl;
    this._TailconcPairNameDecl = _TailconcPairNameDecl;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomslot.types.PairNameDecl _HeadconcPairNameDecl, tom.engine.adt.tomslot.types.PairNameDeclList _TailconcPairNameDecl) {
    this._HeadconcPairNameDecl = _HeadconcPairNameDecl;
    this._TailconcPairNameDecl = _TailconcPairNameDecl;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcPairNameDecl";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.PairNameDecl getHeadconcPairNameDecl() {
    return _HeadconcPairNameDecl;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.PairNameDeclList setHeadconcPairNameDecl(tom.engine.adt.tomslot.types.PairNameDecl set_arg) {
    return make(set_arg, _TailconcPairNameDecl);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.PairNameDeclList getTailconcPairNameDecl() {
    return _TailconcPairNameDecl;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomslot.types.PairNameDeclList setTailconcPairNameDecl(tom.engine.adt.tomslot.types.PairNameDeclList set_arg) {
    return make(_HeadconcPairNameDecl, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcPairNameDecl clone = new ConsconcPairNameDecl();
    clone.init(_HeadconcPairNameDecl, _TailconcPairNameDecl, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomslot.TomSlotAbstractType ao = (tom.engine.adt.tomslot.TomSlotAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcPairNameDecl tco = (ConsconcPairNameDecl) ao;
    int _HeadconcPairNameDeclCmp = (this._HeadconcPairNameDecl).compareToLPO(tco._HeadconcPairNameDecl);
    if (_HeadconcPairNameDeclCmp != 0) return _HeadconcPairNameDeclCmp;
    int _TailconcPairNameDeclCmp = (this._TailconcPairNameDecl).compareToLPO(tco._TailconcPairNameDecl);
    if (_TailconcPairNameDeclCmp != 0) return _TailconcPairNameDeclCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomslot.TomSlotAbstractType ao = (tom.engine.adt.tomslot.TomSlotAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcPairNameDecl tco = (ConsconcPairNameDecl) ao;
    int _HeadconcPairNameDeclCmp = (this._HeadconcPairNameDecl).compareTo(tco._HeadconcPairNameDecl);
    if (_HeadconcPairNameDeclCmp != 0) return _HeadconcPairNameDeclCmp;
    int _TailconcPairNameDeclCmp = (this._TailconcPairNameDecl).compareTo(tco._TailconcPairNameDecl);
    if (_TailconcPairNameDeclCmp != 0) return _TailconcPairNameDeclCmp;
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
    if (obj instanceof ConsconcPairNameDecl) {
      ConsconcPairNameDecl peer = (ConsconcPairNameDecl) obj;
      return this._HeadconcPairNameDecl == peer._HeadconcPairNameDecl && this._TailconcPairNameDecl == peer._TailconcPairNameDecl;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcPairNameDecl() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcPairNameDecl.toATerm();
    args[1] = _TailconcPairNameDecl.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomslot.types.PairNameDeclList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomslot.types.PairNameDecl.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomslot.types.PairNameDeclList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcPairNameDecl;
      case 1: return _TailconcPairNameDecl;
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
      case 0: return make((tom.engine.adt.tomslot.types.PairNameDecl) v, _TailconcPairNameDecl);
      case 1: return make(_HeadconcPairNameDecl, (tom.engine.adt.tomslot.types.PairNameDeclList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcPairNameDecl, _TailconcPairNameDecl};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomslot.types.PairNameDecl
      && childs[1] instanceof tom.engine.adt.tomslot.types.PairNameDeclList) {
      return make((tom.engine.adt.tomslot.types.PairNameDecl) childs[0], (tom.engine.adt.tomslot.types.PairNameDeclList) childs[1]);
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
    b = 0x3c225600;
    c = getArity();

    a += (this._HeadconcPairNameDecl.hashCode() << 8);
    a += (this._TailconcPairNameDecl.hashCode());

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
