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
 * Sort ConstraintInstruction. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class ConstraintInstruction extends TomInstructionAbstractType {

  protected ConstraintInstruction(){}

  public boolean isConstraintInstruction() {return false;}


  public tom.engine.adt.tomconstraint.types.Constraint getConstraint() {
    throw new UnsupportedOperationException("This ConstraintInstruction has no Constraint");
  }

  public ConstraintInstruction setConstraint(tom.engine.adt.tomconstraint.types.Constraint _arg) {
    throw new UnsupportedOperationException("This ConstraintInstruction has no Constraint");
  }

  public tom.engine.adt.tominstruction.types.Instruction getAction() {
    throw new UnsupportedOperationException("This ConstraintInstruction has no Action");
  }

  public ConstraintInstruction setAction(tom.engine.adt.tominstruction.types.Instruction _arg) {
    throw new UnsupportedOperationException("This ConstraintInstruction has no Action");
  }

  public tom.engine.adt.tomoption.types.OptionList getOption() {
    throw new UnsupportedOperationException("This ConstraintInstruction has no Option");
  }

  public ConstraintInstruction setOption(tom.engine.adt.tomoption.types.OptionList _arg) {
    throw new UnsupportedOperationException("This ConstraintInstruction has no Option");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a ConstraintInstruction built from the input ATerm
   */
  public static ConstraintInstruction fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A ConstraintInstruction built from the input string
   */
  public static ConstraintInstruction fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A ConstraintInstruction built from the stream
   */
  public static ConstraintInstruction fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A ConstraintInstruction built from the input ATerm
   */
  public static ConstraintInstruction fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<ConstraintInstruction> results = new ArrayList<ConstraintInstruction>();
    ConstraintInstruction tmp = tom.engine.adt.tominstruction.types.constraintinstruction.ConstraintInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ConstraintInstruction");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("ConstraintInstruction").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tominstruction.types.ConstraintInstruction", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a ConstraintInstruction built from the input string
   */
  public static ConstraintInstruction fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a ConstraintInstruction built from the stream
   */
  public static ConstraintInstruction fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public ConstraintInstruction reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
