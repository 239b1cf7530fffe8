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
 * Sort FieldDescriptor. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class FieldDescriptor extends BytecodeAbstractType {

  protected FieldDescriptor(){}

  public boolean isFieldDescriptor() {return false;}


  public String getdescriptor() {
    throw new UnsupportedOperationException("This FieldDescriptor has no descriptor");
  }

  public FieldDescriptor setdescriptor(String _arg) {
    throw new UnsupportedOperationException("This FieldDescriptor has no descriptor");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a FieldDescriptor built from the input ATerm
   */
  public static FieldDescriptor fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A FieldDescriptor built from the input string
   */
  public static FieldDescriptor fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A FieldDescriptor built from the stream
   */
  public static FieldDescriptor fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A FieldDescriptor built from the input ATerm
   */
  public static FieldDescriptor fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<FieldDescriptor> results = new ArrayList<FieldDescriptor>();
    FieldDescriptor tmp = tom.library.adt.bytecode.types.fielddescriptor.FieldDescriptor.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a FieldDescriptor");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("FieldDescriptor").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.FieldDescriptor", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a FieldDescriptor built from the input string
   */
  public static FieldDescriptor fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a FieldDescriptor built from the stream
   */
  public static FieldDescriptor fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public FieldDescriptor reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
