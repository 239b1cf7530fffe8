/*
 * Tree node with three children: a variable term, an instruction and an origin-tracking option.
 * Every instance comes from make, which loads the static proto and passes it to the shared
 * factory. The setters, setChildAt, setChildren and fromTerm all return the result of make and
 * leave the receiver's fields alone. The hash is computed once and stored, then reused by
 * hashCode, compareTo and duplicate. Child order 0 to 2 is the same in the accessors, toATerm,
 * fromTerm and both comparisons.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomdeclaration.TomDeclarationAbstractType;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class GetImplementationDecl extends Declaration implements Visitable 
{
  /**
   * fromTerm matches application names against this copy, which must equal the string symbolName()
   * returns.
   */
  private static  String symbolName = "GetImplementationDecl";



  private GetImplementationDecl()
  {
  }
  /**
   * Scratch instance reused by every make call; its fields are overwritten each time.
   */
  private static GetImplementationDecl proto = new GetImplementationDecl();
  private  TomTerm _Variable;
  private  Instruction _Instr;
  private  Option _OrgTrack;

  /**
   * Stores the arguments and their hash in proto before factory.build, so the factory sees a ready
   * hash when given the probe.
   */
  public static GetImplementationDecl make(TomTerm _Variable, Instruction _Instr, Option _OrgTrack)
  {
    proto.initHashCode( _Variable,  _Instr,  _OrgTrack);
    return (GetImplementationDecl) factory.build(proto);
  }

  /**
   * Keeps the supplied hash rather than calling hashFunction, so duplicate yields a copy with an
   * identical hash.
   */
  private void init(TomTerm _Variable, Instruction _Instr, Option _OrgTrack, int hashCode)
  {
    this._Variable = _Variable;
    this._Instr = _Instr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashCode;
  }
  private void initHashCode(TomTerm _Variable, Instruction _Instr, Option _OrgTrack)
  {
    this._Variable = _Variable;
    this._Instr = _Instr;
    this._OrgTrack = _OrgTrack;
    this.hashCode = hashFunction();
  }
  public  String symbolName()
  {
    return "GetImplementationDecl";
  }

  /**
   * Serves as the ATerm arity and as the starting value of c in hashFunction.
   */
  private int getArity()
  {
    return 3;
  }

  private  int hashCode;
  public SharedObject duplicate()
  {
    GetImplementationDecl clone = new GetImplementationDecl();
    clone.init( _Variable,  _Instr, _OrgTrack, hashCode);
    return clone;
  }
  public void toStringBuilder(StringBuilder buffer)
  {
    buffer.append("GetImplementationDecl(");
    _Variable.toStringBuilder(buffer);
    buffer.append(",");
    _Instr.toStringBuilder(buffer);
    buffer.append(",");
    _OrgTrack.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then Variable, Instr and OrgTrack in turn, with no hash comparison
   * first.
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
    GetImplementationDecl tco = (GetImplementationDecl) ao;

    {
      int _VariableCmp = _Variable.compareToLPO(tco._Variable);
      if(_VariableCmp  != 0) {
        return _VariableCmp;
      }
    }
    {
      int _InstrCmp = _Instr.compareToLPO(tco._Instr);
      if(_InstrCmp  != 0) {
        return _InstrCmp;
      }
    }
    {
      int _OrgTrackCmp = _OrgTrack.compareToLPO(tco._OrgTrack);
      if(_OrgTrackCmp  != 0) {
        return _OrgTrackCmp;
      }
    }
    // Only two distinct objects whose three children all compare as 0 get here.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o)
  {
    TomDeclarationAbstractType ao = (TomDeclarationAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // With hashes 10 and 4 this returns 1 straight away; symbol names and children are compared
    // only when the hashes match.
    if (hashCode() !=ao.hashCode()) {
      return (hashCode()<ao.hashCode()?-1:1);
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    GetImplementationDecl tco = (GetImplementationDecl) ao;

    {
      int _VariableCmp = _Variable.compareTo(tco._Variable);
      if(_VariableCmp  != 0) {
        return _VariableCmp;
      }
    }
    {
      int _InstrCmp = _Instr.compareTo(tco._Instr);
      if(_InstrCmp  != 0) {
        return _InstrCmp;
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
   * Reference equality on each child means a match needs the very same child objects, not just
   * equal-looking ones.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if(obj instanceof GetImplementationDecl) {
      GetImplementationDecl peer = (GetImplementationDecl) obj;
      return (_Variable==peer._Variable) && (_Instr==peer._Instr) && (_OrgTrack==peer._OrgTrack) ;
    } else {
      return false;
    }
  }

  public  boolean isGetImplementationDecl()
  {
    return true;
  }

  public  TomTerm getVariable()
  {
    return _Variable;
  }

  /**
   * Setters build a new node through make and do not touch the receiver.
   */
  public  Declaration setVariable(TomTerm set_arg)
  {
     return make(set_arg, _Instr, _OrgTrack);
  }
  public  Instruction getInstr()
  {
    return _Instr;
  }

  public  Declaration setInstr(Instruction set_arg)
  {
     return make(_Variable, set_arg, _OrgTrack);
  }
  public  Option getOrgTrack()
  {
    return _OrgTrack;
  }

  public  Declaration setOrgTrack(Option set_arg)
  {
     return make(_Variable, _Instr, set_arg);
  }
  public ATerm toATerm()
  {
    ATerm res = super.toATerm();
    // A non-null term from the superclass overrides the three-child application built below.
    if (res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        
        new ATerm[] {
        getVariable().toATerm(),
        getInstr().toATerm(),
        getOrgTrack().toATerm()});

  }

  /**
   * Gives null for anything that is not an unquoted application named GetImplementationDecl after
   * conversion; the three arguments are read in toATerm's order.
   */
  public static Declaration fromTerm(ATerm trm, ATermConverter atConv)
  {
    trm=atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && (appl.getAFun().isQuoted() == false)) {
        return make(TomTerm.fromTerm(appl.getArgument(0), atConv), Instruction.fromTerm(appl.getArgument(1), atConv), Option.fromTerm(appl.getArgument(2), atConv));
      }
    }
    return null;
  }

  public int getChildCount()
  {
    return 3;
  }
  public  Visitable getChildAt(int index)		{
    switch(index) {
      case 0:  return  _Variable;
      case 1:  return  _Instr;
      case 2:  return  _OrgTrack;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v)	{
    switch(index) {
      case 0: return make((TomTerm) v,  _Instr, _OrgTrack);
      case 1: return make( _Variable, (Instruction) v, _OrgTrack);
      case 2: return make( _Variable,  _Instr, (Option) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs)	{
    // A length other than 3 or a child of the wrong type throws IndexOutOfBoundsException.
    if ((childs.length == 3) && (childs[0] instanceof TomTerm) && (childs[1] instanceof Instruction) && (childs[2] instanceof Option)){
      return make((TomTerm) childs[0], (Instruction) childs[1], (Option) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren()	{
    Visitable[] children = new Visitable[getChildCount()];
    children[0] =  _Variable;
    children[1] =  _Instr;
    children[2] =  _OrgTrack;
    return children;

  }

  /**
   * All three child hashes go into a with shifts 16, 8 and 0, so b keeps its seed until the mixing
   * rounds, and c, which starts at the arity 3, is returned.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1369054720;
    c = getArity();
    a+= (_Variable.hashCode())<<16;
    a+= (_Instr.hashCode())<<8;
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
