package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.engine.adt.tomdeclaration.TomDeclarationAbstractType;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;

public final class GetSlotDecl extends Declaration implements Visitable
{
  private static String symbolName = "GetSlotDecl";


  private GetSlotDecl()
  {}
  private int hashCode;
  /**
   * Scratch instance shared by every make call. It is refilled each time before factory.build, so
   * it only reflects the latest arguments.
   */
  private static GetSlotDecl proto = new GetSlotDecl();

  private  TomName _AstName;
  private  TomName _SlotName;
  private  TomTerm _Variable;
  private  Expression _Expr;
  private  Option _OrgTrack;

  /**
   * Constructor that builds a term rooted by GetSlotDecl
   *
   * @return a term rooted by GetSlotDecl
   */

  public static GetSlotDecl make( TomName _AstName,  TomName _SlotName,  TomTerm _Variable,  Expression _Expr,  Option _OrgTrack) {


    // Fills proto and computes its hash from the new slots; the order matters because hashFunction
    // reads the fields.
    proto.initHashCode( _AstName,  _SlotName,  _Variable,  _Expr,  _OrgTrack);
    return (GetSlotDecl) factory.build(proto);

  }

  private  void init(TomName _AstName, TomName _SlotName, TomTerm _Variable, Expression _Expr, Option _OrgTrack, int hc) {

    this._AstName = _AstName;
    this._SlotName = _SlotName;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hc;
  }

  private void initHashCode( TomName _AstName,  TomName _SlotName,  TomTerm _Variable,  Expression _Expr,  Option _OrgTrack) {

    this._AstName = _AstName;
    this._SlotName = _SlotName;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "GetSlotDecl";
  }

  private int getArity() {
    return 5;
  }

