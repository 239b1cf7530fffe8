/*
 * Represents one cell of a list-like return-descriptor term: an int head and a tail of the general
 * return-descriptor sort, shared through a factory. make loads the single static prototype with
 * the candidate fields and their hash, then passes it to factory.build, which works with hashCode,
 * equivalent and duplicate. The setters never mutate; they call make with one field replaced. The
 * Visitable methods expose the head boxed in a VisitableBuiltin and the tail as is, while toATerm
 * and fromTerm convert to and from an ATerm application with the same symbol name.
 */
package tom.library.adt.bytecode.types.returndescriptor;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class ConsPathReturnDescriptor extends PathReturnDescriptor implements Visitable  {
  /**
   * fromTerm compares the parsed name against this, so it must match the string that symbolName()
   * returns.
   */
  private static String symbolName = "ConsPathReturnDescriptor";
  private ConsPathReturnDescriptor() {}
  /**
   * Set by initHashCode or copied by init, and never recomputed afterwards; hashCode() returns it.
   */
  private int hashCode;
  /**
   * Scratch instance whose fields and hash are overwritten on every make call before it is passed
   * to the factory.
   */
  private static ConsPathReturnDescriptor proto = new ConsPathReturnDescriptor();
  private  int _HeadPathReturnDescriptor;
  private  tom.library.adt.bytecode.types.ReturnDescriptor _TailPathReturnDescriptor;
  /**
   * Constructor that builds a term from its children
   */
  
  public static ConsPathReturnDescriptor make( int _HeadPathReturnDescriptor,  tom.library.adt.bytecode.types.ReturnDescriptor _TailPathReturnDescriptor) {
    // The hash must be computed before build, so the prototype already reports the hash of the new
    // fields when the factory inspects it.
    proto.initHashCode( _HeadPathReturnDescriptor,  _TailPathReturnDescriptor);
    return (ConsPathReturnDescriptor) factory.build(proto);

  }
  
  
  /**
   * Used by duplicate to copy fields together with an already computed hash, so hashFunction does
   * not run again.
   */
  private void init( int _HeadPathReturnDescriptor,  tom.library.adt.bytecode.types.ReturnDescriptor _TailPathReturnDescriptor, int hashCode) {
    this._HeadPathReturnDescriptor = _HeadPathReturnDescriptor;
    this._TailPathReturnDescriptor = _TailPathReturnDescriptor;
    this.hashCode = hashCode;
  }
  
  /**
   * hashFunction reads both fields through the getters, so both must be assigned before it runs.
   */
  private void initHashCode( int _HeadPathReturnDescriptor,  tom.library.adt.bytecode.types.ReturnDescriptor _TailPathReturnDescriptor) {
    this._HeadPathReturnDescriptor = _HeadPathReturnDescriptor;
    this._TailPathReturnDescriptor = _TailPathReturnDescriptor;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "ConsPathReturnDescriptor";
  }
  
  private int getArity() {
    return 2;
  }
  
  /**
   * Makes a separate instance with the current fields and cached hash, so later make calls that
   * overwrite the prototype cannot change it.
   */
  public SharedObject duplicate() {
    ConsPathReturnDescriptor clone = new ConsPathReturnDescriptor();
    clone.init(_HeadPathReturnDescriptor, _TailPathReturnDescriptor, hashCode);
    return clone;
  }                            
  
  /**
   * Orders by symbol name first, then by head, then by the tail's own compareToLPO. If every part
   * ties but the objects are distinct, it throws. Example: against an EmptyPathReturnDescriptor,
   * "C" sorts before "E", so the result is negative and the fields are never read.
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
        // Equal symbol names imply the other object is of this class, which the cast relies on.
        ConsPathReturnDescriptor tco = (ConsPathReturnDescriptor) ao;
        if(_HeadPathReturnDescriptor != tco._HeadPathReturnDescriptor) {
          return (_HeadPathReturnDescriptor < tco._HeadPathReturnDescriptor ? -1 : 1);
        } else {
          int _TailPathReturnDescriptorCmp = _TailPathReturnDescriptor.compareToLPO(tco._TailPathReturnDescriptor);
          if (_TailPathReturnDescriptorCmp != 0) {
            return _TailPathReturnDescriptorCmp;
          }
        }
        throw new RuntimeException("Unable to compare");
      }
    }
  }
  
  /**
   * The cached hash decides first, so the order follows hash values rather than content. For
   * example, hashes 5 and 9 give -1 whatever the symbols are. Symbol, head and tail are compared
   * only when the hashes are equal.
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
        ConsPathReturnDescriptor tco = (ConsPathReturnDescriptor) ao;
        if(_HeadPathReturnDescriptor != tco._HeadPathReturnDescriptor) {
          return (_HeadPathReturnDescriptor < tco._HeadPathReturnDescriptor ? -1 : 1);
        } else {
          int _TailPathReturnDescriptorCmp = _TailPathReturnDescriptor.compareTo(tco._TailPathReturnDescriptor);
          if (_TailPathReturnDescriptorCmp != 0) {
            return _TailPathReturnDescriptorCmp;
          }
        }
        throw new RuntimeException("Unable to compare");
      }
    }
  }
  
  public final int hashCode() {
    return hashCode;
  }
  
  /**
   * The tail is compared by reference, so two cells count as equivalent only when their tails are
   * the very same instance.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ConsPathReturnDescriptor) {
      ConsPathReturnDescriptor peer = (ConsPathReturnDescriptor) obj;
      return 
        (this._HeadPathReturnDescriptor == peer._HeadPathReturnDescriptor) &&
        (this._TailPathReturnDescriptor == peer._TailPathReturnDescriptor);
    } else {
      return false;
    }
  }
  
  /** Discriminator of the ATerm AbstractType */
  public boolean isConsPathReturnDescriptor() {
    return true;
  }
  
  public  int getHeadPathReturnDescriptor() {
    return _HeadPathReturnDescriptor;
  }
  
  /**
   * Returns a new term built by make; this one is left unchanged.
   */
  public  tom.library.adt.bytecode.types.ReturnDescriptor setHeadPathReturnDescriptor( int set_arg) {
    return  make(set_arg,_TailPathReturnDescriptor) ;}
  public  tom.library.adt.bytecode.types.ReturnDescriptor getTailPathReturnDescriptor() {
    return _TailPathReturnDescriptor;
  }
  
  public  tom.library.adt.bytecode.types.ReturnDescriptor setTailPathReturnDescriptor( tom.library.adt.bytecode.types.ReturnDescriptor set_arg) {
    return  make(_HeadPathReturnDescriptor,set_arg) ;}
  /**
   * Returns an ATerm representation of this term.
   */
  public ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the encoding built below.
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    // Encodes the head as an ATerm int and the tail recursively, under an unquoted function symbol
    // of arity 2.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(), false),new ATerm[] {atermFactory.makeInt(getHeadPathReturnDescriptor()),getTailPathReturnDescriptor().toATerm()});
  }
  
  public static  tom.library.adt.bytecode.types.ReturnDescriptor fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before the name check, so it may rewrite the input first.
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Quoted symbols with the same name are rejected, which mirrors the unquoted symbol that
      // toATerm produces.
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The tail is decoded through the general sort's fromTerm, so it may be any
        // return-descriptor variant.
        return  make(convertATermToInt(appl.getArgument(0), atConv),tom.library.adt.bytecode.types.ReturnDescriptor.fromTerm(appl.getArgument(1), atConv)) ;}
    }
    // Null means no match, so the caller can try other constructors.
    return null;
  }
  
  public int getChildCount() {
    return 2;
  }
  
  public Visitable getChildAt(int index) {
    switch (index) {
      // The int head is wrapped so that traversal sees a Visitable; setChildAt and setChildren
      // unwrap it again.
      case 0: return new VisitableBuiltin<Integer>(getHeadPathReturnDescriptor());
      case 1: return (Visitable) getTailPathReturnDescriptor();
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildAt(int index, Visitable v) { 
    switch (index) {
      // v must be a VisitableBuiltin holding an Integer, otherwise a ClassCastException is thrown.
      case 0: return  make( ((Integer)((VisitableBuiltin) v).getBuiltin()).intValue(),_TailPathReturnDescriptor) ;
      case 1: return  make( getHeadPathReturnDescriptor(),(tom.library.adt.bytecode.types.ReturnDescriptor) v) ;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // A wrong count or child type raises IndexOutOfBoundsException instead of a cast error.
    if((childs.length == 2) && (childs[0] instanceof VisitableBuiltin) && (childs[1] instanceof tom.library.adt.bytecode.types.ReturnDescriptor)) {
      return  make( ((Integer)((VisitableBuiltin) childs[0]).getBuiltin()).intValue(), (tom.library.adt.bytecode.types.ReturnDescriptor) childs[1]) ;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = (Visitable) new VisitableBuiltin<Integer>(getHeadPathReturnDescriptor());
    children[1] = (Visitable) getTailPathReturnDescriptor();
    return children;
  }
  
  /**
   * Seeds a with a constant, b with a per-symbol value and c with the arity, folds the children
   * into a, then runs nine subtract-and-xor-shift rounds and returns c.
   */
  protected int hashFunction() {
    int a, b, c;
    a = (int) 0x9e3779b9;
    b = 845596928;
    c = getArity();
    
    // The head is shifted left by 8, so head 3 adds 768. The tail adds its cached hash, so the
    // tail must already be a built term.
    a += getHeadPathReturnDescriptor() << 8;
    a += getTailPathReturnDescriptor().hashCode();
    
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
