package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Declaration. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class IntrospectorClass extends tom.engine.adt.tomdeclaration.types.Declaration implements Visitable
{
  private static String symbolName = "IntrospectorClass";

  private int hashCode;
  private IntrospectorClass()
  {}
  private static IntrospectorClass proto = new IntrospectorClass();

  private tom.engine.adt.tomname.types.TomName _AstName;
  private tom.engine.adt.tomdeclaration.types.Declaration _Declaration;

  public static IntrospectorClass make(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomdeclaration.types.Declaration _Declaration) {
    proto.initHashCode(_AstName, _Declaration);
    return (IntrospectorClass) factory.build(proto);
  }

  private void init(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomdeclaration.types.Declaration _Declaration, int hashCode) {
    this._AstName = _AstName;
    this._Declaration = _Declaration;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomdeclaration.types.Declaration _Declaration) {
    this._AstName = _AstName;
    this._Declaration = _Declaration;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "IntrospectorClass";
  }

  private int getArity() {
    return 2;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setAstName(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(set_arg, _Declaration);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration getDeclaration() {
    return _Declaration;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setDeclaration(tom.engine.adt.tomdeclaration.types.Declaration set_arg) {
    return make(_AstName, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    IntrospectorClass clone = new IntrospectorClass();
    clone.init(_AstName, _Declaration, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("IntrospectorClass(");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _Declaration.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    IntrospectorClass tco = (IntrospectorClass) ao;
    int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _DeclarationCmp = (this._Declaration).compareToLPO(tco._Declaration);
    if (_DeclarationCmp != 0) return _DeclarationCmp;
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
    IntrospectorClass tco = (IntrospectorClass) ao;
    int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _DeclarationCmp = (this._Declaration).compareTo(tco._Declaration);
    if (_DeclarationCmp != 0) return _DeclarationCmp;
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
    if (obj instanceof IntrospectorClass) {
      IntrospectorClass peer = (IntrospectorClass) obj;
      return this._AstName == peer._AstName && this._Declaration == peer._Declaration;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isIntrospectorClass() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstName.toATerm();
    args[1] = _Declaration.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && appl.getArity() == 2 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomdeclaration.types.Declaration.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return _AstName;
      case 1: return _Declaration;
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
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _Declaration);
      case 1: return make(_AstName, (tom.engine.adt.tomdeclaration.types.Declaration) v);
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
    return new tom.library.sl.Visitable[] {_AstName, _Declaration};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 2
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomdeclaration.types.Declaration) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomdeclaration.types.Declaration) childs[1]);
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
    b = 0x3557f200;
    c = getArity();

    a += (this._AstName.hashCode() << 8);
    a += (this._Declaration.hashCode());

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
