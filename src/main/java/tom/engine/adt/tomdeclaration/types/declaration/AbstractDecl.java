/*
 * Represents a declaration node that wraps one DeclarationList. Nodes are created only through
 * make, which loads the static prototype with the child, computes its hash, and hands the
 * prototype to factory.build; the node that build returns is the one callers get. Nodes are never
 * changed in place: every setter and setChildAt goes back through make. The stored hash orders
 * compareTo, while equivalent, toATerm, fromTerm and the Visitable methods all work on the one
 * child at index 0.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import tom.library.sl.Visitable;

public  final class AbstractDecl extends tom.engine.adt.tomdeclaration.types.Declaration implements tom.library.sl.Visitable  {
  private static String symbolName = "AbstractDecl";

  private  AbstractDecl() {}
  private  int hashCode;
  /**
   * make refills this one prototype on every call, so its fields only hold the arguments of the
   * latest call.
   */
  private static   AbstractDecl proto = new  AbstractDecl();
  private   tom.engine.adt.tomdeclaration.types.DeclarationList _DeclList;

  public static   AbstractDecl make( tom.engine.adt.tomdeclaration.types.DeclarationList _DeclList) {
    // The child and hash must be set before build is called, because build receives nothing but
    // the prototype.
    proto.initHashCode( _DeclList);
    return ( AbstractDecl) factory.build(proto);

  }

  /**
   * Copies a hash that is already known instead of recomputing it; duplicate relies on this so a
   * copy keeps the original's hash.
   */
  private  void init( tom.engine.adt.tomdeclaration.types.DeclarationList _DeclList, int hashCode) {
    this._DeclList=_DeclList;
    this.hashCode = hashCode;
  }
  /**
   * Recomputes the hash from the new child; a null child would make hashFunction throw
   * NullPointerException when it calls hashCode on it.
   */
  private  void initHashCode( tom.engine.adt.tomdeclaration.types.DeclarationList _DeclList) {
    this._DeclList=_DeclList;
  this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "AbstractDecl";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Gives a separate object holding the same child reference and hash, so later make calls that
   * overwrite proto do not affect it.
   */
  public shared.SharedObject duplicate() {
    AbstractDecl clone = new  AbstractDecl();
    clone.init(_DeclList,hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AbstractDecl");
    buffer.append('(');
      _DeclList.toStringBuilder(buffer);
    buffer.append(')');
  }

  /**
   * Orders by symbol name first, then by the child's compareToLPO; an argument that is not a
   * TomDeclarationAbstractType fails the cast.
   */
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType)o;
    if(ao == this) return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) return symbCmp;
     AbstractDecl tco = ( AbstractDecl) ao;

    int _DeclListCmp = _DeclList.compareToLPO(tco._DeclList);
    if(_DeclListCmp !=0) {
      return _DeclListCmp;
    }

    // Reached only when two distinct nodes have children that compare equal, and then an exception
    // is thrown instead of returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType)o;
    if(ao == this) return 0;
    // Hash codes decide first, and the child is looked at only on a tie: hashes 5 and 9 give -1
    // without comparing children.
    if(this.hashCode() == ao.hashCode()) {
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) return symbCmp;
       AbstractDecl tco = ( AbstractDecl) ao;

      int _DeclListCmp = _DeclList.compareTo(tco._DeclList);
      if(_DeclListCmp !=0) {
        return _DeclListCmp;
      }

      throw new RuntimeException("Unable to compare");
    } else {
      if(this.hashCode() < ao.hashCode()) {
        return -1;
      } else {
        return 1;
      }
    }
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Compares the child by reference, so two nodes are equivalent only when they hold the very same
   * DeclarationList object.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    
    if(obj instanceof  AbstractDecl) {
      tom.engine.adt.tomdeclaration.types.declaration.AbstractDecl peer = ( tom.engine.adt.tomdeclaration.types.declaration.AbstractDecl) obj;
      return _DeclList == peer._DeclList;
    } else {
      return false;
    }
  }
  public boolean isAbstractDecl() {
    return true;
  }

  public  tom.engine.adt.tomdeclaration.types.DeclarationList getDeclList() {
    return _DeclList;
  }

  

  public  tom.engine.adt.tomdeclaration.types.Declaration setDeclList( tom.engine.adt.tomdeclaration.types.DeclarationList set_arg) {
    return  make(set_arg);
  }

  /**
   * A non-null result from the superclass is returned as it is; otherwise an unquoted application
   * of arity 1, named after the symbol, is built with the child's ATerm as its only argument.
   */
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res!=null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new aterm.ATerm[] { getDeclList().toATerm() });
  }

  /**
   * The converter runs first; null comes back when its result is not an application, carries
   * another name, or uses a quoted function symbol.
   */
  public static  tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  tom.engine.adt.tomdeclaration.types.declaration.AbstractDecl.make(tom.engine.adt.tomdeclaration.types.DeclarationList.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }
  /**
   * Index 0 is the only valid position; an index such as 1 throws.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _DeclList;

      default: throw new IndexOutOfBoundsException();
    }
  }
  @SuppressWarnings("unchecked") public Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return  make((tom.engine.adt.tomdeclaration.types.DeclarationList) v);

      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _DeclList; 
    return children;
  }
  /**
   * A wrong length and a wrong child type both end in IndexOutOfBoundsException rather than a cast
   * failure.
   */
  @SuppressWarnings("unchecked") public  Visitable setChildren(Visitable[] children) {
    if (children.length == 1 && children[0] instanceof tom.engine.adt.tomdeclaration.types.DeclarationList)
    return make(((tom.engine.adt.tomdeclaration.types.DeclarationList) children[0]));
    else
    throw new IndexOutOfBoundsException();
  }

  // mixes the arity and the child hashes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -598072832;
    c = this.getArity();
    // With a single child its hash enters unshifted; the rounds below use arithmetic >>, so sign
    // bits spread into the low bits as they mix.
    a += (this._DeclList.hashCode()<<0);
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

}
