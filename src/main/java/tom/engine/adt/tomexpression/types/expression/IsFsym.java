/*
 * Immutable, maximally shared expression node pairing a symbol name with a term, created only
 * through make and the factory's canonical lookup. Every update path (setters, setChildAt,
 * setChildren, fromTerm) calls make again, so existing nodes stay unchanged and identical content
 * yields the same object. The cached hash drives hashCode, compareTo and sharing, while equivalent
 * compares children by reference.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;

public final class IsFsym extends Expression implements Visitable {

	private static String symbolName = "IsFsym";

	/**
	 * Cached result of hashFunction, filled before each factory lookup.
	 */
	private int hashCode;

	private IsFsym() {}

	/**
	 * Shared template overwritten by each make call, so its fields only hold meaning during that
	 * call.
	 */
	private static IsFsym proto = new IsFsym();

	private TomName _AstName;
	private TomTerm _Variable;

	/* maximal sharing: returns the unique shared instance for these arguments */
	public static IsFsym make(TomName _AstName, TomTerm _Variable) {
		// initHashCode must run first, because build needs the new hash to find an existing equal
		// node.
		proto.initHashCode(_AstName, _Variable);
		return (IsFsym) factory.build(proto);
	}

	private void init(TomName _AstName, TomTerm _Variable, int hashCode) {
		this._AstName = _AstName;
		this._Variable = _Variable;
		this.hashCode = hashCode;
	}

	private void initHashCode(TomName _AstName, TomTerm _Variable) {
		this._AstName = _AstName;
		this._Variable = _Variable;
		this.hashCode = hashFunction();
	}

	public String symbolName() {
		return "IsFsym";
	}

	private int getArity() {
		return 2;
	}

	/**
	 * Keeps the precomputed hash, so the copy the factory stores needs no rehashing and stays
	 * independent of the proto.
	 */
	public SharedObject duplicate() {
		IsFsym clone = new IsFsym();
		clone.init(_AstName, _Variable, hashCode);
		return clone;
	}

	public void toStringBuilder(java.lang.StringBuilder buffer) {
		buffer.append("IsFsym(");
		_AstName.toStringBuilder(buffer);
		buffer.append(",");
		_Variable.toStringBuilder(buffer);
		buffer.append(")");
	}

	/**
	 * Symbol name decides first, then AST name, then variable; the downcast assumes a matching
	 * symbol name means the same class.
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
		IsFsym tco = (IsFsym) ao;
		int _AstNameCmp = (this._AstName).compareToLPO(tco._AstName);
		if (_AstNameCmp != 0) {
			return _AstNameCmp;
		}
		int _VariableCmp = (this._Variable).compareToLPO(tco._Variable);
		if (_VariableCmp != 0) {
			return _VariableCmp;
		}
		// Only distinct objects whose children all compare equal reach this line.
		throw new RuntimeException("Unable to compare");
	}

	/**
	 * The hash comparison comes first, so this order depends on hash values, not on structure; for
	 * example hashes -3 and 7 give -1 without looking at the children.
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
		IsFsym tco = (IsFsym) ao;
		int _AstNameCmp = (this._AstName).compareTo(tco._AstName);
		if (_AstNameCmp != 0) {
			return _AstNameCmp;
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
		if (obj instanceof IsFsym) {
			IsFsym peer = (IsFsym) obj;
			return _AstName == peer._AstName && _Variable == peer._Variable;
		}
		return false;
	}

public  boolean isIsFsym()
{
return true;
}


public  tom.engine.adt.tomname.types.TomName getAstName()
{
return _AstName;
}


/**
 * Returns a fresh shared node with the new AST name; the receiver is not modified.
 */
public  tom.engine.adt.tomexpression.types.Expression setAstName( tom.engine.adt.tomname.types.TomName _AstName)
{
return (tom.engine.adt.tomexpression.types.expression.IsFsym.make(_AstName,(this._Variable)));
}


public  tom.engine.adt.tomterm.types.TomTerm getVariable()
{
return _Variable;
}


public  tom.engine.adt.tomexpression.types.Expression setVariable( tom.engine.adt.tomterm.types.TomTerm _Variable)
{
return (tom.engine.adt.tomexpression.types.expression.IsFsym.make((this._AstName),_Variable));
}


/**
 * Builds an unquoted application of arity 2 unless the superclass already returns a term.
 */
public aterm.ATerm toATerm()
		{
	aterm.ATerm res = super.toATerm();
	if(res!=null) return res;
	
			return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {getAstName().toATerm(), getVariable().toATerm()});
		}

/**
 * The converter may rewrite the term before matching; an unquoted application named IsFsym
 * rebuilds both children recursively, and anything else returns null.
 */
public static  tom.engine.adt.tomexpression.types.Expression fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
trm = atConv.convert(trm);
if (trm instanceof aterm.ATermAppl) {
aterm.ATermAppl appl = (aterm.ATermAppl) trm;
if ( symbolName.equals(appl.getName())
 && !appl.getAFun().isQuoted() ) 
{
return  IsFsym.make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv), tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(1), atConv));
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
			case 0: return _AstName;
			case 1: return _Variable;
			default: throw new IndexOutOfBoundsException();
		}
		}

		/**
		 * A child of the wrong type fails the cast with ClassCastException; indexes other than 0
		 * and 1 throw.
		 */
		public Visitable setChildAt(int index, Visitable v)
{
switch(index)
		{
			case 0: return tom.engine.adt.tomexpression.types.expression.IsFsym.make((tom.engine.adt.tomname.types.TomName) v, _Variable);
			case 1: return tom.engine.adt.tomexpression.types.expression.IsFsym.make(_AstName, (tom.engine.adt.tomterm.types.TomTerm) v);
			default: throw new IndexOutOfBoundsException();
		}
}

/**
 * Requires exactly a TomName then a TomTerm; any other shape throws IndexOutOfBoundsException.
 */
public Visitable setChildren(Visitable[] childs)
		{
		if (childs.length == 2 && childs[0] instanceof tom.engine.adt.tomname.types.TomName && childs[1] instanceof tom.engine.adt.tomterm.types.TomTerm) {
			return tom.engine.adt.tomexpression.types.expression.IsFsym.make((tom.engine.adt.tomname.types.TomName) childs[0], (tom.engine.adt.tomterm.types.TomTerm) childs[1]);
		} else {
			throw new IndexOutOfBoundsException();
		}
		}
		
		public Visitable[] getChildren()
		{
		Visitable[] children = new Visitable[getChildCount()];
		children[0] = (Visitable) _AstName;
		children[1] = (Visitable) _Variable;
		return children;
	}

	/* Bob Jenkins' mixing function over the children hash codes */
	protected int hashFunction() {
		int a, b, c;
		a = 0x9e3779b9;
		b = 1840235520;
		c = getArity();
		a += (_AstName.hashCode() << 8);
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
