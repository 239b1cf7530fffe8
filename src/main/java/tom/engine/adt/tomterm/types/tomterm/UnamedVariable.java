/*
 * Represents a variable term with no name, as an immutable three-child TomTerm node holding an
 * option list, a type and a constraint list, in that fixed order. make puts all three into the
 * shared static prototype, computes a combined hash and returns what factory.build gives back.
 * Every child-wise operation follows that order: printing, both comparisons, ATerm conversion and
 * the Visitable accessors. Setters and setChildAt never change the receiver; each builds a new
 * node through make with one child replaced.
 */
package tom.engine.adt.tomterm.types.tomterm;

import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.library.sl.Visitable;

public final class UnamedVariable extends tom.engine.adt.tomterm.types.TomTerm implements Visitable  {

  private static String symbolName = "UnamedVariable";

  private UnamedVariable() {}
  private int hashCode;
  private static UnamedVariable proto = new UnamedVariable();
  /**
   * All three arguments must be non-null, because hashFunction calls hashCode on each before
   * factory.build runs.
   */
  public static UnamedVariable make( tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
    proto.initHashCode( _Option,_AstType,_Constraints);
    return (UnamedVariable) factory.build(proto);

  }

  /**
   * Used only by duplicate, so a copy receives the existing hash instead of recomputing it.
   */
  private void init( tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints, int hashCode) {
    this._Option=_Option;
    this._AstType=_AstType;
    this._Constraints=_Constraints;
    this.hashCode=hashCode;
  }
  private void initHashCode( tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
    this._Option=_Option;
    this._AstType=_AstType;
    this._Constraints=_Constraints;
    this.hashCode=hashFunction();
  }
  
  public String symbolName() {
    return "UnamedVariable";
  }

  private int getArity() {
    return 3;
  }


  /**
   * Shallow copy: the three children are shared with this node, and only the wrapper object is
   * new.
   */
  public shared.SharedObject duplicate() {
    UnamedVariable clone = new UnamedVariable();
    clone.init(_Option, _AstType, _Constraints, hashCode);
    return clone;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {

    buffer.append("UnamedVariable(");
    _Option.toStringBuilder(buffer);

    buffer.append(",");
    _AstType.toStringBuilder(buffer);

    buffer.append(",");
    _Constraints.toStringBuilder(buffer);

    buffer.append(")");
  }


  /**
   * Lexicographic over the children: the options decide first, then the type, then the
   * constraints. If the names match and all three children tie, the method throws instead of
   * reporting equality.
   */
  public int compareToLPO(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao==this)
      return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0)
      return symbCmp;
    UnamedVariable tco = (UnamedVariable) ao;

    int _OptionCmp = _Option.compareToLPO(tco._Option);
    if(_OptionCmp != 0)
      return _OptionCmp;

    int _AstTypeCmp = _AstType.compareToLPO(tco._AstType);
    if(_AstTypeCmp != 0)
      return _AstTypeCmp;

    int _ConstraintsCmp = _Constraints.compareToLPO(tco._Constraints);
    if(_ConstraintsCmp != 0)
      return _ConstraintsCmp;


