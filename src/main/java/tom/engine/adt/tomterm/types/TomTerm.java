package tom.engine.adt.tomterm.types;

import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomname.types.TomNameList;
import tom.engine.adt.tomname.types.TomNumberList;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomsignature.types.TargetLanguage;
import tom.engine.adt.tomsignature.types.TomSymbol;
import tom.engine.adt.tomslot.types.SlotList;
import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.tomterm.AntiTerm;
import tom.engine.adt.tomterm.types.tomterm.Automata;
import tom.engine.adt.tomterm.types.tomterm.BackQuoteAppl;
import tom.engine.adt.tomterm.types.tomterm.BuildAppendArray;
import tom.engine.adt.tomterm.types.tomterm.BuildAppendList;
import tom.engine.adt.tomterm.types.tomterm.BuildConsArray;
import tom.engine.adt.tomterm.types.tomterm.BuildConsList;
import tom.engine.adt.tomterm.types.tomterm.BuildConstant;
import tom.engine.adt.tomterm.types.tomterm.BuildEmptyArray;
import tom.engine.adt.tomterm.types.tomterm.BuildEmptyList;
import tom.engine.adt.tomterm.types.tomterm.BuildReducedTerm;
import tom.engine.adt.tomterm.types.tomterm.BuildTerm;
import tom.engine.adt.tomterm.types.tomterm.Composite;
import tom.engine.adt.tomterm.types.tomterm.DeclarationToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.ExpressionToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.FunctionCall;
import tom.engine.adt.tomterm.types.tomterm.InstructionToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.ListHead;
import tom.engine.adt.tomterm.types.tomterm.ListTail;
import tom.engine.adt.tomterm.types.tomterm.OptionToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.RecordAppl;
import tom.engine.adt.tomterm.types.tomterm.SubjectList;
import tom.engine.adt.tomterm.types.tomterm.Subterm;
import tom.engine.adt.tomterm.types.tomterm.SymbolOf;
import tom.engine.adt.tomterm.types.tomterm.TargetLanguageToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.Term;
import tom.engine.adt.tomterm.types.tomterm.TermAppl;
import tom.engine.adt.tomterm.types.tomterm.TestVar;
import tom.engine.adt.tomterm.types.tomterm.Tom;
import tom.engine.adt.tomterm.types.tomterm.TomInclude;
import tom.engine.adt.tomterm.types.tomterm.TomNameToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.TomSymbolToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.TomTypeToTomTerm;
import tom.engine.adt.tomterm.types.tomterm.UnamedVariable;
import tom.engine.adt.tomterm.types.tomterm.UnamedVariableStar;
import tom.engine.adt.tomterm.types.tomterm.Variable;
import tom.engine.adt.tomterm.types.tomterm.VariableHeadArray;
import tom.engine.adt.tomterm.types.tomterm.VariableHeadList;
import tom.engine.adt.tomterm.types.tomterm.VariableStar;
import tom.engine.adt.tomterm.types.tomterm.XMLAppl;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.utils.IdConverter;

/**
 * Abstract sort shared by every TomTerm constructor class. Each default below either answers false
 * or throws, so a call only succeeds on a constructor class that overrides it. The is-tests, slot
 * accessors and list operations all follow this rule.
 */
public abstract class TomTerm extends TomTermAbstractType {
  /**
   * Protected, so instances only come from subclasses. Together with the abstract modifier, code
   * elsewhere builds a TomTerm through a constructor class, never through this type.
   */
  protected TomTerm() {}

  /**
   * Returns true if this TomTerm is a TermAppl
   *
   * @return true if this TomTerm is a TermAppl, false otherwise
   */
  public boolean isTermAppl() {
    // The kind tests default to false and never throw, so they can be called on any TomTerm.
    // Testing the kind first is how a caller avoids the UnsupportedOperationException thrown by
    // the slot accessors below.
    return false;
  }

