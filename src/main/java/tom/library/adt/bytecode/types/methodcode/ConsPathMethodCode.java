/*
 * Builds immutable, maximally shared term nodes that pair an int head with a MethodCode tail, so
 * chains of these nodes end in some other MethodCode value. Construction always goes through make,
 * which loads the shared prototype with candidate fields and hash and lets the shared factory
 * return the stored equivalent instance, or store a duplicate of the prototype when none exists.
 * Because instances are shared, setters and child updates never mutate; they rebuild a node
 * through make. ATerm conversion and the Visitable accessors expose the same two fields, index 0
 * being the head and index 1 the tail.
 */
package tom.library.adt.bytecode.types.methodcode;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class ConsPathMethodCode extends PathMethodCode implements Visitable  {
 private ConsPathMethodCode() {}
 private int hashCode;
 /**
  * Single mutable template reused by every make call; its fields are overwritten before each
  * factory lookup, and what is stored is the copy made by duplicate.
  */
 private static ConsPathMethodCode proto = new ConsPathMethodCode();
 private  int _HeadPathMethodCode;
 private  tom.library.adt.bytecode.types.MethodCode  _TailPathMethodCode;
 public static ConsPathMethodCode make( int _HeadPathMethodCode,  tom.library.adt.bytecode.types.MethodCode  _TailPathMethodCode) {
// The hash must be set on the prototype before build, because the factory locates candidates by
// hashCode and only then checks equivalent.
proto.initHashCode( _HeadPathMethodCode,  _TailPathMethodCode);
return (ConsPathMethodCode) factory.build(proto); }
/**
 * Takes a precomputed hash rather than recomputing it, so the copy made in duplicate keeps exactly
 * the hash the prototype was looked up with.
 */
private void init( int _HeadPathMethodCode,  tom.library.adt.bytecode.types.MethodCode  _TailPathMethodCode,int hashCode) {
this._HeadPathMethodCode=_HeadPathMethodCode;
this._TailPathMethodCode=_TailPathMethodCode;
this.hashCode = hashCode;
}
private void initHashCode( int _HeadPathMethodCode,  tom.library.adt.bytecode.types.MethodCode  _TailPathMethodCode) {
this._HeadPathMethodCode=_HeadPathMethodCode;
this._TailPathMethodCode=_TailPathMethodCode;
this.hashCode = hashFunction();
}
public String symbolName() {
return "ConsPathMethodCode";
}

private static String symbolName = "ConsPathMethodCode";
private int getArity() {
return 2;
}

public SharedObject duplicate() {
ConsPathMethodCode clone = new ConsPathMethodCode();
clone.init(
_HeadPathMethodCode,_TailPathMethodCode,hashCode);
return clone;
}

/**
 * Orders by symbol name, then numerically by head, then recursively by tail, ignoring hash codes
 * so the result depends only on structure; for example heads 3 and 7 under the same symbol give -1
 * without looking at the tails.
 */
public int compareToLPO(Object o) {
BytecodeAbstractType ao = (BytecodeAbstractType) o;
if(ao == this) { return 0; }
int symbCmp = symbolName().compareTo(ao.symbolName());
if(symbCmp != 0) { return symbCmp; }
ConsPathMethodCode tco = (ConsPathMethodCode) ao;
if(_HeadPathMethodCode!=tco._HeadPathMethodCode) { return (_HeadPathMethodCode < tco._HeadPathMethodCode ? -1 : 1); }
int _TailPathMethodCodeCmp = _TailPathMethodCode.compareToLPO(tco._TailPathMethodCode);
if(_TailPathMethodCodeCmp != 0) { return _TailPathMethodCodeCmp; }
	throw new RuntimeException("Unable to compare");
}
public int compareTo(Object o) {
BytecodeAbstractType ao = (BytecodeAbstractType) o;
if(ao == this) { return 0; }
// Hash codes are compared first as a cheap shortcut; symbol name and fields decide only when two
// hashes collide.
if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode() ? -1 : 1); }
int symbCmp = symbolName().compareTo(ao.symbolName());
if(symbCmp != 0) { return symbCmp; }
ConsPathMethodCode tco = (ConsPathMethodCode) ao;
if(_HeadPathMethodCode!=tco._HeadPathMethodCode) { return (_HeadPathMethodCode < tco._HeadPathMethodCode ? -1 : 1); }
int _TailPathMethodCodeCmp = _TailPathMethodCode.compareTo(tco._TailPathMethodCode);
if(_TailPathMethodCodeCmp != 0) { return _TailPathMethodCodeCmp; }
	throw new RuntimeException("Unable to compare");
}
    public final int hashCode() {
	return hashCode;
}
    public final boolean equivalent(SharedObject obj) {
if (obj instanceof ConsPathMethodCode) {
	ConsPathMethodCode peer = (ConsPathMethodCode) obj;
	// The tail is compared by reference because it is itself a shared term, so structurally equal
	// tails are the same object.
	return ((_HeadPathMethodCode==peer._HeadPathMethodCode) && ((_TailPathMethodCode==peer._TailPathMethodCode)));
} else { return false; }
}
public boolean isConsPathMethodCode() {
    return true;
  }

  public  int getHeadPathMethodCode() {
     return _HeadPathMethodCode;
  }

  /**
   * Returns a new node from make with the replaced head; the receiver is unchanged.
   */
  public  tom.library.adt.bytecode.types.MethodCode setHeadPathMethodCode( int set_arg) {
     return  make(set_arg, _TailPathMethodCode) ;
  }

  public  tom.library.adt.bytecode.types.MethodCode getTailPathMethodCode() {
     return _TailPathMethodCode;
  }

  public  tom.library.adt.bytecode.types.MethodCode setTailPathMethodCode( tom.library.adt.bytecode.types.MethodCode set_arg) {
     return  make(_HeadPathMethodCode, set_arg) ;
  }

  public ATerm toATerm() {
    // A non-null term from the superclass takes priority; otherwise an application of arity 2 is
    // built with the head as an ATerm int and the tail converted recursively.
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                 new ATerm[] { (ATerm) atermFactory.makeInt(getHeadPathMethodCode()), getTailPathMethodCode().toATerm()  });
  }

  /**
   * Returns null unless the converted term is an unquoted application named ConsPathMethodCode,
   * which lets a caller try other constructors; the tail is parsed through MethodCode.fromTerm, so
   * any MethodCode constructor may appear there.
   */
  public static tom.library.adt.bytecode.types.MethodCode fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  make(convertATermToInt(appl.getArgument(0), atConv), (tom.library.adt.bytecode.types.MethodCode) tom.library.adt.bytecode.types.MethodCode.fromTerm( appl.getArgument(1),  atConv) ) ;
      }
    }
    return null;
  }


  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      // The int head is not Visitable, so it is wrapped in a fresh VisitableBuiltin on every call.
      case 0: return new VisitableBuiltin<Integer>(_HeadPathMethodCode);
      case 1: return (Visitable) _TailPathMethodCode;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // Expects the replacement head as a VisitableBuiltin holding an Integer; any other argument
      // fails with ClassCastException.
      case 0: return make(((Integer) ((VisitableBuiltin<?>) v).getBuiltin()).intValue(),  _TailPathMethodCode);
      case 1: return make(getHeadPathMethodCode(),  (tom.library.adt.bytecode.types.MethodCode) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Accepts only an array of exactly two entries with a builtin head and a MethodCode tail;
    // anything else, including a wrong length, raises IndexOutOfBoundsException.
    if (childs.length == 2 && 
       childs[0] instanceof VisitableBuiltin && 
       childs[1] instanceof tom.library.adt.bytecode.types.MethodCode) {
      return make(((Integer) ((VisitableBuiltin) childs[0]).getBuiltin()).intValue(),  (tom.library.adt.bytecode.types.MethodCode) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = new VisitableBuiltin<Integer>(_HeadPathMethodCode);
    children[1] = (Visitable) _TailPathMethodCode;
    return children;
  }

  /**
   * Adds the head shifted left by 8 and the tail's hash into a, seeds c with the arity 2, and runs
   * fixed subtract, xor and shift rounds so a small field change spreads across the result; the
   * tail must already exist, since its hashCode is read here.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x79fad300;
    c = getArity();
    a += _HeadPathMethodCode << 8;
    a += _TailPathMethodCode.hashCode();
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<< 8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>> 5);
    a -= b; a -= c; a ^= (c>> 3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

}
