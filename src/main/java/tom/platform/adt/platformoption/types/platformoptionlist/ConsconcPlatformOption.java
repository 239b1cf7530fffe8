package tom.platform.adt.platformoption.types.platformoptionlist;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.platform.adt.platformoption.types.PlatformOption;
import tom.platform.adt.platformoption.types.PlatformOptionList;

/**
 * List cell holding one PlatformOption head and a PlatformOptionList tail. It is never changed in
 * place: every setter builds a new term through make.
 */
public final class ConsconcPlatformOption extends concPlatformOption implements Visitable
{
  private static String symbolName = "ConsconcPlatformOption";

  private int hashCode;
  private ConsconcPlatformOption()
  {}
  /**
   * Scratch instance. Every make call overwrites its fields, so any instance that must outlive the
   * call has to be a separate object, such as the one duplicate produces.
   */
  private static ConsconcPlatformOption proto = new ConsconcPlatformOption();

  private  PlatformOption _HeadconcPlatformOption;
  private  PlatformOptionList _TailconcPlatformOption;
  /**
   * Both children must be non-null, because hashFunction calls hashCode() on each of them.
   */
  public static ConsconcPlatformOption make(PlatformOption _HeadconcPlatformOption, PlatformOptionList _TailconcPlatformOption) {

    // The fields are filled and the hash computed on proto before build sees it.
    proto.initHashCode( _HeadconcPlatformOption,  _TailconcPlatformOption);
    return (ConsconcPlatformOption) factory.build(proto);

  }

  /**
   * Copies a hash that is already known instead of recomputing it. This is used only by duplicate.
   */
  private void init( PlatformOption _HeadconcPlatformOption,  PlatformOptionList _TailconcPlatformOption, int hashCode) {
    this._HeadconcPlatformOption = _HeadconcPlatformOption;
    this._TailconcPlatformOption = _TailconcPlatformOption;
    this.hashCode = hashCode;
  }
  /**
   * The fields must be assigned before hashFunction runs, because the hash is read from them.
   */
  private void initHashCode( PlatformOption _HeadconcPlatformOption,  PlatformOptionList _TailconcPlatformOption) {
    this._HeadconcPlatformOption = _HeadconcPlatformOption;
    this._TailconcPlatformOption = _TailconcPlatformOption;
    this.hashCode = hashFunction();
  }

        /**
   * Get the symbol name.
   * 
   */
  @SuppressWarnings("all")
  public String symbolName() {
    return "ConsconcPlatformOption";
  }

  private int getArity() {
    return 2;
  }
  @SuppressWarnings("all")
  public  PlatformOption getHeadconcPlatformOption()  {
    return _HeadconcPlatformOption;
  }

  @SuppressWarnings("all")
  public  PlatformOptionList setHeadconcPlatformOption(PlatformOption set_arg)  {
    return make(set_arg, _TailconcPlatformOption);
  }

  @SuppressWarnings("all")
  public  PlatformOptionList getTailconcPlatformOption()  {
    return _TailconcPlatformOption;
  }

  @SuppressWarnings("all")
  public  PlatformOptionList setTailconcPlatformOption(PlatformOptionList set_arg)  {
    return make(_HeadconcPlatformOption, set_arg);
  }

  @SuppressWarnings("all")
  public SharedObject duplicate() {
    // Returns a fresh object with the same child references and cached hash, so it stays valid
    // after proto is overwritten.
    ConsconcPlatformOption clone = new ConsconcPlatformOption();
    clone.init( _HeadconcPlatformOption,  _TailconcPlatformOption, hashCode);
    return clone;
  }


