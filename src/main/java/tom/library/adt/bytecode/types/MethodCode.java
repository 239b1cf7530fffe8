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
 * Sort MethodCode. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class MethodCode extends BytecodeAbstractType {

  protected MethodCode(){}

  public boolean isEmptyCode() {return false;}
  public boolean isConsPathMethodCode() {return false;}
  public boolean isEmptyPathMethodCode() {return false;}


  public int getHeadPathMethodCode() {
    throw new UnsupportedOperationException("This MethodCode has no HeadPathMethodCode");
  }

  public MethodCode setHeadPathMethodCode(int _arg) {
    throw new UnsupportedOperationException("This MethodCode has no HeadPathMethodCode");
  }

  public tom.library.adt.bytecode.types.MethodCode getTailPathMethodCode() {
    throw new UnsupportedOperationException("This MethodCode has no TailPathMethodCode");
  }

  public MethodCode setTailPathMethodCode(tom.library.adt.bytecode.types.MethodCode _arg) {
    throw new UnsupportedOperationException("This MethodCode has no TailPathMethodCode");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a MethodCode built from the input ATerm
   */
  public static MethodCode fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A MethodCode built from the input string
   */
  public static MethodCode fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A MethodCode built from the stream
   */
  public static MethodCode fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A MethodCode built from the input ATerm
   */
  public static MethodCode fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<MethodCode> results = new ArrayList<MethodCode>();
    MethodCode tmp = tom.library.adt.bytecode.types.methodcode.EmptyCode.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.methodcode.ConsPathMethodCode.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.methodcode.EmptyPathMethodCode.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.methodcode.PathMethodCode.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a MethodCode");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("MethodCode").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.MethodCode", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a MethodCode built from the input string
   */
  public static MethodCode fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a MethodCode built from the stream
   */
  public static MethodCode fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public MethodCode reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
