package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class SymbolOf extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  private static String symbolName = "SymbolOf";

  private int hashCode;
  private SymbolOf()
  {}
  private static SymbolOf proto = new SymbolOf();

  private tom.engine.adt.tomterm.types.TomTerm _GroundTerm;

  public static SymbolOf make(tom.engine.adt.tomterm.types.TomTerm _GroundTerm) {
    proto.initHashCode(_GroundTerm);
    return (SymbolOf) factory.build(proto);
  }

  private void init(tom.engine.adt.tomterm.types.TomTerm _GroundTerm, int hashCode) {
    this._GroundTerm = _GroundTerm;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomterm.types.TomTerm _GroundTerm) {
    this._GroundTerm = _GroundTerm;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "SymbolOf";
  }

  private int getArity() {
    return 1;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getGroundTerm() {
    return _GroundTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setGroundTerm(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    SymbolOf clone = new SymbolOf();
    clone.init(_GroundTerm, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("SymbolOf(");
    _GroundTerm.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    SymbolOf tco = (SymbolOf) ao;
    int _GroundTermCmp = (this._GroundTerm).compareToLPO(tco._GroundTerm);
    if (_GroundTermCmp != 0) return _GroundTermCmp;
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
    SymbolOf tco = (SymbolOf) ao;
    int _GroundTermCmp = (this._GroundTerm).compareTo(tco._GroundTerm);
    if (_GroundTermCmp != 0) return _GroundTermCmp;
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
    if (obj instanceof SymbolOf) {
      SymbolOf peer = (SymbolOf) obj;
      return this._GroundTerm == peer._GroundTerm;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isSymbolOf() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _GroundTerm.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 1 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 1;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _GroundTerm;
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
      case 0: return make((tom.engine.adt.tomterm.types.TomTerm) v);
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
    return new tom.library.sl.Visitable[] {_GroundTerm};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1
      && childs[0] instanceof tom.engine.adt.tomterm.types.TomTerm) {
      return make((tom.engine.adt.tomterm.types.TomTerm) childs[0]);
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
    b = 0x58d36b00;
    c = getArity();

    a += (this._GroundTerm.hashCode());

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
