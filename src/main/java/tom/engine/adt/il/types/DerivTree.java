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
 * Sort DerivTree. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class DerivTree extends IlAbstractType {

  protected DerivTree(){}

  public boolean isendderiv() {return false;}


  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a DerivTree built from the input ATerm
   */
  public static DerivTree fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A DerivTree built from the input string
   */
  public static DerivTree fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A DerivTree built from the stream
   */
  public static DerivTree fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A DerivTree built from the input ATerm
   */
  public static DerivTree fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<DerivTree> results = new ArrayList<DerivTree>();
    DerivTree tmp = tom.engine.adt.il.types.derivtree.endderiv.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a DerivTree");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("DerivTree").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.DerivTree", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a DerivTree built from the input string
   */
  public static DerivTree fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a DerivTree built from the stream
   */
  public static DerivTree fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public DerivTree reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
