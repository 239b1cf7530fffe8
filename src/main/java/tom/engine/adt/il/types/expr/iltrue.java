/*
 * Builds and represents a node named iltrue whose only child is a SubstitutionList rather than an
 * Expr, although the node itself is an Expr. Creation goes through make, which fills the static
 * prototype and its hash and then calls factory.build. duplicate supplies a separate copy that
 * carries the cached hash. Child access and replacement go through getSubst/setSubst or the
 * indexed Visitable methods, and replacement always yields a new node.
 */
package tom.engine.adt.il.types.expr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Expr;
import tom.engine.adt.il.types.SubstitutionList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class iltrue extends Expr implements Visitable  {
  private static String symbolName = "iltrue";

  private iltrue() {}
  private int hashCode;
  /**
   * A single prototype is overwritten by each make call, so it never represents a stable node.
   */
  private static iltrue proto = new iltrue();

  
  private  SubstitutionList _Subst;

  public static iltrue make( SubstitutionList _Subst) {
    // use the proto as a model
    proto.initHashCode( _Subst);
    return (iltrue) factory.build(proto);
  }

  private void init( SubstitutionList _Subst,int hashCode) {
    this._Subst = _Subst;
    this.hashCode = hashCode;
  }
  private void initHashCode( SubstitutionList _Subst) {
    this._Subst = _Subst;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "iltrue";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Copies the child and the already computed hash through init, so the copy reports the same
   * hashCode without calling hashFunction again.
   */
  public SharedObject duplicate() {
    iltrue clone = new iltrue();
    clone.init(_Subst,hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("iltrue(");
    _Subst.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
  
    IlAbstractType ao = (IlAbstractType) o;
    if(ao==this) { return 0; }
    int symbCmp =  symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0){
      return symbCmp;
    }	
    iltrue tco =  (iltrue) ao;
    int _SubstCmp =  _Subst.compareToLPO(tco._Subst);
    if(_SubstCmp != 0){
      return _SubstCmp;
    }	
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Ordered by cached hash first, then by the names, then by delegating to the SubstitutionList's
   * compareTo. Two distinct nodes that tie at every step cause a RuntimeException.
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
    iltrue tco =  (iltrue) ao;
    int _SubstCmp =  _Subst.compareTo(tco._Subst);
    if(_SubstCmp != 0){
      return _SubstCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Equivalence holds only when both nodes reference the same SubstitutionList object.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof iltrue) {
      iltrue peer = (iltrue) obj;
      return (this._Subst == peer._Subst);
    }
    return false;
  }

  
  public boolean isiltrue() {
    return true;
  }

  
  public  SubstitutionList getSubst() {
    return _Subst;
  }

  /**
   * Takes a SubstitutionList but returns a fresh Expr from make; this node keeps its old list.
   */
  public  Expr setSubst( SubstitutionList _Subst) {
    return make( _Subst);
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
       new ATerm[] { getSubst().toATerm() });
  }

  /**
   * After conversion, an unquoted application named iltrue has its argument 0 decoded with
   * SubstitutionList.fromTerm, and any other input returns null.
   */
  public static Expr fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted())
      return make( SubstitutionList.fromTerm(appl.getArgument(0), atConv));
    }
  
    return null;
  }


  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Subst;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int i, Visitable child) {
    switch (i) {
      case 0: return make( (SubstitutionList) child);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly one element and that element must be a SubstitutionList; an Expr or a
   * wrong-length array throws IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children) {
    if (children.length == 1
    && children[0] instanceof SubstitutionList)
    return make( (SubstitutionList) children[0]);
    else
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _Subst;
    return children;
  }

  /**
   * Same mixing scheme as the sibling nodes, with its own b seed, c set to the arity 1 and the
   * list's hash added unshifted. The result is cached in hashCode by initHashCode.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 1556294912;
    c = getArity();
    a += (_Subst.hashCode() << 0);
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
