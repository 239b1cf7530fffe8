/*
 * Represents one immutable BuildTerm node of the TomTerm tree, which has three children: a
 * TomName, a TomList of arguments and a module-name string. Each instance comes from make, which
 * fills the static proto, computes its hash and passes it to factory.build. The setters,
 * setChildAt and setChildren build a new term through make and leave the current term's fields
 * unchanged. equivalent compares children by reference, which works for the string because it is
 * interned. The node converts to and from ATerms and prints itself, and it exposes its children to
 * traversal with the string wrapped in a VisitableBuiltin.
 */
package tom.engine.adt.tomterm.types.tomterm;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * Constructor of TomTerm. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class BuildTerm extends tom.engine.adt.tomterm.types.TomTerm implements Visitable
{
  /**
   * Static copy of the constructor name, read by the static fromTerm, where the instance method
   * symbolName cannot be called.
   */
  private static String symbolName = "BuildTerm";

  /**
   * Hash stored when the fields are set, either computed by initHashCode or copied by init;
   * hashCode() returns it as is.
   */
  private int hashCode;
  private BuildTerm()
  {}
  /**
   * Single scratch instance reused by every make call: its fields are overwritten on each call
   * before it goes to factory.build, so its contents only reflect the latest call.
   */
  private static BuildTerm proto = new BuildTerm();

  private tom.engine.adt.tomname.types.TomName _AstName;
  private tom.engine.adt.tomterm.types.TomList _Args;
  private String _ModuleName;

  /**
   * The cast expects factory.build to return a BuildTerm when it is given a BuildTerm prototype.
   */
  public static BuildTerm make(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomList _Args, String _ModuleName) {
    proto.initHashCode(_AstName, _Args, _ModuleName);
    return (BuildTerm) factory.build(proto);
  }

  /**
   * Takes an already known hash, so duplicate can give the copy the original's hash without
   * running hashFunction again.
   */
  private void init(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomList _Args, String _ModuleName, int hashCode) {
    this._AstName = _AstName;
    this._Args = _Args;
    // Interning gives equal module names the same reference, which equivalent needs because it
    // compares _ModuleName with ==. A null name throws NullPointerException here.
    this._ModuleName = _ModuleName.intern();
    this.hashCode = hashCode;
  }

  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomList _Args, String _ModuleName) {
    this._AstName = _AstName;
    this._Args = _Args;
    this._ModuleName = _ModuleName.intern();
    // Must come after the three assignments, because hashFunction reads these fields.
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "BuildTerm";
  }

  /**
   * Fixed child count: it sizes the ATerm argument array and seeds c in hashFunction.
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
    // Leaves this term unchanged and returns the term made from the new name and the two current
    // children, as the other two setters do for their own child.
    return make(set_arg, _Args, _ModuleName);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomList getArgs() {
    return _Args;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setArgs(tom.engine.adt.tomterm.types.TomList set_arg) {
    return make(_AstName, set_arg, _ModuleName);
  }

  @SuppressWarnings("all")
  public String getModuleName() {
    return _ModuleName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm setModuleName(String set_arg) {
    return make(_AstName, _Args, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // New instance separate from the receiver; the children are shared references, not deep
    // copies, and the stored hash is reused.
    BuildTerm clone = new BuildTerm();
    clone.init(_AstName, _Args, _ModuleName, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("BuildTerm(");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _Args.toStringBuilder(buffer);
    buffer.append(",");
    // Backslashes are doubled before quotes are escaped; in the other order, the backslash added
    // before a quote would be doubled again. Example: a"b\c is written as "a\"b\\c".
    buffer.append('"').append(_ModuleName.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    buffer.append(")");
  }

  /**
   * Orders by structure without using the hash: symbol name first, then the name and argument
   * children by their own compareToLPO, then the module name by String order. The first nonzero
   * result decides.
   */
  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    // Equal symbol names are taken to mean ao is a BuildTerm, so this cast depends on that.
    BuildTerm tco = (BuildTerm) ao;
    int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _ArgsCmp = (this._Args).compareToLPO(tco._Args);
    if (_ArgsCmp != 0) return _ArgsCmp;
    int _ModuleNameCmp = (this._ModuleName).compareTo(tco._ModuleName);
    if (_ModuleNameCmp != 0) return _ModuleNameCmp;
    // Reached only when every part compares equal but ao is a different object, which this method
    // reports as an exception rather than 0.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) { return 0; }
    // Cached hashes decide first, so this order follows hash values rather than structure. For
    // example, hashes -5 and 3 give -1 whatever the children are, and the children are compared
    // only when the hashes are equal.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    BuildTerm tco = (BuildTerm) ao;
    int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _ArgsCmp = (this._Args).compareTo(tco._Args);
    if (_ArgsCmp != 0) return _ArgsCmp;
    int _ModuleNameCmp = (this._ModuleName).compareTo(tco._ModuleName);
    if (_ModuleNameCmp != 0) return _ModuleNameCmp;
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
    if (obj instanceof BuildTerm) {
      BuildTerm peer = (BuildTerm) obj;
      // Reference equality on children matches structural equality only when equal children are
      // the same objects. For the string this holds because _ModuleName is interned.
      return this._AstName == peer._AstName && this._Args == peer._Args && this._ModuleName == peer._ModuleName;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isBuildTerm() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // When the superclass returns a non-null ATerm, that term is returned and the positional
    // encoding below is skipped.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstName.toATerm();
    args[1] = _Args.toATerm();
    // The module name becomes a quoted constant with arity zero, while the constructor symbol
    // below is unquoted with arity 3; fromTerm checks for that same shape.
    args[2] = atermFactory.makeAppl(atermFactory.makeAFun(_ModuleName, 0, true));
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs first, so the checks below apply to the converted term, not to the raw
    // input.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Accepts only an unquoted application named BuildTerm with exactly three arguments; any
      // other term falls through to null.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 3 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomList.fromTerm(appl.getArgument(1), atConv),
            convertATermToString(appl.getArgument(2), atConv));
      }
    }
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
    switch (index) {
      case 0: return _AstName;
      case 1: return _Args;
      // Each call wraps the string in a new VisitableBuiltin, so two calls return different
      // wrapper objects for the same name.
      case 2: return new VisitableBuiltin<String>(_ModuleName);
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
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _Args, _ModuleName);
      case 1: return make(_AstName, (tom.engine.adt.tomterm.types.TomList) v, _ModuleName);
      // v must be a VisitableBuiltin holding a String, or the casts throw ClassCastException;
      // cases 0 and 1 cast v directly to the child type.
      case 2: return make(_AstName, _Args, (String) ((VisitableBuiltin<?>) v).getBuiltin());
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
    // Uses the same order as getChildAt, with index 2 holding the wrapped module name.
    return new tom.library.sl.Visitable[] {_AstName, _Args, new VisitableBuiltin<String>(_ModuleName)};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Every check must pass, including that the third child wraps a String. A wrong length or
    // wrong type throws IndexOutOfBoundsException, not ClassCastException.
    if (childs.length == 3
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomList
      && childs[2] instanceof VisitableBuiltin && ((VisitableBuiltin<?>) childs[2]).getBuiltin() instanceof String) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomList) childs[1], (String) ((VisitableBuiltin<?>) childs[2]).getBuiltin());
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
    b = 0x49e52600;
    // c starts at the arity, 3; b's seed differs among the constructors shown.
    c = getArity();

    // Child hashes are shifted before they are added, and a shift of 16 drops the top 16 bits:
    // 0x00010001 << 16 gives 0x00010000. The int sums wrap on overflow.
    a += (this._AstName.hashCode() << 16);
    a += (this._Args.hashCode() << 8);
    a += (shared.HashFunctions.stringHashFunction(this._ModuleName, 2));

    // Nine rounds of subtraction and shift-xor spread each input bit across a, b and c, and c is
    // returned as the hash.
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
