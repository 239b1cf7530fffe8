/*
 * Represents the empty list of GomType values as one instance that the factory builds when the
 * class loads. make returns that instance, as do duplicate, a matching fromTerm and setChildren
 * with no children. The hash is a constant worked out once from the arity alone, and any
 * EmptyConcGomType counts as equivalent to any other.
 */
package tom.gom.adt.gom.types.gomtypelist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.gom.GomAbstractType;
import tom.gom.adt.gom.types.GomTypeList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyConcGomType extends ConcGomType implements Visitable {
	private static String symbolName = "EmptyConcGomType";
	
	private EmptyConcGomType() {}
	/**
	 * Declared before proto because static fields initialize in textual order, so the hash is
	 * already set when the prototype goes through factory.build.
	 */
	private static int hashCode = hashFunction();
	private static EmptyConcGomType proto = (EmptyConcGomType) factory.build(new EmptyConcGomType());
	
	public static EmptyConcGomType make() {
		return proto;
	}
	
	public String symbolName() {
		return "EmptyConcGomType";
	}
	
	/**
	 * Static because the static hashFunction calls it during class initialization.
	 */
	private static int getArity() {
		return 0;
	}
	
	public SharedObject duplicate() {
		return this;
	}
	
	public int compareToLPO(Object o) {
		GomAbstractType ao = (GomAbstractType) o;
		if(ao == this)
			return 0;
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0)
			return symbCmp;
		// There are no children to compare, so only the identity check returns 0.
		throw new RuntimeException("Unable to compare");
	}
	
	public int compareTo(Object o) {
		GomAbstractType ao = (GomAbstractType) o;
		if(ao == this)
			return 0;
		// The hash is checked before the name, so how an empty list orders against a non-empty
		// cell depends on their hash values.
		if(this.hashCode() != ao.hashCode())
			return this.hashCode() < ao.hashCode() ? -1 : 1;
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0)
			return symbCmp;
		throw new RuntimeException("Unable to compare");
	}
	
	@Override
	public final int hashCode() {
		return hashCode; 
	}
	
	public final boolean equivalent(SharedObject obj) {
		if (obj instanceof EmptyConcGomType) {
			return true;
		}
		return false;
	}
	
	public boolean isEmptyConcGomType() {
		return true;
	}
	
	public ATerm toATerm() {
		ATerm res = super.toATerm();
		if (res != null) {
			return res;
		}
		// With arity 0 the application has an empty argument array.
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {} );
	}
	
	public static GomTypeList fromTerm(ATerm trm, ATermConverter atConv) {
		trm = atConv.convert(trm);
		if (trm instanceof ATermAppl) {
			ATermAppl appl = (ATermAppl) trm;
			if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
				return make();
			}
		}
		return null;
	}
	
	public int getChildCount() {
		return 0;
	}
	
	/**
	 * With no children no index is valid, so every call throws.
	 */
	public Visitable getChildAt(int index) {
		switch (index) {
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildren(Visitable[] childs) {
		if(childs.length == 0) {
			return make();
		} else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[getArity()];
		return childs;
	}
	
	protected static int hashFunction() {
		int a, b, c;
		a = -1640531527;
		b = -1588547584;
		c = getArity();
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
