package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable, maximally shared term with four children: options, name, type and constraints.
 * Instances come only from make, so equal children always mean the same object; equivalent and
 * both comparisons depend on this.
 */
public final class Variable extends TomTerm implements Visitable  {

  private static String symbolName = "Variable";
  private int hashCode;

private Variable () {}
/**
 * Single reusable lookup key. Each make overwrites its fields and passes it to factory.build,
 * which returns an existing equivalent term or stores a duplicate. proto itself must never escape.
 */
private static Variable proto = new Variable();
  private OptionList _Option;
  private TomName _AstName;
  private TomType _AstType;
  private ConstraintList _Constraints;

  public static Variable make(OptionList _Option, TomName _AstName, TomType _AstType, ConstraintList _Constraints) {
    proto.initHashCode( _Option,  _AstName,  _AstType,  _Constraints);
    return (Variable) factory.build(proto);

  }

  /**
   * Receives a hash computed earlier. Only duplicate calls it, which avoids rerunning
   * hashFunction.
   */
  private void init(OptionList _Option, TomName _AstName, TomType _AstType, ConstraintList _Constraints, int hashCode) {
    this._Option = _Option;
    this._AstName = _AstName;
    this._AstType = _AstType;
    this._Constraints = _Constraints;
    this.hashCode = hashCode;
  }
  private void initHashCode(OptionList _Option, TomName _AstName, TomType _AstType, ConstraintList _Constraints) {
    this._Option = _Option;
    this._AstName = _AstName;
    this._AstType = _AstType;
    this._Constraints = _Constraints;
    // hashFunction reads all four fields, so it must run after they are assigned.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Variable";
  }

  private int getArity() {
    return 4;
  }

  /**
   * Duplicate this ATerm and return a new copy
   */
  public SharedObject duplicate() {
    // Same child references and hash, so the copy is equivalent to this term but independent of
    // proto.
    Variable clone = new Variable();
    clone.init(_Option, _AstName, _AstType, _Constraints, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Variable(");
    _Option.toStringBuilder(buffer);
    buffer.append(",");
    _AstName.toStringBuilder(buffer);
    buffer.append(",");
    _AstType.toStringBuilder(buffer);
    buffer.append(",");
    _Constraints.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compare the LPO of two terms
   * The comparison is done using the LPO comparison
   * @return the result of the comparison
   */
  public int compareToLPO(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // compare the symbol names
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    //The compared object is known to be Variable
    Variable tco = (Variable) ao;
    // A matching symbol name is taken to mean the cast holds. Children are compared in argument
    // order (option, name, type, constraints), and the first nonzero result wins.
    int _OptionCmp =  _Option.compareToLPO(tco._Option);
    if(_OptionCmp != 0) {
      return _OptionCmp;
    }
    int _AstNameCmp =  _AstName.compareToLPO(tco._AstName);
    if(_AstNameCmp != 0) {
      return _AstNameCmp;
    }
    int _AstTypeCmp =  _AstType.compareToLPO(tco._AstType);
    if(_AstTypeCmp != 0) {
      return _AstTypeCmp;
    }
    int _ConstraintsCmp =  _Constraints.compareToLPO(tco._Constraints);
    if(_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    
    // Identical children imply the same shared object, which the identity check already handled.
    // Reaching this line means two distinct instances have identical children.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compare two terms: by hash code first, then by symbol name,
   * then child by child
   * @return the result of the comparison
   */
  public int compareTo(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // compare the hashcode first
    if( hashCode != ao.hashCode() ) {
      return hashCode < ao.hashCode() ? -1 : +1;
    }

    // compare the symbol names ( qualified symbol check )
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    //The compared object is known to be Variable
    Variable tco = (Variable) ao;
    int _OptionCmp =  _Option.compareTo(tco._Option);
    if(_OptionCmp != 0) {
      return _OptionCmp;
    }
    int _AstNameCmp =  _AstName.compareTo(tco._AstName);
    if(_AstNameCmp != 0) {
      return _AstNameCmp;
    }
    int _AstTypeCmp =  _AstType.compareTo(tco._AstType);
    if(_AstTypeCmp != 0) {
      return _AstTypeCmp;
    }
    int _ConstraintsCmp =  _Constraints.compareTo(tco._Constraints);
    if(_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Special getHashCode computation for Terms:
   * ATerms are maximal shared terms.
   * Hash code value can be precomputed since ATerm are immutable terms
   * @return the precomputed hashcode
   */
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Efficient equality function for ATerms:
   * Relies on the fact that the subterms are maximally shared
   * Two ATerms are equals if they reference the same subterms
   * @param obj the object to compare with
   * @return true if the two terms are identical
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Variable) {
      Variable peer = (Variable) obj;
      // Identity comparison of children is enough because each child is itself maximally shared.
      return (( _Option == peer._Option)
          && ( _AstName == peer._AstName)
          && ( _AstType == peer._AstType)
          && ( _Constraints == peer._Constraints));
    } else {
      return false;
    }
  }

  public boolean isVariable() {
    return true;
  }

  public OptionList getOption() {
    return _Option;
  }

  /**
   * Sets the attribute "Option" at position 0
   * @param set_arg a OptionList
   * @return a new Term with the modified attribute
   */
  public TomTerm setOption(OptionList set_arg) {
     // This term is never modified. A changed child yields another term from make.
     return Variable.make(set_arg,_AstName,_AstType,_Constraints);
  }

  public TomName getAstName() {
    return _AstName;
  }

  /**
   * Sets the attribute "AstName" at position 1
   * @param set_arg a TomName
   * @return a new Term with the modified attribute
   */
  public TomTerm setAstName(TomName set_arg) {
     return Variable.make(_Option,set_arg,_AstType,_Constraints);
  }

  public TomType getAstType() {
    return _AstType;
  }

  /**
   * Sets the attribute "AstType" at position 2
   * @param set_arg a TomType
   * @return a new Term with the modified attribute
   */
  public TomTerm setAstType(TomType set_arg) {
     return Variable.make(_Option,_AstName,set_arg,_Constraints);
  }

  public ConstraintList getConstraints() {
    return _Constraints;
  }

  /**
   * Sets the attribute "Constraints" at position 3
   * @param set_arg a ConstraintList
   * @return a new Term with the modified attribute
   */
  public TomTerm setConstraints(ConstraintList set_arg) {
     return Variable.make(_Option,_AstName,_AstType,set_arg);
  }

  /**
   * Returns a ATerm representation of this term
   * @return a ATerm representation of this term
   */
  public ATerm toATerm() {
    // A non-null encoding from the superclass is returned unchanged. Only otherwise is the generic
    // four-argument application built.
    ATerm res = super.toATerm();
    if (res != null) {
    return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false)
                  ,new ATerm[] { getOption().toATerm() , getAstName().toATerm() , getAstType().toATerm() , getConstraints().toATerm()  });
  }

  /**
   * Builds a Tom term from its ATerm representation
   * @return the Tom term, or null if the ATerm does not match this constructor
   */
  public static TomTerm fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion happens first, so the name test applies to the converted term.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())) {
        // Quoted symbols, other names and non-applications all give null, letting callers try
        // other constructors.
        if (!appl.getAFun().isQuoted()) {
          // Argument positions 0..3 must match the order toATerm writes.
          return make(OptionList.fromTerm(appl.getArgument(0),atConv) 
                   ,TomName.fromTerm(appl.getArgument(1),atConv) 
                   ,TomType.fromTerm(appl.getArgument(2),atConv) 
                   ,ConstraintList.fromTerm(appl.getArgument(3),atConv)
            );
        }
      }
    }
    return null;
  }

