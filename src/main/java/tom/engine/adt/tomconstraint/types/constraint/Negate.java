package tom.engine.adt.tomconstraint.types.constraint;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Constraint. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class Negate extends tom.engine.adt.tomconstraint.types.Constraint implements Visitable
{
  private static String symbolName = "Negate";

  private int hashCode;
  private Negate()
  {}
  private static Negate proto = new Negate();

  private tom.engine.adt.tomconstraint.types.Constraint _c;

  public static Negate make(tom.engine.adt.tomconstraint.types.Constraint _c) {
    proto.initHashCode(_c);
    return (Negate) factory.build(proto);
  }

  private void init(tom.engine.adt.tomconstraint.types.Constraint _c, int hashCode) {
    this._c = _c;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomconstraint.types.Constraint _c) {
    this._c = _c;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "Negate";
  }

  private int getArity() {
    return 1;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint getc() {
    return _c;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint setc(tom.engine.adt.tomconstraint.types.Constraint set_arg) {
    return make(set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    Negate clone = new Negate();
    clone.init(_c, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Negate(");
    _c.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomconstraint.TomConstraintAbstractType ao = (tom.engine.adt.tomconstraint.TomConstraintAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Negate tco = (Negate) ao;
    int _cCmp = (this._c).compareToLPO(tco._c);
    if (_cCmp != 0) return _cCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomconstraint.TomConstraintAbstractType ao = (tom.engine.adt.tomconstraint.TomConstraintAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Negate tco = (Negate) ao;
    int _cCmp = (this._c).compareTo(tco._c);
    if (_cCmp != 0) return _cCmp;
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
    if (obj instanceof Negate) {
      Negate peer = (Negate) obj;
      return this._c == peer._c;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isNegate() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _c.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomconstraint.types.Constraint fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 1 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(0), atConv));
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
      case 0: return _c;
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
      case 0: return make((tom.engine.adt.tomconstraint.types.Constraint) v);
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
    return new tom.library.sl.Visitable[] {_c};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1
      && childs[0] instanceof tom.engine.adt.tomconstraint.types.Constraint) {
      return make((tom.engine.adt.tomconstraint.types.Constraint) childs[0]);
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
    b = 0xcf216c00;
    c = getArity();

    a += (this._c.hashCode());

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
