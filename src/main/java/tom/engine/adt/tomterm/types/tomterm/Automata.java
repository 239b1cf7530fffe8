/*
 * Represents an immutable tree node with four children (an option list, a constraint, a number
 * list and an instruction), created only through make, which loads the static prototype with the
 * children and their hash and hands it to factory.build. Every setter, setChildAt and setChildren
 * leaves this node untouched and returns the result of make with one or all children replaced. The
 * cached hash, identity-based equivalent and duplicate work together so that a fresh copy keeps
 * the prototype's children and hash. toATerm and fromTerm convert to and from an ATerm application
 * named Automata, using the same child order as getChildAt.
 */
package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomname.types.TomNumberList;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomterm.types.TomTerm;

public final class Automata extends TomTerm implements tom.library.sl.Visitable
{

  /**
   * Matched against the application name in fromTerm; same text that symbolName() returns.
   */
  private static  String symbolName = "Automata";

  /**
   * Private, so instances come only from the prototype path in make and from duplicate.
   */
  private  Automata() {}
  /**
   * Cached result of hashFunction, computed in initHashCode or copied in init, and returned
   * unchanged by hashCode().
   */
  private  int hashCode;
  /**
   * One reusable instance that make overwrites before each build, so its fields hold only the
   * children of the latest make call.
   */
  private static  Automata proto = new Automata();
  private OptionList _Option;
  private Constraint _Constraint;
  private TomNumberList _NumberList;
  private Instruction _Inst;
  
  
  /**
  * Constructor that builds a term from its childs
  */

  public static Automata make(OptionList _Option, Constraint _Constraint, TomNumberList _NumberList, Instruction _Inst) {
    
    proto.initHashCode( _Option, _Constraint, _NumberList, _Inst);
    return (Automata) factory.build(proto);

  }

  /**
   * Takes an already computed hash instead of recomputing it; duplicate uses this to copy the
   * prototype's hash.
   */
  private void init(OptionList _Option, Constraint _Constraint, TomNumberList _NumberList, Instruction _Inst, int hashCode) {
    this._Option=_Option;
    this._Constraint=_Constraint;
    this._NumberList=_NumberList;
    this._Inst=_Inst;
    this.hashCode = hashCode;
  }
  private void initHashCode(OptionList _Option, Constraint _Constraint, TomNumberList _NumberList, Instruction _Inst) {
    this._Option=_Option;
    this._Constraint=_Constraint;
    this._NumberList=_NumberList;
    this._Inst=_Inst;
    // Must follow the four assignments above, because hashFunction reads these fields and would
    // otherwise mix the previous call's children.
    this.hashCode = hashFunction();
  }
  public  String symbolName() {
    return "Automata";
  }
  
  private  int getArity() {
    return 4;
  }
  
  /**
   * Child references are shared with the prototype, not deep-copied.
   */
  public  SharedObject duplicate() {
    Automata clone = new  Automata();
    clone.init( this._Option, this._Constraint, this._NumberList, this._Inst, this.hashCode);
    return clone;
  }

  public void toStringBuilder( java.lang.StringBuilder buffer)
  {
    buffer.append("Automata(");
    _Option.toStringBuilder(buffer);
    buffer.append(",");
    _Constraint.toStringBuilder(buffer);
    buffer.append(",");
    _NumberList.toStringBuilder(buffer);
    buffer.append(",");
    _Inst.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then child by child from 0 to 3, returning the first nonzero result;
   * hash codes play no part. A different object whose four children all compare 0 makes it throw.
   */
  public int compareToLPO( Object o )
  {  
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if (ao == this) {
      return 0;
    }

    // Different constructors order by name text, e.g. "Automata" before "BackQuoteAppl" because
    // 'A' < 'B'.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0){
      return symbCmp;
    }
        Automata tco = (Automata) ao;

    int _OptionCmp =  _Option.compareToLPO(tco._Option);
    if (_OptionCmp != 0){
      return _OptionCmp;
    }
    
    int _ConstraintCmp =  _Constraint.compareToLPO(tco._Constraint);
    if (_ConstraintCmp != 0){
      return _ConstraintCmp;
    }
    
    int _NumberListCmp =  _NumberList.compareToLPO(tco._NumberList);
    if (_NumberListCmp != 0){
      return _NumberListCmp;
    }
    
    int _InstCmp =  _Inst.compareToLPO(tco._Inst);
    if (_InstCmp != 0){
      return _InstCmp;
    }
    
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders first by cached hash, so the order is not structural: a term with hash 5 is less than
   * one with hash 9 whatever their children. Only equal hashes fall through to name and children,
   * and a full tie on distinct objects throws.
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
    Automata tco = (Automata) ao;

    int _OptionCmp =  _Option.compareTo(tco._Option); 
    if (_OptionCmp != 0){
      return _OptionCmp;
    }
    int _ConstraintCmp =  _Constraint.compareTo(tco._Constraint); 
    if (_ConstraintCmp != 0){
      return _ConstraintCmp;
    }
    int _NumberListCmp =  _NumberList.compareTo(tco._NumberList); 
    if (_NumberListCmp != 0){
      return _NumberListCmp;
    }
    int _InstCmp =  _Inst.compareTo(tco._Inst); 
    if (_InstCmp != 0){
      return _InstCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Uses == on each child, so nodes are equivalent only when their children are the very same
   * objects.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Automata) {
      Automata peer = (Automata) obj;
  
      return this._Option == peer._Option 
        && this._Constraint == peer._Constraint 
        && this._NumberList == peer._NumberList 
        && this._Inst == peer._Inst 
        ;
    } else {
      return false;
    }
  }

  
  public boolean isAutomata() {
    return true;
  }
  
