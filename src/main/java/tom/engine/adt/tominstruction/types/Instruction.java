/*
 * Defines the abstract sort Instruction, the shared face of 13 instruction constructors, from Let
 * to TypedAction. Each is-method answers false and each get/set pair throws
 * UnsupportedOperationException, so a caller asks the matching is-method before using an accessor.
 * The static fromTerm overloads turn an ATerm, a string or a stream into an Instruction. They all
 * end in the two-argument fromTerm, which offers the converted term to every constructor's own
 * fromTerm and keeps what matches. The one-argument overloads share the static idConv.
 */
package tom.engine.adt.tominstruction.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tominstruction.TomInstructionAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Instruction. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Instruction extends TomInstructionAbstractType {

  /**
   * The constructor is protected, so only subclasses can create instances; outside code obtains
   * Instructions through the constructors' factories or through fromTerm.
   */
  protected Instruction(){}

  /**
   * Each is-method answers false at this level; a constructor class overrides only its own, so at
   * most one of these is true for a given subclass instance.
   */
  public boolean isLet() {return false;}
  public boolean isLetRef() {return false;}
  public boolean isAssign() {return false;}
  public boolean isMatch() {return false;}
  public boolean isReturn() {return false;}
  public boolean isAbstractBlock() {return false;}
  public boolean isCompiledMatch() {return false;}
  public boolean isCompiledPattern() {return false;}
  public boolean isDoWhile() {return false;}
  public boolean isExpressionToInstruction() {return false;}
  public boolean isTargetLanguageToInstruction() {return false;}
  public boolean isTomTermToInstruction() {return false;}
  public boolean isTypedAction() {return false;}


  /**
   * Accessors come in get/set pairs, one per field name used by some constructor; the base
   * versions throw, so calling one on a constructor that lacks that field fails at run time rather
   * than returning null.
   */
  public tom.engine.adt.tomterm.types.TomTerm getVariable() {
    throw new UnsupportedOperationException("This Instruction has no Variable");
  }

  /**
   * Setters return an Instruction instead of void, so an override can hand back a newly built term
   * and leave the receiver unchanged.
   */
  public Instruction setVariable(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Instruction has no Variable");
  }

  public tom.engine.adt.tomexpression.types.Expression getSource() {
    throw new UnsupportedOperationException("This Instruction has no Source");
  }

  public Instruction setSource(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Instruction has no Source");
  }

  public tom.engine.adt.tominstruction.types.Instruction getAstInstruction() {
    throw new UnsupportedOperationException("This Instruction has no AstInstruction");
  }

  public Instruction setAstInstruction(tom.engine.adt.tominstruction.types.Instruction _arg) {
    throw new UnsupportedOperationException("This Instruction has no AstInstruction");
  }

  /**
   * The field types mix sorts: this pair carries a ConstraintInstructionList, others carry
   * Expression, TomTerm, OptionList, Constraint, InstructionList or TargetLanguage.
   */
  public tom.engine.adt.tominstruction.types.ConstraintInstructionList getConstraintInstructionList() {
    throw new UnsupportedOperationException("This Instruction has no ConstraintInstructionList");
  }

  public Instruction setConstraintInstructionList(tom.engine.adt.tominstruction.types.ConstraintInstructionList _arg) {
    throw new UnsupportedOperationException("This Instruction has no ConstraintInstructionList");
  }

  public tom.engine.adt.tomoption.types.OptionList getOption() {
    throw new UnsupportedOperationException("This Instruction has no Option");
  }

  public Instruction setOption(tom.engine.adt.tomoption.types.OptionList _arg) {
    throw new UnsupportedOperationException("This Instruction has no Option");
  }

  public tom.engine.adt.tomterm.types.TomTerm getKid1() {
    throw new UnsupportedOperationException("This Instruction has no Kid1");
  }

  public Instruction setKid1(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Instruction has no Kid1");
  }

  public tom.engine.adt.tominstruction.types.InstructionList getInstList() {
    throw new UnsupportedOperationException("This Instruction has no InstList");
  }

  public Instruction setInstList(tom.engine.adt.tominstruction.types.InstructionList _arg) {
    throw new UnsupportedOperationException("This Instruction has no InstList");
  }

  public tom.engine.adt.tominstruction.types.Instruction getAutomataInst() {
    throw new UnsupportedOperationException("This Instruction has no AutomataInst");
  }

  public Instruction setAutomataInst(tom.engine.adt.tominstruction.types.Instruction _arg) {
    throw new UnsupportedOperationException("This Instruction has no AutomataInst");
  }

  /**
   * Getter and setter use the name Contraint as spelled here; the PositivePattern pair below also
   * returns a Constraint under a different name.
   */
  public tom.engine.adt.tomconstraint.types.Constraint getContraint() {
    throw new UnsupportedOperationException("This Instruction has no Contraint");
  }

  public Instruction setContraint(tom.engine.adt.tomconstraint.types.Constraint _arg) {
    throw new UnsupportedOperationException("This Instruction has no Contraint");
  }

  public tom.engine.adt.tominstruction.types.Instruction getDoInst() {
    throw new UnsupportedOperationException("This Instruction has no DoInst");
  }

  public Instruction setDoInst(tom.engine.adt.tominstruction.types.Instruction _arg) {
    throw new UnsupportedOperationException("This Instruction has no DoInst");
  }

  public tom.engine.adt.tomexpression.types.Expression getCondition() {
    throw new UnsupportedOperationException("This Instruction has no Condition");
  }

  public Instruction setCondition(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Instruction has no Condition");
  }

  public tom.engine.adt.tomexpression.types.Expression getExpr() {
    throw new UnsupportedOperationException("This Instruction has no Expr");
  }

  public Instruction setExpr(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Instruction has no Expr");
  }

  public tom.engine.adt.tomsignature.types.TargetLanguage getTl() {
    throw new UnsupportedOperationException("This Instruction has no Tl");
  }

  public Instruction setTl(tom.engine.adt.tomsignature.types.TargetLanguage _arg) {
    throw new UnsupportedOperationException("This Instruction has no Tl");
  }

  public tom.engine.adt.tomterm.types.TomTerm getTom() {
    throw new UnsupportedOperationException("This Instruction has no Tom");
  }

  public Instruction setTom(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Instruction has no Tom");
  }

  public tom.engine.adt.tomconstraint.types.Constraint getPositivePattern() {
    throw new UnsupportedOperationException("This Instruction has no PositivePattern");
  }

  public Instruction setPositivePattern(tom.engine.adt.tomconstraint.types.Constraint _arg) {
    throw new UnsupportedOperationException("This Instruction has no PositivePattern");
  }

  /**
   * NegativePatternList is typed as a ConstraintList, not a ConstraintInstructionList.
   */
  public tom.engine.adt.tomconstraint.types.ConstraintList getNegativePatternList() {
    throw new UnsupportedOperationException("This Instruction has no NegativePatternList");
  }

  public Instruction setNegativePatternList(tom.engine.adt.tomconstraint.types.ConstraintList _arg) {
    throw new UnsupportedOperationException("This Instruction has no NegativePatternList");
  }

  /**
   * Shared by all the one-argument fromTerm, fromString and fromStream overloads, so those entry
   * points convert with an IdConverter instead of a caller-supplied converter.
   */
  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    // The sort itself builds no ATerm and returns null; any term export has to come from a
    // constructor's override.
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Instruction built from the input ATerm
   */
  public static Instruction fromTerm(ATerm trm) {
    // Delegates to the two-argument version with idConv; any failure or warning comes from there.
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Instruction built from the input string
   */
  public static Instruction fromString(String s) {
    // atermFactory.parse turns the text into an ATerm first, so a string that does not parse fails
    // before any constructor is tried.
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Instruction built from the stream
   */
  public static Instruction fromStream(InputStream stream) throws IOException {
    // An IOException from reading the stream propagates to the caller before any matching happens.
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Instruction built from the input ATerm
   */
  public static Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion happens once, and every constructor check below receives the same converted term.
    ATerm convertedTerm = atConv.convert(trm);
    // Collects every constructor that accepts the term rather than stopping at the first, so
    // ambiguity can be detected and reported.
    ArrayList<Instruction> results = new ArrayList<Instruction>();
    // Each constructor's fromTerm returns null when the term is not its own shape; a non-null
    // result is added to the list in the fixed order Let, LetRef, Assign, and so on down to
    // TypedAction.
    Instruction tmp = tom.engine.adt.tominstruction.types.instruction.Let.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.LetRef.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.Assign.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.Match.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.Return.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.AbstractBlock.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.CompiledMatch.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.CompiledPattern.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.DoWhile.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.ExpressionToInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.TargetLanguageToInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instruction.TomTermToInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // TypedAction is tried last, so if several constructors match, it is the one least likely to
    // be returned.
    tmp = tom.engine.adt.tominstruction.types.instruction.TypedAction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    // Chooses the outcome by match count: zero matches fail, one match is returned, and two or
    // more fall to the default branch.
    switch(results.size()) {
      case 0:
        // The message names the original trm, not convertedTerm, so the reported text is the input
        // as given before conversion.
        throw new IllegalArgumentException(trm + " is not a Instruction");
      case 1:
        return results.get(0);
      default:
        // With several matches, a warning listing all the candidates is logged and the first in
        // try order is returned; for example, if Match and Return both accepted the term, Match
        // would win because it is tried first.
        Logger.getLogger("Instruction").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tominstruction.types.Instruction", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Instruction built from the input string
   */
  public static Instruction fromString(String s, ATermConverter atConv) {
    // Same as the one-argument string version, except that the caller's converter is applied in
    // fromTerm.
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Instruction built from the stream
   */
  public static Instruction fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    // Reads with atermFactory.readFromFile and then matches with the supplied converter; read
    // errors surface as IOException.
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  /**
   * Instruction is not a list sort, so length throws IllegalArgumentException; the sort offers no
   * override that answers it.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  /**
   * reverse fails the same way as length, with a message that names the runtime class from
   * getClass().
   */
  public Instruction reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
