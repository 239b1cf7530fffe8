/*
 * Pairs a MethodInfo with a MethodCode as one shared Method term. make writes both children into a
 * reused prototype, hashes them, and passes the prototype to the factory; duplicate supplies a
 * copy that later make calls do not overwrite. The term prints itself and can be ordered two ways,
 * structurally or hash first. It converts to and from ATerm form and exposes info and code as
 * visitor children, and every setter builds a new term through make.
 */
package tom.library.adt.bytecode.types.method;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.MethodCode;
import tom.library.adt.bytecode.types.MethodInfo;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public  final  class Method extends tom.library.adt.bytecode.types.Method implements Visitable {
  /**
   * Checked against the ATerm function name in fromTerm.
   */
  private static String symbolName = "Method";

  /**
   * Set together with the fields by initHashCode or init; no public member reassigns the fields of
   * a built term, so the cached value stays in step with them.
   */
  private int hashCode; 
  private Method() {}
  //proto
  private static  Method proto = new  Method();

  //manage arguments of proto
  private  MethodInfo _info;
  /**
   * Both children feed hashFunction through hashCode, so calling make with a null child throws
   * NullPointerException.
   */
  private  MethodCode _code;

  /** Constructor that builds a term rooted by Method */
  public static  Method make( MethodInfo _info,  MethodCode _code) {
    // The prototype is overwritten on every call, so its fields and hash describe only the latest
    // request.
    proto.initHashCode( _info, _code);
    return ( Method) factory.build(proto);
  }
  /**
   * Copies a known hash instead of calling hashFunction; duplicate uses it.
   */
  private void init( MethodInfo _info,  MethodCode _code, int hashCode) {
    this._info = _info;
    this._code = _code;
    this.hashCode = hashCode;
  }
  private void initHashCode( MethodInfo _info,  MethodCode _code) {
    this._info = _info;
    this._code = _code;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "Method";
  }
  
  private int getArity() {
    return 2;
  } 

  /**
   * Gives a new object with the prototype's fields and hash, so later writes to proto leave it
   * unchanged.
   */
  public SharedObject duplicate() {
    Method clone = new  Method();
    clone.init( _info, _code, hashCode);
    return clone;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Method(");
    _info.toStringBuilder(buffer);
    buffer.append(",");
    _code.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Structural order: symbol name first, then info, then code, each through its own compareToLPO;
   * hash codes are not consulted.
   */
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    Method tco = (Method) ao;
    int _infoCmp = _info.compareToLPO( tco._info);
    if( _infoCmp != 0 ) { return _infoCmp; }

    int _codeCmp = _code.compareToLPO( tco._code);
    if( _codeCmp != 0 ) { return _codeCmp; }

    // Reached only when both children compare equal but the objects differ.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    // The cached hash decides first, so the result follows hash values rather than term structure;
    // for hashes -5 and 7 it returns -1 at once.
    if(hashCode != ao.hashCode()) { return hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    Method tco = (Method) ao;
    int _infoCmp = _info.compareTo( tco._info);
    if( _infoCmp != 0 ) { return _infoCmp; }

    int _codeCmp = _code.compareTo( tco._code);
    if( _codeCmp != 0 ) { return _codeCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared by reference, so two Methods match only when they hold the very same
   * info and code objects.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Method) {
      Method peer = (Method) obj;
      return 
      _info == peer._info &&
      _code == peer._code;
    } else {
      return false;
    }
  }

  // name of the symbols

  public boolean isMethod() { return true; }

  // access to children

  public  MethodInfo getinfo() {
    return _info;
  }
  public  MethodCode getcode() {
    return _code;
  }

  // setters

  public  tom.library.adt.bytecode.types.Method setinfo( MethodInfo set_arg) {
    // Leaves this term unchanged and returns what make builds with the new info.
    return make(set_arg, _code);
  }
  public  tom.library.adt.bytecode.types.Method setcode( MethodCode set_arg) {
    return make(_info, set_arg);
  }

  // conversion
  public ATerm toATerm() {
    // A non-null superclass result wins; otherwise each child is converted recursively into an
    // unquoted two-argument application.
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    } else {
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                       new ATerm[] {getinfo().toATerm(),
                       getcode().toATerm()});
    }
  }

  public static tom.library.adt.bytecode.types.Method fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm); // convert to current atermlib
    
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only an unquoted application named Method is accepted and anything else gives null; both
      // arguments are parsed recursively with the same converter.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  Method.make( MethodInfo.fromTerm(appl.getArgument(0),atConv),
                     MethodCode.fromTerm(appl.getArgument(1),atConv));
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
      // Children come back in constructor order, the same order that getChildren and setChildren
      // use.
      case 0: return _info;
      case 1: return _code;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A child of the wrong type throws ClassCastException at the cast.
      case 0: return make(( MethodInfo) v, _code);
      case 1: return make(_info, ( MethodCode) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length and a wrong child type both throw IndexOutOfBoundsException.
    if (childs.length == 2 && childs[0] instanceof  MethodInfo && childs[1] instanceof  MethodCode)  {
      return make( ( MethodInfo) childs[0],  ( MethodCode) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = _info;
    children[1] = _code;
    return children;
  }

  /* mixes the children hash codes and the arity into one value */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 1983063296;
    c = getArity();

    // info is shifted left by 8 before adding, so swapping the two child hashes usually changes a;
    // for hashes 1 and 2, a gains 256 + 2 = 258.
    a += (_info.hashCode() << 8);
    a += _code.hashCode();

    // The shifts and subtractions spread all input bits across a, b and c, and only c is returned
    // as the hash.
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
