/*
 * Immutable, maximally shared expression node holding an operator name and a term. Instances come
 * only from make, which loads the static proto with the arguments and their hash and asks the
 * shared factory for the canonical instance. Setters, setChildAt, setChildren and fromTerm all go
 * through make, so a built node is never changed. The hash is computed once and reused by
 * hashCode, compareTo and the factory lookup, while equivalent compares children by reference.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;

public final class IsEmptyList extends Expression implements Visitable {

	private static String symbolName = "IsEmptyList";

	/**
	 * Set once by initHashCode or copied by duplicate, and never recomputed afterwards.
	 */
	private int hashCode;

	private IsEmptyList() {}

	/**
	 * Scratch template whose fields every make call overwrites before the factory lookup.
	 */
	private static IsEmptyList proto = new IsEmptyList();

	private TomName _Opname;
	private TomTerm _Variable;

	/* maximal sharing: returns the unique shared instance for these arguments */
	public static IsEmptyList make(TomName _Opname, TomTerm _Variable) {
		// The hash must be stored before build, because the factory finds candidates by hashCode
		// and then confirms them with equivalent.
		proto.initHashCode(_Opname, _Variable);
		return (IsEmptyList) factory.build(proto);
	}

	private void init(TomName _Opname, TomTerm _Variable, int hashCode) {
		this._Opname = _Opname;
		this._Variable = _Variable;
		this.hashCode = hashCode;
	}

	private void initHashCode(TomName _Opname, TomTerm _Variable) {
		this._Opname = _Opname;
		this._Variable = _Variable;
		this.hashCode = hashFunction();
	}

	public String symbolName() {
		return "IsEmptyList";
	}

	private int getArity() {
		return 2;
	}

	/**
	 * Copies the fields and the already computed hash without rehashing, which gives the factory a
	 * node separate from the reused proto.
	 */
	public SharedObject duplicate() {
		IsEmptyList clone = new IsEmptyList();
		clone.init(_Opname, _Variable, hashCode);
		return clone;
	}

	public void toStringBuilder(java.lang.StringBuilder buffer) {
		buffer.append("IsEmptyList(");
		_Opname.toStringBuilder(buffer);
		buffer.append(",");
		_Variable.toStringBuilder(buffer);
		buffer.append(")");
	}

	/**
	 * Orders by symbol name, then operator name, then variable, each compared by the child's own
	 * LPO order; the cast relies on equal symbol names meaning this class.
	 */
	public int compareToLPO(Object o) {
		TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
		if (ao == this) {
			return 0;
		}
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}
		IsEmptyList tco = (IsEmptyList) ao;
		int _OpnameCmp = (this._Opname).compareToLPO(tco._Opname);
		if (_OpnameCmp != 0) {
			return _OpnameCmp;
		}
		int _VariableCmp = (this._Variable).compareToLPO(tco._Variable);
		if (_VariableCmp != 0) {
			return _VariableCmp;
		}
		// Reached only when both children compare equal on distinct objects, a case the identity
		// check normally covers under maximal sharing.
		throw new RuntimeException("Unable to compare");
	}

	/**
	 * Orders first by stored hash, so the order is consistent but not structural: a node with hash
	 * 5 sorts before one with hash 9 whatever its children. Symbol name and children are compared
	 * only when the hashes are equal.
	 */
	public int compareTo(Object o) {
		TomExpressionAbstractType ao = (TomExpressionAbstractType) o;
		if (ao == this) {
			return 0;
		}
		if (hashCode != ao.hashCode()) {
			return (hashCode < ao.hashCode()) ? -1 : 1;
		}
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}
		IsEmptyList tco = (IsEmptyList) ao;
		int _OpnameCmp = (this._Opname).compareTo(tco._Opname);
		if (_OpnameCmp != 0) {
			return _OpnameCmp;
		}
		int _VariableCmp = (this._Variable).compareTo(tco._Variable);
		if (_VariableCmp != 0) {
			return _VariableCmp;
		}
		throw new RuntimeException("Unable to compare");
	}

	public final int hashCode() {
		return hashCode;
	}

	/* children are shared, so reference equality is enough */
	public final boolean equivalent(SharedObject obj) {
		if (obj instanceof IsEmptyList) {
			IsEmptyList peer = (IsEmptyList) obj;
			return _Opname == peer._Opname && _Variable == peer._Variable;
		}
		return false;
	}

