/*
 * Represents a term with three children: a Constraint, an Instruction action and an OptionList.
 * Terms are kept maximally shared through the factory inherited from the abstract type. make loads
 * the reusable static proto with the children and their hash, then factory.build either returns a
 * stored equivalent term or stores a duplicate of proto. The lookup depends on hashCode and
 * equivalent, and storing depends on duplicate. Setters, setChildAt, setChildren and fromTerm all
 * rebuild through make, so a term is never modified once built.
 */
package tom.engine.adt.tominstruction.types.constraintinstruction;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of ConstraintInstruction. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConstraintInstruction extends tom.engine.adt.tominstruction.types.ConstraintInstruction implements Visitable
{
  /**
   * Matched against the ATerm function name in fromTerm; symbolName() returns the same text.
   */
  private static String symbolName = "ConstraintInstruction";

  /**
   * Computed once by hashFunction when the fields are set, so hashCode() never re-hashes the
   * children.
   */
  private int hashCode;
  /**
   * Private, so instances are created only for proto and by duplicate.
   */
  private ConstraintInstruction()
  {}
  /**
   * Scratch object reused by every make call; its fields are overwritten each time, so what
   * callers receive is the factory's stored term, not proto.
   */
  private static ConstraintInstruction proto = new ConstraintInstruction();

  private tom.engine.adt.tomconstraint.types.Constraint _Constraint;
  private tom.engine.adt.tominstruction.types.Instruction _Action;
  private tom.engine.adt.tomoption.types.OptionList _Option;

  /**
   * Sets the fields and hash on proto first, because the factory's lookup reads both. The returned
   * object may be an older term with the same children rather than a new one.
   */
  public static ConstraintInstruction make(tom.engine.adt.tomconstraint.types.Constraint _Constraint, tom.engine.adt.tominstruction.types.Instruction _Action, tom.engine.adt.tomoption.types.OptionList _Option) {
    proto.initHashCode(_Constraint, _Action, _Option);
    return (ConstraintInstruction) factory.build(proto);
  }

  /**
   * Used by duplicate to copy the hash unchanged instead of recomputing it.
   */
  private void init(tom.engine.adt.tomconstraint.types.Constraint _Constraint, tom.engine.adt.tominstruction.types.Instruction _Action, tom.engine.adt.tomoption.types.OptionList _Option, int hashCode) {
    this._Constraint = _Constraint;
    this._Action = _Action;
    this._Option = _Option;
    this.hashCode = hashCode;
  }

  /**
   * Fields must be assigned before hashFunction runs, since it reads all three children.
   */
  private void initHashCode(tom.engine.adt.tomconstraint.types.Constraint _Constraint, tom.engine.adt.tominstruction.types.Instruction _Action, tom.engine.adt.tomoption.types.OptionList _Option) {
    this._Constraint = _Constraint;
    this._Action = _Action;
    this._Option = _Option;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConstraintInstruction";
  }

  /**
   * Used by toATerm for the AFun arity and by hashFunction as the starting value of c.
   */
  private int getArity() {
    return 3;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomconstraint.types.Constraint getConstraint() {
    return _Constraint;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.ConstraintInstruction setConstraint(tom.engine.adt.tomconstraint.types.Constraint set_arg) {
    // Returns a new shared term and leaves this one with its old constraint; e.g.
    // t.setConstraint(k) yields make(k, action, option).
    return make(set_arg, _Action, _Option);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction getAction() {
    return _Action;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.ConstraintInstruction setAction(tom.engine.adt.tominstruction.types.Instruction set_arg) {
    return make(_Constraint, set_arg, _Option);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.OptionList getOption() {
    return _Option;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.ConstraintInstruction setOption(tom.engine.adt.tomoption.types.OptionList set_arg) {
    return make(_Constraint, _Action, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Called when the factory stores a new term; copying the stored hash keeps the copy consistent
    // with the proto it came from.
    ConstraintInstruction clone = new ConstraintInstruction();
    clone.init(_Constraint, _Action, _Option, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Output shape is ConstraintInstruction(constraint,action,option), with the children printed
    // in order and no spaces.
    buffer.append("ConstraintInstruction(");
    _Constraint.toStringBuilder(buffer);
    buffer.append(",");
    _Action.toStringBuilder(buffer);
    buffer.append(",");
    _Option.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // Throws ClassCastException when o is not a TomInstructionAbstractType.
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    // Symbol names order lexicographically first. Against a Let, "ConstraintInstruction" sorts
    // before "Let" because 'C' < 'L', so the result is negative.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    // Equal symbol names mean ao is also a ConstraintInstruction, so the cast holds; children are
    // then compared left to right.
    ConstraintInstruction tco = (ConstraintInstruction) ao;
    int _ConstraintCmp = (this._Constraint).compareToLPO(tco._Constraint);
    if (_ConstraintCmp != 0) return _ConstraintCmp;
    int _ActionCmp = (this._Action).compareToLPO(tco._Action);
    if (_ActionCmp != 0) return _ActionCmp;
    int _OptionCmp = (this._Option).compareToLPO(tco._Option);
    if (_OptionCmp != 0) return _OptionCmp;
    // Reached only when all three children compare equal yet the objects differ.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    // The hash decides first, so this order differs from the one compareToLPO gives; symbol names
    // and children only break ties between equal hashes.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConstraintInstruction tco = (ConstraintInstruction) ao;
    int _ConstraintCmp = (this._Constraint).compareTo(tco._Constraint);
    if (_ConstraintCmp != 0) return _ConstraintCmp;
    int _ActionCmp = (this._Action).compareTo(tco._Action);
    if (_ActionCmp != 0) return _ActionCmp;
    int _OptionCmp = (this._Option).compareTo(tco._Option);
    if (_OptionCmp != 0) return _OptionCmp;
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
    if (obj instanceof ConstraintInstruction) {
      ConstraintInstruction peer = (ConstraintInstruction) obj;
      // Children are compared by reference, so two terms count as equivalent only when they hold
      // the very same child objects.
      return this._Constraint == peer._Constraint && this._Action == peer._Action && this._Option == peer._Option;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConstraintInstruction() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the plain conversion below.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Constraint.toATerm();
    args[1] = _Action.toATerm();
    args[2] = _Option.toATerm();
    // The AFun is built unquoted, which matches the isQuoted check in fromTerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tominstruction.types.ConstraintInstruction fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs first so it can rewrite the term before it is matched.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Needs this name, exactly three arguments and an unquoted function; anything else returns
      // null.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 3 && !appl.getAFun().isQuoted()) {
        // Each argument is read by its own type's fromTerm, then the result is shared through
        // make.
        return make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomoption.types.OptionList.fromTerm(appl.getArgument(2), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 3;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // Index order 0, 1, 2 matches getChildren, setChildAt and the ATerm argument order.
    switch (index) {
      case 0: return _Constraint;
      case 1: return _Action;
      case 2: return _Option;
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
      // Casts v to that child's type, so a value of the wrong sort fails with ClassCastException;
      // each case returns a new shared term.
      case 0: return make((tom.engine.adt.tomconstraint.types.Constraint) v, _Action, _Option);
      case 1: return make(_Constraint, (tom.engine.adt.tominstruction.types.Instruction) v, _Option);
      case 2: return make(_Constraint, _Action, (tom.engine.adt.tomoption.types.OptionList) v);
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
    // A new array on each call, so callers may change it without touching this term.
    return new tom.library.sl.Visitable[] {_Constraint, _Action, _Option};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // The length and every child type are checked before make; a mismatch in either raises
    // IndexOutOfBoundsException.
    if (childs.length == 3
      && childs[0] instanceof tom.engine.adt.tomconstraint.types.Constraint
      && childs[1] instanceof tom.engine.adt.tominstruction.types.Instruction
      && childs[2] instanceof tom.engine.adt.tomoption.types.OptionList) {
      return make((tom.engine.adt.tomconstraint.types.Constraint) childs[0], (tom.engine.adt.tominstruction.types.Instruction) childs[1], (tom.engine.adt.tomoption.types.OptionList) childs[2]);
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
    b = 0xf040e800;
    c = getArity();

    // Children enter a with shifts of 16, 8 and 0, so swapping two children usually changes the
    // hash. b starts from a constant that differs between the constructors shown, and c starts
    // from the arity.
    a += (this._Constraint.hashCode() << 16);
    a += (this._Action.hashCode() << 8);
    a += (this._Option.hashCode());

    // Three mixing rounds of subtract, subtract and xor-with-shift spread every input bit over a,
    // b and c; only c is returned.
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
