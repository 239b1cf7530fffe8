/*
 * Wraps one Expression as a TomTerm node and keeps nodes maximally shared: make is the only public
 * way to build one, and it rebuilds through the shared factory. make first removes a redundant
 * round trip: an Expression that is itself a TomTermToExpression yields its inner TomTerm
 * directly. Otherwise realMake loads the child into the static prototype, computes the cached
 * hash, and passes the prototype to factory.build. The factory relies on hashCode, equivalent and
 * duplicate. The rest converts to and from ATerms, prints, orders, and exposes the single child to
 * visitors, where every setter rebuilds through make instead of mutating.
 */
package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.theory.types.ElementaryTheory;
import tom.engine.adt.theory.types.Theory;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomconstraint.types.NumericConstraintType;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomdeclaration.types.DeclarationList;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomexpression.types.expression.TomTermToExpression;
import tom.engine.adt.tominstruction.types.ConstraintInstruction;
import tom.engine.adt.tominstruction.types.ConstraintInstructionList;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.InstructionList;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomname.types.TomNameList;
import tom.engine.adt.tomname.types.TomNumber;
import tom.engine.adt.tomname.types.TomNumberList;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomsignature.types.KeyEntry;
import tom.engine.adt.tomsignature.types.TargetLanguage;
import tom.engine.adt.tomsignature.types.TextPosition;
import tom.engine.adt.tomsignature.types.TomEntry;
import tom.engine.adt.tomsignature.types.TomEntryList;
import tom.engine.adt.tomsignature.types.TomStructureTable;
import tom.engine.adt.tomsignature.types.TomSymbol;
import tom.engine.adt.tomsignature.types.TomSymbolList;
import tom.engine.adt.tomsignature.types.TomSymbolTable;
import tom.engine.adt.tomsignature.types.TomVisit;
import tom.engine.adt.tomsignature.types.TomVisitList;
import tom.engine.adt.tomslot.types.PairNameDecl;
import tom.engine.adt.tomslot.types.PairNameDeclList;
import tom.engine.adt.tomslot.types.Slot;
import tom.engine.adt.tomslot.types.SlotList;
import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.engine.adt.tomtype.types.TomTypeList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Instances are immutable once built. Fields are written only by init and initHashCode, and
 * initHashCode is only ever called on the shared prototype.
 */
public final  class ExpressionToTomTerm extends TomTerm implements Visitable  {
  
  /**
   * Static copy of the constructor name, used by fromTerm to recognise a matching ATerm
   * application; the instance method symbolName returns the same literal.
   */
  private static String symbolName = "ExpressionToTomTerm";

  /**
   * Cached once per object, either computed by hashFunction in initHashCode or copied from the
   * source object in init.
   */
  private int hashCode; // to speed up hashCode

  /**
   * Single reusable prototype that realMake overwrites on every call before handing it to the
   * factory.
   */
  private static ExpressionToTomTerm proto = new ExpressionToTomTerm();
  

  /**
   * The only child; hashFunction, equivalent, the comparisons, printing and the visitor accessors
   * all read it.
   */
  private  Expression _AstExpression;

