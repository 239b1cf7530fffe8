package tom.engine.adt.il.types.term;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.AbsTerm;
import tom.engine.adt.il.types.Term;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Node with one AbsTerm child. Fields are written only on proto in make and on fresh clones in
 * duplicate.
 */
public final class tau extends Term implements Visitable  {
  /**
   * Must stay equal to the value of symbolName(). fromTerm matches on this field while toATerm
   * writes the method's value, so a mismatch breaks the round trip.
   */
  private static String symbolName = "tau";
  private int hashCode;      // the hashcode !
  private tau() {}
  // used by the factory
  private static tau proto = new tau();

  ////////////////////////////////////////
  // fields declaration
  ////////////////////////////////////////
  private  AbsTerm  _Abst;

  ////////////////////////////////////////
  // constructor
  ////////////////////////////////////////
  public static tau make( AbsTerm _Abst) {
    // proto is overwritten on every call and serves only as the lookup key. Callers get whatever
    // factory.build returns, never proto itself.
    proto.initHashCode(_Abst);
    return (tau) factory.build(proto);
  }
  
  
  ////////////////////////////////////////
  // initializer
  ////////////////////////////////////////
  private void init( AbsTerm _Abst,int hashCode) {
    this._Abst=_Abst;
    this.hashCode = hashCode;
  }
  /**
   * The hash is computed here, before the factory sees proto, because hashCode() only reads the
   * stored field.
   */
  private void initHashCode( AbsTerm _Abst) {
    this._Abst=_Abst;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "tau";
  }

  private int getArity() {
    return 1;
  }

  /**
   ** Duplicates this term.
   *
   * @return a clone of the SharedObject
   */
  public SharedObject duplicate() {
    // Copies the stored hash instead of recomputing it; this is valid because the child reference
    // is copied unchanged.
    tau clone = new tau();
    clone.init(_Abst,hashCode);
    return clone;
  }

  /**
   * Produces a unique representation of the term
   *
   * @param buffer the buffer used to represent the term
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
        buffer.append("tau(");

        _Abst.toStringBuilder(buffer);

    buffer.append(")");
  }
   /**
   * Compares two objects if they are two tau
   * Makes a lexicographic comparison
   * arg0.compareTo(arg1) 
   * @param o the object to compare
   * @return a negative integer, zero, or a positive integer as this object 
   *	is less than, equal to, or greater than the specified object.
   */

  public int compareToLPO(Object o) {
    // Throws ClassCastException when o is not an IlAbstractType.
    IlAbstractType ao = (IlAbstractType)o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    // Symbol names are equal at this point, so the cast relies on no other class reporting the
    // name tau.
    tau tco = (tau) ao;
    int _AbstCmp = _Abst.compareToLPO(tco._Abst);
    if (_AbstCmp != 0) { return _AbstCmp; }
    
    // Reached only when the children compare equal but the two terms are distinct instances.
    throw new RuntimeException("Unable to compare");
  }     

  /**
   * Compares two objects if they are two tau
   * Compares the hash codes first, then the symbol names and the children
   * arg0.compareTo(arg1) 
   * @param o the object to compare
   * @return a negative integer, zero, or a positive integer as this object 
   *	is less than, equal to, or greater than the specified object.
   */

  public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType)o;
    if(ao == this) { return 0; }

    // The order is by hash value first, not by term structure; names and children only break hash
    // ties.
    if (this.hashCode() != ao.hashCode()) {
      return this.hashCode()<ao.hashCode() ? -1 : 1;
    } 

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    tau tco = (tau) ao;
    int _AbstCmp = _Abst.compareTo(tco._Abst);
    if (_AbstCmp != 0) { return _AbstCmp; }
    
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
    if (obj instanceof tau) {
      tau peer = (tau) obj;
      // Children are compared by reference. This equals structural equality only while every child
      // is itself built through the factory.
      return (( ( _Abst==peer._Abst ) ));
    } else {
      return false;
    }
  }

  ////////////////////////////////////////
  // predicates
  ////////////////////////////////////////
 public boolean istau() {
    return true;
  }

  ////////////////////////////////////////
  // accessors
  ////////////////////////////////////////
 public  AbsTerm getAbst() {
      return _Abst;
    }

  ////////////////////////////////////////
  // setters
  ////////////////////////////////////////
 public  Term setAbst( AbsTerm set_arg) {
     // Returns a new term; this one is left as it is.
     return  make(set_arg);
   }

  ////////////////////////////////////////
  // toTerm
  ////////////////////////////////////////
  public ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the default tau(child) encoding.
    ATerm res = super.toATerm();
    if(res != null) {
        return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] { (ATerm) getAbst().toATerm() });

  }

  public static Term fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs first, so matching is done on its output. Another symbol or a quoted
    // function name gives null.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( (AbsTerm.fromTerm(appl.getArgument(0),atConv)));

      }
    }
    return null;
  }

  // getChildCount: return the number of children
  public int getChildCount() {
    return 1;
  }

  // getChildAt: return the ith child
  public Visitable getChildAt(int index) {
    switch(index) {
        case 0: return _Abst;

    }
    throw new IndexOutOfBoundsException();
  }

  // setChildAt: replace the ith child
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
        // A child that is not an AbsTerm raises ClassCastException.
        case 0: return make((AbsTerm)v);

    }
    throw new IndexOutOfBoundsException();
  }

  // setChildren: replace the children
  public Visitable setChildren(Visitable[] childs) {
    // A wrong count or child type raises IndexOutOfBoundsException rather than ClassCastException.
    if(childs.length == 1 && childs[0] instanceof AbsTerm) {
      return make((AbsTerm)childs[0]);
    }
    throw new IndexOutOfBoundsException();
  }

  // getChildren: copy the children into args
  public Visitable[] getChildren() {
    // A fresh array on every call, so callers may change it without touching this term.
    Visitable[] args = new Visitable[1];
    args[0] = _Abst;

    return args;
  }

////////////////////////////////////////////////////////////////////////////////////
  protected int hashFunction() {
    // All int arithmetic wraps silently. b is a per-symbol seed and c the arity, so terms with the
    // same child but a different constructor get different starting states.
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /*the golden ratio; an arbitrary value */
    b = 0x525D9500; /* symbol */
    c = getArity(); /* and the length */

    a += _Abst.hashCode();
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
