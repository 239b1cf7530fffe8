package tom.engine.adt.tomdeclaration.types.declaration;

import shared.SharedObject;

import tom.engine.adt.tomdeclaration.TomDeclarationAbstractType;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;

public final class GetSizeDecl extends Declaration implements Visitable
{
  private static String symbolName = "GetSizeDecl";


  private GetSizeDecl()
  {}
  private int hashCode;
  /**
   * Scratch instance reused by every make call. It is overwritten each time and handed to
   * factory.build, so its fields only hold the latest arguments.
   */
  private static GetSizeDecl proto = new GetSizeDecl();

  private  TomName _Opname;
  private  TomTerm _Variable;
  private  Expression _Expr;
  private  Option _OrgTrack;

  /**
   * Constructor that builds a term rooted by GetSizeDecl
   *
   * @return a term rooted by GetSizeDecl
   */

  public static GetSizeDecl make( TomName _Opname,  TomTerm _Variable,  Expression _Expr,  Option _OrgTrack) {


    // Slots must be set before the hash is taken, since hashFunction reads them.
    proto.initHashCode( _Opname,  _Variable,  _Expr,  _OrgTrack);
    return (GetSizeDecl) factory.build(proto);

  }

  private  void init(TomName _Opname, TomTerm _Variable, Expression _Expr, Option _OrgTrack, int hc) {

    this._Opname = _Opname;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hc;
  }

  private void initHashCode( TomName _Opname,  TomTerm _Variable,  Expression _Expr,  Option _OrgTrack) {

    this._Opname = _Opname;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "GetSizeDecl";
  }

  private int getArity() {
    return 4;
  }

