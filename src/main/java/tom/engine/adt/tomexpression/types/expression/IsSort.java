/*
 * Immutable, maximally shared expression node pairing a type with a term. make loads the static
 * proto with the arguments and their hash, then the factory returns the canonical instance; every
 * setter and rebuild path uses make, so nodes are never mutated. The cached hash serves hashCode,
 * compareTo and the sharing lookup, and equivalent compares children by reference because they are
 * shared too.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;

public final class IsSort extends Expression implements Visitable {

	private static String symbolName = "IsSort";

	/**
	 * Computed by hashFunction in initHashCode, or copied unchanged by duplicate.
	 */
	private int hashCode;

	private IsSort() {}

	/**
	 * One reused template; each make call overwrites its fields, so it is not itself a result of
	 * make.
	 */
	private static IsSort proto = new IsSort();

	private TomType _AstType;
	private TomTerm _Variable;

	/* maximal sharing: returns the unique shared instance for these arguments */
	public static IsSort make(TomType _AstType, TomTerm _Variable) {
		// Sets the fields and hash on proto first, since the factory compares candidates by
		// hashCode and equivalent.
		proto.initHashCode(_AstType, _Variable);
		return (IsSort) factory.build(proto);
	}

	private void init(TomType _AstType, TomTerm _Variable, int hashCode) {
		this._AstType = _AstType;
		this._Variable = _Variable;
		this.hashCode = hashCode;
	}

	private void initHashCode(TomType _AstType, TomTerm _Variable) {
		this._AstType = _AstType;
		this._Variable = _Variable;
		this.hashCode = hashFunction();
	}

	public String symbolName() {
		return "IsSort";
	}

	private int getArity() {
		return 2;
	}

	/**
	 * Reuses the stored hash instead of calling hashFunction, so the clone the factory keeps
	 * hashes exactly like the proto it came from.
	 */
	public SharedObject duplicate() {
		IsSort clone = new IsSort();
		clone.init(_AstType, _Variable, hashCode);
		return clone;
	}

	public void toStringBuilder(java.lang.StringBuilder buffer) {
		buffer.append("IsSort(");
		_AstType.toStringBuilder(buffer);
		buffer.append(",");
		_Variable.toStringBuilder(buffer);
		buffer.append(")");
	}

	/**
	 * Compares symbol names, then the type, then the variable by their LPO order; the cast holds
	 * because an equal symbol name implies this class.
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
		IsSort tco = (IsSort) ao;
		int _AstTypeCmp = (this._AstType).compareToLPO(tco._AstType);
		if (_AstTypeCmp != 0) {
			return _AstTypeCmp;
		}
		int _VariableCmp = (this._Variable).compareToLPO(tco._Variable);
		if (_VariableCmp != 0) {
			return _VariableCmp;
		}
		// Reached only by distinct nodes whose type and variable both compare equal.
		throw new RuntimeException("Unable to compare");
	}

	/**
	 * Hash order comes first, so two different IsSort nodes with hashes 10 and 20 order by hash
	 * alone; names and children break ties only on equal hashes.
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
		IsSort tco = (IsSort) ao;
		int _AstTypeCmp = (this._AstType).compareTo(tco._AstType);
		if (_AstTypeCmp != 0) {
			return _AstTypeCmp;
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
		if (obj instanceof IsSort) {
			IsSort peer = (IsSort) obj;
			return _AstType == peer._AstType && _Variable == peer._Variable;
		}
		return false;
	}

public  boolean isIsSort()
{
return true;
}


public  tom.engine.adt.tomtype.types.TomType getAstType()
{
return _AstType;
}


/**
 * Produces a new shared node with the given type, leaving this one unchanged.
 */
public  tom.engine.adt.tomexpression.types.Expression setAstType( tom.engine.adt.tomtype.types.TomType _AstType)
{
return (tom.engine.adt.tomexpression.types.expression.IsSort.make(_AstType,(this._Variable)));
}


public  tom.engine.adt.tomterm.types.TomTerm getVariable()
{
return _Variable;
}


public  tom.engine.adt.tomexpression.types.Expression setVariable( tom.engine.adt.tomterm.types.TomTerm _Variable)
{
return (tom.engine.adt.tomexpression.types.expression.IsSort.make((this._AstType),_Variable));
}


/**
 * Returns the superclass term if present; otherwise an unquoted IsSort application of the type and
 * variable terms.
 */
public aterm.ATerm toATerm()
		{
	aterm.ATerm res = super.toATerm();
	if(res!=null) return res;
	
			return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {getAstType().toATerm(), getVariable().toATerm()});
		}

/**
 * Matches only an unquoted application named IsSort after conversion, rebuilding a TomType from
 * argument 0 and a TomTerm from argument 1; any other term returns null.
 */
public static  tom.engine.adt.tomexpression.types.Expression fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
trm = atConv.convert(trm);
if (trm instanceof aterm.ATermAppl) {
aterm.ATermAppl appl = (aterm.ATermAppl) trm;
if ( symbolName.equals(appl.getName())
 && !appl.getAFun().isQuoted() ) 
{
return  IsSort.make(tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(0), atConv), tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv));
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
			case 0: return _AstType;
			case 1: return _Variable;
			default: throw new IndexOutOfBoundsException();
		}
		}

		/**
		 * Index 0 needs a TomType and index 1 a TomTerm; a mismatch fails the cast.
		 */
		public Visitable setChildAt(int index, Visitable v)
{
switch(index)
		{
			case 0: return tom.engine.adt.tomexpression.types.expression.IsSort.make((tom.engine.adt.tomtype.types.TomType) v, _Variable);
			case 1: return tom.engine.adt.tomexpression.types.expression.IsSort.make(_AstType, (tom.engine.adt.tomterm.types.TomTerm) v);
			default: throw new IndexOutOfBoundsException();
		}
}

/**
 * Checks both the count and the child types; any mismatch throws IndexOutOfBoundsException instead
 * of building a node.
 */
public Visitable setChildren(Visitable[] childs)
		{
		if (childs.length == 2 && childs[0] instanceof tom.engine.adt.tomtype.types.TomType && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm) {
			return tom.engine.adt.tomexpression.types.expression.IsSort.make((tom.engine.adt.tomtype.types.TomType) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1]);
		} else {
			throw new IndexOutOfBoundsException();
		}
		}
		
		public Visitable[] getChildren()
		{
		Visitable[] children = new Visitable[getChildCount()];
		children[0] = (Visitable) _AstType;
		children[1] = (Visitable) _Variable;
		return children;
	}

	/* Bob Jenkins' mixing function over the children hash codes */
	protected int hashFunction() {
		int a, b, c;
		a = 0x9e3779b9;
		b = 807402240;
		c = getArity();
		a += (_AstType.hashCode() << 8);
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
