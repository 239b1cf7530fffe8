package tom.engine.adt.tomterm.types.tomterm;

import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * This is an immutable four-slot term node. Instances come only from make, which returns the
 * shared instance for a given set of children.
 */
public  final class VariableStar extends TomTerm  implements Visitable {

  private static String symbolName = "VariableStar";


  private VariableStar() {}
  private int hashCode;
  /**
   * One prototype is reused as the lookup key for every make call, and its fields and hash are
   * overwritten each time, so it must never be handed out as a result.
   */
  private static VariableStar proto = new VariableStar();

  private  tom.engine.adt.tomoption.types.OptionList _Option;
  private  tom.engine.adt.tomname.types.TomName _AstName;
  private  tom.engine.adt.tomtype.types.TomType _AstType;
  private  tom.engine.adt.tomconstraint.types.ConstraintList _Constraints;
  

  
/**
  * Builds the maximally shared VariableStar term with the given slots.
  *
  * @return the shared VariableStar
  */
 public static VariableStar make(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
  // initHashCode must run before build, because the factory looks up proto by its hash and then by
  // equivalent(), and both read the fields set here.
  proto.initHashCode( _Option,  _AstName,  _AstType,  _Constraints);
   return (VariableStar) factory.build(proto);

 }
 /**
  * Initialize the fields of this term with an already computed hashCode
  */
 private void init(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints
                    ,int hashCode) {
  this._Option = _Option;
  this._AstName = _AstName;
  this._AstType = _AstType;
  this._Constraints = _Constraints;
  this.hashCode = hashCode;
}

 private void initHashCode(tom.engine.adt.tomoption.types.OptionList _Option, tom.engine.adt.tomname.types.TomName _AstName, tom.engine.adt.tomtype.types.TomType _AstType, tom.engine.adt.tomconstraint.types.ConstraintList _Constraints) {
  this._Option = _Option;
  this._AstName = _AstName;
  this._AstType = _AstType;
  this._Constraints = _Constraints;

  // hashFunction reads the fields, so they must be assigned before this line.
  this.hashCode = hashFunction();
}

  /**
   * Returns the symbol name.
   * @return the symbol name
   */
  public String symbolName() {
    return "VariableStar";
  }

     /**
   * Returns the arity of the term.
   * @return the arity of the term
   */
   private int getArity() {
    return 4;
  }

