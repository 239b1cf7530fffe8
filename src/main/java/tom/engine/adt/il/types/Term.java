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
 * Sort Term. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Term extends IlAbstractType {

  protected Term(){}

  public boolean isappSubsT() {return false;}
  public boolean issubterm() {return false;}
  public boolean istau() {return false;}


  public tom.engine.adt.il.types.SubstitutionList getSubs() {
    throw new UnsupportedOperationException("This Term has no Subs");
  }

  public Term setSubs(tom.engine.adt.il.types.SubstitutionList _arg) {
    throw new UnsupportedOperationException("This Term has no Subs");
  }

  public tom.engine.adt.il.types.Term getT() {
    throw new UnsupportedOperationException("This Term has no T");
  }

  public Term setT(tom.engine.adt.il.types.Term _arg) {
    throw new UnsupportedOperationException("This Term has no T");
  }

  public tom.engine.adt.il.types.Symbol getSymbol() {
    throw new UnsupportedOperationException("This Term has no Symbol");
  }

  public Term setSymbol(tom.engine.adt.il.types.Symbol _arg) {
    throw new UnsupportedOperationException("This Term has no Symbol");
  }

  public int getIndex() {
    throw new UnsupportedOperationException("This Term has no Index");
  }

  public Term setIndex(int _arg) {
    throw new UnsupportedOperationException("This Term has no Index");
  }

  public tom.engine.adt.il.types.AbsTerm getAbst() {
    throw new UnsupportedOperationException("This Term has no Abst");
  }

  public Term setAbst(tom.engine.adt.il.types.AbsTerm _arg) {
    throw new UnsupportedOperationException("This Term has no Abst");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Term built from the input ATerm
   */
  public static Term fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Term built from the input string
   */
  public static Term fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Term built from the stream
   */
  public static Term fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Term built from the input ATerm
   */
  public static Term fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Term> results = new ArrayList<Term>();
    Term tmp = tom.engine.adt.il.types.term.appSubsT.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.term.subterm.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.term.tau.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Term");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Term").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.Term", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Term built from the input string
   */
  public static Term fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Term built from the stream
   */
  public static Term fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Term reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
