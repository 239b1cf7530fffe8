package tom.engine.adt.tomoption.types.optionlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of OptionList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcOption extends concOption implements Visitable
{
  private static String symbolName = "ConsconcOption";

  private int hashCode;
  private ConsconcOption()
  {}
  private static ConsconcOption proto = new ConsconcOption();

  private tom.engine.adt.tomoption.types.Option _HeadconcOption;
  private tom.engine.adt.tomoption.types.OptionList _TailconcOption;

  public static ConsconcOption make(tom.engine.adt.tomoption.types.Option _HeadconcOption, tom.engine.adt.tomoption.types.OptionList _TailconcOption) {
    proto.initHashCode(_HeadconcOption, _TailconcOption);
    return (ConsconcOption) factory.build(proto);
  }

  private void init(tom.engine.adt.tomoption.types.Option _HeadconcOption, tom.engine.adt.tomoption.types.OptionList _TailconcOption, int hashCode) {
    this._HeadconcOption = _HeadconcOption;
    this._TailconcOption = _TailconcOption;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomoption.types.Option _HeadconcOption, tom.engine.adt.tomoption.types.OptionList _TailconcOption) {
    this._HeadconcOption = _HeadconcOption;
    this._TailconcOption = _TailconcOption;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcOption";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.Option getHeadconcOption() {
    return _HeadconcOption;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.OptionList setHeadconcOption(tom.engine.adt.tomoption.types.Option set_arg) {
    return make(set_arg, _TailconcOption);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.OptionList getTailconcOption() {
    return _TailconcOption;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.OptionList setTailconcOption(tom.engine.adt.tomoption.types.OptionList set_arg) {
    return make(_HeadconcOption, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcOption clone = new ConsconcOption();
    clone.init(_HeadconcOption, _TailconcOption, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomoption.TomOptionAbstractType ao = (tom.engine.adt.tomoption.TomOptionAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcOption tco = (ConsconcOption) ao;
    int _HeadconcOptionCmp = (this._HeadconcOption).compareToLPO(tco._HeadconcOption);
    if (_HeadconcOptionCmp != 0) return _HeadconcOptionCmp;
    int _TailconcOptionCmp = (this._TailconcOption).compareToLPO(tco._TailconcOption);
    if (_TailconcOptionCmp != 0) return _TailconcOptionCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomoption.TomOptionAbstractType ao = (tom.engine.adt.tomoption.TomOptionAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcOption tco = (ConsconcOption) ao;
    int _HeadconcOptionCmp = (this._HeadconcOption).compareTo(tco._HeadconcOption);
    if (_HeadconcOptionCmp != 0) return _HeadconcOptionCmp;
    int _TailconcOptionCmp = (this._TailconcOption).compareTo(tco._TailconcOption);
    if (_TailconcOptionCmp != 0) return _TailconcOptionCmp;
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
    if (obj instanceof ConsconcOption) {
      ConsconcOption peer = (ConsconcOption) obj;
      return this._HeadconcOption == peer._HeadconcOption && this._TailconcOption == peer._TailconcOption;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcOption() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcOption.toATerm();
    args[1] = _TailconcOption.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomoption.types.OptionList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomoption.types.Option.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomoption.types.OptionList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcOption;
      case 1: return _TailconcOption;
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
      case 0: return make((tom.engine.adt.tomoption.types.Option) v, _TailconcOption);
      case 1: return make(_HeadconcOption, (tom.engine.adt.tomoption.types.OptionList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcOption, _TailconcOption};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomoption.types.Option
      && childs[1] instanceof tom.engine.adt.tomoption.types.OptionList) {
      return make((tom.engine.adt.tomoption.types.Option) childs[0], (tom.engine.adt.tomoption.types.OptionList) childs[1]);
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
    b = 0x5803dc00;
    c = getArity();

    a += (this._HeadconcOption.hashCode() << 8);
    a += (this._TailconcOption.hashCode());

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
