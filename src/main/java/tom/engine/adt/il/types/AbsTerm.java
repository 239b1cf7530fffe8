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
 * Sort AbsTerm. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class AbsTerm extends IlAbstractType {

  protected AbsTerm(){}

  public boolean isabsvar() {return false;}
  public boolean isst() {return false;}


  public tom.engine.adt.il.types.Variable getVarname() {
    throw new UnsupportedOperationException("This AbsTerm has no Varname");
  }

  public AbsTerm setVarname(tom.engine.adt.il.types.Variable _arg) {
    throw new UnsupportedOperationException("This AbsTerm has no Varname");
  }

  public tom.engine.adt.il.types.Symbol getSymbol() {
    throw new UnsupportedOperationException("This AbsTerm has no Symbol");
  }

  public AbsTerm setSymbol(tom.engine.adt.il.types.Symbol _arg) {
    throw new UnsupportedOperationException("This AbsTerm has no Symbol");
  }

  public tom.engine.adt.il.types.AbsTerm getAbst() {
    throw new UnsupportedOperationException("This AbsTerm has no Abst");
  }

  public AbsTerm setAbst(tom.engine.adt.il.types.AbsTerm _arg) {
    throw new UnsupportedOperationException("This AbsTerm has no Abst");
  }

  public int getIndex() {
    throw new UnsupportedOperationException("This AbsTerm has no Index");
  }

  public AbsTerm setIndex(int _arg) {
    throw new UnsupportedOperationException("This AbsTerm has no Index");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a AbsTerm built from the input ATerm
   */
  public static AbsTerm fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A AbsTerm built from the input string
   */
  public static AbsTerm fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A AbsTerm built from the stream
   */
  public static AbsTerm fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A AbsTerm built from the input ATerm
   */
  public static AbsTerm fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<AbsTerm> results = new ArrayList<AbsTerm>();
    AbsTerm tmp = tom.engine.adt.il.types.absterm.absvar.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.absterm.st.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a AbsTerm");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("AbsTerm").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.AbsTerm", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a AbsTerm built from the input string
   */
  public static AbsTerm fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a AbsTerm built from the stream
   */
  public static AbsTerm fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public AbsTerm reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
