/*
 * Represents the empty conjunction of constraints as a zero-arity shared instance that is created
 * when the class is initialised, with a hash fixed by a static mix of constants. Its make method,
 * and so fromTerm and setChildren, return TrueConstraint.make() rather than an object of this
 * class, so decoding or rebuilding an empty conjunction yields the true constraint. The
 * tom_equal_term_* and tom_is_sort_* helpers give per-sort equality and sort tests: value
 * comparison for primitives and strings, reference comparison for the tree sorts. getChildAt and
 * setChildAt reject every index, because the node has no children.
 */
package tom.engine.adt.tomconstraint.types.constraint;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.theory.types.ElementaryTheory;
import tom.engine.adt.theory.types.Theory;
import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomconstraint.types.NumericConstraintType;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomdeclaration.types.DeclarationList;
import tom.engine.adt.tomexpression.types.Expression;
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
import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.engine.adt.tomtype.types.TomTypeList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * The class has no instance fields, so every object of it is interchangeable; equivalent and
 * duplicate depend on this.
 */
public final class EmptyAndConstraint extends AndConstraint implements Visitable {
 
  private static String symbolName = "EmptyAndConstraint";
  /**
   * Static initialisers run in textual order, so the hash is computed before proto is built.
   * hashFunction depends only on constants and getArity, so this early call is valid.
   */
  private static int hashCode = hashFunction();
  /**
   * Built once at class initialisation and passed through the factory; realMake hands out this
   * instance.
   */
  private static EmptyAndConstraint proto = (EmptyAndConstraint) factory.build(new EmptyAndConstraint());

  private EmptyAndConstraint() {}
  /**
   * Never returns an EmptyAndConstraint: an empty conjunction is replaced by the true constraint,
   * so every caller of make, including fromTerm and setChildren, gets TrueConstraint.make().
   */
  public static Constraint make() {
    return tom_make_TrueConstraint();
  }

  /**
   * Returns the instance created at class initialisation without consulting the factory again.
   */
  private static EmptyAndConstraint realMake() {
    return proto;
  }

