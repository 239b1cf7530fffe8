package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable, maximally shared term with three children: options, type and constraints. Instances
 * come only from make, so two terms with the same children are the same object; equivalent and
 * both comparisons rely on this.
 */
public final class UnamedVariableStar extends TomTerm implements Visitable  {

  private static String symbolName = "UnamedVariableStar";
  private int hashCode;

private UnamedVariableStar () {}
/**
 * Single reusable lookup key. make overwrites its fields before every build, so proto itself must
 * never be handed out. factory.build returns an existing equivalent term or stores a duplicate of
 * it.
 */
private static UnamedVariableStar proto = new UnamedVariableStar();
  private OptionList _Option;
  private TomType _AstType;
  private ConstraintList _Constraints;

  public static UnamedVariableStar make(OptionList _Option, TomType _AstType, ConstraintList _Constraints) {
    proto.initHashCode( _Option,  _AstType,  _Constraints);
    return (UnamedVariableStar) factory.build(proto);

  }

  /**
   * Takes an already computed hash instead of recomputing it. Only duplicate uses it.
   */
  private void init(OptionList _Option, TomType _AstType, ConstraintList _Constraints, int hashCode) {
    this._Option = _Option;
    this._AstType = _AstType;
    this._Constraints = _Constraints;
    this.hashCode = hashCode;
  }
  private void initHashCode(OptionList _Option, TomType _AstType, ConstraintList _Constraints) {
    this._Option = _Option;
    this._AstType = _AstType;
    this._Constraints = _Constraints;
    // hashFunction reads the three fields just assigned, so this assignment must come last.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "UnamedVariableStar";
  }

  private int getArity() {
    return 3;
  }

  /**
   * Duplicate this ATerm and return a new copy
   */
  public SharedObject duplicate() {
    // The copy keeps the same child references and hash, so it is equivalent to this term without
    // sharing any state with proto.
    UnamedVariableStar clone = new UnamedVariableStar();
    clone.init(_Option, _AstType, _Constraints, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("UnamedVariableStar(");
    _Option.toStringBuilder(buffer);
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

    //The compared object is known to be UnamedVariableStar
    UnamedVariableStar tco = (UnamedVariableStar) ao;
    // Equal symbol names are taken to mean the cast succeeds. Children are compared in argument
    // order, and the first difference decides.
    int _OptionCmp =  _Option.compareToLPO(tco._Option);
    if(_OptionCmp != 0) {
      return _OptionCmp;
    }
    int _AstTypeCmp =  _AstType.compareToLPO(tco._AstType);
    if(_AstTypeCmp != 0) {
      return _AstTypeCmp;
    }
    int _ConstraintsCmp =  _Constraints.compareToLPO(tco._Constraints);
    if(_ConstraintsCmp != 0) {
      return _ConstraintsCmp;
    }
    
    // Under maximal sharing, identical children mean the same object, which the identity check
    // above already caught. Getting here means two distinct instances with identical children.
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

    //The compared object is known to be UnamedVariableStar
    UnamedVariableStar tco = (UnamedVariableStar) ao;
    int _OptionCmp =  _Option.compareTo(tco._Option);
    if(_OptionCmp != 0) {
      return _OptionCmp;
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
    if (obj instanceof UnamedVariableStar) {
      UnamedVariableStar peer = (UnamedVariableStar) obj;
      // Reference equality suffices because every child is itself a shared term.
      return (( _Option == peer._Option)
          && ( _AstType == peer._AstType)
          && ( _Constraints == peer._Constraints));
    } else {
      return false;
    }
  }

  public boolean isUnamedVariableStar() {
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
     // Setters leave this term unchanged and obtain another through make.
     return UnamedVariableStar.make(set_arg,_AstType,_Constraints);
  }

  public TomType getAstType() {
    return _AstType;
  }

  /**
   * Sets the attribute "AstType" at position 1
   * @param set_arg a TomType
   * @return a new Term with the modified attribute
   */
  public TomTerm setAstType(TomType set_arg) {
     return UnamedVariableStar.make(_Option,set_arg,_Constraints);
  }

  public ConstraintList getConstraints() {
    return _Constraints;
  }

  /**
   * Sets the attribute "Constraints" at position 2
   * @param set_arg a ConstraintList
   * @return a new Term with the modified attribute
   */
  public TomTerm setConstraints(ConstraintList set_arg) {
     return UnamedVariableStar.make(_Option,_AstType,set_arg);
  }

  /**
   * Returns a ATerm representation of this term
   * @return a ATerm representation of this term
   */
  public ATerm toATerm() {
    // A non-null result from the superclass takes precedence over the generic encoding below.
    ATerm res = super.toATerm();
    if (res != null) {
    return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false)
                  ,new ATerm[] { getOption().toATerm() , getAstType().toATerm() , getConstraints().toATerm()  });
  }

  /**
   * Builds a Tom term from its ATerm representation
   * @return the Tom term, or null if the ATerm does not match this constructor
   */
  public static TomTerm fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before the name check, so it can rewrite the input into this shape.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())) {
        // Only an unquoted symbol matches. A quoted one with the same name returns null, as does
        // any other shape, so callers can try other constructors.
        if (!appl.getAFun().isQuoted()) {
          // Arguments are read by position, in the order toATerm writes them.
          return make(OptionList.fromTerm(appl.getArgument(0),atConv) 
                   ,TomType.fromTerm(appl.getArgument(1),atConv) 
                   ,ConstraintList.fromTerm(appl.getArgument(2),atConv)
            );
        }
      }
    }
    return null;
  }

  public int getChildCount() {
      return 3;
  }

  public Visitable getChildAt(int index) {
      switch(index) {
        case 0: 
          return _Option;
        case 1: 
          return _AstType;
        case 2: 
          return _Constraints;
        default: 
          throw new IndexOutOfBoundsException();
      }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0:
        // A child of the wrong class fails the cast with ClassCastException. An index outside 0..2
        // throws IndexOutOfBoundsException.
        return UnamedVariableStar.make((OptionList) v , _AstType, _Constraints);
      case 1:
        return UnamedVariableStar.make( _Option, (TomType) v , _Constraints);
      case 2:
        return UnamedVariableStar.make( _Option, _AstType, (ConstraintList) v );
    default:
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if( (childs.length == 3)
      && (childs[0] instanceof OptionList)
      && (childs[1] instanceof TomType)
      && (childs[2] instanceof ConstraintList) ) {
      return UnamedVariableStar.make((OptionList) childs[0] ,(TomType) childs[1] ,(ConstraintList) childs[2] );
    } else {
      // A wrong array length or a child of the wrong class both end here.
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A fresh array is built on each call, so changes to it never reach this term.
    Visitable[] children = new Visitable[3];
    children[0] = _Option; 
    children[1] = _AstType; 
    children[2] = _Constraints; 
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
  	// This constant differs from the one in Variable, so the two constructors start mixing from
  	// different states.
  	b = 776530432;
  	c = getArity();
	// Each child is shifted by a different amount, so swapping children changes the hash. Sums
	// wrap in int arithmetic. For example, three child hashes of 1 add 0x10000 + 0x100 + 1 =
	// 0x10101, giving a = 0x9e387aba. The shift by 16 drops the upper 16 bits of the option hash.
	a += ( _Option.hashCode() << 16 );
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