  public SharedObject duplicate() {
    GetSlotDecl clone = new GetSlotDecl();
    // The copy keeps the cached hash, so it hashes and compares like proto without running
    // hashFunction again.
    clone.init(_AstName, _SlotName, _Variable, _Expr, _OrgTrack,hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("GetSlotDecl(");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _SlotName.toStringBuilder(buffer);
    buffer.append(",");
    _Variable.toStringBuilder(buffer);
    buffer.append(",");
    _Expr.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }


  /**
   * Comparator between terms following the LPO (Lexicographical Path Ordering)
   *
   * @param o a term to compare with
   * @return a negative value, 0 or a positive value if this term is less, equal or greater than o
   */
  public int compareToLPO(Object o) {

    TomDeclarationAbstractType ao = (TomDeclarationAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // Equal symbol names imply the same constructor, so ao is a GetSlotDecl here.
    GetSlotDecl tco = (GetSlotDecl) ao;
    int _AstNameCmp = this._AstName.compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) {
      return _AstNameCmp;
    }
    int _SlotNameCmp = this._SlotName.compareToLPO(tco._SlotName);
    if (_SlotNameCmp != 0) {
      return _SlotNameCmp;
    }
    int _VariableCmp = this._Variable.compareToLPO(tco._Variable);
    if (_VariableCmp != 0) {
      return _VariableCmp;
    }
    int _ExprCmp = this._Expr.compareToLPO(tco._Expr);
    if (_ExprCmp != 0) {
      return _ExprCmp;
    }
    int _OrgTrackCmp = this._OrgTrack.compareToLPO(tco._OrgTrack);
    if (_OrgTrackCmp != 0) {
      return _OrgTrackCmp;
    }

    // Reached only when all five children compare equal yet the objects differ, which shared
    // construction is meant to exclude.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Comparator between terms following a total order
   *
   * @param o a term to compare with
   * @return a negative value, 0 or a positive value if this term is less, equal or greater than o
   */
  public int compareTo(Object o) {

    TomDeclarationAbstractType ao = (TomDeclarationAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Hashes are compared first, so this total order does not follow structure. It returns -1 or 1
    // rather than a difference, because subtracting two int hashes can overflow.
    if(this.hashCode()!=ao.hashCode()) {
      return this.hashCode()<ao.hashCode()?-1:1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    GetSlotDecl tco = (GetSlotDecl) ao;
    int _AstNameCmp = this._AstName.compareTo(tco._AstName);
    if (_AstNameCmp != 0) {
      return _AstNameCmp;
    }
    int _SlotNameCmp = this._SlotName.compareTo(tco._SlotName);
    if (_SlotNameCmp != 0) {
      return _SlotNameCmp;
    }
    int _VariableCmp = this._Variable.compareTo(tco._Variable);
    if (_VariableCmp != 0) {
      return _VariableCmp;
    }
    int _ExprCmp = this._Expr.compareTo(tco._Expr);
    if (_ExprCmp != 0) {
      return _ExprCmp;
    }
    int _OrgTrackCmp = this._OrgTrack.compareTo(tco._OrgTrack);
    if (_OrgTrackCmp != 0) {
      return _OrgTrackCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  /**
   * Cached at construction; slots cannot change afterwards because every setter goes through make.
   */
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof GetSlotDecl) {
      GetSlotDecl peer = (GetSlotDecl) obj;
      // Children are compared by identity. This equals structural equality only because each child
      // is a shared term built through make.
      return  ( this._AstName == peer._AstName ) && ( this._SlotName == peer._SlotName ) && ( this._Variable == peer._Variable ) && ( this._Expr == peer._Expr ) && ( this._OrgTrack == peer._OrgTrack ) ;
    } else {
      return false;
    }
  }

  public boolean isGetSlotDecl() {
    return true;
  }
  /**
   * get the slot AstName
   *
   * @return a TomName
   */
  public TomName getAstName() {
    return _AstName;
  }

  /**
   * set the slot AstName
   *
   * @param set_arg a TomName
   * @return a Declaration
   */
  public Declaration setAstName(TomName set_arg){
    // Leaves this term unchanged and returns a shared term that differs in one slot.
    return make(set_arg, this._SlotName, this._Variable, this._Expr, this._OrgTrack);
  }
  /**
   * get the slot SlotName
   *
   * @return a TomName
   */
  public TomName getSlotName() {
    return _SlotName;
  }

  /**
   * set the slot SlotName
   *
   * @param set_arg a TomName
   * @return a Declaration
   */
  public Declaration setSlotName(TomName set_arg){
    return make(this._AstName, set_arg, this._Variable, this._Expr, this._OrgTrack);
  }
  /**
   * get the slot Variable
   *
   * @return a TomTerm
   */
  public TomTerm getVariable() {
    return _Variable;
  }

  /**
   * set the slot Variable
   *
   * @param set_arg a TomTerm
   * @return a Declaration
   */
  public Declaration setVariable(TomTerm set_arg){
    return make(this._AstName, this._SlotName, set_arg, this._Expr, this._OrgTrack);
  }
  /**
   * get the slot Expr
   *
   * @return a Expression
   */
  public Expression getExpr() {
    return _Expr;
  }

  /**
   * set the slot Expr
   *
   * @param set_arg a Expression
   * @return a Declaration
   */
  public Declaration setExpr(Expression set_arg){
    return make(this._AstName, this._SlotName, this._Variable, set_arg, this._OrgTrack);
  }
  /**
   * get the slot OrgTrack
   *
   * @return a Option
   */
  public Option getOrgTrack() {
    return _OrgTrack;
  }

  /**
   * set the slot OrgTrack
   *
   * @param set_arg a Option
   * @return a Declaration
   */
  public Declaration setOrgTrack(Option set_arg){
    return make(this._AstName, this._SlotName, this._Variable, this._Expr, set_arg);
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) 
      return res;
    // Five children in slot order under an unquoted arity-5 function. fromTerm expects this exact
    // layout, so change both together.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new aterm.ATerm[] {getAstName().toATerm(),getSlotName().toATerm(),getVariable().toATerm(),getExpr().toATerm(),getOrgTrack().toATerm()});
  }

  /**
   * Constructor from an external ATerm
   * The name of the symbol has to match
   * In order to be its 'natural' representation.
   *
   * @param trm External ATerm
   * @return a term rooted by GetSlotDecl
   */

  static public Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // The converter runs before the name check, so a converted term can match even if the raw
    // input did not.
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl ) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // The name and the quoting decide the match; the arity is not checked.
      if(    symbolName.equals(appl.getName())
          && !appl.getAFun().isQuoted()) {
        return make( TomName.fromTerm(appl.getArgument(0), atConv), 
            TomName.fromTerm(appl.getArgument(1), atConv), 
            TomTerm.fromTerm(appl.getArgument(2), atConv), 
            Expression.fromTerm(appl.getArgument(3), atConv), 
            Option.fromTerm(appl.getArgument(4), atConv) );

      }
    }
    // Null signals a different constructor, not an error.
    return null;
  }

