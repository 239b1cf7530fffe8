package tom.engine.adt.tominstruction.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable two-child node pairing a TomTerm variable with the Expression assigned to it.
 * Instances come only from make.
 */
public final class Assign extends Instruction  implements Visitable
{

  private Assign() {}
  private int hashCode;
  /**
   * Shared prototype, overwritten on every make call; it must never escape to callers.
   */
  private static Assign proto = new Assign();
  private static String symbolName = "Assign";

  private  TomTerm _Variable;
  private  Expression _Source;
  /**
   * setVariable, setSource, setChildAt, setChildren and fromTerm all end here, so each change
   * yields a new node rather than altering this one.
   */
  public static Assign make( TomTerm _Variable,  Expression _Source) {
    
    proto.initHashCode( _Variable, _Source);
    return (Assign) factory.build(proto);

  }

  private  void init( TomTerm _Variable,  Expression _Source, int hashCode) {
    this._Variable = _Variable;
    this._Source = _Source;
    this.hashCode = hashCode;
  }
  private  void initHashCode( TomTerm _Variable,  Expression _Source) {
    this._Variable = _Variable;
    this._Source = _Source;
    hashCode =  hashFunction() ;
  }
  public  String symbolName() {
  		return "Assign";
  	}

  private  int getArity() {
  		return 2;
  	}

  /**
   * Keeps the cached hash, so the clone stays consistent only while init sets fields and hash
   * together.
   */
  public SharedObject duplicate() {
    Assign clone = new Assign();
    clone.init(_Variable, _Source, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {

    buffer.append("Assign");

    buffer.append("(");
    _Variable.toStringBuilder(buffer);
    buffer.append(",");
    _Source.toStringBuilder(buffer);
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
    // Compares symbol name first, then Variable, then Source; the first nonzero result wins.
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp;
    }
    // An equal symbol name implies the same class, so this cast cannot fail.
    Assign tco = (Assign) ao; int _VariableCmp =  _Variable.compareToLPO(tco._Variable) ;
    if( _VariableCmp != 0) { 
      return _VariableCmp;
    } int _SourceCmp =  _Source.compareToLPO(tco._Source) ;
    if( _SourceCmp != 0) { 
      return _SourceCmp;
    }

    // Only reached when a different instance has both children comparing as equal.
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
    // Ordering by hash first makes compareTo disagree with compareToLPO. The ternary avoids the
    // wrong sign that subtracting hashes near the int limits would give.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }    
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp;
    }
    Assign tco = (Assign) ao; int _VariableCmp =  _Variable.compareTo(tco._Variable) ;
    if( _VariableCmp != 0) { 
      return _VariableCmp;
    } int _SourceCmp =  _Source.compareTo(tco._Source) ;
    if( _SourceCmp != 0) { 
      return _SourceCmp;
    }

    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Both children are compared by reference. Two Assigns with structurally equal but distinct
   * children are not equivalent.
   */
  public final  boolean equivalent(SharedObject obj) {
    if (obj  instanceof Assign) {
      Assign peer = (Assign) obj;
      return  (( _Variable == peer. _Variable) && ( _Source == peer. _Source)) ;
    } else {
      return false;
    }		
  }

public boolean isAssign(){
    return true;  
  }

public  TomTerm getVariable() {
    return _Variable;
  }
public  tom.engine.adt.tominstruction.types.Instruction setVariable( TomTerm set_arg) {
    return make( set_arg, _Source);
  }
public  Expression getSource() {
    return _Source;
  }
public  tom.engine.adt.tominstruction.types.Instruction setSource( Expression set_arg) {
    return make( _Variable, set_arg);
  }
  public ATerm toATerm() {
    // A non-null superclass encoding is used as is; otherwise the node is written as
    // Assign(variable, source).
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
  new ATerm[] {  getVariable().toATerm(),   getSource().toATerm() });
  }

  /**
   * Converts first, then requires an unquoted application named Assign. Any other term gives null.
   */
  public static  tom.engine.adt.tominstruction.types.Instruction fromTerm(ATerm trm,ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
          return  make(  tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(0), atConv) ,   tom.engine.adt.tomexpression.types.Expression.fromTerm(appl.getArgument(1), atConv) ) ;                }
    }

    return null;
  }

  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return  _Variable;
      case 1: return  _Source;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A child of the wrong type fails here with ClassCastException.
      case 0: return make(( TomTerm) v, _Source);
      case 1: return make( _Variable, ( Expression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Both a wrong length and a wrong child type are reported as IndexOutOfBoundsException.
    if ((childs.length == 2) && (childs[0] instanceof TomTerm) && (childs[1] instanceof Expression) ) {
      return make(( TomTerm) childs[0], ( Expression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }



 public Visitable[] getChildren() {
    return new Visitable[] { _Variable, _Source };
}

      protected int hashFunction() {
        int a, b, c;
        a = 0x9e3779b9; // the golden ratio; an arbitrary value
        b = 1423625984;
        c = getArity();

    
// The first child is shifted so that swapping the children changes the hash. For hashes 1 and 0, a
// grows by 256, but for 0 and 1 only by 1. The top 8 bits of the Variable hash are lost.
a += ( _Variable.hashCode()<<8);
    
a += ( _Source.hashCode()<<0);
   // These nine rounds spread every input bit across c, which becomes the hash.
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

} // class Assign