  /**
   * Compares the current object to the specified term following the LPO.
   * 
   * @param o is the object which to compare
   * @return a negative integer, zero, or a positive integer if the current
   *         object is less than, equal to, or greater than the specified object.
   */
  @SuppressWarnings("all")
  public int compareToLPO(Object o) {
    tom.platform.adt.platformoption.PlatformOptionAbstractType ao = (tom.platform.adt.platformoption.PlatformOptionAbstractType) o;
    if (ao == this) { return 0; }
    // There is no hash shortcut here: order is by symbol name, then head, then tail.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;} 
    // Equal symbol names are taken to mean the same class, so this cast follows the name check.
    ConsconcPlatformOption tco = (ConsconcPlatformOption) ao;
    int _HeadconcPlatformOptionCmp = (this._HeadconcPlatformOption).compareToLPO(tco._HeadconcPlatformOption);
    if (_HeadconcPlatformOptionCmp != 0) return _HeadconcPlatformOptionCmp;
    int _TailconcPlatformOptionCmp = (this._TailconcPlatformOption).compareToLPO(tco._TailconcPlatformOption);
    if (_TailconcPlatformOptionCmp != 0) return _TailconcPlatformOptionCmp;
    // Reached only when name, head and tail all compare equal but the objects differ.
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Compares the current object to the specified term.
   * 
   * @param o the object to compare to
   * @return a negative integer, zero, or a positive integer if the current
   *         object is less than, equal to, or greater than the specified object.
   */
  @SuppressWarnings("all")
  public int compareTo(Object o) {
    tom.platform.adt.platformoption.PlatformOptionAbstractType ao = (tom.platform.adt.platformoption.PlatformOptionAbstractType) o;
    if (ao == this) { return 0; }
    // Compares the hash first, then the name, then head and tail recursively. A null o throws
    // NullPointerException here.
    if (this.hashCode() != ao.hashCode())
    { return ((this.hashCode() < ao.hashCode())?-1:1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp;} 
    ConsconcPlatformOption tco = (ConsconcPlatformOption) ao;
    int _HeadconcPlatformOptionCmp = (this._HeadconcPlatformOption).compareTo(tco._HeadconcPlatformOption);
    if (_HeadconcPlatformOptionCmp != 0) return _HeadconcPlatformOptionCmp;
    int _TailconcPlatformOptionCmp = (this._TailconcPlatformOption).compareTo(tco._TailconcPlatformOption);
    if (_TailconcPlatformOptionCmp != 0) return _TailconcPlatformOptionCmp;
    throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * Returns a hash value for this term.
   * 
   */
  @SuppressWarnings("all")
  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Returns true iff obj is equivalent to this term.
   * 
   * @param obj the object to compare to
   * @return true iff obj is equivalent to this term.
   */
  @SuppressWarnings("all")
  public final boolean equivalent(SharedObject obj) {
    // Children are compared by reference, so this matches structural equality only when equal
    // children are the same shared objects.
    if (obj instanceof ConsconcPlatformOption) {
      ConsconcPlatformOption peer = (ConsconcPlatformOption) obj;
      return      this._HeadconcPlatformOption ==   peer._HeadconcPlatformOption  &&    this._TailconcPlatformOption ==   peer._TailconcPlatformOption ;
    }
    return false;
  }

  /**
   * Returns true iff the current expression is a term of the current type.
   * 
   * @return true iff the current expression is a term of the current type.
   */
  @SuppressWarnings("all")
  public boolean isConsconcPlatformOption() {return true;}


  @SuppressWarnings("all")
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    // Argument positions follow getChildAt: 0 is the head and 1 is the tail.
    aterm.ATerm [] args = new aterm.ATerm[getArity()];
    args[0] = getHeadconcPlatformOption().toATerm();
    args[1] = getTailconcPlatformOption().toATerm();
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
  }

  @SuppressWarnings("all")
  public static tom.platform.adt.platformoption.types.PlatformOptionList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // Each argument is converted recursively. If either conversion returns null, make throws
    // NullPointerException while hashing.
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(symbolName.equals(appl.getName())) {
        if(!appl.getAFun().isQuoted()) {
          return make(tom.platform.adt.platformoption.types.PlatformOption.fromTerm(appl.getArgument(0), atConv),tom.platform.adt.platformoption.types.PlatformOptionList.fromTerm(appl.getArgument(1), atConv)
          );
        }
      }
    }
    return null;
  }

  /** Returns the number of children of the term */
  @SuppressWarnings("all")
  public int getChildCount() {
    return 2;
  }

  /**
   * Gets the ith child of the term
   * 
   * @return the ith child of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable getChildAt(int index) {
    // Index 0 is the head and index 1 is the tail. Any other index throws.
    switch (index) {
      case 0:       return this._HeadconcPlatformOption;
      case 1:       return this._TailconcPlatformOption;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets the ith child of the term
   * 
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    // Returns a new term and leaves this one untouched. A child of the wrong type throws
    // ClassCastException.
    switch (index) {
      case 0:       return make(( PlatformOption) v, this._TailconcPlatformOption);
      case 1:       return make(this._HeadconcPlatformOption, ( PlatformOptionList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns an array of the children of the term. This array is a "fresh" array.
   * Therefore it is safe to modify it (e.g. sorting)
   * 
   * @return an array of the children of the term
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable[] getChildren() {
    // The array is new but the children are the same shared objects.
    return new tom.library.sl.Visitable[] {this._HeadconcPlatformOption, this._TailconcPlatformOption};
  }

  /**
   * Sets the children of the term
   * 
   * @return the term built from the given children
   */
  @SuppressWarnings("all")
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length or wrong child types both throw IndexOutOfBoundsException. A null array
    // throws NullPointerException.
    if (childs.length == 2 
      && childs[0] instanceof  PlatformOption
      && childs[1] instanceof  PlatformOptionList
      ) {
      return make(( PlatformOption) childs[0],( PlatformOptionList) childs[1]);
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

    
/*
   * Hash function
   */
  protected int hashFunction() {
    // Mixes the seed, the arity 2 and both child hashes. The result is cached in hashCode by
    // initHashCode.
    int a, b, c;
    /*
     * Set up the internal state
     */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b =  0x9c29ab00;
    /* the previous hash value */
    c = getArity();

    /*---------------------------------------- handle most of the key */
    a += (this._HeadconcPlatformOption.hashCode() << 8);
    // The head hash is shifted 8 bits before the tail is added, so order matters. For example,
    // head 1 and tail 2 give 256 + 2 = 258, while head 2 and tail 1 give 512 + 1 = 513. The top 8
    // bits of the head hash are lost, so 0x01000000 << 8 is 0.
    a += this._TailconcPlatformOption.hashCode();

    // Java int arithmetic wraps modulo 2^32 and >> is a signed shift, so the result may be
    // negative.
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    /*-------------------------------------------- report the result */
    return c;
  }
}
