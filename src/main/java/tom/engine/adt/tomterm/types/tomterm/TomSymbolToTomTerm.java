/*
 * Wraps a TomSymbol as a one-child, immutable TomTerm node that is only built through make. make
 * loads the single static prototype with the child and its hash, then passes it to factory.build
 * and returns whatever that yields. hashCode, duplicate and equivalent all work from the cached
 * hash and the child reference. The node can also print itself, order itself against other TomTerm
 * nodes, convert to and from ATerm form, and expose its child through the Visitable accessors.
 */
package tom.engine.adt.tomterm.types.tomterm;

import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.library.sl.Visitable;

public final class TomSymbolToTomTerm extends tom.engine.adt.tomterm.types.TomTerm implements Visitable  {

  private static String symbolName = "TomSymbolToTomTerm";

  private TomSymbolToTomTerm() {}
  private int hashCode;
  /**
   * One instance reused by every make call; its fields are overwritten each time, so its contents
   * only reflect the most recent make.
   */
  private static TomSymbolToTomTerm proto = new TomSymbolToTomTerm();
  /**
   * Fills the prototype's child and hash before factory.build sees it; a null symbol fails here,
   * since hashFunction calls its hashCode.
   */
  public static TomSymbolToTomTerm make( tom.engine.adt.tomsignature.types.TomSymbol _AstSymbol) {
    proto.initHashCode( _AstSymbol);
    return (TomSymbolToTomTerm) factory.build(proto);

  }

  private void init( tom.engine.adt.tomsignature.types.TomSymbol _AstSymbol, int hashCode) {
    this._AstSymbol=_AstSymbol;
    this.hashCode=hashCode;
  }
  private void initHashCode( tom.engine.adt.tomsignature.types.TomSymbol _AstSymbol) {
    this._AstSymbol=_AstSymbol;
    this.hashCode=hashFunction();
  }
  
  public String symbolName() {
    return "TomSymbolToTomTerm";
  }

  private int getArity() {
    return 1;
  }


  public shared.SharedObject duplicate() {
    TomSymbolToTomTerm clone = new TomSymbolToTomTerm();
    clone.init(_AstSymbol, hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {

    buffer.append("TomSymbolToTomTerm(");
    _AstSymbol.toStringBuilder(buffer);

    buffer.append(")");
  }


  /**
   * Orders by constructor name first, then by the child's own compareToLPO; the cast relies on
   * equal names meaning the same class. If the child also compares equal while the objects differ,
   * the method throws instead of returning 0.
   */
  public int compareToLPO(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao==this)
      return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0)
      return symbCmp;
    TomSymbolToTomTerm tco = (TomSymbolToTomTerm) ao;

    int _AstSymbolCmp = _AstSymbol.compareToLPO(tco._AstSymbol);
    if(_AstSymbolCmp != 0)
      return _AstSymbolCmp;


    throw new RuntimeException("Unable to compare");
  }

  /**
   * Cached hashes decide first, so hash 5 against 9 gives -1 without touching the child. Only
   * equal hashes fall through to the name and then the child's compareTo.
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
    TomSymbolToTomTerm tco = (TomSymbolToTomTerm) ao;

    int _AstSymbolCmp = _AstSymbol.compareTo(tco._AstSymbol);
    if(_AstSymbolCmp != 0)
      return _AstSymbolCmp;


    throw new RuntimeException("Unable to compare");
  }

  
  public final int hashCode() {
    return this.hashCode;
  } 
  
  /**
   * Uses == on the child, so two nodes match only when they hold the very same TomSymbol object.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof TomSymbolToTomTerm) {
      TomSymbolToTomTerm peer = (TomSymbolToTomTerm) obj;
return ( _AstSymbol==peer._AstSymbol && true);
    }
    return false;
  }



  public boolean isTomSymbolToTomTerm() {
    return true;
  }


  private  tom.engine.adt.tomsignature.types.TomSymbol _AstSymbol;


  public  tom.engine.adt.tomsignature.types.TomSymbol getAstSymbol() {
    return _AstSymbol;
  }

  public  tom.engine.adt.tomterm.types.TomTerm setAstSymbol( tom.engine.adt.tomsignature.types.TomSymbol set_arg) {
    return make(set_arg);
  }




  /**
   * A non-null result from the superclass wins. Otherwise the result is an unquoted application of
   * arity 1 whose single argument is the child's ATerm.
   */
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null)
      return res;

    return atermFactory.makeAppl(atermFactory.makeAFun("TomSymbolToTomTerm", 1, false),new aterm.ATerm[] {(aterm.ATerm)getAstSymbol().toATerm()});  }

  /**
   * Runs the converter first, then accepts only an unquoted application with this name, rebuilding
   * the child from argument 0; any other term gives null.
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted())
        return make((tom.engine.adt.tomsignature.types.TomSymbol.fromTerm(appl.getArgument(0),atConv)));
    }
    return null;
  }


  public int getChildCount() {
    return 1;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstSymbol;

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * v must be a TomSymbol or the cast throws ClassCastException; any index but 0 throws
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make((tom.engine.adt.tomsignature.types.TomSymbol)v);

      default: throw new IndexOutOfBoundsException();
    }

  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1 && childs[0] instanceof tom.engine.adt.tomsignature.types.TomSymbol) {
      return make((tom.engine.adt.tomsignature.types.TomSymbol)childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[1];
    array[0] = _AstSymbol;
    return array;
  }


  /* hashFunction definition adapted from the jenkins lookup2 function */
  protected int hashFunction() {
    // a takes a fixed seed plus the child's hash, b a seed specific to this class, and c the arity
    // 1. Three rounds of subtract, xor and shift then mix the three, and c is returned.
    int c;
    int a, b;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 927241472;
    c = this.getArity();

    a += _AstSymbol.hashCode();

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
