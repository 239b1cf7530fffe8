package tom.engine.adt.tominstruction.types.instruction;

import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.library.sl.Visitable;

public  final class  CompiledPattern  extends Instruction implements Visitable { 
  
  private CompiledPattern(){} // hide the public default constructor

  private static String symbolName = "CompiledPattern";
  private int hashCode; 

  private static CompiledPattern proto = new CompiledPattern();  
  
   /**
    * proto is overwritten on every call and serves only as the lookup key handed to factory.build.
    * Callers keep the term that build returns, never proto itself.
    */
   public static CompiledPattern make(Constraint _Contraint, Instruction _AutomataInst) {
      
      proto.initHashCode( _Contraint, _AutomataInst );
      return (CompiledPattern) factory.build(proto);

  }

  private void init(Constraint _Contraint, Instruction _AutomataInst, int hashCode) {
    this._Contraint = _Contraint;
    this._AutomataInst = _AutomataInst;
    this.hashCode = hashCode;
  }
  /**
   * Both fields must be assigned before hashFunction runs, because the hash is computed from them.
   */
  private void initHashCode(Constraint _Contraint, Instruction _AutomataInst) {
    this._Contraint = _Contraint;
    this._AutomataInst = _AutomataInst;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "CompiledPattern";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Copies the cached hash instead of recomputing it, so the stored copy hashes exactly like the
   * key it came from.
   */
  public shared.SharedObject duplicate() {
    CompiledPattern clone = new CompiledPattern();
    clone.init(_Contraint, _AutomataInst,hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("CompiledPattern(");
    _Contraint.toStringBuilder(buffer);
    buffer.append(",");
    _AutomataInst.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then by children left to right, and never looks at hash codes.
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
    { //_Contraint

      // The cast to CompiledPattern holds only because an equal symbol name implies the same
      // class.
      int _ContraintCmp = _Contraint.compareToLPO(((CompiledPattern) ao)._Contraint);
      if(_ContraintCmp != 0) {
        return _ContraintCmp;
      }
    }
    { //_AutomataInst

      int _AutomataInstCmp = _AutomataInst.compareToLPO(((CompiledPattern) ao)._AutomataInst);
      if(_AutomataInstCmp != 0) {
        return _AutomataInstCmp;
      }
    }

    //  No difference found until here, this means that the two terms are equal
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by hash code first, so the result is consistent but not structural. Distinct objects
   * are never equal under sharing, so reaching the end throws instead of returning 0.
   */
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;

    if(ao == this) { // since everything is maximally shared
                                     // if two objects are the same they must have the same address
      return 0;
    }

    // First compare the hash codes
    if(hashCode != ao.hashCode()) {
      // Compares with < rather than subtracting, since a subtraction could overflow when the
      // hashes have opposite signs.
      return hashCode < ao.hashCode() ? -1 : 1;
    }

    // Compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());

    if(symbCmp != 0) {
      return symbCmp;
    }

    // Compare the subterms (if the symbols are the same)
    { //_Contraint

      int _ContraintCmp = _Contraint.compareTo(((CompiledPattern) ao)._Contraint);
      if(_ContraintCmp != 0) {
        return _ContraintCmp;
      }
    }
    { //_AutomataInst

      int _AutomataInstCmp = _AutomataInst.compareTo(((CompiledPattern) ao)._AutomataInst);
      if(_AutomataInstCmp != 0) {
        return _AutomataInstCmp;
      }
    }

    //  No difference found until here, this means that the two terms are equal
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Identity checks on the children are enough because children are maximally shared too, so equal
   * subterms are the same object.
   */
  public final boolean equivalent(shared.SharedObject obj) {

    if(obj instanceof CompiledPattern) {
      CompiledPattern peer = (CompiledPattern) obj;
      return true &&       (this._Contraint == peer._Contraint) &&       (this._AutomataInst == peer._AutomataInst);
    } else {
      return false;
    }
  }

  public boolean isCompiledPattern() {
    return true;
  }

  /**
   * getter for field Contraint:  Constraint
  */

  private  Constraint _Contraint;
  public  Constraint getContraint() {
    return _Contraint;
  }
  /**
   * Performs a "set" operation:
   * the current term remains unchanged
   * @param set_arg the "Constraint" to be set
   * @return the object with the "Contraint" field set to set_arg
  */

  public  Instruction setContraint(   Constraint set_arg ) {
    return make(   set_arg ,_AutomataInst  );
  }

  /**
   * getter for field AutomataInst:  Instruction
  */

  private  Instruction _AutomataInst;
  public  Instruction getAutomataInst() {
    return _AutomataInst;
  }
  /**
   * Performs a "set" operation:
   * the current term remains unchanged
   * @param set_arg the "Instruction" to be set
   * @return the object with the "AutomataInst" field set to set_arg
  */

  public  Instruction setAutomataInst(   Instruction set_arg ) {
    return make(_Contraint,   set_arg  );
  }

  public aterm.ATerm toATerm() {

    // Is there a shared object?
    aterm.ATerm res = super.toATerm();
    // Only when super.toATerm returns null is a new application built here.
    if(res != null) {
      return res;
    }

    // Builds an unquoted symbol of arity 2 with children in field order, which is the shape
    // fromTerm accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(
      symbolName(), getArity(), false), new aterm.ATerm[] {getContraint().toATerm(),getAutomataInst().toATerm()}
    );
  }

  /**
   * Returns null, rather than throwing, when trm is not an application, has another name, or uses
   * a quoted symbol. Callers must check for null.
   */
  public static tom.engine.adt.tominstruction.types.Instruction fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
   trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted() ) {
        return make(Constraint.fromTerm(appl.getArgument(0), atConv),
                                    Instruction.fromTerm(appl.getArgument(1), atConv)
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
      case 0: return (tom.library.sl.Visitable) _Contraint;
      case 1: return (tom.library.sl.Visitable) _AutomataInst;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // A child of the wrong type fails here with ClassCastException.
      case 0: return  make(( Constraint) v,_AutomataInst);
      case 1: return  make(_Contraint,( Instruction) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length or a wrong child type is reported as IndexOutOfBoundsException.
    if(childs.length == 2 && childs[0] instanceof Constraint && childs[1] instanceof Instruction)  {
      return  make((Constraint) childs[0], (Instruction) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = (tom.library.sl.Visitable) _Contraint;
    children[1] = (tom.library.sl.Visitable) _AutomataInst;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // This seed differs between constructors, so the same children under another constructor tend
    // to get a different hash.
    b = 0xb317d300;
    c = getArity();
    // The first child is shifted left 8 bits so that swapping the children changes the hash. Its
    // top 8 bits are lost: 0x01000001 contributes 0x00000100.
    a += _Contraint.hashCode()<<8;
    a += _AutomataInst.hashCode();
    // The subtract and xor-shift rounds spread every input bit across a, b and c. The final c is
    // the hash.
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
