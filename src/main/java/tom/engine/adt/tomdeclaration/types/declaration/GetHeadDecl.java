/*
 * Tree node with five children: an operator name, a codomain type, a variable term, an expression
 * and an origin-tracking option. Every instance comes from make, which loads the static proto and
 * passes it to the shared factory. The setters, setChildAt, setChildren and fromTerm all return
 * the result of make and leave the receiver's fields alone. The hash is computed once from the
 * children's hashes and then reused by hashCode, compareTo and duplicate. Child order 0 to 4 is
 * the same in the accessors, toATerm, fromTerm and both comparisons.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomdeclaration.TomDeclarationAbstractType;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class GetHeadDecl extends Declaration implements Visitable 
{
  /**
   * fromTerm matches incoming application names against this static copy, so it must stay equal to
   * the string returned by symbolName().
   */
  private static  String symbolName = "GetHeadDecl";



  private GetHeadDecl()
  {
  }
  /**
   * Scratch instance whose fields and hash are overwritten on every make call, so between calls it
   * holds the last arguments passed.
   */
  private static GetHeadDecl proto = new GetHeadDecl();
  private  TomName _Opname;
  private  TomType _Codomain;
  private  TomTerm _Variable;
  private  Expression _Expr;
  private  Option _OrgTrack;

  /**
   * Fills proto with the arguments and their combined hash, then lets factory.build turn that
   * probe into the returned node; the cast relies on the factory returning a GetHeadDecl.
   */
  public static GetHeadDecl make(TomName _Opname, TomType _Codomain, TomTerm _Variable, Expression _Expr, Option _OrgTrack)
  {
    proto.initHashCode( _Opname,  _Codomain,  _Variable,  _Expr,  _OrgTrack);
    return (GetHeadDecl) factory.build(proto);
  }

  /**
   * Takes the hash as given instead of recomputing it; duplicate uses this so a copy carries the
   * same hash as its source.
   */
  private void init(TomName _Opname, TomType _Codomain, TomTerm _Variable, Expression _Expr, Option _OrgTrack, int hashCode)
  {
    this._Opname = _Opname;
    this._Codomain = _Codomain;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashCode;
  }
  private void initHashCode(TomName _Opname, TomType _Codomain, TomTerm _Variable, Expression _Expr, Option _OrgTrack)
  {
    this._Opname = _Opname;
    this._Codomain = _Codomain;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashFunction();
  }
  public  String symbolName()
  {
    return "GetHeadDecl";
  }

  /**
   * Used both as the arity of the ATerm function symbol in toATerm and as the seed of c in
   * hashFunction.
   */
  private int getArity()
  {
    return 5;
  }

  private  int hashCode;
  public SharedObject duplicate()
  {
    GetHeadDecl clone = new GetHeadDecl();
    clone.init( _Opname,  _Codomain,  _Variable,  _Expr, _OrgTrack, hashCode);
    return clone;
  }
  public void toStringBuilder(StringBuilder buffer)
  {
    buffer.append("GetHeadDecl(");
    _Opname.toStringBuilder(buffer);
    buffer.append(",");
    _Codomain.toStringBuilder(buffer);
    buffer.append(",");
    _Variable.toStringBuilder(buffer);
    buffer.append(",");
    _Expr.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then child by child in field order, without the hash shortcut used by
   * compareTo.
   */
  public int compareToLPO(Object o)
  {
    TomDeclarationAbstractType ao = (TomDeclarationAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    GetHeadDecl tco = (GetHeadDecl) ao;

    {
      int _OpnameCmp = _Opname.compareToLPO(tco._Opname);
      if(_OpnameCmp  != 0) {
        return _OpnameCmp;
      }
    }
    {
      int _CodomainCmp = _Codomain.compareToLPO(tco._Codomain);
      if(_CodomainCmp  != 0) {
        return _CodomainCmp;
      }
    }
    {
      int _VariableCmp = _Variable.compareToLPO(tco._Variable);
      if(_VariableCmp  != 0) {
        return _VariableCmp;
      }
    }
    {
      int _ExprCmp = _Expr.compareToLPO(tco._Expr);
      if(_ExprCmp  != 0) {
        return _ExprCmp;
      }
    }
    {
      int _OrgTrackCmp = _OrgTrack.compareToLPO(tco._OrgTrack);
      if(_OrgTrackCmp  != 0) {
        return _OrgTrackCmp;
      }
    }
    // Reached only when the two objects are distinct references yet every child compares as 0.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o)
  {
    TomDeclarationAbstractType ao = (TomDeclarationAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Distinct hashes decide the order at once: with hashes 3 and 7 this node sorts first and
    // returns -1, before symbol names or children are looked at.
    if (hashCode() !=ao.hashCode()) {
      return (hashCode()<ao.hashCode()?-1:1);
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    GetHeadDecl tco = (GetHeadDecl) ao;

    {
      int _OpnameCmp = _Opname.compareTo(tco._Opname);
      if(_OpnameCmp  != 0) {
        return _OpnameCmp;
      }
    }
    {
      int _CodomainCmp = _Codomain.compareTo(tco._Codomain);
      if(_CodomainCmp  != 0) {
        return _CodomainCmp;
      }
    }
    {
      int _VariableCmp = _Variable.compareTo(tco._Variable);
      if(_VariableCmp  != 0) {
        return _VariableCmp;
      }
    }
    {
      int _ExprCmp = _Expr.compareTo(tco._Expr);
      if(_ExprCmp  != 0) {
        return _ExprCmp;
      }
    }
    {
      int _OrgTrackCmp = _OrgTrack.compareTo(tco._OrgTrack);
      if(_OrgTrackCmp  != 0) {
        return _OrgTrackCmp;
      }
    }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode()
  {
    return hashCode;
  }

  /**
   * Compares children by reference, so two nodes count as equal only when each pair of children is
   * the same object.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if(obj instanceof GetHeadDecl) {
      GetHeadDecl peer = (GetHeadDecl) obj;
      return (_Opname==peer._Opname) && (_Codomain==peer._Codomain) && (_Variable==peer._Variable) && (_Expr==peer._Expr) && (_OrgTrack==peer._OrgTrack) ;
    } else {
      return false;
    }
  }

  public  boolean isGetHeadDecl()
  {
    return true;
  }

  public  TomName getOpname()
  {
    return _Opname;
  }

  /**
   * Each setter returns a new node built by make with one child replaced; the receiver keeps its
   * old child.
   */
  public  Declaration setOpname(TomName set_arg)
  {
     return make(set_arg, _Codomain, _Variable, _Expr, _OrgTrack);
  }
  public  TomType getCodomain()
  {
    return _Codomain;
  }

  public  Declaration setCodomain(TomType set_arg)
  {
     return make(_Opname, set_arg, _Variable, _Expr, _OrgTrack);
  }
  public  TomTerm getVariable()
  {
    return _Variable;
  }

  public  Declaration setVariable(TomTerm set_arg)
  {
     return make(_Opname, _Codomain, set_arg, _Expr, _OrgTrack);
  }
  public  Expression getExpr()
  {
    return _Expr;
  }

  public  Declaration setExpr(Expression set_arg)
  {
     return make(_Opname, _Codomain, _Variable, set_arg, _OrgTrack);
  }
  public  Option getOrgTrack()
  {
    return _OrgTrack;
  }

  public  Declaration setOrgTrack(Option set_arg)
  {
     return make(_Opname, _Codomain, _Variable, _Expr, set_arg);
  }
  public ATerm toATerm()
  {
    ATerm res = super.toATerm();
    // A non-null term from the superclass is returned as is, and the five-child application is
    // built only otherwise.
    if (res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        
        new ATerm[] {
        getOpname().toATerm(),
        getCodomain().toATerm(),
        getVariable().toATerm(),
        getExpr().toATerm(),
        getOrgTrack().toATerm()});

  }

  /**
   * Returns null unless the converted term is an application with this symbol name and an unquoted
   * function symbol; arguments 0 to 4 are read back in the order toATerm wrote them.
   */
  public static Declaration fromTerm(ATerm trm, ATermConverter atConv)
  {
    trm=atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && (appl.getAFun().isQuoted() == false)) {
        return make(TomName.fromTerm(appl.getArgument(0), atConv), TomType.fromTerm(appl.getArgument(1), atConv), TomTerm.fromTerm(appl.getArgument(2), atConv), Expression.fromTerm(appl.getArgument(3), atConv), Option.fromTerm(appl.getArgument(4), atConv));
      }
    }
    return null;
  }

  public int getChildCount()
  {
    return 5;
  }
  public  Visitable getChildAt(int index)		{
    switch(index) {
      case 0:  return  _Opname;
      case 1:  return  _Codomain;
      case 2:  return  _Variable;
      case 3:  return  _Expr;
      case 4:  return  _OrgTrack;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v)	{
    switch(index) {
      case 0: return make((TomName) v,  _Codomain,  _Variable,  _Expr, _OrgTrack);
      case 1: return make( _Opname, (TomType) v,  _Variable,  _Expr, _OrgTrack);
      case 2: return make( _Opname,  _Codomain, (TomTerm) v,  _Expr, _OrgTrack);
      case 3: return make( _Opname,  _Codomain,  _Variable, (Expression) v, _OrgTrack);
      case 4: return make( _Opname,  _Codomain,  _Variable,  _Expr, (Option) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs)	{
    // Any wrong length or any child of the wrong type throws IndexOutOfBoundsException, not a cast
    // error.
    if ((childs.length == 5) && (childs[0] instanceof TomName) && (childs[1] instanceof TomType) && (childs[2] instanceof TomTerm) && (childs[3] instanceof Expression) && (childs[4] instanceof Option)){
      return make((TomName) childs[0], (TomType) childs[1], (TomTerm) childs[2], (Expression) childs[3], (Option) childs[4]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren()	{
    Visitable[] children = new Visitable[getChildCount()];
    children[0] =  _Opname;
    children[1] =  _Codomain;
    children[2] =  _Variable;
    children[3] =  _Expr;
    children[4] =  _OrgTrack;
    return children;

  }

  /**
   * Folds the child hashes into fixed seeds and scrambles the three words, so the result depends
   * on both the values and the positions of the children.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1419697408;
    c = getArity();
    // Opname is the only child added to b; the other four go into a with shifts 24, 16, 8 and 0,
    // so swapping two children usually changes the hash.
    b+= (_Opname.hashCode())<<0;
    a+= (_Codomain.hashCode())<<24;
    a+= (_Variable.hashCode())<<16;
    a+= (_Expr.hashCode())<<8;
    a+= (_OrgTrack.hashCode())<<0;

    // ------------------------------------------- mix
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8); 
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5); 
    a -= b; a -= c; a ^= (c>>3); 
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    // --------------------------------------------
    return c;
  }

}
