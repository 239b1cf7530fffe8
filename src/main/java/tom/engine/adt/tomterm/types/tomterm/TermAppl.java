/*
 * Models an immutable application node with four children in a fixed order: options, a name list,
 * an argument list and constraints. make loads all four into a static prototype, computes a hash
 * that folds in every child, and passes the prototype to factory.build. hashCode returns that
 * hash, and compareTo checks it before anything else. Each setter, setChildAt and setChildren
 * rebuild a node through make with one or all children replaced and the rest kept. toATerm and
 * fromTerm map to a four-argument ATerm application named TermAppl whose argument positions match
 * the child indices 0 to 3.
 */
package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomname.types.TomNameList;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class TermAppl extends TomTerm implements Visitable
 {
  private static String symbolName = "TermAppl";

  private TermAppl() {}
  private int hashCode;
  /**
   * The prototype's four fields and hash are replaced on every call to make.
   */
  private static TermAppl proto = new TermAppl();
  private OptionList _Option;
  private TomNameList _NameList;
  private TomList _Args;
  private ConstraintList _Constraints;
  public static TermAppl make(OptionList _Option,TomNameList _NameList,TomList _Args,ConstraintList _Constraints) {
    // A null child throws a NullPointerException here, because hashFunction calls hashCode on all
    // four children.
    proto.initHashCode( _Option, _NameList, _Args, _Constraints);
    return (TermAppl) factory.build(proto);

  }
  private void init(OptionList _Option,TomNameList _NameList,TomList _Args,ConstraintList _Constraints, int hashCode) {
    this._Option = _Option;
    this._NameList = _NameList;
    this._Args = _Args;
    this._Constraints = _Constraints;
    this.hashCode = hashCode;
  }
  private void initHashCode(OptionList _Option,TomNameList _NameList,TomList _Args,ConstraintList _Constraints) {
    this._Option = _Option;
    this._NameList = _NameList;
    this._Args = _Args;
    this._Constraints = _Constraints;
    // All four fields must be set before hashFunction, which reads each of them.
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "TermAppl";
  }

  private int getArity() {
    return 4;
  }

  public SharedObject duplicate() {
    TermAppl clone = new TermAppl();
    // The clone shares the same four child references and the stored hash, with no recomputation.
    clone.init(_Option, _NameList, _Args, _Constraints, hashCode);
    return clone;
  }
  public void	toStringBuilder(java.lang.StringBuilder buffer) {
     // The children are printed comma-separated in index order, each by its own toStringBuilder.
     buffer.append("TermAppl(");
    _Option.toStringBuilder(buffer);
    buffer.append(",");

    _NameList.toStringBuilder(buffer);
    buffer.append(",");

    _Args.toStringBuilder(buffer);
    buffer.append(",");

    _Constraints.toStringBuilder(buffer);
    buffer.append(")");
  }



  
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    TermAppl tco = (TermAppl) ao;
    // After the symbol names tie, the comparison runs over the children in the order option, name
    // list, args, constraints. The first nonzero result wins, and the method throws if all four
    // tie for distinct objects.
    int _OptionCmp = _Option.compareToLPO(tco._Option);
    if(_OptionCmp != 0) {
      return _OptionCmp;
    }

    int _NameListCmp = _NameList.compareToLPO(tco._NameList);
    if(_NameListCmp != 0) {
      return _NameListCmp;
    }

    int _ArgsCmp = _Args.compareToLPO(tco._Args);
    if(_ArgsCmp != 0) {
      return _ArgsCmp;
    }

    int _ConstraintsCmp = _Constraints.compareToLPO(tco._Constraints);
    if(_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    throw new RuntimeException("Unable to compare");
  }



  public int compareTo(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // For hashes 7 and 7 the comparison falls through to symbols and children; for 7 and 2 it
    // returns 1 immediately.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    TermAppl tco = (TermAppl) ao;
    // The children are compared in the same order as in compareToLPO, but with compareTo, so each
    // child also checks its own hash first.
    int _OptionCmp = _Option.compareTo(tco._Option);
    if(_OptionCmp != 0) {
      return _OptionCmp;
    }

    int _NameListCmp = _NameList.compareTo(tco._NameList);
    if(_NameListCmp != 0) {
      return _NameListCmp;
    }

    int _ArgsCmp = _Args.compareTo(tco._Args);
    if(_ArgsCmp != 0) {
      return _ArgsCmp;
    }

    int _ConstraintsCmp = _Constraints.compareTo(tco._Constraints);
    if(_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof TermAppl) {
      TermAppl peer = (TermAppl) obj;
      // All four children must be the same references for the nodes to count as equivalent.
      return _Option==peer._Option && _NameList==peer._NameList && _Args==peer._Args && _Constraints==peer._Constraints;
    }
    return false;
  }

  public boolean isTermAppl() {
    return true;
  }

  public OptionList getOption() {
    return _Option;
  }

  public TomTerm setOption(OptionList set__arg) {
    // Each setter keeps the other three children and returns a node from make, and this node is
    // unchanged.
    return make(set__arg, _NameList, _Args, _Constraints);
  }
  public TomNameList getNameList() {
    return _NameList;
  }

  public TomTerm setNameList(TomNameList set__arg) {
    return make(_Option, set__arg, _Args, _Constraints);
  }
  public TomList getArgs() {
    return _Args;
  }

  public TomTerm setArgs(TomList set__arg) {
    return make(_Option, _NameList, set__arg, _Constraints);
  }
  public ConstraintList getConstraints() {
    return _Constraints;
  }

  public TomTerm setConstraints(ConstraintList set__arg) {
    return make(_Option, _NameList, _Args, set__arg);
  }

  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    // The argument order here must match the indices fromTerm reads, 0 to 3.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getOption().toATerm(),  getNameList().toATerm(),  getArgs().toATerm(),  getConstraints().toATerm()}); 
  }

  public static TomTerm fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // Each of arguments 0 to 3 is decoded by its own type's fromTerm, in the order the fields
        // are stored.
        return make(OptionList.fromTerm(appl.getArgument(0), atConv),TomNameList.fromTerm(appl.getArgument(1), atConv),TomList.fromTerm(appl.getArgument(2), atConv),ConstraintList.fromTerm(appl.getArgument(3), atConv));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 4;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Option;
      case 1: return _NameList;
      case 2: return _Args;
      case 3: return _Constraints;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      // The cast to the type expected at that index throws ClassCastException for a value of the
      // wrong type.
      case 0: return make(((OptionList)v), _NameList, _Args, _Constraints);
      case 1: return make(_Option, ((TomNameList)v), _Args, _Constraints);
      case 2: return make(_Option, _NameList, ((TomList)v), _Constraints);
      case 3: return make(_Option, _NameList, _Args, ((ConstraintList)v));
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // The length must be exactly 4 with each child of its slot's type; anything else raises
    // IndexOutOfBoundsException.
    if(childs.length==4 && childs[0] instanceof OptionList && childs[1] instanceof TomNameList && childs[2] instanceof TomList && childs[3] instanceof ConstraintList) {
      return make((OptionList)childs[0], (TomNameList)childs[1], (TomList)childs[2], (ConstraintList)childs[3]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] stratChilds = new tom.library.sl.Visitable[getChildCount()];
    stratChilds[0] = _Option;
    stratChilds[1] = _NameList;
    stratChilds[2] = _Args;
    stratChilds[3] = _Constraints;
    return stratChilds;
  }
  protected int hashFunction() {
    int c = getArity();
    int a = 0x9e3779b9;
    int b = 0x4d0a3700;
    // The child hashes are shifted by 24, 16, 8 and 0 bits and summed with int wraparound, so with
    // all four hashes equal to 1 the sum is 0x01010101. For larger hashes the shifted ranges
    // overlap, and all four children still affect the result.
    a += (_Option.hashCode() << 24) + (_NameList.hashCode() << 16) + (_Args.hashCode() << 8) + (_Constraints.hashCode());
    // mix the seeded state into the final hash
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
