/*
 * Represents one immutable node with five children: a TomName, a TomType, a TomList, an
 * Instruction and an Option. Every construction path, including setters, setChildAt, setChildren
 * and fromTerm, goes through make. make fills the static proto and its hash and hands proto to the
 * inherited factory, which reuses an equal existing node found by hashCode and equivalent or keeps
 * a duplicate of proto. Because nodes never change after that, the hash cached at construction
 * stays valid. Index order 0 to 4 is fixed across make, getChildAt, printing, ATerm encoding and
 * decoding, and comparison.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constructor of Declaration. It is never changed in place: every setter builds a new term
 * through make.
 */
public final class MakeDecl extends tom.engine.adt.tomdeclaration.types.Declaration implements Visitable
{
  /**
   * Matched by fromTerm against the incoming function name; keep it equal to what symbolName()
   * returns.
   */
  private static String symbolName = "MakeDecl";

  /**
   * Computed once in initHashCode, or copied in duplicate, and returned as is by hashCode.
   */
  private int hashCode;
  /**
   * Private, so new nodes can only come from make or duplicate.
   */
  private MakeDecl()
  {}
  /**
   * Shared template whose fields each make call overwrites; its state is meaningful only between
   * initHashCode and factory.build.
   */
  private static MakeDecl proto = new MakeDecl();

  /**
   * Children at indexes 0 to 4; each must be non-null, because hashing, printing and encoding call
   * methods on every one.
   */
  private tom.engine.adt.tomname.types.TomName _AstName;
  private tom.engine.adt.tomtype.types.TomType _AstType;
  private tom.engine.adt.tomterm.types.TomList _Args;
  private tom.engine.adt.tominstruction.types.Instruction _Instr;
  private tom.engine.adt.tomoption.types.Option _OrgTrack;

  public static MakeDecl make(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomterm.types.TomList _Args, tom.engine.adt.tominstruction.types.Instruction _Instr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    // The hash must be set before build, since the factory looks nodes up by it.
    proto.initHashCode(_AstName, _AstType, _Args, _Instr, _OrgTrack);
    return (MakeDecl) factory.build(proto);
  }

  /**
   * Used only by duplicate, which passes the hash already computed for these same children, so
   * hashFunction is skipped.
   */
  private void init(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomterm.types.TomList _Args, tom.engine.adt.tominstruction.types.Instruction _Instr, tom.engine.adt.tomoption.types.Option _OrgTrack, int hashCode) {
    this._AstName = _AstName;
    this._AstType = _AstType;
    this._Args = _Args;
    this._Instr = _Instr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashCode;
  }

  /**
   * The fields must be assigned before hashFunction runs, because it reads the fields.
   */
  private void initHashCode(tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomterm.types.TomList _Args, tom.engine.adt.tominstruction.types.Instruction _Instr, tom.engine.adt.tomoption.types.Option _OrgTrack) {
    this._AstName = _AstName;
    this._AstType = _AstType;
    this._Args = _Args;
    this._Instr = _Instr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashFunction();
  }

