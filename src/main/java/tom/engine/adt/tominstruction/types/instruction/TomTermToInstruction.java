/*
 * Represents an instruction node wrapping a single TomTerm. Terms are built only by make, which
 * sets the shared static prototype's child and hash and passes it to the inherited factory.
 * setTom, setChildAt and setChildren return new terms through make rather than changing the
 * receiver. toATerm writes an unquoted one-argument application under the symbol name, and
 * fromTerm reads that shape back.
 */
package tom.engine.adt.tominstruction.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tominstruction.TomInstructionAbstractType;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Abstract Type INSTRUCTION
 */
public final class TomTermToInstruction extends Instruction implements Visitable  {
  
  
  /**
   * Needed by the static fromTerm, which cannot call symbolName(); both spellings must stay equal.
   */
  private static String symbolName = "TomTermToInstruction";
  
  private  TomTermToInstruction() {}
  private int hashCode;
  /**
   * Single instance whose fields every make call overwrites before the factory build.
   */
  private static TomTermToInstruction proto = new TomTermToInstruction();
  
  
  
  private  TomTerm _Tom;
  
  
  /**
   * Constructor that builds a term rooted by TomTermToInstruction
   *
   * @return a term rooted by TomTermToInstruction
   */
  public static TomTermToInstruction make( TomTerm _Tom) {
    // use the proto as a model
    proto.initHashCode( _Tom);
    return (TomTermToInstruction) factory.build(proto);
    
  }
  
  private void init( TomTerm _Tom,int hashCode) {
    this._Tom = _Tom;
    this.hashCode = hashCode;
  }
  /**
   * Stores _Tom first because hashFunction reads it.
   */
  private void initHashCode( TomTerm _Tom) {
    this._Tom = _Tom;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "TomTermToInstruction";
  }
  
  
  private int getArity() {
    return 1;
  }
  
  
  /**
   * Copies the cached hash instead of recomputing it, since the child is the same.
   */
  public SharedObject duplicate() {
    TomTermToInstruction clone = new TomTermToInstruction();
    clone.init(_Tom,hashCode);
    return clone;
  }
  
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("TomTermToInstruction(");
    _Tom.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  
  
  
  
  
  
  
  
  
  /**
   * Compares symbol names, then the TomTerm children via compareToLPO. The cast assumes an equal
   * name means this class. The throw is hit only when the children compare equal yet the objects
   * are distinct.
   */
  public int compareToLPO(Object o) {
    TomInstructionAbstractType ao = (TomInstructionAbstractType)o ;
    if(ao == this) {
      return 0;
    }
    
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    TomTermToInstruction tco = (TomTermToInstruction)ao;
    int _TomCmp = _Tom.compareToLPO(tco._Tom);
    if(_TomCmp != 0) { return _TomCmp; }
    
    throw new RuntimeException("Unable to compare");
    
  }
  
  /**
   * Orders by cached hash first, so structure matters only on a hash tie; for example, hashes -3
   * and 7 give -1.
   */
  public int compareTo(Object o) {
    TomInstructionAbstractType ao = (TomInstructionAbstractType)o ;
    if(ao == this) {
      return 0;
    }
    if(hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    TomTermToInstruction tco = (TomTermToInstruction)ao;
    int _TomCmp = _Tom.compareTo(tco._Tom);
    if(_TomCmp != 0) { return _TomCmp; }
    
    throw new RuntimeException("Unable to compare");
    
  }
  
  public final int hashCode() {
    return this.hashCode;
    
  }
  
  /**
   * The child is tested with ==, so only the identical TomTerm instance counts.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof TomTermToInstruction) {
      TomTermToInstruction peer = (TomTermToInstruction) obj;
      return _Tom==peer._Tom;
    }
    return false;
  }
  
  
  
  public boolean isTomTermToInstruction() {
    return true;
  }
  
  
  public  TomTerm getTom() {
    return _Tom;
  }
  
  public Instruction setTom( TomTerm set_arg) {
    return  make(set_arg);
  }
  
  
  /**
   * Uses the superclass result when non-null; otherwise the TomTerm's ATerm is the single
   * argument.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
    new ATerm[] {getTom().toATerm()} );
  }
  
  /**
   * Any input that is not an unquoted application with this name yields null.
   */
  static public Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( TomTerm.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }
  
  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Tom;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make(( TomTerm) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  /**
   * A length other than one, or a child that is not a TomTerm, raises IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 1 && childs[0] instanceof  TomTerm)  {
      return make(( TomTerm) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[1];
    children[0] = (Visitable) _Tom;
    return children;
  }
  
  /**
   * Starts c at the arity 1 and adds the child's hash to the first seed. It then applies fixed
   * subtract, xor and shift rounds and returns c for initHashCode to cache.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 757767424;
    c = getArity();
    a += _Tom.hashCode();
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
