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
 * Sort Field. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Field extends BytecodeAbstractType {

  protected Field(){}

  public boolean isField() {return false;}


  public String getname() {
    throw new UnsupportedOperationException("This Field has no name");
  }

  public Field setname(String _arg) {
    throw new UnsupportedOperationException("This Field has no name");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Field built from the input ATerm
   */
  public static Field fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Field built from the input string
   */
  public static Field fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Field built from the stream
   */
  public static Field fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Field built from the input ATerm
   */
  public static Field fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Field> results = new ArrayList<Field>();
    Field tmp = tom.library.adt.bytecode.types.field.Field.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Field");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Field").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.Field", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Field built from the input string
   */
  public static Field fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Field built from the stream
   */
  public static Field fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Field reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
