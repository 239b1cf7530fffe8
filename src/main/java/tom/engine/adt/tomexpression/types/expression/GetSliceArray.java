/*
 * Represents an immutable four-child expression node made of a TomName followed by three TomTerm
 * children: a subject list name, a begin variable and an end variable. Callers get instances only
 * through make, which loads the arguments and a freshly computed hash into one static prototype
 * and passes it to factory.build. Every setter and setChildAt call make again, so changing a child
 * yields another node and leaves this one untouched. The same fixed child order drives printing,
 * both comparisons, hashing, ATerm conversion and the Visitable child accessors.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;

public final class GetSliceArray extends tom.engine.adt.tomexpression.types.Expression implements Visitable  {
  /**
   * Static copy of the constructor name, read by fromTerm to recognise a matching ATerm;
   * symbolName() returns the same literal.
   */
  private  static     String symbolName = "GetSliceArray";

  /**
   * Cached hash, set once by initHashCode or copied by init, and read by hashCode() and compareTo
   * without recomputing.
   */
  private       int hashCode;
  private       GetSliceArray() {}
  /**
   * Single prototype reused by every make call; its fields are overwritten each time, so they only
   * reflect the latest make arguments.
   */
  private static GetSliceArray proto = new GetSliceArray();
  private TomName _AstName;
  private TomTerm _SubjectListName;
  private TomTerm _VariableBeginAST;
  private TomTerm _VariableEndAST;
  
  public static GetSliceArray make(TomName _AstName, TomTerm _SubjectListName, TomTerm _VariableBeginAST, TomTerm _VariableEndAST) {    // use reinitialize instead of setting fields directly if this is a singleton
    proto.initHashCode(_AstName,_SubjectListName,_VariableBeginAST,_VariableEndAST);
    return (GetSliceArray) factory.build(proto);

  }

  /**
   * Copies the given hash instead of recomputing it; duplicate relies on this so the copy hashes
   * exactly like its source.
   */
  private void init(TomName _AstName, TomTerm _SubjectListName, TomTerm _VariableBeginAST, TomTerm _VariableEndAST, int hashCode) {
    this._AstName = _AstName;
    this._SubjectListName = _SubjectListName;
    this._VariableBeginAST = _VariableBeginAST;
    this._VariableEndAST = _VariableEndAST;
    this.hashCode = hashCode;
  }
  private void initHashCode(TomName _AstName, TomTerm _SubjectListName, TomTerm _VariableBeginAST, TomTerm _VariableEndAST) {
    this._AstName = _AstName;
    this._SubjectListName = _SubjectListName;
    this._VariableBeginAST = _VariableBeginAST;
    this._VariableEndAST = _VariableEndAST;

    // hashFunction reads the four fields, so they must be assigned before this call.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "GetSliceArray";
  }

  private int getArity() {
    return 4;
  }

  /**
   * Builds a separate instance, never proto itself, that shares the same child references and
   * cached hash.
   */
  public SharedObject duplicate() {
    GetSliceArray clone = new GetSliceArray();
    clone.init(_AstName,_SubjectListName,_VariableBeginAST,_VariableEndAST, hashCode);    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("GetSliceArray(");
    _AstName.toStringBuilder(buffer); buffer.append(",");
    _SubjectListName.toStringBuilder(buffer); buffer.append(",");
    _VariableBeginAST.toStringBuilder(buffer); buffer.append(",");
    _VariableEndAST.toStringBuilder(buffer); 
    buffer.append(")");
  }

  /**
   * Orders by symbol name first, then by each child's own LPO order from left to right; unlike
   * compareTo it never consults the hash.
   */
  public int compareToLPO(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    GetSliceArray tco = (GetSliceArray) ao;
    int _AstNameCmp = _AstName.compareToLPO(tco._AstName);
    if(_AstNameCmp != 0) { return _AstNameCmp; }
    int _SubjectListNameCmp = _SubjectListName.compareToLPO(tco._SubjectListName);
    if(_SubjectListNameCmp != 0) { return _SubjectListNameCmp; }
    int _VariableBeginASTCmp = _VariableBeginAST.compareToLPO(tco._VariableBeginAST);
    if(_VariableBeginASTCmp != 0) { return _VariableBeginASTCmp; }
    int _VariableEndASTCmp = _VariableEndAST.compareToLPO(tco._VariableEndAST);
    if(_VariableEndASTCmp != 0) { return _VariableEndASTCmp; }

    // Reached only when the other object is a distinct instance whose four children all compare
    // equal.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }
    // Hash comes first, so the order is not structural: a node hashing to 5 sorts before one
    // hashing to 9 whatever its children are.
    if(hashCode != ao.hashCode()) {return ((hashCode < ao.hashCode()) ? -1 : 1);}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    GetSliceArray tco = (GetSliceArray) ao;
    int _AstNameCmp = _AstName.compareTo(tco._AstName);
    if(_AstNameCmp != 0) { return _AstNameCmp; }
    int _SubjectListNameCmp = _SubjectListName.compareTo(tco._SubjectListName);
    if(_SubjectListNameCmp != 0) { return _SubjectListNameCmp; }
    int _VariableBeginASTCmp = _VariableBeginAST.compareTo(tco._VariableBeginAST);
    if(_VariableBeginASTCmp != 0) { return _VariableBeginASTCmp; }
    int _VariableEndASTCmp = _VariableEndAST.compareTo(tco._VariableEndAST);
    if(_VariableEndASTCmp != 0) { return _VariableEndASTCmp; }

    throw new RuntimeException("Unable to compare");
  }
  
  public final int hashCode() {
    return hashCode;
  } 
  /**
   * Children are matched by reference, not by content.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof GetSliceArray) {
      GetSliceArray peer = (GetSliceArray) obj;
      return (this._AstName==peer._AstName && this._SubjectListName==peer._SubjectListName && this._VariableBeginAST==peer._VariableBeginAST && this._VariableEndAST==peer._VariableEndAST);
    } else {
      return false;
    }
  }

  public boolean isGetSliceArray() {
    return true;
  }

  public  TomName getAstName() {
     return _AstName;
  }

  /**
   * Returns a new node built by make; this node keeps its old name.
   */
  public  tom.engine.adt.tomexpression.types.Expression setAstName( TomName set_arg) {
     return make(set_arg, _SubjectListName, _VariableBeginAST, _VariableEndAST);
  }
  public  TomTerm getSubjectListName() {
     return _SubjectListName;
  }

  public  tom.engine.adt.tomexpression.types.Expression setSubjectListName( TomTerm set_arg) {
     return make(_AstName, set_arg, _VariableBeginAST, _VariableEndAST);
  }
  public  TomTerm getVariableBeginAST() {
     return _VariableBeginAST;
  }

  public  tom.engine.adt.tomexpression.types.Expression setVariableBeginAST( TomTerm set_arg) {
     return make(_AstName, _SubjectListName, set_arg, _VariableEndAST);
  }
  public  TomTerm getVariableEndAST() {
     return _VariableEndAST;
  }

  public  tom.engine.adt.tomexpression.types.Expression setVariableEndAST( TomTerm set_arg) {
     return make(_AstName, _SubjectListName, _VariableBeginAST, set_arg);
  }

  /**
   * A non-null result from the superclass wins; otherwise an application with arity 4 and an
   * unquoted function symbol is built from the children in constructor order.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { getAstName().toATerm(), getSubjectListName().toATerm(), getVariableBeginAST().toATerm(), getVariableEndAST().toATerm()});
  }

  /**
   * Returns null unless the converted term is an unquoted application named GetSliceArray;
   * arguments 0 to 3 are rebuilt in the same order toATerm writes them.
   */
  public static tom.engine.adt.tomexpression.types.Expression fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
      return make(TomName.fromTerm(appl.getArgument(0), atConv), TomTerm.fromTerm(appl.getArgument(1), atConv), TomTerm.fromTerm(appl.getArgument(2), atConv), TomTerm.fromTerm(appl.getArgument(3), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 4;
  }

  /**
   * Indices 0 to 3 follow the constructor order; any other index throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstName;
      case 1: return _SubjectListName;
      case 2: return _VariableBeginAST;
      case 3: return _VariableEndAST;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The cast of v must match the slot's type or a ClassCastException is thrown; the result is a
   * new node.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make((TomName)v,_SubjectListName,_VariableBeginAST,_VariableEndAST);
      case 1: return make(_AstName,(TomTerm)v,_VariableBeginAST,_VariableEndAST);
      case 2: return make(_AstName,_SubjectListName,(TomTerm)v,_VariableEndAST);
      case 3: return make(_AstName,_SubjectListName,_VariableBeginAST,(TomTerm)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly four children with a TomName first and TomTerms after; a wrong length or wrong
   * type both end in IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 4 && childs[0] instanceof TomName && childs[1] instanceof TomTerm && childs[2] instanceof TomTerm && childs[3] instanceof TomTerm)  {
      return make((TomName)childs[0],(TomTerm)childs[1],(TomTerm)childs[2],(TomTerm)childs[3]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    // A fresh array is built on every call, so writing into it does not change this node.
    tom.library.sl.Visitable[] childs = new tom.library.sl.Visitable[4];
    childs[0] = (tom.library.sl.Visitable)_AstName;
    childs[1] = (tom.library.sl.Visitable)_SubjectListName;
    childs[2] = (tom.library.sl.Visitable)_VariableBeginAST;
    childs[3] = (tom.library.sl.Visitable)_VariableEndAST;
    return childs;
  }

  /* ---------- Shared.SharedoObject implementation ----------*/
  protected  int hashFunction() {
    // The starting value of b differs from the one in GetSliceList, so nodes with equal children
    // still tend to hash apart; c starts at the arity 4.
    int a = 0x9e3779b9;
    int b = 0xd5d07000;
    int c = this.getArity();
    
    // Child hashes are shifted by 24, 16, 8 and 0 bits before summing; for the first child only
    // its low 8 bits survive, e.g. a hash of 0x1 adds 0x01000000.
    a += this._AstName.hashCode()<<24;
    a += this._SubjectListName.hashCode()<<16;
    a += this._VariableBeginAST.hashCode()<<8;
    a += this._VariableEndAST.hashCode();
    
    // Nine subtract, shift and xor rounds spread every input bit across a, b and c; only c is
    // returned.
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
