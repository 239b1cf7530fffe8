/*
 * Builds hash-consed cons cells of a field list, each holding a head Field and a tail FieldList.
 * make fills a reusable static prototype, computes its hash, and asks the shared-object factory
 * for the canonical instance, which duplicate copies when a new one must be stored. Because of
 * this sharing, equivalence compares children by reference, and the setters and setChildAt never
 * mutate a cell but build a new one through make. The same head/tail pair also drives ATerm
 * conversion, the visitor child accessors, and both orderings.
 */
package tom.library.adt.bytecode.types.fieldlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Field;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public  final class ConsFieldList extends FieldList  implements Visitable
{
  
  private ConsFieldList() {}
  /**
   * Cached once per instance by initHashCode or copied by init, so hashCode() never recomputes the
   * mix.
   */
  private int hashCode;
  private static String symbolName = "ConsFieldList";
  

  /**
   * A single scratch instance reused as the lookup key for every make call; its fields are
   * overwritten on each call.
   */
  private static ConsFieldList proto = new ConsFieldList();
  private  Field  _HeadFieldList;
  private  tom.library.adt.bytecode.types.FieldList  _TailFieldList;

  /**
   * The prototype's fields and hash must be set before factory.build so the factory can find an
   * equivalent stored cell; a null head or tail makes hashFunction throw NullPointerException.
   */
  public static ConsFieldList make( Field  _HeadFieldList, tom.library.adt.bytecode.types.FieldList  _TailFieldList) {
    proto.initHashCode( _HeadFieldList, _TailFieldList);
    return (ConsFieldList) factory.build(proto);
  }

  /**
   * Used only by duplicate to copy fields together with an already computed hash, skipping the
   * mix.
   */
  private void init( Field  _HeadFieldList, tom.library.adt.bytecode.types.FieldList  _TailFieldList, int hashCode) {
    this._HeadFieldList=_HeadFieldList;
    this._TailFieldList=_TailFieldList;
    this.hashCode = hashCode;
  }
    private void initHashCode( Field  _HeadFieldList, tom.library.adt.bytecode.types.FieldList  _TailFieldList) {
    this._HeadFieldList=_HeadFieldList;
    this._TailFieldList=_TailFieldList;
    this.hashCode = hashFunction();
  }

   public String symbolName() {
    return "ConsFieldList";
  }

  
  private int getArity()
  {
    return 2;
  }

  
  /**
   * Creates a fresh object carrying the prototype's current fields and hash, so the stored copy
   * stays intact when the prototype is refilled by the next make.
   */
  public SharedObject duplicate()
  {
    ConsFieldList clone = new ConsFieldList();
    clone.init(_HeadFieldList, _TailFieldList, hashCode);
    return clone;
  }

    
  /**
   * Compares symbol names, then the head and then the tail recursively with compareToLPO; if every
   * part compares equal on a distinct object, a RuntimeException is thrown.
   */
  public int compareToLPO(Object o)
  {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    ConsFieldList tco = (ConsFieldList) ao;
    int  _HeadFieldListCmp = _HeadFieldList.compareToLPO(tco._HeadFieldList);
    if(_HeadFieldListCmp != 0) { return _HeadFieldListCmp; }
    int  _TailFieldListCmp = _TailFieldList.compareToLPO(tco._TailFieldList);
    if(_TailFieldListCmp != 0) { return _TailFieldListCmp; }
    throw new RuntimeException("Unable to compare");
  }

  
  /**
   * Cheaper ordering: cells with different cached hashes are ordered by hash alone, for example
   * hash 7 before hash 12 gives -1, and only equal hashes fall through to symbol, head and tail.
   */
  public int compareTo(Object o)
  {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode()) ?-1 :1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    ConsFieldList tco = (ConsFieldList) ao;
    int  _HeadFieldListCmp = _HeadFieldList.compareTo(tco._HeadFieldList);
    if(_HeadFieldListCmp != 0) { return _HeadFieldListCmp; }
    int  _TailFieldListCmp = _TailFieldList.compareTo(tco._TailFieldList);
    if(_TailFieldListCmp != 0) { return _TailFieldListCmp; }
    throw new RuntimeException("Unable to compare");
  }

  
  public final int hashCode()
  {
    return hashCode;
  }

  
  /**
   * Reference equality on the children holds only because children are themselves shared through
   * the factory, so equal subterms are the same object.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if(obj instanceof ConsFieldList)
    {
      ConsFieldList peer = (ConsFieldList) obj;
      return _HeadFieldList==peer._HeadFieldList && _TailFieldList==peer._TailFieldList;
    }
    return false;
  }

  
  public boolean isConsFieldList()
  {
    return true;
  }

  public  Field  getHeadFieldList()
  {
    return _HeadFieldList;
  }

  /**
   * Returns a new shared cell with the replaced head; this cell is left unchanged.
   */
  public  tom.library.adt.bytecode.types.FieldList  setHeadFieldList( Field  set_arg)
  {
     return (tom.library.adt.bytecode.types.FieldList) make(set_arg, _TailFieldList) ;
  }

  public  tom.library.adt.bytecode.types.FieldList  getTailFieldList()
  {
    return _TailFieldList;
  }

  public  tom.library.adt.bytecode.types.FieldList  setTailFieldList( tom.library.adt.bytecode.types.FieldList  set_arg)
  {
     return (tom.library.adt.bytecode.types.FieldList) make(_HeadFieldList, set_arg) ;
  }

  
  /**
   * Unless the superclass supplies a term, the head and tail are converted recursively and placed
   * as the two arguments of an unquoted arity-2 application.
   */
  public ATerm toATerm()
  {
    ATerm res = super.toATerm();
    if(res != null) {return res;}
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getHeadFieldList().toATerm(), getTailFieldList().toATerm() } );
  }

  /**
   * The head and tail arguments are decoded through Field.fromTerm and FieldList.fromTerm with the
   * same converter, so conversion recurses down the whole list; a non-application or another name
   * gives null.
   */
  public static tom.library.adt.bytecode.types.FieldList fromTerm(ATerm trm, ATermConverter atConv)
  {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl)

    {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())&&!appl.getAFun().isQuoted())
      {
        return (tom.library.adt.bytecode.types.FieldList) make((Field.fromTerm(appl.getArgument(0), atConv)), (tom.library.adt.bytecode.types.FieldList.fromTerm(appl.getArgument(1), atConv)))  ;
      }
    }
    return  null;
  }


	public int getChildCount() { 
		return 2; 
	}
	
	public  Visitable  getChildAt(int index) {
		switch(index) {
		case 0: return  _HeadFieldList ;
		case 1: return (Visitable) _TailFieldList ;
		default: throw new IndexOutOfBoundsException();
	}}
	
	/**
	 * Index 0 replaces the head and index 1 the tail, each via make; the cast throws
	 * ClassCastException if v has the wrong type.
	 */
	public Visitable setChildAt(int index, Visitable v) { 
		switch(index) {
		case 0: return make((Field) v, _TailFieldList);
		case 1: return make(_HeadFieldList, (tom.library.adt.bytecode.types.FieldList) v);
		default: throw new IndexOutOfBoundsException();
		} 
	}
	
	/**
	 * Requires exactly two children of the right types, a Field then a FieldList; any mismatch,
	 * including a type mismatch, throws IndexOutOfBoundsException.
	 */
	public Visitable setChildren(Visitable[] childs) {
		if (childs.length == 2 && (childs[0] instanceof Field) && (childs[1] instanceof tom.library.adt.bytecode.types.FieldList)) { 
		return make((Field) childs[0] , (tom.library.adt.bytecode.types.FieldList) childs[1] ); }
		else { 
		throw new IndexOutOfBoundsException(); }
  }

	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[getChildCount()];
		childs[0] = (Visitable)  _HeadFieldList ;
		childs[1] = (Visitable) _TailFieldList ;
		return childs;
	}

  /**
   * The head hash shifted left by 8 and the tail hash are added into a before the mix, so swapping
   * head and tail usually changes the result.
   */
  protected  int hashFunction()
  {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x289d8100;
    c = getArity();
    a += (_HeadFieldList.hashCode()<<8);
    a += (_TailFieldList.hashCode());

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
