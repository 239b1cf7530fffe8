/*
 * Defines the abstract base for the Declaration sort: kind tests that all answer false, field
 * accessors that all throw UnsupportedOperationException, and static entry points that rebuild a
 * Declaration from an ATerm, a string or a stream. The string and stream readers parse through
 * atermFactory and pass the result to fromTerm. fromTerm runs the term through an ATermConverter
 * once, then offers it to every concrete Declaration form's own fromTerm in a fixed order. Exactly
 * one acceptance returns that value; none raises IllegalArgumentException; several log a warning
 * and keep the first. The one-argument overloads share the static idConv as their converter.
 */
package tom.engine.adt.tomdeclaration.types;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract root of the Declaration sort; no default member here yields stored data, so any kind
 * test that answers true and any field that returns a value must come from a subclass override.
 */
public abstract class Declaration extends tom.engine.adt.tomdeclaration.TomDeclarationAbstractType {
  protected Declaration() {}

  /**
   * Every kind test returns false at this level; a subclass that overrides one reports its own
   * kind, and testing first lets a caller avoid the exceptions thrown by the accessors below.
   */
  public boolean isTypeTermDecl() { return false; }
  public boolean isGetImplementationDecl() { return false; }
  public boolean isIsFsymDecl() { return false; }
  public boolean isGetSlotDecl() { return false; }
  public boolean isEqualTermDecl() { return false; }
  public boolean isIsSortDecl() { return false; }
  public boolean isGetHeadDecl() { return false; }
  public boolean isGetTailDecl() { return false; }
  public boolean isIsEmptyDecl() { return false; }
  public boolean isMakeEmptyList() { return false; }
  public boolean isMakeAddList() { return false; }
  public boolean isGetElementDecl() { return false; }
  public boolean isGetSizeDecl() { return false; }
  public boolean isMakeEmptyArray() { return false; }
  public boolean isMakeAddArray() { return false; }
  public boolean isMakeDecl() { return false; }
  public boolean isStrategy() { return false; }
  public boolean isFunctionDef() { return false; }
  public boolean isMethodDef() { return false; }
  public boolean isClass() { return false; }
  public boolean isIntrospectorClass() { return false; }
  public boolean isSymbolDecl() { return false; }
  public boolean isListSymbolDecl() { return false; }
  public boolean isArraySymbolDecl() { return false; }
  public boolean isEmptyDeclaration() { return false; }
  public boolean isAbstractDecl() { return false; }

  /**
   * Each get/set pair from here down throws UnsupportedOperationException naming its field, so
   * calling an accessor on a kind that lacks that field fails at run time instead of returning
   * null; setters are typed to return a Declaration so an override can return one.
   */
  public tom.engine.adt.tomtype.types.TomType getAstType() {
     throw new UnsupportedOperationException("This Declaration has no AstType");
  }

  public Declaration setAstType(tom.engine.adt.tomtype.types.TomType _arg) {
     throw new UnsupportedOperationException("This Declaration has no AstType");
  }
  public tom.engine.adt.tomterm.types.TomTerm getVarList() {
     throw new UnsupportedOperationException("This Declaration has no VarList");
  }

  public Declaration setVarList(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no VarList");
  }
  /**
   * This field is typed as DeclarationList, the list sort whose decoder is defined alongside this
   * class in the same package.
   */
  public tom.engine.adt.tomdeclaration.types.DeclarationList getDeclarations() {
     throw new UnsupportedOperationException("This Declaration has no Declarations");
  }

  public Declaration setDeclarations(tom.engine.adt.tomdeclaration.types.DeclarationList _arg) {
     throw new UnsupportedOperationException("This Declaration has no Declarations");
  }
  public tom.engine.adt.tomexpression.types.Expression getExpr() {
     throw new UnsupportedOperationException("This Declaration has no Expr");
  }

  public Declaration setExpr(tom.engine.adt.tomexpression.types.Expression _arg) {
     throw new UnsupportedOperationException("This Declaration has no Expr");
  }
  public tom.engine.adt.tomterm.types.TomTerm getVarSize() {
     throw new UnsupportedOperationException("This Declaration has no VarSize");
  }

  public Declaration setVarSize(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no VarSize");
  }
  public tom.engine.adt.tomname.types.TomName getSlotName() {
     throw new UnsupportedOperationException("This Declaration has no SlotName");
  }

  public Declaration setSlotName(tom.engine.adt.tomname.types.TomName _arg) {
     throw new UnsupportedOperationException("This Declaration has no SlotName");
  }
  public tom.engine.adt.tomterm.types.TomTerm getIndex() {
     throw new UnsupportedOperationException("This Declaration has no Index");
  }

  public Declaration setIndex(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no Index");
  }
  public tom.engine.adt.tomterm.types.TomTerm getTermArg1() {
     throw new UnsupportedOperationException("This Declaration has no TermArg1");
  }

  public Declaration setTermArg1(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no TermArg1");
  }
  public tom.engine.adt.tominstruction.types.Instruction getInstr() {
     throw new UnsupportedOperationException("This Declaration has no Instr");
  }

