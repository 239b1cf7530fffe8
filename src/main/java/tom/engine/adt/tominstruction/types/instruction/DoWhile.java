package tom.engine.adt.tominstruction.types.instruction;

import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.library.sl.Visitable;

public  final class  DoWhile  extends Instruction implements Visitable { 
  
  private DoWhile(){} // hide the public default constructor

  private static String symbolName = "DoWhile";
  private int hashCode; 

  private static DoWhile proto = new DoWhile();  
  
   /**
    * proto is reused as the key for factory.build and changes on every call. Only the returned
    * term may be kept.
    */
   public static DoWhile make(Instruction _DoInst, Expression _Condition) {
      
      proto.initHashCode( _DoInst, _Condition );
      return (DoWhile) factory.build(proto);

  }

  private void init(Instruction _DoInst, Expression _Condition, int hashCode) {
    this._DoInst = _DoInst;
    this._Condition = _Condition;
    this.hashCode = hashCode;
  }
  /**
   * The fields are set first because hashFunction reads them.
   */
  private void initHashCode(Instruction _DoInst, Expression _Condition) {
    this._DoInst = _DoInst;
    this._Condition = _Condition;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "DoWhile";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Keeps the already computed hash, so the copy stays consistent with the key that produced it.
   */
  public shared.SharedObject duplicate() {
    DoWhile clone = new DoWhile();
    clone.init(_DoInst, _Condition,hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DoWhile(");
    _DoInst.toStringBuilder(buffer);
    buffer.append(",");
    _Condition.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * A structural order: symbol name first, then the body, then the condition. Hash codes are
   * ignored.
   */
  public int compareToLPO(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;

    if(ao == this) { // since everything is maximally shared
                                     // if two objects are the same they must have the same address
      return 0;
    }

    // Compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());

    if(symbCmp != 0) {
      return symbCmp;
    }

    // Compare the subterms (if the symbols are the same)
    { //_DoInst

      // Casting ao to DoWhile is valid only because the symbol names already matched.
      int _DoInstCmp = _DoInst.compareToLPO(((DoWhile) ao)._DoInst);
      if(_DoInstCmp != 0) {
        return _DoInstCmp;
      }
    }
    { //_Condition

      int _ConditionCmp = _Condition.compareToLPO(((DoWhile) ao)._Condition);
      if(_ConditionCmp != 0) {
        return _ConditionCmp;
      }
    }

    //  No difference found until here, this means that the two terms are equal
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Hash codes decide first, so this order is stable but unrelated to term structure. Sharing
   * makes equal terms identical, so falling through throws instead of returning 0.
   */
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;

    if(ao == this) { // since everything is maximally shared
                                     // if two objects are the same they must have the same address
      return 0;
    }

    // First compare the hash codes
    if(hashCode != ao.hashCode()) {
      // Uses < instead of subtraction to avoid int overflow on hashes of opposite sign.
      return hashCode < ao.hashCode() ? -1 : 1;
    }

    // Compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());

    if(symbCmp != 0) {
      return symbCmp;
    }

    // Compare the subterms (if the symbols are the same)
    { //_DoInst

      int _DoInstCmp = _DoInst.compareTo(((DoWhile) ao)._DoInst);
      if(_DoInstCmp != 0) {
        return _DoInstCmp;
      }
    }
    { //_Condition

      int _ConditionCmp = _Condition.compareTo(((DoWhile) ao)._Condition);
      if(_ConditionCmp != 0) {
        return _ConditionCmp;
      }
    }

    //  No difference found until here, this means that the two terms are equal
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Comparing children by reference works because they are shared as well, so equal children are
   * identical objects.
   */
  public final boolean equivalent(shared.SharedObject obj) {

    if(obj instanceof DoWhile) {
      DoWhile peer = (DoWhile) obj;
      return true &&       (this._DoInst == peer._DoInst) &&       (this._Condition == peer._Condition);
    } else {
      return false;
    }
  }

  public boolean isDoWhile() {
    return true;
  }

  /**
   * getter for field DoInst:  Instruction
  */

  private  Instruction _DoInst;
  public  Instruction getDoInst() {
    return _DoInst;
  }
  /**
   * Performs a "set" operation:
   * the current term remains unchanged
   * @param set_arg the "Instruction" to be set
   * @return the object with the "DoInst" field set to set_arg
  */

  public  Instruction setDoInst(   Instruction set_arg ) {
    return make(   set_arg ,_Condition  );
  }

  /**
   * getter for field Condition:  Expression
  */

  private  Expression _Condition;
  public  Expression getCondition() {
    return _Condition;
  }
  /**
   * Performs a "set" operation:
   * the current term remains unchanged
   * @param set_arg the "Expression" to be set
   * @return the object with the "Condition" field set to set_arg
  */

  public  Instruction setCondition(   Expression set_arg ) {
    return make(_DoInst,   set_arg  );
  }

  public aterm.ATerm toATerm() {

    // Is there a shared object?
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    // An unquoted symbol of arity 2 with the body before the condition. fromTerm reads the
    // arguments in the same order.
    return atermFactory.makeAppl(atermFactory.makeAFun(
      symbolName(), getArity(), false), new aterm.ATerm[] {getDoInst().toATerm(),getCondition().toATerm()}
    );
  }

  /**
   * Gives null for a non-application, another name or a quoted symbol.
   */
  public static tom.engine.adt.tominstruction.types.Instruction fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
   trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted() ) {
        return make(Instruction.fromTerm(appl.getArgument(0), atConv),
                                    Expression.fromTerm(appl.getArgument(1), atConv)
                                    );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return (tom.library.sl.Visitable) _DoInst;
      case 1: return (tom.library.sl.Visitable) _Condition;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // A value of the wrong type throws ClassCastException from the cast.
      case 0: return  make(( Instruction) v,_Condition);
      case 1: return  make(_DoInst,( Expression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Both a wrong array length and a wrong child type throw IndexOutOfBoundsException.
    if(childs.length == 2 && childs[0] instanceof Instruction && childs[1] instanceof Expression)  {
      return  make((Instruction) childs[0], (Expression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = (tom.library.sl.Visitable) _DoInst;
    children[1] = (tom.library.sl.Visitable) _Condition;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // A seed specific to this constructor, so DoWhile terms tend not to collide with other
    // constructors that have the same children.
    b = 0x34ab4000;
    c = getArity();
    // The shift makes the hash depend on child order. For example, a body hash of 1 contributes
    // 256, and the top 8 bits are discarded.
    a += _DoInst.hashCode()<<8;
    a += _Condition.hashCode();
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
