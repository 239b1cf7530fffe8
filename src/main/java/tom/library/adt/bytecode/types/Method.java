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
 * Sort Method. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Method extends BytecodeAbstractType {

  protected Method(){}

  public boolean isMethod() {return false;}
  public boolean isConsPathMethod() {return false;}
  public boolean isEmptyPathMethod() {return false;}


  public tom.library.adt.bytecode.types.MethodInfo getinfo() {
    throw new UnsupportedOperationException("This Method has no info");
  }

  public Method setinfo(tom.library.adt.bytecode.types.MethodInfo _arg) {
    throw new UnsupportedOperationException("This Method has no info");
  }

  public tom.library.adt.bytecode.types.MethodCode getcode() {
    throw new UnsupportedOperationException("This Method has no code");
  }

  public Method setcode(tom.library.adt.bytecode.types.MethodCode _arg) {
    throw new UnsupportedOperationException("This Method has no code");
  }

  public int getHeadPathMethod() {
    throw new UnsupportedOperationException("This Method has no HeadPathMethod");
  }

  public Method setHeadPathMethod(int _arg) {
    throw new UnsupportedOperationException("This Method has no HeadPathMethod");
  }

  public tom.library.adt.bytecode.types.Method getTailPathMethod() {
    throw new UnsupportedOperationException("This Method has no TailPathMethod");
  }

  public Method setTailPathMethod(tom.library.adt.bytecode.types.Method _arg) {
    throw new UnsupportedOperationException("This Method has no TailPathMethod");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Method built from the input ATerm
   */
  public static Method fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Method built from the input string
   */
  public static Method fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Method built from the stream
   */
  public static Method fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Method built from the input ATerm
   */
  public static Method fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Method> results = new ArrayList<Method>();
    Method tmp = tom.library.adt.bytecode.types.method.Method.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.method.ConsPathMethod.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.method.EmptyPathMethod.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.method.PathMethod.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Method");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Method").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.Method", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Method built from the input string
   */
  public static Method fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Method built from the stream
   */
  public static Method fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Method reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