  public Declaration setInstr(tom.engine.adt.tominstruction.types.Instruction _arg) {
     throw new UnsupportedOperationException("This Declaration has no Instr");
  }
  public tom.engine.adt.tomterm.types.TomTerm getTermArg() {
     throw new UnsupportedOperationException("This Declaration has no TermArg");
  }

  public Declaration setTermArg(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no TermArg");
  }
  public tom.engine.adt.tomterm.types.TomTerm getVariable() {
     throw new UnsupportedOperationException("This Declaration has no Variable");
  }

  public Declaration setVariable(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no Variable");
  }
  public tom.engine.adt.tomterm.types.TomTerm getTermArg2() {
     throw new UnsupportedOperationException("This Declaration has no TermArg2");
  }

  public Declaration setTermArg2(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no TermArg2");
  }
  public tom.engine.adt.tomterm.types.TomTerm getExtendsTerm() {
     throw new UnsupportedOperationException("This Declaration has no ExtendsTerm");
  }

  public Declaration setExtendsTerm(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no ExtendsTerm");
  }
  public tom.engine.adt.tomtype.types.TomType getCodomain() {
     throw new UnsupportedOperationException("This Declaration has no Codomain");
  }

  public Declaration setCodomain(tom.engine.adt.tomtype.types.TomType _arg) {
     throw new UnsupportedOperationException("This Declaration has no Codomain");
  }
  public tom.engine.adt.tomoption.types.Option getOrgTrack() {
     throw new UnsupportedOperationException("This Declaration has no OrgTrack");
  }

  public Declaration setOrgTrack(tom.engine.adt.tomoption.types.Option _arg) {
     throw new UnsupportedOperationException("This Declaration has no OrgTrack");
  }
  /**
   * Unlike most fields this one is itself a Declaration, so a kind that overrides it holds another
   * declaration nested inside it.
   */
  public Declaration getDeclaration() {
     throw new UnsupportedOperationException("This Declaration has no Declaration");
  }

  public Declaration setDeclaration(Declaration _arg) {
     throw new UnsupportedOperationException("This Declaration has no Declaration");
  }
  public tom.engine.adt.tominstruction.types.Instruction getInstruction() {
     throw new UnsupportedOperationException("This Declaration has no Instruction");
  }

  public Declaration setInstruction(tom.engine.adt.tominstruction.types.Instruction _arg) {
     throw new UnsupportedOperationException("This Declaration has no Instruction");
  }
  public tom.engine.adt.tomsignature.types.TomVisitList getVisitList() {
     throw new UnsupportedOperationException("This Declaration has no VisitList");
  }

  public Declaration setVisitList(tom.engine.adt.tomsignature.types.TomVisitList _arg) {
     throw new UnsupportedOperationException("This Declaration has no VisitList");
  }
  public tom.engine.adt.tomtype.types.TomType getExtendsType() {
     throw new UnsupportedOperationException("This Declaration has no ExtendsType");
  }

  public Declaration setExtendsType(tom.engine.adt.tomtype.types.TomType _arg) {
     throw new UnsupportedOperationException("This Declaration has no ExtendsType");
  }
  public tom.engine.adt.tomtype.types.TomType getThrowsType() {
     throw new UnsupportedOperationException("This Declaration has no ThrowsType");
  }

  public Declaration setThrowsType(tom.engine.adt.tomtype.types.TomType _arg) {
     throw new UnsupportedOperationException("This Declaration has no ThrowsType");
  }
  public tom.engine.adt.tomterm.types.TomList getArgs() {
     throw new UnsupportedOperationException("This Declaration has no Args");
  }

  public Declaration setArgs(tom.engine.adt.tomterm.types.TomList _arg) {
     throw new UnsupportedOperationException("This Declaration has no Args");
  }
  public tom.engine.adt.tomterm.types.TomTerm getSuperTerm() {
     throw new UnsupportedOperationException("This Declaration has no SuperTerm");
  }

  public Declaration setSuperTerm(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no SuperTerm");
  }
  public tom.engine.adt.tomterm.types.TomList getArgumentList() {
     throw new UnsupportedOperationException("This Declaration has no ArgumentList");
  }

  public Declaration setArgumentList(tom.engine.adt.tomterm.types.TomList _arg) {
     throw new UnsupportedOperationException("This Declaration has no ArgumentList");
  }
  public tom.engine.adt.tomname.types.TomName getSName() {
     throw new UnsupportedOperationException("This Declaration has no SName");
  }

  public Declaration setSName(tom.engine.adt.tomname.types.TomName _arg) {
     throw new UnsupportedOperationException("This Declaration has no SName");
  }
  public tom.engine.adt.tomterm.types.TomTerm getVarElt() {
     throw new UnsupportedOperationException("This Declaration has no VarElt");
  }

  public Declaration setVarElt(tom.engine.adt.tomterm.types.TomTerm _arg) {
     throw new UnsupportedOperationException("This Declaration has no VarElt");
  }
  public tom.engine.adt.tomname.types.TomName getOpname() {
     throw new UnsupportedOperationException("This Declaration has no Opname");
  }

