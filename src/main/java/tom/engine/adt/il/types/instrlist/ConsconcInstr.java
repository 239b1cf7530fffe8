package tom.engine.adt.il.types.instrlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of InstrList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcInstr extends concInstr implements Visitable
{
  private static String symbolName = "ConsconcInstr";

  private int hashCode;
  private ConsconcInstr()
  {}
  private static ConsconcInstr proto = new ConsconcInstr();

  private tom.engine.adt.il.types.Instr _HeadconcInstr;
  private tom.engine.adt.il.types.InstrList _TailconcInstr;

  public static ConsconcInstr make(tom.engine.adt.il.types.Instr _HeadconcInstr, tom.engine.adt.il.types.InstrList _TailconcInstr) {
    proto.initHashCode(_HeadconcInstr, _TailconcInstr);
    return (ConsconcInstr) factory.build(proto);
  }

  private void init(tom.engine.adt.il.types.Instr _HeadconcInstr, tom.engine.adt.il.types.InstrList _TailconcInstr, int hashCode) {
    this._HeadconcInstr = _HeadconcInstr;
    this._TailconcInstr = _TailconcInstr;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.il.types.Instr _HeadconcInstr, tom.engine.adt.il.types.InstrList _TailconcInstr) {
    this._HeadconcInstr = _HeadconcInstr;
    this._TailconcInstr = _TailconcInstr;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcInstr";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.il.types.Instr getHeadconcInstr() {
    return _HeadconcInstr;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.il.types.InstrList setHeadconcInstr(tom.engine.adt.il.types.Instr set_arg) {
    return make(set_arg, _TailconcInstr);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.il.types.InstrList getTailconcInstr() {
    return _TailconcInstr;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.il.types.InstrList setTailconcInstr(tom.engine.adt.il.types.InstrList set_arg) {
    return make(_HeadconcInstr, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcInstr clone = new ConsconcInstr();
    clone.init(_HeadconcInstr, _TailconcInstr, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcInstr tco = (ConsconcInstr) ao;
    int _HeadconcInstrCmp = (this._HeadconcInstr).compareToLPO(tco._HeadconcInstr);
    if (_HeadconcInstrCmp != 0) return _HeadconcInstrCmp;
    int _TailconcInstrCmp = (this._TailconcInstr).compareToLPO(tco._TailconcInstr);
    if (_TailconcInstrCmp != 0) return _TailconcInstrCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcInstr tco = (ConsconcInstr) ao;
    int _HeadconcInstrCmp = (this._HeadconcInstr).compareTo(tco._HeadconcInstr);
    if (_HeadconcInstrCmp != 0) return _HeadconcInstrCmp;
    int _TailconcInstrCmp = (this._TailconcInstr).compareTo(tco._TailconcInstr);
    if (_TailconcInstrCmp != 0) return _TailconcInstrCmp;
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
    if (obj instanceof ConsconcInstr) {
      ConsconcInstr peer = (ConsconcInstr) obj;
      return this._HeadconcInstr == peer._HeadconcInstr && this._TailconcInstr == peer._TailconcInstr;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcInstr() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcInstr.toATerm();
    args[1] = _TailconcInstr.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.il.types.InstrList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.il.types.Instr.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.il.types.InstrList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcInstr;
      case 1: return _TailconcInstr;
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
      case 0: return make((tom.engine.adt.il.types.Instr) v, _TailconcInstr);
      case 1: return make(_HeadconcInstr, (tom.engine.adt.il.types.InstrList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcInstr, _TailconcInstr};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.il.types.Instr
      && childs[1] instanceof tom.engine.adt.il.types.InstrList) {
      return make((tom.engine.adt.il.types.Instr) childs[0], (tom.engine.adt.il.types.InstrList) childs[1]);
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
    b = 0xccde8c00;
    c = getArity();

    a += (this._HeadconcInstr.hashCode() << 8);
    a += (this._TailconcInstr.hashCode());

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
