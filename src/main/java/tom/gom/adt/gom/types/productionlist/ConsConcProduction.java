package tom.gom.adt.gom.types.productionlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of ProductionList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsConcProduction extends ConcProduction implements Visitable
{
  private static String symbolName = "ConsConcProduction";

  private int hashCode;
  private ConsConcProduction()
  {}
  private static ConsConcProduction proto = new ConsConcProduction();

  private tom.gom.adt.gom.types.Production _HeadConcProduction;
  private tom.gom.adt.gom.types.ProductionList _TailConcProduction;

  public static ConsConcProduction make(tom.gom.adt.gom.types.Production _HeadConcProduction, tom.gom.adt.gom.types.ProductionList _TailConcProduction) {
    proto.initHashCode(_HeadConcProduction, _TailConcProduction);
    return (ConsConcProduction) factory.build(proto);
  }

  private void init(tom.gom.adt.gom.types.Production _HeadConcProduction, tom.gom.adt.gom.types.ProductionList _TailConcProduction, int hashCode) {
    this._HeadConcProduction = _HeadConcProduction;
    this._TailConcProduction = _TailConcProduction;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.gom.adt.gom.types.Production _HeadConcProduction, tom.gom.adt.gom.types.ProductionList _TailConcProduction) {
    this._HeadConcProduction = _HeadConcProduction;
    this._TailConcProduction = _TailConcProduction;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsConcProduction";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.Production getHeadConcProduction() {
    return _HeadConcProduction;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.ProductionList setHeadConcProduction(tom.gom.adt.gom.types.Production set_arg) {
    return make(set_arg, _TailConcProduction);
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.ProductionList getTailConcProduction() {
    return _TailConcProduction;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.ProductionList setTailConcProduction(tom.gom.adt.gom.types.ProductionList set_arg) {
    return make(_HeadConcProduction, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsConcProduction clone = new ConsConcProduction();
    clone.init(_HeadConcProduction, _TailConcProduction, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcProduction tco = (ConsConcProduction) ao;
    int _HeadConcProductionCmp = (this._HeadConcProduction).compareToLPO(tco._HeadConcProduction);
    if (_HeadConcProductionCmp != 0) return _HeadConcProductionCmp;
    int _TailConcProductionCmp = (this._TailConcProduction).compareToLPO(tco._TailConcProduction);
    if (_TailConcProductionCmp != 0) return _TailConcProductionCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcProduction tco = (ConsConcProduction) ao;
    int _HeadConcProductionCmp = (this._HeadConcProduction).compareTo(tco._HeadConcProduction);
    if (_HeadConcProductionCmp != 0) return _HeadConcProductionCmp;
    int _TailConcProductionCmp = (this._TailConcProduction).compareTo(tco._TailConcProduction);
    if (_TailConcProductionCmp != 0) return _TailConcProductionCmp;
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
    if (obj instanceof ConsConcProduction) {
      ConsConcProduction peer = (ConsConcProduction) obj;
      return this._HeadConcProduction == peer._HeadConcProduction && this._TailConcProduction == peer._TailConcProduction;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsConcProduction() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadConcProduction.toATerm();
    args[1] = _TailConcProduction.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.gom.adt.gom.types.ProductionList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.gom.adt.gom.types.Production.fromTerm(appl.getArgument(0), atConv),
            tom.gom.adt.gom.types.ProductionList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadConcProduction;
      case 1: return _TailConcProduction;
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
      case 0: return make((tom.gom.adt.gom.types.Production) v, _TailConcProduction);
      case 1: return make(_HeadConcProduction, (tom.gom.adt.gom.types.ProductionList) v);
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
    return new tom.library.sl.Visitable[] {_HeadConcProduction, _TailConcProduction};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.gom.adt.gom.types.Production
      && childs[1] instanceof tom.gom.adt.gom.types.ProductionList) {
      return make((tom.gom.adt.gom.types.Production) childs[0], (tom.gom.adt.gom.types.ProductionList) childs[1]);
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
    b = 0xf18be200;
    c = getArity();

    a += (this._HeadConcProduction.hashCode() << 8);
    a += (this._TailConcProduction.hashCode());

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
