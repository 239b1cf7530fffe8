package tom.engine.adt.tomsignature.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort KeyEntry; no constructor builds it yet, so fromTerm accepts no term.
 */
public abstract class KeyEntry extends TomSignatureAbstractType {

  protected KeyEntry(){}



  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a KeyEntry built from the input ATerm
   */
  public static KeyEntry fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A KeyEntry built from the input string
   */
  public static KeyEntry fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A KeyEntry built from the stream
   */
  public static KeyEntry fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A KeyEntry built from the input ATerm
   */
  public static KeyEntry fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<KeyEntry> results = new ArrayList<KeyEntry>();

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a KeyEntry");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("KeyEntry").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomsignature.types.KeyEntry", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a KeyEntry built from the input string
   */
  public static KeyEntry fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a KeyEntry built from the stream
   */
  public static KeyEntry fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public KeyEntry reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
