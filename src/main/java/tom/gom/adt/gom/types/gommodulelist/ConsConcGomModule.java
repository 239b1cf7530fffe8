package tom.gom.adt.gom.types.gommodulelist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of GomModuleList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsConcGomModule extends ConcGomModule implements Visitable
{
  private static String symbolName = "ConsConcGomModule";

  private int hashCode;
  private ConsConcGomModule()
  {}
  private static ConsConcGomModule proto = new ConsConcGomModule();

  private tom.gom.adt.gom.types.GomModule _HeadConcGomModule;
  private tom.gom.adt.gom.types.GomModuleList _TailConcGomModule;

  public static ConsConcGomModule make(tom.gom.adt.gom.types.GomModule _HeadConcGomModule, tom.gom.adt.gom.types.GomModuleList _TailConcGomModule) {
    proto.initHashCode(_HeadConcGomModule, _TailConcGomModule);
    return (ConsConcGomModule) factory.build(proto);
  }

  private void init(tom.gom.adt.gom.types.GomModule _HeadConcGomModule, tom.gom.adt.gom.types.GomModuleList _TailConcGomModule, int hashCode) {
    this._HeadConcGomModule = _HeadConcGomModule;
    this._TailConcGomModule = _TailConcGomModule;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.gom.adt.gom.types.GomModule _HeadConcGomModule, tom.gom.adt.gom.types.GomModuleList _TailConcGomModule) {
    this._HeadConcGomModule = _HeadConcGomModule;
    this._TailConcGomModule = _TailConcGomModule;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsConcGomModule";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomModule getHeadConcGomModule() {
    return _HeadConcGomModule;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomModuleList setHeadConcGomModule(tom.gom.adt.gom.types.GomModule set_arg) {
    return make(set_arg, _TailConcGomModule);
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomModuleList getTailConcGomModule() {
    return _TailConcGomModule;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomModuleList setTailConcGomModule(tom.gom.adt.gom.types.GomModuleList set_arg) {
    return make(_HeadConcGomModule, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsConcGomModule clone = new ConsConcGomModule();
    clone.init(_HeadConcGomModule, _TailConcGomModule, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcGomModule tco = (ConsConcGomModule) ao;
    int _HeadConcGomModuleCmp = (this._HeadConcGomModule).compareToLPO(tco._HeadConcGomModule);
    if (_HeadConcGomModuleCmp != 0) return _HeadConcGomModuleCmp;
    int _TailConcGomModuleCmp = (this._TailConcGomModule).compareToLPO(tco._TailConcGomModule);
    if (_TailConcGomModuleCmp != 0) return _TailConcGomModuleCmp;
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
    ConsConcGomModule tco = (ConsConcGomModule) ao;
    int _HeadConcGomModuleCmp = (this._HeadConcGomModule).compareTo(tco._HeadConcGomModule);
    if (_HeadConcGomModuleCmp != 0) return _HeadConcGomModuleCmp;
    int _TailConcGomModuleCmp = (this._TailConcGomModule).compareTo(tco._TailConcGomModule);
    if (_TailConcGomModuleCmp != 0) return _TailConcGomModuleCmp;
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
    if (obj instanceof ConsConcGomModule) {
      ConsConcGomModule peer = (ConsConcGomModule) obj;
      return this._HeadConcGomModule == peer._HeadConcGomModule && this._TailConcGomModule == peer._TailConcGomModule;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsConcGomModule() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadConcGomModule.toATerm();
    args[1] = _TailConcGomModule.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.gom.adt.gom.types.GomModuleList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.gom.adt.gom.types.GomModule.fromTerm(appl.getArgument(0), atConv),
            tom.gom.adt.gom.types.GomModuleList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _HeadConcGomModule;
      case 1: return _TailConcGomModule;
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
      case 0: return make((tom.gom.adt.gom.types.GomModule) v, _TailConcGomModule);
      case 1: return make(_HeadConcGomModule, (tom.gom.adt.gom.types.GomModuleList) v);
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
    return new tom.library.sl.Visitable[] {_HeadConcGomModule, _TailConcGomModule};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.gom.adt.gom.types.GomModule
      && childs[1] instanceof tom.gom.adt.gom.types.GomModuleList) {
      return make((tom.gom.adt.gom.types.GomModule) childs[0], (tom.gom.adt.gom.types.GomModuleList) childs[1]);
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
    b = 0xe3ae5e00;
    c = getArity();

    a += (this._HeadConcGomModule.hashCode() << 8);
    a += (this._TailConcGomModule.hashCode());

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
