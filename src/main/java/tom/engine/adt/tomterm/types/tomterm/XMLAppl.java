package tom.engine.adt.tomterm.types.tomterm;

import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * This is an immutable five-slot term node. Instances come only from make, which returns the
 * shared instance for a given set of children.
 */
public  final class XMLAppl extends TomTerm  implements Visitable {

  private static String symbolName = "XMLAppl";


  private XMLAppl() {}
  private int hashCode;
  /**
   * One prototype is reused as the lookup key for every make call, and its fields and hash are
   * overwritten each time, so it must never be handed out as a result.
   */
  private static XMLAppl proto = new XMLAppl();

  private  tom.engine.adt.tomoption.types.OptionList _Option;
  private  tom.engine.adt.tomname.types.TomNameList _NameList;
  private  tom.engine.adt.tomterm.types.TomList _AttrList;
  private  tom.engine.adt.tomterm.types.TomList _ChildList;
  private  tom.engine.adt.tomconstraint.types.ConstraintList _Constraints;
  

  
/**
  * Builds the maximally shared XMLAppl term with the given slots.
  *
  * @return the shared XMLAppl
  */
 public static XMLAppl make(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomNameList _NameList, tom.engine.adt.tomterm.types.TomList _AttrList, tom.engine.adt.tomterm.types.TomList _ChildList, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
  // initHashCode must run before build, because the factory looks up proto by its hash and then by
  // equivalent(), and both read these fields.
  proto.initHashCode( _Option,  _NameList,  _AttrList,  _ChildList,  _Constraints);
   return (XMLAppl) factory.build(proto);

 }
 /**
  * Initialize the fields of this term with an already computed hashCode
  */
 private void init(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomNameList _NameList, tom.engine.adt.tomterm.types.TomList _AttrList, tom.engine.adt.tomterm.types.TomList _ChildList, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints
                    ,int hashCode) {
  this._Option = _Option;
  this._NameList = _NameList;
  this._AttrList = _AttrList;
  this._ChildList = _ChildList;
  this._Constraints = _Constraints;
  this.hashCode = hashCode;
}

 private void initHashCode(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomNameList _NameList, tom.engine.adt.tomterm.types.TomList _AttrList, tom.engine.adt.tomterm.types.TomList _ChildList, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
  this._Option = _Option;
  this._NameList = _NameList;
  this._AttrList = _AttrList;
  this._ChildList = _ChildList;
  this._Constraints = _Constraints;

  // hashFunction reads the fields, so they must be assigned before this line.
  this.hashCode = hashFunction();
}

  /**
   * Returns the symbol name.
   * @return the symbol name
   */
  public String symbolName() {
    return "XMLAppl";
  }

     /**
   * Returns the arity of the term.
   * @return the arity of the term
   */
   private int getArity() {
    return 5;
  }