  /**
   * Private, so objects come only from the prototype and duplicate; callers must go through make.
   */
  private ExpressionToTomTerm() {}
  /**
   * Helper predicates for each sort: algebraic sorts compare by reference (==), String uses
   * equals, and the primitive sort checks always return true. Only the Expression pair and the
   * TomTermToExpression helpers below are called in this file.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {return t1 == t2;}
  private static boolean tom_is_sort_char(char t) {   return  true ; }
  private static boolean tom_equal_term_String(String  t1, String  t2) {return t1.equals(t2);}
  private static boolean tom_is_sort_String(String t) {   return t  instanceof String; }
  private static boolean tom_equal_term_int(int t1, int t2) {return t1 == t2;}
  private static boolean tom_is_sort_int(int t) {   return  true ; }
  private static boolean tom_equal_term_Declaration(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_Declaration(Object t) {   return t  instanceof Declaration; }
  private static boolean tom_equal_term_DeclarationList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_DeclarationList(Object t) {   return t  instanceof DeclarationList; }
  private static boolean tom_equal_term_TomType(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomType(Object t) {   return t  instanceof TomType; }
  private static boolean tom_equal_term_TomTypeList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomTypeList(Object t) {   return t  instanceof TomTypeList; }
  private static boolean tom_equal_term_TomSymbolTable(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomSymbolTable(Object t) {   return t  instanceof TomSymbolTable; }
  private static boolean tom_equal_term_TomSymbol(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomSymbol(Object t) {   return t  instanceof TomSymbol; }
  private static boolean tom_equal_term_TomStructureTable(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomStructureTable(Object t) {   return t  instanceof TomStructureTable; }
  private static boolean tom_equal_term_TargetLanguage(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TargetLanguage(Object t) {   return t  instanceof TargetLanguage; }
  private static boolean tom_equal_term_TomEntryList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomEntryList(Object t) {   return t  instanceof TomEntryList; }
  private static boolean tom_equal_term_TomEntry(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomEntry(Object t) {   return t  instanceof TomEntry; }
  private static boolean tom_equal_term_TomVisitList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomVisitList(Object t) {   return t  instanceof TomVisitList; }
  private static boolean tom_equal_term_TomSymbolList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomSymbolList(Object t) {   return t  instanceof TomSymbolList; }
  private static boolean tom_equal_term_TextPosition(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TextPosition(Object t) {   return t  instanceof TextPosition; }
  private static boolean tom_equal_term_TomVisit(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomVisit(Object t) {   return t  instanceof TomVisit; }
  private static boolean tom_equal_term_KeyEntry(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_KeyEntry(Object t) {   return t  instanceof KeyEntry; }
  private static boolean tom_equal_term_ConstraintInstruction(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_ConstraintInstruction(Object t) {   return t  instanceof ConstraintInstruction; }
  private static boolean tom_equal_term_Instruction(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_Instruction(Object t) {   return t  instanceof Instruction; }
  private static boolean tom_equal_term_InstructionList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_InstructionList(Object t) {   return t  instanceof InstructionList; }
  private static boolean tom_equal_term_ConstraintInstructionList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_ConstraintInstructionList(Object t) {   return t  instanceof ConstraintInstructionList; }
  private static boolean tom_equal_term_Slot(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_Slot(Object t) {   return t  instanceof Slot; }
  private static boolean tom_equal_term_SlotList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_SlotList(Object t) {   return t  instanceof SlotList; }
  private static boolean tom_equal_term_PairNameDecl(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_PairNameDecl(Object t) {   return t  instanceof PairNameDecl; }
  private static boolean tom_equal_term_PairNameDeclList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_PairNameDeclList(Object t) {   return t  instanceof PairNameDeclList; }
  private static boolean tom_equal_term_TomNumber(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomNumber(Object t) {   return t  instanceof TomNumber; }
  private static boolean tom_equal_term_TomNameList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomNameList(Object t) {   return t  instanceof TomNameList; }
  private static boolean tom_equal_term_TomNumberList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomNumberList(Object t) {   return t  instanceof TomNumberList; }
  private static boolean tom_equal_term_TomName(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomName(Object t) {   return t  instanceof TomName; }
  private static boolean tom_equal_term_OptionList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_OptionList(Object t) {   return t  instanceof OptionList; }
  private static boolean tom_equal_term_Option(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_Option(Object t) {   return t  instanceof Option; }
  private static boolean tom_equal_term_NumericConstraintType(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_NumericConstraintType(Object t) {   return t  instanceof NumericConstraintType; }
  private static boolean tom_equal_term_Constraint(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_Constraint(Object t) {   return t  instanceof Constraint; }
  private static boolean tom_equal_term_ConstraintList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_ConstraintList(Object t) {   return t  instanceof ConstraintList; }
  private static boolean tom_equal_term_Expression(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_Expression(Object t) {   return t  instanceof Expression; }
  private static boolean tom_equal_term_Theory(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_Theory(Object t) {   return t  instanceof Theory; }
  private static boolean tom_equal_term_ElementaryTheory(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_ElementaryTheory(Object t) {   return t  instanceof ElementaryTheory; }
  private static boolean tom_equal_term_TomList(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomList(Object t) {   return t  instanceof TomList; }
  private static boolean tom_equal_term_TomTerm(Object t1, Object t2) {return t1 == t2;}
  private static boolean tom_is_sort_TomTerm(Object t) {   return t  instanceof TomTerm; }

  private static boolean tom_is_fun_sym_TomTermToExpression(Expression t) {
    return t instanceof TomTermToExpression;
  }

  private static  TomTerm tom_get_slot_TomTermToExpression_AstTerm(Expression t) {
    return t.getAstTerm();
  }

  /**
   * Returns TomTerm, not ExpressionToTomTerm, because of the simplification. For example,
   * make(TomTermToExpression(x)) returns x itself, so the two conversions cancel. A null argument
   * fails the instanceof check and reaches realMake, where hashFunction calls hashCode on it and
   * throws NullPointerException.
   */
  public static  TomTerm make( Expression _AstExpression) {
    
    if( tom_is_sort_Expression(_AstExpression) ) {
      if( tom_is_fun_sym_TomTermToExpression( _AstExpression ) ) {
        return  tom_get_slot_TomTermToExpression_AstTerm( _AstExpression ) ;
      }
    }
    
    return realMake(_AstExpression);
  }

