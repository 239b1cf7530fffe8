/*
 * Represents one non-empty cell of a path list for inner-class info, holding an int head and an
 * InnerClassInfo tail, as a term that can be traversed, rebuilt and turned into an ATerm and back.
 * Every instance comes from make, which loads the head, tail and hash into the static proto and
 * passes it to factory.build. Setters, setChildAt, setChildren and fromTerm all go back through
 * make, so they return a new term and leave this one unchanged. The hash is fixed when the term is
 * built, and compareTo, equivalent and hashCode read that stored value.
 */
package tom.library.adt.bytecode.types.innerclassinfo;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final  class ConsPathInnerClassInfo extends PathInnerClassInfo  implements Visitable {
/* AbstractType part */
  
  private static String symbolName = "ConsPathInnerClassInfo";
  
  private int hashCode;
  private ConsPathInnerClassInfo() {}
  /**
   * make overwrites the fields of this single prototype on every call, so it holds only the values
   * of the most recent make.
   */
  private static ConsPathInnerClassInfo proto = new ConsPathInnerClassInfo();
  private int _HeadPathInnerClassInfo;
  private tom.library.adt.bytecode.types.InnerClassInfo _TailPathInnerClassInfo;

  /**
   * Constructor that builds a term rooted by ConsPathInnerClassInfo
   *
   * @return a term rooted by ConsPathInnerClassInfo
   */

  public static ConsPathInnerClassInfo make(int _HeadPathInnerClassInfo, tom.library.adt.bytecode.types.InnerClassInfo _TailPathInnerClassInfo) {
  // use the proto as a model
    proto.initHashCode( _HeadPathInnerClassInfo,  _TailPathInnerClassInfo);
    return (ConsPathInnerClassInfo) factory.build(proto);
  }

  /**
   * Takes a hash that was already computed, so it does not call hashFunction; duplicate relies on
   * this to copy the stored value.
   */
  private void init(int _HeadPathInnerClassInfo, tom.library.adt.bytecode.types.InnerClassInfo _TailPathInnerClassInfo, int hashCode) {
    this._HeadPathInnerClassInfo = _HeadPathInnerClassInfo;
    this._TailPathInnerClassInfo = _TailPathInnerClassInfo;
    this.hashCode = hashCode;
  }
  /**
   * Assigns both fields before calling hashFunction, because hashFunction reads the head and the
   * tail's hashCode.
   */
  private void initHashCode(int _HeadPathInnerClassInfo, tom.library.adt.bytecode.types.InnerClassInfo _TailPathInnerClassInfo) {
    this._HeadPathInnerClassInfo = _HeadPathInnerClassInfo;
    this._TailPathInnerClassInfo = _TailPathInnerClassInfo;
    this.hashCode = hashFunction();
  }

  public SharedObject duplicate() {
    // The clone keeps the same tail reference rather than a copy of it.
    ConsPathInnerClassInfo clone = new ConsPathInnerClassInfo();
    clone.init( _HeadPathInnerClassInfo,  _TailPathInnerClassInfo, hashCode);
    return clone;
  }
  
  /**
   * Orders first by symbol name, then by head as a signed int, then by the tails compared
   * recursively; it throws when none of these differ.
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
    ConsPathInnerClassInfo tco = (ConsPathInnerClassInfo) ao;
    if(_HeadPathInnerClassInfo != tco.getHeadPathInnerClassInfo()) {
      return (_HeadPathInnerClassInfo < tco.getHeadPathInnerClassInfo())?-1:1;
    
    }
    int _TailPathInnerClassInfoCmp = _TailPathInnerClassInfo.compareToLPO(tco.getTailPathInnerClassInfo());
    if(_TailPathInnerClassInfoCmp != 0) {
      return _TailPathInnerClassInfoCmp;
    }  
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.library.adt.bytecode.BytecodeAbstractType ao = (tom.library.adt.bytecode.BytecodeAbstractType) o;
    if(ao == this) {
      return 0; 
    }
    // Hash codes are compared first, so a term whose hash is -5 sorts before one whose hash is 12
    // whatever their fields hold.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    ConsPathInnerClassInfo tco = (ConsPathInnerClassInfo) ao;
    if(_HeadPathInnerClassInfo != tco.getHeadPathInnerClassInfo()) {
      return (_HeadPathInnerClassInfo < tco.getHeadPathInnerClassInfo())?-1:1;
    
    }
    int _TailPathInnerClassInfoCmp = _TailPathInnerClassInfo.compareTo(tco.getTailPathInnerClassInfo());
    if(_TailPathInnerClassInfoCmp != 0) {
      return _TailPathInnerClassInfoCmp;
    }  
    throw new RuntimeException("Unable to compare");
  }

  public int hashCode() {
    return this.hashCode;
  }

  public boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsPathInnerClassInfo){
    ConsPathInnerClassInfo peer = (ConsPathInnerClassInfo) obj;
    // The tail is compared with ==, so two tails that are equal but are separate objects make the
    // terms not equivalent.
    return ( _HeadPathInnerClassInfo == peer._HeadPathInnerClassInfo && _TailPathInnerClassInfo == peer._TailPathInnerClassInfo );    
    } else {
      return false;
    }
  }
  
/* Visitable part */
  public int getChildCount() { 
    return 2;
  }
  
  public Visitable getChildAt(int index) {
    switch (index) {
      // A new VisitableBuiltin wraps the int head on every call.
      case 0: return new VisitableBuiltin<Integer>(_HeadPathInnerClassInfo);
      case 1: return _TailPathInnerClassInfo;
    
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) { 
    switch (index) {
      // Index 0 needs a VisitableBuiltin that holds an Integer; any other value throws
      // ClassCastException.
      case 0:     return make(  ((Integer) ((VisitableBuiltin<?>) v).getBuiltin()).intValue() ,  _TailPathInnerClassInfo);
      case 1:     return make(  (getHeadPathInnerClassInfo()) ,  (tom.library.adt.bytecode.types.InnerClassInfo)v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // Any wrong length or child type throws IndexOutOfBoundsException, not a cast error.
    if (childs.length == 2
        && childs[0] instanceof VisitableBuiltin<?> && childs[1] instanceof tom.library.adt.bytecode.types.InnerClassInfo) {
      return make( ((Integer) ((VisitableBuiltin<?>) childs[0]).getBuiltin()).intValue() ,  (tom.library.adt.bytecode.types.InnerClassInfo) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    // This array replaces the empty array made on the line above.
    children = new Visitable[]{new VisitableBuiltin<Integer>(_HeadPathInnerClassInfo), _TailPathInnerClassInfo};
    return children;
  }
  
/* ShARED.ABSTRACTTYPE PART */
  
  public String symbolName() {
    return "ConsPathInnerClassInfo";
  }
  
  public boolean isConsPathInnerClassInfo() {return true;}
  
  public int getHeadPathInnerClassInfo() {
    return _HeadPathInnerClassInfo;
  }

  public tom.library.adt.bytecode.types.InnerClassInfo setHeadPathInnerClassInfo(int set_arg) {
     return make( set_arg,  _TailPathInnerClassInfo) ;
  }
  public tom.library.adt.bytecode.types.InnerClassInfo getTailPathInnerClassInfo() {
    return _TailPathInnerClassInfo;
  }

  public tom.library.adt.bytecode.types.InnerClassInfo setTailPathInnerClassInfo(tom.library.adt.bytecode.types.InnerClassInfo set_arg) {
     return make( _HeadPathInnerClassInfo,  set_arg) ;
  }

  private int getArity() {
    return 2;
  }
  /* BYTECODE PART */
 
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    // A non-null result from the superclass is returned as it is, and this term's own encoding is
    // skipped.
    if (res != null) {
        return res;
    }
    // Builds an unquoted function of arity 2 named by the symbol, with the head as an ATerm int
    // and the tail encoded recursively.
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new ATerm[] {
      atermFactory.makeInt(this.getHeadPathInnerClassInfo()) ,this.getTailPathInnerClassInfo().toATerm() });
  }

  public static tom.library.adt.bytecode.types.InnerClassInfo fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter is applied before matching, so it can rewrite the term first.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // A quoted function, a different name or a term that is not an application all give null,
      // which means no match.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
         {
          return make(
                       convertATermToInt(appl.getArgument(0),atConv) ,
                       tom.library.adt.bytecode.types.InnerClassInfo.fromTerm(appl.getArgument(1),atConv) 
                );
          
        }
      }
    }

    return null;
  }

  /***** Internal methods ******/
  protected int hashFunction() {
    int a, b, c;
    a=0x9e3779b9;
    b=852558592;
    c=getArity();
    // The head is shifted left by 8, so head 3 adds 768 to a, and the top 8 bits of the head have
    // no effect.
    a += (_HeadPathInnerClassInfo<<8);
    a += _TailPathInnerClassInfo.hashCode();
    /*
     * Mix them
     */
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
