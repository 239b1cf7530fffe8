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
 * Sort Substitution. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Substitution extends IlAbstractType {

  protected Substitution(){}

  public boolean isSubstitution() {return false;}


  public String getName() {
    throw new UnsupportedOperationException("This Substitution has no Name");
  }

  public Substitution setName(String _arg) {
    throw new UnsupportedOperationException("This Substitution has no Name");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Substitution built from the input ATerm
   */
  public static Substitution fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Substitution built from the input string
   */
  public static Substitution fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Substitution built from the stream
   */
  public static Substitution fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Substitution built from the input ATerm
   */
  public static Substitution fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Substitution> results = new ArrayList<Substitution>();
    Substitution tmp = tom.engine.adt.il.types.substitution.Substitution.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Substitution");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Substitution").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.Substitution", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Substitution built from the input string
   */
  public static Substitution fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Substitution built from the stream
   */
  public static Substitution fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Substitution reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
