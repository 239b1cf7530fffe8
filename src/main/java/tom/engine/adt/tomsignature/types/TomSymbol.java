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
 * Sort TomSymbol. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TomSymbol extends TomSignatureAbstractType {

  protected TomSymbol(){}

  public boolean isSymbol() {return false;}
  public boolean isemptySymbol() {return false;}


  public tom.engine.adt.tomname.types.TomName getAstName() {
    throw new UnsupportedOperationException("This TomSymbol has no AstName");
  }

  public TomSymbol setAstName(tom.engine.adt.tomname.types.TomName _arg) {
    throw new UnsupportedOperationException("This TomSymbol has no AstName");
  }

  public tom.engine.adt.tomtype.types.TomType getTypesToType() {
    throw new UnsupportedOperationException("This TomSymbol has no TypesToType");
  }

  public TomSymbol setTypesToType(tom.engine.adt.tomtype.types.TomType _arg) {
    throw new UnsupportedOperationException("This TomSymbol has no TypesToType");
  }

  public tom.engine.adt.tomslot.types.PairNameDeclList getPairNameDeclList() {
    throw new UnsupportedOperationException("This TomSymbol has no PairNameDeclList");
  }

  public TomSymbol setPairNameDeclList(tom.engine.adt.tomslot.types.PairNameDeclList _arg) {
    throw new UnsupportedOperationException("This TomSymbol has no PairNameDeclList");
  }

  public tom.engine.adt.tomoption.types.OptionList getOption() {
    throw new UnsupportedOperationException("This TomSymbol has no Option");
  }

  public TomSymbol setOption(tom.engine.adt.tomoption.types.OptionList _arg) {
    throw new UnsupportedOperationException("This TomSymbol has no Option");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TomSymbol built from the input ATerm
   */
  public static TomSymbol fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TomSymbol built from the input string
   */
  public static TomSymbol fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TomSymbol built from the stream
   */
  public static TomSymbol fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TomSymbol built from the input ATerm
   */
  public static TomSymbol fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomSymbol> results = new ArrayList<TomSymbol>();
    TomSymbol tmp = tom.engine.adt.tomsignature.types.tomsymbol.Symbol.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomsignature.types.tomsymbol.emptySymbol.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomSymbol");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TomSymbol").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomsignature.types.TomSymbol", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TomSymbol built from the input string
   */
  public static TomSymbol fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TomSymbol built from the stream
   */
  public static TomSymbol fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomSymbol reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
