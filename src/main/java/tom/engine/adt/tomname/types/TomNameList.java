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
 * Sort TomNameList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomNameList extends TomNameAbstractType {

  protected TomNameList(){}

  public boolean isConsconcTomName() {return false;}
  public boolean isEmptyconcTomName() {return false;}


  public tom.engine.adt.tomname.types.TomName getHeadconcTomName() {
    throw new UnsupportedOperationException("This TomNameList has no HeadconcTomName");
  }

  public TomNameList setHeadconcTomName(tom.engine.adt.tomname.types.TomName _arg) {
    throw new UnsupportedOperationException("This TomNameList has no HeadconcTomName");
  }

  public tom.engine.adt.tomname.types.TomNameList getTailconcTomName() {
    throw new UnsupportedOperationException("This TomNameList has no TailconcTomName");
  }

  public TomNameList setTailconcTomName(tom.engine.adt.tomname.types.TomNameList _arg) {
    throw new UnsupportedOperationException("This TomNameList has no TailconcTomName");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomNameList built from the input ATerm
   */
  public static TomNameList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomNameList built from the input string
   */
  public static TomNameList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomNameList built from the stream
   */
  public static TomNameList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomNameList built from the input ATerm
   */
  public static TomNameList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomNameList> results = new ArrayList<TomNameList>();
    TomNameList tmp = tom.engine.adt.tomname.types.tomnamelist.ConsconcTomName.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomname.types.tomnamelist.EmptyconcTomName.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomname.types.tomnamelist.concTomName.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomNameList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomNameList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomname.types.TomNameList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomNameList built from the input string
   */
  public static TomNameList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomNameList built from the stream
   */
  public static TomNameList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomNameList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomname.types.TomName> getCollectionconcTomName() {
    throw new UnsupportedOperationException("This TomNameList cannot be converted into a Collection");
  }

}
