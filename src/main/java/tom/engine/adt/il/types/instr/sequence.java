/*
 * Immutable, shared instruction node wrapping a single InstrList. make loads a static prototype
 * with the list and its hash and passes it to factory.build. The setter, setChildAt and
 * setChildren all go back through make, so a change yields another node. The list is the only
 * child: visitors see it at index 0, equivalent compares it by reference, both orderings compare
 * it recursively, and it is converted through InstrList's own toATerm and fromTerm.
 */
package tom.engine.adt.il.types.instr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class sequence extends tom.engine.adt.il.types.Instr implements Visitable
 { 

  private static String symbolName = "sequence";

  /**
   * Set by initHashCode through hashFunction, or copied by init when duplicating.
   */
  private int hashCode; // cannot be final due to clone
  private sequence() {}

  public String symbolName() {
    return "sequence";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Copies the list and stored hash into a new object, because proto is overwritten by every make
   * call.
   */
  public SharedObject duplicate() {
    sequence clone = new sequence();
    clone.init(
      _Instrlist,
      hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("sequence(");
    _Instrlist.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Same names lead to comparing the two lists with compareToLPO. An equal result raises a
   * RuntimeException rather than returning 0.
   */
  public int compareToLPO(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    sequence tco = (sequence) ao;
        int _InstrlistCmp = _Instrlist.compareToLPO(tco._Instrlist);
	  if(_InstrlistCmp != 0) { return _InstrlistCmp; }
	  
    throw new RuntimeException("Unable to compare");

  }

  /**
   * The hash decides first, so two sequences with hashes 3 and 8 order as -1 without looking at
   * their lists.
   */
  public int compareTo(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    sequence tco = (sequence) ao;
        int _InstrlistCmp = _Instrlist.compareTo(tco._Instrlist);
	  if(_InstrlistCmp != 0) { return _InstrlistCmp; }
	  
    throw new RuntimeException("Unable to compare");

  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * True only when both nodes hold the very same InstrList instance.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof sequence) {
      sequence peer = (sequence) obj;
      return
	          (this._Instrlist == peer._Instrlist)	      ;
    }
    return false;
  }

  



  public boolean issequence() { return true; }


  private tom.engine.adt.il.types.InstrList _Instrlist;

  private void init(
    tom.engine.adt.il.types.InstrList _Instrlist,
         int hashCode) {
    this._Instrlist = _Instrlist; 
    this.hashCode = hashCode;
  }

  /**
   * The list must be stored first, because hashFunction reads it.
   */
  private void initHashCode(
    tom.engine.adt.il.types.InstrList _Instrlist) {
    this._Instrlist = _Instrlist;
    this.hashCode = hashFunction();
  }

  public tom.engine.adt.il.types.InstrList getInstrlist() {
    return _Instrlist;
  }
    
  public tom.engine.adt.il.types.Instr setInstrlist(tom.engine.adt.il.types.InstrList set_arg) {
     return make(set_arg);
  }
  

  
  private static sequence proto = new sequence();

   
  /**
   * Reuses the single proto, then returns the node factory.build yields, cast to sequence.
   */
  public static sequence make(
		tom.engine.adt.il.types.InstrList _Instrlist) {
        proto.initHashCode( _Instrlist);
      return (sequence) factory.build(proto);

  }

  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    return atermFactory.makeAppl(
    atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] {
        getInstrlist().toATerm()
      });
  } 

  /**
   * After atConv, only an unquoted application named sequence is accepted, and its argument is
   * rebuilt by InstrList.fromTerm; other terms give null.
   */
  public static tom.engine.adt.il.types.Instr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) { 
      ATermAppl appl = (ATermAppl) trm;
        if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
       return make (
          tom.engine.adt.il.types.InstrList.fromTerm(appl.getArgument(0), atConv)  );
      }
    }
    return null;
  }

  

  public int getChildCount() {
    return 1;
  }
  
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _Instrlist;

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * v is cast to InstrList, so a value of another type raises ClassCastException.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      case 0: return make(((tom.engine.adt.il.types.InstrList) v));

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly one InstrList element; any other length or type throws
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if( (childs.length==1) && (childs[0] instanceof tom.engine.adt.il.types.InstrList) ) {
      return make((tom.engine.adt.il.types.InstrList) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = _Instrlist;
    return children;
  }

  /**
   * With one child, the list hash is added to a unshifted: a list hash of 7 adds 7 to the seed
   * before the mix, with c starting at the arity 1. c is returned.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xe2cd3700;
    c = getArity();

    /*------------------------------------- handle most of the key */
   
    a += (_Instrlist.hashCode() );

    { // Jenkins hash "mix" function
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    }
 
    return c;
  }

}
