/*
 * Abstract sort for lists of TomSymbol values built from conc constructors. It supplies is-tests
 * that answer false, head and tail accessors that throw, static factories that turn an ATerm, a
 * string or a stream into a TomSymbolList, and list operations that throw. Every factory ends in
 * fromTerm(ATerm, ATermConverter), which converts the term and then asks each constructor class in
 * turn to parse it. The one-argument factories pass the shared static idConv.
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
import tom.engine.adt.tomsignature.types.tomsymbollist.ConsconcTomSymbol;
import tom.engine.adt.tomsignature.types.tomsymbollist.EmptyconcTomSymbol;
import tom.engine.adt.tomsignature.types.tomsymbollist.concTomSymbol;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class TomSymbolList extends TomSignatureAbstractType {
    
    protected TomSymbolList() {}

    public boolean isConsconcTomSymbol() { return false; }

    public boolean isEmptyconcTomSymbol() { return false; }

    /**
     * Head and tail accessors throw UnsupportedOperationException at this level, so test
     * isConsconcTomSymbol before calling them.
     */
    public TomSymbol getHeadconcTomSymbol() {
        throw new UnsupportedOperationException("This TomSymbolList has no HeadconcTomSymbol");
    }

    public TomSymbolList setHeadconcTomSymbol(TomSymbol _arg) {
        throw new UnsupportedOperationException("This TomSymbolList has no HeadconcTomSymbol");
    }

    public TomSymbolList getTailconcTomSymbol() {
        throw new UnsupportedOperationException("This TomSymbolList has no TailconcTomSymbol");
    }

    public TomSymbolList setTailconcTomSymbol(TomSymbolList _arg) {
        throw new UnsupportedOperationException("This TomSymbolList has no TailconcTomSymbol");
    }

  /**
   * Returns null at this level rather than an encoding of the term.
   */
  public ATerm toATerm() { return null; }

  protected static IdConverter idConv = new IdConverter();

  public static TomSymbolList fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static TomSymbolList fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static TomSymbolList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  /**
   * Parsers are tried in a fixed order: Cons, then Empty, then conc. Each non-null result is kept,
   * so this order decides which parse wins when several match.
   */
  public static TomSymbolList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomSymbolList> results = new ArrayList<TomSymbolList>();
    TomSymbolList tmp = null;
    tmp = ConsconcTomSymbol.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyconcTomSymbol.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = concTomSymbol.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    // If nothing matches, the exception names the unconverted trm. The default case has no break,
    // so control falls into case 1. With two matches, for example Cons and conc, a warning listing
    // both is logged and results.get(0), the Cons parse, is returned.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomSymbolList");
      default:
        if (results.size() > 1) {
          Logger.getLogger("TomSymbolList"). log(Level.WARNING,"There were many possibilities ({0}) in {1} but the first one was chosen: {2}",new Object[]{results.toString(),"tom.engine.adt.tomsignature.types.TomSymbolList",results.get(0).toString()});
        }
      case 1:
        return results.get(0);
    }

  }

  public static TomSymbolList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static TomSymbolList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), atConv);
  }

  /**
   * The list operations throw IllegalArgumentException here, unlike the accessors, which throw
   * UnsupportedOperationException.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomSymbolList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<TomSymbol> getCollectionconcTomSymbol() { throw new UnsupportedOperationException("This TomSymbolList cannot be converted into a Collection"); }
  
}
