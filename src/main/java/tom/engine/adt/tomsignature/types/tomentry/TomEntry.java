package tom.engine.adt.tomsignature.types.tomentry;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * Constructor of TomEntry. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class TomEntry extends tom.engine.adt.tomsignature.types.TomEntry implements Visitable
{
  private static String symbolName = "TomEntry";

  private int hashCode;
  private TomEntry()
  {}
  private static TomEntry proto = new TomEntry();

  private String _Name;

  public static TomEntry make(String _Name) {
    proto.initHashCode(_Name);
    return (TomEntry) factory.build(proto);
  }

  private void init(String _Name, int hashCode) {
    this._Name = _Name.intern();
    this.hashCode = hashCode;
  }

  private void initHashCode(String _Name) {
    this._Name = _Name.intern();
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "TomEntry";
  }

  private int getArity() {
    return 1;
  }

  @SuppressWarnings("all")
  public String getName() {
    return _Name;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomsignature.types.TomEntry setName(String set_arg) {
    return make(set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    TomEntry clone = new TomEntry();
    clone.init(_Name, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("TomEntry(");
    buffer.append('"').append(_Name.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomsignature.TomSignatureAbstractType ao = (tom.engine.adt.tomsignature.TomSignatureAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    TomEntry tco = (TomEntry) ao;
    int _NameCmp = (this._Name).compareTo(tco._Name);
    if (_NameCmp != 0) return _NameCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomsignature.TomSignatureAbstractType ao = (tom.engine.adt.tomsignature.TomSignatureAbstractType) o;
    if (ao == this) { return 0; }
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    TomEntry tco = (TomEntry) ao;
    int _NameCmp = (this._Name).compareTo(tco._Name);
    if (_NameCmp != 0) return _NameCmp;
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
    if (obj instanceof TomEntry) {
      TomEntry peer = (TomEntry) obj;
      return this._Name == peer._Name;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isTomEntry() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = atermFactory.makeAppl(atermFactory.makeAFun(_Name, 0, true));
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomsignature.types.TomEntry fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 1 && !appl.getAFun().isQuoted()) {
        return make(convertATermToString(appl.getArgument(0), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 1;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return new VisitableBuiltin<String>(_Name);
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
      case 0: return make((String) ((VisitableBuiltin<?>) v).getBuiltin());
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
    return new tom.library.sl.Visitable[] {new VisitableBuiltin<String>(_Name)};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1
      && childs[0] instanceof VisitableBuiltin && ((VisitableBuiltin<?>) childs[0]).getBuiltin() instanceof String) {
      return make((String) ((VisitableBuiltin<?>) childs[0]).getBuiltin());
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
    b = 0xe17b9600;
    c = getArity();

    a += (shared.HashFunctions.stringHashFunction(this._Name, 0));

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