    throw new RuntimeException("Unable to compare");
  }

  /**
   * A hash mismatch settles the order immediately, for example 7 against 3 gives 1. Only equal
   * hashes go on to the name and then each child's compareTo, in field order.
   */
  public int compareTo(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao==this)
      return 0;
    if(this.hashCode()!=ao.hashCode())
      return (this.hashCode()<ao.hashCode())?-1:1;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0)
      return symbCmp;
    UnamedVariable tco = (UnamedVariable) ao;

    int _OptionCmp = _Option.compareTo(tco._Option);
    if(_OptionCmp != 0)
      return _OptionCmp;

    int _AstTypeCmp = _AstType.compareTo(tco._AstType);
    if(_AstTypeCmp != 0)
      return _AstTypeCmp;

    int _ConstraintsCmp = _Constraints.compareTo(tco._Constraints);
    if(_ConstraintsCmp != 0)
      return _ConstraintsCmp;


    throw new RuntimeException("Unable to compare");
  }

  
  public final int hashCode() {
    return this.hashCode;
  } 
  
  /**
   * All three children must be the same objects, since == is used. The trailing true adds nothing.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof UnamedVariable) {
      UnamedVariable peer = (UnamedVariable) obj;
return ( _Option==peer._Option && _AstType==peer._AstType && _Constraints==peer._Constraints && true);
    }
    return false;
  }



  public boolean isUnamedVariable() {
    return true;
  }


private  tom.engine.adt.tomoption.types.OptionList _Option;


  public  tom.engine.adt.tomoption.types.OptionList getOption() {
    return _Option;
  }

  /**
   * Each setter keeps the other two children and calls make. Changing the type, for example,
   * yields make(_Option, newType, _Constraints).
   */
  public  tom.engine.adt.tomterm.types.TomTerm setOption( tom.engine.adt.tomoption.types.OptionList set_arg) {
    return make(set_arg,_AstType,_Constraints);
  }


  private  tom.engine.adt.tomtype.types.TomType _AstType;


  public  tom.engine.adt.tomtype.types.TomType getAstType() {
    return _AstType;
  }

  public  tom.engine.adt.tomterm.types.TomTerm setAstType( tom.engine.adt.tomtype.types.TomType set_arg) {
    return make(_Option,set_arg,_Constraints);
  }


  private  tom.engine.adt.tomconstraint.types.ConstraintList _Constraints;


  public  tom.engine.adt.tomconstraint.types.ConstraintList getConstraints() {
    return _Constraints;
  }

  public  tom.engine.adt.tomterm.types.TomTerm setConstraints( tom.engine.adt.tomconstraint.types.ConstraintList set_arg) {
    return make(_Option,_AstType,set_arg);
  }


  /**
   * The superclass result is used when non-null. Otherwise each child is serialised in field order
   * as the three arguments of an unquoted application of arity 3.
   */
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res != null)
      return res;

    return atermFactory.makeAppl(atermFactory.makeAFun("UnamedVariable", 3, false),new aterm.ATerm[] {(aterm.ATerm)getOption().toATerm(),(aterm.ATerm)getAstType().toATerm(),(aterm.ATerm)getConstraints().toATerm()});  }

  /**
   * Arguments 0, 1 and 2 feed OptionList, TomType and ConstraintList respectively. Swapping their
   * order in the ATerm would send each argument to the wrong fromTerm. Terms with another name, or
   * quoted ones, give null.
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted())
        return make( (tom.engine.adt.tomoption.types.OptionList.fromTerm(appl.getArgument(0),atConv)),(tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(1),atConv)),(tom.engine.adt.tomconstraint.types.ConstraintList.fromTerm(appl.getArgument(2),atConv)));
    }
    return null;
  }


  public int getChildCount() {
    return 3;
  }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Option;

      case 1: return _AstType;

      case 2: return _Constraints;

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The index picks which child v replaces, and v is cast to that slot's type. Index 2 with a
   * TomType therefore throws ClassCastException, and an index above 2 throws
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make((tom.engine.adt.tomoption.types.OptionList)v,_AstType,_Constraints);

      case 1: return make(_Option,(tom.engine.adt.tomtype.types.TomType)v,_Constraints);

      case 2: return make(_Option,_AstType,(tom.engine.adt.tomconstraint.types.ConstraintList)v);

      default: throw new IndexOutOfBoundsException();
    }

  }

  /**
   * Checks the length and all three element types before building. Any mismatch throws
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 3 && childs[0] instanceof tom.engine.adt.tomoption.types.OptionList && childs[1] instanceof tom.engine.adt.tomtype.types.TomType && childs[2] instanceof tom.engine.adt.tomconstraint.types.ConstraintList) {
      return make((tom.engine.adt.tomoption.types.OptionList)childs[0],(tom.engine.adt.tomtype.types.TomType)childs[1],(tom.engine.adt.tomconstraint.types.ConstraintList)childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  /**
   * A fresh array each call, so writing into it does not alter this node.
   */
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[3];
    array[0] = _Option;
    array[1] = _AstType;
    array[2] = _Constraints;
    return array;
  }


  /* hashFunction definition adapted from the jenkins lookup2 function */
  protected int hashFunction() {
    // Unlike the one-child nodes, the child hashes are shifted before they are summed into a, so
    // each position carries a different weight. Child hashes 1, 2 and 3 add 65536 + 512 + 3 =
    // 66051. c starts at the arity 3, and b uses this class's own seed. Bits shifted past position
    // 31 are lost in int arithmetic.
    int c;
    int a, b;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 1404755200;
    c = this.getArity();

    a += ( (_Option.hashCode()) << 16);
    a += ( (_AstType.hashCode()) << 8);
    a += _Constraints.hashCode();

    // Jenkins hash mixing phase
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
