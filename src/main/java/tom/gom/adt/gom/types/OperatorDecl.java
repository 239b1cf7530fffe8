package tom.gom.adt.gom.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort OperatorDecl. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class OperatorDecl extends GomAbstractType {

  protected OperatorDecl(){}

  public boolean isOperatorDecl() {return false;}


  public String getName() {
    throw new UnsupportedOperationException("This OperatorDecl has no Name");
  }

  public OperatorDecl setName(String _arg) {
    throw new UnsupportedOperationException("This OperatorDecl has no Name");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a OperatorDecl built from the input ATerm
   */
  public static OperatorDecl fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A OperatorDecl built from the input string
   */
  public static OperatorDecl fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A OperatorDecl built from the stream
   */
  public static OperatorDecl fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A OperatorDecl built from the input ATerm
   */
  public static OperatorDecl fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<OperatorDecl> results = new ArrayList<OperatorDecl>();
    OperatorDecl tmp = tom.gom.adt.gom.types.operatordecl.OperatorDecl.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a OperatorDecl");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("OperatorDecl").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.gom.types.OperatorDecl", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a OperatorDecl built from the input string
   */
  public static OperatorDecl fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a OperatorDecl built from the stream
   */
  public static OperatorDecl fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public OperatorDecl reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
