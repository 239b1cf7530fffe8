/*
 * Immutable, shared leaf node wrapping one int, created through make. make loads a static
 * prototype and passes it to the shared-object factory so equal values can share one instance.
 * Because the class name hides java.lang.Integer, the boxed type is written fully qualified
 * throughout. Traversal exposes the int as a single child wrapped in VisitableBuiltin. toATerm and
 * fromTerm map the node to an application carrying an ATerm integer.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class Integer extends Expression implements Visitable
{
  private static String symbolName = "Integer";

  
  private Integer() {}
  private int hashCode;
  /**
   * Reusable prototype whose fields are overwritten by each make call before the factory reads
   * them.
   */
  private static Integer proto = new Integer();
  /**
   * The wrapped value; any int, including negatives, is accepted.
   */
  private  int  _value;

  public static Integer make( int  _value) {
    // use the proto as a model
    proto.initHashCode( _value);
    return (Integer) factory.build(proto);
  }

  private void init( int  _value, int hashCode) {
    this. _value = _value;
    this.hashCode = hashCode;
  }
  private void initHashCode( int  _value) {
    this. _value = _value;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "Integer";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Copies the cached hash so the kept instance needs no rehash and stays independent of proto.
   */
  public SharedObject duplicate() {
    Integer clone = new Integer();
    clone.init(_value ,hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Integer(");
    // Prints the decimal value: make(5) gives Integer(5).
    buffer.append(_value );
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) { return symbCmp; }

    Integer tco = (Integer) ao;
    
    // Compared with < rather than subtraction, which would overflow for values such as
    // Integer.MIN_VALUE and 1.
    if( _value  != tco. _value ) {
      return ( _value  < tco. _value  ? -1 : 1); 
    }
    
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }

    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode() ? -1 : 1);
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) { return symbCmp; }

    Integer tco = (Integer) ao;
    
    if( _value  != tco. _value ) {
      return ( _value  < tco. _value  ? -1 : 1); 
    }
    
    // Reached only when both values are equal but the objects are distinct.
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof Integer) {
      Integer peer = (Integer) obj;
	  // Equal values make equivalent nodes; this is what the factory matches on.
	  return ( _value == peer. _value);
    } else {
      return false;
    }
  }

  // ------------------------------------------------------------
  public boolean isInteger() { return true; }
  
  public int getvalue() {
     return  _value; 
  }

  /**
   * Builds a new node; this one is unchanged.
   */
  public Expression setvalue( int set_arg) {
    return Integer.make(set_arg);
  }


  // ------------------------------------------------------------

  public aterm.ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    
    // The value is stored as an ATerm integer argument, not as a nested application.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { atermFactory.makeInt(getvalue()) });
  }

  public static Expression fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName())
          && !appl.getAFun().isQuoted()) {

       // Decoded by the inherited convertATermToInt helper with the same converter.
       int tmp0 = convertATermToInt(appl.getArgument(0), atConv);
        
        return Integer.make( tmp0 );
        }
    }
    return null;
  }

public int getChildCount() { return 1; }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      // A new wrapper on each call; changing it cannot alter this node, so use setChildAt instead.
      case 0: return new VisitableBuiltin<java.lang.Integer>( _value);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // Unwraps, casts to java.lang.Integer, then unboxes into make. A non-Integer builtin throws
      // ClassCastException and a null builtin throws NullPointerException.
      case 0: return Integer.make((java.lang.Integer) ((VisitableBuiltin) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Only the length and the wrapper type are checked here; the cast inside can still fail.
    if (childs.length == 1 && childs[0] instanceof VisitableBuiltin<?>) {
      return Integer.make((java.lang.Integer) ((VisitableBuiltin) childs[0]).getBuiltin());
    } else {
    throw new IndexOutOfBoundsException();
  }
}

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = new VisitableBuiltin<java.lang.Integer>( _value);
    return children;
}

  protected int hashFunction() {
    int a,b,c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = -1801437184;
    c = getArity();

    // The value enters the hash directly: 5 adds 5 to a before the mixing rounds.
    a += this. _value;
     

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
