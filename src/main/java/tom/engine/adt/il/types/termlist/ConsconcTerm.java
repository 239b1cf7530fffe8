package tom.engine.adt.il.types.termlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Term;
import tom.engine.adt.il.types.TermList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Non-empty list cell holding a head Term and a tail TermList.
 */
public final class ConsconcTerm extends concTerm implements Visitable  {
  private static String symbolName = "ConsconcTerm";
  private int hashCode;      // the hashcode !
  private ConsconcTerm() {}
  // used by the factory
  private static ConsconcTerm proto = new ConsconcTerm();

  ////////////////////////////////////////
  // fields declaration
  ////////////////////////////////////////
  private  Term  _HeadconcTerm;
  private  TermList  _TailconcTerm;

  ////////////////////////////////////////
  // constructor
  ////////////////////////////////////////
  public static ConsconcTerm make( Term _HeadconcTerm,  TermList _TailconcTerm) {
    // proto is only the lookup key and is overwritten on each call; the caller receives the
    // factory's result.
    proto.initHashCode(_HeadconcTerm,_TailconcTerm);
    return (ConsconcTerm) factory.build(proto);
  }
  
  
  ////////////////////////////////////////
  // initializer
  ////////////////////////////////////////
  private void init( Term _HeadconcTerm,  TermList _TailconcTerm,int hashCode) {
    this._HeadconcTerm=_HeadconcTerm;
    this._TailconcTerm=_TailconcTerm;
    this.hashCode = hashCode;
  }
  /**
   * Both fields must be set before hashFunction reads them.
   */
  private void initHashCode( Term _HeadconcTerm,  TermList _TailconcTerm) {
    this._HeadconcTerm=_HeadconcTerm;
    this._TailconcTerm=_TailconcTerm;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "ConsconcTerm";
  }

  private int getArity() {
    return 2;
  }

  /**
   ** Duplicates this term.
   *
   * @return a clone of the SharedObject
   */
  public SharedObject duplicate() {
    ConsconcTerm clone = new ConsconcTerm();
    // Reuses the stored hash; the fields are copied by reference, so it still matches.
    clone.init(_HeadconcTerm, _TailconcTerm,hashCode);
    return clone;
  }

   /**
   * Compares two objects if they are two ConsconcTerm
   * Makes a lexicographic comparison
   * arg0.compareTo(arg1) 
   * @param o the object to compare
   * @return a negative integer, zero, or a positive integer as this object 
   *	is less than, equal to, or greater than the specified object.
   */

  public int compareToLPO(Object o) {
    IlAbstractType ao = (IlAbstractType)o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    ConsconcTerm tco = (ConsconcTerm) ao;
    // The head decides before the tail, so lists compare element by element from the front.
    int _HeadconcTermCmp = _HeadconcTerm.compareToLPO(tco._HeadconcTerm);
    if (_HeadconcTermCmp != 0) { return _HeadconcTermCmp; }
    int _TailconcTermCmp = _TailconcTerm.compareToLPO(tco._TailconcTerm);
    if (_TailconcTermCmp != 0) { return _TailconcTermCmp; }
    
    throw new RuntimeException("Unable to compare");
  }     

  /**
   * Compares two objects if they are two ConsconcTerm
   * Compares the hash codes first, then the symbol names and the children
   * arg0.compareTo(arg1) 
   * @param o the object to compare
   * @return a negative integer, zero, or a positive integer as this object 
   *	is less than, equal to, or greater than the specified object.
   */

