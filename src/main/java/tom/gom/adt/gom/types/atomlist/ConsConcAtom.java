/*
 * Represents a non-empty atom list cell: an interned string head followed by an AtomList tail,
 * created only through make. make loads the fields into one reused prototype, computes the hash
 * from them, and passes the prototype to the shared-object factory. The factory keeps a copy made
 * by duplicate when it holds no equivalent term. equivalent compares fields by reference, so the
 * setters, setChildAt and setChildren build new terms instead of changing this one. toATerm and
 * fromTerm convert to and from an ATerm application whose head is a quoted constant.
 */
package tom.gom.adt.gom.types.atomlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.HashFunctions;
import shared.SharedObject;

import tom.gom.adt.gom.types.AtomList;
import tom.library.sl.Visitable;

public  final class ConsConcAtom extends ConcAtom implements Visitable  {

  private ConsConcAtom() {}

  private int hashCode;
  /**
   * Scratch instance that every make call overwrites and then passes to the factory as the lookup
   * key.
   */
  private static ConsConcAtom proto= new ConsConcAtom();
  private String _HeadConcAtom;
  private AtomList _TailConcAtom;

  public static ConsConcAtom make(String _HeadConcAtom, AtomList _TailConcAtom
  ) {
    // Fields and hash must be set before build, because the factory finds existing terms by
    // hashCode and equivalent.
    proto.initHashCode(_HeadConcAtom, _TailConcAtom);
    return (ConsConcAtom) factory.build(proto);
  }

  private void init(String _HeadConcAtom, AtomList _TailConcAtom
,int hashCode) {
    this._HeadConcAtom = _HeadConcAtom.intern();
    this._TailConcAtom = _TailConcAtom;
    this.hashCode = hashCode;
  }
  private void initHashCode(String _HeadConcAtom, AtomList _TailConcAtom
) {
    // Interning makes equal heads the same String object, which the reference test in equivalent
    // depends on; a null head throws NullPointerException here.
    this._HeadConcAtom = _HeadConcAtom.intern();
    this._TailConcAtom = _TailConcAtom;
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "ConsConcAtom";
  }

  
  private  int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // A fresh object is needed because proto is rewritten by the next make call.
    ConsConcAtom clone = new ConsConcAtom();
    clone.init(
    _HeadConcAtom,_TailConcAtom,
hashCode);
    return clone;
  }

  public  int compareToLPO(Object o) {
    
       
 
    
 
    
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {return symbCmp;}
     
     // Equal symbol names are taken to mean the same class, so this cast follows.
     tom.gom.adt.gom.types.atomlist.ConsConcAtom tco = (( tom.gom.adt.gom.types.atomlist.ConsConcAtom )ao);
     // Heads compare as Java strings, e.g. "a" sorts before "b"; only a tie moves on to the tail.
     int _HeadConcAtomCmp = _HeadConcAtom.compareTo( tco._HeadConcAtom );
       if(_HeadConcAtomCmp != 0) { return _HeadConcAtomCmp; }
   
     int _TailConcAtomCmp = ( _TailConcAtom.compareToLPO(
     tco._TailConcAtom ));
       if(_TailConcAtomCmp != 0) { return _TailConcAtomCmp; }
   }
    throw new RuntimeException("Unable to compare");
  }

  public  int compareTo(Object o) {
    

     
 
    
 
    
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
     
     // Cached hashes decide first, so the order is not alphabetical: with hashes 5 and 9 this
     // returns -1 whatever the heads are.
     if(hashCode() != ao.hashCode()) {
        return ((hashCode() < ao.hashCode())?-1:1);
      }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {return symbCmp;}
     
     tom.gom.adt.gom.types.atomlist.ConsConcAtom tco = (( tom.gom.adt.gom.types.atomlist.ConsConcAtom )ao);
     int _HeadConcAtomCmp = _HeadConcAtom.compareTo( tco._HeadConcAtom );
       if(_HeadConcAtomCmp != 0) { return _HeadConcAtomCmp; }
   
     int _TailConcAtomCmp = ( _TailConcAtom.compareTo(
     tco._TailConcAtom ));
       if(_TailConcAtomCmp != 0) { return _TailConcAtomCmp; }
   }
    // Reached only when two distinct instances tie on every field.
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
      if (obj instanceof ConsConcAtom) {
        ConsConcAtom peer = (ConsConcAtom) obj;
        // Reference equality is enough because heads are interned and tails are taken to be shared
        // instances from the same factory.
        return 
            (_HeadConcAtom==peer._HeadConcAtom)&&(_TailConcAtom==peer._TailConcAtom)&&true;
      } else {
        return false;
      }
  }

  public  boolean isConsConcAtom() {
    return true;
  }

  
  public  String getHeadConcAtom() {
    return _HeadConcAtom;
  }

  public  AtomList setHeadConcAtom( String set_arg) {
    return  make( set_arg, _TailConcAtom );
  }
  
  public  AtomList getTailConcAtom() {
    return _TailConcAtom;
  }

  public  AtomList setTailConcAtom( AtomList set_arg) {
    return  make( _HeadConcAtom, set_arg );
  }
  public  ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    return atermFactory.makeAppl(
      atermFactory.makeAFun(
        symbolName(),
        getArity(),
        false),
         new ATerm[] { 
      atermFactory.makeAppl(
        atermFactory.makeAFun(getHeadConcAtom(),0,true)),
            getTailConcAtom().toATerm() }
    ); 
  }

  private static String symbolName = "ConsConcAtom";

  public static tom.gom.adt.gom.types.AtomList fromTerm(ATerm trm,tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only an unquoted application with this name matches, and the arity is not checked; any
      // other input yields null.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make(
        convertATermToString(appl.getArgument(0),atConv),
        AtomList.fromTerm(appl.getArgument(1),atConv));
      }
    }
    return null;
  }




  public int getChildCount() { 
    return 2;
  }

  public Visitable getChildAt(int index) { 
    switch(index) {
      // Each call wraps the head in a new VisitableBuiltin, so two calls never return the same
      // object.
      case 0 : return new tom.library.sl.VisitableBuiltin<String>(_HeadConcAtom);
      case 1 : return (Visitable) _TailConcAtom;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int i,  Visitable v ) {
    switch(i) { 
      case 0 : return 
        make(
          (java.lang.String) ( ((tom.library.sl.VisitableBuiltin)v).getBuiltin() ),
          _TailConcAtom
        );
      case 1 : return 
        make(
          (java.lang.String) (  getHeadConcAtom() ),
          (tom.gom.adt.gom.types.AtomList) ( ( tom.gom.adt.gom.types.AtomList )  v )
        );
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()] ;
    for(int i = 0; i<getChildCount(); i++) {
      children[i] = getChildAt(i);
    }
    return children;
  }

  public  Visitable setChildren( Visitable[] children ) {
    // A wrong length and a wrong child type are both reported as IndexOutOfBoundsException.
    if( children.length == 2 && children[0] instanceof tom.library.sl.VisitableBuiltin<?> && children[1] instanceof tom.gom.adt.gom.types.AtomList ) {
      return make( (java.lang.String) (((tom.library.sl.VisitableBuiltin)children[0]).getBuiltin()), (tom.gom.adt.gom.types.AtomList) children[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 2143000320;
    c = getArity();
     
         // The head hash is shifted left 8 bits, dropping its top 8 bits, before the tail hash is
         // added.
         a+=(HashFunctions.stringHashFunction(_HeadConcAtom,1)<<8) ;
     
// A null tail throws NullPointerException here, during make.
a += _TailConcAtom.hashCode();
     // The mixing rounds spread a, b and c into each other; only c is returned.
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
