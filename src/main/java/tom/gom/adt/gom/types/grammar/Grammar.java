/*
 * Represents a grammar node holding a single ProductionList child. make writes the child and its
 * hash into a shared prototype, then returns what factory.build gives back. Setters and setChildAt
 * return new nodes from make instead of changing this one. Printing, comparison, equivalence,
 * hashing and ATerm conversion all pass down into the production list's own implementation.
 */
package tom.gom.adt.gom.types.grammar;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.gom.GomAbstractType;
import tom.gom.adt.gom.types.ProductionList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Grammar extends tom.gom.adt.gom.types.Grammar implements Visitable {
	private static String symbolName = "Grammar";
	
	private int hashCode;
	private Grammar() {}
	/**
	 * Reused by every call to make, which overwrites its child and hash each time.
	 */
	private static Grammar proto = new Grammar();
	private ProductionList _ProductionList;
	
	public static Grammar make(ProductionList _ProductionList) {
		proto.initHashCode(_ProductionList);
		return (Grammar) factory.build(proto);
	}
	
	private void init(ProductionList _ProductionList, int hashCode) {
		this._ProductionList = _ProductionList;
		this.hashCode = hashCode;
	}
	
	private void initHashCode(ProductionList _ProductionList) {
		this._ProductionList = _ProductionList;
		this.hashCode = hashFunction();
	}
	
	public String symbolName() {
		return "Grammar";
	}
	
	private int getArity() {
		return 1;
	}
	
	/**
	 * Copies the child and the cached hash into a fresh instance without running hashFunction
	 * again.
	 */
	public SharedObject duplicate() {
		Grammar clone = new Grammar();
		clone.init(_ProductionList, hashCode);
		return clone;
	}
	
	/**
	 * Writes the symbol and an opening parenthesis, lets the production list append its own text,
	 * then closes the parenthesis.
	 */
	public void toStringBuilder(StringBuilder buffer) {
		buffer.append("Grammar(");
		_ProductionList.toStringBuilder(buffer);
		buffer.append(")");
	}
	
	public int compareToLPO(Object o) {
		GomAbstractType ao = (GomAbstractType) o;
		if(ao == this)
			return 0;
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0)
			return symbCmp;
		Grammar tco = (Grammar) ao;
		int _ProductionListCmp = _ProductionList.compareToLPO(tco._ProductionList);
		if(_ProductionListCmp != 0)
			return _ProductionListCmp;
		// Reaching here means the same symbol and an equal child; only the identity check above
		// returns 0.
		throw new RuntimeException("Unable to compare");
	}
	
	/**
	 * Hash first, then symbol name, then the production list. A Grammar and a Sorts share a
	 * superclass, and when their hashes tie, the names decide before the cast to Grammar on the
	 * next lines is reached.
	 */
	public int compareTo(Object o) {
		GomAbstractType ao = (GomAbstractType) o;
		if(ao == this)
			return 0;
		if(this.hashCode() != ao.hashCode())
			return this.hashCode() < ao.hashCode() ? -1 : 1;
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0)
			return symbCmp;
		Grammar tco = (Grammar) ao;
		int _ProductionListCmp = _ProductionList.compareTo(tco._ProductionList);
		if(_ProductionListCmp != 0)
			return _ProductionListCmp;
		throw new RuntimeException("Unable to compare");
	}
	
	@Override
	public final int hashCode() {
		return hashCode; 
	}
	
	public final boolean equivalent(SharedObject obj) {
		if (obj instanceof Grammar) {
			Grammar peer = (Grammar) obj;
			// The child is compared by reference, so two nodes are equivalent only when they hold
			// the same list object.
			return (_ProductionList==peer._ProductionList);
		}
		return false;
	}
	
	public boolean isGrammar() {
		return true;
	}
	
	public ProductionList getProductionList() {
		return _ProductionList;
	}
	
	public tom.gom.adt.gom.types.Grammar setProductionList(ProductionList set_arg) {
		return make(set_arg);
	}
	
	public ATerm toATerm() {
		ATerm res = super.toATerm();
		if (res != null) {
			return res;
		}
		// Used only when the superclass conversion gives null; produces one argument, the
		// converted production list.
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getProductionList().toATerm() } );
	}
	
	public static tom.gom.adt.gom.types.Grammar fromTerm(ATerm trm, ATermConverter atConv) {
		trm = atConv.convert(trm);
		if (trm instanceof ATermAppl) {
			ATermAppl appl = (ATermAppl) trm;
			// A quoted name or any other symbol, Sorts included, gives null instead of throwing.
			if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
				return make(ProductionList.fromTerm(appl.getArgument(0), atConv));
			}
		}
		return null;
	}
	
	public int getChildCount() {
		return 1;
	}
	
	public Visitable getChildAt(int index) {
		switch (index) {
			case 0: return _ProductionList;
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			case 0: return make((ProductionList) v);
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildren(Visitable[] childs) {
		// A child that is not a ProductionList also raises IndexOutOfBoundsException, not
		// ClassCastException.
		if(childs.length == 1 && childs[0] instanceof ProductionList) {
			return make((ProductionList) childs[0]);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[getArity()];
		childs[0] = _ProductionList;
		return childs;
	}
	
	protected int hashFunction() {
		int a, b, c;
		a = -1640531527;
		b = 1658038528;
		c = getArity();
		// The child hash enters a before the mixing rounds; Sorts runs the same rounds but starts
		// from a different b.
		a += _ProductionList.hashCode();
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
