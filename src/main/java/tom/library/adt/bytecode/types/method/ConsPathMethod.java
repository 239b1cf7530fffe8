/*
 * Represents one non-empty cell of a list-like Method term: an int head and a Method tail, built
 * through make so that each cell is a shared term. make loads both fields into one reused
 * prototype, computes the hash from them, and hands the prototype to the factory, whose result is
 * returned; duplicate makes the copy that later make calls cannot overwrite. The cell converts to
 * and from ATerm form and exposes its two children to visitors, with the int head wrapped as a
 * builtin. Every setter returns a newly made term instead of changing this one.
 */
package tom.library.adt.bytecode.types.method;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public  final  class ConsPathMethod extends PathMethod implements Visitable {
  /**
   * Checked against the ATerm function name in fromTerm; it holds the same text that symbolName
   * returns.
   */
  private static String symbolName = "ConsPathMethod";

  /**
   * Cached when the fields are set; hashCode returns it, and compareTo orders by it first.
   */
  private int hashCode; 
  /**
   * Private, so instances come only from make, duplicate and the prototype.
   */
  private ConsPathMethod() {}
  //proto
  private static  ConsPathMethod proto = new  ConsPathMethod();

  //manage arguments of proto
  private int _HeadPathMethod;
  /**
   * hashFunction calls the tail's hashCode, so making a cell with a null tail throws
   * NullPointerException.
   */
  private  tom.library.adt.bytecode.types.Method _TailPathMethod;

  /** Constructor that builds a term rooted by ConsPathMethod */
  public static  ConsPathMethod make(int _HeadPathMethod,  tom.library.adt.bytecode.types.Method _TailPathMethod) {
    // The fields are set before hashFunction runs because the hash is read from them; the shared
    // prototype is overwritten on every call.
    proto.initHashCode( _HeadPathMethod, _TailPathMethod);
    // The factory decides which instance comes back, so callers should not assume a fresh object;
    // the cast holds because only a ConsPathMethod is passed in.
    return ( ConsPathMethod) factory.build(proto);
  }
  /**
   * Used by duplicate to copy a hash that is already known, which skips hashFunction.
   */
  private void init(int _HeadPathMethod,  tom.library.adt.bytecode.types.Method _TailPathMethod, int hashCode) {
    this._HeadPathMethod = _HeadPathMethod;
    this._TailPathMethod = _TailPathMethod;
    this.hashCode = hashCode;
  }
  private void initHashCode(int _HeadPathMethod,  tom.library.adt.bytecode.types.Method _TailPathMethod) {
    this._HeadPathMethod = _HeadPathMethod;
    this._TailPathMethod = _TailPathMethod;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "ConsPathMethod";
  }
  
  private int getArity() {
    return 2;
  } 

  /**
   * Copies the prototype's current fields and cached hash into a new object, so later make calls
   * that overwrite proto leave the copy unchanged.
   */
  public SharedObject duplicate() {
    ConsPathMethod clone = new  ConsPathMethod();
    clone.init( _HeadPathMethod, _TailPathMethod, hashCode);
    return clone;
  }
  /**
   * Orders by symbol name, then by head as a signed int, then by tail recursively, without looking
   * at hash codes; with heads 2 and 5 it returns -1 before the tails are compared.
   */
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ConsPathMethod tco = (ConsPathMethod) ao;
    if ( _HeadPathMethod !=  tco._HeadPathMethod ) { return  _HeadPathMethod < tco._HeadPathMethod ? -1 : 1; }
    int _TailPathMethodCmp = _TailPathMethod.compareToLPO( tco._TailPathMethod);
    if( _TailPathMethodCmp != 0 ) { return _TailPathMethodCmp; }

    // Reached only when symbol, head and tail all compare equal but ao is a different object.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    // Unlike compareToLPO, the cached hash decides first, so the order follows hash values rather
    // than structure; only equal hashes fall through to the symbol and field checks.
    if(hashCode != ao.hashCode()) { return hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ConsPathMethod tco = (ConsPathMethod) ao;
    if ( _HeadPathMethod !=  tco._HeadPathMethod ) { return  _HeadPathMethod < tco._HeadPathMethod ? -1 : 1; }
    int _TailPathMethodCmp = _TailPathMethod.compareTo( tco._TailPathMethod);
    if( _TailPathMethodCmp != 0 ) { return _TailPathMethodCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Compares the head by value and the tail by reference, not by equals, so two cells match only
   * when they hold the very same tail object.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsPathMethod) {
      ConsPathMethod peer = (ConsPathMethod) obj;
      return 
      _HeadPathMethod == peer._HeadPathMethod &&
      _TailPathMethod == peer._TailPathMethod;
    } else {
      return false;
    }
  }

  // name of the symbols

  public boolean isConsPathMethod() { return true; }

  // access to children

  public int getHeadPathMethod() {
    return _HeadPathMethod;
  }
  public  tom.library.adt.bytecode.types.Method getTailPathMethod() {
    return _TailPathMethod;
  }

  // setters

  public  tom.library.adt.bytecode.types.Method setHeadPathMethod(int set_arg) {
    // Builds a new cell through make and leaves this one unchanged.
    return make(set_arg, _TailPathMethod);
  }
  public  tom.library.adt.bytecode.types.Method setTailPathMethod( tom.library.adt.bytecode.types.Method set_arg) {
    return make(_HeadPathMethod, set_arg);
  }

  // conversion
  public ATerm toATerm() {
    // A non-null result from the superclass takes precedence; otherwise an unquoted two-argument
    // application is built, with the head as an ATerm int.
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    } else {
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                       new ATerm[] {atermFactory.makeInt(getHeadPathMethod()),
                       getTailPathMethod().toATerm()});
    }
  }

  public static tom.library.adt.bytecode.types.Method fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm); // convert to current atermlib
    
    // Any term that is not an unquoted application named ConsPathMethod gives null.
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // Argument 0 is read as an int and argument 1 is parsed recursively as a Method with the
        // same converter.
        return  ConsPathMethod.make(convertATermToInt(appl.getArgument(0),atConv),
                      tom.library.adt.bytecode.types.Method.fromTerm(appl.getArgument(1),atConv));
      }
    }
    return null;
  }

  // Visitable interface
  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch (index) {
      // The int head is wrapped so that visitors see a Visitable; each call makes a new wrapper.
      case 0: return new VisitableBuiltin<>(_HeadPathMethod);
      case 1: return _TailPathMethod;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // Expects a builtin that holds an Integer; any other child gives a ClassCastException.
      case 0: return make(((Integer) ((VisitableBuiltin) v).getBuiltin()).intValue(), _TailPathMethod);
      case 1: return make(getHeadPathMethod(), ( tom.library.adt.bytecode.types.Method) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Accepts exactly two children of the right kinds; a wrong length or a type mismatch both
    // throw IndexOutOfBoundsException.
    if (childs.length == 2 && childs[0] instanceof VisitableBuiltin && childs[1] instanceof  tom.library.adt.bytecode.types.Method)  {
      return make( ((Integer) ((VisitableBuiltin) childs[0]).getBuiltin()).intValue(),  ( tom.library.adt.bytecode.types.Method) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = new VisitableBuiltin<>(_HeadPathMethod);
    children[1] = _TailPathMethod;
    return children;
  }

  /* mixes the children hash codes and the arity into one value */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 40413184;
    c = getArity();

    // The head is shifted left by 8 before it is added, so head 3 adds 768 to a; the top 8 bits of
    // a large head are lost.
    a += (_HeadPathMethod << 8);
    a += _TailPathMethod.hashCode();

    // Three rounds of subtract, subtract, xor-shift spread every input bit across a, b and c, and
    // only c is returned.
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);

    /*-------------------------------------------- report the result */
    return c;
  }

}
