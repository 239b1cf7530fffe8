package tom.platform.adt.platformoption.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.platform.adt.platformoption.PlatformOptionAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort PlatformOptionList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class PlatformOptionList extends PlatformOptionAbstractType {

  protected PlatformOptionList(){}

  public boolean isConsconcPlatformOption() {return false;}
  public boolean isEmptyconcPlatformOption() {return false;}


  public tom.platform.adt.platformoption.types.PlatformOption getHeadconcPlatformOption() {
    throw new UnsupportedOperationException("This PlatformOptionList has no HeadconcPlatformOption");
  }

  public PlatformOptionList setHeadconcPlatformOption(tom.platform.adt.platformoption.types.PlatformOption _arg) {
    throw new UnsupportedOperationException("This PlatformOptionList has no HeadconcPlatformOption");
  }

  public tom.platform.adt.platformoption.types.PlatformOptionList getTailconcPlatformOption() {
    throw new UnsupportedOperationException("This PlatformOptionList has no TailconcPlatformOption");
  }

  public PlatformOptionList setTailconcPlatformOption(tom.platform.adt.platformoption.types.PlatformOptionList _arg) {
    throw new UnsupportedOperationException("This PlatformOptionList has no TailconcPlatformOption");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a PlatformOptionList built from the input ATerm
   */
  public static PlatformOptionList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A PlatformOptionList built from the input string
   */
  public static PlatformOptionList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A PlatformOptionList built from the stream
   */
  public static PlatformOptionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A PlatformOptionList built from the input ATerm
   */
  public static PlatformOptionList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<PlatformOptionList> results = new ArrayList<PlatformOptionList>();
    PlatformOptionList tmp = tom.platform.adt.platformoption.types.platformoptionlist.ConsconcPlatformOption.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.platform.adt.platformoption.types.platformoptionlist.EmptyconcPlatformOption.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.platform.adt.platformoption.types.platformoptionlist.concPlatformOption.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a PlatformOptionList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("PlatformOptionList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.platform.adt.platformoption.types.PlatformOptionList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a PlatformOptionList built from the input string
   */
  public static PlatformOptionList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a PlatformOptionList built from the stream
   */
  public static PlatformOptionList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public PlatformOptionList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.platform.adt.platformoption.types.PlatformOption> getCollectionconcPlatformOption() {
    throw new UnsupportedOperationException("This PlatformOptionList cannot be converted into a Collection");
  }

}