  /**
   * Returns true if this TomTerm is a RecordAppl
   *
   * @return true if this TomTerm is a RecordAppl, false otherwise
   */
  public boolean isRecordAppl() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a XMLAppl
   *
   * @return true if this TomTerm is a XMLAppl, false otherwise
   */
  public boolean isXMLAppl() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a Variable
   *
   * @return true if this TomTerm is a Variable, false otherwise
   */
  public boolean isVariable() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a VariableStar
   *
   * @return true if this TomTerm is a VariableStar, false otherwise
   */
  public boolean isVariableStar() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a UnamedVariable
   *
   * @return true if this TomTerm is a UnamedVariable, false otherwise
   */
  public boolean isUnamedVariable() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a UnamedVariableStar
   *
   * @return true if this TomTerm is a UnamedVariableStar, false otherwise
   */
  public boolean isUnamedVariableStar() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a VariableHeadList
   *
   * @return true if this TomTerm is a VariableHeadList, false otherwise
   */
  public boolean isVariableHeadList() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a VariableHeadArray
   *
   * @return true if this TomTerm is a VariableHeadArray, false otherwise
   */
  public boolean isVariableHeadArray() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a TestVar
   *
   * @return true if this TomTerm is a TestVar, false otherwise
   */
  public boolean isTestVar() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a ListHead
   *
   * @return true if this TomTerm is a ListHead, false otherwise
   */
  public boolean isListHead() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a ListTail
   *
   * @return true if this TomTerm is a ListTail, false otherwise
   */
  public boolean isListTail() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a TargetLanguageToTomTerm
   *
   * @return true if this TomTerm is a TargetLanguageToTomTerm, false otherwise
   */
  public boolean isTargetLanguageToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a TomTypeToTomTerm
   *
   * @return true if this TomTerm is a TomTypeToTomTerm, false otherwise
   */
  public boolean isTomTypeToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a TomNameToTomTerm
   *
   * @return true if this TomTerm is a TomNameToTomTerm, false otherwise
   */
  public boolean isTomNameToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a TomSymbolToTomTerm
   *
   * @return true if this TomTerm is a TomSymbolToTomTerm, false otherwise
   */
  public boolean isTomSymbolToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a DeclarationToTomTerm
   *
   * @return true if this TomTerm is a DeclarationToTomTerm, false otherwise
   */
  public boolean isDeclarationToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a OptionToTomTerm
   *
   * @return true if this TomTerm is a OptionToTomTerm, false otherwise
   */
  public boolean isOptionToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a ExpressionToTomTerm
   *
   * @return true if this TomTerm is a ExpressionToTomTerm, false otherwise
   */
  public boolean isExpressionToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a InstructionToTomTerm
   *
   * @return true if this TomTerm is a InstructionToTomTerm, false otherwise
   */
  public boolean isInstructionToTomTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a Tom
   *
   * @return true if this TomTerm is a Tom, false otherwise
   */
  public boolean isTom() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a TomInclude
   *
   * @return true if this TomTerm is a TomInclude, false otherwise
   */
  public boolean isTomInclude() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BackQuoteAppl
   *
   * @return true if this TomTerm is a BackQuoteAppl, false otherwise
   */
  public boolean isBackQuoteAppl() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a Composite
   *
   * @return true if this TomTerm is a Composite, false otherwise
   */
  public boolean isComposite() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a SubjectList
   *
   * @return true if this TomTerm is a SubjectList, false otherwise
   */
  public boolean isSubjectList() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a Term
   *
   * @return true if this TomTerm is a Term, false otherwise
   */
  public boolean isTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a AntiTerm
   *
   * @return true if this TomTerm is a AntiTerm, false otherwise
   */
  public boolean isAntiTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a Subterm
   *
   * @return true if this TomTerm is a Subterm, false otherwise
   */
  public boolean isSubterm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a SymbolOf
   *
   * @return true if this TomTerm is a SymbolOf, false otherwise
   */
  public boolean isSymbolOf() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a Automata
   *
   * @return true if this TomTerm is a Automata, false otherwise
   */
  public boolean isAutomata() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildReducedTerm
   *
   * @return true if this TomTerm is a BuildReducedTerm, false otherwise
   */
  public boolean isBuildReducedTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a FunctionCall
   *
   * @return true if this TomTerm is a FunctionCall, false otherwise
   */
  public boolean isFunctionCall() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildConstant
   *
   * @return true if this TomTerm is a BuildConstant, false otherwise
   */
  public boolean isBuildConstant() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildTerm
   *
   * @return true if this TomTerm is a BuildTerm, false otherwise
   */
  public boolean isBuildTerm() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildEmptyList
   *
   * @return true if this TomTerm is a BuildEmptyList, false otherwise
   */
  public boolean isBuildEmptyList() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildConsList
   *
   * @return true if this TomTerm is a BuildConsList, false otherwise
   */
  public boolean isBuildConsList() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildAppendList
   *
   * @return true if this TomTerm is a BuildAppendList, false otherwise
   */
  public boolean isBuildAppendList() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildEmptyArray
   *
   * @return true if this TomTerm is a BuildEmptyArray, false otherwise
   */
  public boolean isBuildEmptyArray() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildConsArray
   *
   * @return true if this TomTerm is a BuildConsArray, false otherwise
   */
  public boolean isBuildConsArray() {
    return false;
  }

