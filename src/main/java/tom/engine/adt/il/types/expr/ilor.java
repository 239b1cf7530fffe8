/*
 * Builds and represents a binary node with Expr children Left and Right under the symbol ilor.
 * make fills the shared static prototype with both children and their combined hash, then passes
 * it to factory.build. Reads go through getters or the indexed Visitable methods, where index 0 is
 * Left and 1 is Right. Any change produces a new node through make. Ordering, equivalence and
 * ATerm conversion all handle Left before Right.
 */
package tom.engine.adt.il.types.expr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Expr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ilor extends Expr implements Visitable  {
  private static String symbolName = "ilor";

  private ilor() {}
  private int hashCode;
  /**
   * Every make call mutates this single instance before building, so its fields only reflect the
   * most recent request.
   */
  private static ilor proto = new ilor();

  
  private  Expr _Left;
  private  Expr _Right;

  public static ilor make( Expr _Left,  Expr _Right) {
    // use the proto as a model
    proto.initHashCode( _Left,  _Right);
    return (ilor) factory.build(proto);
  }

  private void init( Expr _Left,  Expr _Right,int hashCode) {
    this._Left = _Left;
    this._Right = _Right;
    this.hashCode = hashCode;
  }
  /**
   * Both children are set before hashFunction reads them; setting only one first would mix a stale
   * child into the hash.
   */
  private void initHashCode( Expr _Left,  Expr _Right) {
    this._Left = _Left;
    this._Right = _Right;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ilor";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    ilor clone = new ilor();
    clone.init(_Left, _Right,hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ilor(");
    _Left.toStringBuilder(buffer);
    buffer.append(",");
    _Right.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
  
    IlAbstractType ao = (IlAbstractType) o;
    if(ao==this) { return 0; }
    int symbCmp =  symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0){
      return symbCmp;
    }	
    ilor tco =  (ilor) ao;
    int _LeftCmp =  _Left.compareToLPO(tco._Left);
    if(_LeftCmp != 0){
      return _LeftCmp;
    }
    int _RightCmp =  _Right.compareToLPO(tco._Right);
    if(_RightCmp != 0){
      return _RightCmp;
    }	
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares the cached hashes first, then the names, then Left, and only on a Left tie checks
   * Right. If every step ties for two distinct objects, it throws rather than reporting equality.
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
    ilor tco =  (ilor) ao;
    int _LeftCmp =  _Left.compareTo(tco._Left);
    if(_LeftCmp != 0){
      return _LeftCmp;
    }
    int _RightCmp =  _Right.compareTo(tco._Right);
    if(_RightCmp != 0){
      return _RightCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Both children must be the very same objects for a match; equals is never consulted.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ilor) {
      ilor peer = (ilor) obj;
      return (this._Left == peer._Left) && (this._Right == peer._Right);
    }
    return false;
  }

  
  public boolean isilor() {
    return true;
  }

  
  public  Expr getLeft() {
    return _Left;
  }

  /**
   * The parameter shadows the field, so make receives the new left child and the current right
   * child; setRight mirrors this.
   */
  public  Expr setLeft( Expr _Left) {
    return make( _Left, _Right);
  }

  public  Expr getRight() {
    return _Right;
  }

  public  Expr setRight( Expr _Right) {
    return make( _Left, _Right);
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
       new ATerm[] { getLeft().toATerm(),  getRight().toATerm() });
  }

  /**
   * Reads argument 0 as Left and argument 1 as Right after conversion. A non-application, a
   * different name or a quoted function symbol all return null.
   */
  public static Expr fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted())
      return make( Expr.fromTerm(appl.getArgument(0), atConv),  Expr.fromTerm(appl.getArgument(1), atConv));
    }
  
    return null;
  }


  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Left;
      case 1: return _Right;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Rebuilds through make while keeping the other child. A child of the wrong type fails the Expr
   * cast, and indexes other than 0 or 1 throw IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int i, Visitable child) {
    switch (i) {
      case 0: return make( (Expr) child, _Right);
      case 1: return make( _Left, (Expr) child);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] children) {
    if (children.length == 2
    && children[0] instanceof Expr && children[1] instanceof Expr)
    return make( (Expr) children[0],  (Expr) children[1]);
    else
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _Left;
    children[1] = _Right;
    return children;
  }

  /**
   * Child order affects the hash because Left is shifted left by 8 and Right is not. With both
   * child hashes equal to 1, a grows by 256 + 1, and c starts at the arity 2. The mixing rounds
   * then spread these bits, and the final c is returned.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -72260608;
    c = getArity();
    a += (_Left.hashCode() << 8);
    a += (_Right.hashCode() << 0);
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
