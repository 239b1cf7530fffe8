package tom.engine.adt.tomname.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomname.TomNameAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TomName. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomName extends TomNameAbstractType {

  protected TomName(){}

  public boolean isTomName() {return false;}


  public String getName() {
    throw new UnsupportedOperationException("This TomName has no Name");
  }

  public TomName setName(String _arg) {
    throw new UnsupportedOperationException("This TomName has no Name");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomName built from the input ATerm
   */
  public static TomName fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomName built from the input string
   */
  public static TomName fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomName built from the stream
   */
  public static TomName fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomName built from the input ATerm
   */
  public static TomName fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomName> results = new ArrayList<TomName>();
    TomName tmp = tom.engine.adt.tomname.types.tomname.TomName.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomName");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomName").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomname.types.TomName", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomName built from the input string
   */
  public static TomName fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomName built from the stream
   */
  public static TomName fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomName reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