  /**
   * Returns a duplication of the calling object.
   * Please note that a duplicated object is physically different
   * from the initial one, but it still can be equal to it.
   *
   * @return a duplicated object
   */
  public shared.SharedObject duplicate() {
    XMLAppl clone = new XMLAppl(); 
    // The copy carries proto's child references and hash, so a stored term is never the prototype
    // that the next make overwrites.
    clone.init(_Option, _NameList, _AttrList, _ChildList, _Constraints, hashCode);
    return clone;
  }
  
/**
   * Appends a string representation of this term in a buffer.
   * This enables to display very large term with sharing.
   *
   * @param buffer the buffer used to write the term
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
  	buffer.append("XMLAppl(");
_Option.toStringBuilder(buffer); buffer.append(",");    _NameList.toStringBuilder(buffer); buffer.append(",");    _AttrList.toStringBuilder(buffer); buffer.append(",");    _ChildList.toStringBuilder(buffer); buffer.append(",");    _Constraints.toStringBuilder(buffer); buffer.append(")");
  }

  /**
   * Compares two LPO objects.
   *
   * @param o an object
   * @return a strictly negative value if this object is smaller
   *         than the specified object according to the LPO ordering,
   *         0 if the two object are equal according to the LPO ordering, and
   *         a strictly positive value if this object is greater than
   *         the specified object according to the LPO ordering
   */
  public int compareToLPO(Object o) {

    TomTermAbstractType ao = ((TomTermAbstractType) o);
    if (ao == this) {
      return 0;
    }
    // Different constructors are ordered by their name strings. For example, "XMLAppl" sorts after
    // "VariableStar".
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    XMLAppl tco = (XMLAppl) ao;

    int _OptionCmp = _Option.compareToLPO(tco._Option);
    if (_OptionCmp != 0) {
      return _OptionCmp;
    }
    int _NameListCmp = _NameList.compareToLPO(tco._NameList);
    if (_NameListCmp != 0) {
      return _NameListCmp;
    }
    int _AttrListCmp = _AttrList.compareToLPO(tco._AttrList);
    if (_AttrListCmp != 0) {
      return _AttrListCmp;
    }
    int _ChildListCmp = _ChildList.compareToLPO(tco._ChildList);
    if (_ChildListCmp != 0) {
      return _ChildListCmp;
    }
    int _ConstraintsCmp = _Constraints.compareToLPO(tco._Constraints);
    if (_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    // Under maximal sharing, equal children would have produced the same object, so this point is
    // reached only when ao is a separate object with the same five children, such as one made by
    // duplicate().
    throw new RuntimeException("Unable to compare");



  }

  /**
   * Compares two objects.
   *
   * @param o an object
   * @return a strictly negative value if this object is less
   *         than the specified object
   *         0 if the two object are equal
   *         and a strictly positive value if this object is greater
   *         than the specified object
   */
  public int compareTo(Object o) {

    TomTermAbstractType ao = ((TomTermAbstractType) o);
    if (ao == this) {
      return 0;
    }
    // This orders by hash first, so it is a cheap total order over shared terms that can disagree
    // with compareToLPO.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    XMLAppl tco = (XMLAppl) ao;

    int _OptionCmp = _Option.compareTo(tco._Option);
    if (_OptionCmp != 0) {
      return _OptionCmp;
    }
    int _NameListCmp = _NameList.compareTo(tco._NameList);
    if (_NameListCmp != 0) {
      return _NameListCmp;
    }
    int _AttrListCmp = _AttrList.compareTo(tco._AttrList);
    if (_AttrListCmp != 0) {
      return _AttrListCmp;
    }
    int _ChildListCmp = _ChildList.compareTo(tco._ChildList);
    if (_ChildListCmp != 0) {
      return _ChildListCmp;
    }
    int _ConstraintsCmp = _Constraints.compareTo(tco._Constraints);
    if (_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    throw new RuntimeException("Unable to compare");


  }

  /**
   * Returns a hashCode associated with this object.
   *
   * @return a hashcode
   */
  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Compares a term and this object.
   *
   * @param obj an object to compare with
   * @return true if the two objects are equal
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if (obj instanceof XMLAppl) {
      XMLAppl peer = (XMLAppl) obj;
      // Reference equality on the children is enough because every child is itself maximally
      // shared.
      return ( (this._Option == peer._Option) && (this._NameList == peer._NameList) && (this._AttrList == peer._AttrList) && (this._ChildList == peer._ChildList) && (this._Constraints == peer._Constraints) ); 
    } else {
      return false;  
    }
  }

  public boolean isXMLAppl() {     return true;  }

   public tom.engine.adt.tomoption.types.OptionList getOption() { 
     return _Option;
   }

 public tom.engine.adt.tomterm.types.TomTerm setOption(tom.engine.adt.tomoption.types.OptionList set_arg) { 
     // The setters leave this term unchanged and return the shared term with one slot replaced.
     return make(set_arg, _NameList, _AttrList, _ChildList, _Constraints);
   }

   public tom.engine.adt.tomname.types.TomNameList getNameList() { 
     return _NameList;
   }

 public tom.engine.adt.tomterm.types.TomTerm setNameList(tom.engine.adt.tomname.types.TomNameList set_arg) { 
    return make(_Option, set_arg, _AttrList, _ChildList, _Constraints);
   }

   public tom.engine.adt.tomterm.types.TomList getAttrList() { 
     return _AttrList;
   }

 public tom.engine.adt.tomterm.types.TomTerm setAttrList(tom.engine.adt.tomterm.types.TomList set_arg) { 
     return make(_Option, _NameList, set_arg, _ChildList, _Constraints);
   }

   public tom.engine.adt.tomterm.types.TomList getChildList() { 
     return _ChildList;
   }

 public tom.engine.adt.tomterm.types.TomTerm setChildList(tom.engine.adt.tomterm.types.TomList set_arg) { 
     return make(_Option, _NameList, _AttrList, set_arg, _Constraints);
   }

   public tom.engine.adt.tomconstraint.types.ConstraintList getConstraints() { 
     return _Constraints;
   }

 public tom.engine.adt.tomterm.types.TomTerm setConstraints(tom.engine.adt.tomconstraint.types.ConstraintList set_arg) { 
     return make(_Option, _NameList, _AttrList, _ChildList, set_arg);
   }

  

  /**
   * Returns an ATerm representation of this term.
   * @return the ATerm representation
   */
  public aterm.ATerm toATerm() {
    // A non-null representation from the superclass takes precedence over the generic application.
    aterm.ATerm res = super.toATerm(); 
    if (res != null) {
      return res;
    }

    // The AFun is made unquoted, which is what fromTerm requires when reading it back.
    return (aterm.ATerm) atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false)
  	,new aterm.ATerm[] { 
   	(aterm.ATerm) getOption().toATerm(),  	(aterm.ATerm) getNameList().toATerm(),  	(aterm.ATerm) getAttrList().toATerm(),  	(aterm.ATerm) getChildList().toATerm(),  	(aterm.ATerm) getConstraints().toATerm()
});
  }

  /**
   * Builds an XMLAppl from an ATerm.
   *
   * @param trm the ATerm to convert
   * @return the XMLAppl, or null if trm does not represent one
   */ 
   public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    if ((trm =atConv.convert(trm)) == null) {
      return null;
    }
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The arguments are decoded in slot order 0 to 4, the same order toATerm writes them, with
        // the two TomList slots read from positions 2 and 3.
        return make(tom.engine.adt.tomoption.types.OptionList.fromTerm(appl.getArgument(0),atConv),tom.engine.adt.tomname.types.TomNameList.fromTerm(appl.getArgument(1),atConv),tom.engine.adt.tomterm.types.TomList.fromTerm(appl.getArgument(2),atConv),tom.engine.adt.tomterm.types.TomList.fromTerm(appl.getArgument(3),atConv),tom.engine.adt.tomconstraint.types.ConstraintList.fromTerm(appl.getArgument(4),atConv)); 
      }
    }
    return null;
  }

 
