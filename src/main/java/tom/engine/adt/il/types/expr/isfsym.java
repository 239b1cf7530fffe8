/*
 * Builds and represents a node named isfsym that pairs a Term child (index 0) with a Symbol child
 * (index 1) and is itself an Expr. make loads both children into the static prototype, computes
 * their hash and passes the prototype to factory.build. The setters, setChildAt and setChildren
 * always return a new node from make instead of changing fields. Comparison, equivalence, string
 * output and ATerm conversion all treat the Term before the Symbol.
 */
package tom.engine.adt.il.types.expr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Expr;
import tom.engine.adt.il.types.Symbol;
import tom.engine.adt.il.types.Term;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class isfsym extends Expr implements Visitable  {
  private static String symbolName = "isfsym";

  private isfsym() {}
  private int hashCode;
  /**
   * Mutated by every make call, so its fields only describe the last node requested.
   */
  private static isfsym proto = new isfsym();

  
  private  Term _T;
  private  Symbol _Symbol;

  public static isfsym make( Term _T,  Symbol _Symbol) {
    // use the proto as a model
    proto.initHashCode( _T,  _Symbol);
    return (isfsym) factory.build(proto);
  }

  private void init( Term _T,  Symbol _Symbol,int hashCode) {
    this._T = _T;
    this._Symbol = _Symbol;
    this.hashCode = hashCode;
  }
  /**
   * Both children must be stored before hashFunction runs, since it reads _T and _Symbol.
   */
  private void initHashCode( Term _T,  Symbol _Symbol) {
    this._T = _T;
    this._Symbol = _Symbol;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "isfsym";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    isfsym clone = new isfsym();
    clone.init(_T, _Symbol,hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("isfsym(");
    _T.toStringBuilder(buffer);
    buffer.append(",");
    _Symbol.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Lexicographic: the name decides first, then the Term, then the Symbol, with no hash step. The
   * cast assumes any node named isfsym is this class, and a non-IlAbstractType argument causes a
   * ClassCastException.
   */
  public int compareToLPO(Object o) {
  
    IlAbstractType ao = (IlAbstractType) o;
    if(ao==this) { return 0; }
    int symbCmp =  symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0){
      return symbCmp;
    }	
    isfsym tco =  (isfsym) ao;
    int _TCmp =  _T.compareToLPO(tco._T);
    if(_TCmp != 0){
      return _TCmp;
    }	
    int _SymbolCmp =  _Symbol.compareToLPO(tco._Symbol);
    if(_SymbolCmp != 0){
      return _SymbolCmp;
    }	
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
  
    IlAbstractType ao = (IlAbstractType) o;
    if(ao==this) { return 0; }
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp =  symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0){
      return symbCmp;
    }
    isfsym tco =  (isfsym) ao;
    int _TCmp =  _T.compareTo(tco._T);
    if(_TCmp != 0){
      return _TCmp;
    }
    int _SymbolCmp =  _Symbol.compareTo(tco._Symbol);
    if(_SymbolCmp != 0){
      return _SymbolCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Matches only when both the Term and the Symbol are the same objects as in the peer, compared
   * with == and not equals.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof isfsym) {
      isfsym peer = (isfsym) obj;
      return (this._T == peer._T) && (this._Symbol == peer._Symbol);
    }
    return false;
  }

  
  public boolean isisfsym() {
    return true;
  }

  
  public  Term getT() {
    return _T;
  }

  public  Expr setT( Term _T) {
    return make( _T, _Symbol);
  }

  public  Symbol getSymbol() {
    return _Symbol;
  }

  /**
   * The parameter shadows the field, so make gets the current Term with the new Symbol; setT does
   * the reverse.
   */
  public  Expr setSymbol( Symbol _Symbol) {
    return make( _T, _Symbol);
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
       new ATerm[] { getT().toATerm(),  getSymbol().toATerm() });
  }

  /**
   * Decodes argument 0 with Term.fromTerm and argument 1 with Symbol.fromTerm, but only for an
   * unquoted application named isfsym after conversion; otherwise it returns null.
   */
  public static Expr fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted())
      return make( Term.fromTerm(appl.getArgument(0), atConv),  Symbol.fromTerm(appl.getArgument(1), atConv));
    }
  
    return null;
  }


  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _T;
      case 1: return _Symbol;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The cast depends on the index: slot 0 must hold a Term and slot 1 a Symbol, or the cast throws
   * ClassCastException.
   */
  public Visitable setChildAt(int i, Visitable child) {
    switch (i) {
      case 0: return make( (Term) child, _Symbol);
      case 1: return make( _T, (Symbol) child);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Rejects a wrong length or a wrong type in either slot with IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children) {
    if (children.length == 2
    && children[0] instanceof Term && children[1] instanceof Symbol)
    return make( (Term) children[0],  (Symbol) children[1]);
    else
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _T;
    children[1] = _Symbol;
    return children;
  }

  /**
   * The Term hash is shifted left by 8 and the Symbol hash is added unshifted, so swapping them
   * changes a. For example, child hashes 1 and 1 add 257, and c starts at the arity 2 before
   * mixing.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 1862766848;
    c = getArity();
    a += (_T.hashCode() << 8);
    a += (_Symbol.hashCode() << 0);
    a -= b;  a -= c;  a ^= (c >> 13); 
    b -= c;  b -= a;  b ^= (a << 8); 
    c -= a;  c -= b;  c ^= (b >> 13); 
    a -= b;  a -= c;  a ^= (c >> 12);  
    b -= c;  b -= a;  b ^= (a << 16); 
    c -= a;  c -= b;  c ^= (b >> 5); 
    a -= b;  a -= c;  a ^= (c >> 3);  
    b -= c;  b -= a;  b ^= (a << 10); 
    c -= a;  c -= b;  c ^= (b >> 15); 
    return c;
  }

}
