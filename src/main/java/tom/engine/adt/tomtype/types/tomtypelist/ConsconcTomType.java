package tom.engine.adt.tomtype.types.tomtypelist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of TomTypeList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcTomType extends concTomType implements Visitable
{
  private static String symbolName = "ConsconcTomType";

  private int hashCode;
  private ConsconcTomType()
  {}
  private static ConsconcTomType proto = new ConsconcTomType();

  private tom.engine.adt.tomtype.types.TomType _HeadconcTomType;
  private tom.engine.adt.tomtype.types.TomTypeList _TailconcTomType;

  public static ConsconcTomType make(tom.engine.adt.tomtype.types.TomType _HeadconcTomType, tom.engine.adt.tomtype.types.TomTypeList _TailconcTomType) {
    proto.initHashCode(_HeadconcTomType, _TailconcTomType);
    return (ConsconcTomType) factory.build(proto);
  }

  private void init(tom.engine.adt.tomtype.types.TomType _HeadconcTomType, tom.engine.adt.tomtype.types.TomTypeList _TailconcTomType, int hashCode) {
    this._HeadconcTomType = _HeadconcTomType;
    this._TailconcTomType = _TailconcTomType;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomtype.types.TomType _HeadconcTomType, tom.engine.adt.tomtype.types.TomTypeList _TailconcTomType) {
    this._HeadconcTomType = _HeadconcTomType;
    this._TailconcTomType = _TailconcTomType;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcTomType";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomtype.types.TomType getHeadconcTomType() {
    return _HeadconcTomType;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomtype.types.TomTypeList setHeadconcTomType(tom.engine.adt.tomtype.types.TomType set_arg) {
    return make(set_arg, _TailconcTomType);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomtype.types.TomTypeList getTailconcTomType() {
    return _TailconcTomType;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomtype.types.TomTypeList setTailconcTomType(tom.engine.adt.tomtype.types.TomTypeList set_arg) {
    return make(_HeadconcTomType, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcTomType clone = new ConsconcTomType();
    clone.init(_HeadconcTomType, _TailconcTomType, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomType tco = (ConsconcTomType) ao;
    int _HeadconcTomTypeCmp = (this._HeadconcTomType).compareToLPO(tco._HeadconcTomType);
    if (_HeadconcTomTypeCmp != 0) return _HeadconcTomTypeCmp;
    int _TailconcTomTypeCmp = (this._TailconcTomType).compareToLPO(tco._TailconcTomType);
    if (_TailconcTomTypeCmp != 0) return _TailconcTomTypeCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomtype.TomTypeAbstractType ao = (tom.engine.adt.tomtype.TomTypeAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcTomType tco = (ConsconcTomType) ao;
    int _HeadconcTomTypeCmp = (this._HeadconcTomType).compareTo(tco._HeadconcTomType);
    if (_HeadconcTomTypeCmp != 0) return _HeadconcTomTypeCmp;
    int _TailconcTomTypeCmp = (this._TailconcTomType).compareTo(tco._TailconcTomType);
    if (_TailconcTomTypeCmp != 0) return _TailconcTomTypeCmp;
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
    if (obj instanceof ConsconcTomType) {
      ConsconcTomType peer = (ConsconcTomType) obj;
      return this._HeadconcTomType == peer._HeadconcTomType && this._TailconcTomType == peer._TailconcTomType;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcTomType() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcTomType.toATerm();
    args[1] = _TailconcTomType.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomtype.types.TomTypeList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomtype.types.TomTypeList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcTomType;
      case 1: return _TailconcTomType;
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
      case 0: return make((tom.engine.adt.tomtype.types.TomType) v, _TailconcTomType);
      case 1: return make(_HeadconcTomType, (tom.engine.adt.tomtype.types.TomTypeList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcTomType, _TailconcTomType};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomtype.types.TomType
      && childs[1] instanceof tom.engine.adt.tomtype.types.TomTypeList) {
      return make((tom.engine.adt.tomtype.types.TomType) childs[0], (tom.engine.adt.tomtype.types.TomTypeList) childs[1]);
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
    b = 0xeffd0f00;
    c = getArity();

    a += (this._HeadconcTomType.hashCode() << 8);
    a += (this._TailconcTomType.hashCode());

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