  public SharedObject duplicate() {
    GetSizeDecl clone = new GetSizeDecl();
    // Copies the slots and the cached hash, so the copy hashes and compares exactly like proto did
    // without recomputing.
    clone.init(_Opname, _Variable, _Expr, _OrgTrack,hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("GetSizeDecl(");
    _Opname.toStringBuilder(buffer);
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
    // Equal symbol names mean ao is also a GetSizeDecl, so this cast follows from the check above.
    GetSizeDecl tco = (GetSizeDecl) ao;
    int _OpnameCmp = this._Opname.compareToLPO(tco._Opname);
    if (_OpnameCmp != 0) {
      return _OpnameCmp;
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

    // Reached only when all four children compare equal but the two objects are distinct, which
    // breaks the sharing invariant.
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
    // Hash order comes first, so this order is total but not structural. Returning -1 or 1 avoids
    // subtracting the hashes, which can overflow: Integer.MIN_VALUE minus 1 wraps to a positive
    // value.
    if(this.hashCode()!=ao.hashCode()) {
      return this.hashCode()<ao.hashCode()?-1:1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    GetSizeDecl tco = (GetSizeDecl) ao;
    int _OpnameCmp = this._Opname.compareTo(tco._Opname);
    if (_OpnameCmp != 0) {
      return _OpnameCmp;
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
   * The hash is computed once in make and cached; there is no way to change a slot in place.
   */
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof GetSizeDecl) {
      GetSizeDecl peer = (GetSizeDecl) obj;
      // Children are compared by identity, not by equals. This only gives structural equality
      // because every child is itself a shared term built through make, so equal subterms are the
      // same object.
      return  ( this._Opname == peer._Opname ) && ( this._Variable == peer._Variable ) && ( this._Expr == peer._Expr ) && ( this._OrgTrack == peer._OrgTrack ) ;
    } else {
      return false;
    }
  }

  public boolean isGetSizeDecl() {
    return true;
  }
  /**
   * get the slot opname
   *
   * @return a TomName
   */
  public TomName getOpname() {
    return _Opname;
  }

  /**
   * set the slot Opname
   *
   * @param set_arg a TomName
   * @return a Declaration
   */
  public Declaration setOpname(TomName set_arg){
    // Setters never modify this term; they build or fetch another shared one through make.
    return make(set_arg, this._Variable, this._Expr, this._OrgTrack);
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
    return make(this._Opname, set_arg, this._Expr, this._OrgTrack);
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
    return make(this._Opname, this._Variable, set_arg, this._OrgTrack);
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
    return make(this._Opname, this._Variable, this._Expr, set_arg);
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) 
      return res;
    // The children are written in slot order with an unquoted function of arity 4. fromTerm reads
    // them back in the same order and rejects quoted names, so both must change together.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new aterm.ATerm[] {getOpname().toATerm(),getVariable().toATerm(),getExpr().toATerm(),getOrgTrack().toATerm()});
  }

  /**
   * Constructor from an external ATerm
   * The name of the symbol has to match
   * In order to be its 'natural' representation.
   *
   * @param trm External ATerm
   * @return a term rooted by GetSizeDecl
   */

  static public Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl ) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Only the name and the quoting are checked, not the arity.
      if(    symbolName.equals(appl.getName())
          && !appl.getAFun().isQuoted()) {
        return make( TomName.fromTerm(appl.getArgument(0), atConv), 
            TomTerm.fromTerm(appl.getArgument(1), atConv), 
            Expression.fromTerm(appl.getArgument(2), atConv), 
            Option.fromTerm(appl.getArgument(3), atConv) );

      }
    }
    // Null means the term is not a GetSizeDecl, so a caller can try other constructors.
    return null;
  }

  /**
   * Returns the number of children of the term
   *
   * @return number of children of the term
   */
  public int getChildCount() { 
    return 4;
  }

  /**
   * Returns the child at a given index
   *
   * @param index index of the child to get
   * @return the child at a given index
   * @throws IndexOutOfBoundsException if the index is not a child index
   */
  public Visitable getChildAt(int index) {
    // Index order 0 to 3 must match getChildren, setChildAt and the make parameters.
    switch (index) {
      case 0: return this._Opname;
      case 1: return this._Variable;
      case 2: return this._Expr;
      case 3: return this._OrgTrack;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A child of the wrong type fails the cast with ClassCastException instead of
      // IndexOutOfBoundsException.
      case 0: return make( (TomName) v, this._Variable, this._Expr, this._OrgTrack);
      case 1: return make( this._Opname, (TomTerm) v, this._Expr, this._OrgTrack);
      case 2: return make( this._Opname, this._Variable, (Expression) v, this._OrgTrack);
      case 3: return make( this._Opname, this._Variable, this._Expr, (Option) v);

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Builds a term with the given children
   *
   * @param childs the new children of the term
   * @return a term rooted by GetSizeDecl with the given children
   */
  public Visitable setChildren (Visitable[] childs) { 
    // A wrong count or a wrong child type is reported as IndexOutOfBoundsException.
    if( childs.length == 4 && (childs[0] instanceof TomName) && (childs[1] instanceof TomTerm) && (childs[2] instanceof Expression) && (childs[3] instanceof Option)  ) {
      return  GetSizeDecl.make( (TomName) childs[0], (TomTerm) childs[1], (Expression) childs[2], (Option) childs[3]);}
    else
    {throw new IndexOutOfBoundsException();}
  }

  /**
   * Returns the array of children of the term
   *
   * @return the array of children of the term
   */
  public Visitable[] getChildren() {
    // A fresh array on each call, so writes by the caller do not reach the term.
    Visitable[] args = new Visitable[4];
    args[0] = this._Opname;
    args[1] = this._Variable;
    args[2] = this._Expr;
    args[3] = this._OrgTrack;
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
    b = 0x9016dc00; /* another arbitrary value */
    // The arity seeds c, so the arity takes part in every hash.
    c = getArity();

    // Each child hash is shifted into a before mixing, and the shift drops high bits. Opname keeps
    // only its low 8 bits: 0x100 << 24 wraps to 0, so a change above bit 7 never reaches a.
    a += this._Opname.hashCode() << 24;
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
