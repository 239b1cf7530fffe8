/*
 * Represents a hook term with one Code child as an immutable, shared node that can be compared,
 * printed, converted to and from ATerms, and walked by the sl visitor library. Every instance
 * comes from make, which loads the child into the static prototype, computes the hash, and lets
 * the shared-object factory return an equivalent existing term or a copy made by duplicate. Equal
 * terms are expected to be one instance, so equivalent compares the child by reference and
 * hashCode returns the stored hash.
 */
package tom.gom.adt.objects.types.hook;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.code.types.Code;
import tom.gom.adt.objects.ObjectsAbstractType;
import tom.gom.adt.objects.types.Hook;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class InterfaceHook
  extends Hook
   implements Visitable
{
  /**
   * Name that fromTerm checks against incoming ATerms; symbolName() returns the same text.
   */
  private static String symbolName =   "InterfaceHook" ;

  private int hashCode; 
  private InterfaceHook() {}
  /**
   * Scratch instance reused by every make call, so its fields only ever hold the latest arguments;
   * it is never handed out itself.
   */
  private static InterfaceHook proto = new InterfaceHook();
  private Code _Code;

  /**
   * The factory looks proto up through hashCode and equivalent, so initHashCode must run before
   * build.
   */
  public static InterfaceHook make(Code _Code) {
    proto.initHashCode( _Code);
    return (InterfaceHook) factory.build(proto);

  }

  private void init( Code _Code, int hashCode) {
    this._Code=_Code;
    this.hashCode = hashCode;
  }
  private void initHashCode( Code _Code) {
    this._Code=_Code;

    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "InterfaceHook";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Called when the factory keeps a new term; it copies the child and the stored hash instead of
   * rehashing.
   */
  public SharedObject duplicate() {
    InterfaceHook clone = new InterfaceHook();
    clone.init(_Code, hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("InterfaceHook(");
    _Code.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then by the child's own LPO order; hash codes play no part here.
   */
  public int compareToLPO(Object o) {
    ObjectsAbstractType ao = (ObjectsAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    InterfaceHook tco = (InterfaceHook) ao;
    int _CodeCmp = _Code.compareToLPO(tco._Code);
    if(_CodeCmp != 0) { return _CodeCmp; }

    // Reached only when a distinct instance has the same symbol and an equal child.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    ObjectsAbstractType ao = (ObjectsAbstractType) o;

    if(ao == this) {
      return 0;
    }

    // Hash order decides first, so two terms with different hashes never reach the structural
    // comparison below.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    InterfaceHook tco = (InterfaceHook) ao;
    int _CodeCmp = _Code.compareTo(tco._Code);
    if(_CodeCmp != 0) { return _CodeCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof InterfaceHook) {
      InterfaceHook peer = (InterfaceHook) obj;
      // Reference equality is enough because children are themselves built through make and
      // shared.
      return  _Code == peer._Code;
    }
    return false;
  }

  public boolean isInterfaceHook() {
    return true;
  }

  public tom.gom.adt.code.types.Code getCode() {
    return _Code;
  }

  /**
   * Builds and returns a new term; this one is left unchanged.
   */
  public  tom.gom.adt.objects.types.Hook setCode( tom.gom.adt.code.types.Code set_arg) {
    return make(set_arg);
  }

  /**
   * ATerm conversion
   */
  public ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the generic encoding below.
    ATerm res = super.toATerm();
    if(res!=null) { return res; }

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { getCode().toATerm()});
  }

  public static tom.gom.adt.objects.types.Hook fromTerm(ATerm trm,ATermConverter atConv) {
    trm=atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only an unquoted application with this name is accepted; any other term yields null.
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( (tom.gom.adt.code.types.Code) Code.fromTerm(appl.getArgument(0),atConv));


      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Code;

      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      case 0: return make(( tom.gom.adt.code.types.Code)  v);

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Throws IndexOutOfBoundsException for a wrong count or a child that is not a Code, not only for
   * a bad index.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length ==  1 && (childs[0] instanceof  tom.gom.adt.code.types.Code)  ) {
      return  make((tom.gom.adt.code.types.Code) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[1];

    children[0]=_Code;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xd3b1a200;
    // b is a per-constructor constant (the other hook constructors use different ones), so equal
    // children do not enter the mix from the same state.
    c = getArity();
    // fold the field hashes in, then mix
    a += _Code.hashCode();
    // Nine subtract-shift-xor rounds spread the bits of a into c; all arithmetic wraps on int
    // overflow and >> is the signed shift.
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
