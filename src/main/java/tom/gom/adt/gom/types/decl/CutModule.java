/*
 * Represents a Decl constructor wrapping one ModuleDecl, as an immutable hash-consed term built
 * through make and the shared-object factory. make sets the child and the hash on a reused
 * prototype before build, duplicate supplies the copy the factory keeps, and equivalent compares
 * the child by reference. Setters and child updates return new terms. toStringBuilder, toATerm and
 * fromTerm give the text and ATerm forms.
 */
package tom.gom.adt.gom.types.decl;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.gom.types.Decl;
import tom.gom.adt.gom.types.ModuleDecl;
import tom.library.sl.Visitable;

public  final class CutModule extends Decl implements Visitable  {

  private CutModule() {}

  private int hashCode;
  /**
   * Every make call overwrites this instance and passes it to the factory as the lookup key.
   */
  private static CutModule proto= new CutModule();
  private ModuleDecl _MDecl;

  public static CutModule make(ModuleDecl _MDecl
  ) {
    proto.initHashCode(_MDecl);
    return (CutModule) factory.build(proto);
  }

  private void init(ModuleDecl _MDecl
,int hashCode) {
    this._MDecl = _MDecl;
    this.hashCode = hashCode;
  }
  private void initHashCode(ModuleDecl _MDecl
) {
    this._MDecl = _MDecl;
    // A null MDecl throws NullPointerException here, because hashFunction reads its hashCode.
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "CutModule";
  }

  
  private  int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    // A copy is needed because proto is rewritten by the next make call.
    CutModule clone = new CutModule();
    clone.init(
    _MDecl,
hashCode);
    return clone;
  }

  public  void toStringBuilder(StringBuilder buffer) {
    buffer.append("CutModule");
    buffer.append("(");
      // Produces CutModule(m), with m the child's own text.
      _MDecl.toStringBuilder(buffer);
    buffer.append(")");
  }

  public  int compareToLPO(Object o) {
    
       
 
     
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
        int symbCmp = symbolName().compareTo(ao.symbolName());
        // Different constructors order by symbol name; the same name goes on to the child's LPO
        // comparison.
        if(symbCmp != 0) {return symbCmp;}
     
     tom.gom.adt.gom.types.decl.CutModule tco = (( tom.gom.adt.gom.types.decl.CutModule )ao);
     int _MDeclCmp = ( _MDecl.compareToLPO(
     tco._MDecl ));
       if(_MDeclCmp != 0) { return _MDeclCmp; }
   }
    throw new RuntimeException("Unable to compare");
  }

  public  int compareTo(Object o) {
    

     
 
     
 
    {tom.gom.adt.gom.GomAbstractType ao = (( tom.gom.adt.gom.GomAbstractType )o);
       if(ao == this) {return 0;}
     
     // Hash comparison decides first; e.g. hashes 4 and 4 fall through to the name and then to the
     // child.
     if(hashCode() != ao.hashCode()) {
        return ((hashCode() < ao.hashCode())?-1:1);
      }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {return symbCmp;}
     
     tom.gom.adt.gom.types.decl.CutModule tco = (( tom.gom.adt.gom.types.decl.CutModule )ao);
     int _MDeclCmp = ( _MDecl.compareTo(
     tco._MDecl ));
       if(_MDeclCmp != 0) { return _MDeclCmp; }
   }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
      if (obj instanceof CutModule) {
        CutModule peer = (CutModule) obj;
        return 
            (_MDecl==peer._MDecl)&&true;
      } else {
        return false;
      }
  }

  public  boolean isCutModule() {
    return true;
  }

  
  public  ModuleDecl getMDecl() {
    return _MDecl;
  }

  public  Decl setMDecl( ModuleDecl set_arg) {
    // Returns a new term and leaves this one unchanged.
    return  make( set_arg );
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
         new ATerm[] { getMDecl().toATerm() }
    ); 
  }

  private static String symbolName = "CutModule";

  public static tom.gom.adt.gom.types.Decl fromTerm(ATerm trm,tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only an unquoted application with this name matches; any other input yields null.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make(
        ModuleDecl.fromTerm(appl.getArgument(0),atConv));
      }
    }
    return null;
  }




  public int getChildCount() { 
    return 1;
  }

  public Visitable getChildAt(int index) { 
    switch(index) {
      // Index 0 is the only child; every other index throws.
      case 0 : return (Visitable) _MDecl;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int i,  Visitable v ) {
    switch(i) { 
      case 0 : return 
        make(
          (tom.gom.adt.gom.types.ModuleDecl) ( ( tom.gom.adt.gom.types.ModuleDecl )  v )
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
    // A wrong length or type throws IndexOutOfBoundsException rather than ClassCastException.
    if( children.length == 1 && children[0] instanceof tom.gom.adt.gom.types.ModuleDecl ) {
      return make( (tom.gom.adt.gom.types.ModuleDecl) children[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 1445184768;
    c = getArity();
     
         // With a single child, its hash is added unshifted.
         a+=_MDecl.hashCode() ;
     // These are mixing rounds; c holds the result.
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
