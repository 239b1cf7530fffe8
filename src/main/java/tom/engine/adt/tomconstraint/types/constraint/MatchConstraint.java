package tom.engine.adt.tomconstraint.types.constraint;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Constraint. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class MatchConstraint extends tom.engine.adt.tomconstraint.types.Constraint implements Visitable
{
  private static String symbolName = "MatchConstraint";

  private int hashCode;
  private MatchConstraint()
  {}
  private static MatchConstraint proto = new MatchConstraint();

  private tom.engine.adt.tomterm.types.TomTerm _Pattern;
  private tom.engine.adt.tomterm.types.TomTerm _Subject;

  public static MatchConstraint make(tom.engine.adt.tomterm.types.TomTerm _Pattern, tom.engine.adt.tomterm.types.TomTerm _Subject) {
    proto.initHashCode(_Pattern, _Subject);
    return (MatchConstraint) factory.build(proto);
  }

  private void init(tom.engine.adt.tomterm.types.TomTerm _Pattern, tom.engine.adt.tomterm.types.TomTerm _Subject, int hashCode) {
    this._Pattern = _Pattern;
    this._Subject = _Subject;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomterm.types.TomTerm _Pattern, tom.engine.adt.tomterm.types.TomTerm _Subject) {
    this._Pattern = _Pattern;
    this._Subject = _Subject;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "MatchConstraint";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getPattern() {
    return _Pattern;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint setPattern(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(set_arg, _Subject);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getSubject() {
    return _Subject;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint setSubject(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_Pattern, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    MatchConstraint clone = new MatchConstraint();
    clone.init(_Pattern, _Subject, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("MatchConstraint(");
    _Pattern.toStringBuilder(buffer);
    buffer.append(",");
    _Subject.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomconstraint.TomConstraintAbstractType ao = (tom.engine.adt.tomconstraint.TomConstraintAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    MatchConstraint tco = (MatchConstraint) ao;
    int _PatternCmp = (this._Pattern).compareToLPO(tco._Pattern);
    if (_PatternCmp != 0) return _PatternCmp;
    int _SubjectCmp = (this._Subject).compareToLPO(tco._Subject);
    if (_SubjectCmp != 0) return _SubjectCmp;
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
    MatchConstraint tco = (MatchConstraint) ao;
    int _PatternCmp = (this._Pattern).compareTo(tco._Pattern);
    if (_PatternCmp != 0) return _PatternCmp;
    int _SubjectCmp = (this._Subject).compareTo(tco._Subject);
    if (_SubjectCmp != 0) return _SubjectCmp;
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
    if (obj instanceof MatchConstraint) {
      MatchConstraint peer = (MatchConstraint) obj;
      return this._Pattern == peer._Pattern && this._Subject == peer._Subject;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isMatchConstraint() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Pattern.toATerm();
    args[1] = _Subject.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomconstraint.types.Constraint fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _Pattern;
      case 1: return _Subject;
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
      case 0: return make((tom.engine.adt.tomterm.types.TomTerm) v, _Subject);
      case 1: return make(_Pattern, (tom.engine.adt.tomterm.types.TomTerm) v);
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
    return new tom.library.sl.Visitable[] {_Pattern, _Subject};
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
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm) {
      return make((tom.engine.adt.tomterm.types.TomTerm) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1]);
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
    b = 0x17a6b300;
    c = getArity();

    a += (this._Pattern.hashCode() << 8);
    a += (this._Subject.hashCode());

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
