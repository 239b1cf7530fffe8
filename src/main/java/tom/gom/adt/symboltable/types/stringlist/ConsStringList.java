/*
 * Builds a non-empty StringList node from a head string and a tail StringList, obtaining every
 * instance through the inherited factory by way of one reusable prototype. make writes the
 * candidate fields and their hash into proto, then returns whatever factory.build yields;
 * duplicate copies those fields and the stored hash into a fresh object without rehashing. The
 * head is interned wherever it is assigned, which lets equivalent compare heads by reference.
 * Setters, setChildAt and setChildren produce results through make rather than assigning the
 * receiver's fields, and toATerm and fromTerm convert to and from an application with a quoted
 * head and a recursively converted tail.
 */
package tom.gom.adt.symboltable.types.stringlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.HashFunctions;
import shared.SharedObject;

import tom.gom.adt.symboltable.SymbolTableAbstractType;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class ConsStringList extends StringList implements Visitable  {

  @SuppressWarnings("hiding") private static String symbolName = "ConsStringList";

  /**
   * Set once per instance, either computed by initHashCode or copied from the source object by
   * duplicate.
   */
  private int hashCode;  

  private ConsStringList () {}
  /**
   * Single reusable instance whose fields and hash are overwritten on each make call.
   */
  private static ConsStringList proto = new ConsStringList();

  private String _HeadStringList;
  private tom.gom.adt.symboltable.types.StringList _TailStringList;

  /**
   * A null head fails at intern with NullPointerException, and a null tail fails when hashFunction
   * reads its hash.
   */
  public static  ConsStringList make( String _HeadStringList,  tom.gom.adt.symboltable.types.StringList _TailStringList) {

    proto.initHashCode( _HeadStringList,  _TailStringList);
    return (ConsStringList) factory.build(proto);

  }

  private void init( String _HeadStringList,  tom.gom.adt.symboltable.types.StringList _TailStringList, int hashCode) {
    // Interning here is what makes the == check on heads in equivalent agree with string equality,
    // e.g. for "a"+"b" built at run time and the literal "ab".
    this._HeadStringList = _HeadStringList.intern();
    this._TailStringList = _TailStringList;
    this.hashCode = hashCode;
  }
  private void initHashCode( String _HeadStringList,  tom.gom.adt.symboltable.types.StringList _TailStringList) {
    this._HeadStringList = _HeadStringList.intern();
    this._TailStringList = _TailStringList;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ConsStringList";
  }

  private int getArity() {
    return 2;
  }
  public SharedObject duplicate() {
    ConsStringList clone = new ConsStringList();
    clone.init( _HeadStringList,  _TailStringList, hashCode);
    return clone;
  }

  /**
   * Orders by symbol name, then by head string lexicographically, then recursively by tail; a
   * distinct instance with equal head and tail cannot be ordered and throws.
   */
  public int compareToLPO(Object o) {
    SymbolTableAbstractType ao = (SymbolTableAbstractType) o;
    if(ao == this) { return 0;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {return symbCmp;}
    
      ConsStringList tco = (ConsStringList) ao;
      int _HeadStringListCmp = (_HeadStringList).compareTo(tco._HeadStringList);
      if (_HeadStringListCmp != 0) {return _HeadStringListCmp;} 
      int _TailStringListCmp = (_TailStringList).compareToLPO(tco._TailStringList);
      if (_TailStringListCmp != 0) {return _TailStringListCmp;} 
      throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    SymbolTableAbstractType ao = (SymbolTableAbstractType) o;
    if(ao == this) { return 0;}
    // Hash order comes first; names, heads and tails are compared only when hashes are equal, and
    // the tail then uses compareTo rather than compareToLPO.
    if(this.hashCode != ao.hashCode()) {return (this.hashCode < ao.hashCode())?-1:1;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {return symbCmp;} 
    
      ConsStringList tco = (ConsStringList) ao;
      int _HeadStringListCmp = (_HeadStringList).compareTo(tco._HeadStringList);
      if (_HeadStringListCmp != 0) {return _HeadStringListCmp;} 
      int _TailStringListCmp = (_TailStringList).compareTo(tco._TailStringList);
      if (_TailStringListCmp != 0) {return _TailStringListCmp;} 
      throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsStringList) {
      ConsStringList peer = (ConsStringList) obj;
      // The tail is compared by reference, so two structurally equal tails that are different
      // objects make this false.
      return ( ( _HeadStringList==peer._HeadStringList) && ( _TailStringList==peer._TailStringList) );
    } 
    return false;
  }
  public boolean isConsStringList() {
    return true;
  }

  public String getHeadStringList() {
    return  _HeadStringList;
  }

  /**
   * Returns a node built through make with the given head and the current tail.
   */
  public tom.gom.adt.symboltable.types.StringList setHeadStringList( String set_arg) {
     return  make( set_arg,  _TailStringList);
  }
  public tom.gom.adt.symboltable.types.StringList getTailStringList() {
    return  _TailStringList;
  }

  public tom.gom.adt.symboltable.types.StringList setTailStringList( tom.gom.adt.symboltable.types.StringList  set_arg) {
     return  make( _HeadStringList, set_arg);
  }

  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }
    // The head becomes a quoted 0-arity symbol whose name is the string itself, and the tail is
    // serialized by its own toATerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { /* 0 &  String */atermFactory.makeAppl(atermFactory.makeAFun(getHeadStringList(), 0, true)), /* 1 & StringList */getTailStringList().toATerm() } );
  }

  public static tom.gom.adt.symboltable.types.StringList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The head is recovered with the inherited convertATermToString and the tail through
        // StringList.fromTerm, which is handed the tail's term.
        return make((String) convertATermToString(appl.getArgument(0), atConv),(tom.gom.adt.symboltable.types.StringList) tom.gom.adt.symboltable.types.StringList.fromTerm(appl.getArgument(1),atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  /** 
   * Get the ith child
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      // Wraps the head in a new VisitableBuiltin on each call, since a plain String is not
      // Visitable.
      case 0: return new VisitableBuiltin<String>(_HeadStringList);
      case 1: return _TailStringList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /** 
   * Set the ith child
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A child of the wrong type fails with ClassCastException at the cast.
      case 0: return make((String) ((VisitableBuiltin<String>) v).getBuiltin(), _TailStringList );
      case 1: return make((String) getHeadStringList(), (tom.gom.adt.symboltable.types.StringList) v );
      default: throw new IndexOutOfBoundsException();
    }
  }

  /** 
   * Set the children fixed arity operator
   */
  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or a child of the wrong type is reported as IndexOutOfBoundsException.
    if ((childs.length == 2) 
      && (childs[0] instanceof VisitableBuiltin) 
      && (childs[1] instanceof tom.gom.adt.symboltable.types.StringList) 
      ) {
      return make((String)((VisitableBuiltin<String>) childs[0]).getBuiltin(), (tom.gom.adt.symboltable.types.StringList) childs[1]);
    } else {throw new IndexOutOfBoundsException();}
  }


  /** 
   * Get the children fixed arity operator
   */
  public Visitable[] getChildren() {
    return new Visitable[] {new VisitableBuiltin<String>(_HeadStringList), _TailStringList};
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 0x10ac1700; // the operator index value; must be different in each class implementing Term
    c =  getArity();        

    // The head's string hash with seed 1 is shifted left 8 bits before entering a, and the tail's
    // stored hash is added too, so the hashes along the chain of tails feed into this node's hash.
    a += HashFunctions.stringHashFunction( _HeadStringList, 1)  << 8;

    a += (_TailStringList.hashCode());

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
