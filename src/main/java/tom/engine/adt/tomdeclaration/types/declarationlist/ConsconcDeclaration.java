package tom.engine.adt.tomdeclaration.types.declarationlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of DeclarationList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsconcDeclaration extends concDeclaration implements Visitable
{
  private static String symbolName = "ConsconcDeclaration";

  private int hashCode;
  private ConsconcDeclaration()
  {}
  private static ConsconcDeclaration proto = new ConsconcDeclaration();

  private tom.engine.adt.tomdeclaration.types.Declaration _HeadconcDeclaration;
  private tom.engine.adt.tomdeclaration.types.DeclarationList _TailconcDeclaration;

  public static ConsconcDeclaration make(tom.engine.adt.tomdeclaration.types.Declaration _HeadconcDeclaration, tom.engine.adt.tomdeclaration.types.DeclarationList _TailconcDeclaration) {
    proto.initHashCode(_HeadconcDeclaration, _TailconcDeclaration);
    return (ConsconcDeclaration) factory.build(proto);
  }

  private void init(tom.engine.adt.tomdeclaration.types.Declaration _HeadconcDeclaration, tom.engine.adt.tomdeclaration.types.DeclarationList _TailconcDeclaration, int hashCode) {
    this._HeadconcDeclaration = _HeadconcDeclaration;
    this._TailconcDeclaration = _TailconcDeclaration;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomdeclaration.types.Declaration _HeadconcDeclaration, tom.engine.adt.tomdeclaration.types.DeclarationList _TailconcDeclaration) {
    this._HeadconcDeclaration = _HeadconcDeclaration;
    this._TailconcDeclaration = _TailconcDeclaration;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcDeclaration";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration getHeadconcDeclaration() {
    return _HeadconcDeclaration;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.DeclarationList setHeadconcDeclaration(tom.engine.adt.tomdeclaration.types.Declaration set_arg) {
    return make(set_arg, _TailconcDeclaration);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.DeclarationList getTailconcDeclaration() {
    return _TailconcDeclaration;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.DeclarationList setTailconcDeclaration(tom.engine.adt.tomdeclaration.types.DeclarationList set_arg) {
    return make(_HeadconcDeclaration, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsconcDeclaration clone = new ConsconcDeclaration();
    clone.init(_HeadconcDeclaration, _TailconcDeclaration, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcDeclaration tco = (ConsconcDeclaration) ao;
    int _HeadconcDeclarationCmp = (this._HeadconcDeclaration).compareToLPO(tco._HeadconcDeclaration);
    if (_HeadconcDeclarationCmp != 0) return _HeadconcDeclarationCmp;
    int _TailconcDeclarationCmp = (this._TailconcDeclaration).compareToLPO(tco._TailconcDeclaration);
    if (_TailconcDeclarationCmp != 0) return _TailconcDeclarationCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsconcDeclaration tco = (ConsconcDeclaration) ao;
    int _HeadconcDeclarationCmp = (this._HeadconcDeclaration).compareTo(tco._HeadconcDeclaration);
    if (_HeadconcDeclarationCmp != 0) return _HeadconcDeclarationCmp;
    int _TailconcDeclarationCmp = (this._TailconcDeclaration).compareTo(tco._TailconcDeclaration);
    if (_TailconcDeclarationCmp != 0) return _TailconcDeclarationCmp;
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
    if (obj instanceof ConsconcDeclaration) {
      ConsconcDeclaration peer = (ConsconcDeclaration) obj;
      return this._HeadconcDeclaration == peer._HeadconcDeclaration && this._TailconcDeclaration == peer._TailconcDeclaration;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcDeclaration() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadconcDeclaration.toATerm();
    args[1] = _TailconcDeclaration.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.DeclarationList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomdeclaration.types.Declaration.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomdeclaration.types.DeclarationList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadconcDeclaration;
      case 1: return _TailconcDeclaration;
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
      case 0: return make((tom.engine.adt.tomdeclaration.types.Declaration) v, _TailconcDeclaration);
      case 1: return make(_HeadconcDeclaration, (tom.engine.adt.tomdeclaration.types.DeclarationList) v);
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
    return new tom.library.sl.Visitable[] {_HeadconcDeclaration, _TailconcDeclaration};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomdeclaration.types.Declaration
      && childs[1] instanceof tom.engine.adt.tomdeclaration.types.DeclarationList) {
      return make((tom.engine.adt.tomdeclaration.types.Declaration) childs[0], (tom.engine.adt.tomdeclaration.types.DeclarationList) childs[1]);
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
    b = 0x73cf7b00;
    c = getArity();

    a += (this._HeadconcDeclaration.hashCode() << 8);
    a += (this._TailconcDeclaration.hashCode());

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
