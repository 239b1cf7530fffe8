/*
 * Immutable, shared tree node with three Expression children, built only through make. make loads
 * the fields and hash of a static prototype and hands it to the shared-object factory. The factory
 * uses hashCode and equivalent to match an existing node and duplicate to create the copy it
 * keeps, so equal nodes can be shared as one instance. Setters and setChildAt never mutate; they
 * call make and return a new node. toATerm and fromTerm convert to and from an ATerm application
 * named after the symbol, and the child accessors let tom.library.sl strategies traverse and
 * rebuild the node.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class IfExpression extends Expression implements Visitable
{
  /**
   * Static copy of the symbol name, used by fromTerm to recognise a matching ATerm; symbolName()
   * returns the same literal.
   */
  private static String symbolName = "IfExpression";

  
  private IfExpression() {}
  /**
   * Cached hash, set once by init or initHashCode and returned by hashCode without recomputing.
   */
  private int hashCode;
  /**
   * Single reusable prototype: every make call overwrites its fields before the factory reads
   * them, so its contents only mean something during that call.
   */
  private static IfExpression proto = new IfExpression();
  private  Expression  _Condition;
  private  Expression  _ThenExpression;
  private  Expression  _ElseExpression;

  /**
   * Children are stored as given. hashFunction calls hashCode on each one, so a null child fails
   * here with NullPointerException.
   */
  public static IfExpression make( Expression  _Condition,  Expression  _ThenExpression,  Expression  _ElseExpression) {
    // use the proto as a model
    proto.initHashCode( _Condition,  _ThenExpression,  _ElseExpression);
    return (IfExpression) factory.build(proto);
  }

  /**
   * Used only by duplicate: copies the hash already computed instead of calling hashFunction
   * again.
   */
  private void init( Expression  _Condition,  Expression  _ThenExpression,  Expression  _ElseExpression, int hashCode) {
    this. _Condition = _Condition;
    this. _ThenExpression = _ThenExpression;
    this. _ElseExpression = _ElseExpression;
    this.hashCode = hashCode;
  }
  /**
   * Children must be assigned before hashFunction runs, since it reads them.
   */
  private void initHashCode( Expression  _Condition,  Expression  _ThenExpression,  Expression  _ElseExpression) {
    this. _Condition = _Condition;
    this. _ThenExpression = _ThenExpression;
    this. _ElseExpression = _ElseExpression;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "IfExpression";
  }

  private int getArity() {
    return 3;
  }

  /**
   * Fresh instance for the factory to keep, because proto itself is overwritten by the next make.
   */
  public SharedObject duplicate() {
    IfExpression clone = new IfExpression();
    clone.init(_Condition ,_ThenExpression ,_ElseExpression ,hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("IfExpression(");
    _Condition .toStringBuilder(buffer);
    buffer.append(",");
    _ThenExpression .toStringBuilder(buffer);
    buffer.append(",");
    _ElseExpression .toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Lexicographic order: symbol name first, then condition, then branch, else branch, each by its
   * own compareToLPO. Unlike compareTo it skips the hash step, so the order depends only on
   * structure.
   */
  public int compareToLPO(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) { return symbCmp; }

    IfExpression tco = (IfExpression) ao;
    
    int  _ConditionCmp  = _Condition.compareToLPO(tco. _Condition);
    if( _ConditionCmp  != 0) { return  _ConditionCmp ; }
    
    int  _ThenExpressionCmp  = _ThenExpression.compareToLPO(tco. _ThenExpression);
    if( _ThenExpressionCmp  != 0) { return  _ThenExpressionCmp ; }
    
    int  _ElseExpressionCmp  = _ElseExpression.compareToLPO(tco. _ElseExpression);
    if( _ElseExpressionCmp  != 0) { return  _ElseExpressionCmp ; }
    
    
    // Reached only when all three children compare equal yet the two objects are distinct.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }

    // Hash first, as a cheap discriminator: hashes 3 and 7 give -1 without touching the children.
    // Only equal hashes fall through to the structural comparison.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode() ? -1 : 1);
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) { return symbCmp; }

    IfExpression tco = (IfExpression) ao;
    
    int  _ConditionCmp  = _Condition.compareTo(tco. _Condition);
    if( _ConditionCmp  != 0) { return  _ConditionCmp ; }
    
    int  _ThenExpressionCmp  = _ThenExpression.compareTo(tco. _ThenExpression);
    if( _ThenExpressionCmp  != 0) { return  _ThenExpressionCmp ; }
    
    int  _ElseExpressionCmp  = _ElseExpression.compareTo(tco. _ElseExpression);
    if( _ElseExpressionCmp  != 0) { return  _ElseExpressionCmp ; }
    
    
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
    // Children are compared by reference, which matches structural equality when they too are
    // shared instances from their own make.
    if(obj instanceof IfExpression) {
      IfExpression peer = (IfExpression) obj;
	  return ( _Condition == peer. _Condition && _ThenExpression == peer. _ThenExpression && _ElseExpression == peer. _ElseExpression);
    } else {
      return false;
    }
  }

  // ------------------------------------------------------------
  public boolean isIfExpression() { return true; }
  
  public Expression getCondition() {
     return  _Condition; 
  }

  /**
   * Returns a new node with the condition replaced; this node is left unchanged.
   */
  public Expression setCondition( Expression set_arg) {
    return IfExpression.make(set_arg, _ThenExpression, _ElseExpression);
  }

  public Expression getThenExpression() {
     return  _ThenExpression; 
  }

  public Expression setThenExpression( Expression set_arg) {
    return IfExpression.make( _Condition, set_arg, _ElseExpression);
  }

  public Expression getElseExpression() {
     return  _ElseExpression; 
  }

  public Expression setElseExpression( Expression set_arg) {
    return IfExpression.make( _Condition,  _ThenExpression, set_arg);
  }


  // ------------------------------------------------------------

  public aterm.ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the default encoding below.
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    
    // Encodes the node as an unquoted application of arity 3 whose arguments are the children's
    // own ATerms, the form fromTerm accepts.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getCondition().toATerm(),getThenExpression().toATerm(),getElseExpression().toATerm() });
  }

  public static Expression fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    // The converter runs before inspection and may rewrite the term. Anything that is not then an
    // unquoted application named IfExpression yields null.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName())
          && !appl.getAFun().isQuoted()) {

        
        // Each argument is decoded recursively through Expression.fromTerm with the same
        // converter.
        return IfExpression.make(
            Expression.fromTerm(appl.getArgument(0), atConv),Expression.fromTerm(appl.getArgument(1), atConv),Expression.fromTerm(appl.getArgument(2), atConv));
      }
    }
    return null;
  }

