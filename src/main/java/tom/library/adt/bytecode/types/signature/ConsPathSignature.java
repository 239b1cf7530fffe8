/*
 * Represents an immutable cell of a path signature: an int head followed by a Signature tail, so
 * longer paths are built by nesting cells. Outside this class, instances come from make. make
 * loads the static proto with the fields and their hash, then passes proto to the shared factory,
 * which either returns an existing equivalent instance or stores a duplicate of proto. Setters and
 * child setters also go through make, so they return new shared instances and leave the receiver
 * unchanged. ATerm conversion and the Visitable child methods expose the same two fields, at
 * positions 0 and 1.
 */
package tom.library.adt.bytecode.types.signature;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final  class ConsPathSignature extends PathSignature implements Visitable {

  private static String symbolName = "ConsPathSignature";
  private ConsPathSignature() {}
  /**
   * Cached hash, set by initHashCode on proto or copied by duplicate. hashCode() returns it
   * without recomputing, which holds because no method here reassigns the fields of a built
   * instance.
   */
  private int hashCode;
  /**
   * Reusable template that every make call overwrites before handing it to factory.build for
   * lookup.
   */
  private static ConsPathSignature proto = new ConsPathSignature();private int _HeadPathSignature;
  private tom.library.adt.bytecode.types.Signature _TailPathSignature;

  public static ConsPathSignature make(int _HeadPathSignature, tom.library.adt.bytecode.types.Signature _TailPathSignature) {
    // The hash must be in place before build, because the factory's lookup relies on hashCode()
    // and equivalent(). A null tail fails here with NullPointerException inside hashFunction.
    proto.initHashCode(_HeadPathSignature, _TailPathSignature);
    return (ConsPathSignature) factory.build(proto);
  }

  private void init(int _HeadPathSignature, tom.library.adt.bytecode.types.Signature _TailPathSignature, int hashCode) {
    this._HeadPathSignature = _HeadPathSignature;
    this._TailPathSignature = _TailPathSignature;
    this.hashCode = hashCode;
  }
  private void initHashCode(int _HeadPathSignature, tom.library.adt.bytecode.types.Signature _TailPathSignature) {
    this._HeadPathSignature = _HeadPathSignature;
    this._TailPathSignature = _TailPathSignature;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ConsPathSignature";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // Copies the template into a fresh object and reuses the cached hash instead of recomputing
    // it.
    ConsPathSignature clone = new ConsPathSignature();
    clone.init(_HeadPathSignature, _TailPathSignature, hashCode);
    return clone;
  }

  /**
   * Structural order that ignores hashes: symbol name first, then head numerically, then tail
   * recursively. For example, head 1 against head 3 gives -1 whatever the tails are.
   */
  public int compareToLPO(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    // This cast is reached only once the symbol names match, so o is also a ConsPathSignature.
    ConsPathSignature tco = (ConsPathSignature) ao;

    if(_HeadPathSignature != tco._HeadPathSignature) {
      return _HeadPathSignature < tco._HeadPathSignature ? -1 : 1;
    }
    int _TailPathSignatureCmp = _TailPathSignature.compareToLPO(tco._TailPathSignature);
    if(_TailPathSignatureCmp != 0) {
      return _TailPathSignatureCmp;
    }
// Reached only when heads match and tails compare equal, that is, for two distinct objects with
// the same contents.
throw new RuntimeException("Unable to compare");  }

  /**
   * Cheaper total order that compares cached hashes first as signed ints (a hash of -5 sorts
   * before 3). It falls back to symbol name, head and tail only when the hashes tie.
   */
  public int compareTo(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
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
    ConsPathSignature tco = (ConsPathSignature) ao;

    if(_HeadPathSignature != tco._HeadPathSignature) {
      return _HeadPathSignature < tco._HeadPathSignature ? -1 : 1;
    }
      int _TailPathSignatureCmp = _TailPathSignature.compareTo(tco._TailPathSignature);
      if(_TailPathSignatureCmp != 0) {
        return _TailPathSignatureCmp;
      }
throw new RuntimeException("Unable to compare");  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * The factory uses this to find an existing instance. The tail is compared by reference, which
   * matches structural equality only when tails are themselves shared instances.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsPathSignature) {
      ConsPathSignature peer = (ConsPathSignature) obj;
      return
				 _HeadPathSignature == peer._HeadPathSignature &&
				
				 _TailPathSignature == peer._TailPathSignature &&
				 true;
    } else {
      return false;
    }
  }

  public boolean isConsPathSignature() {
    return true;
  }
  
  public int getHeadPathSignature() {
    return _HeadPathSignature;
  }

  /**
  * set method for HeadPathSignature
  */
  public tom.library.adt.bytecode.types.Signature setHeadPathSignature(int set_arg) {
    // Builds a new shared instance, and the receiver keeps its old head.
    return make(set_arg,_TailPathSignature );
  }
  
  public tom.library.adt.bytecode.types.Signature getTailPathSignature() {
    return _TailPathSignature;
  }

  /**
  * set method for TailPathSignature
  */
  public tom.library.adt.bytecode.types.Signature setTailPathSignature(tom.library.adt.bytecode.types.Signature set_arg) {
    return make(_HeadPathSignature,set_arg );
  }
  

  /**
   * A non-null term from the superclass takes precedence. Otherwise this emits an unquoted
   * application of arity 2, with the head as an ATerm int and the tail converted recursively.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null){
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(
        symbolName(), getArity(), false),
        new ATerm[] {
          atermFactory.makeInt(getHeadPathSignature()),
          getTailPathSignature().toATerm() 
        });
  }
      
  /**
   * Applies the converter first, then accepts only an unquoted application with this symbol name.
   * Argument 1 is parsed through Signature.fromTerm, and any other shape yields null rather than
   * an exception.
   */
  public  static  tom.library.adt.bytecode.types.Signature fromTerm(ATerm trm,ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())
        && !appl.getAFun().isQuoted()) {
              return make(
                  convertATermToInt(appl.getArgument(0),atConv) ,
                  tom.library.adt.bytecode.types.Signature.fromTerm(appl.getArgument(1),atConv) 
                  
        );
      }
    }
    return null;
  }
    
  public int getChildCount() {
    return 2; 
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      // The int head is wrapped so visitors can traverse it; each call creates a new wrapper.
      case 0: return new VisitableBuiltin<Integer>(_HeadPathSignature);
      case 1: return _TailPathSignature;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index,  Visitable v) {
    switch(index) {
      // Expects a VisitableBuiltin holding an Integer; anything else fails with
      // ClassCastException.
      case 0: return make(((Integer)((VisitableBuiltin<?>)v).getBuiltin()).intValue(),_TailPathSignature);
      case 1: return make(getHeadPathSignature(),(tom.library.adt.bytecode.types.Signature)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Any wrong length or child type is reported as IndexOutOfBoundsException.
    if(childs.length == 2 && childs[0] instanceof VisitableBuiltin<?> && childs[1] instanceof tom.library.adt.bytecode.types.Signature  ) {
      return make(((Integer)((VisitableBuiltin<?>)childs[0]).getBuiltin()).intValue(),(tom.library.adt.bytecode.types.Signature)childs[1]);
    }
    else  {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    return new Visitable[]{new VisitableBuiltin<Integer>(_HeadPathSignature),_TailPathSignature};
  }

  /**
   * Mixes arity 2, the head shifted left by 8 and the tail's cached hash through fixed subtract,
   * xor and shift rounds, so the result depends on both fields.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x07a8b900;
    c = getArity();
    a += (_HeadPathSignature << 8);
    a += (_TailPathSignature.hashCode());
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
