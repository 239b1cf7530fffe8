package tom.engine.adt.tomname.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomname.TomNameAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TomNumberList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomNumberList extends TomNameAbstractType {

  protected TomNumberList(){}

  public boolean isConsconcTomNumber() {return false;}
  public boolean isEmptyconcTomNumber() {return false;}


  public tom.engine.adt.tomname.types.TomNumber getHeadconcTomNumber() {
    throw new UnsupportedOperationException("This TomNumberList has no HeadconcTomNumber");
  }

  public TomNumberList setHeadconcTomNumber(tom.engine.adt.tomname.types.TomNumber _arg) {
    throw new UnsupportedOperationException("This TomNumberList has no HeadconcTomNumber");
  }

  public tom.engine.adt.tomname.types.TomNumberList getTailconcTomNumber() {
    throw new UnsupportedOperationException("This TomNumberList has no TailconcTomNumber");
  }

  public TomNumberList setTailconcTomNumber(tom.engine.adt.tomname.types.TomNumberList _arg) {
    throw new UnsupportedOperationException("This TomNumberList has no TailconcTomNumber");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomNumberList built from the input ATerm
   */
  public static TomNumberList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomNumberList built from the input string
   */
  public static TomNumberList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomNumberList built from the stream
   */
  public static TomNumberList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomNumberList built from the input ATerm
   */
  public static TomNumberList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomNumberList> results = new ArrayList<TomNumberList>();
    TomNumberList tmp = tom.engine.adt.tomname.types.tomnumberlist.ConsconcTomNumber.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomname.types.tomnumberlist.EmptyconcTomNumber.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomname.types.tomnumberlist.concTomNumber.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomNumberList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomNumberList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomname.types.TomNumberList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomNumberList built from the input string
   */
  public static TomNumberList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomNumberList built from the stream
   */
  public static TomNumberList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomNumberList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomname.types.TomNumber> getCollectionconcTomNumber() {
    throw new UnsupportedOperationException("This TomNumberList cannot be converted into a Collection");
  }

}
