package tom.engine.adt.tominstruction.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomoption.types.OptionList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable node wrapping a compiled automaton instruction with its option list. The first child
 * is itself an Instruction, so these nodes may nest.
 */
public final class CompiledMatch extends Instruction  implements Visitable
{

  private CompiledMatch() {}
  private int hashCode;
  /**
   * Prototype reused by every make call. Its fields are replaced each time, so it must never be
   * handed out.
   */
  private static CompiledMatch proto = new CompiledMatch();
  private static String symbolName = "CompiledMatch";

  private  Instruction _AutomataInst;
  private  OptionList _Option;
  /**
   * Every setter, setChildAt, setChildren and fromTerm build through this method. Existing nodes
   * are never changed.
   */
  public static CompiledMatch make( Instruction _AutomataInst,  OptionList _Option) {
    
    proto.initHashCode( _AutomataInst, _Option);
    return (CompiledMatch) factory.build(proto);

  }

  private  void init( Instruction _AutomataInst,  OptionList _Option, int hashCode) {
    this._AutomataInst = _AutomataInst;
    this._Option = _Option;
    this.hashCode = hashCode;
  }
  private  void initHashCode( Instruction _AutomataInst,  OptionList _Option) {
    this._AutomataInst = _AutomataInst;
    this._Option = _Option;
    hashCode =  hashFunction() ;
  }
  public  String symbolName() {
  		return "CompiledMatch";
  	}

  private  int getArity() {
  		return 2;
  	}

  /**
   * Reuses the stored hash instead of recomputing it. This is valid only because init writes
   * fields and hash in one step.
   */
  public SharedObject duplicate() {
    CompiledMatch clone = new CompiledMatch();
    clone.init(_AutomataInst, _Option, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {

    buffer.append("CompiledMatch");

    buffer.append("(");
    _AutomataInst.toStringBuilder(buffer);
    buffer.append(",");
    _Option.toStringBuilder(buffer);
    buffer.append(")");

  }  /**
   * Compares the specified object with this object for order. Returns a
   * negative integer, zero, or a positive integer as this object is less
   * than, equal to, or greater than the specified object.
   *
   * @param   o the Object to be compared.
   * @return  a negative integer, zero, or a positive integer as this object
   * 		is less than, equal to, or greater than the specified object.
   *
   */
  public int compareToLPO(Object o) {
    // Lexicographic order: symbol name, then AutomataInst, then Option. Hashes play no part here,
    // unlike in compareTo.
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp;
    }
    // Same symbol name means same class, so the cast is safe to assume.
    CompiledMatch tco = (CompiledMatch) ao; int _AutomataInstCmp =  _AutomataInst.compareToLPO(tco._AutomataInst) ;
    if( _AutomataInstCmp != 0) { 
      return _AutomataInstCmp;
    } int _OptionCmp =  _Option.compareToLPO(tco._Option) ;
    if( _OptionCmp != 0) { 
      return _OptionCmp;
    }

    // Reached only when a distinct instance has both children comparing as equal.
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Compares the specified object with this object for order. Returns a
   * negative integer, zero, or a positive integer as this object is less
   * than, equal to, or greater than the specified object.
   *
   * @param   o the Object to be compared.
   * @return  a negative integer, zero, or a positive integer as this object
   * 		is less than, equal to, or greater than the specified object.
   *
   */
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;

    if(ao == this) {
      return 0;
    }
    // Hash comparison comes first, so ordering follows hash values, not content. Comparing with <
    // instead of subtracting keeps the sign right when hashes lie near the int limits.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }    
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp;
    }
    CompiledMatch tco = (CompiledMatch) ao; int _AutomataInstCmp =  _AutomataInst.compareTo(tco._AutomataInst) ;
    if( _AutomataInstCmp != 0) { 
      return _AutomataInstCmp;
    } int _OptionCmp =  _Option.compareTo(tco._Option) ;
    if( _OptionCmp != 0) { 
      return _OptionCmp;
    }

    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Compares children by identity. Equal content held in different instances does not count as
   * equivalent.
   */
  public final  boolean equivalent(SharedObject obj) {
    if (obj  instanceof CompiledMatch) {
      CompiledMatch peer = (CompiledMatch) obj;
      return  (( _AutomataInst == peer. _AutomataInst) && ( _Option == peer. _Option)) ;
    } else {
      return false;
    }		
  }

public boolean isCompiledMatch(){
    return true;  
  }

public  Instruction getAutomataInst() {
    return _AutomataInst;
  }
public  tom.engine.adt.tominstruction.types.Instruction setAutomataInst( Instruction set_arg) {
    return make( set_arg, _Option);
  }
public  OptionList getOption() {
    return _Option;
  }
public  tom.engine.adt.tominstruction.types.Instruction setOption( OptionList set_arg) {
    return make( _AutomataInst, set_arg);
  }
  public ATerm toATerm() {
    // A non-null encoding from the superclass wins; otherwise the node is written as
    // CompiledMatch(automaton, options).
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
  new ATerm[] {  getAutomataInst().toATerm(),   getOption().toATerm() });
  }

  /**
   * Converts the term first and returns null unless it is an unquoted application named
   * CompiledMatch. The nested instruction is rebuilt through Instruction.fromTerm, which may pick
   * any instruction kind.
   */
  public static  tom.engine.adt.tominstruction.types.Instruction fromTerm(ATerm trm,ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
          return  make(  tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(0), atConv) ,   tom.engine.adt.tomoption.types.OptionList.fromTerm(appl.getArgument(1), atConv) ) ;                }
    }

    return null;
  }

  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return  _AutomataInst;
      case 1: return  _Option;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // The new child is cast; a value of the wrong type throws ClassCastException.
      case 0: return make(( Instruction) v, _Option);
      case 1: return make( _AutomataInst, ( OptionList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or child type is reported as IndexOutOfBoundsException, not as a cast
    // failure.
    if ((childs.length == 2) && (childs[0] instanceof Instruction) && (childs[1] instanceof OptionList) ) {
      return make(( Instruction) childs[0], ( OptionList) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }



 /**
  * Each call allocates a new array, so callers may change it freely.
  */
 public Visitable[] getChildren() {
    return new Visitable[] { _AutomataInst, _Option };
}

      protected int hashFunction() {
        int a, b, c;
        a = 0x9e3779b9; // the golden ratio; an arbitrary value
        b = 127719168;
        c = getArity();

    
// The shift by 8 makes argument order matter. AutomataInst hash 1 with Option hash 0 adds 256 to
// a, while the reverse adds 1.
a += ( _AutomataInst.hashCode()<<8);
    
a += ( _Option.hashCode()<<0);
   // Nine mixing rounds fold a, b and c together so small input changes reach every bit of c.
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

} // class CompiledMatch