  /**
   * Fills the prototype instead of allocating a fresh object, so an allocation happens only when
   * the factory keeps a copy made by duplicate.
   */
  private static  ExpressionToTomTerm realMake( Expression _AstExpression) {
    // initHashing
    proto.initHashCode( _AstExpression );

    return ( ExpressionToTomTerm ) factory.build(proto);

  }

  /**
   * Copies the hash as given instead of recomputing it; duplicate uses this because the source
   * hash already matches the same child.
   */
  private void init(Expression _AstExpression,int hashCode) {
    this._AstExpression = _AstExpression;

    this.hashCode = hashCode;
  }
  /**
   * The child must be assigned before hashFunction runs, since the hash is derived from
   * _AstExpression.hashCode(); swapping the two lines would hash the previous child.
   */
  private void initHashCode( Expression _AstExpression) {
    this._AstExpression = _AstExpression;

    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ExpressionToTomTerm";
  }

  /**
   * Arity 1 seeds the hash and names the AFun in toATerm; it must agree with getChildCount.
   */
  private int getArity() {
    return 1;
  }

  /**
   * Builds a new object carrying this child and this hash; equivalent and hashCode on the copy
   * match the original.
   */
  public SharedObject duplicate() {
    ExpressionToTomTerm clone = new  ExpressionToTomTerm() ;

    clone.init( _AstExpression, hashCode);
    return clone;
  }

  
/**
 * Writes the constructor name around the child's own text, e.g. ExpressionToTomTerm(<child text>).
 */
public void toStringBuilder(java.lang.StringBuilder buffer) {
buffer.append("ExpressionToTomTerm(");

_AstExpression.toStringBuilder(buffer); 
buffer.append(")");
}


  /**
    * Compares two ATerms lexicographically
    * @param o the Object to compare with
    * @return an int < 0 iff this < o
    *         an int = 0 iff this = o
    *         an int > 0 iff this > o
    */
public int compareToLPO(Object o) {
// Identity is the fast path. Any argument that is not a TomTermAbstractType throws
// ClassCastException at the cast below.
if ((Object)this == o) {
return 0;
}
TomTermAbstractType ao = (TomTermAbstractType) o;
// Symbol names are compared first; the cast at the next step relies on equal names meaning the
// other object is also an ExpressionToTomTerm.
int symbCmp=symbolName().compareTo(ao.symbolName());
if(symbCmp!=0) { return symbCmp; }

ExpressionToTomTerm tco= (ExpressionToTomTerm)ao;
int _AstExpressionCmp =_AstExpression.compareToLPO(tco._AstExpression);
if(_AstExpressionCmp!=0) {return _AstExpressionCmp;}

// Reached only when the children compare equal but the two objects are not the same instance.
throw new RuntimeException("Unable to compare");
}



