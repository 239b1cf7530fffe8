package tom.gom.adt.gom.types.gommodule;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of GomModule. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class GomModule extends tom.gom.adt.gom.types.GomModule implements Visitable
{
  private static String symbolName = "GomModule";

  private int hashCode;
  private GomModule()
  {}
  private static GomModule proto = new GomModule();

  private tom.gom.adt.gom.types.GomModuleName _ModuleName;
  private tom.gom.adt.gom.types.SectionList _SectionList;

  public static GomModule make(tom.gom.adt.gom.types.GomModuleName _ModuleName, tom.gom.adt.gom.types.SectionList _SectionList) {
    proto.initHashCode(_ModuleName, _SectionList);
    return (GomModule) factory.build(proto);
  }

  private void init(tom.gom.adt.gom.types.GomModuleName _ModuleName, tom.gom.adt.gom.types.SectionList _SectionList, int hashCode) {
    this._ModuleName = _ModuleName;
    this._SectionList = _SectionList;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.gom.adt.gom.types.GomModuleName _ModuleName, tom.gom.adt.gom.types.SectionList _SectionList) {
    this._ModuleName = _ModuleName;
    this._SectionList = _SectionList;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "GomModule";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomModuleName getModuleName() {
    return _ModuleName;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomModule setModuleName(tom.gom.adt.gom.types.GomModuleName set_arg) {
    return make(set_arg, _SectionList);
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.SectionList getSectionList() {
    return _SectionList;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomModule setSectionList(tom.gom.adt.gom.types.SectionList set_arg) {
    return make(_ModuleName, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    GomModule clone = new GomModule();
    clone.init(_ModuleName, _SectionList, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("GomModule(");
    _ModuleName.toStringBuilder(buffer);
    buffer.append(",");
    _SectionList.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    GomModule tco = (GomModule) ao;
    int _ModuleNameCmp = (this._ModuleName).compareToLPO(tco._ModuleName);
    if (_ModuleNameCmp != 0) return _ModuleNameCmp;
    int _SectionListCmp = (this._SectionList).compareToLPO(tco._SectionList);
    if (_SectionListCmp != 0) return _SectionListCmp;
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
    GomModule tco = (GomModule) ao;
    int _ModuleNameCmp = (this._ModuleName).compareTo(tco._ModuleName);
    if (_ModuleNameCmp != 0) return _ModuleNameCmp;
    int _SectionListCmp = (this._SectionList).compareTo(tco._SectionList);
    if (_SectionListCmp != 0) return _SectionListCmp;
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
    if (obj instanceof GomModule) {
      GomModule peer = (GomModule) obj;
      return this._ModuleName == peer._ModuleName && this._SectionList == peer._SectionList;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isGomModule() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _ModuleName.toATerm();
    args[1] = _SectionList.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.gom.adt.gom.types.GomModule fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.gom.adt.gom.types.GomModuleName.fromTerm(appl.getArgument(0), atConv),
            tom.gom.adt.gom.types.SectionList.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _ModuleName;
      case 1: return _SectionList;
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
      case 0: return make((tom.gom.adt.gom.types.GomModuleName) v, _SectionList);
      case 1: return make(_ModuleName, (tom.gom.adt.gom.types.SectionList) v);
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
    return new tom.library.sl.Visitable[] {_ModuleName, _SectionList};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.gom.adt.gom.types.GomModuleName
      && childs[1] instanceof tom.gom.adt.gom.types.SectionList) {
      return make((tom.gom.adt.gom.types.GomModuleName) childs[0], (tom.gom.adt.gom.types.SectionList) childs[1]);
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
    b = 0x7719ff00;
    c = getArity();

    a += (this._ModuleName.hashCode() << 8);
    a += (this._SectionList.hashCode());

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