  /**
   * Returns a duplication of the calling object.
   * Please note that a duplicated object is physically different
   * from the initial one, but it still can be equal to it.
   *
   * @return a duplicated object
   */
  public shared.SharedObject duplicate() {
    // duplicate() gives a fresh object that carries proto's child references and hash, so a stored
    // term is never the prototype that the next make overwrites.
    VariableStar clone = new VariableStar(); 
    clone.init(_Option, _AstName, _AstType, _Constraints, hashCode);
    return clone;
  }
  
/**
   * Appends a string representation of this term in a buffer.
   * This enables to display very large term with sharing.
   *
   * @param buffer the buffer used to write the term
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
  	buffer.append("VariableStar(");
_Option.toStringBuilder(buffer); buffer.append(",");    _AstName.toStringBuilder(buffer); buffer.append(",");    _AstType.toStringBuilder(buffer); buffer.append(",");    _Constraints.toStringBuilder(buffer); buffer.append(")");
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
    // Different constructors are ordered by their name strings. For example, "VariableStar" sorts
    // before "XMLAppl" because 'V' precedes 'X'.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    // Reaching here means the symbol names match, which is taken to mean that ao is a
    // VariableStar.
    VariableStar tco = (VariableStar) ao;

    int _OptionCmp = _Option.compareToLPO(tco._Option);
    if (_OptionCmp != 0) {
      return _OptionCmp;
    }
    int _AstNameCmp = _AstName.compareToLPO(tco._AstName);
    if (_AstNameCmp != 0) {
      return _AstNameCmp;
    }
    int _AstTypeCmp = _AstType.compareToLPO(tco._AstType);
    if (_AstTypeCmp != 0) {
      return _AstTypeCmp;
    }
    int _ConstraintsCmp = _Constraints.compareToLPO(tco._Constraints);
    if (_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    // Under maximal sharing, equal children would have produced the same object, so this point is
    // reached only when ao is a separate object with the same four children, such as one made by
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
    // This orders by hash first, so it is a cheap total order over shared terms rather than a
    // structural one, and it can disagree with compareToLPO.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    VariableStar tco = (VariableStar) ao;

    int _OptionCmp = _Option.compareTo(tco._Option);
    if (_OptionCmp != 0) {
      return _OptionCmp;
    }
    int _AstNameCmp = _AstName.compareTo(tco._AstName);
    if (_AstNameCmp != 0) {
      return _AstNameCmp;
    }
    int _AstTypeCmp = _AstType.compareTo(tco._AstType);
    if (_AstTypeCmp != 0) {
      return _AstTypeCmp;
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
    if (obj instanceof VariableStar) {
      VariableStar peer = (VariableStar) obj;
      // Reference equality on the children is enough because every child is itself maximally
      // shared: structurally equal children are the same object.
      return ( (this._Option == peer._Option) && (this._AstName == peer._AstName) && (this._AstType == peer._AstType) && (this._Constraints == peer._Constraints) ); 
    } else {
      return false;  
    }
  }

  public boolean isVariableStar() {     return true;  }

   public tom.engine.adt.tomoption.types.OptionList getOption() { 
     return _Option;
   }

 public tom.engine.adt.tomterm.types.TomTerm setOption(tom.engine.adt.tomoption.types.OptionList set_arg) { 
     // The setters leave this term unchanged and return the shared term with one slot replaced.
     return make(set_arg, _AstName, _AstType, _Constraints);
   }

   public tom.engine.adt.tomname.types.TomName getAstName() { 
     return _AstName;
   }

 public tom.engine.adt.tomterm.types.TomTerm setAstName(tom.engine.adt.tomname.types.TomName set_arg) { 
    return make(_Option, set_arg, _AstType, _Constraints);
   }

   public tom.engine.adt.tomtype.types.TomType getAstType() { 
     return _AstType;
   }

 public tom.engine.adt.tomterm.types.TomTerm setAstType(tom.engine.adt.tomtype.types.TomType set_arg) { 
     return make(_Option, _AstName, set_arg, _Constraints);
   }

   public tom.engine.adt.tomconstraint.types.ConstraintList getConstraints() { 
     return _Constraints;
   }

 public tom.engine.adt.tomterm.types.TomTerm setConstraints(tom.engine.adt.tomconstraint.types.ConstraintList set_arg) { 
     return make(_Option, _AstName, _AstType, set_arg);
   }

  

  /**
   * Returns an ATerm representation of this term.
   * @return the ATerm representation
   */
  public aterm.ATerm toATerm() {
    // A non-null representation from the superclass takes precedence, and the generic application
    // is built only when it returns null.
    aterm.ATerm res = super.toATerm(); 
    if (res != null) {
      return res;
    }

    // The AFun is made unquoted, which is what fromTerm requires when reading it back.
    return (aterm.ATerm) atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false)
  	,new aterm.ATerm[] { 
   	(aterm.ATerm) getOption().toATerm(),  	(aterm.ATerm) getAstName().toATerm(),  	(aterm.ATerm) getAstType().toATerm(),  	(aterm.ATerm) getConstraints().toATerm()
});
  }

  /**
   * Builds a VariableStar from an ATerm.
   *
   * @param trm the ATerm to convert
   * @return the VariableStar, or null if trm does not represent one
   */ 
   public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    // The converter runs first and may replace trm. A null from it means no term.
    if ((trm =atConv.convert(trm)) == null) {
      return null;
    }
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The arguments are decoded in slot order 0 to 3, the same order toATerm writes them.
        return make(tom.engine.adt.tomoption.types.OptionList.fromTerm(appl.getArgument(0),atConv),tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(1),atConv),tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(2),atConv),tom.engine.adt.tomconstraint.types.ConstraintList.fromTerm(appl.getArgument(3),atConv)); 
      }
    }
    return null;
  }

 
