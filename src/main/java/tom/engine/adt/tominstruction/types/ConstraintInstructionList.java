package tom.engine.adt.tominstruction.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tominstruction.TomInstructionAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort ConstraintInstructionList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class ConstraintInstructionList extends TomInstructionAbstractType {

  protected ConstraintInstructionList(){}

  public boolean isConsconcConstraintInstruction() {return false;}
  public boolean isEmptyconcConstraintInstruction() {return false;}


  public tom.engine.adt.tominstruction.types.ConstraintInstruction getHeadconcConstraintInstruction() {
    throw new UnsupportedOperationException("This ConstraintInstructionList has no HeadconcConstraintInstruction");
  }

  public ConstraintInstructionList setHeadconcConstraintInstruction(tom.engine.adt.tominstruction.types.ConstraintInstruction _arg) {
    throw new UnsupportedOperationException("This ConstraintInstructionList has no HeadconcConstraintInstruction");
  }

  public tom.engine.adt.tominstruction.types.ConstraintInstructionList getTailconcConstraintInstruction() {
    throw new UnsupportedOperationException("This ConstraintInstructionList has no TailconcConstraintInstruction");
  }

  public ConstraintInstructionList setTailconcConstraintInstruction(tom.engine.adt.tominstruction.types.ConstraintInstructionList _arg) {
    throw new UnsupportedOperationException("This ConstraintInstructionList has no TailconcConstraintInstruction");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a ConstraintInstructionList built from the input ATerm
   */
  public static ConstraintInstructionList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A ConstraintInstructionList built from the input string
   */
  public static ConstraintInstructionList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A ConstraintInstructionList built from the stream
   */
  public static ConstraintInstructionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A ConstraintInstructionList built from the input ATerm
   */
  public static ConstraintInstructionList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<ConstraintInstructionList> results = new ArrayList<ConstraintInstructionList>();
    ConstraintInstructionList tmp = tom.engine.adt.tominstruction.types.constraintinstructionlist.ConsconcConstraintInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.constraintinstructionlist.EmptyconcConstraintInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.constraintinstructionlist.concConstraintInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ConstraintInstructionList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("ConstraintInstructionList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tominstruction.types.ConstraintInstructionList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a ConstraintInstructionList built from the input string
   */
  public static ConstraintInstructionList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a ConstraintInstructionList built from the stream
   */
  public static ConstraintInstructionList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public ConstraintInstructionList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tominstruction.types.ConstraintInstruction> getCollectionconcConstraintInstruction() {
    throw new UnsupportedOperationException("This ConstraintInstructionList cannot be converted into a Collection");
  }

}
