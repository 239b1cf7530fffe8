/*
 * Builds and serves immutable three-child terms made of a TomName and two TomTerms. make loads the
 * shared static proto with the children and a hash computed from them, then passes it to
 * factory.build, which returns the term to use. Every setter, setChildAt and setChildren goes back
 * through make, so the receiver is never modified. The rest of the class converts terms to and
 * from ATerm, orders them with two comparison methods, and exposes children by index for visitor
 * traversal.
 */
package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class BuildConsList extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  /**
   * fromTerm matches incoming ATerm names against this field, so it must stay equal to the string
   * returned by symbolName().
   */
  private static String symbolName = "BuildConsList";

  /**
   * Computed once in initHashCode and copied by init; hashCode() returns it without recomputing.
   */
  private int hashCode;
  private BuildConsList()
  {}
  /**
   * One scratch instance reused by every make call; each call overwrites all its fields before
   * handing it to factory.build.
   */
  private static BuildConsList proto = new BuildConsList();

  private tom.engine.adt.tomname.types.TomName _AstName;
  private tom.engine.adt.tomterm.types.TomTerm _HeadTerm;
  private tom.engine.adt.tomterm.types.TomTerm _TailTerm;

  public static BuildConsList make(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomTerm _HeadTerm, tom.engine.adt.tomterm.types.TomTerm _TailTerm) {
    // The fields and hash must be in place before build runs, because build receives proto as it
    // stands.
    proto.initHashCode(_AstName, _HeadTerm, _TailTerm);
    return (BuildConsList) factory.build(proto);
  }

  /**
   * Copies a hash already computed instead of recomputing it; duplicate relies on this.
   */
  private void init(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomTerm _HeadTerm, tom.engine.adt.tomterm.types.TomTerm _TailTerm, int hashCode) {
    this._AstName = _AstName;
    this._HeadTerm = _HeadTerm;
    this._TailTerm = _TailTerm;
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomTerm _HeadTerm, tom.engine.adt.tomterm.types.TomTerm _TailTerm) {
    this._AstName = _AstName;
    this._HeadTerm = _HeadTerm;
    this._TailTerm = _TailTerm;
    // hashFunction reads the three fields, so they must be assigned before this line.
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "BuildConsList";
  }

  /**
   * Sizes the ATerm argument array, sets the AFun arity, and seeds c in hashFunction.
   */
  private int getArity() {
    return 3;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setAstName(tom.engine.adt.tomname.types.TomName set_arg) {
    // Returns a different term built by make; this term keeps its old name.
    return make(set_arg, _HeadTerm, _TailTerm);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getHeadTerm() {
    return _HeadTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setHeadTerm(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_AstName, set_arg, _TailTerm);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getTailTerm() {
    return _TailTerm;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setTailTerm(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return make(_AstName, _HeadTerm, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Bypasses make and factory, creating a separate object with the same children and cached
    // hash.
    BuildConsList clone = new BuildConsList();
    clone.init(_AstName, _HeadTerm, _TailTerm, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("BuildConsList(");
    // Each child writes itself recursively, giving text such as BuildConsList(n,h,t).
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _HeadTerm.toStringBuilder(buffer);
    buffer.append(",");
    _TailTerm.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // Orders by symbol name first, then by AstName, HeadTerm and TailTerm from left to right, and
    // returns the first nonzero result.
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    // Reached only when the symbol names are equal, so ao is taken to be a BuildConsList.
    BuildConsList tco = (BuildConsList) ao;
    int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _HeadTermCmp = (this._HeadTerm).compareToLPO(tco._HeadTerm);
    if (_HeadTermCmp != 0) return _HeadTermCmp;
    int _TailTermCmp = (this._TailTerm).compareToLPO(tco._TailTerm);
    if (_TailTermCmp != 0) return _TailTermCmp;
    // Reached when ao is a different object but all three children compare as 0.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    // The cached hash decides first: hashes 5 and 9 give -1 without looking at any child, so this
    // order follows hash values, not structure.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    BuildConsList tco = (BuildConsList) ao;
    int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _HeadTermCmp = (this._HeadTerm).compareTo(tco._HeadTerm);
    if (_HeadTermCmp != 0) return _HeadTermCmp;
    int _TailTermCmp = (this._TailTerm).compareTo(tco._TailTerm);
    if (_TailTermCmp != 0) return _TailTermCmp;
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
    if (obj instanceof BuildConsList) {
      BuildConsList peer = (BuildConsList) obj;
      // Children are compared by reference, not structurally.
      return this._AstName == peer._AstName && this._HeadTerm == peer._HeadTerm && this._TailTerm == peer._TailTerm;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isBuildConsList() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null result from the superclass is returned as is, and the arguments are not built.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstName.toATerm();
    args[1] = _HeadTerm.toATerm();
    args[2] = _TailTerm.toATerm();
    // The AFun is created unquoted, which is what fromTerm requires when reading it back.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter is applied before any check, so it may rewrite the term into this shape.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Requires the name, arity 3 and an unquoted AFun; each argument is then decoded recursively
      // by its own type's fromTerm.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 3 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(2), atConv));
      }
    }
    // Returned when trm is not an application or does not match this constructor.
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 3;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // Indices 0 to 2 follow the same order as getChildren, setChildAt and the make parameters.
    switch (index) {
      case 0: return _AstName;
      case 1: return _HeadTerm;
      case 2: return _TailTerm;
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
      // A v of the wrong type fails here with ClassCastException; setChildren checks types first
      // instead.
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _HeadTerm, _TailTerm);
      case 1: return make(_AstName, (tom.engine.adt.tomterm.types.TomTerm) v, _TailTerm);
      case 2: return make(_AstName, _HeadTerm, (tom.engine.adt.tomterm.types.TomTerm) v);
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
    return new tom.library.sl.Visitable[] {_AstName, _HeadTerm, _TailTerm};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length or child type raises IndexOutOfBoundsException, not ClassCastException.
    if (childs.length == 3
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[2] instanceof tom.engine.adt.tomterm.types.TomTerm) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1], (tom.engine.adt.tomterm.types.TomTerm) childs[2]);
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
    b = 0xc4104600;
    c = getArity();

    // Each child is shifted by a different amount (16, 8, 0), so swapping HeadTerm and TailTerm
    // usually changes the sum.
    a += (this._AstName.hashCode() << 16);
    a += (this._HeadTerm.hashCode() << 8);
    a += (this._TailTerm.hashCode());

    // Nine mixing rounds spread every input bit over c; int arithmetic wraps on overflow and >>
    // keeps the sign bit.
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
