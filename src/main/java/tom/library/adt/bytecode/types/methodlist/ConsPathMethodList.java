/*
 * Represents one cell of a linked list of int path entries, holding an int head and a MethodList
 * tail. Nodes come only from make, which loads a single static prototype, fixes its hash, and
 * passes it to the shared-object factory. The setters, setChildAt and setChildren return other
 * nodes through make rather than changing this one. equivalent compares tails by identity, so
 * structural equality rests on tails being shared instances. Nodes convert to and from ATerm
 * applications named by the symbol, and expose their two children to the visitor framework.
 */
package tom.library.adt.bytecode.types.methodlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final  class ConsPathMethodList extends PathMethodList implements Visitable {
  private static  String symbolName = "ConsPathMethodList" ;


  /**
   * Cached hash, filled by initHashCode on the prototype or copied by init in duplicate;
   * hashCode() returns it without recomputing.
   */
  private  int hashCode;

  private ConsPathMethodList() {}

  
  /**
   * Scratch instance reused by every make call, so its fields only describe the most recent
   * request until the next make overwrites them.
   */
  private static ConsPathMethodList proto = new ConsPathMethodList();

  
  private int _HeadPathMethodList;
  private tom.library.adt.bytecode.types.MethodList _TailPathMethodList;

  
  /**
   * Loads the arguments and their hash into the prototype, then lets the factory return the node
   * it builds for that content.
   */
  public static ConsPathMethodList make(int _HeadPathMethodList, tom.library.adt.bytecode.types.MethodList _TailPathMethodList) {
    
    proto.initHashCode( _HeadPathMethodList,  _TailPathMethodList);
    return (ConsPathMethodList) factory.build(proto);

  }

  
  /**
   * Copies a hash computed earlier instead of calling hashFunction, so duplicate keeps the value
   * the prototype already had.
   */
  private void init(int _HeadPathMethodList, tom.library.adt.bytecode.types.MethodList _TailPathMethodList, int hashCode) {
    this._HeadPathMethodList = _HeadPathMethodList;
    this._TailPathMethodList = _TailPathMethodList;
    this.hashCode = hashCode;
  }
  private void initHashCode(int _HeadPathMethodList, tom.library.adt.bytecode.types.MethodList _TailPathMethodList) {
    this._HeadPathMethodList = _HeadPathMethodList;
    this._TailPathMethodList = _TailPathMethodList;

    // Must run after both fields are assigned, because hashFunction reads the head and the tail's
    // hash.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ConsPathMethodList";
  }

  
  private int getArity() {
    return 2;
  }

  /**
   * Builds a new node with the prototype's three fields.
   */
  public SharedObject duplicate() {
    ConsPathMethodList clone = new ConsPathMethodList();
    clone.init(_HeadPathMethodList, _TailPathMethodList, hashCode);
    return clone;
  }

  /**
   * Orders by symbol name first, then by head as a number, then by tail recursively; for example a
   * head of 1 against a head of 2 with the same symbol gives -1 before the tails are looked at.
   */
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      ConsPathMethodList tco = (ConsPathMethodList) ao;

if(_HeadPathMethodList != tco._HeadPathMethodList) {
  return(_HeadPathMethodList < tco._HeadPathMethodList)?-1:1;
}
int _TailPathMethodListCmp = _TailPathMethodList.compareToLPO(tco._TailPathMethodList);
if( _TailPathMethodListCmp != 0 ) {
  return _TailPathMethodListCmp;
}


      // Reached only when symbol, head and tail all compare equal.
      throw new RuntimeException("Unable to compare");
    }
  }

  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }

    // Hash values decide first, so this order follows hashes rather than list contents; symbols
    // and fields are only consulted on a hash tie.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      ConsPathMethodList tco = (ConsPathMethodList) ao;

