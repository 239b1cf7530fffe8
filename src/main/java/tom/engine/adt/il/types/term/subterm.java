/*
 * Builds shared nodes that hold a Symbol, a Term and an int index. make overwrites one reused
 * prototype, computes its hash from all three fields and hands it to the factory, which keeps its
 * copy through duplicate. The index is stored unboxed; it is written as an ATerm integer and read
 * back from one, and each time it is offered as a child to visitor strategies it is wrapped in a
 * VisitableBuiltin. Setters and child replacement rebuild through make instead of changing fields,
 * and the index is the last tie-breaker in both comparison orders.
 */
package tom.engine.adt.il.types.term;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Symbol;
import tom.engine.adt.il.types.Term;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.utils.ATermConverter;

public final class subterm extends Term implements Visitable  {

  private static String symbolName = "subterm";

  private subterm() {}


  private int hashCode;
  /**
   * Scratch object overwritten by each make; the node that is kept must be a duplicate of it.
   */
  private static subterm proto = new subterm();

  private  Symbol _Symbol;
private  Term _T;
/**
 * Plain int child: compared by value, hashed by direct addition and written as an ATerm integer.
 */
private  int _Index;

  public static subterm make(Symbol _Symbol, Term _T, int _Index)  {
    // The hash depends on all three fields, so they are set before build reads proto.
    proto.initHashCode( _Symbol,  _T,  _Index);
    return (subterm) factory.build(proto);

  }

  private void init(Symbol _Symbol, Term _T,int _Index,int hashCode) {
    this._Symbol = _Symbol;
this._T = _T;
this._Index = _Index;
    this.hashCode = hashCode;
  }
  private void initHashCode(Symbol _Symbol, Term _T,int _Index) {
    this._Symbol = _Symbol;
this._T = _T;
this._Index = _Index;

    this.hashCode = hashFunction();
  }
  @Override
  public final int hashCode() {
    return hashCode;
  }

  @Override
  public String symbolName() {
    return "subterm";
  }

  public SharedObject duplicate() {
    subterm clone = new subterm();
    clone.init(
     _Symbol, _T, _Index, hashCode
    );
    return clone;
  }
  /**
   * Symbol and term are compared by identity, and the index by value.
   */
  public final boolean equivalent(SharedObject peer) {
    if(peer instanceof subterm) {
      subterm other = (subterm) peer;
      return _Symbol==other._Symbol
      && _T==other._T
      && _Index==other._Index;
    } else {
      return false;
    }
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("subterm(");
    _Symbol.toStringBuilder(buffer);
    buffer.append(",");
    _T.toStringBuilder(buffer);
    buffer.append(",");
    // The index prints in decimal, giving for example subterm(<symbol>,<term>,2).
    buffer.append(_Index);
    buffer.append(")");
  }

	private int getArity() {return 3;}

  @Override
	public int compareToLPO(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
		if (ao == this) {
			return 0;
    }

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		subterm tco = (subterm) ao;
		{
			int cmp = _Symbol.compareToLPO(tco._Symbol);
			if(cmp != 0) {
				return cmp;
			}

		}
		{
			int cmp = _T.compareToLPO(tco._T);
			if(cmp != 0) {
				return cmp;
			}

		}
		// The index is compared numerically only after name, symbol and term tie: 1 against 4
		// gives -1.
		if (_Index != tco._Index) {
			return _Index < tco._Index ? -1 : 1;
		}
    throw new RuntimeException("Unable to compare");
  }

  @Override
	public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
		if (ao == this) {
			return 0;
    }
		// Hashes decide first, so the remaining steps run only when hash values collide.
		if (hashCode != ao.hashCode()) {
			return hashCode < ao.hashCode() ? -1 : 1;
		}

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		subterm tco = (subterm) ao;
		{
			int cmp = _Symbol.compareTo(tco._Symbol);
			if(cmp != 0) {
				return cmp;
			}

		}
		{
			int cmp = _T.compareTo(tco._T);
			if(cmp != 0) {
				return cmp;
			}

		}
		if (_Index != tco._Index) {
			return _Index < tco._Index ? -1 : 1;
		}
    throw new RuntimeException("Unable to compare");
  }
