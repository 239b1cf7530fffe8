/*
 * Represents an immutable term node holding one TomList. Nodes are built only through make, which
 * loads a shared prototype, computes its hash and hands it to the inherited factory. The node
 * converts to and from ATerms, prints itself and orders itself against other signature terms. It
 * exposes its single child to visitors, and every change yields a new node through make rather
 * than altering this one.
 */
package tom.engine.adt.tomsignature.types.tomstructuretable;

import shared.SharedObject;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.TomStructureTable;
import tom.engine.adt.tomterm.types.TomList;
import tom.library.sl.Visitable;

public final class StructTable extends TomStructureTable implements Visitable  {
  /**
   * Static name that fromTerm matches against the ATerm application name.
   */
  private static String symbolName = "StructTable";
  private int hashCode;
  private StructTable() {}
  /**
   * Single reusable instance that make overwrites before each factory.build call, so its fields
   * always hold the arguments of the latest make.
   */
  private static StructTable proto = new StructTable();
  private TomList _StructList;

  public static  StructTable make( TomList _StructList) {
    proto.initHashCode( _StructList) ;
    return (StructTable) factory.build(proto);

  }

  private void init( TomList _StructList, int hashCode) {
    this._StructList = _StructList;
    this.hashCode = hashCode;
  }
  /**
   * The list is stored before hashFunction runs because the hash reads _StructList.
   */
  private void initHashCode( TomList _StructList) {
    this._StructList = _StructList;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "StructTable";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Unlike make, builds a fresh object and copies the cached hash instead of recomputing it.
   */
  public SharedObject duplicate() {
    StructTable clone = new StructTable();
    clone.init(_StructList, hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("StructTable(");
    this._StructList.toStringBuilder(buffer);
    buffer.append(")");
  }
  /**
   * Orders by symbol name, then by the list's own LPO order; equal names and equal lists on
   * distinct objects throw RuntimeException.
   */
  public int compareToLPO(java.lang.Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType)o;
    if(ao == this) { return 0; }
    { int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) { return symbCmp; }
    }
    StructTable tco = (StructTable) ao;
    { int _StructListCmp = this._StructList.compareToLPO(tco._StructList);
      if(_StructListCmp != 0) { return _StructListCmp; }
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(java.lang.Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType)o;
    if(ao == this) { return 0; }
    // Cached hashes decide first, so this order is not structural: tables whose hashes differ
    // never reach the list comparison.
    if( this.hashCode != ao.hashCode() ) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    { int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) { return symbCmp; }
    }
    StructTable tco = (StructTable) ao;
    { int _StructListCmp = this._StructList.compareTo(tco._StructList);
      if(_StructListCmp != 0) { return _StructListCmp; }
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof StructTable) {
      StructTable peer = (StructTable) obj;
      // Lists are compared by reference, so tables holding equal but separate list objects are not
      // equivalent.
      return (this._StructList == peer._StructList);
    } else { return false; }
  }

  public boolean isStructTable() {
    return true;
  }
  public  TomList  getStructList() {
    return _StructList;
  }
  /**
   * Returns a new table through make; this one keeps its list.
   */
  public  TomStructureTable  setStructList( TomList  set_arg) {
    return  make( set_arg) ;
  }

  public aterm.ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the default application
    // StructTable(list) with an unquoted function symbol of arity 1.
    aterm.ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
		    new aterm.ATerm[] {this._StructList.toATerm()});
  }
  public static TomStructureTable fromTerm(aterm.ATerm trm,tom.library.utils.ATermConverter atConv) {
    // The converter runs first; any result that is not an application named StructTable with an
    // unquoted symbol gives null, otherwise argument 0 is rebuilt as a TomList.
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  make(TomList.fromTerm(appl.getArgument(0),atConv)) ;
      }
    }
    return null;
  }
  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return this._StructList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A v that is not a TomList fails here with ClassCastException, while setChildren checks the
      // type and throws IndexOutOfBoundsException instead.
      case 0: return make(( TomList )v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if((childs.length == 1) && (childs[0] instanceof TomList))  {
      return make( (TomList) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[1];
    array[0] = this._StructList;
    return array;
  }

  /**
   * Starts from two fixed seeds and c equal to the arity 1, adds the list's hash into a with int
   * wraparound, then stirs a, b and c through nine rounds of subtract, xor and shift and returns
   * c.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 712641280;
    c = getArity();
    a += this._StructList.hashCode();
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
