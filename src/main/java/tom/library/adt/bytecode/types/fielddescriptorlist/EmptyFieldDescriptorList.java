/*
 * Represents the empty field-descriptor list as a single shared constant: the hash is computed
 * once, one instance is built through the shared-object factory, and make hands back that instance
 * on every call. Comparison, equivalence, ATerm conversion and the visitor accessors all treat it
 * as a leaf with no children. fromTerm turns a matching unquoted application back into the same
 * instance.
 */
package tom.library.adt.bytecode.types.fielddescriptorlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public  final class EmptyFieldDescriptorList extends FieldDescriptorList  implements Visitable
{
  
  private EmptyFieldDescriptorList() {}
  private static String symbolName = "EmptyFieldDescriptorList";
  
  /**
   * Static initializers run in textual order, so this hash is set before proto is handed to the
   * factory on the next line; hashCode() then already returns the computed value rather than 0.
   */
  private static int hashCode = hashFunction();
  private static EmptyFieldDescriptorList proto = (EmptyFieldDescriptorList) EmptyFieldDescriptorList.factory.build(new EmptyFieldDescriptorList());

  public static EmptyFieldDescriptorList make() {
    return proto;
  }
  
   public String symbolName() {
    return "EmptyFieldDescriptorList";
  }

  
  private static int getArity()
  {
    return 0;
  }

  
  /**
   * Returning this is enough because the object has no fields to copy.
   */
  public SharedObject duplicate()
  {
    return this;
  }

    
  /**
   * There are no fields to break a tie, so only identity or a differing symbol name gives a
   * result; two distinct instances with the same symbol end in a RuntimeException.
   */
  public int compareToLPO(Object o)
  {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    throw new RuntimeException("Unable to compare");
  }

  
  /**
   * Orders first by the cached hash and then by symbol name, and falls through to the same
   * RuntimeException when neither differs.
   */
  public int compareTo(Object o)
  {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode()) ?-1 :1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    throw new RuntimeException("Unable to compare");
  }

  
  public final int hashCode()
  {
    return hashCode;
  }

  
  /**
   * Every instance of this class counts as equivalent to every other, since there are no children
   * to compare.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if(obj instanceof EmptyFieldDescriptorList)
    {
      return true;
    }
    return false;
  }

  
  public boolean isEmptyFieldDescriptorList()
  {
    return true;
  }

  
  /**
   * A non-null superclass result takes precedence; otherwise the term is an unquoted application
   * of the symbol with arity 0 and no arguments, the shape fromTerm accepts.
   */
  public ATerm toATerm()
  {
    ATerm res = super.toATerm();
    if(res != null) {return res;}
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { } );
  }

  /**
   * The term is passed through the converter first; only an ATermAppl whose function name equals
   * the symbol and is not quoted yields the shared instance, and anything else yields null.
   */
  public static tom.library.adt.bytecode.types.FieldDescriptorList fromTerm(ATerm trm, ATermConverter atConv)
  {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl)

    {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())&&!appl.getAFun().isQuoted())
      {
        return make();
      }
    }
    return  null;
  }


 	public int getChildCount() { 
 		return 0; 
	}
	
	public Visitable getChildAt(int index) {
		switch(index) {
		default: throw new IndexOutOfBoundsException();
	}}
	
	public Visitable setChildAt(int index, Visitable v) { 
		switch(index) {
		default: throw new IndexOutOfBoundsException();
		} 
	}
	
	/**
	 * Only an empty array is accepted and gives back the shared instance; any other length throws
	 * IndexOutOfBoundsException.
	 */
	public Visitable setChildren(Visitable[] childs) {
		if(childs.length == 0) { 
		return make(); }
		else { 
		throw new IndexOutOfBoundsException(); }
  }

	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[getChildCount()];return childs;
	}

  /**
   * The arity of 0 goes into c, so the mix depends only on the two starting constants and gives
   * the same value on every call, which is why it can be cached statically.
   */
  protected static int hashFunction()
  {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xab479800;
    c = getArity();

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
