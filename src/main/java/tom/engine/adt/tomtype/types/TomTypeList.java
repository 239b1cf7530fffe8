package tom.engine.adt.tomtype.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomtype.TomTypeAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TomTypeList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomTypeList extends TomTypeAbstractType {

  protected TomTypeList(){}

  public boolean isConsconcTomType() {return false;}
  public boolean isEmptyconcTomType() {return false;}


  public tom.engine.adt.tomtype.types.TomType getHeadconcTomType() {
    throw new UnsupportedOperationException("This TomTypeList has no HeadconcTomType");
  }

  public TomTypeList setHeadconcTomType(tom.engine.adt.tomtype.types.TomType _arg) {
    throw new UnsupportedOperationException("This TomTypeList has no HeadconcTomType");
  }

  public tom.engine.adt.tomtype.types.TomTypeList getTailconcTomType() {
    throw new UnsupportedOperationException("This TomTypeList has no TailconcTomType");
  }

  public TomTypeList setTailconcTomType(tom.engine.adt.tomtype.types.TomTypeList _arg) {
    throw new UnsupportedOperationException("This TomTypeList has no TailconcTomType");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomTypeList built from the input ATerm
   */
  public static TomTypeList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomTypeList built from the input string
   */
  public static TomTypeList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomTypeList built from the stream
   */
  public static TomTypeList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomTypeList built from the input ATerm
   */
  public static TomTypeList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomTypeList> results = new ArrayList<TomTypeList>();
    TomTypeList tmp = tom.engine.adt.tomtype.types.tomtypelist.ConsconcTomType.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomtype.types.tomtypelist.EmptyconcTomType.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomtype.types.tomtypelist.concTomType.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomTypeList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomTypeList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomtype.types.TomTypeList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomTypeList built from the input string
   */
  public static TomTypeList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomTypeList built from the stream
   */
  public static TomTypeList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomTypeList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomtype.types.TomType> getCollectionconcTomType() {
    throw new UnsupportedOperationException("This TomTypeList cannot be converted into a Collection");
  }

}
