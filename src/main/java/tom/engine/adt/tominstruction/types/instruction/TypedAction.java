/*
 * Represents an instruction node with three children, always kept in this order: an Instruction, a
 * positive Constraint and a ConstraintList of negative patterns. make loads the shared static
 * prototype with all three children and their combined hash, then hands it to the inherited
 * factory. Each setter, setChildAt and setChildren returns a new term from make with one or all
 * children replaced. The order 0, 1, 2 is shared by the child accessors, toATerm, fromTerm, both
 * comparisons and the hash, so changing it in one place breaks the match with the others.
 */
package tom.engine.adt.tominstruction.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tominstruction.TomInstructionAbstractType;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Abstract Type INSTRUCTION
 */
public final class TypedAction extends Instruction implements Visitable  {
  
  
  /**
   * Read by the static fromTerm to recognise terms; it must equal the string symbolName() returns.
   */
  private static String symbolName = "TypedAction";
  
  private  TypedAction() {}
  private int hashCode;
  /**
   * Overwritten by each make call before the factory sees it, so it holds the arguments of the
   * latest call.
   */
  private static TypedAction proto = new TypedAction();
  
  
  
  private  Instruction _AstInstruction;
  private  Constraint _PositivePattern;
  private  ConstraintList _NegativePatternList;
  
  
  /**
   * Constructor that builds a term rooted by TypedAction
   *
   * @return a term rooted by TypedAction
   */
  public static TypedAction make( Instruction _AstInstruction,  Constraint _PositivePattern,  ConstraintList _NegativePatternList) {
    // use the proto as a model
    proto.initHashCode( _AstInstruction,  _PositivePattern,  _NegativePatternList);
    return (TypedAction) factory.build(proto);
    
  }
  
  /**
   * Used by duplicate to copy the fields and an already computed hash without rehashing.
   */
  private void init( Instruction _AstInstruction,  Constraint _PositivePattern,  ConstraintList _NegativePatternList,int hashCode) {
    this._AstInstruction = _AstInstruction;
    this._PositivePattern = _PositivePattern;
    this._NegativePatternList = _NegativePatternList;
    this.hashCode = hashCode;
  }
  /**
   * All three fields must be set before hashFunction runs, since it reads each of them.
   */
  private void initHashCode( Instruction _AstInstruction,  Constraint _PositivePattern,  ConstraintList _NegativePatternList) {
    this._AstInstruction = _AstInstruction;
    this._PositivePattern = _PositivePattern;
    this._NegativePatternList = _NegativePatternList;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "TypedAction";
  }
  
  
  private int getArity() {
    return 3;
  }
  
  
  public SharedObject duplicate() {
    TypedAction clone = new TypedAction();
    clone.init(_AstInstruction,_PositivePattern,_NegativePatternList,hashCode);
    return clone;
  }
  
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("TypedAction(");
    _AstInstruction.toStringBuilder(buffer);
    buffer.append(",");
    _PositivePattern.toStringBuilder(buffer);
    buffer.append(",");
    _NegativePatternList.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  
  
  
  
  
  
  
  
  
  
  
  /**
   * Orders by symbol name, then child by child in positional order, stopping at the first nonzero
   * result. The cast relies on an equal name meaning this class. The throw is reached only when
   * all three children compare equal but the objects differ.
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
    TypedAction tco = (TypedAction)ao;
    int _AstInstructionCmp = _AstInstruction.compareToLPO(tco._AstInstruction);
    if(_AstInstructionCmp != 0) { return _AstInstructionCmp; }
    
    int _PositivePatternCmp = _PositivePattern.compareToLPO(tco._PositivePattern);
    if(_PositivePatternCmp != 0) { return _PositivePatternCmp; }
    
    int _NegativePatternListCmp = _NegativePatternList.compareToLPO(tco._NegativePatternList);
    if(_NegativePatternListCmp != 0) { return _NegativePatternListCmp; }
    
    throw new RuntimeException("Unable to compare");
    
  }
  
  /**
   * Cached hashes decide first, so two TypedAction terms are ordered by hash before their children
   * are examined. Names and children only break hash ties.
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
    TypedAction tco = (TypedAction)ao;
    int _AstInstructionCmp = _AstInstruction.compareTo(tco._AstInstruction);
    if(_AstInstructionCmp != 0) { return _AstInstructionCmp; }
    
    int _PositivePatternCmp = _PositivePattern.compareTo(tco._PositivePattern);
    if(_PositivePatternCmp != 0) { return _PositivePatternCmp; }
    
    int _NegativePatternListCmp = _NegativePatternList.compareTo(tco._NegativePatternList);
    if(_NegativePatternListCmp != 0) { return _NegativePatternListCmp; }
    
    throw new RuntimeException("Unable to compare");
    
  }
  
  public final int hashCode() {
    return this.hashCode;
    
  }
  
  /**
   * Each child is checked by reference, so nodes holding structurally equal but distinct children
   * are not equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof TypedAction) {
      TypedAction peer = (TypedAction) obj;
      return _AstInstruction==peer._AstInstruction && _PositivePattern==peer._PositivePattern && _NegativePatternList==peer._NegativePatternList;
    }
    return false;
  }
  
  
  
  public boolean isTypedAction() {
    return true;
  }
  
  
  public  Instruction getAstInstruction() {
    return _AstInstruction;
  }
  
  /**
   * Like the other two setters, builds a fresh term through make and carries the other children
   * over unchanged.
   */
  public Instruction setAstInstruction( Instruction set_arg) {
    return  make(set_arg,_PositivePattern,_NegativePatternList);
  }
  
