/*
 * Wraps a TomType as a one-child, immutable TomTerm node, with the same structure as the symbol
 * wrapper. make puts the type and its computed hash into the shared static prototype and returns
 * the node produced by factory.build. Comparison, equivalence and hashing rely on the cached hash
 * and on child identity. ATerm conversion and the Visitable child methods give other code a
 * uniform way to serialise and rebuild the node.
 */
package tom.engine.adt.tomterm.types.tomterm;

import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.library.sl.Visitable;

public final class TomTypeToTomTerm extends tom.engine.adt.tomterm.types.TomTerm implements Visitable  {

  private static String symbolName = "TomTypeToTomTerm";

  private TomTypeToTomTerm() {}
  private int hashCode;
  /**
   * Overwritten on each make call, so it never holds more than the latest arguments.
   */
  private static TomTypeToTomTerm proto = new TomTypeToTomTerm();
  /**
   * Setting the child before hashing matters: hashFunction reads _AstType, and a null type throws
   * NullPointerException there.
   */
  public static TomTypeToTomTerm make( tom.engine.adt.tomtype.types.TomType _AstType) {
    proto.initHashCode( _AstType);
    return (TomTypeToTomTerm) factory.build(proto);

  }

  private void init( tom.engine.adt.tomtype.types.TomType _AstType, int hashCode) {
    this._AstType=_AstType;
    this.hashCode=hashCode;
  }
  private void initHashCode( tom.engine.adt.tomtype.types.TomType _AstType) {
    this._AstType=_AstType;
    this.hashCode=hashFunction();
  }
  
  public String symbolName() {
    return "TomTypeToTomTerm";
  }

  private int getArity() {
    return 1;
  }


  /**
   * The copy gets the stored hash directly, so hashFunction does not run again. The copy is also a
   * separate object from the shared prototype.
   */
  public shared.SharedObject duplicate() {
    TomTypeToTomTerm clone = new TomTypeToTomTerm();
    clone.init(_AstType, hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {

    buffer.append("TomTypeToTomTerm(");
    _AstType.toStringBuilder(buffer);

    buffer.append(")");
  }


  public int compareToLPO(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao==this)
      return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0)
      return symbCmp;
    TomTypeToTomTerm tco = (TomTypeToTomTerm) ao;

    int _AstTypeCmp = _AstType.compareToLPO(tco._AstType);
    if(_AstTypeCmp != 0)
      return _AstTypeCmp;


    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares cached hashes first, then constructor names, then the wrapped type. Two distinct
   * nodes whose types compare equal make it throw rather than return 0.
   */
  public int compareTo(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao==this)
      return 0;
    if(this.hashCode()!=ao.hashCode())
      return (this.hashCode()<ao.hashCode())?-1:1;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0)
      return symbCmp;
    TomTypeToTomTerm tco = (TomTypeToTomTerm) ao;

    int _AstTypeCmp = _AstType.compareTo(tco._AstType);
    if(_AstTypeCmp != 0)
      return _AstTypeCmp;


    throw new RuntimeException("Unable to compare");
  }

  
  public final int hashCode() {
    return this.hashCode;
  } 
  
  /**
   * Reference equality on the child: structurally equal types held as different objects make this
   * false.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof TomTypeToTomTerm) {
      TomTypeToTomTerm peer = (TomTypeToTomTerm) obj;
return ( _AstType==peer._AstType && true);
    }
    return false;
  }



  public boolean isTomTypeToTomTerm() {
    return true;
  }


  private  tom.engine.adt.tomtype.types.TomType _AstType;


  public  tom.engine.adt.tomtype.types.TomType getAstType() {
    return _AstType;
  }

  /**
   * Builds a new node through make; this node keeps its old type.
   */
  public  tom.engine.adt.tomterm.types.TomTerm setAstType( tom.engine.adt.tomtype.types.TomType set_arg) {
    return make(set_arg);
  }




  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null)
      return res;

    return atermFactory.makeAppl(atermFactory.makeAFun("TomTypeToTomTerm", 1, false),new aterm.ATerm[] {(aterm.ATerm)getAstType().toATerm()});  }

  /**
   * The converter may rewrite trm before the name and quote checks. A match rebuilds the TomType
   * from the first argument, and anything else returns null.
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted())
        return make((tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(0),atConv)));
    }
    return null;
  }


  public int getChildCount() {
    return 1;
  }

  /**
   * The only valid index is 0, the wrapped type; every other index throws.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstType;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make((tom.engine.adt.tomtype.types.TomType)v);

      default: throw new IndexOutOfBoundsException();
    }

  }

  /**
   * A one-element array holding a TomType is required. A wrong length or a wrong element type both
   * end in IndexOutOfBoundsException, not ClassCastException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1 && childs[0] instanceof tom.engine.adt.tomtype.types.TomType) {
      return make((tom.engine.adt.tomtype.types.TomType)childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[1];
    array[0] = _AstType;
    return array;
  }


  /* hashFunction definition adapted from the jenkins lookup2 function */
  protected int hashFunction() {
    // This class seeds b with its own constant, while c starts at the arity 1 and a gets the
    // type's hash added. The mixing rounds match the other nodes, so only the seed and the child
    // hash change the result.
    int c;
    int a, b;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = -16939520;
    c = this.getArity();

    a += _AstType.hashCode();

    // Jenkins hash mixing phase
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