/**
 * Return the number of children (which is a constant)
 */

 public int getChildCount() {
    return 5;
  }

/**
 * Return the ith child  (starting at 0)
 * @param index the index of the child
 * @return the requested child, throw an exception instead
 */

 public Visitable getChildAt(int index) {
  switch(index) {
    case 0: return _Option;
    case 1: return _NameList;
    case 2: return _AttrList;
    case 3: return _ChildList;
    case 4: return _Constraints;

    default: throw new IndexOutOfBoundsException();
  }
}

/**
 * Set the ith child  (starting at 0)
 */

 public Visitable setChildAt(int index, Visitable v) {
  switch(index) {
    case 0: return make(((tom.engine.adt.tomoption.types.OptionList) v), _NameList, _AttrList, _ChildList, _Constraints);
    case 1: return make(_Option, ((tom.engine.adt.tomname.types.TomNameList) v), _AttrList, _ChildList, _Constraints);
    // Slots 2 and 3 take the same cast, so a list passed at the wrong index is accepted without
    // error.
    case 2: return make(_Option, _NameList, ((tom.engine.adt.tomterm.types.TomList) v), _ChildList, _Constraints);
    case 3: return make(_Option, _NameList, _AttrList, ((tom.engine.adt.tomterm.types.TomList) v), _Constraints);
    case 4: return make(_Option, _NameList, _AttrList, _ChildList, ((tom.engine.adt.tomconstraint.types.ConstraintList) v));

    default: throw new IndexOutOfBoundsException();
  }
}

/**
 * Returns an array of Visitable containing all children
 *
 * @return an array of Visitable
 */

public Visitable[] getChildren() {
  Visitable[] array = new Visitable[getChildCount()];
  array[0] = _Option;
  array[1] = _NameList;
  array[2] = _AttrList;
  array[3] = _ChildList;
  array[4] = _Constraints;

  return array;
}

/**
 * Copy the current object and replace its children by the given ones
 *
 * @param array contains a list of Visitable; throws IndexOutOfBoundsException
 *        unless it holds getChildCount() children of the slot types
 * @return a copy of the current object with the new children
 */

public Visitable setChildren(Visitable[] array) {
  // AttrList and ChildList share the type TomList, so this check cannot catch the two being
  // swapped. Slot order must match getChildren.
  if (array.length == 5 && array[0] instanceof tom.engine.adt.tomoption.types.OptionList && array[1] instanceof tom.engine.adt.tomname.types.TomNameList
      && array[2] instanceof tom.engine.adt.tomterm.types.TomList && array[3] instanceof tom.engine.adt.tomterm.types.TomList && array[4] instanceof tom.engine.adt.tomconstraint.types.ConstraintList) {
    return make(((tom.engine.adt.tomoption.types.OptionList) array[0]), ((tom.engine.adt.tomname.types.TomNameList) array[1]), ((tom.engine.adt.tomterm.types.TomList) array[2]), ((tom.engine.adt.tomterm.types.TomList) array[3]), ((tom.engine.adt.tomconstraint.types.ConstraintList) array[4]));
  }
  throw new IndexOutOfBoundsException();
}

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // The seed in b is fixed for this class and differs from VariableStar's, so the two
    // constructors mix their children from different starting states.
    b = 0xA9859000;
    c = getArity();
	// Unlike VariableStar, the first child goes into b, and the other four are packed into a at
	// shifts 24, 16, 8 and 0. With every child hash equal to 1, b = 0xA9859001 and a = 0x9f387aba
	// before the mix.
	b +=  _Option.hashCode();
	a +=  (_NameList.hashCode()<<24) ;
	a +=  (_AttrList.hashCode()<<16) ;
	a +=  (_ChildList.hashCode()<<8) ;
	a +=  _Constraints.hashCode();

    // ----------------------------------- Handle most of the key
    a -= b; a -= c; a ^= (c>>13);
    // The mix uses the signed >>, and c alone is returned. Changing any shift changes every stored
    // hash.
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }


}
