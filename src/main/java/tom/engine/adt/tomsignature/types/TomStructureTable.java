package tom.engine.adt.tomsignature.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TomStructureTable. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomStructureTable extends TomSignatureAbstractType {

  protected TomStructureTable(){}

  public boolean isStructTable() {return false;}


  public tom.engine.adt.tomterm.types.TomList getStructList() {
    throw new UnsupportedOperationException("This TomStructureTable has no StructList");
  }

  public TomStructureTable setStructList(tom.engine.adt.tomterm.types.TomList _arg) {
    throw new UnsupportedOperationException("This TomStructureTable has no StructList");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomStructureTable built from the input ATerm
   */
  public static TomStructureTable fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomStructureTable built from the input string
   */
  public static TomStructureTable fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomStructureTable built from the stream
   */
  public static TomStructureTable fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomStructureTable built from the input ATerm
   */
  public static TomStructureTable fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomStructureTable> results = new ArrayList<TomStructureTable>();
    TomStructureTable tmp = tom.engine.adt.tomsignature.types.tomstructuretable.StructTable.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomStructureTable");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomStructureTable").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomsignature.types.TomStructureTable", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomStructureTable built from the input string
   */
  public static TomStructureTable fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomStructureTable built from the stream
   */
  public static TomStructureTable fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomStructureTable reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
