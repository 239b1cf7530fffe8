/*
 * Represents an immutable tree node with three children (an option list, a name and an argument
 * list), created only through make, which fills the static prototype with the children and their
 * hash before passing it to factory.build. Setters, setChildAt and setChildren return a new term
 * from make instead of changing this one. The cached hash, identity-based equivalent and duplicate
 * let a fresh copy keep the prototype's children and hash. toATerm and fromTerm map to and from an
 * ATerm application named BackQuoteAppl, with children at positions 0 to 2 in the order getChildAt
 * uses.
 */
package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomterm.types.TomTerm;

public final class BackQuoteAppl extends TomTerm implements tom.library.sl.Visitable
{

  /**
   * Compared with the application name in fromTerm; matches what symbolName() returns.
   */
  private static  String symbolName = "BackQuoteAppl";

  private  BackQuoteAppl() {}
  private  int hashCode;
  /**
   * Shared instance that make overwrites on every call; its fields reflect only the latest call.
   */
  private static  BackQuoteAppl proto = new BackQuoteAppl();
  private OptionList _Option;
  private TomName _AstName;
  private TomList _Args;
  
  
  /**
  * Constructor that builds a term from its childs
  */

  public static BackQuoteAppl make(OptionList _Option, TomName _AstName, TomList _Args) {
    
    proto.initHashCode( _Option, _AstName, _Args);
    return (BackQuoteAppl) factory.build(proto);

  }

  /**
   * Used by duplicate to copy the prototype's hash without running hashFunction again.
   */
  private void init(OptionList _Option, TomName _AstName, TomList _Args, int hashCode) {
    this._Option=_Option;
    this._AstName=_AstName;
    this._Args=_Args;
    this.hashCode = hashCode;
  }
  private void initHashCode(OptionList _Option, TomName _AstName, TomList _Args) {
    this._Option=_Option;
    this._AstName=_AstName;
    this._Args=_Args;
    // Runs after the fields are set, since hashFunction reads all three children.
    this.hashCode = hashFunction();
  }
  public  String symbolName() {
    return "BackQuoteAppl";
  }
  
  private  int getArity() {
    return 3;
  }
  
  /**
   * The copy shares child references with the prototype; nothing is deep-copied.
   */
  public  SharedObject duplicate() {
    BackQuoteAppl clone = new  BackQuoteAppl();
    clone.init( this._Option, this._AstName, this._Args, this.hashCode);
    return clone;
  }

  public void toStringBuilder( java.lang.StringBuilder buffer)
  {
    buffer.append("BackQuoteAppl(");
    _Option.toStringBuilder(buffer);
    buffer.append(",");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _Args.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares symbol names, then option, name and argument list in that order, stopping at the
   * first nonzero result; if a distinct object ties on all three, it throws.
   */
  public int compareToLPO( Object o )
  {  
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0){
      return symbCmp;
    }
        BackQuoteAppl tco = (BackQuoteAppl) ao;

    int _OptionCmp =  _Option.compareToLPO(tco._Option);
    if (_OptionCmp != 0){
      return _OptionCmp;
    }
    
    int _AstNameCmp =  _AstName.compareToLPO(tco._AstName);
    if (_AstNameCmp != 0){
      return _AstNameCmp;
    }
    
    int _ArgsCmp =  _Args.compareToLPO(tco._Args);
    if (_ArgsCmp != 0){
      return _ArgsCmp;
    }
    
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Hash codes decide first, so two structurally different terms order by hash, e.g. hash -3
   * before hash 7. Names and children are compared only when hashes match, and a complete tie
   * between distinct objects throws.
   */
  public int compareTo(Object o) {    
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) {
      return 0;
    }

    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0){
      return symbCmp;
    }
    BackQuoteAppl tco = (BackQuoteAppl) ao;