  /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    // Same text as the static symbolName field; compareTo and compareToLPO order different
    // constructors by it.
    return "MakeDecl";
  }

  /**
   * Gives toATerm its argument count and hashFunction the start value of c; it must match
   * getChildCount and the arity of 5 tested in fromTerm.
   */
  private int getArity() {
    return 5;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  /**
   * Produces the node for the changed tuple through make, possibly one that is already shared, and
   * leaves this one alone; the other setters work the same way.
   */
  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setAstName(tom.engine.adt.tomname.types.TomName set_arg) {
    return make(set_arg, _AstType, _Args, _Instr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomtype.types.TomType getAstType() {
    return _AstType;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setAstType(tom.engine.adt.tomtype.types.TomType set_arg) {
    return make(_AstName, set_arg, _Args, _Instr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomterm.types.TomList getArgs() {
    return _Args;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setArgs(tom.engine.adt.tomterm.types.TomList set_arg) {
    return make(_AstName, _AstType, set_arg, _Instr, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tominstruction.types.Instruction getInstr() {
    return _Instr;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setInstr(tom.engine.adt.tominstruction.types.Instruction set_arg) {
    return make(_AstName, _AstType, _Args, set_arg, _OrgTrack);
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomoption.types.Option getOrgTrack() {
    return _OrgTrack;
  }

  @SuppressWarnings("all")
  public tom.engine.adt.tomdeclaration.types.Declaration setOrgTrack(tom.engine.adt.tomoption.types.Option set_arg) {
    return make(_AstName, _AstType, _Args, _Instr, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // The factory keeps this copy; it shares child references and reuses the cached hash.
    MakeDecl clone = new MakeDecl();
    clone.init(_AstName, _AstType, _Args, _Instr, _OrgTrack, hashCode);
    return clone;
  }

  @SuppressWarnings("all")
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Writes MakeDecl(a,b,c,d,e) with no spaces, each child appending itself recursively.
    buffer.append("MakeDecl(");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _AstType.toStringBuilder(buffer);
    buffer.append(",");
    _Args.toStringBuilder(buffer);
    buffer.append(",");
    _Instr.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }

  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    // The cast is unchecked: an argument that is not a TomDeclarationAbstractType causes a
    // ClassCastException.
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    // The constructor name decides first; the cast to MakeDecl is reached only when the names are
    // equal, and after that children decide lexicographically in index order.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    MakeDecl tco = (MakeDecl) ao;
    int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _AstTypeCmp = (this._AstType).compareToLPO(tco._AstType);
    if (_AstTypeCmp != 0) return _AstTypeCmp;
    int _ArgsCmp = (this._Args).compareToLPO(tco._Args);
    if (_ArgsCmp != 0) return _ArgsCmp;
    int _InstrCmp = (this._Instr).compareToLPO(tco._Instr);
    if (_InstrCmp != 0) return _InstrCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareToLPO(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    // Only reachable when all five children compare equal while the two objects are distinct
    // references.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType) o;
    if (ao == this) { return 0; }
    // Hash order is checked before anything else, so two nodes with hashes 3 and 9 order as -1
    // even if their children would order the other way.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;}
    MakeDecl tco = (MakeDecl) ao;
    int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
    if (_AstNameCmp != 0) return _AstNameCmp;
    int _AstTypeCmp = (this._AstType).compareTo(tco._AstType);
    if (_AstTypeCmp != 0) return _AstTypeCmp;
    int _ArgsCmp = (this._Args).compareTo(tco._Args);
    if (_ArgsCmp != 0) return _ArgsCmp;
    int _InstrCmp = (this._Instr).compareTo(tco._Instr);
    if (_InstrCmp != 0) return _InstrCmp;
    int _OrgTrackCmp = (this._OrgTrack).compareTo(tco._OrgTrack);
    if (_OrgTrackCmp != 0) return _OrgTrackCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Returns a hash value for this term.
   * 
   */
  @SuppressWarnings("all")
  public final int hashCode() {
    // Stays correct because children cannot be replaced once the node is built.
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
    if (obj instanceof MakeDecl) {
      MakeDecl peer = (MakeDecl) obj;
      // Children are compared by reference, so equivalence requires the very same child objects,
      // which holds when the children are shared too.
      return this._AstName == peer._AstName && this._AstType == peer._AstType && this._Args == peer._Args && this._Instr == peer._Instr && this._OrgTrack == peer._OrgTrack;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isMakeDecl() {return true;}

  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    // A non-null superclass encoding wins; otherwise the node becomes an unquoted five-argument
    // MakeDecl application over the children's own encodings.
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = _AstName.toATerm();
    args[1] = _AstType.toATerm();
    args[2] = _Args.toATerm();
    args[3] = _Instr.toATerm();
    args[4] = _OrgTrack.toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs before the shape check and may rewrite the term.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Returns null, not an exception, when the name, the arity or the quoting does not match.
      if (symbolName.equals(appl.getName()) && appl.getArity() == 5 && !appl.getAFun().isQuoted()) {
        // Each argument is decoded by the fromTerm of its child type in index order, and the node
        // is built through make, so it is shared.
        return make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv),
            tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(1), atConv),
            tom.engine.adt.tomterm.types.TomList.fromTerm(appl.getArgument(2), atConv),
            tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(3), atConv),
            tom.engine.adt.tomoption.types.Option.fromTerm(appl.getArgument(4), atConv));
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
    // Indexes outside 0 to 4 throw IndexOutOfBoundsException.
    switch (index) {
      case 0: return _AstName;
      case 1: return _AstType;
      case 2: return _Args;
      case 3: return _Instr;
      case 4: return _OrgTrack;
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
      // A v of the wrong type for its index fails the cast with ClassCastException; no node is
      // built in that case.
      case 0: return make((tom.engine.adt.tomname.types.TomName) v, _AstType, _Args, _Instr, _OrgTrack);
      case 1: return make(_AstName, (tom.engine.adt.tomtype.types.TomType) v, _Args, _Instr, _OrgTrack);
      case 2: return make(_AstName, _AstType, (tom.engine.adt.tomterm.types.TomList) v, _Instr, _OrgTrack);
      case 3: return make(_AstName, _AstType, _Args, (tom.engine.adt.tominstruction.types.Instruction) v, _OrgTrack);
      case 4: return make(_AstName, _AstType, _Args, _Instr, (tom.engine.adt.tomoption.types.Option) v);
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
    return new tom.library.sl.Visitable[] {_AstName, _AstType, _Args, _Instr, _OrgTrack};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Rejects a wrong length and a wrong child type alike with IndexOutOfBoundsException; for
    // example, a TomTerm at index 2 instead of a TomList is refused.
    if (childs.length == 5
      && childs[0] instanceof tom.engine.adt.tomname.types.TomName
      && childs[1] instanceof tom.engine.adt.tomtype.types.TomType
      && childs[2] instanceof tom.engine.adt.tomterm.types.TomList
      && childs[3] instanceof tom.engine.adt.tominstruction.types.Instruction
      && childs[4] instanceof tom.engine.adt.tomoption.types.Option) {
      return make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomtype.types.TomType) childs[1], (tom.engine.adt.tomterm.types.TomList) childs[2], (tom.engine.adt.tominstruction.types.Instruction) childs[3], (tom.engine.adt.tomoption.types.Option) childs[4]);
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

/*
   * Hash function
   */
  protected int hashFunction() {
    // The first child's hash goes into b, and the other four go into a after left shifts of 24,
    // 16, 8 and 0 bits; c starts at the arity 5 and b at a per-constructor constant. High bits
    // shifted past 32 are lost, so a child hash of 0x1000000 shifted by 8 adds 0.
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xf41d0c00;
    c = getArity();

    b += (this._AstName.hashCode());
    a += (this._AstType.hashCode() << 24);
    a += (this._Args.hashCode() << 16);
    a += (this._Instr.hashCode() << 8);
    a += (this._OrgTrack.hashCode());

    // Nine rounds of wrapping signed subtraction, xor and arithmetic shift over a, b and c; the
    // final c is the hash, and any change to these steps changes every MakeDecl hash.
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
