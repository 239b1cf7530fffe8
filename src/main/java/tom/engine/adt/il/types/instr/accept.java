/*
 * Immutable, shared instruction node holding two raw ATerm values, Positive and Negative. The
 * constructor is private, and make loads a static prototype with them and their hash before
 * passing it to factory.build. The children are plain ATerms rather than Visitable nodes, so the
 * visitor accessors wrap them in VisitableBuiltin on the way out and unwrap them on the way in.
 * toATerm places them into the term unchanged. Both orderings compare the children through their
 * toString text, and equivalent compares them by reference.
 */
package tom.engine.adt.il.types.instr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class accept extends tom.engine.adt.il.types.Instr implements Visitable
 { 

  private static String symbolName = "accept";

  /**
   * Set by initHashCode through hashFunction, or copied by init in duplicate.
   */
  private int hashCode; // cannot be final due to clone
  private accept() {}

  public String symbolName() {
    return "accept";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Builds a fresh copy with the stored hash, because make overwrites proto on every call.
   */
  public SharedObject duplicate() {
    accept clone = new accept();
    clone.init(
      _Positive,
      _Negative,
      hashCode);
    return clone;
  }

  /**
   * Each child is printed through its toString text rather than a recursive builder call.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("accept(");
    buffer.append(_Positive.toString());
    buffer.append(",");
    buffer.append(_Negative.toString());
    buffer.append(")");
  }

  /**
   * After the symbol name, the children are compared as text: ATerms printing as "a" and "b" give
   * a negative result through String.compareTo. If both texts match, a RuntimeException is thrown.
   */
  public int compareToLPO(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    accept tco = (accept) ao;
        int _PositiveCmp = _Positive.toString().compareTo(tco._Positive.toString());
	  if(_PositiveCmp != 0) { return _PositiveCmp; }
	    int _NegativeCmp = _Negative.toString().compareTo(tco._Negative.toString());
	  if(_NegativeCmp != 0) { return _NegativeCmp; }
	  
    throw new RuntimeException("Unable to compare");

  }

  /**
   * Hashes decide first; only equal hashes reach the name and text comparisons.
   */
  public int compareTo(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    accept tco = (accept) ao;
        int _PositiveCmp = _Positive.toString().compareTo(tco._Positive.toString());
	  if(_PositiveCmp != 0) { return _PositiveCmp; }
	    int _NegativeCmp = _Negative.toString().compareTo(tco._Negative.toString());
	  if(_NegativeCmp != 0) { return _NegativeCmp; }
	  
    throw new RuntimeException("Unable to compare");

  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Reference comparison: the two ATerms must be the very same objects in both nodes.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof accept) {
      accept peer = (accept) obj;
      return
	          (this._Positive == peer._Positive)	      && 
	          (this._Negative == peer._Negative)	      ;
    }
    return false;
  }

  



  public boolean isaccept() { return true; }


  private aterm.ATerm _Positive;
  private aterm.ATerm _Negative;

  private void init(
    aterm.ATerm _Positive,
    aterm.ATerm _Negative,
         int hashCode) {
    this._Positive = _Positive;
    this._Negative = _Negative; 
    this.hashCode = hashCode;
  }

  private void initHashCode(
    aterm.ATerm _Positive,
    aterm.ATerm _Negative) {
    this._Positive = _Positive;
    this._Negative = _Negative;
    this.hashCode = hashFunction();
  }

  public aterm.ATerm getPositive() {
    return _Positive;
  }
    
  public tom.engine.adt.il.types.Instr setPositive(aterm.ATerm set_arg) {
     return make(set_arg, _Negative);
  }
  public aterm.ATerm getNegative() {
    return _Negative;
  }
    
  public tom.engine.adt.il.types.Instr setNegative(aterm.ATerm set_arg) {
     return make(_Positive, set_arg);
  }
  

  
  private static accept proto = new accept();

   
  /**
   * Reuses the single proto, so its fields reflect only the last call; the caller receives
   * whatever factory.build returns, cast to accept.
   */
  public static accept make(
		aterm.ATerm _Positive,
		aterm.ATerm _Negative) {
        proto.initHashCode( _Positive, _Negative);
      return (accept) factory.build(proto);

  }

  /**
   * If the supertype gives no term, the result is an unquoted application named accept with arity
   * 2, whose arguments are the stored ATerm objects themselves, without conversion.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    return atermFactory.makeAppl(
    atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] {
        getPositive(),
        getNegative()
      });
  } 

  /**
   * Only the outer term passes through atConv. Its two arguments are kept as they are, and a term
   * that is not an unquoted accept application gives null.
   */
  public static tom.engine.adt.il.types.Instr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) { 
      ATermAppl appl = (ATermAppl) trm;
        if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
       return make (
          appl.getArgument(0)  ,
          appl.getArgument(1)  );
      }
    }
    return null;
  }

  

  public int getChildCount() {
    return 2;
  }
  
  /**
   * A new VisitableBuiltin wrapper is made on each call, so two calls give distinct wrappers
   * around the same ATerm.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return new VisitableBuiltin(_Positive);

      case 1: return new VisitableBuiltin(_Negative);

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * v must be a VisitableBuiltin holding an ATerm, or a ClassCastException follows. The other
   * child is taken from this node.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      case 0: return make((aterm.ATerm) ((VisitableBuiltin) v).getBuiltin(), getNegative());

      case 1: return make(getPositive(), (aterm.ATerm) ((VisitableBuiltin) v).getBuiltin());

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly two VisitableBuiltin elements, otherwise IndexOutOfBoundsException; the wrapped
   * values are cast to ATerm without further checks.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if( (childs.length==2) && (childs[0] instanceof VisitableBuiltin) && (childs[1] instanceof VisitableBuiltin) ) {
      return make((aterm.ATerm) ((VisitableBuiltin) childs[0]).getBuiltin(), (aterm.ATerm) ((VisitableBuiltin) childs[1]).getBuiltin());
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = new VisitableBuiltin(_Positive);
    children[1] = new VisitableBuiltin(_Negative);
    return children;
  }

  /**
   * The arity 2 seeds c. Positive is shifted 8 bits and Negative is added as is, so with hashes 2
   * and 3, a gains 512 + 3 = 515 before the mix; c is returned.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xfaac8300;
    c = getArity();

    /*------------------------------------- handle most of the key */
   
    a += (_Positive.hashCode() << 8);
    a += (_Negative.hashCode() );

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
