/*
 * Holds an immutable Declaration term with five children: a TomName, a TomList, two TomType values
 * and an Instruction, stored as _AstName, _ArgumentList, _Codomain, _ThrowsType and _Instruction.
 * It converts the term to and from ATerms, text and the Visitable child interface. The private
 * constructor leaves make as the only public way in: make fills the shared proto object, computes
 * its hash, and returns what factory.build gives back. Setters, setChildAt and setChildren all
 * rebuild through make, so the receiver keeps its old children. The cached hash decides hashCode
 * and the first step of compareTo.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Declaration. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class MethodDef extends tom.engine.adt.tomdeclaration.types.Declaration implements Visitable
{
  /**
   * Name used by fromTerm to recognise a MethodDef application; symbolName() returns the same text
   * as a literal.
   */
  private static String symbolName = "MethodDef";

  /**
   * Hash computed once by hashFunction in initHashCode, or copied from the source by duplicate,
   * and returned as is by hashCode.
   */
  private int hashCode;
  private MethodDef()
  {}
  /**
   * Shared scratch prototype whose five children and hash are overwritten by every make call
   * before factory.build sees it.
   */
  private static MethodDef proto = new MethodDef();

  private tom.engine.adt.tomname.types.TomName _AstName;
  private tom.engine.adt.tomterm.types.TomList _ArgumentList;
  private tom.engine.adt.tomtype.types.TomType _Codomain;
  private tom.engine.adt.tomtype.types.TomType _ThrowsType;
  private tom.engine.adt.tominstruction.types.Instruction _Instruction;

  /**
   * All five children are dereferenced by hashFunction, so a null for any of them throws
   * NullPointerException here rather than producing a term.
   */
  public static MethodDef make(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomList _ArgumentList, tom.engine.adt.tomtype.types.TomType _Codomain, tom.engine.adt.tomtype.types.TomType _ThrowsType, tom.engine.adt.tominstruction.types.Instruction _Instruction) {
    proto.initHashCode(_AstName, _ArgumentList, _Codomain, _ThrowsType, _Instruction);
    return (MethodDef) factory.build(proto);
  }

  /**
   * Copies children and a precomputed hash without hashing; used only by duplicate.
   */
  private void init(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomList _ArgumentList, tom.engine.adt.tomtype.types.TomType _Codomain, tom.engine.adt.tomtype.types.TomType _ThrowsType, tom.engine.adt.tominstruction.types.Instruction _Instruction, int hashCode) {
    this._AstName = _AstName;
    this._ArgumentList = _ArgumentList;
    this._Codomain = _Codomain;
    this._ThrowsType = _ThrowsType;
    this._Instruction = _Instruction;
    this.hashCode = hashCode;
  }

  /**
   * Fields are assigned first because hashFunction reads the children from this object.
   */
  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomterm.types.TomList _ArgumentList, tom.engine.adt.tomtype.types.TomType _Codomain, tom.engine.adt.tomtype.types.TomType _ThrowsType, tom.engine.adt.tominstruction.types.Instruction _Instruction) {
    this._AstName = _AstName;
    this._ArgumentList = _ArgumentList;
    this._Codomain = _Codomain;
    this._ThrowsType = _ThrowsType;
    this._Instruction = _Instruction;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "MethodDef";
  }

  /**
   * Arity 5 sizes the ATerm argument array, names the symbol arity in toATerm, and seeds c in
   * hashFunction.
   */
  private int getArity() {
    return 5;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setAstName(tom.engine.adt.tomname.types.TomName set_arg) {
    // Returns a rebuilt term with a new name and the other four children unchanged; the receiver
    // is not modified.
    return make(set_arg, _ArgumentList, _Codomain, _ThrowsType, _Instruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomList getArgumentList() {
    return _ArgumentList;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setArgumentList(tom.engine.adt.tomterm.types.TomList set_arg) {
    return make(_AstName, set_arg, _Codomain, _ThrowsType, _Instruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomtype.types.TomType getCodomain() {
    return _Codomain;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setCodomain(tom.engine.adt.tomtype.types.TomType set_arg) {
    // _Codomain and _ThrowsType share the TomType type, so the compiler cannot tell setCodomain
    // from setThrowsType; each one writes only the position it names.
    return make(_AstName, _ArgumentList, set_arg, _ThrowsType, _Instruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomtype.types.TomType getThrowsType() {
    return _ThrowsType;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setThrowsType(tom.engine.adt.tomtype.types.TomType set_arg) {
    return make(_AstName, _ArgumentList, _Codomain, set_arg, _Instruction);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction getInstruction() {
    return _Instruction;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setInstruction(tom.engine.adt.tominstruction.types.Instruction set_arg) {
    return make(_AstName, _ArgumentList, _Codomain, _ThrowsType, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Fresh instance carrying the same child references and cached hash, so a stored copy stays
    // intact when make reuses proto.
    MethodDef clone = new MethodDef();
    clone.init(_AstName, _ArgumentList, _Codomain, _ThrowsType, _Instruction, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Emits MethodDef(...) with the five children separated by commas in field order, e.g.
    // children printing f, l, t, u and s give MethodDef(f,l,t,u,s).
    buffer.append("MethodDef(");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _ArgumentList.toStringBuilder(buffer);
    buffer.append(",");
    _Codomain.toStringBuilder(buffer);
    buffer.append(",");
    _ThrowsType.toStringBuilder(buffer);
    buffer.append(",");
    _Instruction.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    // Identity returns 0 at once, so the closing throw is reached only for distinct objects whose
    // five children all compare equal.
    if (ao == this) { return 0; }
    // Constructor names decide first, e.g. MethodDef sorts before Strategy because 'M' (77)
    // precedes 'S' (83).
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    MethodDef tco = (MethodDef) ao;
    // Children are compared left to right in field order, and the first nonzero comparison is the
    // answer.
    int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _ArgumentListCmp = (this._ArgumentList).compareToLPO(tco._ArgumentList);
    if (_ArgumentListCmp != 0) return _ArgumentListCmp;
    int _CodomainCmp = (this._Codomain).compareToLPO(tco._Codomain);
    if (_CodomainCmp != 0) return _CodomainCmp;
    int _ThrowsTypeCmp = (this._ThrowsType).compareToLPO(tco._ThrowsType);
    if (_ThrowsTypeCmp != 0) return _ThrowsTypeCmp;
    int _InstructionCmp = (this._Instruction).compareToLPO(tco._Instruction);
    if (_InstructionCmp != 0) return _InstructionCmp;
    // Two distinct MethodDef terms whose children all compare equal have no order, and this throws
    // instead of returning 0.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    // Unlike compareToLPO, this orders by cached hash first, e.g. hashes 12 and 7 return 1 at
    // once; names and children are compared only when the hashes match.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    MethodDef tco = (MethodDef) ao;
    int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _ArgumentListCmp = (this._ArgumentList).compareTo(tco._ArgumentList);
    if (_ArgumentListCmp != 0) return _ArgumentListCmp;
    int _CodomainCmp = (this._Codomain).compareTo(tco._Codomain);
    if (_CodomainCmp != 0) return _CodomainCmp;
    int _ThrowsTypeCmp = (this._ThrowsType).compareTo(tco._ThrowsType);
    if (_ThrowsTypeCmp != 0) return _ThrowsTypeCmp;
    int _InstructionCmp = (this._Instruction).compareTo(tco._Instruction);
    if (_InstructionCmp != 0) return _InstructionCmp;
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
    if (obj instanceof MethodDef) {
      MethodDef peer = (MethodDef) obj;
      // Each of the five children must be the identical object (==) in both terms; equals is never
      // called and the hash plays no part.
      return this._AstName == peer._AstName && this._ArgumentList == peer._ArgumentList && this._Codomain == peer._Codomain && this._ThrowsType == peer._ThrowsType && this._Instruction == peer._Instruction;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isMethodDef() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // When the Declaration superclass returns a non-null ATerm, that term is used and the five
    // children are not encoded.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstName.toATerm();
    args[1] = _ArgumentList.toATerm();
    args[2] = _Codomain.toATerm();
    args[3] = _ThrowsType.toATerm();
    args[4] = _Instruction.toATerm();
    // Produces the unquoted symbol MethodDef with arity 5, applied to the children's ATerms in
    // field order.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // Matching is done on the converter's output, so a converter can reshape trm before it is
    // checked.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Only an unquoted MethodDef application with exactly 5 arguments is decoded; anything else,
      // including a non-application, returns null.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 5 && !appl.getAFun().isQuoted()) {
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomterm.types.TomList.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(2), atConv),
            tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(3), atConv),
            tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(4), atConv));
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 5;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // Indices 0 to 4 match the parameter order of make; any other index throws
    // IndexOutOfBoundsException.
    switch (index) {
      case 0: return _AstName;
      case 1: return _ArgumentList;
      case 2: return _Codomain;
      case 3: return _ThrowsType;
      case 4: return _Instruction;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    // Each case rebuilds the term with one child replaced; a v of the wrong class fails with
    // ClassCastException at the cast.
    switch (index) {
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _ArgumentList, _Codomain, _ThrowsType, _Instruction);
      case 1: return make(_AstName, (tom.engine.adt.tomterm.types.TomList) v, _Codomain, _ThrowsType, _Instruction);
      case 2: return make(_AstName, _ArgumentList, (tom.engine.adt.tomtype.types.TomType) v, _ThrowsType, _Instruction);
      case 3: return make(_AstName, _ArgumentList, _Codomain, (tom.engine.adt.tomtype.types.TomType) v, _Instruction);
      case 4: return make(_AstName, _ArgumentList, _Codomain, _ThrowsType, (tom.engine.adt.tominstruction.types.Instruction) v);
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
    return new tom.library.sl.Visitable[] {_AstName, _ArgumentList, _Codomain, _ThrowsType, _Instruction};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // childs[2] and childs[3] are both checked only against TomType, so swapping them passes this
    // test and builds a term with _Codomain and _ThrowsType exchanged.
    if (childs.length == 5
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomterm.types.TomList
      && childs[2] instanceof tom.engine.adt.tomtype.types.TomType
      && childs[3] instanceof tom.engine.adt.tomtype.types.TomType
      && childs[4] instanceof tom.engine.adt.tominstruction.types.Instruction) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomList) childs[1], (tom.engine.adt.tomtype.types.TomType) childs[2], (tom.engine.adt.tomtype.types.TomType) childs[3], (tom.engine.adt.tominstruction.types.Instruction) childs[4]);
    }
    else {
      // A wrong length and a wrong child type both end here as IndexOutOfBoundsException.
      throw new IndexOutOfBoundsException();
    }
  }

/*
   * Hash function
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    // Starting value of b, which differs from the ones MakeEmptyList and Strategy use.
    b = 0x2abfeb00;
    c = getArity();

    // _AstName goes into b unshifted while the other four go into a with shifts of 24, 16, 8 and
    // 0, e.g. an argument list hash of 0x12345678 adds only 0x78000000 after the 24-bit shift.
    b += (this._AstName.hashCode());
    a += (this._ArgumentList.hashCode() << 24);
    a += (this._Codomain.hashCode() << 16);
    a += (this._ThrowsType.hashCode() << 8);
    a += (this._Instruction.hashCode());

    // Nine wrapping subtract and xor-shift rounds mix a, b and c; the value left in c is the
    // term's hash.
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