  public OptionList getOption() {
    return _Option;
  }
  
  public TomTerm setOption( OptionList set_arg) {
    return  make( set_arg, _Constraint, _NumberList, _Inst);
  }
  public Constraint getConstraint() {
    return _Constraint;
  }
  
  public TomTerm setConstraint( Constraint set_arg) {
    return  make( _Option, set_arg, _NumberList, _Inst);
  }
  public TomNumberList getNumberList() {
    return _NumberList;
  }
  
  public TomTerm setNumberList( TomNumberList set_arg) {
    return  make( _Option, _Constraint, set_arg, _Inst);
  }
  public Instruction getInst() {
    return _Inst;
  }
  
  public TomTerm setInst( Instruction set_arg) {
    return  make( _Option, _Constraint, _NumberList, set_arg);
  }
  

  public ATerm toATerm() {
    // A non-null result from the superclass is returned as is, skipping the generic encoding.
    ATerm res = super.toATerm();
    if(res!=null)
      return res;

    // Builds an unquoted symbol named after the constructor with arity 4, converting each child
    // recursively in child order.
    res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
     new ATerm[] { getOption().toATerm(),
getConstraint().toATerm(),
getNumberList().toATerm(),
getInst().toATerm() });
    return res;
  }

  /**
   * Returns null when the converted term is not an application, has another name or a quoted
   * symbol; otherwise rebuilds children from arguments 0 to 3.
   */
  public static TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())) {
        if (!appl.getAFun().isQuoted()) {
          return make(OptionList.fromTerm(appl.getArgument(0),atConv),
Constraint.fromTerm(appl.getArgument(1),atConv),
TomNumberList.fromTerm(appl.getArgument(2),atConv),
Instruction.fromTerm(appl.getArgument(3),atConv));
        }
      }
    }
    return null;
  }

  public int getChildCount() {
    return 4;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Option;
      case 1: return _Constraint;
      case 2: return _NumberList;
      case 3: return _Inst;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A value of the wrong type fails the cast with ClassCastException; indexes outside 0 to 3 throw
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make( ( OptionList )v, _Constraint, _NumberList, _Inst);
      case 1: return make( _Option, ( Constraint )v, _NumberList, _Inst);
      case 2: return make( _Option, _Constraint, ( TomNumberList )v, _Inst);
      case 3: return make( _Option, _Constraint, _NumberList, ( Instruction )v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Any mismatch in length or child type throws IndexOutOfBoundsException, not
    // ClassCastException.
    if (childs.length == 4 && 
      (childs[0] instanceof OptionList) &&
      (childs[1] instanceof Constraint) &&
      (childs[2] instanceof TomNumberList) &&
      (childs[3] instanceof Instruction) ) {
      return make( (OptionList) childs[0], (Constraint) childs[1], (TomNumberList) childs[2], (Instruction) childs[3]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  
  public tom.library.sl.Visitable[] getChildren() {
    // A new array each call, so writing into it does not change this term.
    tom.library.sl.Visitable[] args = new tom.library.sl.Visitable[4];
    args[0] = _Option;
    args[1] = _Constraint;
    args[2] = _NumberList;
    args[3] = _Inst;
    return args;
  }

  /**
   * Adds child hashes into a shifted by 24, 16, 8 and 0 bits (an option hash of 1 adds
   * 0x01000000), seeds c with the arity 4, mixes a, b and c through nine subtract-and-xor rounds
   * and returns c.
   */
  protected int hashFunction() {
    int a, b, c;
    {
      a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
      b = 0xe93bae00;
      c = getArity();

      a += (_Option.hashCode() << 24);
      a += (_Constraint.hashCode() << 16);
      a += (_NumberList.hashCode() << 8);
      a += (_Inst.hashCode() << 0);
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
