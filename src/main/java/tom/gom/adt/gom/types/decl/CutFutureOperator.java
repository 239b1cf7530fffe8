/*
 * Represents a Decl constructor that pairs an OperatorDecl with a Future, as an immutable
 * hash-consed term. make writes both children into a reused prototype, hashes them, and asks the
 * shared-object factory for the stored equivalent or a fresh duplicate. equivalent compares the
 * children by reference. The class also gives a text form, two orderings, ATerm conversion in both
 * directions and indexed child access, all of which rebuild through make instead of mutating.
 */
package tom.gom.adt.gom.types.decl;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.gom.types.Decl;
import tom.gom.adt.gom.types.Future;
import tom.gom.adt.gom.types.OperatorDecl;
import tom.library.sl.Visitable;

public  final class CutFutureOperator extends Decl implements Visitable  {

  private CutFutureOperator() {}

  private int hashCode;
  /**
   * Every make call reuses this instance and overwrites its fields.
   */
  private static CutFutureOperator proto= new CutFutureOperator();
  private OperatorDecl _ODecl;
  private Future _ConsOrNil;

  public static CutFutureOperator make(OperatorDecl _ODecl, Future _ConsOrNil
  ) {
    proto.initHashCode(_ODecl, _ConsOrNil);
    // Fields and hash are set first because the factory looks terms up by hashCode and equivalent.
    return (CutFutureOperator) factory.build(proto);
  }

  private void init(OperatorDecl _ODecl, Future _ConsOrNil
,int hashCode) {
    this._ODecl = _ODecl;
    this._ConsOrNil = _ConsOrNil;
    this.hashCode = hashCode;
  }
  private void initHashCode(OperatorDecl _ODecl, Future _ConsOrNil
) {
    this._ODecl = _ODecl;
    this._ConsOrNil = _ConsOrNil;
    // Null children make this throw NullPointerException, since hashFunction calls their hashCode.
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "CutFutureOperator";
  }

  
  private  int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // A separate copy is required because proto changes on the next make call.
    CutFutureOperator clone = new CutFutureOperator();
    clone.init(
    _ODecl,_ConsOrNil,
hashCode);
    return clone;
  }

  public  void toStringBuilder(StringBuilder buffer) {
    // Output has the form CutFutureOperator(o,f), where o and f are the children's own text.
    buffer.append("CutFutureOperator");
    buffer.append("(");
      _ODecl.toStringBuilder(buffer);
      buffer.append(",");
      _ConsOrNil.toStringBuilder(buffer);
    buffer.append(")");
  }

  public  int compareToLPO(Object o) {
    
       
 
    
 
    
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
        int symbCmp = symbolName().compareTo(ao.symbolName());
        // Symbol names decide first; only matching names go on to compare the children, ODecl
        // before ConsOrNil.
        if(symbCmp != 0) {return symbCmp;}
     
     tom.gom.adt.gom.types.decl.CutFutureOperator tco = (( tom.gom.adt.gom.types.decl.CutFutureOperator )ao);
     int _ODeclCmp = ( _ODecl.compareToLPO(
     tco._ODecl ));
       if(_ODeclCmp != 0) { return _ODeclCmp; }
   
     int _ConsOrNilCmp = ( _ConsOrNil.compareToLPO(
     tco._ConsOrNil ));
       if(_ConsOrNilCmp != 0) { return _ConsOrNilCmp; }
   }
    // Reached only when both children tie on two distinct instances.
    throw new RuntimeException("Unable to compare");
  }

  public  int compareTo(Object o) {
    

     
 
    
 
    
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
     
     // Cached hashes decide first, e.g. hash -3 against 7 returns -1, so this order is consistent
     // but not structural.
     if(hashCode() != ao.hashCode()) {
        return ((hashCode() < ao.hashCode())?-1:1);
      }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {return symbCmp;}
     
     tom.gom.adt.gom.types.decl.CutFutureOperator tco = (( tom.gom.adt.gom.types.decl.CutFutureOperator )ao);
     int _ODeclCmp = ( _ODecl.compareTo(
     tco._ODecl ));
       if(_ODeclCmp != 0) { return _ODeclCmp; }
   
     int _ConsOrNilCmp = ( _ConsOrNil.compareTo(
     tco._ConsOrNil ));
       if(_ConsOrNilCmp != 0) { return _ConsOrNilCmp; }
   }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
      if (obj instanceof CutFutureOperator) {
        CutFutureOperator peer = (CutFutureOperator) obj;
        return 
            (_ODecl==peer._ODecl)&&(_ConsOrNil==peer._ConsOrNil)&&true;
      } else {
        return false;
      }
  }

  public  boolean isCutFutureOperator() {
    return true;
  }

  
  public  OperatorDecl getODecl() {
    return _ODecl;
  }

  /**
   * Returns a new Decl; this term keeps its old ODecl.
   */
  public  Decl setODecl( OperatorDecl set_arg) {
    return  make( set_arg, _ConsOrNil );
  }
  
  public  Future getConsOrNil() {
    return _ConsOrNil;
  }

  public  Decl setConsOrNil( Future set_arg) {
    return  make( _ODecl, set_arg );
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
         new ATerm[] { getODecl().toATerm(),
            getConsOrNil().toATerm() }
    ); 
  }

  private static String symbolName = "CutFutureOperator";

  public static tom.gom.adt.gom.types.Decl fromTerm(ATerm trm,tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // The name must match and the function must be unquoted; otherwise null is returned, and the
      // arity is not checked.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make(
        OperatorDecl.fromTerm(appl.getArgument(0),atConv),
        Future.fromTerm(appl.getArgument(1),atConv));
      }
    }
    return null;
  }




  public int getChildCount() { 
    return 2;
  }

  public Visitable getChildAt(int index) { 
    switch(index) {
      case 0 : return (Visitable) _ODecl;
      case 1 : return (Visitable) _ConsOrNil;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int i,  Visitable v ) {
    switch(i) { 
      case 0 : return 
        make(
          (tom.gom.adt.gom.types.OperatorDecl) ( ( tom.gom.adt.gom.types.OperatorDecl )  v ),
          _ConsOrNil
        );
      case 1 : return 
        make(
          _ODecl,
          (tom.gom.adt.gom.types.Future) ( ( tom.gom.adt.gom.types.Future )  v )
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
    // A wrong length and wrong child types are both reported as IndexOutOfBoundsException.
    if( children.length == 2 && children[0] instanceof tom.gom.adt.gom.types.OperatorDecl && children[1] instanceof tom.gom.adt.gom.types.Future ) {
      return make( (tom.gom.adt.gom.types.OperatorDecl) children[0], (tom.gom.adt.gom.types.Future) children[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -104060416;
    c = getArity();
     
         // ODecl's hash is shifted 8 bits left before ConsOrNil's hash is added, so the two
         // positions weigh differently.
         a+=( _ODecl.hashCode()<<8) ;
     
a += _ConsOrNil.hashCode();
     // These are mixing rounds; only c is returned.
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
