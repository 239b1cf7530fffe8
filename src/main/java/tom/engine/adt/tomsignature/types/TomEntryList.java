package tom.engine.adt.tomsignature.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TomEntryList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomEntryList extends TomSignatureAbstractType {

  protected TomEntryList(){}

  public boolean isConsconcTomEntry() {return false;}
  public boolean isEmptyconcTomEntry() {return false;}


  public tom.engine.adt.tomsignature.types.TomEntry getHeadconcTomEntry() {
    throw new UnsupportedOperationException("This TomEntryList has no HeadconcTomEntry");
  }

  public TomEntryList setHeadconcTomEntry(tom.engine.adt.tomsignature.types.TomEntry _arg) {
    throw new UnsupportedOperationException("This TomEntryList has no HeadconcTomEntry");
  }

  public tom.engine.adt.tomsignature.types.TomEntryList getTailconcTomEntry() {
    throw new UnsupportedOperationException("This TomEntryList has no TailconcTomEntry");
  }

  public TomEntryList setTailconcTomEntry(tom.engine.adt.tomsignature.types.TomEntryList _arg) {
    throw new UnsupportedOperationException("This TomEntryList has no TailconcTomEntry");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomEntryList built from the input ATerm
   */
  public static TomEntryList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomEntryList built from the input string
   */
  public static TomEntryList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomEntryList built from the stream
   */
  public static TomEntryList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomEntryList built from the input ATerm
   */
  public static TomEntryList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomEntryList> results = new ArrayList<TomEntryList>();
    TomEntryList tmp = tom.engine.adt.tomsignature.types.tomentrylist.ConsconcTomEntry.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomsignature.types.tomentrylist.EmptyconcTomEntry.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomsignature.types.tomentrylist.concTomEntry.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomEntryList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomEntryList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomsignature.types.TomEntryList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomEntryList built from the input string
   */
  public static TomEntryList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomEntryList built from the stream
   */
  public static TomEntryList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomEntryList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomsignature.types.TomEntry> getCollectionconcTomEntry() {
    throw new UnsupportedOperationException("This TomEntryList cannot be converted into a Collection");
  }

}
