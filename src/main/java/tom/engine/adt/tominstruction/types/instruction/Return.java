package tom.engine.adt.tominstruction.types.instruction;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Instruction. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class Return extends tom.engine.adt.tominstruction.types.Instruction implements Visitable
{
  private static String symbolName = "Return";

  private int hashCode;
  private Return()
  {}
  private static Return proto = new Return();

  private tom.engine.adt.tomterm.types.TomTerm _Kid1;

  public static Return make(tom.engine.adt.tomterm.types.TomTerm _Kid1) {
    proto.initHashCode(_Kid1);
    return (Return) factory.build(proto);
  }

  private void init(tom.engine.adt.tomterm.types.TomTerm _Kid1, int hashCode) {
    this._Kid1 = _Kid1;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomterm.types.TomTerm _Kid1) {
    this._Kid1 = _Kid1;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "Return";
  }

  private int getArity() {
    return 1;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getKid1() {
    return _Kid1;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction setKid1(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    Return clone = new Return();
    clone.init(_Kid1, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Return(");
    _Kid1.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Return tco = (Return) ao;
    int _Kid1Cmp = (this._Kid1).compareToLPO(tco._Kid1);
    if (_Kid1Cmp != 0) return _Kid1Cmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    Return tco = (Return) ao;
    int _Kid1Cmp = (this._Kid1).compareTo(tco._Kid1);
    if (_Kid1Cmp != 0) return _Kid1Cmp;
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
    if (obj instanceof Return) {
      Return peer = (Return) obj;
      return this._Kid1 == peer._Kid1;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isReturn() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Kid1.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tominstruction.types.Instruction fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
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
      case 0: return _Kid1;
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
    return new tom.library.sl.Visitable[] {_Kid1};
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
    b = 0x7de81300;
    c = getArity();

    a += (this._Kid1.hashCode());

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
