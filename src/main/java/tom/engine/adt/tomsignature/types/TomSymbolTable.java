/*
 * Abstract sort for symbol tables whose only candidate constructor is Table, which holds a
 * TomEntryList. At this level isTable answers false and the entry-list accessors throw. The static
 * factories read an ATerm, a string or a stream and all end in fromTerm(ATerm, ATermConverter);
 * the one-argument forms pass the shared idConv.
 */
package tom.engine.adt.tomsignature.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.tomsymboltable.Table;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class TomSymbolTable extends TomSignatureAbstractType {
    
    protected TomSymbolTable() {}

    public boolean isTable() { return false; }

    /**
     * Throws at this level, so test isTable before reading or replacing the entry list.
     */
    public TomEntryList getEntryList() {
        throw new UnsupportedOperationException("This TomSymbolTable has no EntryList");
    }

    public TomSymbolTable setEntryList(TomEntryList _arg) {
        throw new UnsupportedOperationException("This TomSymbolTable has no EntryList");
    }

  public ATerm toATerm() { return null; }

  protected static IdConverter idConv = new IdConverter();

  public static TomSymbolTable fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static TomSymbolTable fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static TomSymbolTable fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  /**
   * The term is converted first and then handed to Table.fromTerm alone, so results holds zero or
   * one element.
   */
  public static TomSymbolTable fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomSymbolTable> results = new ArrayList<TomSymbolTable>();
    TomSymbolTable tmp = null;
    tmp = Table.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    // An empty result throws IllegalArgumentException naming the original, unconverted trm.
    // Otherwise the default branch falls through to case 1 and returns the single parse.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomSymbolTable");
      default:
        if (results.size() > 1) {
          Logger.getLogger("TomSymbolTable"). log(Level.WARNING,"There were many possibilities ({0}) in {1} but the first one was chosen: {2}",new Object[]{results.toString(),"tom.engine.adt.tomsignature.types.TomSymbolTable",results.get(0).toString()});
        }
      case 1:
        return results.get(0);
    }

  }

  public static TomSymbolTable fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static TomSymbolTable fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), atConv);
  }

  /**
   * TomSymbolTable is not a list sort at this level, so length and reverse throw
   * IllegalArgumentException carrying the runtime class name.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomSymbolTable reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }


}
