/*
 * Immutable, shared node for a three-child instruction made of an Expr condition and two Instr
 * branches. The constructor is private, so outside code gets instances from make, which loads one
 * static prototype with the children and their hash and passes it to factory.build. Setters and
 * setChildAt call make again, so a change yields another node and never alters this one. toATerm
 * and fromTerm convert to and from an unquoted ATerm application named ITE with three arguments,
 * and the child accessors expose the same three children to tom.library.sl visitors.
 */
package tom.engine.adt.il.types.instr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ITE extends tom.engine.adt.il.types.Instr implements Visitable
 { 

  private static String symbolName = "ITE";

  /**
   * Set by initHashCode through hashFunction, or copied by init in duplicate; hashCode() returns
   * it without recomputing.
   */
  private int hashCode; // cannot be final due to clone
  private ITE() {}

  public String symbolName() {
    return "ITE";
  }

  private int getArity() {
    return 3;
  }

  /**
   * Copies the children and the already computed hash into a fresh object rather than handing out
   * the prototype, because make overwrites proto on every later call.
   */
  public SharedObject duplicate() {
    ITE clone = new ITE();
    clone.init(
      _E,
      _Ift,
      _Iff,
      hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ITE(");
    _E.toStringBuilder(buffer);
    buffer.append(",");
    _Ift.toStringBuilder(buffer);
    buffer.append(",");
    _Iff.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then by E, Ift and Iff through their own compareToLPO, and the first
   * nonzero result wins. The cast to ITE is reached only once the names match. If no child
   * differs, a RuntimeException is thrown instead of returning 0.
   */
  public int compareToLPO(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ITE tco = (ITE) ao;
        int _ECmp = _E.compareToLPO(tco._E);
	  if(_ECmp != 0) { return _ECmp; }
	    int _IftCmp = _Ift.compareToLPO(tco._Ift);
	  if(_IftCmp != 0) { return _IftCmp; }
	    int _IffCmp = _Iff.compareToLPO(tco._Iff);
	  if(_IffCmp != 0) { return _IffCmp; }
	  
    throw new RuntimeException("Unable to compare");

  }

  /**
   * Unlike compareToLPO, the cached hashes decide first: a node with hash 5 sorts before one with
   * hash 9 whatever their children. Only equal hashes fall through to the name and child
   * comparisons.
   */
  public int compareTo(Object o) {
     tom.engine.adt.il.IlAbstractType ao = (tom.engine.adt.il.IlAbstractType) o;
    if (ao == this) { return 0; }
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = (this.symbolName()).compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ITE tco = (ITE) ao;
        int _ECmp = _E.compareTo(tco._E);
	  if(_ECmp != 0) { return _ECmp; }
	    int _IftCmp = _Ift.compareTo(tco._Ift);
	  if(_IftCmp != 0) { return _IftCmp; }
	    int _IffCmp = _Iff.compareTo(tco._Iff);
	  if(_IffCmp != 0) { return _IffCmp; }
	  
    throw new RuntimeException("Unable to compare");

  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared with ==, so two ITE nodes match only when each pair of children is the
   * same instance, not merely equal in content.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ITE) {
      ITE peer = (ITE) obj;
      return
	          (this._E == peer._E)	      && 
	          (this._Ift == peer._Ift)	      && 
	          (this._Iff == peer._Iff)	      ;
    }
    return false;
  }

  



  public boolean isITE() { return true; }


  private tom.engine.adt.il.types.Expr _E;
  private tom.engine.adt.il.types.Instr _Ift;
  private tom.engine.adt.il.types.Instr _Iff;

  private void init(
    tom.engine.adt.il.types.Expr _E,
    tom.engine.adt.il.types.Instr _Ift,
    tom.engine.adt.il.types.Instr _Iff,
         int hashCode) {
    this._E = _E;
    this._Ift = _Ift;
    this._Iff = _Iff; 
    this.hashCode = hashCode;
  }

  /**
   * Used by make on the prototype; the children must be stored before hashFunction runs, since the
   * hash reads them.
   */
  private void initHashCode(
    tom.engine.adt.il.types.Expr _E,
    tom.engine.adt.il.types.Instr _Ift,
    tom.engine.adt.il.types.Instr _Iff) {
    this._E = _E;
    this._Ift = _Ift;
    this._Iff = _Iff;
    this.hashCode = hashFunction();
  }

  public tom.engine.adt.il.types.Expr getE() {
    return _E;
  }
    
  public tom.engine.adt.il.types.Instr setE(tom.engine.adt.il.types.Expr set_arg) {
     return make(set_arg, _Ift, _Iff);
  }
  public tom.engine.adt.il.types.Instr getIft() {
    return _Ift;
  }
    
  public tom.engine.adt.il.types.Instr setIft(tom.engine.adt.il.types.Instr set_arg) {
     return make(_E, set_arg, _Iff);
  }
  public tom.engine.adt.il.types.Instr getIff() {
    return _Iff;
  }
    
  public tom.engine.adt.il.types.Instr setIff(tom.engine.adt.il.types.Instr set_arg) {
     return make(_E, _Ift, set_arg);
  }
  

  
  /**
   * One reusable instance whose fields hold only the most recent make request.
   */
  private static ITE proto = new ITE();

   
  public static ITE make(
		tom.engine.adt.il.types.Expr _E,
		tom.engine.adt.il.types.Instr _Ift,
		tom.engine.adt.il.types.Instr _Iff) {
        proto.initHashCode( _E, _Ift, _Iff);
      return (ITE) factory.build(proto);

  }

  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    return atermFactory.makeAppl(
    atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] {
        getE().toATerm(),
        getIft().toATerm(),
        getIff().toATerm()
      });
  } 

  /**
   * The outer term passes through atConv first. Only an unquoted application named ITE is
   * accepted, and each argument is rebuilt with its own type's fromTerm. Any other term gives
   * null.
   */
  public static tom.engine.adt.il.types.Instr fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) { 
      ATermAppl appl = (ATermAppl) trm;
        if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
       return make (
          tom.engine.adt.il.types.Expr.fromTerm(appl.getArgument(0), atConv)  ,
          tom.engine.adt.il.types.Instr.fromTerm(appl.getArgument(1), atConv)  ,
          tom.engine.adt.il.types.Instr.fromTerm(appl.getArgument(2), atConv)  );
      }
    }
    return null;
  }

  

  public int getChildCount() {
    return 3;
  }
  
  /**
   * Index 0 is E, 1 is Ift and 2 is Iff, the same order as getChildren and setChildAt; any other
   * index throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _E;

      case 1: return _Ift;

      case 2: return _Iff;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      case 0: return make(((tom.engine.adt.il.types.Expr) v), _Ift, _Iff);

      case 1: return make(_E,((tom.engine.adt.il.types.Instr) v), _Iff);

      case 2: return make(_E, _Ift,((tom.engine.adt.il.types.Instr) v));

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly three children typed Expr, Instr, Instr; a wrong length or a wrong type both end
   * in IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if( (childs.length==3) && (childs[0] instanceof tom.engine.adt.il.types.Expr) && (childs[1] instanceof tom.engine.adt.il.types.Instr) && (childs[2] instanceof tom.engine.adt.il.types.Instr) ) {
      return make((tom.engine.adt.il.types.Expr) childs[0], (tom.engine.adt.il.types.Instr) childs[1], (tom.engine.adt.il.types.Instr) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = _E;
    children[1] = _Ift;
    children[2] = _Iff;
    return children;
  }

  /**
   * a and b start from fixed seeds and c from the arity 3. The children's hashes are added into a
   * shifted by 16, 8 and 0 bits so position matters: with child hashes 1, 1, 1, a gains 65536 +
   * 256 + 1 = 65793. The int arithmetic wraps on overflow, and after the mix c is the hash.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x63d20c00;
    c = getArity();

    /*------------------------------------- handle most of the key */
   
    a += (_E.hashCode() << 16);
    a += (_Ift.hashCode() << 8);
    a += (_Iff.hashCode() );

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
