/*
 * Represents a hook term with the same three children as MakeBeforeHook, a SlotFieldList of hook
 * arguments, a Code and a boolean flag, as an immutable, shared node; only the symbol name and the
 * hash seed tell the two constructors apart. Instances come only from make, which fills the static
 * prototype, hashes it, and has the shared-object factory return an equivalent existing term or a
 * duplicate. Getters read fields directly, while setters, setChildAt and setChildren rebuild
 * through make. Ordering, printing, ATerm conversion and visiting treat the flag as 1 or 0, or as
 * a VisitableBuiltin wrapper.
 */
package tom.gom.adt.objects.types.hook;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.code.types.Code;
import tom.gom.adt.objects.ObjectsAbstractType;
import tom.gom.adt.objects.types.Hook;
import tom.gom.adt.objects.types.SlotFieldList;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class MakeHook
  extends Hook
   implements Visitable
{
  private static String symbolName =   "MakeHook" ;

  private int hashCode; 
  private MakeHook() {}
  /**
   * Reused by every make call, so it only ever holds the most recent arguments and is not returned
   * to callers.
   */
  private static MakeHook proto = new MakeHook();
  private SlotFieldList _HookArguments;
  private Code _Code;
  private boolean _HasTomCode;

  /**
   * The hash must be set on proto before build, because the factory matches existing terms by
   * hashCode and then equivalent.
   */
  public static MakeHook make(SlotFieldList _HookArguments, Code _Code, boolean _HasTomCode) {
    proto.initHashCode( _HookArguments,  _Code,  _HasTomCode);
    return (MakeHook) factory.build(proto);

  }

  private void init( SlotFieldList _HookArguments, Code _Code, boolean _HasTomCode, int hashCode) {
    this._HookArguments=_HookArguments;
this._Code=_Code;
this._HasTomCode=_HasTomCode;
    this.hashCode = hashCode;
  }
  private void initHashCode( SlotFieldList _HookArguments, Code _Code, boolean _HasTomCode) {
    this._HookArguments=_HookArguments;
this._Code=_Code;
this._HasTomCode=_HasTomCode;

    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "MakeHook";
  }

  private int getArity() {
    return 3;
  }

  /**
   * Copies the three fields and the stored hash into a new instance without calling hashFunction
   * again.
   */
  public SharedObject duplicate() {
    MakeHook clone = new MakeHook();
    clone.init(_HookArguments, _Code, _HasTomCode, hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("MakeHook(");
    _HookArguments.toStringBuilder(buffer);
    buffer.append(",");
    _Code.toStringBuilder(buffer);
    buffer.append(",");
    // The flag prints as 1 or 0, the same encoding toATerm uses.
    buffer.append(_HasTomCode ?  1 : 0 );
    buffer.append(")");
  }

  /**
   * Compares symbol name, then hook arguments, then code, then the flag with false first; unlike
   * compareTo it ignores hash codes.
   */
  public int compareToLPO(Object o) {
    ObjectsAbstractType ao = (ObjectsAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    MakeHook tco = (MakeHook) ao;
    int _HookArgumentsCmp = _HookArguments.compareToLPO(tco._HookArguments);
    if(_HookArgumentsCmp != 0) { return _HookArgumentsCmp; }
int _CodeCmp = _Code.compareToLPO(tco._Code);
    if(_CodeCmp != 0) { return _CodeCmp; }
if(_HasTomCode!=tco._HasTomCode)
    { return _HasTomCode==false?-1:1; }

    // Only a different instance equal in all fields gets here.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    ObjectsAbstractType ao = (ObjectsAbstractType) o;

    if(ao == this) {
      return 0;
    }

    // Terms with different hashes are ordered by hash alone, e.g. hash 5 sorts before hash 9
    // whatever their children.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    MakeHook tco = (MakeHook) ao;
    int _HookArgumentsCmp = _HookArguments.compareTo(tco._HookArguments);
    if(_HookArgumentsCmp != 0) { return _HookArgumentsCmp; }
int _CodeCmp = _Code.compareTo(tco._Code);
    if(_CodeCmp != 0) { return _CodeCmp; }
if(_HasTomCode!=tco._HasTomCode)
    { return _HasTomCode==false?-1:1; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof MakeHook) {
      MakeHook peer = (MakeHook) obj;
      // The term children compare by reference, relying on their being shared; the flag compares
      // by value.
      return  _HookArguments == peer._HookArguments &&  _Code == peer._Code &&  _HasTomCode == peer._HasTomCode;
    }
    return false;
  }

  public boolean isMakeHook() {
    return true;
  }

  public tom.gom.adt.objects.types.SlotFieldList getHookArguments() {
    return _HookArguments;
  }

  public  tom.gom.adt.objects.types.Hook setHookArguments( tom.gom.adt.objects.types.SlotFieldList set_arg) {
    return make(set_arg, _Code, _HasTomCode);
  }
  public tom.gom.adt.code.types.Code getCode() {
    return _Code;
  }

  public  tom.gom.adt.objects.types.Hook setCode( tom.gom.adt.code.types.Code set_arg) {
    return make(_HookArguments, set_arg, _HasTomCode);
  }
  public boolean getHasTomCode() {
    return _HasTomCode;
  }

  /**
   * Returns a new term through make; this instance is unchanged.
   */
  public  tom.gom.adt.objects.types.Hook setHasTomCode( boolean set_arg) {
    return make(_HookArguments, _Code, set_arg);
  }

  /**
   * ATerm conversion
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res!=null) { return res; }

    // Falls back to the generic encoding only when the superclass returns null, with the flag
    // written as integer 1 or 0.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getHookArguments().toATerm(), getCode().toATerm(), atermFactory.makeInt(getHasTomCode()?1:0) });
  }

  public static tom.gom.adt.objects.types.Hook fromTerm(ATerm trm,ATermConverter atConv) {
    trm=atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // Decodes the children by position after converting the term; a non-application, another
        // name or a quoted name yields null.
        return make( (tom.gom.adt.objects.types.SlotFieldList) SlotFieldList.fromTerm(appl.getArgument(0),atConv),(tom.gom.adt.code.types.Code) Code.fromTerm(appl.getArgument(1),atConv),convertATermToBoolean(appl.getArgument(2), atConv));

      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _HookArguments;

      case 1: return _Code;

      // Wraps the flag in a new VisitableBuiltin on each call.
      case 2: return new VisitableBuiltin<Boolean>(_HasTomCode);

      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      case 0: return make(( tom.gom.adt.objects.types.SlotFieldList)  v,_Code,  getHasTomCode());

      case 1: return make(_HookArguments, ( tom.gom.adt.code.types.Code)  v,  getHasTomCode());

      // v must be a VisitableBuiltin holding a Boolean; any other child fails the cast.
      case 2: return make(_HookArguments,_Code,  (java.lang.Boolean) ((VisitableBuiltin) v).getBuiltin());

      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // All three children are type-checked together; a wrong count or type throws
    // IndexOutOfBoundsException.
    if (childs.length ==  3 && (childs[0] instanceof  tom.gom.adt.objects.types.SlotFieldList)  && (childs[1] instanceof  tom.gom.adt.code.types.Code)  && (childs[2] instanceof  VisitableBuiltin)  ) {
      return  make((tom.gom.adt.objects.types.SlotFieldList) childs[0],(tom.gom.adt.code.types.Code) childs[1],(java.lang.Boolean) ((VisitableBuiltin) childs[2]).getBuiltin());
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    // A new array each call, with the flag wrapped afresh, so callers may modify it freely.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[3];

    children[0]=_HookArguments;
children[1]=_Code;
children[2]=new VisitableBuiltin<Boolean>(_HasTomCode);
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x284bd000;
    c = getArity();
    // fold the field hashes in, then mix
    a += _HookArguments.hashCode() << 16;
a += _Code.hashCode() << 8;
a += _HasTomCode?1:0;

    // The fold places argument, code and flag hashes at shifts 16, 8 and 0, e.g. hashes 2 and 3
    // with flag false add 131072 + 768 = 131840 to a; the rounds then mix with wrapping int
    // arithmetic and signed shifts.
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