if(_HeadPathMethodList != tco._HeadPathMethodList) {
  return(_HeadPathMethodList < tco._HeadPathMethodList)?-1:1;
}
// The tail is compared with compareTo as well, so ties further down are again broken by hash
// first.
int _TailPathMethodListCmp = _TailPathMethodList.compareTo(tco._TailPathMethodList);
if( _TailPathMethodListCmp != 0 ) {
  return _TailPathMethodListCmp;
}


      throw new RuntimeException("Unable to compare");
    }
  }
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Heads match by value and tails by reference, so two lists with equal but separately built
   * tails are not equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsPathMethodList) {
      ConsPathMethodList peer = (ConsPathMethodList) obj;
      return (
(  _HeadPathMethodList == peer._HeadPathMethodList )
&&
(  _TailPathMethodList == peer._TailPathMethodList )
      ) ;
    } else {
      return false;
    }
  }

  public boolean isConsPathMethodList() {
    return true;
  }


  public  int getHeadPathMethodList() {
     return _HeadPathMethodList;
  }

  /**
   * Returns a new node through make with the replaced head; this node keeps its values.
   */
  public tom.library.adt.bytecode.types.MethodList setHeadPathMethodList( int set__HeadPathMethodList) {
     return make( set__HeadPathMethodList,_TailPathMethodList) ;
  }

  public  tom.library.adt.bytecode.types.MethodList getTailPathMethodList() {
     return _TailPathMethodList;
  }

  public tom.library.adt.bytecode.types.MethodList setTailPathMethodList( tom.library.adt.bytecode.types.MethodList set__TailPathMethodList) {
     return make(_HeadPathMethodList, set__TailPathMethodList) ;
  }

  /**
   * A non-null result from the superclass is used as is; otherwise builds an unquoted application
   * of arity 2 whose arguments are the head as an ATerm int and the tail's own ATerm.
   */
  public ATerm toATerm() {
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
  atermFactory.makeInt( getHeadPathMethodList()),
  getTailPathMethodList().toATerm()
  });
  }

  /**
   * The converter runs first, and only an unquoted application whose name equals the symbol
   * matches; the tail is rebuilt by MethodList.fromTerm, and null means the term did not match
   * this constructor.
   */
  public static tom.library.adt.bytecode.types.MethodList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) &&
         !appl.getAFun().isQuoted()) {
        return make( 
          convertATermToInt(appl.getArgument(0), atConv),
          tom.library.adt.bytecode.types.MethodList.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      // The head is an int, so each call wraps it in a new VisitableBuiltin.
      case 0: return new VisitableBuiltin<Integer>(_HeadPathMethodList);
      case 1: return _TailPathMethodList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0:
        // only an Integer builtin replaces the head; anything else leaves it unchanged
        if (v instanceof VisitableBuiltin<?> && ((VisitableBuiltin<?>) v).getBuiltin() instanceof Integer) {
          return make(((Integer) ((VisitableBuiltin<?>) v).getBuiltin()).intValue(), _TailPathMethodList);
        }
        return make( getHeadPathMethodList(),  _TailPathMethodList);
      // v is cast to MethodList, so a child of any other type fails with ClassCastException.
      case 1: return make( getHeadPathMethodList(), (tom.library.adt.bytecode.types.MethodList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Needs exactly two children, a builtin then a MethodList; the builtin's content is then cast
    // to Integer, so a builtin holding another type fails with ClassCastException.
    if (childs.length == 2  && (childs[0] instanceof VisitableBuiltin<?>)  &&   (childs[1] instanceof tom.library.adt.bytecode.types.MethodList) ) {
      return make(((Integer) ((VisitableBuiltin<?>) childs[0]).getBuiltin()).intValue(), (tom.library.adt.bytecode.types.MethodList) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
      children[0] = new VisitableBuiltin<Integer>(_HeadPathMethodList);
   children[1] = _TailPathMethodList;
  return children;
}

  /**
   * Seeds a with a fixed constant, b with a per-symbol constant and c with the arity 2, adds the
   * head shifted left by 8 (a head of 3 adds 768) and the tail's hash into a, then mixes the three
   * words with subtract, shift and xor rounds and returns c.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x6d785300;
    c = getArity();
    a += (_HeadPathMethodList<<8);
    a += _TailPathMethodList.hashCode();
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8); 
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5); 
    a -= b; a -= c; a ^= (c>>3); 
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

 

}
