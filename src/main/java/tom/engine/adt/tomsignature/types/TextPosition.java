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
 * Sort TextPosition; no constructor builds it yet, so fromTerm accepts no term.
 */
public abstract class TextPosition extends TomSignatureAbstractType {

  protected TextPosition(){}



  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TextPosition built from the input ATerm
   */
  public static TextPosition fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TextPosition built from the input string
   */
  public static TextPosition fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TextPosition built from the stream
   */
  public static TextPosition fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TextPosition built from the input ATerm
   */
  public static TextPosition fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TextPosition> results = new ArrayList<TextPosition>();

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TextPosition");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TextPosition").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomsignature.types.TextPosition", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TextPosition built from the input string
   */
  public static TextPosition fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TextPosition built from the stream
   */
  public static TextPosition fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TextPosition reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