public int getChildCount() { return 3; }
  /**
   * Index 0 is the condition, 1 the then branch and 2 the else branch; any other index throws.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return  _Condition;
      case 1: return  _ThenExpression;
      case 2: return  _ElseExpression;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // The cast throws ClassCastException if v is not an Expression.
      case 0: return IfExpression.make( (Expression) v,  _ThenExpression,  _ElseExpression);
      case 1: return IfExpression.make( _Condition,  (Expression) v,  _ElseExpression);
      case 2: return IfExpression.make( _Condition,  _ThenExpression,  (Expression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Rebuilds only from exactly three Expression values; a wrong length and a wrong type both
    // raise IndexOutOfBoundsException.
    if (childs.length == 3 &&  (childs[0] instanceof Expression) && (childs[1] instanceof Expression) && (childs[2] instanceof Expression) ) {
      return IfExpression.make( (Expression) childs[0],  (Expression) childs[1],  (Expression) childs[2]);
    } else {
    throw new IndexOutOfBoundsException();
  }
}

  public tom.library.sl.Visitable[] getChildren() {
    // A new array on every call, so writing into it does not alter this node.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] =  _Condition;
    children[1] =  _ThenExpression;
    children[2] =  _ElseExpression;
    return children;
}

  protected int hashFunction() {
    int a,b,c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    // Seed constant that differs per class, so nodes of other classes with the same children tend
    // to hash differently.
    b = -1157747456;
    c = getArity();

    // Children are shifted by 16, 8 and 0 bits, so the same child hash adds a different amount in
    // each position. Shifting drops high bits: a child hash 0x00010001 contributes 0x00010000
    // here.
    a += (this. _Condition.hashCode()<<16);
    a += (this. _ThenExpression.hashCode()<<8);
    a += (this. _ElseExpression.hashCode());
     

    // Nine mixing rounds of subtracts, xors and shifts spread input bits across a, b and c. The >>
    // is the signed shift, so the sign bit is copied in. Only c is returned.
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
}