  public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType)o;
    if(ao == this) { return 0; }

    // The order is by hash value first; symbol names and children only break ties.
    if (this.hashCode() != ao.hashCode()) {
      return this.hashCode()<ao.hashCode() ? -1 : 1;
    } 

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    // Symbol names are equal here, so the cast relies on no other class reporting the name
    // ConsconcTerm.
    ConsconcTerm tco = (ConsconcTerm) ao;
    int _HeadconcTermCmp = _HeadconcTerm.compareTo(tco._HeadconcTerm);
    if (_HeadconcTermCmp != 0) { return _HeadconcTermCmp; }
    int _TailconcTermCmp = _TailconcTerm.compareTo(tco._TailconcTerm);
    if (_TailconcTermCmp != 0) { return _TailconcTermCmp; }
    
    // Reached only when head and tail both compare equal on two distinct instances.
    throw new RuntimeException("Unable to compare");
  }     
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Returns <code>true</code> if the two objects are equivalents.
   * equivalence is "==".
   *
   * @param obj the (Atom) term compared with this object.
   * @return <code>true</code> if the two (Atom) terms are equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsconcTerm) {
      ConsconcTerm peer = (ConsconcTerm) obj;
      // Reference equality of the head and tail matches structural equality only when both were
      // built through the factory.
      return (( ( _HeadconcTerm==peer._HeadconcTerm )&& ( _TailconcTerm==peer._TailconcTerm ) ));
    } else {
      return false;
    }
  }

  ////////////////////////////////////////
  // predicates
  ////////////////////////////////////////
 public boolean isConsconcTerm() {
    return true;
  }

  ////////////////////////////////////////
  // accessors
  ////////////////////////////////////////
 public  Term getHeadconcTerm() {
      return _HeadconcTerm;
    }

 public  TermList getTailconcTerm() {
      return _TailconcTerm;
    }

  ////////////////////////////////////////
  // setters
  ////////////////////////////////////////
 public  TermList setHeadconcTerm( Term set_arg) {
     // Both setters build a new cell and leave this one unchanged.
     return  make( set_arg,_TailconcTerm);
   }

 public  TermList setTailconcTerm( TermList set_arg) {
     return  make( _HeadconcTerm,set_arg);
   }

  ////////////////////////////////////////
  // toTerm
  ////////////////////////////////////////
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
        return res;
    }
    // Unless the superclass supplies a form, a list is written as nested binary cells, one
    // ConsconcTerm per element.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] { (ATerm) getHeadconcTerm().toATerm(),(ATerm) getTailconcTerm().toATerm() });

  }

  public static TermList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( (Term.fromTerm(appl.getArgument(0),atConv)),  (TermList.fromTerm(appl.getArgument(1),atConv)));

      }
    }
    return null;
  }

  // getChildCount: return the number of children
  public int getChildCount() {
    return 2;
  }

  // getChildAt: return the ith child
  public Visitable getChildAt(int index) {
    switch(index) {
        case 0: return _HeadconcTerm;

        case 1: return _TailconcTerm;

    }
    throw new IndexOutOfBoundsException();
  }

  // setChildAt: replace the ith child
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
        // Each position casts to its own type; a mismatched child raises ClassCastException.
        case 0: return make((Term)v,_TailconcTerm);

        case 1: return make(_HeadconcTerm,(TermList)v);

    }
    throw new IndexOutOfBoundsException();
  }

  // setChildren: replace the children
  public Visitable setChildren(Visitable[] childs) {
    // The count and both types are checked before the cast; anything else raises
    // IndexOutOfBoundsException.
    if(childs.length == 2 && childs[0] instanceof Term && childs[1] instanceof TermList) {
      return make((Term)childs[0],(TermList)childs[1]);
    }
    throw new IndexOutOfBoundsException();
  }

  // getChildren: copy the children into args
  public Visitable[] getChildren() {
    // A new array on each call, so changes by the caller do not reach this cell.
    Visitable[] args = new Visitable[2];
    args[0] = _HeadconcTerm;

    args[1] = _TailconcTerm;

    return args;
  }

////////////////////////////////////////////////////////////////////////////////////
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /*the golden ratio; an arbitrary value */
    // This per-symbol seed keeps the hash apart from other constructors with the same children.
    b = 0x51145700; /* symbol */
    c = getArity(); /* and the length */

    // The head is shifted so that order matters. With head hash 1 and tail hash 2, a gains
    // 256+2=258; swapped, it gains 512+1=513.
    a += (_HeadconcTerm.hashCode() << 8);
    a += _TailconcTerm.hashCode();
    /*-------------------------------------- mix ---- */
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    /*-------------------------------------- report the result ---- */
    return c;
  }

}
