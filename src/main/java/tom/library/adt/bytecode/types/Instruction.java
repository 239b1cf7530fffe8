package tom.library.adt.bytecode.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Instruction. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Instruction extends BytecodeAbstractType {

  protected Instruction(){}

  public boolean isD2f() {return false;}
  public boolean isD2i() {return false;}
  public boolean isD2l() {return false;}
  public boolean isDadd() {return false;}
  public boolean isPop() {return false;}
  public boolean isPop2() {return false;}
  public boolean isRet() {return false;}
  public boolean isReturn() {return false;}
  public boolean isSaload() {return false;}
  public boolean isConsPathInstruction() {return false;}
  public boolean isEmptyPathInstruction() {return false;}


  public int getvar() {
    throw new UnsupportedOperationException("This Instruction has no var");
  }

  public Instruction setvar(int _arg) {
    throw new UnsupportedOperationException("This Instruction has no var");
  }

  public int getHeadPathInstruction() {
    throw new UnsupportedOperationException("This Instruction has no HeadPathInstruction");
  }

  public Instruction setHeadPathInstruction(int _arg) {
    throw new UnsupportedOperationException("This Instruction has no HeadPathInstruction");
  }

  public tom.library.adt.bytecode.types.Instruction getTailPathInstruction() {
    throw new UnsupportedOperationException("This Instruction has no TailPathInstruction");
  }

  public Instruction setTailPathInstruction(tom.library.adt.bytecode.types.Instruction _arg) {
    throw new UnsupportedOperationException("This Instruction has no TailPathInstruction");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Instruction built from the input ATerm
   */
  public static Instruction fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Instruction built from the input string
   */
  public static Instruction fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Instruction built from the stream
   */
  public static Instruction fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Instruction built from the input ATerm
   */
  public static Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Instruction> results = new ArrayList<Instruction>();
    Instruction tmp = tom.library.adt.bytecode.types.instruction.D2f.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.D2i.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.D2l.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.Dadd.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.Pop.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.Pop2.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.Ret.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.Return.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.Saload.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.ConsPathInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.EmptyPathInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.instruction.PathInstruction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Instruction");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Instruction").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.Instruction", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Instruction built from the input string
   */
  public static Instruction fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Instruction built from the stream
   */
  public static Instruction fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Instruction reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