    int _OptionCmp =  _Option.compareTo(tco._Option); 
    if (_OptionCmp != 0){
      return _OptionCmp;
    }
    int _AstNameCmp =  _AstName.compareTo(tco._AstName); 
    if (_AstNameCmp != 0){
      return _AstNameCmp;
    }
    int _ArgsCmp =  _Args.compareTo(tco._Args); 
    if (_ArgsCmp != 0){
      return _ArgsCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared with ==, so only nodes built from the very same child objects are
   * equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof BackQuoteAppl) {
      BackQuoteAppl peer = (BackQuoteAppl) obj;
  
      return this._Option == peer._Option 
        && this._AstName == peer._AstName 
        && this._Args == peer._Args 
        ;
    } else {
      return false;
    }
  }

  
  public boolean isBackQuoteAppl() {
    return true;
  }
  
  public OptionList getOption() {
    return _Option;
  }
  
  /**
   * Rebuilds through make; the receiver keeps its old option list.
   */
  public TomTerm setOption( OptionList set_arg) {
    return  make( set_arg, _AstName, _Args);
  }
  public TomName getAstName() {
    return _AstName;
  }
  
  public TomTerm setAstName( TomName set_arg) {
    return  make( _Option, set_arg, _Args);
  }
  public TomList getArgs() {
    return _Args;
  }
  
  public TomTerm setArgs( TomList set_arg) {
    return  make( _Option, _AstName, set_arg);
  }
  

  public ATerm toATerm() {
    // When the superclass already yields a term, that term is used instead of the encoding below.
    ATerm res = super.toATerm();
    if(res!=null)
      return res;

    // Unquoted symbol with arity 3; each child is converted recursively in child order.
    res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
     new ATerm[] { getOption().toATerm(),
getAstName().toATerm(),
getArgs().toATerm() });
    return res;
  }

  /**
   * Returns null unless the converted term is an unquoted application named BackQuoteAppl;
   * arguments 0, 1 and 2 become option list, name and argument list.
   */
  public static TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())) {
        if (!appl.getAFun().isQuoted()) {
          return make(OptionList.fromTerm(appl.getArgument(0),atConv),
TomName.fromTerm(appl.getArgument(1),atConv),
TomList.fromTerm(appl.getArgument(2),atConv));
        }
      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Option;
      case 1: return _AstName;
      case 2: return _Args;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Casting v to the wrong child type throws ClassCastException; an index outside 0 to 2 throws
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make( ( OptionList )v, _AstName, _Args);
      case 1: return make( _Option, ( TomName )v, _Args);
      case 2: return make( _Option, _AstName, ( TomList )v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Length other than 3 or a child of the wrong type throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 3 && 
      (childs[0] instanceof OptionList) &&
      (childs[1] instanceof TomName) &&
      (childs[2] instanceof TomList) ) {
      return make( (OptionList) childs[0], (TomName) childs[1], (TomList) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  
  /**
   * Fresh array on each call, so changes to it leave the term intact.
   */
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] args = new tom.library.sl.Visitable[3];
    args[0] = _Option;
    args[1] = _AstName;
    args[2] = _Args;
    return args;
  }

  /**
   * Shifts child hashes by 16, 8 and 0 bits into a (a name hash of 2 adds 0x200), seeds c with the
   * arity 3, scrambles a, b and c through nine subtract-and-xor rounds and returns c.
   */
  protected int hashFunction() {
    int a, b, c;
    {
      a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
      b = 0xb51fe000;
      c = getArity();

      a += (_Option.hashCode() << 16);
      a += (_AstName.hashCode() << 8);
      a += (_Args.hashCode() << 0);
      /*------------------------------------------- handle most of the key */
      a -= b; a -= c; a ^= (c >> 13);         
      b -= c; b -= a; b ^= (a << 8);     
      c -= a; c -= b; c ^= (b >> 13);     
      a -= b; a -= c; a ^= (c >> 12);     
      b -= c; b -= a; b ^= (a << 16);     
      c -= a; c -= b; c ^= (b >> 5);     
      a -= b; a -= c; a ^= (c >> 3);     
      b -= c; b -= a; b ^= (a << 10);     
      c -= a; c -= b; c ^= (b >> 15);     
      /*-------------------------------------------- report the result */
      
    } 
    return c;
  }

}
