package tom.engine.adt.tomoption.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomoption.TomOptionAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort OptionList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class OptionList extends TomOptionAbstractType {

  protected OptionList(){}

  public boolean isConsconcOption() {return false;}
  public boolean isEmptyconcOption() {return false;}


  public tom.engine.adt.tomoption.types.Option getHeadconcOption() {
    throw new UnsupportedOperationException("This OptionList has no HeadconcOption");
  }

  public OptionList setHeadconcOption(tom.engine.adt.tomoption.types.Option _arg) {
    throw new UnsupportedOperationException("This OptionList has no HeadconcOption");
  }

  public tom.engine.adt.tomoption.types.OptionList getTailconcOption() {
    throw new UnsupportedOperationException("This OptionList has no TailconcOption");
  }

  public OptionList setTailconcOption(tom.engine.adt.tomoption.types.OptionList _arg) {
    throw new UnsupportedOperationException("This OptionList has no TailconcOption");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a OptionList built from the input ATerm
   */
  public static OptionList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A OptionList built from the input string
   */
  public static OptionList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A OptionList built from the stream
   */
  public static OptionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A OptionList built from the input ATerm
   */
  public static OptionList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<OptionList> results = new ArrayList<OptionList>();
    OptionList tmp = tom.engine.adt.tomoption.types.optionlist.ConsconcOption.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomoption.types.optionlist.EmptyconcOption.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomoption.types.optionlist.concOption.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a OptionList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("OptionList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomoption.types.OptionList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a OptionList built from the input string
   */
  public static OptionList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a OptionList built from the stream
   */
  public static OptionList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public OptionList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomoption.types.Option> getCollectionconcOption() {
    throw new UnsupportedOperationException("This OptionList cannot be converted into a Collection");
  }

}
