/*
 * Represents an immutable four-child term node made of a name, a type, a PairNameDeclList and an
 * OptionList. Every instance comes from make, which fills a shared prototype, computes the hash
 * from the four children and passes it to the inherited factory. Getters read fields directly,
 * while setters, setChildAt and setChildren build new nodes through make. The node also serializes
 * to and from ATerms, prints itself, and defines two orderings, one starting from the cached hash
 * and one purely structural.
 */
package tom.engine.adt.tomsignature.types.tomsymbol;

import shared.SharedObject;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.TomSymbol;
import tom.engine.adt.tomslot.types.PairNameDeclList;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;

public final class Symbol extends TomSymbol implements Visitable  {
  private static String symbolName = "Symbol";
  private int hashCode;
  private Symbol() {}
  /**
   * Mutable prototype reused by every make call; its fields are overwritten each time, so it
   * reflects only the latest arguments.
   */
  private static Symbol proto = new Symbol();
  private TomName _AstName;
  private TomType _TypesToType;
  private PairNameDeclList _PairNameDeclList;
  private OptionList _Option;

  /**
   * Field order here fixes child indices 0 to 3 used by getChildAt, setChildAt, toATerm and
   * fromTerm.
   */
  public static  Symbol make( TomName _AstName,  TomType _TypesToType,  PairNameDeclList _PairNameDeclList,  OptionList _Option) {
    proto.initHashCode( _AstName,  _TypesToType,  _PairNameDeclList,  _Option) ;
    return (Symbol) factory.build(proto);

  }

  /**
   * Used only by duplicate, which already knows the hash and so skips hashFunction.
   */
  private void init( TomName _AstName,  TomType _TypesToType,  PairNameDeclList _PairNameDeclList,  OptionList _Option, int hashCode) {
    this._AstName = _AstName;
    this._TypesToType = _TypesToType;
    this._PairNameDeclList = _PairNameDeclList;
    this._Option = _Option;
    this.hashCode = hashCode;
  }
  /**
   * All four fields must be set before hashFunction, which reads each child's hash.
   */
  private void initHashCode( TomName _AstName,  TomType _TypesToType,  PairNameDeclList _PairNameDeclList,  OptionList _Option) {
    this._AstName = _AstName;
    this._TypesToType = _TypesToType;
    this._PairNameDeclList = _PairNameDeclList;
    this._Option = _Option;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "Symbol";
  }

  private int getArity() {
    return 4;
  }

  public SharedObject duplicate() {
    Symbol clone = new Symbol();
    clone.init(_AstName, _TypesToType, _PairNameDeclList, _Option, hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Symbol(");
    this._AstName.toStringBuilder(buffer);
    buffer.append(",");
    this._TypesToType.toStringBuilder(buffer);
    buffer.append(",");
    this._PairNameDeclList.toStringBuilder(buffer);
    buffer.append(",");
    this._Option.toStringBuilder(buffer);
    buffer.append(")");
  }
  /**
   * Compares children left to right, name first and options last; the first nonzero result wins.
   * If all four tie on distinct objects it throws RuntimeException rather than returning 0.
   */
  public int compareToLPO(java.lang.Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType)o;
    if(ao == this) { return 0; }
    { int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) { return symbCmp; }
    }
    Symbol tco = (Symbol) ao;
    { int _AstNameCmp = this._AstName.compareToLPO(tco._AstName);
      if(_AstNameCmp != 0) { return _AstNameCmp; }
    }
    { int _TypesToTypeCmp = this._TypesToType.compareToLPO(tco._TypesToType);
      if(_TypesToTypeCmp != 0) { return _TypesToTypeCmp; }
    }
    { int _PairNameDeclListCmp = this._PairNameDeclList.compareToLPO(tco._PairNameDeclList);
      if(_PairNameDeclListCmp != 0) { return _PairNameDeclListCmp; }
    }
    { int _OptionCmp = this._Option.compareToLPO(tco._Option);
      if(_OptionCmp != 0) { return _OptionCmp; }
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(java.lang.Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType)o;
    if(ao == this) { return 0; }
    // Hash order comes first, so two symbols with different hashes are ordered by hash alone,
    // regardless of their names or types.
    if( this.hashCode != ao.hashCode() ) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    { int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) { return symbCmp; }
    }
    Symbol tco = (Symbol) ao;
    { int _AstNameCmp = this._AstName.compareTo(tco._AstName);
      if(_AstNameCmp != 0) { return _AstNameCmp; }
    }
    { int _TypesToTypeCmp = this._TypesToType.compareTo(tco._TypesToType);
      if(_TypesToTypeCmp != 0) { return _TypesToTypeCmp; }
    }
    { int _PairNameDeclListCmp = this._PairNameDeclList.compareTo(tco._PairNameDeclList);
      if(_PairNameDeclListCmp != 0) { return _PairNameDeclListCmp; }
    }
    { int _OptionCmp = this._Option.compareTo(tco._Option);
      if(_OptionCmp != 0) { return _OptionCmp; }
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof Symbol) {
      Symbol peer = (Symbol) obj;
      // All four children must be the very same objects; equal but separate children make this
      // false.
      return (this._AstName == peer._AstName) && (this._TypesToType == peer._TypesToType) && (this._PairNameDeclList == peer._PairNameDeclList) && (this._Option == peer._Option);
    } else { return false; }
  }

