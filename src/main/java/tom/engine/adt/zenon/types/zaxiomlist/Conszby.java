package tom.engine.adt.zenon.types.zaxiomlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ZAxiom;
import tom.engine.adt.zenon.types.ZAxiomList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Hash-consed list cell. Instances are shared and must not change after make, which is why every
 * setter builds a new term.
 */
public final class Conszby extends zby
     implements Visitable   {

  private Conszby() {}
  private static String symbolName = "Conszby";
  private int hashCode;

  /**
   * proto is a scratch instance reused by every make call. It is filled and handed to the factory,
   * which either returns an existing equivalent term or stores a duplicate of it.
   */
  private static Conszby proto = new Conszby();

  /**
   * Constructor that builds a term rooted by Conszby
   *
   * @param _Headzby a term of type <code>ZAxiom</code>
   * @param _Tailzby a term of type <code>ZAxiomList</code>
   * @return a hash-consed term build on the top symbol Conszby
   */
  public static Conszby make(ZAxiom _Headzby, ZAxiomList _Tailzby) {
    // Fields and hash code must be set before build, because the factory matches candidates
    // through hashCode() and equivalent().
    proto.initHashCode( _Headzby, _Tailzby);
    return (Conszby) factory.build(proto);
  }
  private ZAxiom _Headzby;
  private ZAxiomList _Tailzby;

  /**
   * Basic functions to connect the shared objects library
   * @param _Headzby a term of type <code>ZAxiom</code>
   * @param _Tailzby a term of type <code>ZAxiomList</code>
   */
  private void init(ZAxiom _Headzby, ZAxiomList _Tailzby, int hashCode) {
    this._Headzby = _Headzby;
    this._Tailzby = _Tailzby;
    this.hashCode = hashCode;
  }
  private void initHashCode(ZAxiom _Headzby, ZAxiomList _Tailzby) {
    this._Headzby = _Headzby;
    this._Tailzby = _Tailzby;
    this.hashCode = hashFunction();
  }

  /**
   * Return the symbol that correspond to this term.
   *
   *  @return a string that is the name of the symbol of this term
   */
  @Override public String symbolName() {
    return "Conszby";
  }

  /**
   * Return the number of subterms of this term.
   *
   *  @return a int value corresponding to the number of subterms of this term.
   */
  private int getArity() {
    return 2;
  }

  @Override public SharedObject duplicate() {
    // The stored term must not be proto, since proto is overwritten by the next make. The cached
    // hash is copied instead of recomputed.
    Conszby clone = new Conszby();
    clone.init(_Headzby, _Tailzby, hashCode);
    return clone;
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

    Conszby tco = (Conszby) ao;
    int _HeadzbyCmp = _Headzby.compareToLPO(tco._Headzby);
    if (_HeadzbyCmp != 0) {
      return _HeadzbyCmp;
    }
    int _TailzbyCmp = _Tailzby.compareToLPO(tco._Tailzby);
    if (_TailzbyCmp != 0) {
      return _TailzbyCmp;
    }

    // A distinct object whose head and tail both compare equal is reported as an error, not as
    // equal (0).
    throw new RuntimeException("Unable to compare");
  }

  @Override public int compareTo(Object o) {
    ZenonAbstractType ao = (ZenonAbstractType) o;
    if (ao == this) {
      return 0;
    }

    // compare the hash codes
    if (this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode())?-1:1;      
    }

    // compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    Conszby tco = (Conszby) ao;
    int _HeadzbyCmp = _Headzby.compareTo(tco._Headzby);
    if (_HeadzbyCmp != 0) {
      return _HeadzbyCmp;
    }
    int _TailzbyCmp = _Tailzby.compareTo(tco._Tailzby);
    if (_TailzbyCmp != 0) {
      return _TailzbyCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof Conszby) {
      Conszby peer = (Conszby) obj;
      // This reference comparison assumes the children are themselves shared instances, so
      // structurally equal subterms are the same object.
      return (   this._Headzby ==  peer._Headzby) && (   this._Tailzby ==  peer._Tailzby);    } else {
      return false;
    }
  }

  @Override public boolean isConszby() {
    return true;
  }

  @Override public ZAxiom getHeadzby() {
    return this._Headzby;
  }

  @Override public ZAxiomList setHeadzby(ZAxiom set__arg) {
     // Builds a new term and leaves this one unchanged.
     return make(set__arg, _Tailzby);
   }
  @Override public ZAxiomList getTailzby() {
    return this._Tailzby;
  }

  @Override public ZAxiomList setTailzby(ZAxiomList set__arg) {
     return make(_Headzby, set__arg);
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
                                 new ATerm[]{ getHeadzby().toATerm(),
  getTailzby().toATerm()});
  }

  /**
   * Translates the ATerm given as parameter into a Conszby by using the ATerm
   * converter given as second parameter
   *
   * @param trm an ATerm that represents this gom type
   * @param atConv an ATermConverter that adapt the ATerm given as first parameter
   * @return a Conszby corresponding to the given Aterm trm.
   * This can be used for translation between gom types and "matching" specification files
   *
   */
  public static ZAxiomList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // A quoted function symbol with the same name is a string literal, not this constructor, so
      // it is rejected. Null lets the sort-level fromTerm try other constructors. Arguments 0 and
      // 1 are head and tail, matching toATerm.
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return Conszby.make( ZAxiom.fromTerm(appl.getArgument(0), atConv) , ZAxiomList.fromTerm(appl.getArgument(1), atConv) );
      }
    }
    return null;
  }

    /**
     * Returns the number of children
     * @return the number of children
     */
    public int getChildCount() {
        return 2;
    }
    /**
     * Returns the child a the specified index
     * @param index the index of the child to be returned
     * @return the child a the specified index
     */
    public Visitable getChildAt(int index) {
        switch(index) {
            case 0: return _Headzby;
            case 1: return _Tailzby;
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
            // Index 0 is the head and 1 the tail. A child of the wrong type fails the cast with
            // ClassCastException.
            case 0: return make((ZAxiom)v, _Tailzby);
            case 1: return make(_Headzby, (ZAxiomList)v);
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Returns a new instance of the current node by replacing all its children with the specified ones
     * @param childs an array that contains the new children
     * @return a new <code>Visitable</code>
     */

    public Visitable setChildren(Visitable[] childs) {
        // A wrong count and wrong child types both raise IndexOutOfBoundsException here.
        if (childs.length == 2 && childs[0] instanceof ZAxiom && childs[1] instanceof ZAxiomList)  {
            return make((ZAxiom) childs[0], (ZAxiomList) childs[1]);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Returns a list of all children
     * @return a list of all children
     */
    public Visitable[] getChildren() {
        Visitable[] result = new Visitable[2];
        result[0] = _Headzby;
        result[1] = _Tailzby;
        return result;
    }

  /*
   *
   * Simple implementation of the hashkey for often used data, without iterator,
   * long member data, long getArity() function et al.
   */
    protected int hashFunction() {
        int a, b, c;
        // Set up the internal state
        a = 0x9e3779b9;         // the golden ratio; an arbitrary value
        // Constructor-specific seed, so different constructors with equal child hashes start from
        // different states.
        b = 0x24CC5A00;
        c = getArity();
        // The hash depends only on arity and the children's hash codes, so equivalent terms always
        // get equal hashes, as the factory lookup requires. Shifting the head by 8 keeps head and
        // tail from contributing symmetrically.
        a += _Headzby.hashCode() << 8;
        a += _Tailzby.hashCode();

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
