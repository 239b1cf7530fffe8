/*
 * An immutable Code node with the symbol FullOperatorClass that wraps one OperatorDecl. Instances
 * come from make, which fills the static proto with the operator and its hash and passes it to
 * factory.build, or from duplicate, which copies both into a new object. setOperator, setChildAt,
 * setChildren and fromTerm all route through make, so each returned node has a freshly computed
 * hash. Comparison, equivalence, hashing and printing all depend only on the operator.
 */
package tom.gom.adt.code.types.code;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.gom.types.OperatorDecl;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class FullOperatorClass extends tom.gom.adt.code.types.Code implements Visitable  {
  
  
  private  FullOperatorClass() {}
  private  int hashCode;
  /**
   * Template that make overwrites on every call before handing it to factory.build.
   */
  private static  tom.gom.adt.code.types.code.FullOperatorClass proto = new tom.gom.adt.code.types.code.FullOperatorClass();
  private static  String symbolName = "FullOperatorClass";
  			
  /**
   * The hash must be computed by initHashCode before build, because build receives proto with
   * whatever hash it holds.
   */
  public static  tom.gom.adt.code.types.code.FullOperatorClass  make( OperatorDecl  operator) {
    proto.initHashCode(operator);
    return (tom.gom.adt.code.types.code.FullOperatorClass) factory.build(proto);

  }
  /**
   * Takes the hash as given instead of recomputing it; used only by duplicate.
   */
  private void init( OperatorDecl  operator, int hashCode) {
    this._Operator=operator;
    this.hashCode=hashCode;
  }
  private void initHashCode( OperatorDecl  operator) {
    this._Operator=operator;
    this.hashCode=hashFunction();
  }
  public String symbolName() {
    return "FullOperatorClass";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    tom.gom.adt.code.types.code.FullOperatorClass clone = new tom.gom.adt.code.types.code.FullOperatorClass();
    clone.init( _Operator, hashCode);
    return clone;
  }
  /**
   * Writes "FullOperatorClass(", the operator's own text and ")"; for example, an operator that
   * prints as op gives FullOperatorClass(op).
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("FullOperatorClass(");
    _Operator.toStringBuilder(buffer);
    buffer.append(")");
  }
  /**
   * Symbol name first, then the operators compared the same way; equal operators on distinct
   * objects make it throw.
   */
  public int compareToLPO(Object o) {
    tom.gom.adt.code.CodeAbstractType ao = (tom.gom.adt.code.CodeAbstractType)o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp !=0) { return symbCmp; }
    tom.gom.adt.code.types.code.FullOperatorClass tco =(tom.gom.adt.code.types.code.FullOperatorClass) ao;
    int _OperatorCmp=_Operator.compareToLPO(tco._Operator);
    if(_OperatorCmp !=0) { return _OperatorCmp; }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Orders by cached hash first, so the order follows hash values; the symbol name and operator
   * are consulted only when the hashes are equal.
   */
  public int compareTo(Object o) {
    tom.gom.adt.code.CodeAbstractType ao = (tom.gom.adt.code.CodeAbstractType)o;
    if(ao == this) { return 0; }
    if(this.hashCode != ao.hashCode()) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp !=0) { return symbCmp; }
    tom.gom.adt.code.types.code.FullOperatorClass tco =(tom.gom.adt.code.types.code.FullOperatorClass) ao;
    int _OperatorCmp=_Operator.compareTo(tco._Operator);
    if(_OperatorCmp !=0) { return _OperatorCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() { return hashCode; }
  /**
   * Matches only another FullOperatorClass holding the very same operator reference.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof FullOperatorClass) {
      FullOperatorClass peer = (FullOperatorClass) obj;
    return this._Operator==peer._Operator;
    }
    return false;
  }

  public boolean isFullOperatorClass() {return true; }

  public  OperatorDecl  getOperator() {
    return _Operator;
  }
  private  OperatorDecl  _Operator;
  /**
   * Builds a new node through make; this node keeps its old operator.
   */
  public  tom.gom.adt.code.types.Code  setOperator( OperatorDecl  set_arg) {
     return make(set_arg);
  }

  /**
   * A non-null result from the superclass takes precedence; otherwise it builds an unquoted
   * application of arity 1 over the converted operator.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { getOperator().toATerm()});
  }

  /**
   * Converts first, then accepts only an unquoted application named FullOperatorClass, decoding
   * its first argument as an OperatorDecl; null means no match.
   */
  public static tom.gom.adt.code.types.Code  fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !((ATermAppl) trm).getAFun().isQuoted()) {
        return make(OperatorDecl.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Operator;
      default: throw new IndexOutOfBoundsException();
      
    }
  }

  /**
   * Only index 0 is valid, and v must be an OperatorDecl or the cast fails.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((OperatorDecl) v);
      default: throw new IndexOutOfBoundsException();
      
    }
  }

  /**
   * Any array other than exactly one OperatorDecl is rejected with IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 1 && childs[0] instanceof OperatorDecl) {
      return make((OperatorDecl) childs[0]);
    } else {throw new IndexOutOfBoundsException(); }
  }

  public Visitable[] getChildren() {
    Visitable[] params=new Visitable[] { _Operator};
    return params;
  }
  /**
   * Adds the operator hash to the first seed word; the second word starts from this symbol's own
   * constant, so this node and an Empty over the same operator usually hash differently.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x199d4500;
    c = getArity();
    a += _Operator.hashCode();
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<< 8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>> 5);
    a -= b; a -= c; a ^= (c>> 3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }
}
