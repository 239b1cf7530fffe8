package tom.engine.adt.tomterm.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TomList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomList extends TomTermAbstractType {

  protected TomList(){}

  public boolean isConsconcTomTerm() {return false;}
  public boolean isEmptyconcTomTerm() {return false;}


  public tom.engine.adt.tomterm.types.TomTerm getHeadconcTomTerm() {
    throw new UnsupportedOperationException("This TomList has no HeadconcTomTerm");
  }

  public TomList setHeadconcTomTerm(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This TomList has no HeadconcTomTerm");
  }

  public tom.engine.adt.tomterm.types.TomList getTailconcTomTerm() {
    throw new UnsupportedOperationException("This TomList has no TailconcTomTerm");
  }

  public TomList setTailconcTomTerm(tom.engine.adt.tomterm.types.TomList _arg) {
    throw new UnsupportedOperationException("This TomList has no TailconcTomTerm");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomList built from the input ATerm
   */
  public static TomList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomList built from the input string
   */
  public static TomList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomList built from the stream
   */
  public static TomList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomList built from the input ATerm
   */
  public static TomList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomList> results = new ArrayList<TomList>();
    TomList tmp = tom.engine.adt.tomterm.types.tomlist.ConsconcTomTerm.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomterm.types.tomlist.EmptyconcTomTerm.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomterm.types.tomlist.concTomTerm.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomterm.types.TomList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomList built from the input string
   */
  public static TomList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomList built from the stream
   */
  public static TomList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomterm.types.TomTerm> getCollectionconcTomTerm() {
    throw new UnsupportedOperationException("This TomList cannot be converted into a Collection");
  }

}