  public Declaration setOpname(tom.engine.adt.tomname.types.TomName _arg) {
     throw new UnsupportedOperationException("This Declaration has no Opname");
  }
  public tom.engine.adt.tomdeclaration.types.DeclarationList getDeclList() {
     throw new UnsupportedOperationException("This Declaration has no DeclList");
  }

  public Declaration setDeclList(tom.engine.adt.tomdeclaration.types.DeclarationList _arg) {
     throw new UnsupportedOperationException("This Declaration has no DeclList");
  }
  public tom.engine.adt.tomname.types.TomName getAstName() {
     throw new UnsupportedOperationException("This Declaration has no AstName");
  }

  public Declaration setAstName(tom.engine.adt.tomname.types.TomName _arg) {
     throw new UnsupportedOperationException("This Declaration has no AstName");
  }

  /**
   * Static converter used by the one-argument fromTerm, fromString and fromStream; a single
   * instance serves every such call on this class.
   */
  protected static tom.library.utils.IdConverter idConv = new tom.library.utils.IdConverter();

  @Override
  public aterm.ATerm toATerm() {
    return null;
  }
  /**
   * Delegates with idConv, so the term reaches the candidate parsers only after that converter's
   * convert step.
   */
  public static Declaration fromTerm(aterm.ATerm trm) {
    return fromTerm(trm, idConv);
  }

  /**
   * Parses the text with the inherited atermFactory and decodes the resulting term with idConv.
   */
  public static Declaration fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  /**
   * Reads one term through atermFactory.readFromFile; an IOException from reading propagates to
   * the caller before any decoding starts.
   */
  public static Declaration fromStream(java.io.InputStream stream) throws java.io.IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  /**
   * Core decoder: asks every candidate form to recognise the converted term and collects each
   * non-null answer, rather than stopping at the first match.
   */
  public static Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    // Conversion happens once up front so every candidate sees the same term; atConv is also
    // passed to each candidate so it is available for the term's children.
    aterm.ATerm convertedTerm = atConv.convert(trm);

    // Holds every form that accepted the term; its size decides the outcome at the switch below.
    List<Declaration> results = new ArrayList<Declaration>();
    Declaration tmp;

    // Candidates are tried in this fixed order, which matters only when more than one accepts: the
    // earliest is returned. For example, if both SymbolDecl and ListSymbolDecl accepted a term,
    // SymbolDecl would be returned because it is tried first, so reordering these blocks changes
    // that choice.
    tmp = tom.engine.adt.tomdeclaration.types.declaration.TypeTermDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.GetImplementationDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.IsFsymDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.GetSlotDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.EqualTermDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.IsSortDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.GetHeadDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.GetTailDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.IsEmptyDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.MakeEmptyList.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.MakeAddList.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.GetElementDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.GetSizeDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.MakeEmptyArray.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.MakeAddArray.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.MakeDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.Strategy.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.FunctionDef.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.MethodDef.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.Class.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.IntrospectorClass.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.SymbolDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.ListSymbolDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.ArraySymbolDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declaration.EmptyDeclaration.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    // A form added to the sort needs its own block like this one, or terms of that form end with
    // the not-a-Declaration exception below.
    tmp = tom.engine.adt.tomdeclaration.types.declaration.AbstractDecl.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((Declaration) tmp);
    }

    // Resolves the candidates: none is an error, one is the answer, and more than one is treated
    // as ambiguous but not fatal.
    switch(results.size()) {
      case 0:
        // The message shows the original trm, not the converted one, so it reflects exactly what
        // the caller passed in.
        throw new IllegalArgumentException(trm + " is not a Declaration");
      case 1:
        return results.get(0);
      default:
        // java.util.logging fills the placeholders {0}, {1} and {2} from the Object array with all
        // matches, this class name and the chosen first match; the warning goes to the logger
        // named Declaration.
        java.util.logging.Logger.getLogger("Declaration").log(
        java.util.logging.Level.WARNING, "There were many possibilities ({0}) " +
        "in {1} but the first one was chosen: {2}",new Object[]{results.toString(),
            "tom.engine.adt.tomdeclaration.types.Declaration",results.get(0).toString()});
        // Returns the earliest match in trial order, so an ambiguous term always yields the same
        // result.
        return results.get(0);
    }
  }
  /**
   * Same as the one-argument fromString, but with a caller-chosen converter in place of idConv.
   */
  public static Declaration fromString(String s, tom.library.utils.ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  /**
   * Same as the one-argument fromStream, but with a caller-chosen converter; read errors still
   * propagate as IOException.
   */
  public static Declaration fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
    return fromTerm(atermFactory.readFromFile(stream), atConv);
  }

  /**
   * Not a list: throws IllegalArgumentException, unlike the field accessors above, which throw
   * UnsupportedOperationException, so a handler for one exception type does not catch the other.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  /**
   * Also rejects with IllegalArgumentException; the message uses getClass().getName(), so it names
   * the concrete kind the call was made on rather than this abstract class.
   */
  public Declaration reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  
}
