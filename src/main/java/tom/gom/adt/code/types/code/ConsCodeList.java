/*
 * A list cell of Code values holding a head and a tail, created only through make, which flattens
 * nested lists and wraps a tail that is not a list before any cell exists. make normalizes its
 * arguments and calls realMake, which loads the fields into the single static proto and passes it
 * to factory.build. duplicate copies the fields and the cached hash into a fresh object. The
 * setters, setChildAt, setChildren and fromTerm all go back through make, so every cell they
 * return follows the same normalization. Ordering, equivalence and hashing read only the two
 * children.
 */
package tom.gom.adt.code.types.code;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ConsCodeList extends tom.gom.adt.code.types.code.CodeList implements Visitable  {
  
  
  private  ConsCodeList() {}
  private  int hashCode;
  /**
   * Template whose fields realMake overwrites before each factory.build call, which is why
   * duplicate copies them into a new object rather than handing out proto.
   */
  private static  tom.gom.adt.code.types.code.ConsCodeList proto = new tom.gom.adt.code.types.code.ConsCodeList();
  private static  String symbolName = "ConsCodeList";
  			
  /**
   * Example: take head = Cons(A, Empty) and tail = B, where A and B are neither cons nor empty
   * lists. The cons branch yields make(A, make(Empty, B)), and the inner call returns B. make(A,
   * B) then wraps B as make(B, Empty) and builds Cons(A, Cons(B, Empty)), the list [A, B].
   */
  public static  tom.gom.adt.code.types.Code  make( tom.gom.adt.code.types.Code  head,  tom.gom.adt.code.types.Code  tail) {
		/*
		 * Flattens a list head into the result and wraps a tail that is
		 * not a list into a one-element list.
		 */
		if(head.isEmptyCodeList()) {
			return tail;
		}
		if(head.isConsCodeList()) {
			return ConsCodeList.make(head.getHeadCodeList(),ConsCodeList.make(head.getTailCodeList(),tail));
		}
		if(tail.isConsCodeList() || tail.isEmptyCodeList()) {
			return realMake(head, tail);
		} else {
			return ConsCodeList.make(head,ConsCodeList.make(tail, EmptyCodeList.make()));
		}
		
  }

  /**
   * Does no normalization, so make reaches it only after checking that the tail is a list and the
   * head is not; initHashCode must run before build because the hash is computed from the fields
   * it has just set.
   */
  private static  tom.gom.adt.code.types.code.ConsCodeList  realMake( tom.gom.adt.code.types.Code  headCodeList,  tom.gom.adt.code.types.Code  tailCodeList) {
    proto.initHashCode(headCodeList,tailCodeList);
    return (tom.gom.adt.code.types.code.ConsCodeList) factory.build(proto);

  }
  /**
   * Takes an already computed hash instead of recomputing it; duplicate uses it to copy a cell
   * exactly.
   */
  private void init( tom.gom.adt.code.types.Code  headCodeList,  tom.gom.adt.code.types.Code  tailCodeList, int hashCode) {
    this._HeadCodeList=headCodeList;
    this._TailCodeList=tailCodeList;
    this.hashCode=hashCode;
  }
  /**
   * The children must be set first, because hashFunction reads them.
   */
  private void initHashCode( tom.gom.adt.code.types.Code  headCodeList,  tom.gom.adt.code.types.Code  tailCodeList) {
    this._HeadCodeList=headCodeList;
    this._TailCodeList=tailCodeList;
    this.hashCode=hashFunction();
  }
  public String symbolName() {
    return "ConsCodeList";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    tom.gom.adt.code.types.code.ConsCodeList clone = new tom.gom.adt.code.types.code.ConsCodeList();
    clone.init( _HeadCodeList, _TailCodeList, hashCode);
    return clone;
  }
  /**
   * Orders by symbol name, then head, then tail, each compared recursively the same way; if every
   * part compares equal but the objects are different references, it throws.
   */
  public int compareToLPO(Object o) {
    tom.gom.adt.code.CodeAbstractType ao = (tom.gom.adt.code.CodeAbstractType)o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp !=0) { return symbCmp; }
    tom.gom.adt.code.types.code.ConsCodeList tco =(tom.gom.adt.code.types.code.ConsCodeList) ao;
    int _HeadCodeListCmp=_HeadCodeList.compareToLPO(tco._HeadCodeList);
    if(_HeadCodeListCmp !=0) { return _HeadCodeListCmp; }
    int _TailCodeListCmp=_TailCodeList.compareToLPO(tco._TailCodeList);
    if(_TailCodeListCmp !=0) { return _TailCodeListCmp; }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * The cached hash decides first: a cell with hash 5 sorts before one with hash 9 whatever its
   * children. Symbol name and children are compared only when the hashes are equal.
   */
  public int compareTo(Object o) {
    tom.gom.adt.code.CodeAbstractType ao = (tom.gom.adt.code.CodeAbstractType)o;
    if(ao == this) { return 0; }
    if(this.hashCode != ao.hashCode()) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp !=0) { return symbCmp; }
    tom.gom.adt.code.types.code.ConsCodeList tco =(tom.gom.adt.code.types.code.ConsCodeList) ao;
    int _HeadCodeListCmp=_HeadCodeList.compareTo(tco._HeadCodeList);
    if(_HeadCodeListCmp !=0) { return _HeadCodeListCmp; }
    int _TailCodeListCmp=_TailCodeList.compareTo(tco._TailCodeList);
    if(_TailCodeListCmp !=0) { return _TailCodeListCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() { return hashCode; }
  /**
   * Compares children by reference, not by value, so two cells match only when they hold the very
   * same head and tail objects.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsCodeList) {
      ConsCodeList peer = (ConsCodeList) obj;
    return this._HeadCodeList==peer._HeadCodeList && this._TailCodeList==peer._TailCodeList;
    }
    return false;
  }

  public boolean isConsCodeList() {return true; }

  public  tom.gom.adt.code.types.Code  getHeadCodeList() {
    return _HeadCodeList;
  }
  /**
   * Never an empty or cons list when built through make, since make flattens those away before
   * realMake.
   */
  private  tom.gom.adt.code.types.Code  _HeadCodeList;
  /**
   * Returns a new term through make and leaves this one unchanged; a list given as the head is
   * spliced in front of the tail.
   */
  public  tom.gom.adt.code.types.Code  setHeadCodeList( tom.gom.adt.code.types.Code  set_arg) {
     return make(set_arg,_TailCodeList);
  }

  public  tom.gom.adt.code.types.Code  getTailCodeList() {
    return _TailCodeList;
  }
  /**
   * Always an EmptyCodeList or a ConsCodeList when built through make, because realMake is reached
   * only for such tails.
   */
  private  tom.gom.adt.code.types.Code  _TailCodeList;
  /**
   * Because this goes through make, a non-list argument X becomes a one-element list, so the
   * result is [head, X].
   */
  public  tom.gom.adt.code.types.Code  setTailCodeList( tom.gom.adt.code.types.Code  set_arg) {
     return make(_HeadCodeList,set_arg);
  }

  /**
   * A non-null result from the superclass takes precedence. Otherwise it builds an unquoted
   * application with this symbol name and arity 2 over the converted head and tail, recursing down
   * the list.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { getHeadCodeList().toATerm(), getTailCodeList().toATerm()});
  }

  /**
   * Applies the converter first, then accepts only an unquoted application named ConsCodeList.
   * Rebuilding through make normalizes the decoded children again, and null means the term did not
   * match.
   */
  public static tom.gom.adt.code.types.Code  fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !((ATermAppl) trm).getAFun().isQuoted()) {
        return make(tom.gom.adt.code.types.Code.fromTerm(appl.getArgument(0), atConv), tom.gom.adt.code.types.Code.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  /**
   * Index 0 is the head and 1 is the tail; any other index throws.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _HeadCodeList;
      case 1: return _TailCodeList;
      default: throw new IndexOutOfBoundsException();
      
    }
  }

  /**
   * v is cast to Code, so a visitable of another type fails with ClassCastException; the result
   * comes from make and may be reshaped.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((tom.gom.adt.code.types.Code) v,_TailCodeList);
      case 1: return make(_HeadCodeList,(tom.gom.adt.code.types.Code) v);
      default: throw new IndexOutOfBoundsException();
      
    }
  }

  /**
   * A wrong length or a non-Code element is reported as IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 2 && childs[0] instanceof tom.gom.adt.code.types.Code && childs[1] instanceof tom.gom.adt.code.types.Code) {
      return make((tom.gom.adt.code.types.Code) childs[0],(tom.gom.adt.code.types.Code) childs[1]);
    } else {throw new IndexOutOfBoundsException(); }
  }

  public Visitable[] getChildren() {
    Visitable[] params=new Visitable[] { _HeadCodeList, _TailCodeList};
    return params;
  }
  /**
   * Seeds three words with a fixed constant, a per-symbol constant and the arity. It adds the head
   * hash shifted left by 8 plus the tail hash into the first word, mixes the three words with
   * rounds of subtraction, xor and shifts, and returns the third. The shift makes swapping head
   * and tail usually change the sum.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x01a33800;
    c = getArity();
    a += (_HeadCodeList.hashCode() << 8);
    a+= _TailCodeList.hashCode();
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
