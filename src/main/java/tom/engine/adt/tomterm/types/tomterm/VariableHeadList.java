/*
 * Represents an immutable TomTerm node with three children: an operator name and begin and end
 * terms. make writes the children into the static proto, derives the hash from them, and returns
 * whatever factory.build gives back for it. Every setter and child-replacing method rebuilds
 * through make. hashCode returns the cached value, compareTo orders by that hash first, and
 * equivalent checks child identity. ATerm conversion uses a three-argument application named
 * VariableHeadList, and the children are visited in the order Opname, Begin, End.
 */
package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class VariableHeadList extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  /**
   * Used by fromTerm to match incoming application names, and holds the same text that
   * symbolName() returns.
   */
  private static String symbolName = "VariableHeadList";

  /**
   * The cached hash, written only by init or initHashCode.
   */
  private int hashCode;
  private VariableHeadList()
  {}
  /**
   * Overwritten by each make call before it is passed to factory.build.
   */
  private static VariableHeadList proto = new VariableHeadList();

  private tom.engine.adt.tomname.types.TomName _Opname;
  private tom.engine.adt.tomterm.types.TomTerm _Begin;
  private tom.engine.adt.tomterm.types.TomTerm _End;

  /**
   * Children must not be null, since hashFunction calls hashCode on each one.
   */
  public static VariableHeadList make(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Begin, tom.engine.adt.tomterm.types.TomTerm _End) {
    proto.initHashCode(_Opname, _Begin, _End);
    return (VariableHeadList) factory.build(proto);
  }

  /**
   * Reuses a hash that was already computed, so duplicate skips hashFunction.
   */
  private void init(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Begin, tom.engine.adt.tomterm.types.TomTerm _End, int hashCode) {
    this._Opname = _Opname;
    this._Begin = _Begin;
    this._End = _End;
    this.hashCode = hashCode;
  }

  /**
   * The fields must be set before hashFunction runs, because it reads them.
   */
  private void initHashCode(tom.engine.adt.tomname.types.TomName _Opname, tom.engine.adt.tomterm.types.TomTerm _Begin, tom.engine.adt.tomterm.types.TomTerm _End) {
    this._Opname = _Opname;
    this._Begin = _Begin;
    this._End = _End;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "VariableHeadList";
  }

  /**
   * Supplies the argument count for toATerm and the starting value of c in hashFunction.
   */
  private int getArity() {
    return 3;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getOpname() {
    return _Opname;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setOpname(tom.engine.adt.tomname.types.TomName set_arg) {
    // Leaves this term as it is and returns a new one from make; setBegin, setEnd and setChildAt
    // work the same way.
    return make(set_arg, _Begin, _End);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getBegin() {
    return _Begin;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setBegin(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_Opname, set_arg, _End);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getEnd() {
    return _End;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setEnd(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_Opname, _Begin, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // The copy shares the child references and keeps the stored hash.
    VariableHeadList clone = new VariableHeadList();
    clone.init(_Opname, _Begin, _End, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Writes text like VariableHeadList(o,b,e) from each child's own text.
    buffer.append("VariableHeadList(");
    _Opname.toStringBuilder(buffer);
    buffer.append(",");
    _Begin.toStringBuilder(buffer);
    buffer.append(",");
    _End.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // A non-TomTermAbstractType argument throws ClassCastException; the order is by symbol name,
    // then by Opname, Begin and End through compareToLPO.
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    VariableHeadList tco = (VariableHeadList) ao;
    int _OpnameCmp = (this._Opname).compareToLPO(tco._Opname);
    if (_OpnameCmp != 0) return _OpnameCmp;
    int _BeginCmp = (this._Begin).compareToLPO(tco._Begin);
    if (_BeginCmp != 0) return _BeginCmp;
    int _EndCmp = (this._End).compareToLPO(tco._End);
    if (_EndCmp != 0) return _EndCmp;
    // Thrown when two distinct terms have children that all compare as 0.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    // The hash decides first: a term with hash 3 sorts before one with hash 7 whatever its
    // children are.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    VariableHeadList tco = (VariableHeadList) ao;
    int _OpnameCmp = (this._Opname).compareTo(tco._Opname);
    if (_OpnameCmp != 0) return _OpnameCmp;
    int _BeginCmp = (this._Begin).compareTo(tco._Begin);
    if (_BeginCmp != 0) return _BeginCmp;
    int _EndCmp = (this._End).compareTo(tco._End);
    if (_EndCmp != 0) return _EndCmp;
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
    if (obj instanceof VariableHeadList) {
      VariableHeadList peer = (VariableHeadList) obj;
      // Reference equality on the children, not structural equality.
      return this._Opname == peer._Opname && this._Begin == peer._Begin && this._End == peer._End;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isVariableHeadList() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // The parent's non-null ATerm is used when present.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Opname.toATerm();
    args[1] = _Begin.toATerm();
    args[2] = _End.toATerm();
    // The unquoted three-argument symbol built here is the same shape fromTerm checks for.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // Converting first lets atConv reshape the input before the test.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Requires a matching name, an arity of 3 and an unquoted function symbol; the arguments are
      // then converted recursively.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 3 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(2), atConv));
      }
    }
    // null marks an input of any other shape.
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
    switch (index) {
      case 0: return _Opname;
      case 1: return _Begin;
      case 2: return _End;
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
      // Casting a child of the wrong sort throws ClassCastException, and an index other than 0, 1
      // or 2 throws IndexOutOfBoundsException.
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _Begin, _End);
      case 1: return make(_Opname, (tom.engine.adt.tomterm.types.TomTerm) v, _End);
      case 2: return make(_Opname, _Begin, (tom.engine.adt.tomterm.types.TomTerm) v);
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
    return new tom.library.sl.Visitable[] {_Opname, _Begin, _End};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong array length or a wrong child type throws IndexOutOfBoundsException.
    if (childs.length == 3
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[2] instanceof tom.engine.adt.tomterm.types.TomTerm) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1], (tom.engine.adt.tomterm.types.TomTerm) childs[2]);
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
    b = 0xe3db7e00;
    c = getArity();

    // Positions are weighted by shifts of 16, 8 and 0: a child hash of 2 adds 131072 as Opname,
    // 512 as Begin and 2 as End. High bits fall off the left, and the sums wrap on overflow.
    a += (this._Opname.hashCode() << 16);
    a += (this._Begin.hashCode() << 8);
    a += (this._End.hashCode());

    // Subtract and xor-shift rounds combine a, b and c, and c becomes the hash; >> keeps the sign
    // bit of negative values.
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
