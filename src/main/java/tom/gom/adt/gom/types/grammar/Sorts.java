/*
 * Represents the Sorts alternative of the grammar type, holding one list of GomType values. make
 * writes the list and its hash into a shared prototype and returns what factory.build gives back;
 * setters return fresh nodes rather than changing this one. Comparison, equivalence, hashing,
 * printing and ATerm conversion all pass through to that single list.
 */
package tom.gom.adt.gom.types.grammar;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.gom.GomAbstractType;
import tom.gom.adt.gom.types.GomTypeList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Sorts extends tom.gom.adt.gom.types.Grammar implements Visitable {
	private static String symbolName = "Sorts";
	
	private int hashCode;
	private Sorts() {}
	/**
	 * Shared by every call to make, which overwrites its list and hash each time.
	 */
	private static Sorts proto = new Sorts();
	private GomTypeList _TypeList;
	
	public static Sorts make(GomTypeList _TypeList) {
		proto.initHashCode(_TypeList);
		return (Sorts) factory.build(proto);
	}
	
	private void init(GomTypeList _TypeList, int hashCode) {
		this._TypeList = _TypeList;
		this.hashCode = hashCode;
	}
	
	private void initHashCode(GomTypeList _TypeList) {
		this._TypeList = _TypeList;
		this.hashCode = hashFunction();
	}
	
	public String symbolName() {
		return "Sorts";
	}
	
	private int getArity() {
		return 1;
	}
	
	/**
	 * The copy keeps the cached hash instead of recomputing it.
	 */
	public SharedObject duplicate() {
		Sorts clone = new Sorts();
		clone.init(_TypeList, hashCode);
		return clone;
	}
	
	/**
	 * Wraps the list's own printed text in the symbol name and parentheses.
	 */
	public void toStringBuilder(StringBuilder buffer) {
		buffer.append("Sorts(");
		_TypeList.toStringBuilder(buffer);
		buffer.append(")");
	}
	
	/**
	 * Orders by symbol name and then by the list, ignoring the hash; distinct nodes that compare
	 * equal on both reach the throw.
	 */
	public int compareToLPO(Object o) {
		GomAbstractType ao = (GomAbstractType) o;
		if(ao == this)
			return 0;
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0)
			return symbCmp;
		Sorts tco = (Sorts) ao;
		int _TypeListCmp = _TypeList.compareToLPO(tco._TypeList);
		if(_TypeListCmp != 0)
			return _TypeListCmp;
		throw new RuntimeException("Unable to compare");
	}
	
	public int compareTo(Object o) {
		GomAbstractType ao = (GomAbstractType) o;
		if(ao == this)
			return 0;
		// Equal hashes alone do not make the nodes equal; the name check must pass before the cast
		// to Sorts, since a Grammar can share the hash.
		if(this.hashCode() != ao.hashCode())
			return this.hashCode() < ao.hashCode() ? -1 : 1;
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0)
			return symbCmp;
		Sorts tco = (Sorts) ao;
		int _TypeListCmp = _TypeList.compareTo(tco._TypeList);
		if(_TypeListCmp != 0)
			return _TypeListCmp;
		throw new RuntimeException("Unable to compare");
	}
	
	@Override
	public final int hashCode() {
		return hashCode; 
	}
	
	public final boolean equivalent(SharedObject obj) {
		if (obj instanceof Sorts) {
			Sorts peer = (Sorts) obj;
			// Equivalent only when both nodes point at the very same list object.
			return (_TypeList==peer._TypeList);
		}
		return false;
	}
	
	public boolean isSorts() {
		return true;
	}
	
	public GomTypeList getTypeList() {
		return _TypeList;
	}
	
	public tom.gom.adt.gom.types.Grammar setTypeList(GomTypeList set_arg) {
		return make(set_arg);
	}
	
	public ATerm toATerm() {
		ATerm res = super.toATerm();
		if (res != null) {
			return res;
		}
		// Taken only when the superclass gives null; the single argument is the list converted
		// recursively.
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getTypeList().toATerm() } );
	}
	
	public static tom.gom.adt.gom.types.Grammar fromTerm(ATerm trm, ATermConverter atConv) {
		trm = atConv.convert(trm);
		if (trm instanceof ATermAppl) {
			ATermAppl appl = (ATermAppl) trm;
			// The list argument is parsed by GomTypeList.fromTerm; a quoted or differently named
			// application yields null.
			if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
				return make(GomTypeList.fromTerm(appl.getArgument(0), atConv));
			}
		}
		return null;
	}
	
	public int getChildCount() {
		return 1;
	}
	
	public Visitable getChildAt(int index) {
		switch (index) {
			case 0: return _TypeList;
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			case 0: return make((GomTypeList) v);
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildren(Visitable[] childs) {
		// A wrong count or a child that is not a GomTypeList both raise IndexOutOfBoundsException.
		if(childs.length == 1 && childs[0] instanceof GomTypeList) {
			return make((GomTypeList) childs[0]);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[getArity()];
		childs[0] = _TypeList;
		return childs;
	}
	
	protected int hashFunction() {
		int a, b, c;
		a = -1640531527;
		b = -950428928;
		c = getArity();
		// Only the list's hash feeds the mix, added to a before the rounds; c is returned.
		a += _TypeList.hashCode();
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
