package tom.gom.adt.gom.types.sectionlist;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * List cell of SectionList. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class ConsConcSection extends ConcSection implements Visitable
{
  private static String symbolName = "ConsConcSection";

  private int hashCode;
  private ConsConcSection()
  {}
  private static ConsConcSection proto = new ConsConcSection();

  private tom.gom.adt.gom.types.Section _HeadConcSection;
  private tom.gom.adt.gom.types.SectionList _TailConcSection;

  public static ConsConcSection make(tom.gom.adt.gom.types.Section _HeadConcSection, tom.gom.adt.gom.types.SectionList _TailConcSection) {
    proto.initHashCode(_HeadConcSection, _TailConcSection);
    return (ConsConcSection) factory.build(proto);
  }

  private void init(tom.gom.adt.gom.types.Section _HeadConcSection, tom.gom.adt.gom.types.SectionList _TailConcSection, int hashCode) {
    this._HeadConcSection = _HeadConcSection;
    this._TailConcSection = _TailConcSection;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.gom.adt.gom.types.Section _HeadConcSection, tom.gom.adt.gom.types.SectionList _TailConcSection) {
    this._HeadConcSection = _HeadConcSection;
    this._TailConcSection = _TailConcSection;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsConcSection";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.Section getHeadConcSection() {
    return _HeadConcSection;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.SectionList setHeadConcSection(tom.gom.adt.gom.types.Section set_arg) {
    return make(set_arg, _TailConcSection);
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.SectionList getTailConcSection() {
    return _TailConcSection;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.SectionList setTailConcSection(tom.gom.adt.gom.types.SectionList set_arg) {
    return make(_HeadConcSection, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    ConsConcSection clone = new ConsConcSection();
    clone.init(_HeadConcSection, _TailConcSection, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    ConsConcSection tco = (ConsConcSection) ao;
    int _HeadConcSectionCmp = (this._HeadConcSection).compareToLPO(tco._HeadConcSection);
    if (_HeadConcSectionCmp != 0) return _HeadConcSectionCmp;
    int _TailConcSectionCmp = (this._TailConcSection).compareToLPO(tco._TailConcSection);
    if (_TailConcSectionCmp != 0) return _TailConcSectionCmp;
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
    ConsConcSection tco = (ConsConcSection) ao;
    int _HeadConcSectionCmp = (this._HeadConcSection).compareTo(tco._HeadConcSection);
    if (_HeadConcSectionCmp != 0) return _HeadConcSectionCmp;
    int _TailConcSectionCmp = (this._TailConcSection).compareTo(tco._TailConcSection);
    if (_TailConcSectionCmp != 0) return _TailConcSectionCmp;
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
    if (obj instanceof ConsConcSection) {
      ConsConcSection peer = (ConsConcSection) obj;
      return this._HeadConcSection == peer._HeadConcSection && this._TailConcSection == peer._TailConcSection;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsConcSection() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _HeadConcSection.toATerm();
    args[1] = _TailConcSection.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.gom.adt.gom.types.SectionList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.gom.adt.gom.types.Section.fromTerm(appl.getArgument(0), atConv),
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
      case 0: return _HeadConcSection;
      case 1: return _TailConcSection;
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
      case 0: return make((tom.gom.adt.gom.types.Section) v, _TailConcSection);
      case 1: return make(_HeadConcSection, (tom.gom.adt.gom.types.SectionList) v);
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
    return new tom.library.sl.Visitable[] {_HeadConcSection, _TailConcSection};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.gom.adt.gom.types.Section
      && childs[1] instanceof tom.gom.adt.gom.types.SectionList) {
      return make((tom.gom.adt.gom.types.Section) childs[0], (tom.gom.adt.gom.types.SectionList) childs[1]);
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
    b = 0x8a08e200;
    c = getArity();

    a += (this._HeadConcSection.hashCode() << 8);
    a += (this._TailConcSection.hashCode());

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