/**
 * Return the number of children (which is a constant)
 */

 public int getChildCount() {
    return 4;
  }

/**
 * Return the ith child  (starting at 0)
 * @param index the index of the child
 * @return the requested child, throw an exception instead
 */

 public Visitable getChildAt(int index) {
  switch(index) {
    case 0: return _Option;
    case 1: return _AstName;
    case 2: return _AstType;
    case 3: return _Constraints;

    default: throw new IndexOutOfBoundsException();
  }
}

/**
 * Set the ith child  (starting at 0)
 */

 public Visitable setChildAt(int index, Visitable v) {
  switch(index) {
    // A v of the wrong type for the slot fails here with ClassCastException, unlike setChildren.
    case 0: return make(((tom.engine.adt.tomoption.types.OptionList) v), _AstName, _AstType, _Constraints);
    case 1: return make(_Option, ((tom.engine.adt.tomname.types.TomName) v), _AstType, _Constraints);
    case 2: return make(_Option, _AstName, ((tom.engine.adt.tomtype.types.TomType) v), _Constraints);
    case 3: return make(_Option, _AstName, _AstType, ((tom.engine.adt.tomconstraint.types.ConstraintList) v));

    default: throw new IndexOutOfBoundsException();
  }
}

/**
 * Returns an array of Visitable containing all children
 *
 * @return an array of Visitable
 */

public Visitable[] getChildren() {
  // A new array is built on each call, so the caller may modify it without touching this term.
  Visitable[] array = new Visitable[getChildCount()];
  array[0] = _Option;
  array[1] = _AstName;
  array[2] = _AstType;
  array[3] = _Constraints;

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
  // The types are checked before casting, so a wrong length or slot type yields
  // IndexOutOfBoundsException rather than ClassCastException.
  if (array.length == 4 && array[0] instanceof tom.engine.adt.tomoption.types.OptionList && array[1] instanceof tom.engine.adt.tomname.types.TomName
      && array[2] instanceof tom.engine.adt.tomtype.types.TomType && array[3] instanceof tom.engine.adt.tomconstraint.types.ConstraintList) {
    return make(((tom.engine.adt.tomoption.types.OptionList) array[0]), ((tom.engine.adt.tomname.types.TomName) array[1]), ((tom.engine.adt.tomtype.types.TomType) array[2]), ((tom.engine.adt.tomconstraint.types.ConstraintList) array[3]));
  }
  throw new IndexOutOfBoundsException();
}

  protected int hashFunction() {
    int a, b, c;
    // 0x9e3779b9 is the golden-ratio constant of the Jenkins mix. The seed in b is fixed for this
    // class and differs from XMLAppl's.
    a = 0x9e3779b9;
    b = 0x15B52C00;
    c = getArity();
	// The children are packed at shifts 24, 16, 8 and 0, so swapping two children changes the
	// hash, and the int sums wrap silently. With every child hash equal to 1, a becomes 0x9e3779b9
	// + 0x01000000 + 0x00010000 + 0x00000100 + 1 = 0x9f387aba.
	a +=  (_Option.hashCode()<<24) ;
	a +=  (_AstName.hashCode()<<16) ;
	a +=  (_AstType.hashCode()<<8) ;
	a +=  _Constraints.hashCode();

    // ----------------------------------- Handle most of the key
    a -= b; a -= c; a ^= (c>>13);
    // The mix uses the signed >>, so sign bits spread into the result. Changing it to >>> would
    // change every stored hash, and c alone is returned.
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
