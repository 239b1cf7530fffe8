package tom.library.adt.bytecode.types.access;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * List cell of Access. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsPathAccess extends PathAccess implements Visitable
{
  private static String symbolName = "ConsPathAccess";

  private int hashCode;
  private ConsPathAccess()
  {}
  private static ConsPathAccess proto = new ConsPathAccess();

  private int _HeadPathAccess;
  private tom.library.adt.bytecode.types.Access _TailPathAccess;

  public static ConsPathAccess make(int _HeadPathAccess, tom.library.adt.bytecode.types.Access _TailPathAccess) {
    proto.initHashCode(_HeadPathAccess, _TailPathAccess);
    return (ConsPathAccess) factory.build(proto);
  }

  private void init(int _HeadPathAccess, tom.library.adt.bytecode.types.Access _TailPathAccess, int hashCode) {
    this._HeadPathAccess = _HeadPathAccess;
    this._TailPathAccess = _TailPathAccess;
    this.hashCode = hashCode;
  }

  private void initHashCode(int _HeadPathAccess, tom.library.adt.bytecode.types.Access _TailPathAccess) {
    this._HeadPathAccess = _HeadPathAccess;
    this._TailPathAccess = _TailPathAccess;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsPathAccess";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public int getHeadPathAccess() {
    return _HeadPathAccess;
  }

  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.Access setHeadPathAccess(int set_arg) {
    return make(set_arg, _TailPathAccess);
  }

  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.Access getTailPathAccess() {
    return _TailPathAccess;
  }

  @SuppressWarnings("all")
  public tom.library.adt.bytecode.types.Access setTailPathAccess(tom.library.adt.bytecode.types.Access set_arg) {
    return make(_HeadPathAccess, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsPathAccess clone = new ConsPathAccess();
    clone.init(_HeadPathAccess, _TailPathAccess, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsPathAccess tco = (ConsPathAccess) ao;
    int _HeadPathAccessCmp = java.lang.Integer.compare(this._HeadPathAccess, tco._HeadPathAccess);
    if (_HeadPathAccessCmp != 0) return _HeadPathAccessCmp;
    int _TailPathAccessCmp = (this._TailPathAccess).compareToLPO(tco._TailPathAccess);
    if (_TailPathAccessCmp != 0) return _TailPathAccessCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsPathAccess tco = (ConsPathAccess) ao;
    int _HeadPathAccessCmp = java.lang.Integer.compare(this._HeadPathAccess, tco._HeadPathAccess);
    if (_HeadPathAccessCmp != 0) return _HeadPathAccessCmp;
    int _TailPathAccessCmp = (this._TailPathAccess).compareTo(tco._TailPathAccess);
    if (_TailPathAccessCmp != 0) return _TailPathAccessCmp;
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
    if (obj instanceof ConsPathAccess) {
      ConsPathAccess peer = (ConsPathAccess) obj;
      return this._HeadPathAccess == peer._HeadPathAccess && this._TailPathAccess == peer._TailPathAccess;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsPathAccess() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = atermFactory.makeInt(_HeadPathAccess);
    args[1] = _TailPathAccess.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.library.adt.bytecode.types.Access fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(convertATermToInt(appl.getArgument(0), atConv),
            tom.library.adt.bytecode.types.Access.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return new VisitableBuiltin<Integer>(_HeadPathAccess);
      case 1: return _TailPathAccess;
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
      case 0: return make((Integer) ((VisitableBuiltin<?>) v).getBuiltin(), _TailPathAccess);
      case 1: return make(_HeadPathAccess, (tom.library.adt.bytecode.types.Access) v);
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
    return new tom.library.sl.Visitable[] {new VisitableBuiltin<Integer>(_HeadPathAccess), _TailPathAccess};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof VisitableBuiltin && ((VisitableBuiltin<?>) childs[0]).getBuiltin() instanceof Integer
      && childs[1] instanceof tom.library.adt.bytecode.types.Access) {
      return make((Integer) ((VisitableBuiltin<?>) childs[0]).getBuiltin(), (tom.library.adt.bytecode.types.Access) childs[1]);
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
    b = 0xdcb41400;
    c = getArity();

    a += (this._HeadPathAccess << 8);
    a += (this._TailPathAccess.hashCode());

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