  /**
   * Returns true if this TomTerm is a BuildAppendArray
   *
   * @return true if this TomTerm is a BuildAppendArray, false otherwise
   */
  public boolean isBuildAppendArray() {
    return false;
  }

  /**
   * Access to child astType
   *
   * @return the child at slot astType if any
   * @throws UnsupportedOperationException if this TomTerm has no slot astType
   */
  public TomType getAstType() {
    // Slot getters default to throwing UnsupportedOperationException rather than returning null. A
    // missing slot is therefore always loud, and a null result can never mean "no such slot".
    throw new UnsupportedOperationException("This TomTerm has no AstType");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new astType.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as astType
   */
  public TomTerm setAstType(TomType _arg) {
    // Slot setters are documented to return a new TomTerm, so callers must use the return value.
    // This default throws before anything is built, and the receiver is left as it was.
    throw new UnsupportedOperationException("This TomTerm has no AstType");
  }

  /**
   * Access to child moduleName
   *
   * @return the child at slot moduleName if any
   * @throws UnsupportedOperationException if this TomTerm has no slot moduleName
   */
  public String getModuleName() {
    throw new UnsupportedOperationException("This TomTerm has no ModuleName");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new moduleName.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as moduleName
   */
  public TomTerm setModuleName(String _arg) {
    throw new UnsupportedOperationException("This TomTerm has no ModuleName");
  }

  /**
   * Access to child headTerm
   *
   * @return the child at slot headTerm if any
   * @throws UnsupportedOperationException if this TomTerm has no slot headTerm
   */
  public TomTerm getHeadTerm() {
    throw new UnsupportedOperationException("This TomTerm has no HeadTerm");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new headTerm.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as headTerm
   */
  public TomTerm setHeadTerm(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no HeadTerm");
  }

  /**
   * Access to child endIndex
   *
   * @return the child at slot endIndex if any
   * @throws UnsupportedOperationException if this TomTerm has no slot endIndex
   */
  public TomTerm getEndIndex() {
    throw new UnsupportedOperationException("This TomTerm has no EndIndex");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new endIndex.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as endIndex
   */
  public TomTerm setEndIndex(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no EndIndex");
  }

  /**
   * Access to child inst
   *
   * @return the child at slot inst if any
   * @throws UnsupportedOperationException if this TomTerm has no slot inst
   */
  public Instruction getInst() {
    throw new UnsupportedOperationException("This TomTerm has no Inst");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new inst.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as inst
   */
  public TomTerm setInst(Instruction _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Inst");
  }

  /**
   * Access to child constraint
   *
   * @return the child at slot constraint if any
   * @throws UnsupportedOperationException if this TomTerm has no slot constraint
   */
  public Constraint getConstraint() {
    throw new UnsupportedOperationException("This TomTerm has no Constraint");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new constraint.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as constraint
   */
  public TomTerm setConstraint(Constraint _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Constraint");
  }

  /**
   * Access to child slotName
   *
   * @return the child at slot slotName if any
   * @throws UnsupportedOperationException if this TomTerm has no slot slotName
   */
  public TomName getSlotName() {
    throw new UnsupportedOperationException("This TomTerm has no SlotName");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new slotName.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as slotName
   */
  public TomTerm setSlotName(TomName _arg) {
    throw new UnsupportedOperationException("This TomTerm has no SlotName");
  }

  /**
   * Access to child astExpression
   *
   * @return the child at slot astExpression if any
   * @throws UnsupportedOperationException if this TomTerm has no slot astExpression
   */
  public Expression getAstExpression() {
    throw new UnsupportedOperationException("This TomTerm has no AstExpression");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new astExpression.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as astExpression
   */
  public TomTerm setAstExpression(Expression _arg) {
    throw new UnsupportedOperationException("This TomTerm has no AstExpression");
  }

  /**
   * Access to child tailTerm
   *
   * @return the child at slot tailTerm if any
   * @throws UnsupportedOperationException if this TomTerm has no slot tailTerm
   */
  public TomTerm getTailTerm() {
    throw new UnsupportedOperationException("This TomTerm has no TailTerm");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new tailTerm.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as tailTerm
   */
  public TomTerm setTailTerm(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no TailTerm");
  }

  /**
   * Access to child groundTerm
   *
   * @return the child at slot groundTerm if any
   * @throws UnsupportedOperationException if this TomTerm has no slot groundTerm
   */
  public TomTerm getGroundTerm() {
    throw new UnsupportedOperationException("This TomTerm has no GroundTerm");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new groundTerm.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as groundTerm
   */
  public TomTerm setGroundTerm(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no GroundTerm");
  }

  /**
   * Access to child slots
   *
   * @return the child at slot slots if any
   * @throws UnsupportedOperationException if this TomTerm has no slot slots
   */
  public SlotList getSlots() {
    throw new UnsupportedOperationException("This TomTerm has no Slots");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new slots.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as slots
   */
  public TomTerm setSlots(SlotList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Slots");
  }

  /**
   * Access to child variable
   *
   * @return the child at slot variable if any
   * @throws UnsupportedOperationException if this TomTerm has no slot variable
   */
  public TomTerm getVariable() {
    throw new UnsupportedOperationException("This TomTerm has no Variable");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new variable.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as variable
   */
  public TomTerm setVariable(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Variable");
  }

  /**
   * Access to child size
   *
   * @return the child at slot size if any
   * @throws UnsupportedOperationException if this TomTerm has no slot size
   */
  public int getSize() {
    // The size slot is a primitive int, so no value such as null or zero can stand for "absent".
    // Absence shows only through this exception.
    throw new UnsupportedOperationException("This TomTerm has no Size");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new size.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as size
   */
  public TomTerm setSize(int _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Size");
  }

  /**
   * Access to child codomain
   *
   * @return the child at slot codomain if any
   * @throws UnsupportedOperationException if this TomTerm has no slot codomain
   */
  public TomType getCodomain() {
    throw new UnsupportedOperationException("This TomTerm has no Codomain");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new codomain.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as codomain
   */
  public TomTerm setCodomain(TomType _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Codomain");
  }

  /**
   * Access to child tomList
   *
   * @return the child at slot tomList if any
   * @throws UnsupportedOperationException if this TomTerm has no slot tomList
   */
  public TomList getTomList() {
    throw new UnsupportedOperationException("This TomTerm has no TomList");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new tomList.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as tomList
   */
  public TomTerm setTomList(TomList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no TomList");
  }

  /**
   * Access to child beginIndex
   *
   * @return the child at slot beginIndex if any
   * @throws UnsupportedOperationException if this TomTerm has no slot beginIndex
   */
  public TomTerm getBeginIndex() {
    throw new UnsupportedOperationException("This TomTerm has no BeginIndex");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new beginIndex.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as beginIndex
   */
  public TomTerm setBeginIndex(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no BeginIndex");
  }

  /**
   * Access to child nameList
   *
   * @return the child at slot nameList if any
   * @throws UnsupportedOperationException if this TomTerm has no slot nameList
   */
  public TomNameList getNameList() {
    throw new UnsupportedOperationException("This TomTerm has no NameList");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new nameList.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as nameList
   */
  public TomTerm setNameList(TomNameList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no NameList");
  }

  /**
   * Access to child constraints
   *
   * @return the child at slot constraints if any
   * @throws UnsupportedOperationException if this TomTerm has no slot constraints
   */
  public ConstraintList getConstraints() {
    throw new UnsupportedOperationException("This TomTerm has no Constraints");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new constraints.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as constraints
   */
  public TomTerm setConstraints(ConstraintList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Constraints");
  }

  /**
   * Access to child end
   *
   * @return the child at slot end if any
   * @throws UnsupportedOperationException if this TomTerm has no slot end
   */
  public TomTerm getEnd() {
    throw new UnsupportedOperationException("This TomTerm has no End");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new end.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as end
   */
  public TomTerm setEnd(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no End");
  }

  /**
   * Access to child subject
   *
   * @return the child at slot subject if any
   * @throws UnsupportedOperationException if this TomTerm has no slot subject
   */
  public TomTerm getSubject() {
    throw new UnsupportedOperationException("This TomTerm has no Subject");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new subject.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as subject
   */
  public TomTerm setSubject(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Subject");
  }

  /**
   * Access to child childList
   *
   * @return the child at slot childList if any
   * @throws UnsupportedOperationException if this TomTerm has no slot childList
   */
  public TomList getChildList() {
    throw new UnsupportedOperationException("This TomTerm has no ChildList");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new childList.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as childList
   */
  public TomTerm setChildList(TomList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no ChildList");
  }

  /**
   * Access to child option
   *
   * @return the child at slot option if any
   * @throws UnsupportedOperationException if this TomTerm has no slot option
   */
  public OptionList getOption() {
    throw new UnsupportedOperationException("This TomTerm has no Option");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new option.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as option
   */
  public TomTerm setOption(OptionList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Option");
  }

  /**
   * Access to child astInstruction
   *
   * @return the child at slot astInstruction if any
   * @throws UnsupportedOperationException if this TomTerm has no slot astInstruction
   */
  public Instruction getAstInstruction() {
    throw new UnsupportedOperationException("This TomTerm has no AstInstruction");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new astInstruction.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as astInstruction
   */
  public TomTerm setAstInstruction(Instruction _arg) {
    throw new UnsupportedOperationException("This TomTerm has no AstInstruction");
  }

  /**
   * Access to child astSymbol
   *
   * @return the child at slot astSymbol if any
   * @throws UnsupportedOperationException if this TomTerm has no slot astSymbol
   */
  public TomSymbol getAstSymbol() {
    throw new UnsupportedOperationException("This TomTerm has no AstSymbol");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new astSymbol.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as astSymbol
   */
  public TomTerm setAstSymbol(TomSymbol _arg) {
    throw new UnsupportedOperationException("This TomTerm has no AstSymbol");
  }

  /**
   * Access to child args
   *
   * @return the child at slot args if any
   * @throws UnsupportedOperationException if this TomTerm has no slot args
   */
  public TomList getArgs() {
    throw new UnsupportedOperationException("This TomTerm has no Args");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new args.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as args
   */
  public TomTerm setArgs(TomList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Args");
  }

  /**
   * Access to child astDeclaration
   *
   * @return the child at slot astDeclaration if any
   * @throws UnsupportedOperationException if this TomTerm has no slot astDeclaration
   */
  public Declaration getAstDeclaration() {
    throw new UnsupportedOperationException("This TomTerm has no AstDeclaration");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new astDeclaration.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as astDeclaration
   */
  public TomTerm setAstDeclaration(Declaration _arg) {
    throw new UnsupportedOperationException("This TomTerm has no AstDeclaration");
  }

  /**
   * Access to child tl
   *
   * @return the child at slot tl if any
   * @throws UnsupportedOperationException if this TomTerm has no slot tl
   */
  public TargetLanguage getTl() {
    throw new UnsupportedOperationException("This TomTerm has no Tl");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new tl.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as tl
   */
  public TomTerm setTl(TargetLanguage _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Tl");
  }

  /**
   * Access to child attrList
   *
   * @return the child at slot attrList if any
   * @throws UnsupportedOperationException if this TomTerm has no slot attrList
   */
  public TomList getAttrList() {
    throw new UnsupportedOperationException("This TomTerm has no AttrList");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new attrList.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as attrList
   */
  public TomTerm setAttrList(TomList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no AttrList");
  }

  /**
   * Access to child opname
   *
   * @return the child at slot opname if any
   * @throws UnsupportedOperationException if this TomTerm has no slot opname
   */
  public TomName getOpname() {
    throw new UnsupportedOperationException("This TomTerm has no Opname");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new opname.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as opname
   */
  public TomTerm setOpname(TomName _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Opname");
  }

  /**
   * Access to child begin
   *
   * @return the child at slot begin if any
   * @throws UnsupportedOperationException if this TomTerm has no slot begin
   */
  public TomTerm getBegin() {
    throw new UnsupportedOperationException("This TomTerm has no Begin");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new begin.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as begin
   */
  public TomTerm setBegin(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no Begin");
  }

  /**
   * Access to child tomTerm
   *
   * @return the child at slot tomTerm if any
   * @throws UnsupportedOperationException if this TomTerm has no slot tomTerm
   */
  public TomTerm getTomTerm() {
    // This accessor is named after the sort itself. It reads the child slot called tomTerm, not
    // the receiver.
    throw new UnsupportedOperationException("This TomTerm has no TomTerm");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new tomTerm.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as tomTerm
   */
  public TomTerm setTomTerm(TomTerm _arg) {
    throw new UnsupportedOperationException("This TomTerm has no TomTerm");
  }

  /**
   * Access to child astName
   *
   * @return the child at slot astName if any
   * @throws UnsupportedOperationException if this TomTerm has no slot astName
   */
  public TomName getAstName() {
    throw new UnsupportedOperationException("This TomTerm has no AstName");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new astName.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as astName
   */
  public TomTerm setAstName(TomName _arg) {
    throw new UnsupportedOperationException("This TomTerm has no AstName");
  }

  /**
   * Access to child numberList
   *
   * @return the child at slot numberList if any
   * @throws UnsupportedOperationException if this TomTerm has no slot numberList
   */
  public TomNumberList getNumberList() {
    throw new UnsupportedOperationException("This TomTerm has no NumberList");
  }

  /**
   * Return a new TomTerm like this TomTerm, but with new numberList.
   * @param _arg the new child
   * @return a new TomTerm like this TomTerm, but with _arg as numberList
   */
  public TomTerm setNumberList(TomNumberList _arg) {
    throw new UnsupportedOperationException("This TomTerm has no NumberList");
  }

  /**
   * The storage for the ATermConverter used by the fromTerm, fromString and fromStream methods
   */
  protected static IdConverter idConv = new IdConverter();

  /**
   * Returns an ATerm representation of this TomTerm.
   *
   * @return An ATerm representing this TomTerm
   */
  @Override()
  public aterm.ATerm toATerm() {
    aterm.ATerm result = null;
    return result;
  }

  /**
   * Reads a TomTerm term to return the corresponding TomTerm.
   *
   * @param trm The ATerm term to read
   *
   * @return A TomTerm corresponding to the given ATerm
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm) {
    // Uses the static idConv shared by every caller of the converter-less overloads. It then
    // follows the same matching and tie-breaking rules as the two-argument fromTerm.
    return fromTerm(trm,idConv);
  }

  /**
   * Reads a TomTerm term to return the corresponding TomTerm.
   *
   * @param s The String to read
   *
   * @return A TomTerm corresponding to the given String
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromString(String s) {
    // The whole string is parsed into one ATerm by the inherited atermFactory. It then goes
    // through the same matching as fromTerm with the shared idConv, so zero matches still ends in
    // IllegalArgumentException.
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Reads a TomTerm term to return the corresponding TomTerm.
   *
   * @param stream The stream to read
   *
   * @return A TomTerm corresponding to the given stream
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromStream(java.io.InputStream stream) throws java.io.IOException {
    // Reads one ATerm from the stream through atermFactory. An IOException from reading passes
    // straight to the caller, and matching only starts once a term has been read.
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Reads a TomTerm term to return the corresponding TomTerm.
   *
   * @param trm The ATerm term to read
   * @param atConv An ATermConverter used to convert the ATerm
   *
   * @return A TomTerm corresponding to the given ATerm
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
  // Conversion happens once, before any constructor is tried, so all forty candidates see the same
  // converted term. The error message for no match prints the original trm, not this converted
  // one.
  aterm.ATerm convertedTerm = atConv.convert(trm);
  // Every candidate is tried even after one has matched, so this list can end up holding several
  // results. The order of the trials below is the order of this list, and that order decides which
  // one wins when there is more than one.
  java.util.ArrayList<tom.engine.adt.tomterm.types.TomTerm> results = new java.util.ArrayList<tom.engine.adt.tomterm.types.TomTerm> ();
  // Each constructor's fromTerm answers null when the term does not fit its shape. Null here only
  // means "skip this candidate", not an error, and it is never added to results.
  tom.engine.adt.tomterm.types.TomTerm tmp = TermAppl.fromTerm(convertedTerm,atConv);
  // This guard keeps results free of nulls, so results.size() counts real matches only. For
  // example, a term that fits only Variable leaves exactly one entry after all forty trials.
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = RecordAppl.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = XMLAppl.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = Variable.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = VariableStar.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = UnamedVariable.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = UnamedVariableStar.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = VariableHeadList.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = VariableHeadArray.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = TestVar.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = ListHead.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = ListTail.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = TargetLanguageToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = TomTypeToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = TomNameToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = TomSymbolToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = DeclarationToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = OptionToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = ExpressionToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = InstructionToTomTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = Tom.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = TomInclude.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BackQuoteAppl.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = Composite.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = SubjectList.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = Term.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = AntiTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = Subterm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = SymbolOf.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = Automata.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildReducedTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = FunctionCall.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildConstant.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildTerm.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildEmptyList.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildConsList.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildAppendList.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildEmptyArray.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  tmp = BuildConsArray.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  // Last of the forty trials. A constructor class with no trial block here can never be produced
  // by fromTerm, whatever its own fromTerm accepts.
  tmp = BuildAppendArray.fromTerm(convertedTerm,atConv);
  if (tmp != null) {
    results.add(tmp);
  }
  // The number of matches picks the outcome. Zero throws, one is returned as is, and more than one
  // returns the earliest trial with a warning.
  switch(results.size()) {
  case 0:
    // No constructor accepted the converted term. The caller gets an IllegalArgumentException
    // rather than null, so a null is never returned for unreadable input.
    throw new IllegalArgumentException(trm + " is not a TomTerm");
  case 1:
    // Exactly one match means the term was unambiguous, and no warning is logged.
    return results.get(0);
  default:
    // Logged at WARNING on the logger named "TomTerm". Placeholder {0} gets every candidate, {1}
    // the sort's class name and {2} the chosen one. For example, a term accepted by both TermAppl
    // and Term gives two entries, and TermAppl is reported as chosen because it is tried first.
    java.util.logging.Logger.getLogger("TomTerm").log(java.util.logging.Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
        new Object[]{results.toString(), "tom.engine.adt.tomterm.types.TomTerm", results.get(0).toString()});
    // The first entry is whichever matching constructor comes earliest in the trial order above.
    // Reordering the trial blocks changes which subtype is returned for an ambiguous term, without
    // any error.
    return results.get(0);
  }
    
  }

  /**
   * Reads a TomTerm term to return the corresponding TomTerm.
   *
   * @param s The String to read
   * @param atConv An ATermConverter used to convert the ATerm
   *
   * @return A TomTerm corresponding to the given String
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromString(String s, tom.library.utils.ATermConverter atConv) {
    // Same as the one-argument fromString, except the caller's converter replaces the shared
    // idConv for conversion and for every nested candidate.
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Reads a TomTerm term to return the corresponding TomTerm.
   *
   * @param stream The stream to read
   * @param atConv An ATermConverter used to convert the ATerm
   *
   * @return A TomTerm corresponding to the given stream
   */
  public static tom.engine.adt.tomterm.types.TomTerm fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
    // Same as the one-argument fromStream, but conversion and matching use the caller's converter.
    // An IOException from reading still passes straight to the caller.
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  /**
   * Returns the length of the list.
   *
   * @return The length of the list
   */
  public int length() {
    // Non-list terms throw IllegalArgumentException here, not the UnsupportedOperationException
    // used by the slot accessors. A caller catching one kind will not catch the other.
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  /**
   * Returns the reversed list.
   *
   * @return The reversed list
   */
  public TomTerm reverse() {
    // Same rule as length: only a list constructor that overrides this can reverse. Every other
    // TomTerm throws IllegalArgumentException naming its runtime class.
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
