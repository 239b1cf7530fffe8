/*
 * Represents the empty substitution list as a single instance, built when the class loads and
 * returned by every make call. Its hash is computed once from a fixed seed and arity 0. duplicate,
 * equivalent and the child accessors all follow from the node having no fields. It converts to and
 * from an unquoted zero-argument ATerm application and has the same two comparison orders as the
 * other nodes.
 */
package tom.engine.adt.il.types.substitutionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.SubstitutionList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Emptysubs extends subs implements Visitable  {

  private static String symbolName = "Emptysubs";

  private Emptysubs() {}


  /**
   * Static fields initialize in textual order, so the hash is computed before proto is built; if
   * the two were swapped, anything reading hashCode during build would see 0.
   */
  private static int hashCode = hashFunction();
  private static Emptysubs proto =
    (Emptysubs) Emptysubs.factory.build(new Emptysubs());

  public static Emptysubs make() {
    return proto;

  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  @Override
  public String symbolName() {
    return "Emptysubs";
  }

  /**
   * Returning this is enough because there is no state to copy.
   */
  public SharedObject duplicate() {
    return this;
  }
  /**
   * Any two Emptysubs count as equal because they have no fields that could differ.
   */
  public final boolean equivalent(SharedObject peer) {
    if(peer instanceof Emptysubs) {
      return true;
    } else {
      return false;
    }
  }

	private static int getArity() {return 0;}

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


    // Reached only if two distinct Emptysubs instances exist, and make never creates a second one.
    throw new RuntimeException("Unable to compare");
  }

  @Override
	public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
		if (ao == this) {
			return 0;
    }
		// Since the hash is a shared static, this only decides order against nodes of other
		// classes.
		if (hashCode != ao.hashCode()) {
			return hashCode < ao.hashCode() ? -1 : 1;
		}

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}


    throw new RuntimeException("Unable to compare");
  }
@Override
public boolean isEmptysubs() {
    return true;
  }

  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  });

  }

  public static SubstitutionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // Any matching application yields the shared instance; its arguments, if any, are never
        // read.
        return make();
      }
    }
    return null;
  }

		public int getChildCount() {
			return 0;
		}

		public tom.library.sl.Visitable getChildAt(int index) {
			switch (index) {
				// With no children, every index, including 0, throws.
				default: throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
			switch (index) {
				default: throw new IndexOutOfBoundsException();
			}
		}


		public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
			if(childs.length==0) {
				return make();
			} else {
				throw new IndexOutOfBoundsException();
			}
		}

		public tom.library.sl.Visitable[] getChildren() {
			// A new zero-length array is returned on each call.
			tom.library.sl.Visitable[] stratChildren = new tom.library.sl.Visitable[getChildCount()];

			return stratChildren;
		}

  // mixes the symbol seed and the arity
  protected static int hashFunction() {
	int a, b, c;
	{
		a = 0x9e3779b9;
		b = -236157440;
		c = getArity();
	}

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
