package tom.engine.adt.tomoption.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomoption.TomOptionAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Option. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Option extends TomOptionAbstractType {

  protected Option(){}

  public boolean isConstant() {return false;}
  public boolean isDebug() {return false;}
  public boolean isDeclarationToOption() {return false;}
  public boolean isDefinedSymbol() {return false;}
  public boolean isGeneratedMatch() {return false;}


  public tom.engine.adt.tomname.types.TomName getAstName() {
    throw new UnsupportedOperationException("This Option has no AstName");
  }

  public Option setAstName(tom.engine.adt.tomname.types.TomName _arg) {
    throw new UnsupportedOperationException("This Option has no AstName");
  }

  public tom.engine.adt.tomdeclaration.types.Declaration getAstDeclaration() {
    throw new UnsupportedOperationException("This Option has no AstDeclaration");
  }

  public Option setAstDeclaration(tom.engine.adt.tomdeclaration.types.Declaration _arg) {
    throw new UnsupportedOperationException("This Option has no AstDeclaration");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Option built from the input ATerm
   */
  public static Option fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Option built from the input string
   */
  public static Option fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Option built from the stream
   */
  public static Option fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Option built from the input ATerm
   */
  public static Option fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Option> results = new ArrayList<Option>();
    Option tmp = tom.engine.adt.tomoption.types.option.Constant.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomoption.types.option.Debug.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomoption.types.option.DeclarationToOption.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomoption.types.option.DefinedSymbol.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomoption.types.option.GeneratedMatch.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Option");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Option").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomoption.types.Option", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Option built from the input string
   */
  public static Option fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Option built from the stream
   */
  public static Option fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Option reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