public  boolean isIsEmptyList()
{
return true;
}


public  tom.engine.adt.tomname.types.TomName getOpname()
{
return _Opname;
}


/**
 * Builds a new shared node and leaves the receiver untouched.
 */
public  tom.engine.adt.tomexpression.types.Expression setOpname( tom.engine.adt.tomname.types.TomName _Opname)
{
return (tom.engine.adt.tomexpression.types.expression.IsEmptyList.make(_Opname,(this._Variable)));
}


public  tom.engine.adt.tomterm.types.TomTerm getVariable()
{
return _Variable;
}


public  tom.engine.adt.tomexpression.types.Expression setVariable( tom.engine.adt.tomterm.types.TomTerm _Variable)
{
return (tom.engine.adt.tomexpression.types.expression.IsEmptyList.make((this._Opname),_Variable));
}


/**
 * A non-null superclass result wins; otherwise builds an unquoted arity-2 application of the
 * children's terms in child order.
 */
public aterm.ATerm toATerm()
		{
	aterm.ATerm res = super.toATerm();
	if(res!=null) return res;
	
			return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {getOpname().toATerm(), getVariable().toATerm()});
		}

/**
 * Converts first, then accepts only an unquoted application with this symbol name, rebuilding the
 * children from arguments 0 and 1; any other term yields null.
 */
public static  tom.engine.adt.tomexpression.types.Expression fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
trm = atConv.convert(trm);
if (trm instanceof aterm.ATermAppl) {
aterm.ATermAppl appl = (aterm.ATermAppl) trm;
if ( symbolName.equals(appl.getName())
 && !appl.getAFun().isQuoted() ) 
{
return  IsEmptyList.make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv), tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv));
}

}
return null;
}

public int getChildCount()
		{
		return 2;
		}
		
		public Visitable getChildAt(int index)
		{
		switch(index)
		{
			case 0: return _Opname;
			case 1: return _Variable;
			default: throw new IndexOutOfBoundsException();
		}
		}

		public Visitable setChildAt(int index, Visitable v)
{
switch(index)
		{
			case 0: return tom.engine.adt.tomexpression.types.expression.IsEmptyList.make((tom.engine.adt.tomname.types.TomName) v, _Variable);
			case 1: return tom.engine.adt.tomexpression.types.expression.IsEmptyList.make(_Opname, (tom.engine.adt.tomterm.types.TomTerm) v);
			default: throw new IndexOutOfBoundsException();
		}
}

/**
 * A wrong length and a wrong child type both raise IndexOutOfBoundsException.
 */
public Visitable setChildren(Visitable[] childs)
		{
		if (childs.length == 2 && childs[0] instanceof tom.engine.adt.tomname.types.TomName && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm) {
			return tom.engine.adt.tomexpression.types.expression.IsEmptyList.make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1]);
		} else {
			throw new IndexOutOfBoundsException();
		}
		}
		
		public Visitable[] getChildren()
		{
		Visitable[] children = new Visitable[getChildCount()];
		children[0] = (Visitable) _Opname;
		children[1] = (Visitable) _Variable;
		return children;
	}

	/* Bob Jenkins' mixing function over the children hash codes */
	protected int hashFunction() {
		int a, b, c;
		a = 0x9e3779b9;
		b = (-1337520128 << 8);
		c = getArity();
		a += (_Opname.hashCode() << 8);
		a += (_Variable.hashCode());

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
