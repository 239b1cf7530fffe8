package tom.engine.adt.tominstruction.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tominstruction.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable node holding one InstructionList. Instances come only from make, which fills a shared
 * prototype and hands it to the factory.
 */
public final class AbstractBlock extends Instruction  implements Visitable
{

  private AbstractBlock() {}
  private int hashCode;
  /**
   * One prototype serves every make call and is overwritten each time, so it must never be
   * returned or kept by a caller.
   */
  private static AbstractBlock proto = new AbstractBlock();
  private static String symbolName = "AbstractBlock";

  private  tom.engine.adt.tominstruction.types.InstructionList _InstList;
  /**
   * setInstList, setChildAt, setChildren and fromTerm all build through here, so the result is
   * whatever factory.build returns for proto.
   */
  public static AbstractBlock make( tom.engine.adt.tominstruction.types.InstructionList _InstList) {
    
    proto.initHashCode( _InstList);
    return (AbstractBlock) factory.build(proto);

  }

  private  void init( tom.engine.adt.tominstruction.types.InstructionList _InstList, int hashCode) {
    this._InstList = _InstList;
    this.hashCode = hashCode;
  }
  private  void initHashCode( tom.engine.adt.tominstruction.types.InstructionList _InstList) {
    this._InstList = _InstList;
    hashCode =  hashFunction() ;
  }
  public  String symbolName() {
  		return "AbstractBlock";
  	}

  private  int getArity() {
  		return 1;
  	}

  /**
   * Copies the cached hash instead of recomputing it, which is correct only while fields and hash
   * are set together as init does.
   */
  public SharedObject duplicate() {
    AbstractBlock clone = new AbstractBlock();
    clone.init(_InstList, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {

    buffer.append("AbstractBlock");

    buffer.append("(");
    _InstList.toStringBuilder(buffer);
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
    // Orders by symbol name, then by the child, without looking at hashes. A non-instruction
    // argument throws ClassCastException.
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp;
    }
    // The cast holds because an equal symbol name means the same class.
    AbstractBlock tco = (AbstractBlock) ao; int _InstListCmp =  _InstList.compareToLPO(tco._InstList) ;
    if( _InstListCmp != 0) { 
      return _InstListCmp;
    }

    // Reached only when a different instance has a child that compares as equal.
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
    // Hash decides first, so this order is fast but not structural. The ternary avoids subtraction
    // overflow: MIN_VALUE - 1 would wrap to a positive result.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }    
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp;
    }
    AbstractBlock tco = (AbstractBlock) ao; int _InstListCmp =  _InstList.compareTo(tco._InstList) ;
    if( _InstListCmp != 0) { 
      return _InstListCmp;
    }

    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Compares the child by reference; two blocks are equivalent only if they hold the very same
   * list instance.
   */
  public final  boolean equivalent(SharedObject obj) {
    if (obj  instanceof AbstractBlock) {
      AbstractBlock peer = (AbstractBlock) obj;
      return  (( _InstList == peer. _InstList)) ;
    } else {
      return false;
    }		
  }

public boolean isAbstractBlock(){
    return true;  
  }

public  tom.engine.adt.tominstruction.types.InstructionList getInstList() {
    return _InstList;
  }
public  tom.engine.adt.tominstruction.types.Instruction setInstList( tom.engine.adt.tominstruction.types.InstructionList set_arg) {
    return make( set_arg);
  }
  public ATerm toATerm() {
    // A non-null encoding from the superclass takes precedence over the generic application form.
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
  new ATerm[] {  getInstList().toATerm() });
  }

  /**
   * The converter runs before matching. Returns null unless the term is an unquoted application
   * named AbstractBlock.
   */
  public static  tom.engine.adt.tominstruction.types.Instruction fromTerm(ATerm trm,ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
          return  make(  tom.engine.adt.tominstruction.types.InstructionList.fromTerm(appl.getArgument(0), atConv) ) ;                }
    }

    return null;
  }

  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return  _InstList;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make(( tom.engine.adt.tominstruction.types.InstructionList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Both a wrong length and a wrong child type surface as IndexOutOfBoundsException.
    if ((childs.length == 1) && (childs[0] instanceof tom.engine.adt.tominstruction.types.InstructionList) ) {
      return make(( tom.engine.adt.tominstruction.types.InstructionList) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }



 public Visitable[] getChildren() {
    // Returns a fresh array on each call, so changing it leaves this node untouched.
    return new Visitable[] { _InstList };
}

      /**
       * Seeds a with the child hash, b with a per-symbol constant and c with the arity, then mixes
       * all three. Only c is returned.
       */
      protected int hashFunction() {
        int a, b, c;
        a = 0x9e3779b9; // the golden ratio; an arbitrary value
        b = -1900136960;
        c = getArity();

    
a += ( _InstList.hashCode()<<0);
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

} // class AbstractBlock
