package tom.engine.adt.zenon.types.zaxiomlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZAxiomList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Constant with no children. Exactly one shared instance exists, created when the class loads.
 */
public final class Emptyzby extends zby
     implements Visitable   {

  private Emptyzby() {}
  private static String symbolName = "Emptyzby";

  /**
   * Static fields are initialised in textual order. hashCode must be computed before proto is
   * built below, because the factory reads hashCode() during build; moved below proto, it would
   * still be 0 at that point.
   */
  private static int hashCode = hashFunction();

  private static Emptyzby proto = (Emptyzby) factory.build(new Emptyzby());

  /**
   * Constructor that builds a term rooted by Emptyzby
   *
   * @return a hash-consed term build on the top symbol Emptyzby
   */
  public static Emptyzby make() {
    // Always returns the same instance, so reference comparison identifies the empty list.
    return proto;
  }


  /**
   * Return the symbol that correspond to this term.
   *
   *  @return a string that is the name of the symbol of this term
   */
  @Override public String symbolName() {
    return "Emptyzby";
  }

  /**
   * Return the number of subterms of this term.
   *
   *  @return a int value corresponding to the number of subterms of this term.
   */
  private static int getArity() {
    // Static because the static hashFunction calls it during class initialisation.
    return 0;
  }

  @Override public SharedObject duplicate() {
    // Stateless, so the factory can keep this very object instead of a copy.
    return this;
  }

  @Override public int compareToLPO(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if (ao == this) {
      return 0;
    }

    // compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

      

    // Any object with the same symbol name is another Emptyzby. With one shared instance, that
    // case is normally already caught by ao == this.
    throw new RuntimeException("Unable to compare");
  }

  @Override public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if (ao == this) {
      return 0;
    }

    // compare the hash codes
    if (this.hashCode != ao.hashCode()) {
      // Ordering by cached hash first is cheap but not structural.
      return (this.hashCode < ao.hashCode())?-1:1;      
    }

    // compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

      

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof Emptyzby) {
      // Every Emptyzby is equivalent to every other, so the factory always resolves to the one
      // instance.
      return true;    } else {
      return false;
    }
  }

  @Override public boolean isEmptyzby() {
    return true;
  }



  /**
   * Gives the ATerm that represents the current ATerm.
   *
   * @return an ATermAppl that is the translation of this ATerm into a pure ATerm.
   */
  @Override public ATerm toATerm() {
    ATerm res;
    res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),
                                                       getArity(),
                                                       false),
                                 new ATerm[]{});
  }

  /**
   * Translates the ATerm given as parameter into a Emptyzby by using the ATerm
   * converter given as second parameter
   *
   * @param trm an ATerm that represents this gom type
   * @param atConv an ATermConverter that adapt the ATerm given as first parameter
   * @return a Emptyzby corresponding to the given Aterm trm.
   * This can be used for translation between gom types and "matching" specification files
   *
   */
  public static ZAxiomList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The arguments are not inspected: any unquoted application named Emptyzby, whatever its
        // arity, yields the singleton.
        return Emptyzby.make( );
      }
    }
    return null;
  }

    /**
     * Returns the number of children
     * @return the number of children
     */
    public int getChildCount() {
        return 0;
    }
    /**
     * Returns the child a the specified index
     * @param index the index of the child to be returned
     * @return the child a the specified index
     */
    public Visitable getChildAt(int index) {
        switch(index) {
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Returns a new Visitable with a modified child at the given index
     * @param index the index of the child to be modified
     * @param v the new child
     * @return a new <code>Visitable</code>
     */
    @SuppressWarnings("unused")
    public Visitable setChildAt(int index, Visitable v) {
        switch(index) {
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Returns a new instance of the current node by replacing all its children with the specified ones
     * @param childs an array that contains the new children
     * @return a new <code>Visitable</code>
     */

    public Visitable setChildren(Visitable[] childs) {
        // Only an empty child array is accepted. Anything else raises IndexOutOfBoundsException.
        if (childs.length == 0)  {
            return make();
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Returns a list of all children
     * @return a list of all children
     */
    public Visitable[] getChildren() {
        Visitable[] result = new Visitable[0];
        return result;
    }

  /*
   *
   * Simple implementation of the hashkey for often used data, without iterator,
   * long member data, long getArity() function et al.
   */
    protected static int hashFunction() {
        int a, b, c;
        // Set up the internal state
        a = 0x9e3779b9;         // the golden ratio; an arbitrary value
        // Constructor-specific seed. With arity 0 and no children, the result is a fixed value for
        // this class.
        b = 0x9095E700;
        c = getArity();
        // ------------------------------------- handle most of the key
        a -= b;
        a -= c;
        a ^= (c >> 13);
        b -= c;
        b -= a;
        b ^= (a << 8);
        c -= a;
        c -= b;
        c ^= (b >> 13);
        a -= b;
        a -= c;
        a ^= (c >> 12);
        b -= c;
        b -= a;
        b ^= (a << 16);
        c -= a;
        c -= b;
        c ^= (b >> 5);
        a -= b;
        a -= c;
        a ^= (c >> 3);
        b -= c;
        b -= a;
        b ^= (a << 10);
        c -= a;
        c -= b;
        c ^= (b >> 15);
        // ------------------------------------- report the result
        return c;
    }

}
