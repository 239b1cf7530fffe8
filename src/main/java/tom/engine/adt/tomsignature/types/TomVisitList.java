/*
 * Abstract sort for lists of TomVisit built from conc constructors. Is-tests default to false, and
 * head, tail and list operations throw unless a subclass overrides them. Strings and streams are
 * first read into an ATerm through atermFactory. That term is then handed with a converter to
 * fromTerm(ATerm, ATermConverter), which picks the constructor.
 */
package tom.engine.adt.tomsignature.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.tomvisitlist.ConsconcTomVisit;
import tom.engine.adt.tomsignature.types.tomvisitlist.EmptyconcTomVisit;
import tom.engine.adt.tomsignature.types.tomvisitlist.concTomVisit;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class TomVisitList extends TomSignatureAbstractType {
    
    protected TomVisitList() {}

    public boolean isConsconcTomVisit() { return false; }

    public boolean isEmptyconcTomVisit() { return false; }

    /**
     * The head is a TomVisit and the tail is another TomVisitList. Both accessors throw here, so
     * test isConsconcTomVisit before using them.
     */
    public TomVisit getHeadconcTomVisit() {
        throw new UnsupportedOperationException("This TomVisitList has no HeadconcTomVisit");
    }

    public TomVisitList setHeadconcTomVisit(TomVisit _arg) {
        throw new UnsupportedOperationException("This TomVisitList has no HeadconcTomVisit");
    }

    public TomVisitList getTailconcTomVisit() {
        throw new UnsupportedOperationException("This TomVisitList has no TailconcTomVisit");
    }

    public TomVisitList setTailconcTomVisit(TomVisitList _arg) {
        throw new UnsupportedOperationException("This TomVisitList has no TailconcTomVisit");
    }

  public ATerm toATerm() { return null; }

  protected static IdConverter idConv = new IdConverter();

  public static TomVisitList fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static TomVisitList fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  /**
   * Any IOException raised while reading the stream propagates to the caller unchanged.
   */
  public static TomVisitList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  /**
   * ConsconcTomVisit, EmptyconcTomVisit and concTomVisit each try to parse the converted term, in
   * that order. Non-null results are collected, so a term accepted by several parsers yields
   * several entries.
   */
  public static TomVisitList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomVisitList> results = new ArrayList<TomVisitList>();
    TomVisitList tmp = null;
    tmp = ConsconcTomVisit.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyconcTomVisit.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = concTomVisit.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    // With no entries, an IllegalArgumentException names the original trm. With two or more, the
    // default branch logs a warning listing them and falls through to case 1, returning the first.
    // For example, if Empty and conc both accept, the size is 2 and the Empty parse is returned.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomVisitList");
      default:
        if (results.size() > 1) {
          Logger.getLogger("TomVisitList"). log(Level.WARNING,"There were many possibilities ({0}) in {1} but the first one was chosen: {2}",new Object[]{results.toString(),"tom.engine.adt.tomsignature.types.TomVisitList",results.get(0).toString()});
        }
      case 1:
        return results.get(0);
    }

  }

  public static TomVisitList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static TomVisitList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomVisitList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  /**
   * Throws at this level, so a TomVisitList offers no Collection view unless a subclass overrides
   * this method.
   */
  public Collection<TomVisit> getCollectionconcTomVisit() { throw new UnsupportedOperationException("This TomVisitList cannot be converted into a Collection"); }
  
}
