/*
 * Represents a substitution list applied to a term as a shared node with two children, the list
 * first and the term second. make fills one reused prototype, sets its hash and passes it to the
 * factory, which keeps its copy through duplicate; setters and child replacement always go back
 * through make instead of changing fields. The node prints itself, converts to and from ATerm
 * form, and shows its children to visitor strategies in the same order. It orders itself by hash
 * in compareTo, or by name and then by children in compareToLPO.
 */
package tom.engine.adt.il.types.term;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.SubstitutionList;
import tom.engine.adt.il.types.Term;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class appSubsT extends Term implements Visitable  {

  private static String symbolName = "appSubsT";

  private appSubsT() {}


  private int hashCode;
  /**
   * Scratch object overwritten by each make; whatever the factory keeps must be a duplicate, not
   * proto itself.
   */
  private static appSubsT proto = new appSubsT();

  private  SubstitutionList _Subs;
private  Term _T;

  public static appSubsT make(SubstitutionList _Subs, Term _T)  {
    // build reads proto's fields and hash, so both are set first.
    proto.initHashCode( _Subs,  _T);
    return (appSubsT) factory.build(proto);

  }

  private void init(SubstitutionList _Subs, Term _T,int hashCode) {
    this._Subs = _Subs;
this._T = _T;
    this.hashCode = hashCode;
  }
  private void initHashCode(SubstitutionList _Subs, Term _T) {
    this._Subs = _Subs;
this._T = _T;

    this.hashCode = hashFunction();
  }
  @Override
  public final int hashCode() {
    return hashCode;
  }

  @Override
  public String symbolName() {
    return "appSubsT";
  }

  public SharedObject duplicate() {
    // The copy carries the cached hash, so later changes to proto leave it unaffected.
    appSubsT clone = new appSubsT();
    clone.init(
     _Subs, _T, hashCode
    );
    return clone;
  }
  /**
   * Identity on both children stands for structural equality only because they too are built
   * through shared make calls.
   */
  public final boolean equivalent(SharedObject peer) {
    if(peer instanceof appSubsT) {
      appSubsT other = (appSubsT) peer;
      return _Subs==other._Subs
      && _T==other._T;
    } else {
      return false;
    }
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("appSubsT(");
    // Children print through their own toStringBuilder, with no spaces, giving
    // appSubsT(<subs>,<term>).
    _Subs.toStringBuilder(buffer);
    buffer.append(",");
    _T.toStringBuilder(buffer);
    buffer.append(")");
  }

	private int getArity() {return 2;}
  
  @Override
	public int compareToLPO(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
		if (ao == this) {
			return 0;
    }

		// Names decide first, so an appSubsT sorts after any node whose name is lexicographically
		// smaller, whatever its children.
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		// The cast relies on equal names meaning the same class.
		appSubsT tco = (appSubsT) ao;
		{
			int cmp = _Subs.compareToLPO(tco._Subs);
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

    // Reached only when two distinct instances have equal names and children.
    throw new RuntimeException("Unable to compare");
  }

  @Override
	public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
		if (ao == this) {
			return 0;
    }
		// Hashes decide first: a hash of -2 against 7 returns -1 at once, so this order ignores
		// term structure unless hashes tie.
		if (hashCode != ao.hashCode()) {
			return hashCode < ao.hashCode() ? -1 : 1;
		}

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		appSubsT tco = (appSubsT) ao;
		{
			int cmp = _Subs.compareTo(tco._Subs);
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

    throw new RuntimeException("Unable to compare");
  }
@Override
public boolean isappSubsT() {
    return true;
  }
@Override
public  SubstitutionList  getSubs() {
    return _Subs;

  }

  @Override
  public  Term  getT() {
    return _T;

  }

  @Override
  public  Term  setSubs( SubstitutionList  set_arg) {
    // Builds or fetches another node through make; the receiver is unchanged.
    return  make( set_arg,  _T) ;
  }
@Override
public  Term  setT( Term  set_arg) {
    return  make( _Subs,  set_arg) ;
  }


  @Override
  public ATerm toATerm() {
    // A non-null superclass result wins; otherwise an unquoted two-argument application is built
    // from the children's ATerms, in the list-then-term order.
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getSubs().toATerm(), getT().toATerm() });

  }

  public static Term fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
  if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // Both arguments are decoded recursively with the same converter, the list first and the
        // term second.
        return make(SubstitutionList.fromTerm(appl.getArgument(0), atConv),Term.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

		public int getChildCount() {
			return 2;
		}

		public tom.library.sl.Visitable getChildAt(int index) {
			switch (index) {
				case 0: return _Subs;
				case 1: return _T;
				default: throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
			switch (index) {
				// A wrong type for v throws ClassCastException; indexes other than 0 and 1 throw
				// IndexOutOfBoundsException.
				case 0: return make((SubstitutionList) v ,  _T);
				case 1: return make( _Subs ,(Term) v);
				default: throw new IndexOutOfBoundsException();
			}
		}


		public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
			// Length and child types are checked together, and any mismatch is reported as
			// IndexOutOfBoundsException.
			if(childs.length==2 && childs[0] instanceof SubstitutionList && childs[1] instanceof Term) {
				return make((SubstitutionList)childs[0],(Term)childs[1]);
			} else {
				throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable[] getChildren() {
			tom.library.sl.Visitable[] stratChildren = new tom.library.sl.Visitable[getChildCount()];
			stratChildren[0] = _Subs;
			stratChildren[1] = _T;

			return stratChildren;
		}

  // mixes the symbol seed, the arity and the children hashes
  protected int hashFunction() {
	int a, b, c;
	{
		a = 0x9e3779b9;
		b = 1969901312;
		c = getArity();
	}

	// The list hash is shifted left by 8 before the term hash is added, so the two positions are
	// not interchangeable; a list hash of 2 adds 512.
	a += ( _Subs.hashCode() << 8) ;
	a += ( _T.hashCode()) ;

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
