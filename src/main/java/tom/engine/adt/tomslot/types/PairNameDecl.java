package tom.engine.adt.tomslot.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomslot.TomSlotAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort PairNameDecl. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class PairNameDecl extends TomSlotAbstractType {

  protected PairNameDecl(){}

  public boolean isPairNameDecl() {return false;}


  public String getName() {
    throw new UnsupportedOperationException("This PairNameDecl has no Name");
  }

  public PairNameDecl setName(String _arg) {
    throw new UnsupportedOperationException("This PairNameDecl has no Name");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a PairNameDecl built from the input ATerm
   */
  public static PairNameDecl fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A PairNameDecl built from the input string
   */
  public static PairNameDecl fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A PairNameDecl built from the stream
   */
  public static PairNameDecl fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A PairNameDecl built from the input ATerm
   */
  public static PairNameDecl fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<PairNameDecl> results = new ArrayList<PairNameDecl>();
    PairNameDecl tmp = tom.engine.adt.tomslot.types.pairnamedecl.PairNameDecl.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a PairNameDecl");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("PairNameDecl").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomslot.types.PairNameDecl", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a PairNameDecl built from the input string
   */
  public static PairNameDecl fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a PairNameDecl built from the stream
   */
  public static PairNameDecl fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public PairNameDecl reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
