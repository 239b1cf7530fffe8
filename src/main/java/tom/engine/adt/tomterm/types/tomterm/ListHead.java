package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ListHead extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  private static String symbolName = "ListHead";

  private int hashCode;
  private ListHead()
  {}
  private static ListHead proto = new ListHead();

  private tom.engine.adt.tomname.types.TomName _Opname;
  private tom.engine.adt.tomterm.types.TomTerm _Variable;

  public static ListHead make(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Variable) {
    proto.initHashCode(_Opname, _Variable);
    return (ListHead) factory.build(proto);
  }

  private void init(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Variable, int hashCode) {
    this._Opname = _Opname;
    this._Variable = _Variable;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Variable) {
    this._Opname = _Opname;
    this._Variable = _Variable;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ListHead";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getOpname() {
    return _Opname;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setOpname(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(set_arg, _Variable);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getVariable() {
    return _Variable;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setVariable(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_Opname, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ListHead clone = new ListHead();
    clone.init(_Opname, _Variable, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ListHead(");
    _Opname.toStringBuilder(buffer);
    buffer.append(",");
    _Variable.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ListHead tco = (ListHead) ao;
    int _OpnameCmp = (this._Opname).compareToLPO(tco._Opname);
    if (_OpnameCmp != 0) return _OpnameCmp;
    int _VariableCmp = (this._Variable).compareToLPO(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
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
    ListHead tco = (ListHead) ao;
    int _OpnameCmp = (this._Opname).compareTo(tco._Opname);
    if (_OpnameCmp != 0) return _OpnameCmp;
    int _VariableCmp = (this._Variable).compareTo(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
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
    if (obj instanceof ListHead) {
      ListHead peer = (ListHead) obj;
      return this._Opname == peer._Opname && this._Variable == peer._Variable;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isListHead() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Opname.toATerm();
    args[1] = _Variable.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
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
      case 0: return _Opname;
      case 1: return _Variable;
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
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _Variable);
      case 1: return make(_Opname, (tom.engine.adt.tomterm.types.TomTerm) v);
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
    return new tom.library.sl.Visitable[] {_Opname, _Variable};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1]);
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
    b = 0x9bd71100;
    c = getArity();

    a += (this._Opname.hashCode() << 8);
    a += (this._Variable.hashCode());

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
