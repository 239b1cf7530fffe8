/*
 * Builds and represents a node with one Expr child under the symbol ilnot. Outside code can only
 * get instances through make, which loads the static prototype with the child and its hash and
 * hands it to factory.build. Traversal goes through the Visitable child methods, and every setter
 * returns a new node from make instead of changing this one. The node is ordered by compareTo
 * (hash first) or compareToLPO (name first) and converted by toATerm/fromTerm.
 */
package tom.engine.adt.il.types.expr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Expr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ilnot extends Expr implements Visitable  {
  private static String symbolName = "ilnot";

  private ilnot() {}
  private int hashCode;
  /**
   * Shared by every make call: its fields are overwritten in place before factory.build, so
   * afterwards it holds whatever node was last requested.
   */
  private static ilnot proto = new ilnot();

  
  private  Expr _Exp;

  public static ilnot make( Expr _Exp) {
    // use the proto as a model
    proto.initHashCode( _Exp);
    return (ilnot) factory.build(proto);
  }

  private void init( Expr _Exp,int hashCode) {
    this._Exp = _Exp;
    this.hashCode = hashCode;
  }
  /**
   * The child must be assigned before hashFunction runs, because the hash is computed from
   * _Exp.hashCode(); reversing the two lines would hash the previous child.
   */
  private void initHashCode( Expr _Exp) {
    this._Exp = _Exp;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ilnot";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    ilnot clone = new ilnot();
    clone.init(_Exp,hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ilnot(");
    _Exp.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
  
    IlAbstractType ao = (IlAbstractType) o;
    if(ao==this) { return 0; }
    int symbCmp =  symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0){
      return symbCmp;
    }	
    ilnot tco =  (ilnot) ao;
    int _ExpCmp =  _Exp.compareToLPO(tco._Exp);
    if(_ExpCmp != 0){
      return _ExpCmp;
    }	
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders first by cached hash, so the order has nothing to do with names; for example, hashes 5
   * and 9 give -1 without looking at the child. Distinct objects that tie at every step throw
   * instead of returning 0.
   */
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
    ilnot tco =  (ilnot) ao;
    int _ExpCmp =  _Exp.compareTo(tco._Exp);
    if(_ExpCmp != 0){
      return _ExpCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * The child is compared by reference, not equals, so two nodes holding separate but structurally
   * equal children are not equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ilnot) {
      ilnot peer = (ilnot) obj;
      return (this._Exp == peer._Exp);
    }
    return false;
  }

  
  public boolean isilnot() {
    return true;
  }

  
  public  Expr getExp() {
    return _Exp;
  }

  public  Expr setExp( Expr _Exp) {
    return make( _Exp);
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
       new ATerm[] { getExp().toATerm() });
  }

  /**
   * The converter runs first; only an unquoted application named ilnot is accepted, with argument
   * 0 read as the child, and anything else yields null.
   */
  public static Expr fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted())
      return make( Expr.fromTerm(appl.getArgument(0), atConv));
    }
  
    return null;
  }


  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Exp;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int i, Visitable child) {
    switch (i) {
      case 0: return make( (Expr) child);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] children) {
    if (children.length == 1
    && children[0] instanceof Expr)
    return make( (Expr) children[0]);
    else
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _Exp;
    return children;
  }

  /**
   * a starts from a fixed constant, b from a class-specific constant and c from the arity 1, and
   * the child hash is added unshifted before the mixing rounds; c is the result, which make
   * caches.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1984951040;
    c = getArity();
    a += (_Exp.hashCode() << 0);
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