  public boolean isSymbol() {
    return true;
  }
  public  TomName  getAstName() {
    return _AstName;
  }
  /**
   * Each setter rebuilds through make with one child replaced and leaves this symbol unchanged.
   */
  public  TomSymbol  setAstName( TomName  set_arg) {
    return  make( set_arg, _TypesToType, _PairNameDeclList, _Option) ;
  }
  public  TomType  getTypesToType() {
    return _TypesToType;
  }
  public  TomSymbol  setTypesToType( TomType  set_arg) {
    return  make( _AstName, set_arg, _PairNameDeclList, _Option) ;
  }
  public  PairNameDeclList  getPairNameDeclList() {
    return _PairNameDeclList;
  }
  public  TomSymbol  setPairNameDeclList( PairNameDeclList  set_arg) {
    return  make( _AstName, _TypesToType, set_arg, _Option) ;
  }
  public  OptionList  getOption() {
    return _Option;
  }
  public  TomSymbol  setOption( OptionList  set_arg) {
    return  make( _AstName, _TypesToType, _PairNameDeclList, set_arg) ;
  }

  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null) { return res; }
    // Emits Symbol(name, type, decls, options) with an unquoted function symbol of arity 4, unless
    // the superclass already supplied a non-null term.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
		    new aterm.ATerm[] {this._AstName.toATerm(), this._TypesToType.toATerm(), this._PairNameDeclList.toATerm(), this._Option.toATerm()});
  }
  public static TomSymbol fromTerm(aterm.ATerm trm,tom.library.utils.ATermConverter atConv) {
    // After conversion, only an unquoted application named Symbol is accepted; each argument is
    // decoded by its child type's fromTerm in index order, and anything else gives null.
    trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  make(TomName.fromTerm(appl.getArgument(0),atConv), TomType.fromTerm(appl.getArgument(1),atConv), PairNameDeclList.fromTerm(appl.getArgument(2),atConv), OptionList.fromTerm(appl.getArgument(3),atConv)) ;
      }
    }
    return null;
  }
  public int getChildCount() {
    return 4;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return this._AstName;
      case 1: return this._TypesToType;
      case 2: return this._PairNameDeclList;
      case 3: return this._Option;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Casts v to the type expected at that index, so a mismatched visitable fails with
   * ClassCastException; an index outside 0 to 3 throws IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make(( TomName )v, _TypesToType, _PairNameDeclList, _Option);
      case 1: return make(_AstName, ( TomType )v, _PairNameDeclList, _Option);
      case 2: return make(_AstName, _TypesToType, ( PairNameDeclList )v, _Option);
      case 3: return make(_AstName, _TypesToType, _PairNameDeclList, ( OptionList )v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Requires exactly four children in the right order and types; a wrong length or type throws
    // IndexOutOfBoundsException.
    if((childs.length == 4) && (childs[0] instanceof TomName) && (childs[1] instanceof TomType) && (childs[2] instanceof PairNameDeclList) && (childs[3] instanceof OptionList))  {
      return make( (TomName) childs[0], (TomType) childs[1], (PairNameDeclList) childs[2], (OptionList) childs[3]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[4];
    array[0] = this._AstName;
    array[1] = this._TypesToType;
    array[2] = this._PairNameDeclList;
    array[3] = this._Option;
    return array;
  }

  /**
   * Packs the child hashes into a by shifting them 24, 16, 8 and 0 bits, with int wraparound. For
   * example, a name hash of 1 alone adds 16777216 and an option hash of 1 adds 1. The three-word
   * mix then runs with c seeded by the arity 4.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1435427840;
    c = getArity();
    a += (this._AstName.hashCode() << 24);
    a += (this._TypesToType.hashCode() << 16);
    a += (this._PairNameDeclList.hashCode() << 8);
    a += this._Option.hashCode();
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
