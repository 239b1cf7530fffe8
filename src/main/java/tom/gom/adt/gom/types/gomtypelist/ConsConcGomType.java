/*
 * Represents one non-empty cell of a list of GomType values, holding a head element and a tail
 * list. make writes the given fields and their hash into a shared static prototype, hands it to
 * factory.build and casts the result. The setters and the Visitable child methods never change a
 * node; each returns whatever make produces for the new fields. Hashing, equivalence, both
 * comparisons and ATerm conversion all work through the head and tail children.
 */
package tom.gom.adt.gom.types.gomtypelist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.gom.adt.gom.GomAbstractType;
import tom.gom.adt.gom.types.GomType;
import tom.gom.adt.gom.types.GomTypeList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ConsConcGomType extends ConcGomType implements Visitable {
	private static String symbolName = "ConsConcGomType";
	
	/**
	 * Cached result of hashFunction, set by initHashCode or copied by duplicate; hashCode()
	 * returns it without recomputing.
	 */
	private int hashCode;
	private ConsConcGomType() {}
	/**
	 * Reused by every call to make, which overwrites its fields each time, so its contents only
	 * describe the most recent request.
	 */
	private static ConsConcGomType proto = new ConsConcGomType();
	private GomType _HeadConcGomType;
	private GomTypeList _TailConcGomType;
	
	public static ConsConcGomType make(GomType _HeadConcGomType, GomTypeList _TailConcGomType) {
		// The fields and the hash must be set before build, since the factory receives nothing but
		// the prototype.
		proto.initHashCode(_HeadConcGomType, _TailConcGomType);
		return (ConsConcGomType) factory.build(proto);
	}
	
	private void init(GomType _HeadConcGomType, GomTypeList _TailConcGomType, int hashCode) {
		this._HeadConcGomType = _HeadConcGomType;
		this._TailConcGomType = _TailConcGomType;
		this.hashCode = hashCode;
	}
	
	private void initHashCode(GomType _HeadConcGomType, GomTypeList _TailConcGomType) {
		this._HeadConcGomType = _HeadConcGomType;
		this._TailConcGomType = _TailConcGomType;
		this.hashCode = hashFunction();
	}
	
	public String symbolName() {
		return "ConsConcGomType";
	}
	
	private int getArity() {
		return 2;
	}
	
	/**
	 * Copies both children and the cached hash into a fresh instance, so hashFunction is not run
	 * again.
	 */
	public SharedObject duplicate() {
		ConsConcGomType clone = new ConsConcGomType();
		clone.init(_HeadConcGomType,_TailConcGomType, hashCode);
		return clone;
	}
	
	/**
	 * Orders by symbol name, then head, then tail, without looking at the hash. Only the identity
	 * check returns 0; two distinct cells whose names and children all compare equal reach the
	 * throw.
	 */
	public int compareToLPO(Object o) {
		GomAbstractType ao = (GomAbstractType) o;
		if(ao == this)
			return 0;
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0)
			return symbCmp;
		ConsConcGomType tco = (ConsConcGomType) ao;
		int _HeadConcGomTypeCmp = _HeadConcGomType.compareToLPO(tco._HeadConcGomType);
		if(_HeadConcGomTypeCmp != 0)
			return _HeadConcGomTypeCmp;
		int _TailConcGomTypeCmp = _TailConcGomType.compareToLPO(tco._TailConcGomType);
		if(_TailConcGomTypeCmp != 0)
			return _TailConcGomTypeCmp;
		throw new RuntimeException("Unable to compare");
	}
	
	/**
	 * Orders by cached hash first: hashes 5 and 9 give -1 before any name or child is read. Only
	 * on equal hashes does it fall back to symbol name, then head, then tail.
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
		ConsConcGomType tco = (ConsConcGomType) ao;
		int _HeadConcGomTypeCmp = _HeadConcGomType.compareTo(tco._HeadConcGomType);
		if(_HeadConcGomTypeCmp != 0)
			return _HeadConcGomTypeCmp;
		int _TailConcGomTypeCmp = _TailConcGomType.compareTo(tco._TailConcGomType);
		if(_TailConcGomTypeCmp != 0)
			return _TailConcGomTypeCmp;
		throw new RuntimeException("Unable to compare");
	}
	
	@Override
	public final int hashCode() {
		return hashCode; 
	}
	
	public final boolean equivalent(SharedObject obj) {
		if (obj instanceof ConsConcGomType) {
			ConsConcGomType peer = (ConsConcGomType) obj;
			// Children are compared with ==, so two cells are equivalent only when they hold the
			// very same head and tail objects.
			return (_HeadConcGomType==peer._HeadConcGomType) && (_TailConcGomType==peer._TailConcGomType);
		}
		return false;
	}
	
	public boolean isConsConcGomType() {
		return true;
	}
	
	public GomType getHeadConcGomType() {
		return _HeadConcGomType;
	}
	
	/**
	 * Returns a new cell from make; this cell keeps its old head.
	 */
	public GomTypeList setHeadConcGomType(GomType set_arg) {
		return make(set_arg, _TailConcGomType);
	}
	
	public GomTypeList getTailConcGomType() {
		return _TailConcGomType;
	}
	
	public GomTypeList setTailConcGomType(GomTypeList set_arg) {
		return make(_HeadConcGomType, set_arg);
	}
	
	public ATerm toATerm() {
		ATerm res = super.toATerm();
		if (res != null) {
			return res;
		}
		// Used only when the superclass returns null; builds an unquoted application of arity 2
		// whose arguments are the head and tail, each converted recursively.
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getHeadConcGomType().toATerm(), getTailConcGomType().toATerm() } );
	}
	
	public static GomTypeList fromTerm(ATerm trm, ATermConverter atConv) {
		// The converter runs before the name check, so it may rewrite the input into this shape.
		// Anything that is not an unquoted application with this name gives null rather than an
		// exception.
		trm = atConv.convert(trm);
		if (trm instanceof ATermAppl) {
			ATermAppl appl = (ATermAppl) trm;
			if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
				return make(GomType.fromTerm(appl.getArgument(0), atConv), GomTypeList.fromTerm(appl.getArgument(1), atConv));
			}
		}
		return null;
	}
	
	public int getChildCount() {
		return 2;
	}
	
	public Visitable getChildAt(int index) {
		switch (index) {
			case 0: return _HeadConcGomType;
			case 1: return _TailConcGomType;
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			case 0: return make((GomType) v,_TailConcGomType);
			case 1: return make(_HeadConcGomType,(GomTypeList) v);
			default: throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable setChildren(Visitable[] childs) {
		// Checks both the count and each child's type; a child of the wrong type also raises
		// IndexOutOfBoundsException.
		if(childs.length == 2 && childs[0] instanceof GomType && childs[1] instanceof GomTypeList) {
			return make((GomType) childs[0],(GomTypeList) childs[1]);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[getArity()];
		childs[0] = _HeadConcGomType;
		childs[1] = _TailConcGomType;
		return childs;
	}
	
	protected int hashFunction() {
		int a, b, c;
		a = -1640531527;
		b = -1833240832;
		c = getArity();
		// The head hash is shifted left by 8 so that order matters: head 1 with tail 2 adds
		// 256+2=258 to a, while head 2 with tail 1 adds 512+1=513.
		a += _HeadConcGomType.hashCode() << 8;
		a += _TailConcGomType.hashCode();
		// Rounds of subtraction, shift and xor mix the three values; c, which started as the
		// arity, is returned.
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
