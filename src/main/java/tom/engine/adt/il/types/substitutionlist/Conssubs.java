/*
 * Represents the non-empty cell of a substitution list, a head Substitution followed by a tail
 * SubstitutionList, as a shared node. make fills one reused prototype, sets its cached hash and
 * passes it to the factory, which keeps its copy through duplicate. Because children come from the
 * same kind of shared construction, equivalent only needs identity on them. Setters and child
 * replacement never change fields; they call make again. The node converts to and from ATerm form,
 * shows its two children to visitor strategies, and orders itself by hash in compareTo or by name
 * then children in compareToLPO.
 */
package tom.engine.adt.il.types.substitutionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Substitution;
import tom.engine.adt.il.types.SubstitutionList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Conssubs extends subs implements Visitable  {

  private static String symbolName = "Conssubs";

  private Conssubs() {}


  private int hashCode;
  /**
   * Scratch object overwritten by every make call; it serves as the key handed to build, so any
   * node that is kept must be a duplicate rather than proto itself.
   */
  private static Conssubs proto = new Conssubs();

  private  Substitution _Headsubs;
private  SubstitutionList _Tailsubs;

  public static Conssubs make(Substitution _Headsubs, SubstitutionList _Tailsubs)  {
    // build reads proto's fields and hash, so both are set before the call.
    proto.initHashCode( _Headsubs,  _Tailsubs);
    return (Conssubs) factory.build(proto);

  }

  private void init(Substitution _Headsubs, SubstitutionList _Tailsubs,int hashCode) {
    this._Headsubs = _Headsubs;
this._Tailsubs = _Tailsubs;
    this.hashCode = hashCode;
  }
  private void initHashCode(Substitution _Headsubs, SubstitutionList _Tailsubs) {
    this._Headsubs = _Headsubs;
this._Tailsubs = _Tailsubs;

    this.hashCode = hashFunction();
  }
  @Override
  public final int hashCode() {
    return hashCode;
  }

  @Override
  public String symbolName() {
    return "Conssubs";
  }

  /**
   * Copies the fields and the cached hash into a fresh object, so the result stays fixed when
   * proto is next overwritten.
   */
  public SharedObject duplicate() {
    Conssubs clone = new Conssubs();
    clone.init(
     _Headsubs, _Tailsubs, hashCode
    );
    return clone;
  }
  /**
   * Identity on children stands for structural equality only because children are themselves built
   * through their own shared make.
   */
  public final boolean equivalent(SharedObject peer) {
    if(peer instanceof Conssubs) {
      Conssubs other = (Conssubs) peer;
      return _Headsubs==other._Headsubs
      && _Tailsubs==other._Tailsubs;
    } else {
      return false;
    }
  }

	private int getArity() {return 2;}

  @Override
	public int compareToLPO(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
		if (ao == this) {
			return 0;
    }

		// Symbol names are compared first: against an Emptysubs, 'C' sorts before 'E', so the
		// result is negative before any child is examined.
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		// Equal names are taken to mean the same class, so this cast relies on each symbol name
		// belonging to one class.
		Conssubs tco = (Conssubs) ao;
		{
			int cmp = _Headsubs.compareToLPO(tco._Headsubs);
			if(cmp != 0) {
				return cmp;
			}

		}
		{
			int cmp = _Tailsubs.compareToLPO(tco._Tailsubs);
			if(cmp != 0) {
				return cmp;
			}

		}

    // Reached only when two distinct instances have equal names and equal children.
    throw new RuntimeException("Unable to compare");
  }

  @Override
	public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
		if (ao == this) {
			return 0;
    }
		// Hash order comes first: a hash of 5 against 9 returns -1 without visiting children, so
		// this order is consistent but unrelated to term structure.
		if (hashCode != ao.hashCode()) {
			return hashCode < ao.hashCode() ? -1 : 1;
		}

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		Conssubs tco = (Conssubs) ao;
		{
			int cmp = _Headsubs.compareTo(tco._Headsubs);
			if(cmp != 0) {
				return cmp;
			}

		}
		{
			int cmp = _Tailsubs.compareTo(tco._Tailsubs);
			if(cmp != 0) {
				return cmp;
			}

		}

    throw new RuntimeException("Unable to compare");
  }
@Override
public boolean isConssubs() {
    return true;
  }
@Override
public  Substitution  getHeadsubs() {
    return _Headsubs;

  }

  @Override
  public  SubstitutionList  getTailsubs() {
    return _Tailsubs;

  }

  /**
   * Returns the node that make gives for the new pair; the receiver keeps its old head.
   */
  @Override
  public  SubstitutionList  setHeadsubs( Substitution  set_arg) {
    return  make( set_arg,  _Tailsubs) ;
  }
@Override
public  SubstitutionList  setTailsubs( SubstitutionList  set_arg) {
    return  make( _Headsubs,  set_arg) ;
  }


  @Override
  public ATerm toATerm() {
    // A non-null result from the superclass is returned as is; otherwise an unquoted two-argument
    // application is built from the children's own ATerms.
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getHeadsubs().toATerm(), getTailsubs().toATerm() });

  }

  public static SubstitutionList fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs first, so matching is done on its output; a non-application, another name
    // or a quoted function yields null instead of an exception.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make(Substitution.fromTerm(appl.getArgument(0), atConv),SubstitutionList.fromTerm(appl.getArgument(1), atConv));
      }
    }
    return null;
  }

		public int getChildCount() {
			return 2;
		}

		public tom.library.sl.Visitable getChildAt(int index) {
			switch (index) {
				case 0: return _Headsubs;
				case 1: return _Tailsubs;
				default: throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
			switch (index) {
				// A v of the wrong type throws ClassCastException; an index other than 0 or 1
				// throws IndexOutOfBoundsException.
				case 0: return make((Substitution) v ,  _Tailsubs);
				case 1: return make( _Headsubs ,(SubstitutionList) v);
				default: throw new IndexOutOfBoundsException();
			}
		}


		public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
			// Wrong length and wrong child types are both reported as IndexOutOfBoundsException.
			if(childs.length==2 && childs[0] instanceof Substitution && childs[1] instanceof SubstitutionList) {
				return make((Substitution)childs[0],(SubstitutionList)childs[1]);
			} else {
				throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable[] getChildren() {
			tom.library.sl.Visitable[] stratChildren = new tom.library.sl.Visitable[getChildCount()];
			stratChildren[0] = _Headsubs;
			stratChildren[1] = _Tailsubs;

			return stratChildren;
		}

  // mixes the symbol seed, the arity and the children hashes
  protected int hashFunction() {
	int a, b, c;
	{
		a = 0x9e3779b9;
		b = 268320000;
		c = getArity();
	}

	// The head hash is shifted left by 8 before adding, so swapping head and tail changes the
	// result; a head hash of 1 contributes 256.
	a += ( _Headsubs.hashCode() << 8) ;
	a += ( _Tailsubs.hashCode()) ;

	// Nine subtract, xor and shift rounds spread the bits of a, b and c into each other; int
	// overflow simply wraps, and only c is returned.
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
