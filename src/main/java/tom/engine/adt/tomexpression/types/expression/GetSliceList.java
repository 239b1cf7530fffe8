/*
 * Represents an immutable four-child expression node made of a TomName followed by three TomTerm
 * children: a begin variable, an end variable and a tail. Nodes come only from make, which fills
 * one static prototype with the arguments and their hash before calling factory.build. Setters and
 * setChildAt rebuild through make instead of mutating fields. The same child order is used for
 * printing, comparisons, hashing, ATerm conversion and Visitable traversal.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;

public final class GetSliceList extends tom.engine.adt.tomexpression.types.Expression implements Visitable  {
  /**
   * Read by fromTerm to accept only ATerms carrying this constructor name.
   */
  private  static     String symbolName = "GetSliceList";

  /**
   * Cached hash, computed once in initHashCode or copied in init, and returned by hashCode()
   * without further work.
   */
  private       int hashCode;
  private       GetSliceList() {}
  /**
   * Shared prototype overwritten by each make call before it goes to factory.build.
   */
  private static GetSliceList proto = new GetSliceList();
  private TomName _AstName;
  private TomTerm _VariableBeginAST;
  private TomTerm _VariableEndAST;
  private TomTerm _Tail;
  
  public static GetSliceList make(TomName _AstName, TomTerm _VariableBeginAST, TomTerm _VariableEndAST, TomTerm _Tail) {    // use reinitialize instead of setting fields directly if this is a singleton
    proto.initHashCode(_AstName,_VariableBeginAST,_VariableEndAST,_Tail);
    return (GetSliceList) factory.build(proto);

  }

  /**
   * Keeps the supplied hash rather than recomputing it, which lets duplicate produce a copy with
   * an identical hash.
   */
  private void init(TomName _AstName, TomTerm _VariableBeginAST, TomTerm _VariableEndAST, TomTerm _Tail, int hashCode) {
    this._AstName = _AstName;
    this._VariableBeginAST = _VariableBeginAST;
    this._VariableEndAST = _VariableEndAST;
    this._Tail = _Tail;
    this.hashCode = hashCode;
  }
  private void initHashCode(TomName _AstName, TomTerm _VariableBeginAST, TomTerm _VariableEndAST, TomTerm _Tail) {
    this._AstName = _AstName;
    this._VariableBeginAST = _VariableBeginAST;
    this._VariableEndAST = _VariableEndAST;
    this._Tail = _Tail;

    // All four children must already be assigned, because hashFunction reads them.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "GetSliceList";
  }

  private int getArity() {
    return 4;
  }

  /**
   * Creates a new object distinct from proto, with the same child references and hash.
   */
  public SharedObject duplicate() {
    GetSliceList clone = new GetSliceList();
    clone.init(_AstName,_VariableBeginAST,_VariableEndAST,_Tail, hashCode);    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("GetSliceList(");
    _AstName.toStringBuilder(buffer); buffer.append(",");
    _VariableBeginAST.toStringBuilder(buffer); buffer.append(",");
    _VariableEndAST.toStringBuilder(buffer); buffer.append(",");
    _Tail.toStringBuilder(buffer); 
    buffer.append(")");
  }

  /**
   * Compares symbol names, then the children left to right using their LPO order; the hash plays
   * no part here.
   */
  public int compareToLPO(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    GetSliceList tco = (GetSliceList) ao;
    int _AstNameCmp = _AstName.compareToLPO(tco._AstName);
    if(_AstNameCmp != 0) { return _AstNameCmp; }
    int _VariableBeginASTCmp = _VariableBeginAST.compareToLPO(tco._VariableBeginAST);
    if(_VariableBeginASTCmp != 0) { return _VariableBeginASTCmp; }
    int _VariableEndASTCmp = _VariableEndAST.compareToLPO(tco._VariableEndAST);
    if(_VariableEndASTCmp != 0) { return _VariableEndASTCmp; }
    int _TailCmp = _Tail.compareToLPO(tco._Tail);
    if(_TailCmp != 0) { return _TailCmp; }

    // Reached only for a distinct object with an equal name and four children that all compare
    // equal.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }
    // Unequal hashes decide at once, e.g. hash 7 against hash 3 returns 1 before any child is
    // examined.
    if(hashCode != ao.hashCode()) {return ((hashCode < ao.hashCode()) ? -1 : 1);}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    GetSliceList tco = (GetSliceList) ao;
    int _AstNameCmp = _AstName.compareTo(tco._AstName);
    if(_AstNameCmp != 0) { return _AstNameCmp; }
    int _VariableBeginASTCmp = _VariableBeginAST.compareTo(tco._VariableBeginAST);
    if(_VariableBeginASTCmp != 0) { return _VariableBeginASTCmp; }
    int _VariableEndASTCmp = _VariableEndAST.compareTo(tco._VariableEndAST);
    if(_VariableEndASTCmp != 0) { return _VariableEndASTCmp; }
    int _TailCmp = _Tail.compareTo(tco._Tail);
    if(_TailCmp != 0) { return _TailCmp; }

    throw new RuntimeException("Unable to compare");
  }
  
  public final int hashCode() {
    return hashCode;
  } 
  /**
   * Two nodes are equivalent only when every child is the same reference.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof GetSliceList) {
      GetSliceList peer = (GetSliceList) obj;
      return (this._AstName==peer._AstName && this._VariableBeginAST==peer._VariableBeginAST && this._VariableEndAST==peer._VariableEndAST && this._Tail==peer._Tail);
    } else {
      return false;
    }
  }

  public boolean isGetSliceList() {
    return true;
  }

  public  TomName getAstName() {
     return _AstName;
  }

  public  tom.engine.adt.tomexpression.types.Expression setAstName( TomName set_arg) {
     return make(set_arg, _VariableBeginAST, _VariableEndAST, _Tail);
  }
  public  TomTerm getVariableBeginAST() {
     return _VariableBeginAST;
  }

  public  tom.engine.adt.tomexpression.types.Expression setVariableBeginAST( TomTerm set_arg) {
     return make(_AstName, set_arg, _VariableEndAST, _Tail);
  }
  public  TomTerm getVariableEndAST() {
     return _VariableEndAST;
  }

  public  tom.engine.adt.tomexpression.types.Expression setVariableEndAST( TomTerm set_arg) {
     return make(_AstName, _VariableBeginAST, set_arg, _Tail);
  }
  public  TomTerm getTail() {
     return _Tail;
  }

  /**
   * Builds a new node through make with the tail replaced; this node is unchanged.
   */
  public  tom.engine.adt.tomexpression.types.Expression setTail( TomTerm set_arg) {
     return make(_AstName, _VariableBeginAST, _VariableEndAST, set_arg);
  }

  /**
   * Prefers a non-null ATerm from the superclass; otherwise writes an unquoted arity-4 application
   * with the children in constructor order.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { getAstName().toATerm(), getVariableBeginAST().toATerm(), getVariableEndAST().toATerm(), getTail().toATerm()});
  }

  /**
   * Yields null when the converted term is not an application, has a different name or has a
   * quoted symbol; arguments are read back in the order toATerm writes them.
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
   * Indices 0 to 3 match the constructor order, with 3 being the tail; other indices throw
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstName;
      case 1: return _VariableBeginAST;
      case 2: return _VariableEndAST;
      case 3: return _Tail;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * v is cast to the slot's type, so a wrong type raises ClassCastException; a new node is
   * returned.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make((TomName)v,_VariableBeginAST,_VariableEndAST,_Tail);
      case 1: return make(_AstName,(TomTerm)v,_VariableEndAST,_Tail);
      case 2: return make(_AstName,_VariableBeginAST,(TomTerm)v,_Tail);
      case 3: return make(_AstName,_VariableBeginAST,_VariableEndAST,(TomTerm)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Accepts only an array of length four holding a TomName then three TomTerms; anything else
   * raises IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 4 && childs[0] instanceof TomName && childs[1] instanceof TomTerm && childs[2] instanceof TomTerm && childs[3] instanceof TomTerm)  {
      return make((TomName)childs[0],(TomTerm)childs[1],(TomTerm)childs[2],(TomTerm)childs[3]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    // Returns a new array each time, so changes to it never reach this node.
    tom.library.sl.Visitable[] childs = new tom.library.sl.Visitable[4];
    childs[0] = (tom.library.sl.Visitable)_AstName;
    childs[1] = (tom.library.sl.Visitable)_VariableBeginAST;
    childs[2] = (tom.library.sl.Visitable)_VariableEndAST;
    childs[3] = (tom.library.sl.Visitable)_Tail;
    return childs;
  }

  /* ---------- Shared.SharedoObject implementation ----------*/
  protected  int hashFunction() {
    int a = 0x9e3779b9;
    // b starts from a constant distinct from GetSliceArray's, keeping equal children from hashing
    // the same across the two node types.
    int b = 0x65c5cf00;
    int c = this.getArity();
    
    // Children are weighted by shifts of 24, 16, 8 and 0; the first child contributes only its low
    // 8 bits, e.g. 0x2 becomes 0x02000000.
    a += this._AstName.hashCode()<<24;
    a += this._VariableBeginAST.hashCode()<<16;
    a += this._VariableEndAST.hashCode()<<8;
    a += this._Tail.hashCode();
    
    // The mixing rounds fold a, b and c together so nearby inputs give distant results; c is the
    // value kept.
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