  public  Constraint getPositivePattern() {
    return _PositivePattern;
  }
  
  public Instruction setPositivePattern( Constraint set_arg) {
    return  make(_AstInstruction,set_arg,_NegativePatternList);
  }
  
  public  ConstraintList getNegativePatternList() {
    return _NegativePatternList;
  }
  
  public Instruction setNegativePatternList( ConstraintList set_arg) {
    return  make(_AstInstruction,_PositivePattern,set_arg);
  }
  
  
  /**
   * A non-null superclass result wins. Otherwise the three children's ATerms become the arguments
   * in index order, under an unquoted function of arity 3.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
    new ATerm[] {getAstInstruction().toATerm(),getPositivePattern().toATerm(),getNegativePatternList().toATerm()} );
  }
  
  /**
   * Expects the argument order toATerm writes: argument 0 is decoded as an Instruction, 1 as a
   * Constraint and 2 as a ConstraintList. A non-application, a wrong name or a quoted function
   * gives null.
   */
  static public Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( Instruction.fromTerm(appl.getArgument(0), atConv), Constraint.fromTerm(appl.getArgument(1), atConv), ConstraintList.fromTerm(appl.getArgument(2), atConv));
      }
    }
    return null;
  }
  
  public int getChildCount() {
    return 3;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstInstruction;
      case 1: return _PositivePattern;
      case 2: return _NegativePatternList;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make(( Instruction) v,_PositivePattern,_NegativePatternList);
      case 1: return make(_AstInstruction,( Constraint) v,_NegativePatternList);
      case 2: return make(_AstInstruction,_PositivePattern,( ConstraintList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // Requires exactly three children of the right types in index order; a wrong length or type
    // raises IndexOutOfBoundsException.
    if(childs.length == 3 && childs[0] instanceof  Instruction && childs[1] instanceof  Constraint && childs[2] instanceof  ConstraintList)  {
      return make(( Instruction) childs[0],( Constraint) childs[1],( ConstraintList) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[3];
    children[0] = (Visitable) _AstInstruction;
    children[1] = (Visitable) _PositivePattern;
    children[2] = (Visitable) _NegativePatternList;
    return children;
  }
  
  /**
   * Packs the children's hashes into a with shifts of 16, 8 and 0 before mixing, so each position
   * is weighted differently. For example, child hashes 1, 2 and 3 add 65536 + 512 + 3 = 66051 to
   * the seed, while 3, 2, 1 would add 197121. c starts at the arity 3, and initHashCode caches the
   * final c.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 1155885568;
    c = getArity();
    a += (_AstInstruction.hashCode()<<16);
    a += (_PositivePattern.hashCode()<<8);
    a += (_NegativePatternList.hashCode());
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
