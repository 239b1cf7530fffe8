/*
 * Builds and holds an immutable, shared term node named st, made of a Symbol, a nested AbsTerm and
 * an int index. make fills the static proto and its hash, then lets the shared factory reuse an
 * equivalent node or store a copy, so every setter returns a fresh node. The int child is stored
 * unboxed but is handed to visitors wrapped in VisitableBuiltin, and it is unwrapped again when
 * children are replaced. ATerm conversion writes the index as an ATerm integer and reads it back
 * through convertATermToInt.
 */
package tom.engine.adt.il.types.absterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.AbsTerm;
import tom.engine.adt.il.types.Symbol;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public  final class st extends AbsTerm implements Visitable { 
  private int hashCode;
  private st() {}
  /**
   * Reused by every make call, which overwrites all three fields and the hash before building.
   */
  private static st proto = new st();

  public static st make(Symbol _Symbol, AbsTerm _Abst, int _Index) {
    // invariant: no modification of proto between initHashCode and build calls
    proto.initHashCode( _Symbol, _Abst, _Index);
    return (st) factory.build(proto);
  }

  /**
   * Called only from duplicate, which copies the already computed hash instead of mixing again.
   */
  private void init(Symbol _Symbol, AbsTerm _Abst, int _Index, int hashCode) {
    this._Symbol = _Symbol;
    this._Abst = _Abst;
    this._Index = _Index;
    this.hashCode = hashCode;
  }
  private void initHashCode(Symbol _Symbol, AbsTerm _Abst, int _Index) {
    this._Symbol = _Symbol;
    this._Abst = _Abst;
    this._Index = _Index;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "st";
  }

  private int getArity() {
    return 3;
  }

  public SharedObject duplicate() {
    st clone = new st();
    clone.init( _Symbol, _Abst, _Index, hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append( "st") ;
    buffer.append( '(' );
    _Symbol.toStringBuilder(buffer);
    buffer.append( ',' );
    _Abst.toStringBuilder(buffer);
    buffer.append( ',' );
    buffer.append(_Index );
    buffer.append( ')' );
  }

  /**
   * Ordering is by symbol name, then Symbol, then AbsTerm (each by its own LPO order), then index
   * numerically; it throws when all of them are equal.
   */
  public int compareToLPO(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    st tco = (st) ao;

    // _Symbol < tco._Symbol
    int _SymbolCmp = _Symbol.compareToLPO(tco._Symbol);
    if (_SymbolCmp != 0) {
      return _SymbolCmp;
    }
    // _Abst < tco._Abst
    int _AbstCmp = _Abst.compareToLPO(tco._Abst);
    if (_AbstCmp != 0) {
      return _AbstCmp;
    }
    // _Index < tco._Index
    if(_Index != tco._Index) {
      return (_Index < tco._Index) ? -1 : 1;
    }

    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The hash comparison comes first, so this order follows hash values rather than structure;
    // fields are compared only on a hash tie.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    st tco = (st) ao;

    // _Symbol < tco._Symbol
    int _SymbolCmp = _Symbol.compareTo(tco._Symbol);
    if (_SymbolCmp != 0) {
      return _SymbolCmp;
    }
    // _Abst < tco._Abst
    int _AbstCmp = _Abst.compareTo(tco._Abst);
    if (_AbstCmp != 0) {
      return _AbstCmp;
    }
    // _Index < tco._Index
    if(_Index != tco._Index) {
      return (_Index < tco._Index) ? -1 : 1;
    }

    throw new RuntimeException("Unable to compare");
  }
 
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof st) {
      st peer = (st) obj;
      // The two object children are compared by reference because shared children that are equal
      // are identical; the index is compared by value.
      return (_Symbol==peer._Symbol) && (_Abst==peer._Abst) && (_Index==peer._Index) ;
    }
    return false;
  }
  private Symbol _Symbol;
  private AbsTerm _Abst;
  private int _Index;
  public boolean isst( ) {
    return true;
  }

  public Symbol getSymbol() {
    return _Symbol;
  }

  public AbsTerm setSymbol(Symbol set_arg) {
    return make(set_arg, _Abst, _Index);
  }
  public AbsTerm getAbst() {
    return _Abst;
  }

  public AbsTerm setAbst(AbsTerm set_arg) {
    return make( _Symbol, set_arg, _Index);
  }
  public int getIndex() {
    return _Index;
  }

  public AbsTerm setIndex(int set_arg) {
    return make( _Symbol, _Abst, set_arg);
  }
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    // The index has no toATerm of its own, so it is wrapped as an ATerm integer to sit beside the
    // two child terms.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { getSymbol().toATerm(), getAbst().toATerm(), (aterm.ATerm) atermFactory.makeInt(getIndex()) });
  }

  public static AbsTerm fromTerm(ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted() ) {
        // Arguments are decoded in position order: 0 as Symbol, 1 as AbsTerm and 2 as int. A
        // nested decode returning null is passed to make unchanged.
        return  make( Symbol.fromTerm((aterm.ATerm) appl.getArgument(0),atConv), AbsTerm.fromTerm((aterm.ATerm) appl.getArgument(1),atConv), convertATermToInt((aterm.ATerm) appl.getArgument(2),atConv) );
      }
    }
    return null;
  }


  private static String symbolName = "st";

  public int getChildCount() {
    return 3; 
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Symbol;
      case 1: return _Abst;
      // A new wrapper is created on each call, so repeated calls return distinct objects holding
      // the same int.
      case 2: return new VisitableBuiltin(_Index);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make(((Symbol)v) ,_Abst, getIndex());
      case 1: return make( _Symbol,((AbsTerm)v) , getIndex());
      // The wrapped value must be an Integer; any other builtin fails the cast, and the Integer is
      // unboxed into make's int parameter.
      case 2: return make( _Symbol, _Abst, ((Integer)((VisitableBuiltin)v).getBuiltin()));
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // All three positions must match the expected types, otherwise IndexOutOfBoundsException is
    // thrown even when only a type is wrong.
    if (childs.length == 3 && (childs[0] instanceof Symbol)  && (childs[1] instanceof AbsTerm)  && (childs[2] instanceof VisitableBuiltin)  ) {
      return make(((Symbol) childs[0]) ,((AbsTerm) childs[1]), ((Integer)((VisitableBuiltin)childs[2]).getBuiltin()) );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = _Symbol;
    children[1] = _Abst;
    children[2] = new VisitableBuiltin(_Index);
    return children;
  }

  // mixes the field hashes into a state seeded with the arity
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9 ;
    b = 0x977CFA00 ;
    c = getArity();
    // The packed value is Symbol hash shifted left 16, plus AbsTerm hash shifted left 8, plus the
    // index. For example, hashes 1 and 2 with index 3 give 65536 + 512 + 3 = 66051 before mixing.
    // Overflow simply wraps.
    a += ((( this._Symbol.hashCode()) << 16) + (( this._Abst.hashCode()) << 8) + ( this._Index) );
    a -= b; a -= c; a ^=(c>> 13);
    b -= c; b -= a; b ^=(a<<  8);
    c -= a; c -= b; c ^=(b>> 13);
    a -= b; a -= c; a ^=(c>> 12);
    b -= c; b -= a; b ^=(a<< 16);
    c -= a; c -= b; c ^=(b>>  5);
    a -= b; a -= c; a ^=(c>>  3);
    b -= c; b -= a; b ^=(a<< 10);
    // c, which was seeded with the arity 3, is the result after the rounds mix it with a and b.
    c -= a; c -= b; c ^=(b>> 15);
    return c;
  }



} // class st
