package tom.gom.adt.gom.types.gomtype;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * Constructor of GomType. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class GomType extends tom.gom.adt.gom.types.GomType implements Visitable
{
  private static String symbolName = "GomType";

  private int hashCode;
  private GomType()
  {}
  private static GomType proto = new GomType();

  private String _Name;
  private tom.gom.adt.gom.types.TypeSpec _Specialization;

  public static GomType make(String _Name, tom.gom.adt.gom.types.TypeSpec _Specialization) {
    proto.initHashCode(_Name, _Specialization);
    return (GomType) factory.build(proto);
  }

  private void init(String _Name, tom.gom.adt.gom.types.TypeSpec _Specialization, int hashCode) {
    this._Name = _Name.intern();
    this._Specialization = _Specialization;
    this.hashCode = hashCode;
  }

  private void initHashCode(String _Name, tom.gom.adt.gom.types.TypeSpec _Specialization) {
    this._Name = _Name.intern();
    this._Specialization = _Specialization;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "GomType";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public String getName() {
    return _Name;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomType setName(String set_arg) {
    return make(set_arg, _Specialization);
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.TypeSpec getSpecialization() {
    return _Specialization;
  }

  @SuppressWarnings("all")
  public tom.gom.adt.gom.types.GomType setSpecialization(tom.gom.adt.gom.types.TypeSpec set_arg) {
    return make(_Name, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    GomType clone = new GomType();
    clone.init(_Name, _Specialization, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("GomType(");
    buffer.append('"').append(_Name.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    buffer.append(",");
    _Specialization.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.gom.adt.gom.GomAbstractType ao = (tom.gom.adt.gom.GomAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    GomType tco = (GomType) ao;
    int _NameCmp = (this._Name).compareTo(tco._Name);
    if (_NameCmp != 0) return _NameCmp;
    int _SpecializationCmp = (this._Specialization).compareToLPO(tco._Specialization);
    if (_SpecializationCmp != 0) return _SpecializationCmp;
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
    GomType tco = (GomType) ao;
    int _NameCmp = (this._Name).compareTo(tco._Name);
    if (_NameCmp != 0) return _NameCmp;
    int _SpecializationCmp = (this._Specialization).compareTo(tco._Specialization);
    if (_SpecializationCmp != 0) return _SpecializationCmp;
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
    if (obj instanceof GomType) {
      GomType peer = (GomType) obj;
      return this._Name == peer._Name && this._Specialization == peer._Specialization;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isGomType() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = atermFactory.makeAppl(atermFactory.makeAFun(_Name, 0, true));
    args[1] = _Specialization.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.gom.adt.gom.types.GomType fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(convertATermToString(appl.getArgument(0), atConv),
            tom.gom.adt.gom.types.TypeSpec.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return new VisitableBuiltin<String>(_Name);
      case 1: return _Specialization;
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
      case 0: return make((String) ((VisitableBuiltin<?>) v).getBuiltin(), _Specialization);
      case 1: return make(_Name, (tom.gom.adt.gom.types.TypeSpec) v);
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
    return new tom.library.sl.Visitable[] {new VisitableBuiltin<String>(_Name), _Specialization};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof VisitableBuiltin && ((VisitableBuiltin<?>) childs[0]).getBuiltin() instanceof String
      && childs[1] instanceof tom.gom.adt.gom.types.TypeSpec) {
      return make((String) ((VisitableBuiltin<?>) childs[0]).getBuiltin(), (tom.gom.adt.gom.types.TypeSpec) childs[1]);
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
    b = 0xadd86e00;
    c = getArity();

    a += (shared.HashFunctions.stringHashFunction(this._Name, 0) << 8);
    a += (this._Specialization.hashCode());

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
