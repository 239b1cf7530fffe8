package tom.gom.adt.gom.types.grammarlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of GrammarList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsConcGrammar extends ConcGrammar implements Visitable
{
  private static String symbolName = "ConsConcGrammar";

  private int hashCode;
  private ConsConcGrammar()
  {}
  private static ConsConcGrammar proto = new ConsConcGrammar();

  private tom.gom.adt.gom.types.Grammar _HeadConcGrammar;
  private tom.gom.adt.gom.types.GrammarList _TailConcGrammar;

  public static ConsConcGrammar make(tom.gom.adt.gom.types.Grammar _HeadConcGrammar, tom.gom.adt.gom.types.GrammarList _TailConcGrammar) {
    proto.initHashCode(_HeadConcGrammar, _TailConcGrammar);
    return (ConsConcGrammar) factory.build(proto);
  }

  private void init(tom.gom.adt.gom.types.Grammar _HeadConcGrammar, tom.gom.adt.gom.types.GrammarList _TailConcGrammar, int hashCode) {
    this._HeadConcGrammar = _HeadConcGrammar;
    this._TailConcGrammar = _TailConcGrammar;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.gom.adt.gom.types.Grammar _HeadConcGrammar, tom.gom.adt.gom.types.GrammarList _TailConcGrammar) {
    this._HeadConcGrammar = _HeadConcGrammar;
    this._TailConcGrammar = _TailConcGrammar;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsConcGrammar";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.Grammar getHeadConcGrammar() {
    return _HeadConcGrammar;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GrammarList setHeadConcGrammar(tom.gom.adt.gom.types.Grammar set_arg) {
    return make(set_arg, _TailConcGrammar);
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GrammarList getTailConcGrammar() {
    return _TailConcGrammar;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GrammarList setTailConcGrammar(tom.gom.adt.gom.types.GrammarList set_arg) {
    return make(_HeadConcGrammar, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsConcGrammar clone = new ConsConcGrammar();
    clone.init(_HeadConcGrammar, _TailConcGrammar, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcGrammar tco = (ConsConcGrammar) ao;
    int _HeadConcGrammarCmp = (this._HeadConcGrammar).compareToLPO(tco._HeadConcGrammar);
    if (_HeadConcGrammarCmp != 0) return _HeadConcGrammarCmp;
    int _TailConcGrammarCmp = (this._TailConcGrammar).compareToLPO(tco._TailConcGrammar);
    if (_TailConcGrammarCmp != 0) return _TailConcGrammarCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcGrammar tco = (ConsConcGrammar) ao;
    int _HeadConcGrammarCmp = (this._HeadConcGrammar).compareTo(tco._HeadConcGrammar);
    if (_HeadConcGrammarCmp != 0) return _HeadConcGrammarCmp;
    int _TailConcGrammarCmp = (this._TailConcGrammar).compareTo(tco._TailConcGrammar);
    if (_TailConcGrammarCmp != 0) return _TailConcGrammarCmp;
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
    if (obj instanceof ConsConcGrammar) {
      ConsConcGrammar peer = (ConsConcGrammar) obj;
      return this._HeadConcGrammar == peer._HeadConcGrammar && this._TailConcGrammar == peer._TailConcGrammar;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsConcGrammar() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadConcGrammar.toATerm();
    args[1] = _TailConcGrammar.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.gom.adt.gom.types.GrammarList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.gom.adt.gom.types.Grammar.fromTerm(appl.getArgument(0), atConv),
            tom.gom.adt.gom.types.GrammarList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadConcGrammar;
      case 1: return _TailConcGrammar;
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
      case 0: return make((tom.gom.adt.gom.types.Grammar) v, _TailConcGrammar);
      case 1: return make(_HeadConcGrammar, (tom.gom.adt.gom.types.GrammarList) v);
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
    return new tom.library.sl.Visitable[] {_HeadConcGrammar, _TailConcGrammar};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.gom.adt.gom.types.Grammar
      && childs[1] instanceof tom.gom.adt.gom.types.GrammarList) {
      return make((tom.gom.adt.gom.types.Grammar) childs[0], (tom.gom.adt.gom.types.GrammarList) childs[1]);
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
    b = 0xdd10fa00;
    c = getArity();

    a += (this._HeadConcGrammar.hashCode() << 8);
    a += (this._TailConcGrammar.hashCode());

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
