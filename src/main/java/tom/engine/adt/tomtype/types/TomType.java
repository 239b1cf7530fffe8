package tom.engine.adt.tomtype.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomtype.TomTypeAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TomType. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomType extends TomTypeAbstractType {

  protected TomType(){}

  public boolean isTypeList() {return false;}
  public boolean isTypeWithSymbol() {return false;}
  public boolean isTypesToType() {return false;}


  public tom.engine.adt.tomtype.types.TomTypeList getTypeList() {
    throw new UnsupportedOperationException("This TomType has no TypeList");
  }

  public TomType setTypeList(tom.engine.adt.tomtype.types.TomTypeList _arg) {
    throw new UnsupportedOperationException("This TomType has no TypeList");
  }

  public tom.engine.adt.tomtype.types.TomType getTomType() {
    throw new UnsupportedOperationException("This TomType has no TomType");
  }

  public TomType setTomType(tom.engine.adt.tomtype.types.TomType _arg) {
    throw new UnsupportedOperationException("This TomType has no TomType");
  }

  public tom.engine.adt.tomtype.types.TomType getTlType() {
    throw new UnsupportedOperationException("This TomType has no TlType");
  }

  public TomType setTlType(tom.engine.adt.tomtype.types.TomType _arg) {
    throw new UnsupportedOperationException("This TomType has no TlType");
  }

  public tom.engine.adt.tomname.types.TomName getRootSymbolName() {
    throw new UnsupportedOperationException("This TomType has no RootSymbolName");
  }

  public TomType setRootSymbolName(tom.engine.adt.tomname.types.TomName _arg) {
    throw new UnsupportedOperationException("This TomType has no RootSymbolName");
  }

  public tom.engine.adt.tomtype.types.TomTypeList getDomain() {
    throw new UnsupportedOperationException("This TomType has no Domain");
  }

  public TomType setDomain(tom.engine.adt.tomtype.types.TomTypeList _arg) {
    throw new UnsupportedOperationException("This TomType has no Domain");
  }

  public tom.engine.adt.tomtype.types.TomType getCodomain() {
    throw new UnsupportedOperationException("This TomType has no Codomain");
  }

  public TomType setCodomain(tom.engine.adt.tomtype.types.TomType _arg) {
    throw new UnsupportedOperationException("This TomType has no Codomain");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomType built from the input ATerm
   */
  public static TomType fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomType built from the input string
   */
  public static TomType fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomType built from the stream
   */
  public static TomType fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomType built from the input ATerm
   */
  public static TomType fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomType> results = new ArrayList<TomType>();
    TomType tmp = tom.engine.adt.tomtype.types.tomtype.TypeList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomtype.types.tomtype.TypeWithSymbol.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomtype.types.tomtype.TypesToType.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomType");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomType").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomtype.types.TomType", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomType built from the input string
   */
  public static TomType fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomType built from the stream
   */
  public static TomType fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomType reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