@Override
public boolean issubterm() {
    return true;
  }
@Override
public  Symbol  getSymbol() {
    return _Symbol;

  }

  @Override
  public  Term  getT() {
    return _T;

  }

  @Override
  public  int  getIndex() {
    return _Index;

  }

  @Override
  public  Term  setSymbol( Symbol  set_arg) {
    // Each setter rebuilds through make and keeps the other two fields unchanged.
    return  make( set_arg,  _T,  getIndex()) ;
  }
@Override
public  Term  setT( Term  set_arg) {
    return  make( _Symbol,  set_arg,  getIndex()) ;
  }
@Override
public  Term  setIndex( int  set_arg) {
    return  make( _Symbol,  _T,  set_arg) ;
  }


  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    // The index becomes an ATerm integer, so the application has three arguments.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getSymbol().toATerm(), getT().toATerm(), atermFactory.makeInt( getIndex()) });

  }

  public static Term fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
  if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The third argument is turned back into an int by convertATermToInt, which mirrors the
        // makeInt used in toATerm.
        return make(Symbol.fromTerm(appl.getArgument(0), atConv),Term.fromTerm(appl.getArgument(1), atConv),convertATermToInt(appl.getArgument(2), atConv));
      }
    }
    return null;
  }

		public int getChildCount() {
			return 3;
		}

		public tom.library.sl.Visitable getChildAt(int index) {
			switch (index) {
				case 0: return _Symbol;
				case 1: return _T;
				// A new wrapper is created on every call, so two calls give different objects for
				// the same index.
				case 2: return new tom.library.sl.VisitableBuiltin<Integer>(_Index);
				default: throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
			switch (index) {
				case 0: return make((Symbol) v ,  _T,  getIndex());
				case 1: return make( _Symbol ,(Term) v,  getIndex());
				// keeps the current index when v carries no Integer
				case 2: return make( _Symbol ,  _T, (v instanceof VisitableBuiltin && ((VisitableBuiltin) v).getBuiltin() instanceof Integer) ? (Integer) ((VisitableBuiltin) v).getBuiltin() : getIndex());
				default: throw new IndexOutOfBoundsException();
			}
		}


		public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
			// Only the wrapper type of the third child is checked: a builtin that is not an
			// Integer throws ClassCastException on the cast, and a null builtin throws
			// NullPointerException on unboxing.
			if(childs.length==3 && childs[0] instanceof Symbol && childs[1] instanceof Term && childs[2] instanceof tom.library.sl.VisitableBuiltin) {
				return make((Symbol)childs[0],(Term)childs[1],(Integer)((tom.library.sl.VisitableBuiltin)childs[2]).getBuiltin());
			} else {
				throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable[] getChildren() {
			tom.library.sl.Visitable[] stratChildren = new tom.library.sl.Visitable[getChildCount()];
			stratChildren[0] = _Symbol;
			stratChildren[1] = _T;
			// The index is wrapped afresh here, as it is in getChildAt.
			stratChildren[2] = new tom.library.sl.VisitableBuiltin<Integer>(_Index);

			return stratChildren;
		}

  // mixes the symbol seed, the arity and the children hashes
  protected int hashFunction() {
	int a, b, c;
	{
		a = 0x9e3779b9;
		b = -349080576;
		c = getArity();
	}

	// The symbol hash is shifted by 16, the term hash by 8, and the raw index is added, so index 3
	// adds exactly 3 to a before mixing.
	a += ( _Symbol.hashCode() << 16) ;
	a += ( _T.hashCode() << 8) ;
	a += (_Index) ;

	// The same nine mixing rounds as in the other nodes; overflow wraps, and c becomes the cached
	// hash.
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
