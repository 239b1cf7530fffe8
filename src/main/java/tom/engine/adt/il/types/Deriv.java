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
 * Sort Deriv. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Deriv extends IlAbstractType {

  protected Deriv(){}

  public boolean isebs() {return false;}


  public tom.engine.adt.il.types.Environment getLhs() {
    throw new UnsupportedOperationException("This Deriv has no Lhs");
  }

  public Deriv setLhs(tom.engine.adt.il.types.Environment _arg) {
    throw new UnsupportedOperationException("This Deriv has no Lhs");
  }

  public tom.engine.adt.il.types.Environment getRhs() {
    throw new UnsupportedOperationException("This Deriv has no Rhs");
  }

  public Deriv setRhs(tom.engine.adt.il.types.Environment _arg) {
    throw new UnsupportedOperationException("This Deriv has no Rhs");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Deriv built from the input ATerm
   */
  public static Deriv fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Deriv built from the input string
   */
  public static Deriv fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Deriv built from the stream
   */
  public static Deriv fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Deriv built from the input ATerm
   */
  public static Deriv fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Deriv> results = new ArrayList<Deriv>();
    Deriv tmp = tom.engine.adt.il.types.deriv.ebs.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Deriv");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Deriv").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.Deriv", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Deriv built from the input string
   */
  public static Deriv fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Deriv built from the stream
   */
  public static Deriv fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Deriv reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