  /**
   * Primitive sorts compare with ==, and their sort test always succeeds, since a primitive
   * argument can only be of its declared type.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_char(char t) {
    return true;
  }
  /**
   * Strings compare by value with equals; t1 must be non-null or equals throws
   * NullPointerException.
   */
  private static boolean tom_equal_term_String(String t1, String t2) {
    return t1.equals(t2);
  }
  /**
   * Returns false only for null, since a String-typed argument is otherwise always a String.
   */
  private static boolean tom_is_sort_String(String t) {
    return t instanceof String;
  }
  private static boolean tom_equal_term_int(int t1, int t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_int(int t) {
    return true;
  }
  /**
   * From here on, object sorts compare by reference, treating two terms as equal only when they
   * are the same object.
   */
  private static boolean tom_equal_term_Declaration(Object t1, Object t2) {
    return t1 == t2;
  }
  /**
   * Object sort tests use instanceof, so null is rejected for every sort.
   */
  private static boolean tom_is_sort_Declaration(Object t) {
    return t instanceof Declaration;
  }
  private static boolean tom_equal_term_DeclarationList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_DeclarationList(Object t) {
    return t instanceof DeclarationList;
  }
  private static boolean tom_equal_term_TomType(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomType(Object t) {
    return t instanceof TomType;
  }
  private static boolean tom_equal_term_TomTypeList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomTypeList(Object t) {
    return t instanceof TomTypeList;
  }
  private static boolean tom_equal_term_TomSymbolTable(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomSymbolTable(Object t) {
    return t instanceof TomSymbolTable;
  }
  private static boolean tom_equal_term_TomSymbol(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomSymbol(Object t) {
    return t instanceof TomSymbol;
  }
  private static boolean tom_equal_term_TomStructureTable(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomStructureTable(Object t) {
    return t instanceof TomStructureTable;
  }
  private static boolean tom_equal_term_TargetLanguage(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TargetLanguage(Object t) {
    return t instanceof TargetLanguage;
  }
  private static boolean tom_equal_term_TomEntryList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomEntryList(Object t) {
    return t instanceof TomEntryList;
  }
  private static boolean tom_equal_term_TomEntry(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomEntry(Object t) {
    return t instanceof TomEntry;
  }
  private static boolean tom_equal_term_TomVisitList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomVisitList(Object t) {
    return t instanceof TomVisitList;
  }
  private static boolean tom_equal_term_TomSymbolList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomSymbolList(Object t) {
    return t instanceof TomSymbolList;
  }
  private static boolean tom_equal_term_TextPosition(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TextPosition(Object t) {
    return t instanceof TextPosition;
  }
  private static boolean tom_equal_term_TomVisit(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomVisit(Object t) {
    return t instanceof TomVisit;
  }
  private static boolean tom_equal_term_KeyEntry(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_KeyEntry(Object t) {
    return t instanceof KeyEntry;
  }
  private static boolean tom_equal_term_ConstraintInstruction(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_ConstraintInstruction(Object t) {
    return t instanceof ConstraintInstruction;
  }
  private static boolean tom_equal_term_Instruction(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Instruction(Object t) {
    return t instanceof Instruction;
  }
  private static boolean tom_equal_term_InstructionList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_InstructionList(Object t) {
    return t instanceof InstructionList;
  }
  private static boolean tom_equal_term_ConstraintInstructionList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_ConstraintInstructionList(Object t) {
    return t instanceof ConstraintInstructionList;
  }
  private static boolean tom_equal_term_Slot(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Slot(Object t) {
    return t instanceof Slot;
  }
  private static boolean tom_equal_term_SlotList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_SlotList(Object t) {
    return t instanceof SlotList;
  }
  private static boolean tom_equal_term_PairNameDecl(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_PairNameDecl(Object t) {
    return t instanceof PairNameDecl;
  }
  private static boolean tom_equal_term_PairNameDeclList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_PairNameDeclList(Object t) {
    return t instanceof PairNameDeclList;
  }
  private static boolean tom_equal_term_TomNumber(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomNumber(Object t) {
    return t instanceof TomNumber;
  }
  private static boolean tom_equal_term_TomNameList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomNameList(Object t) {
    return t instanceof TomNameList;
  }
  private static boolean tom_equal_term_TomNumberList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomNumberList(Object t) {
    return t instanceof TomNumberList;
  }
  private static boolean tom_equal_term_TomName(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomName(Object t) {
    return t instanceof TomName;
  }
  private static boolean tom_equal_term_OptionList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_OptionList(Object t) {
    return t instanceof OptionList;
  }
  private static boolean tom_equal_term_Option(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Option(Object t) {
    return t instanceof Option;
  }
  private static boolean tom_equal_term_Expression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Expression(Object t) {
    return t instanceof Expression;
  }
  private static boolean tom_equal_term_NumericConstraintType(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_NumericConstraintType(Object t) {
    return t instanceof NumericConstraintType;
  }
  private static boolean tom_equal_term_Constraint(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Constraint(Object t) {
    return t instanceof Constraint;
  }
  private static boolean tom_equal_term_ConstraintList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_ConstraintList(Object t) {
    return t instanceof ConstraintList;
  }
  private static boolean tom_equal_term_Theory(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Theory(Object t) {
    return t instanceof Theory;
  }
  private static boolean tom_equal_term_ElementaryTheory(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_ElementaryTheory(Object t) {
    return t instanceof ElementaryTheory;
  }
  private static boolean tom_equal_term_TomList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomList(Object t) {
    return t instanceof TomList;
  }
  private static boolean tom_equal_term_TomTerm(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TomTerm(Object t) {
    return t instanceof TomTerm;
  }
  /**
   * The builder used by make; it delegates to TrueConstraint.make(), so the result's type and
   * sharing come from that class.
   */
  private static Constraint tom_make_TrueConstraint() {
    return TrueConstraint.make();
  }

  /**
   * The instance counterpart of the static symbolName field; both carry the same name.
   */
  public String symbolName() {
    return "EmptyAndConstraint";
  }

  
  /**
   * Zero arity drives both the empty children array and the zero-length argument list in toATerm.
   */
  private static int getArity() {
    return 0;
  }

  

  /**
   * Returns itself, because with no fields there is nothing to copy.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * With no children, equal names leave nothing more to compare, so a distinct instance with the
   * same name throws instead of returning 0.
   */
  public int compareToLPO(Object o) {
    TomConstraintAbstractType ao = (TomConstraintAbstractType)o;
    if(ao == this) {
      return 0;
    } 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
  }


  /**
   * The hash decides first. A different constructor with an equal hash falls through to the name
   * comparison: hashes 3 and 3 with names EmptyAndConstraint and TrueConstraint give a negative
   * value, since E sorts before T.
   */
  public int compareTo(Object o) {
    TomConstraintAbstractType ao = (TomConstraintAbstractType)o;
    if(ao == this) {
      return 0;
    } 
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ) ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  /**
   * Returns the class-wide value computed once at initialisation, so all instances share it.
   */
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Any EmptyAndConstraint matches, because the class carries no data that could differ.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyAndConstraint) {
      return true;
    } else {
      return false;
    }
  }






  public boolean isEmptyAndConstraint() {
    return true;
  }

  /**
   * Unless the superclass supplies a term, the node is encoded as an unquoted application of arity
   * 0 with no arguments.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(),false) ,
        new ATerm[] { });
      }

  /**
   * A matching term decodes to make(), which is the true constraint, so a round trip through
   * toATerm and fromTerm does not give back an EmptyAndConstraint.
   */
  public static Constraint fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && 
          !appl.getAFun().isQuoted())
{
        return make( );
      }
    }
    return null;
  }


 
  public int getChildCount() {
    return 0;
  }

 
  /**
   * Every index throws IndexOutOfBoundsException, because the node has no children.
   */
  public Visitable getChildAt(int index) {
    switch (index) {

      default: throw new IndexOutOfBoundsException();
    }
  }

 
  /**
   * Follows the same rule as getChildAt, and v is never inspected.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) { 
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty array is accepted, and the result is make(), the true constraint, not this node.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Allocates a zero-length array on each call.
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getArity()];
    return children;
  }

  
  /**
   * Static so that the class-level hashCode field can be filled during class initialisation. No
   * children are folded in; the three mixing rounds work only on constants and the arity 0, so the
   * result is the same on every run.
   */
  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    int len = getArity();

    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
     b = 0x49bfd500;  /* the previous hash value */
    // c starts at the arity, 0.
    c = len; /* the length of the key */

    /* ----------------------------------- mix */
    {
      a -= b; a -= c; a ^= (c>>13);
      b -= c; b -= a; b ^= (a<<8);
      c -= a; c -= b; c ^= (b>>13);

      a -= b; a -= c; a ^= (c>>12);
      b -= c; b -= a; b ^= (a<<16);
      c -= a; c -= b; c ^= (b>>5);

      a -= b; a -= c; a ^= (c>>3);
      b -= c; b -= a; b ^= (a<<10);
      c -= a; c -= b; c ^= (b>>15);
    }


    return c;
  }









}