  /**
   * Returns the number of children of the term
   *
   * @return number of children of the term
   */
  public int getChildCount() { 
    return 5;
  }

  /**
   * Returns the child at a given index
   *
   * @param index index of the child to get
   * @return the child at a given index
   * @throws IndexOutOfBoundsException if the index is not a child index
   */
  public Visitable getChildAt(int index) {
    // Indices 0 to 4 follow the make parameter order: AstName, SlotName, Variable, Expr, OrgTrack.
    switch (index) {
      case 0: return this._AstName;
      case 1: return this._SlotName;
      case 2: return this._Variable;
      case 3: return this._Expr;
      case 4: return this._OrgTrack;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A child of the wrong type throws ClassCastException here, not IndexOutOfBoundsException.
      case 0: return make( (TomName) v, this._SlotName, this._Variable, this._Expr, this._OrgTrack);
      case 1: return make( this._AstName, (TomName) v, this._Variable, this._Expr, this._OrgTrack);
      case 2: return make( this._AstName, this._SlotName, (TomTerm) v, this._Expr, this._OrgTrack);
      case 3: return make( this._AstName, this._SlotName, this._Variable, (Expression) v, this._OrgTrack);
      case 4: return make( this._AstName, this._SlotName, this._Variable, this._Expr, (Option) v);

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Builds a term with the given children
   *
   * @param childs the new children of the term
   * @return a term rooted by GetSlotDecl with the given children
   */
  public Visitable setChildren (Visitable[] childs) { 
    // Both a wrong length and a wrong child type are reported as IndexOutOfBoundsException.
    if( childs.length == 5 && (childs[0] instanceof TomName) && (childs[1] instanceof TomName) && (childs[2] instanceof TomTerm) && (childs[3] instanceof Expression) && (childs[4] instanceof Option)  ) {
      return  GetSlotDecl.make( (TomName) childs[0], (TomName) childs[1], (TomTerm) childs[2], (Expression) childs[3], (Option) childs[4]);}
    else
    {throw new IndexOutOfBoundsException();}
  }

  /**
   * Returns the array of children of the term
   *
   * @return the array of children of the term
   */
  public Visitable[] getChildren() {
    // A new array per call, so the caller may modify it without touching this term.
    Visitable[] args = new Visitable[5];
    args[0] = this._AstName;
    args[1] = this._SlotName;
    args[2] = this._Variable;
    args[3] = this._Expr;
    args[4] = this._OrgTrack;
    return args;
  }

  /**
   * Hash function
   *
   * @return a hash value
   */
  protected int hashFunction() {
    int a, b, c;
    
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xab386600; /* another arbitrary value */
    // Seeding c with the arity 5 keeps the arity in every hash.
    c = getArity();

    // AstName goes unshifted into b, while the other four slots are packed into a with shifts of
    // 24, 16, 8 and 0. All five still take part in the mix.
    b += this._AstName.hashCode();
    // The shift keeps only the low 8 bits of SlotName: a hash of 0x100 << 24 wraps to 0, so a
    // difference above bit 7 never reaches a. Variable keeps 16 bits and Expr 24.
    a += this._SlotName.hashCode() << 24;
    a += this._Variable.hashCode() << 16;
    a += this._Expr.hashCode() << 8;
    a += this._OrgTrack.hashCode();

    /* Mix the bits */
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
