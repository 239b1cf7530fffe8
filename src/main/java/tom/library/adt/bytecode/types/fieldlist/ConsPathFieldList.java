/*
 * Provides hash-consed cells pairing an int head with a FieldList tail. make loads the static
 * prototype with both values and its mixed hash, then gets the canonical instance from the
 * shared-object factory, whose newly stored copies come from duplicate. Since the head is a
 * primitive, the visitor accessors box it in a VisitableBuiltin on the way out and unbox it on the
 * way in, and toATerm writes it as an ATerm integer. Setters and setChildAt always return a fresh
 * shared cell rather than changing this one.
 */
package tom.library.adt.bytecode.types.fieldlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public  final class ConsPathFieldList extends PathFieldList  implements Visitable
{
  
  private ConsPathFieldList() {}
  /**
   * Stored per instance at construction so hashCode() is a plain field read.
   */
  private int hashCode;
  private static String symbolName = "ConsPathFieldList";
  

  /**
   * Scratch key refilled on every make call; only duplicate's copies end up held by the factory.
   */
  private static ConsPathFieldList proto = new ConsPathFieldList();
  private  int  _HeadPathFieldList;
  private  tom.library.adt.bytecode.types.FieldList  _TailPathFieldList;

  /**
   * Fields and hash go into the prototype before the factory lookup, since the factory matches on
   * hashCode() and equivalent; a null tail makes hashFunction throw NullPointerException.
   */
  public static ConsPathFieldList make( int  _HeadPathFieldList, tom.library.adt.bytecode.types.FieldList  _TailPathFieldList) {
    proto.initHashCode( _HeadPathFieldList, _TailPathFieldList);
    return (ConsPathFieldList) factory.build(proto);
  }

  /**
   * Called by duplicate alone, taking the hash as given instead of recomputing it.
   */
  private void init( int  _HeadPathFieldList, tom.library.adt.bytecode.types.FieldList  _TailPathFieldList, int hashCode) {
    this._HeadPathFieldList=_HeadPathFieldList;
    this._TailPathFieldList=_TailPathFieldList;
    this.hashCode = hashCode;
  }
    private void initHashCode( int  _HeadPathFieldList, tom.library.adt.bytecode.types.FieldList  _TailPathFieldList) {
    this._HeadPathFieldList=_HeadPathFieldList;
    this._TailPathFieldList=_TailPathFieldList;
    this.hashCode = hashFunction();
  }

   public String symbolName() {
    return "ConsPathFieldList";
  }

  
  private int getArity()
  {
    return 2;
  }

  
  /**
   * Copies head, tail and the cached hash into a new object so later make calls can reuse the
   * prototype without altering the stored cell.
   */
  public SharedObject duplicate()
  {
    ConsPathFieldList clone = new ConsPathFieldList();
    clone.init(_HeadPathFieldList, _TailPathFieldList, hashCode);
    return clone;
  }

    
  /**
   * After the symbol names, the int heads are compared numerically, for example 3 against 5 gives
   * -1; only equal heads reach the recursive tail comparison, and full equality on a distinct
   * object throws.
   */
  public int compareToLPO(Object o)
  {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    ConsPathFieldList tco = (ConsPathFieldList) ao;
    if(_HeadPathFieldList != tco._HeadPathFieldList)
    {
      return (_HeadPathFieldList < tco._HeadPathFieldList?-1:1);
    }
    int  _TailPathFieldListCmp = _TailPathFieldList.compareToLPO(tco._TailPathFieldList);
    if(_TailPathFieldListCmp != 0) { return _TailPathFieldListCmp; }
    throw new RuntimeException("Unable to compare");
  }

  
  /**
   * A hash difference decides the order before anything else; with equal hashes, symbol, head and
   * tail follow in that order.
   */
  public int compareTo(Object o)
  {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode()) ?-1 :1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    ConsPathFieldList tco = (ConsPathFieldList) ao;
    if(_HeadPathFieldList != tco._HeadPathFieldList)
    {
      return (_HeadPathFieldList < tco._HeadPathFieldList?-1:1);
    }
    int  _TailPathFieldListCmp = _TailPathFieldList.compareTo(tco._TailPathFieldList);
    if(_TailPathFieldListCmp != 0) { return _TailPathFieldListCmp; }
    throw new RuntimeException("Unable to compare");
  }

  
  public final int hashCode()
  {
    return hashCode;
  }

  
  /**
   * The int heads are compared by value and the tails by reference, which relies on tails being
   * shared so equal lists are the same object.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if(obj instanceof ConsPathFieldList)
    {
      ConsPathFieldList peer = (ConsPathFieldList) obj;
      return _HeadPathFieldList==peer._HeadPathFieldList && _TailPathFieldList==peer._TailPathFieldList;
    }
    return false;
  }

  
  public boolean isConsPathFieldList()
  {
    return true;
  }

  public  int  getHeadPathFieldList()
  {
    return _HeadPathFieldList;
  }

  /**
   * Builds and returns a new shared cell with the given head; the receiver is unchanged.
   */
  public  tom.library.adt.bytecode.types.FieldList  setHeadPathFieldList( int  set_arg)
  {
     return (tom.library.adt.bytecode.types.FieldList) make(set_arg, _TailPathFieldList) ;
  }

  public  tom.library.adt.bytecode.types.FieldList  getTailPathFieldList()
  {
    return _TailPathFieldList;
  }

  public  tom.library.adt.bytecode.types.FieldList  setTailPathFieldList( tom.library.adt.bytecode.types.FieldList  set_arg)
  {
     return (tom.library.adt.bytecode.types.FieldList) make(_HeadPathFieldList, set_arg) ;
  }

  
  /**
   * Without a superclass term, the head becomes an ATerm integer and the tail is converted
   * recursively, giving an unquoted arity-2 application.
   */
  public ATerm toATerm()
  {
    ATerm res = super.toATerm();
    if(res != null) {return res;}
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { atermFactory.makeInt(getHeadPathFieldList()), getTailPathFieldList().toATerm() } );
  }

  /**
   * After the converter runs, a matching unquoted application has its first argument read as an
   * int and its second decoded through FieldList.fromTerm; other terms return null.
   */
  public static tom.library.adt.bytecode.types.FieldList fromTerm(ATerm trm, ATermConverter atConv)
  {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl)

    {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())&&!appl.getAFun().isQuoted())
      {
        return (tom.library.adt.bytecode.types.FieldList) make(convertATermToInt(appl.getArgument(0), atConv), (tom.library.adt.bytecode.types.FieldList.fromTerm(appl.getArgument(1), atConv)))  ;
      }
    }
    return  null;
  }


 	public int getChildCount() { 
 		return 2; 
	}
	
	/**
	 * Each call to index 0 wraps the int head in a new VisitableBuiltin, so two calls return
	 * different wrapper objects for the same value.
	 */
	public  Visitable  getChildAt(int index) {
		switch(index) {
		case 0: return  new VisitableBuiltin<Integer>( _HeadPathFieldList ) ;
		case 1: return (Visitable) _TailPathFieldList ;
		default: throw new IndexOutOfBoundsException();
	}}
	
	/**
	 * Index 0 expects a VisitableBuiltin holding an Integer and unboxes it, throwing
	 * ClassCastException otherwise; index 1 swaps the tail.
	 */
	public Visitable setChildAt(int index, Visitable v) { 
		switch(index) {
		case 0: return  make (((Integer)(((VisitableBuiltin)v).getBuiltin())). intValue (), _TailPathFieldList); 
		case 1: return  make (getHeadPathFieldList (), (tom.library.adt.bytecode.types.FieldList) v); 
		default: throw new IndexOutOfBoundsException();
		} 
	}
	
	/**
	 * Needs two children, a VisitableBuiltin first and a FieldList second; any other shape throws
	 * IndexOutOfBoundsException, and a builtin not holding an Integer throws ClassCastException.
	 */
	public Visitable setChildren(Visitable[] childs) {
		if (childs.length == 2 && (childs[0] instanceof VisitableBuiltin) && (childs[1] instanceof tom.library.adt.bytecode.types.FieldList)) { 
		return  make (((Integer)(((VisitableBuiltin)childs[0]).getBuiltin())). intValue (), (tom.library.adt.bytecode.types.FieldList) childs[1] ); }
		else { 
		throw new IndexOutOfBoundsException(); }
  }

	/**
	 * The array length is fixed at 2 to match getChildCount, and the head is boxed the same way as
	 * in getChildAt.
	 */
	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[2];
		childs[0] = (Visitable)  new VisitableBuiltin<Integer>( _HeadPathFieldList ) ;
		childs[1] = (Visitable) _TailPathFieldList ;
		return childs;
	}

  /**
   * The int head enters directly, shifted left by 8, for example a head of 2 adds 512 to a, before
   * the tail hash is added and the mix runs.
   */
  protected  int hashFunction()
  {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x28c75a00;
    c = getArity();
    a += (_HeadPathFieldList<<8);
    a += (_TailPathFieldList.hashCode());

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