  /**
    * Compares two ATerms
    * @param o the Object to compare with
    * @return an int < 0 iff this < o
    *         an int = 0 iff this = o
    *         an int > 0 iff this > o
    */
public int compareTo(Object o) {
   TomTermAbstractType ao = (TomTermAbstractType) o;
   if (ao == this) {
     return 0;
   }

   // Ordering is by cached hash first, not lexicographic. With hashes 5 and 9 the result is -1
   // before names or children are looked at. Names and children break ties only among equal
   // hashes.
   if(hashCode != ao.hashCode()) {
     return hashCode < ao.hashCode() ? -1 : 1;
   }

   int symbCmp=symbolName().compareTo(ao.symbolName());
  if(symbCmp!=0) { return symbCmp; }

   ExpressionToTomTerm tco= (ExpressionToTomTerm)ao;
   int _AstExpressionCmp =_AstExpression.compareTo(tco._AstExpression);
   if(_AstExpressionCmp!=0) {return _AstExpressionCmp;}

  throw new RuntimeException("Unable to compare");
}

  public final  int hashCode() {
    return hashCode;
  }

  /**
   * Compares the child by reference, not structurally. Two wrappers count as equivalent only when
   * they hold the very same Expression object.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ExpressionToTomTerm) {
      ExpressionToTomTerm peer = (ExpressionToTomTerm) obj;
      return ( (_AstExpression==peer._AstExpression));
    }
    return false;
  }

  public  boolean isExpressionToTomTerm() {
    return true;
  }

  public  Expression getAstExpression() {
    return _AstExpression;
  }

  /**
   * Does not modify this object; it returns whatever make yields, which is the inner TomTerm when
   * set_arg is a TomTermToExpression.
   */
  public  TomTerm setAstExpression( Expression set_arg) {
     return  make( set_arg) ;
   }

  /**
   * A non-null result from the superclass takes precedence. Otherwise the code builds an unquoted
   * application named by symbolName with arity 1 and the child's own ATerm as its argument.
   */
  public  ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) return res;

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new  ATerm [] { getAstExpression().toATerm() });
  }

  /**
   * The converter is applied before matching. The term is accepted only when it is an application
   * with this exact name and an unquoted AFun. Argument 0 is decoded by Expression.fromTerm and
   * rebuilt through make, so the simplification applies here as well. Any other term gives null
   * rather than an exception.
   */
  public static  TomTerm fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) { // Do not check isList here
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make( Expression.fromTerm(appl.getArgument(0), atConv) );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  /**
   * Index 0 is the only valid child; any other index throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstExpression;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // The visitable is cast to Expression, so a child of another sort throws ClassCastException.
      // The result is a new term from make, which can be of a different class than this one.
      case 0: return  make( (Expression) v) ;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Accepts exactly one child that is an Expression; a wrong length or a wrong sort both throw
    // IndexOutOfBoundsException.
    if (childs.length == 1 && childs[0] instanceof Expression) {
      return make(  (Expression) childs[0] ); }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A new array is built on each call, so writing into it does not affect this term.
    return new Visitable[]{ _AstExpression };
  }



  /**
   * Three ints are seeded from two fixed constants and the arity, and the child's hash is added
   * into a. The mixing rounds then spread every input bit into c, which is returned as the cached
   * hash.
   */
  protected int hashFunction() {
    int a, b, c;
    a =  -1640531527;
    b = 1976859648;
    c = getArity();

    /* Set up the internal state */    
    a += (_AstExpression.hashCode());

    // Each line subtracts the other two variables and xors in a shifted copy. Right shifts are
    // arithmetic (>>), so sign bits propagate, and overflow simply wraps in int arithmetic. The
    // order of the nine steps defines the hash, so it must not change while equal terms are
    // expected to keep equal hashes.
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
