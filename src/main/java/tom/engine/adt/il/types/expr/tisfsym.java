package tom.engine.adt.il.types.expr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.AbsTerm;
import tom.engine.adt.il.types.Expr;
import tom.engine.adt.il.types.Symbol;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable, maximally shared term for the tisfsym constructor, holding an AbsTerm and a Symbol.
 * Instances come only from make, so terms that are equal in structure are the same object.
 */
public final class tisfsym extends tom.engine.adt.il.types.Expr implements Visitable {

  private static String symbolName = "tisfsym";
  private int hashCode;


  // Can only be build by the factory

  private tisfsym() {}

  /**
   * Reusable scratch instance. make sets its fields, and the factory returns the matching shared
   * instance.
   */
  private static tisfsym proto = new tisfsym();
  private AbsTerm _Abst;
  private Symbol _Symbol;

  /**
   * Constructor that builds a term from its childs
   *
   * @param _Abst the term
   * @param _Symbol the symbol
   * @return the Term built from its childs
   */
  public static tisfsym make(AbsTerm _Abst, Symbol _Symbol) {
    
    // The hash is computed first because the factory's lookup relies on hashCode and equivalent.
    proto.initHashCode( _Abst, _Symbol);
    return (tisfsym) factory.build(proto);

  }

  /**
   * Initializes a symbol with the given childs
   */
  private void init(AbsTerm _Abst, Symbol _Symbol, int hashCode) {
    this._Abst = _Abst;
    this._Symbol = _Symbol;
      this.hashCode = hashCode;
  }
  private void initHashCode(AbsTerm _Abst, Symbol _Symbol) {
    this._Abst = _Abst;
    this._Symbol = _Symbol;
    this.hashCode = hashFunction();
  }
  /**
   * Returns the name of the symbol associated to this application
   *
   * @return the name of the symbol associated to this application
   */
  @Override
  public  String symbolName() {
    return "tisfsym";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Returns a duplicate of this term.
   *
   * @return a duplicate of this term
   */
  @Override
  public SharedObject duplicate() {
    tisfsym clone = new tisfsym();
    // The cached hash is carried over unchanged. Recomputing it would give the same value, since
    // the children are the same objects.
    clone.init(_Abst, _Symbol, hashCode);
    return clone;
  }

  /**
   * Appends a textual representation of this term to the given buffer.
   *
   * @param buffer the buffer to append to
   */
  @Override
  public void toStringBuilder(StringBuilder buffer) {
      buffer.append("tisfsym(");

      _Abst.toStringBuilder(buffer);
      buffer.append(",");

      _Symbol.toStringBuilder(buffer);
      buffer.append(")");
  }

  /**
   * The comparison is based on the symbol names and on the childs:
   * <ul>
   *
   * <li>If the shared objects are the same  (==),
   * the comparison returns 0
   *
   * <li>Otherwise, if the symbol names of the two objects are different,
   * the comparison is based on the symbol names in lexicographical order
   *
   * <li>Otherwise the children of the two objects are compared in order.
   *
   * </ul>
   * @param o the other object to compare
   * @return 0 if the current object is equivalent to the given object
   *         and a non-zero value otherwise
   */
  @Override
  public int compareToLPO(Object o) {
    // Lexicographic order by symbol name, then AbsTerm, then Symbol. This is independent of the
    // hash ordering in compareTo.
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // The cast relies on the name "tisfsym" belonging only to this class.
    tisfsym tco = (tisfsym) ao;
        {


          int _AbstCmp = _Abst.compareToLPO(tco._Abst);
          if (_AbstCmp != 0) {
            return _AbstCmp;
          }

          int _SymbolCmp = _Symbol.compareToLPO(tco._Symbol);
          if (_SymbolCmp != 0) {
            return _SymbolCmp;
          }

      // Reaching this point requires two distinct objects whose children both compare equal, which
      // maximal sharing rules out.
      throw new RuntimeException("Unable to compare");
    }
  }

  @Override
  public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The hash decides first, so the ordering is total but carries no structural meaning.
    if (this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode()) ? -1:1;
    } 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    tisfsym tco = (tisfsym) ao;
        {


          int _AbstCmp = _Abst.compareTo(tco._Abst);
          if (_AbstCmp != 0) {
            return _AbstCmp;
          }

          int _SymbolCmp = _Symbol.compareTo(tco._Symbol);
          if (_SymbolCmp != 0) {
            return _SymbolCmp;
          }

      throw new RuntimeException("Unable to compare");
    }
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Identity checks on the children stand in for deep equality, because the children are
   * themselves shared.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof tisfsym) {
      tisfsym peer = (tisfsym) obj;
      return _Abst==peer._Abst 
        && _Symbol==peer._Symbol;
    }
    return false;
  }

  @Override
  public boolean istisfsym() {
    return true;
  }

  @Override
  public AbsTerm getAbst() {
    return _Abst;
  }

  @Override
  public Expr setAbst(AbsTerm set_arg) {
    // Returns a new shared term and leaves this one unchanged.
    return  make(set_arg, _Symbol);
  }

  @Override
  public Symbol getSymbol() {
    return _Symbol;
  }

  @Override
  public Expr setSymbol(Symbol set_arg) {
    return  make(_Abst, set_arg);
  }

  /**
   * Returns an ATerm representation of this term.
   *
   * @return an ATerm representation of this term
   */
  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    // The superclass result, when non-null, replaces the generic tisfsym(abst,symbol) encoding.
    if (res!=null) { return res; }

    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] { 
        getAbst().toATerm(), 
        getSymbol().toATerm()
      });
  }

  /**
   * Builds a term from an ATerm
   *
   * @param trm a <code>ATerm</code> value
   * @param atConv a <code>ATermConverter</code> value
   * @return an Expr
   */
  public static Expr fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only unquoted applications named "tisfsym" match. Anything else yields null so other
      // decoders can be tried.
      if ((symbolName.equals(appl.getName())) && !appl.getAFun().isQuoted()) {
        // Argument 0 is decoded as an AbsTerm and argument 1 as a Symbol, mirroring the order used
        // by toATerm.
        return make(AbsTerm.fromTerm(appl.getArgument(0),atConv),Symbol.fromTerm(appl.getArgument(1),atConv));
      }


    }
    return null;
  }

  public  int getChildCount() {
        return 2;
  }
  public  Visitable getChildAt(int index) {
    switch (index) {
        case 0: return _Abst;
        case 1: return _Symbol;
        
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make(((AbsTerm) v),  _Symbol);
      // The index fixes the expected type: 0 needs an AbsTerm and 1 needs a Symbol. Otherwise a
      // ClassCastException is thrown.
      case 1: return make( _Abst, ((Symbol) v));
      
      default: throw new IndexOutOfBoundsException();
    }
  }
  @SuppressWarnings("unchecked") public  Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2 && childs[0] instanceof AbsTerm && childs[1] instanceof Symbol) { 
      return make(((AbsTerm) childs[0]), ((Symbol) childs[1]));
    } else {
      // Thrown both for a length other than 2 and for children in the wrong order or of the wrong
      // type.
      throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable[] getChildren() {
    // A fresh array on each call, so writing to it does not alter the term.
    Visitable[] children = new Visitable[getChildCount()];
    children[0] =  _Abst;
    children[1] =  _Symbol;
    
    return children;
  }

    /**
     * Same mixing rounds as the other constructors. Only the seed in b distinguishes tisfsym. The
     * AbsTerm hash is shifted by 8 so that it weighs differently from the Symbol hash.
     */
    protected int hashFunction() {
      int a, b, c;
      {
        a = 0x9e3779b9;
        b = -1017124864;
        c = getArity();
      }
      a += (_Abst.hashCode() << 8);
      a += (_Symbol.hashCode() );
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
