/*
 * Represents one immutable LetRef instruction node that holds a variable, a source expression and
 * a body instruction. Terms come only from make, which loads the child fields into the single
 * static proto, hashes them, and passes proto to factory.build for the returned instance. Every
 * setter, setChildAt and setChildren goes back through make, so no existing term is changed in
 * place. Traversal uses the children in the fixed order variable, source, body; serialization uses
 * that order too, with toATerm writing it and fromTerm reading it back.
 */
package tom.engine.adt.tominstruction.types.instruction;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Instruction. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class LetRef extends tom.engine.adt.tominstruction.types.Instruction implements Visitable
{
  /**
   * Static copy of the constructor name that fromTerm checks against an incoming application's
   * name.
   */
  private static String symbolName = "LetRef";

  /**
   * Hash cached when the term is built, so hashCode never walks the children.
   */
  private int hashCode;
  private LetRef()
  {}
  /**
   * Scratch instance reused by every make call; its fields are overwritten each time before
   * factory.build sees it.
   */
  private static LetRef proto = new LetRef();

  /**
   * Children at indexes 0, 1 and 2 in getChildAt, getChildren, toATerm and the comparisons.
   */
  private tom.engine.adt.tomterm.types.TomTerm _Variable;
  private tom.engine.adt.tomexpression.types.Expression _Source;
  private tom.engine.adt.tominstruction.types.Instruction _AstInstruction;

  public static LetRef make(tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomexpression.types.Expression _Source, tom.engine.adt.tominstruction.types.Instruction _AstInstruction) {
    // The hash must be computed before build, because build is handed proto with this hash already
    // set.
    proto.initHashCode(_Variable, _Source, _AstInstruction);
    return (LetRef) factory.build(proto);
  }

  /**
   * Copies a precomputed hash instead of calling hashFunction, so duplicate costs no rehashing.
   */
  private void init(tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomexpression.types.Expression _Source, tom.engine.adt.tominstruction.types.Instruction _AstInstruction, int hashCode) {
    this._Variable = _Variable;
    this._Source = _Source;
    this._AstInstruction = _AstInstruction;
    this.hashCode = hashCode;
  }

  /**
   * Sets the children first because hashFunction reads them from the fields.
   */
  private void initHashCode(tom.engine.adt.tomterm.types.TomTerm _Variable, tom.engine.adt.tomexpression.types.Expression _Source, tom.engine.adt.tominstruction.types.Instruction _AstInstruction) {
    this._Variable = _Variable;
    this._Source = _Source;
    this._AstInstruction = _AstInstruction;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "LetRef";
  }

  /**
   * Used both for sizing the ATerm argument array and as the starting value of c in hashFunction.
   */
  private int getArity() {
    return 3;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomTerm getVariable() {
    return _Variable;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction setVariable(tom.engine.adt.tomterm.types.TomTerm set_arg) {
    // Builds a new term with only the variable replaced; this term stays as it was.
    return make(set_arg, _Source, _AstInstruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomexpression.types.Expression getSource() {
    return _Source;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction setSource(tom.engine.adt.tomexpression.types.Expression set_arg) {
    return make(_Variable, set_arg, _AstInstruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction getAstInstruction() {
    return _AstInstruction;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction setAstInstruction(tom.engine.adt.tominstruction.types.Instruction set_arg) {
    return make(_Variable, _Source, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    LetRef clone = new LetRef();
    // Reuses the same child references and cached hash, so the copy hashes and compares as
    // equivalent to the original.
    clone.init(_Variable, _Source, _AstInstruction, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("LetRef(");
    // Children print in field order inside the parentheses, for example LetRef(v,s,i) using each
    // child's own text.
    _Variable.toStringBuilder(buffer);
    buffer.append(",");
    _Source.toStringBuilder(buffer);
    buffer.append(",");
    _AstInstruction.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // The cast throws ClassCastException when o is not a TomInstructionAbstractType.
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    // Only reached when the symbol names match, so the cast to LetRef holds.
    LetRef tco = (LetRef) ao;
    int _VariableCmp = (this._Variable).compareToLPO(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
    int _SourceCmp = (this._Source).compareToLPO(tco._Source);
    if (_SourceCmp != 0) return _SourceCmp;
    int _AstInstructionCmp = (this._AstInstruction).compareToLPO(tco._AstInstruction);
    if (_AstInstructionCmp != 0) return _AstInstructionCmp;
    // Reached only when all three children compare equal but the objects are different instances.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if (ao == this) { return 0; }
    // Ordering starts with the cached hash, so this order follows hash values rather than
    // structure; names and children break ties only among equal hashes.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    LetRef tco = (LetRef) ao;
    int _VariableCmp = (this._Variable).compareTo(tco._Variable);
    if (_VariableCmp != 0) return _VariableCmp;
    int _SourceCmp = (this._Source).compareTo(tco._Source);
    if (_SourceCmp != 0) return _SourceCmp;
    int _AstInstructionCmp = (this._AstInstruction).compareTo(tco._AstInstruction);
    if (_AstInstructionCmp != 0) return _AstInstructionCmp;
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
    if (obj instanceof LetRef) {
      LetRef peer = (LetRef) obj;
      // Children are compared by reference (==), not structurally.
      return this._Variable == peer._Variable && this._Source == peer._Source && this._AstInstruction == peer._AstInstruction;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isLetRef() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null result from the superclass is returned unchanged and no arguments are built.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _Variable.toATerm();
    args[1] = _Source.toATerm();
    args[2] = _AstInstruction.toATerm();
    // The function symbol gets name LetRef, arity 3 and quoted false, which is the form fromTerm
    // accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tominstruction.types.Instruction fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs first, so the checks below apply to the converted term.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // The term must be an unquoted application named LetRef with exactly three arguments;
      // anything else gives null rather than an exception.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 3 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomexpression.types.Expression.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(2), atConv));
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
      case 0: return _Variable;
      case 1: return _Source;
      case 2: return _AstInstruction;
      // Valid indexes are 0 to 2 only.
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
      // The cast throws ClassCastException when v does not fit the slot's child type.
      case 0: return make((tom.engine.adt.tomterm.types.TomTerm) v, _Source, _AstInstruction);
      case 1: return make(_Variable, (tom.engine.adt.tomexpression.types.Expression) v, _AstInstruction);
      case 2: return make(_Variable, _Source, (tom.engine.adt.tominstruction.types.Instruction) v);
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
    return new tom.library.sl.Visitable[] {_Variable, _Source, _AstInstruction};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // The length and all three types are checked before any cast, so a bad array leads to the
    // IndexOutOfBoundsException below, not a ClassCastException.
    if (childs.length == 3
      && childs[0] instanceof tom.engine.adt.tomterm.types.TomTerm
      && childs[1] instanceof tom.engine.adt.tomexpression.types.Expression
      && childs[2] instanceof tom.engine.adt.tominstruction.types.Instruction) {
      return make((tom.engine.adt.tomterm.types.TomTerm) childs[0], (tom.engine.adt.tomexpression.types.Expression) childs[1], (tom.engine.adt.tominstruction.types.Instruction) childs[2]);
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
    b = 0x726e2c00;
    c = getArity();

    // Child hashes go into a with shifts of 16, 8 and 0. For example, hashes 1, 1 and 1 add 65536
    // + 256 + 1 = 65793 to a. c starts at the arity 3.
    a += (this._Variable.hashCode() << 16);
    a += (this._Source.hashCode() << 8);
    a += (this._AstInstruction.hashCode());

    // Nine rounds of subtract, subtract and xor-shift mix a, b and c so that each input bit
    // affects the result c; changing a shift or the order changes every stored hash.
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
