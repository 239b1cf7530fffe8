package tom.engine.adt.tomconstraint.types.constraint;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of Constraint. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsAndConstraint extends AndConstraint implements Visitable
{
  private static String symbolName = "ConsAndConstraint";

  private int hashCode;
  private ConsAndConstraint()
  {}
  private static ConsAndConstraint proto = new ConsAndConstraint();

  private tom.engine.adt.tomconstraint.types.Constraint _HeadAndConstraint;
  private tom.engine.adt.tomconstraint.types.Constraint _TailAndConstraint;

  public static ConsAndConstraint make(tom.engine.adt.tomconstraint.types.Constraint _HeadAndConstraint, tom.engine.adt.tomconstraint.types.Constraint _TailAndConstraint) {
    proto.initHashCode(_HeadAndConstraint, _TailAndConstraint);
    return (ConsAndConstraint) factory.build(proto);
  }

  private void init(tom.engine.adt.tomconstraint.types.Constraint _HeadAndConstraint, tom.engine.adt.tomconstraint.types.Constraint _TailAndConstraint, int hashCode) {
    this._HeadAndConstraint = _HeadAndConstraint;
    this._TailAndConstraint = _TailAndConstraint;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomconstraint.types.Constraint _HeadAndConstraint, tom.engine.adt.tomconstraint.types.Constraint _TailAndConstraint) {
    this._HeadAndConstraint = _HeadAndConstraint;
    this._TailAndConstraint = _TailAndConstraint;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsAndConstraint";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint getHeadAndConstraint() {
    return _HeadAndConstraint;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint setHeadAndConstraint(tom.engine.adt.tomconstraint.types.Constraint set_arg) {
    return make(set_arg, _TailAndConstraint);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint getTailAndConstraint() {
    return _TailAndConstraint;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint setTailAndConstraint(tom.engine.adt.tomconstraint.types.Constraint set_arg) {
    return make(_HeadAndConstraint, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsAndConstraint clone = new ConsAndConstraint();
    clone.init(_HeadAndConstraint, _TailAndConstraint, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomconstraint.TomConstraintAbstractType ao = (tom.engine.adt.tomconstraint.TomConstraintAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsAndConstraint tco = (ConsAndConstraint) ao;
    int _HeadAndConstraintCmp = (this._HeadAndConstraint).compareToLPO(tco._HeadAndConstraint);
    if (_HeadAndConstraintCmp != 0) return _HeadAndConstraintCmp;
    int _TailAndConstraintCmp = (this._TailAndConstraint).compareToLPO(tco._TailAndConstraint);
    if (_TailAndConstraintCmp != 0) return _TailAndConstraintCmp;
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
    ConsAndConstraint tco = (ConsAndConstraint) ao;
    int _HeadAndConstraintCmp = (this._HeadAndConstraint).compareTo(tco._HeadAndConstraint);
    if (_HeadAndConstraintCmp != 0) return _HeadAndConstraintCmp;
    int _TailAndConstraintCmp = (this._TailAndConstraint).compareTo(tco._TailAndConstraint);
    if (_TailAndConstraintCmp != 0) return _TailAndConstraintCmp;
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
    if (obj instanceof ConsAndConstraint) {
      ConsAndConstraint peer = (ConsAndConstraint) obj;
      return this._HeadAndConstraint == peer._HeadAndConstraint && this._TailAndConstraint == peer._TailAndConstraint;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsAndConstraint() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadAndConstraint.toATerm();
    args[1] = _TailAndConstraint.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomconstraint.types.Constraint fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadAndConstraint;
      case 1: return _TailAndConstraint;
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
      case 0: return make((tom.engine.adt.tomconstraint.types.Constraint) v, _TailAndConstraint);
      case 1: return make(_HeadAndConstraint, (tom.engine.adt.tomconstraint.types.Constraint) v);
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
    return new tom.library.sl.Visitable[] {_HeadAndConstraint, _TailAndConstraint};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomconstraint.types.Constraint
      && childs[1] instanceof tom.engine.adt.tomconstraint.types.Constraint) {
      return make((tom.engine.adt.tomconstraint.types.Constraint) childs[0], (tom.engine.adt.tomconstraint.types.Constraint) childs[1]);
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
    b = 0x90f87200;
    c = getArity();

    a += (this._HeadAndConstraint.hashCode() << 8);
    a += (this._TailAndConstraint.hashCode());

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
