/*
 * Wraps one FieldDescriptor as a return-descriptor term, shared through the same
 * prototype-and-factory scheme as the other constructors. make loads the static prototype with the
 * field and its hash, then asks factory.build for the instance; settype, setChildAt and
 * setChildren all go back through make. The class has the same simple name as the sort it extends,
 * so the sort is written fully qualified. Printing, comparison, hashing and the ATerm encoding
 * each delegate to the wrapped FieldDescriptor.
 */
package tom.library.adt.bytecode.types.returndescriptor;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.FieldDescriptor;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ReturnDescriptor extends tom.library.adt.bytecode.types.ReturnDescriptor implements Visitable  {
  private static String symbolName = "ReturnDescriptor";
  private ReturnDescriptor() {}
  /**
   * Derived from the wrapped field's hash at creation and copied by duplicate; never recomputed.
   */
  private int hashCode;
  /**
   * Scratch instance overwritten by every make call before it is handed to factory.build.
   */
  private static ReturnDescriptor proto = new ReturnDescriptor();
  private  FieldDescriptor _type;
  /**
   * Constructor that builds a term from its children
   */
  
  public static ReturnDescriptor make( FieldDescriptor _type) {
    // Field and hash must be set on the prototype before build, because the factory inspects the
    // prototype's hash and equivalence.
    proto.initHashCode( _type);
    return (ReturnDescriptor) factory.build(proto);

  }
  
  
  private void init( FieldDescriptor _type, int hashCode) {
    this._type = _type;
    this.hashCode = hashCode;
  }
  
  private void initHashCode( FieldDescriptor _type) {
    this._type = _type;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "ReturnDescriptor";
  }
  
  private int getArity() {
    return 1;
  }
  
  /**
   * Produces a separate instance with the current field and cached hash, so later make calls that
   * reset the prototype cannot change it.
   */
  public SharedObject duplicate() {
    ReturnDescriptor clone = new ReturnDescriptor();
    clone.init(_type, hashCode);
    return clone;
  }                            
  
  /**
   * Writes ReturnDescriptor(...) with the field printed by its own toStringBuilder, so the field
   * must be non-null.
   */
  public  void toStringBuilder(StringBuilder buffer) {
    buffer.append("ReturnDescriptor(");
    _type.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  /**
   * Orders by symbol name, then by the field's compareToLPO. If both tie but the objects are
   * distinct, it throws.
   */
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) {
      return 0;
    } else {
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        ReturnDescriptor tco = (ReturnDescriptor) ao;
        int _typeCmp = _type.compareToLPO(tco._type);
        if (_typeCmp != 0) {
          return _typeCmp;
        }
        
        throw new RuntimeException("Unable to compare");
      }
    }
  }
  
  /**
   * The cached hash decides first, so the order follows hash values. Symbols and the field are
   * compared only when the hashes are equal.
   */
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) {
      return 0;
    } else if(hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode() ? -1 : 1;
    } else {
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        ReturnDescriptor tco = (ReturnDescriptor) ao;
        int _typeCmp = _type.compareTo(tco._type);
        if (_typeCmp != 0) {
          return _typeCmp;
        }
        throw new RuntimeException("Unable to compare");
      }
    }
  }
  
  public final int hashCode() {
    return hashCode;
  }
  
  /**
   * The field is compared by reference, so equivalence needs equal fields to be the same instance.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ReturnDescriptor) {
      ReturnDescriptor peer = (ReturnDescriptor) obj;
      return 
        (this._type == peer._type);
    } else {
      return false;
    }
  }
  
  /** Discriminator of the ATerm AbstractType */
  public boolean isReturnDescriptor() {
    return true;
  }
  
  public   FieldDescriptor gettype() {
    return _type;
  }
  
  public   tom.library.adt.bytecode.types.ReturnDescriptor settype( FieldDescriptor set_arg) {
    return  make(set_arg) ;}
  /**
   * Returns an ATerm representation of this term.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    // Unquoted function symbol of arity 1 whose argument is the field's own ATerm encoding.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(), false),new ATerm[] {gettype().toATerm()});
  }
  
  public static  tom.library.adt.bytecode.types.ReturnDescriptor fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The argument is decoded by FieldDescriptor.fromTerm before make builds the wrapper.
        return  make( FieldDescriptor.fromTerm(appl.getArgument(0), atConv)) ;}
    }
    // Null means the term is not this constructor.
    return null;
  }
  
  public int getChildCount() {
    return 1;
  }
  
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return (Visitable) gettype();
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildAt(int index, Visitable v) { 
    switch (index) {
      // v must be a FieldDescriptor, otherwise the cast throws ClassCastException.
      case 0: return  make( (FieldDescriptor) v) ;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or child type raises IndexOutOfBoundsException.
    if((childs.length == 1) && (childs[0] instanceof FieldDescriptor)) {
      return  make( (FieldDescriptor) childs[0]) ;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[1];
    children[0] = (Visitable) gettype();
    return children;
  }
  
  /**
   * Adds the field's hash to the seed in a, then runs nine subtract-and-xor-shift rounds and
   * returns c.
   */
  protected int hashFunction() {
    int a, b, c;
    a = (int) 0x9e3779b9;
    b = -883883008;
    c = getArity();
    
    a += gettype().hashCode();
    
    a -= b;
    a -= c;
    a ^= (c >> 13);
    
    b -= c;
    b -= a;
    b ^= (a << 8);
    
    c -= a;
    c -= b;
    c ^= (b >> 13);
    
    a -= b;
    a -= c;
    a ^= (c >> 12);
    
    b -= c;
    b -= a;
    b ^= (a << 16);
    
    c -= a;
    c -= b;
    c ^= (b >> 5);
    
    a -= b;
    a -= c;
    a ^= (c >> 3);
    
    b -= c;
    b -= a;
    b ^= (a << 10);
    
    c -= a;
    c -= b;
    c ^= (b >> 15);
    
    return c;
    
  }
}
