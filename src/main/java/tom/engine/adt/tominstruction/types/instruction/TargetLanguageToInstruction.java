/*
 * Represents an instruction node with a single TargetLanguage child. Instances come only from
 * make, which loads the shared static prototype with the child and its hash and hands it to the
 * inherited factory. setTl, setChildAt and setChildren build new terms through make and leave the
 * receiver unchanged. toATerm and fromTerm map the node to and from a one-argument ATerm
 * application that carries the symbol name.
 */
package tom.engine.adt.tominstruction.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tominstruction.TomInstructionAbstractType;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomsignature.types.TargetLanguage;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Abstract Type INSTRUCTION
 */
public final class TargetLanguageToInstruction extends Instruction implements Visitable  {
  
  
  /**
   * Used by the static fromTerm, which has no instance to ask; it must match the string
   * symbolName() returns.
   */
  private static String symbolName = "TargetLanguageToInstruction";
  
  private  TargetLanguageToInstruction() {}
  private int hashCode;
  /**
   * Reused by every make call, which overwrites its fields before passing it to the factory.
   */
  private static TargetLanguageToInstruction proto = new TargetLanguageToInstruction();
  
  
  
  private  TargetLanguage _Tl;
  
  
  /**
   * Constructor that builds a term rooted by TargetLanguageToInstruction
   *
   * @return a term rooted by TargetLanguageToInstruction
   */
  public static TargetLanguageToInstruction make( TargetLanguage _Tl) {
    // use the proto as a model
    proto.initHashCode( _Tl);
    return (TargetLanguageToInstruction) factory.build(proto);
    
  }
  
  private void init( TargetLanguage _Tl,int hashCode) {
    this._Tl = _Tl;
    this.hashCode = hashCode;
  }
  /**
   * The child is stored before hashing because hashFunction reads _Tl.
   */
  private void initHashCode( TargetLanguage _Tl) {
    this._Tl = _Tl;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "TargetLanguageToInstruction";
  }
  
  
  private int getArity() {
    return 1;
  }
  
  
  public SharedObject duplicate() {
    TargetLanguageToInstruction clone = new TargetLanguageToInstruction();
    clone.init(_Tl,hashCode);
    return clone;
  }
  
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("TargetLanguageToInstruction(");
    _Tl.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  
  
  
  
  
  
  
  
  
  /**
   * Orders by symbol name, then by the child's compareToLPO. The cast relies on an equal name
   * meaning this class. The throw is reached only when the child compares equal but the two
   * objects differ.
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
    TargetLanguageToInstruction tco = (TargetLanguageToInstruction)ao;
    int _TlCmp = _Tl.compareToLPO(tco._Tl);
    if(_TlCmp != 0) { return _TlCmp; }
    
    throw new RuntimeException("Unable to compare");
    
  }
  
  /**
   * Compares cached hashes before names or children, so hashes 5 and 9 give -1 at once.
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
    TargetLanguageToInstruction tco = (TargetLanguageToInstruction)ao;
    int _TlCmp = _Tl.compareTo(tco._Tl);
    if(_TlCmp != 0) { return _TlCmp; }
    
    throw new RuntimeException("Unable to compare");
    
  }
  
  public final int hashCode() {
    return this.hashCode;
    
  }
  
  /**
   * The child is compared by reference, not by equals.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof TargetLanguageToInstruction) {
      TargetLanguageToInstruction peer = (TargetLanguageToInstruction) obj;
      return _Tl==peer._Tl;
    }
    return false;
  }
  
  
  
  public boolean isTargetLanguageToInstruction() {
    return true;
  }
  
  
  public  TargetLanguage getTl() {
    return _Tl;
  }
  
  public Instruction setTl( TargetLanguage set_arg) {
    return  make(set_arg);
  }
  
  
  /**
   * A non-null superclass result wins; otherwise the child's ATerm becomes the sole argument.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
    new ATerm[] {getTl().toATerm()} );
  }
  
  /**
   * Accepts only an unquoted application with a matching name, which is the shape toATerm writes;
   * any other term gives null.
   */
  static public Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( TargetLanguage.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }
  
  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Tl;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make(( TargetLanguage) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  /**
   * A wrong length and a child that is not a TargetLanguage both raise IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 1 && childs[0] instanceof  TargetLanguage)  {
      return make(( TargetLanguage) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[1];
    children[0] = (Visitable) _Tl;
    return children;
  }
  
  /**
   * Adds the child's hash to the first seed and starts c at the arity 1. It then runs fixed
   * subtract, xor and shift rounds over a, b and c and returns c, which initHashCode caches.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 334659840;
    c = getArity();
    a += _Tl.hashCode();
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
