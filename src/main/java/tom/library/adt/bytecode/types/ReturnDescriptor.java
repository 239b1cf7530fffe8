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
 * Sort ReturnDescriptor. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class ReturnDescriptor extends BytecodeAbstractType {

  protected ReturnDescriptor(){}

  public boolean isReturnDescriptor() {return false;}
  public boolean isVoid() {return false;}
  public boolean isConsPathReturnDescriptor() {return false;}
  public boolean isEmptyPathReturnDescriptor() {return false;}


  public tom.library.adt.bytecode.types.FieldDescriptor gettype() {
    throw new UnsupportedOperationException("This ReturnDescriptor has no type");
  }

  public ReturnDescriptor settype(tom.library.adt.bytecode.types.FieldDescriptor _arg) {
    throw new UnsupportedOperationException("This ReturnDescriptor has no type");
  }

  public int getHeadPathReturnDescriptor() {
    throw new UnsupportedOperationException("This ReturnDescriptor has no HeadPathReturnDescriptor");
  }

  public ReturnDescriptor setHeadPathReturnDescriptor(int _arg) {
    throw new UnsupportedOperationException("This ReturnDescriptor has no HeadPathReturnDescriptor");
  }

  public tom.library.adt.bytecode.types.ReturnDescriptor getTailPathReturnDescriptor() {
    throw new UnsupportedOperationException("This ReturnDescriptor has no TailPathReturnDescriptor");
  }

  public ReturnDescriptor setTailPathReturnDescriptor(tom.library.adt.bytecode.types.ReturnDescriptor _arg) {
    throw new UnsupportedOperationException("This ReturnDescriptor has no TailPathReturnDescriptor");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a ReturnDescriptor built from the input ATerm
   */
  public static ReturnDescriptor fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A ReturnDescriptor built from the input string
   */
  public static ReturnDescriptor fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A ReturnDescriptor built from the stream
   */
  public static ReturnDescriptor fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A ReturnDescriptor built from the input ATerm
   */
  public static ReturnDescriptor fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<ReturnDescriptor> results = new ArrayList<ReturnDescriptor>();
    ReturnDescriptor tmp = tom.library.adt.bytecode.types.returndescriptor.ReturnDescriptor.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.returndescriptor.Void.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.returndescriptor.ConsPathReturnDescriptor.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.returndescriptor.EmptyPathReturnDescriptor.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.returndescriptor.PathReturnDescriptor.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ReturnDescriptor");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("ReturnDescriptor").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.ReturnDescriptor", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a ReturnDescriptor built from the input string
   */
  public static ReturnDescriptor fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a ReturnDescriptor built from the stream
   */
  public static ReturnDescriptor fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public ReturnDescriptor reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
