package tom.engine.adt.il.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.il.IlAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Environment. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Environment extends IlAbstractType {

  protected Environment(){}

  public boolean isenv() {return false;}


  public tom.engine.adt.il.types.SubstitutionList getSubs() {
    throw new UnsupportedOperationException("This Environment has no Subs");
  }

  public Environment setSubs(tom.engine.adt.il.types.SubstitutionList _arg) {
    throw new UnsupportedOperationException("This Environment has no Subs");
  }

  public tom.engine.adt.il.types.Instr getI() {
    throw new UnsupportedOperationException("This Environment has no I");
  }

  public Environment setI(tom.engine.adt.il.types.Instr _arg) {
    throw new UnsupportedOperationException("This Environment has no I");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Environment built from the input ATerm
   */
  public static Environment fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Environment built from the input string
   */
  public static Environment fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Environment built from the stream
   */
  public static Environment fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Environment built from the input ATerm
   */
  public static Environment fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Environment> results = new ArrayList<Environment>();
    Environment tmp = tom.engine.adt.il.types.environment.env.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Environment");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Environment").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.Environment", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Environment built from the input string
   */
  public static Environment fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Environment built from the stream
   */
  public static Environment fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Environment reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
