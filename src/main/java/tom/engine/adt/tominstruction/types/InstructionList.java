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
 * Sort InstructionList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class InstructionList extends TomInstructionAbstractType {

  protected InstructionList(){}

  public boolean isConsconcInstruction() {return false;}
  public boolean isEmptyconcInstruction() {return false;}


  public tom.engine.adt.tominstruction.types.Instruction getHeadconcInstruction() {
    throw new UnsupportedOperationException("This InstructionList has no HeadconcInstruction");
  }

  public InstructionList setHeadconcInstruction(tom.engine.adt.tominstruction.types.Instruction _arg) {
    throw new UnsupportedOperationException("This InstructionList has no HeadconcInstruction");
  }

  public tom.engine.adt.tominstruction.types.InstructionList getTailconcInstruction() {
    throw new UnsupportedOperationException("This InstructionList has no TailconcInstruction");
  }

  public InstructionList setTailconcInstruction(tom.engine.adt.tominstruction.types.InstructionList _arg) {
    throw new UnsupportedOperationException("This InstructionList has no TailconcInstruction");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a InstructionList built from the input ATerm
   */
  public static InstructionList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A InstructionList built from the input string
   */
  public static InstructionList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A InstructionList built from the stream
   */
  public static InstructionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A InstructionList built from the input ATerm
   */
  public static InstructionList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<InstructionList> results = new ArrayList<InstructionList>();
    InstructionList tmp = tom.engine.adt.tominstruction.types.instructionlist.ConsconcInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instructionlist.EmptyconcInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tominstruction.types.instructionlist.concInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a InstructionList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("InstructionList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tominstruction.types.InstructionList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a InstructionList built from the input string
   */
  public static InstructionList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a InstructionList built from the stream
   */
  public static InstructionList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public InstructionList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tominstruction.types.Instruction> getCollectionconcInstruction() {
    throw new UnsupportedOperationException("This InstructionList cannot be converted into a Collection");
  }

}