  public int getChildCount() {
      return 4;
  }

  public Visitable getChildAt(int index) {
      switch(index) {
        case 0: 
          return _Option;
        case 1: 
          return _AstName;
        case 2: 
          return _AstType;
        case 3: 
          return _Constraints;
        default: 
          throw new IndexOutOfBoundsException();
      }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0:
        // A child of the wrong class throws ClassCastException. An index outside 0..3 throws
        // IndexOutOfBoundsException.
        return Variable.make((OptionList) v , _AstName, _AstType, _Constraints);
      case 1:
        return Variable.make( _Option, (TomName) v , _AstType, _Constraints);
      case 2:
        return Variable.make( _Option, _AstName, (TomType) v , _Constraints);
      case 3:
        return Variable.make( _Option, _AstName, _AstType, (ConstraintList) v );
    default:
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if( (childs.length == 4)
      && (childs[0] instanceof OptionList)
      && (childs[1] instanceof TomName)
      && (childs[2] instanceof TomType)
      && (childs[3] instanceof ConstraintList) ) {
      return Variable.make((OptionList) childs[0] ,(TomName) childs[1] ,(TomType) childs[2] ,(ConstraintList) childs[3] );
    } else {
      // Reached when the length is not 4 or any child has the wrong class.
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A new array is built each call, so editing it leaves this term untouched.
    Visitable[] children = new Visitable[4];
    children[0] = _Option; 
    children[1] = _AstName; 
    children[2] = _AstType; 
    children[3] = _Constraints; 
    return children;
  }

  /*
  * Inlined hash function:
  *  - as Jenkins hashFunction
  *  - uses hashCode() of childs
  */
  protected int hashFunction() {
  	int a, b, c;
  	a = 0x9e3779b9; // the golden ratio; an arbitrary value
  	// This constant differs from the one in UnamedVariableStar, so the two constructors begin
  	// mixing from different states.
  	b = -427967744;
  	c = getArity();
	// Shifts of 24, 16, 8 and 0 make the result depend on child order. Sums wrap in int
	// arithmetic. For example, four child hashes of 1 add 0x01010101, giving a = 0x9f387aba. The
	// shift by 24 keeps only the low 8 bits of the option hash.
	a += ( _Option.hashCode() << 24 );
	a += ( _AstName.hashCode() << 16 );
	a += ( _AstType.hashCode() << 8 );
	a += ( _Constraints.hashCode() );
    /* ------ mix ------ */
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    /* ------------------ */
    return c;
  }
  


}
