/*
 * Immutable, shared node with three children of two kinds: a TomName at index 0 and TomTerm values
 * at indexes 1 and 2. make loads a static prototype and hands it to the shared-object factory,
 * which matches nodes by hashCode and equivalent and stores copies made by duplicate. Setters and
 * setChildAt return new nodes via make rather than mutating. The ATerm conversion and the
 * tom.library.sl child accessors keep the same order: opname, variable, index. fromTerm decodes
 * each argument with the decoder for its child type.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class IsEmptyArray extends Expression implements Visitable
{
  /**
   * Static name that fromTerm compares against the application name.
   */
  private static String symbolName = "IsEmptyArray";

  
  private IsEmptyArray() {}
  private int hashCode;
  /**
   * Shared prototype reused by each make call; its fields are only meaningful during that call.
   */
  private static IsEmptyArray proto = new IsEmptyArray();
  private  TomName  _Opname;
  private  TomTerm  _Variable;
  private  TomTerm  _Index;

  public static IsEmptyArray make( TomName  _Opname,  TomTerm  _Variable,  TomTerm  _Index) {
    // use the proto as a model
    proto.initHashCode( _Opname,  _Variable,  _Index);
    return (IsEmptyArray) factory.build(proto);
  }

  /**
   * Restores a known hash without recomputing; used only by duplicate.
   */
  private void init( TomName  _Opname,  TomTerm  _Variable,  TomTerm  _Index, int hashCode) {
    this. _Opname = _Opname;
    this. _Variable = _Variable;
    this. _Index = _Index;
    this.hashCode = hashCode;
  }
  /**
   * Fields are set before hashFunction, which reads all three.
   */
  private void initHashCode( TomName  _Opname,  TomTerm  _Variable,  TomTerm  _Index) {
    this. _Opname = _Opname;
    this. _Variable = _Variable;
    this. _Index = _Index;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "IsEmptyArray";
  }

  private int getArity() {
    return 3;
  }

  public SharedObject duplicate() {
    IsEmptyArray clone = new IsEmptyArray();
    clone.init(_Opname ,_Variable ,_Index ,hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("IsEmptyArray(");
    _Opname .toStringBuilder(buffer);
    buffer.append(",");
    _Variable .toStringBuilder(buffer);
    buffer.append(",");
    _Index .toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Structural order: symbol name, then opname, variable and index in that order, each by its own
   * compareToLPO.
   */
  public int compareToLPO(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) { return symbCmp; }

    IsEmptyArray tco = (IsEmptyArray) ao;
    
    int  _OpnameCmp  = _Opname.compareToLPO(tco. _Opname);
    if( _OpnameCmp  != 0) { return  _OpnameCmp ; }
    
    int  _VariableCmp  = _Variable.compareToLPO(tco. _Variable);
    if( _VariableCmp  != 0) { return  _VariableCmp ; }
    
    int  _IndexCmp  = _Index.compareToLPO(tco. _Index);
    if( _IndexCmp  != 0) { return  _IndexCmp ; }
    
    
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
    if(ao == this) { return 0; }

    // Hashes decide first, and only equal hashes lead to the per-child comparison. This order
    // therefore differs from the one compareToLPO gives.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode() ? -1 : 1);
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) { return symbCmp; }

    IsEmptyArray tco = (IsEmptyArray) ao;
    
    int  _OpnameCmp  = _Opname.compareTo(tco. _Opname);
    if( _OpnameCmp  != 0) { return  _OpnameCmp ; }
    
    int  _VariableCmp  = _Variable.compareTo(tco. _Variable);
    if( _VariableCmp  != 0) { return  _VariableCmp ; }
    
    int  _IndexCmp  = _Index.compareTo(tco. _Index);
    if( _IndexCmp  != 0) { return  _IndexCmp ; }
    
    
    // Reached only when every child compares equal but the two objects are distinct.
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof IsEmptyArray) {
      IsEmptyArray peer = (IsEmptyArray) obj;
	  // Compares children by reference, relying on them being shared instances.
	  return ( _Opname == peer. _Opname && _Variable == peer. _Variable && _Index == peer. _Index);
    } else {
      return false;
    }
  }

  // ------------------------------------------------------------
  public boolean isIsEmptyArray() { return true; }
  
  public TomName getOpname() {
     return  _Opname; 
  }

  /**
   * Each setter returns a new node with one child replaced and keeps the other two.
   */
  public Expression setOpname( TomName set_arg) {
    return IsEmptyArray.make(set_arg, _Variable, _Index);
  }

  public TomTerm getVariable() {
     return  _Variable; 
  }

  public Expression setVariable( TomTerm set_arg) {
    return IsEmptyArray.make( _Opname, set_arg, _Index);
  }

  public TomTerm getIndex() {
     return  _Index; 
  }

  public Expression setIndex( TomTerm set_arg) {
    return IsEmptyArray.make( _Opname, _Variable, set_arg);
  }


  // ------------------------------------------------------------

  public aterm.ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    
    // Unquoted application of arity 3, matching what fromTerm expects.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getOpname().toATerm(),getVariable().toATerm(),getIndex().toATerm() });
  }

  public static Expression fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    // Any term that, after conversion, is not an unquoted application named IsEmptyArray yields
    // null.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName())
          && !appl.getAFun().isQuoted()) {

        
        // Argument 0 goes through TomName.fromTerm; arguments 1 and 2 go through TomTerm.fromTerm.
        return IsEmptyArray.make(
            TomName.fromTerm(appl.getArgument(0), atConv),TomTerm.fromTerm(appl.getArgument(1), atConv),TomTerm.fromTerm(appl.getArgument(2), atConv));
      }
    }
    return null;
  }

public int getChildCount() { return 3; }
  /**
   * Children are returned as stored; any index outside 0 to 2 throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return  _Opname;
      case 1: return  _Variable;
      case 2: return  _Index;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // Each index casts to its own child type, so passing a TomTerm at index 0 throws
      // ClassCastException.
      case 0: return IsEmptyArray.make( (TomName) v,  _Variable,  _Index);
      case 1: return IsEmptyArray.make( _Opname,  (TomTerm) v,  _Index);
      case 2: return IsEmptyArray.make( _Opname,  _Variable,  (TomTerm) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Checks the length and the type expected at each position. Any mismatch raises
    // IndexOutOfBoundsException rather than ClassCastException.
    if (childs.length == 3 &&  (childs[0] instanceof TomName) && (childs[1] instanceof TomTerm) && (childs[2] instanceof TomTerm) ) {
      return IsEmptyArray.make( (TomName) childs[0],  (TomTerm) childs[1],  (TomTerm) childs[2]);
    } else {
    throw new IndexOutOfBoundsException();
  }
}

  public tom.library.sl.Visitable[] getChildren() {
    // A fresh array on each call; edits to it do not reach the node.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] =  _Opname;
    children[1] =  _Variable;
    children[2] =  _Index;
    return children;
}

  protected int hashFunction() {
    int a,b,c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    // Class-specific seed constant mixed in with the arity.
    b = 1899920640;
    c = getArity();

    // Opname, variable and index are weighted by shifts of 16, 8 and 0 bits, so swapping variable
    // and index usually changes the hash.
    a += (this. _Opname.hashCode()<<16);
    a += (this. _Variable.hashCode()<<8);
    a += (this. _Index.hashCode());
     

    // The same nine mixing rounds as the other expression nodes; the final c becomes the hash
    // stored by initHashCode.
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
