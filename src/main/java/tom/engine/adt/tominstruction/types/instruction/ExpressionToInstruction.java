package tom.engine.adt.tominstruction.types.instruction;

import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.library.sl.Visitable;

public  final class  ExpressionToInstruction  extends Instruction implements Visitable { 
  
  private ExpressionToInstruction(){} // hide the public default constructor

  private static String symbolName = "ExpressionToInstruction";
  private int hashCode; 

  private static ExpressionToInstruction proto = new ExpressionToInstruction();  
  
   /**
    * Each call overwrites proto before passing it to factory.build, so proto must never be handed
    * out.
    */
   public static ExpressionToInstruction make(Expression _Expr) {
      
      proto.initHashCode( _Expr );
      return (ExpressionToInstruction) factory.build(proto);

  }

  private void init(Expression _Expr, int hashCode) {
    this._Expr = _Expr;
    this.hashCode = hashCode;
  }
  /**
   * _Expr is assigned before hashFunction, which reads it.
   */
  private void initHashCode(Expression _Expr) {
    this._Expr = _Expr;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ExpressionToInstruction";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Reuses the cached hash, so the copy matches the key it was made from.
   */
  public shared.SharedObject duplicate() {
    ExpressionToInstruction clone = new ExpressionToInstruction();
    clone.init(_Expr,hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ExpressionToInstruction(");
    _Expr.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares symbol names, then the single child. Hash codes play no part.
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
    { //_Expr

      // The cast is valid because matching symbol names mean ao is an ExpressionToInstruction.
      int _ExprCmp = _Expr.compareToLPO(((ExpressionToInstruction) ao)._Expr);
      if(_ExprCmp != 0) {
        return _ExprCmp;
      }
    }

    //  No difference found until here, this means that the two terms are equal
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Hash order comes first. Equal but distinct terms cannot exist under sharing, so reaching the
   * end throws.
   */
  public int compareTo(Object o) {
    tom.engine.adt.tominstruction.TomInstructionAbstractType ao = (tom.engine.adt.tominstruction.TomInstructionAbstractType) o;

    if(ao == this) { // since everything is maximally shared
                                     // if two objects are the same they must have the same address
      return 0;
    }

    // First compare the hash codes
    if(hashCode != ao.hashCode()) {
      // Uses < rather than subtraction, which could overflow.
      return hashCode < ao.hashCode() ? -1 : 1;
    }

    // Compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());

    if(symbCmp != 0) {
      return symbCmp;
    }

    // Compare the subterms (if the symbols are the same)
    { //_Expr

      int _ExprCmp = _Expr.compareTo(((ExpressionToInstruction) ao)._Expr);
      if(_ExprCmp != 0) {
        return _ExprCmp;
      }
    }

    //  No difference found until here, this means that the two terms are equal
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Reference equality on _Expr suffices because expressions are shared as well.
   */
  public final boolean equivalent(shared.SharedObject obj) {

    if(obj instanceof ExpressionToInstruction) {
      ExpressionToInstruction peer = (ExpressionToInstruction) obj;
      return true &&       (this._Expr == peer._Expr);
    } else {
      return false;
    }
  }

  public boolean isExpressionToInstruction() {
    return true;
  }

  /**
   * getter for field Expr:  Expression
  */

  private  Expression _Expr;
  public  Expression getExpr() {
    return _Expr;
  }
  /**
   * Performs a "set" operation:
   * the current term remains unchanged
   * @param set_arg the "Expression" to be set
   * @return the object with the "Expr" field set to set_arg
  */

  public  Instruction setExpr(   Expression set_arg ) {
    return make(   set_arg  );
  }

  public aterm.ATerm toATerm() {

    // Is there a shared object?
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    // An unquoted symbol of arity 1 wrapping the expression, the form fromTerm accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(
      symbolName(), getArity(), false), new aterm.ATerm[] {getExpr().toATerm()}
    );
  }

  /**
   * Returns null when trm is not an unquoted application named ExpressionToInstruction.
   */
  public static tom.engine.adt.tominstruction.types.Instruction fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
   trm = atConv.convert(trm);
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted() ) {
        return make(Expression.fromTerm(appl.getArgument(0), atConv)
                                    );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return (tom.library.sl.Visitable) _Expr;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return  make(( Expression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length or a non-Expression child throws IndexOutOfBoundsException.
    if(childs.length == 1 && childs[0] instanceof Expression)  {
      return  make((Expression) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = (tom.library.sl.Visitable) _Expr;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // This seed sets the hash apart from other unary constructors wrapping the same child.
    b = 0x67a53100;
    c = getArity();
    // With only one child there is no order to encode, so it is added unshifted.
    a += _Expr.hashCode();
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
