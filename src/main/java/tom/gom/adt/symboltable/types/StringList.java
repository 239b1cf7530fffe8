package tom.gom.adt.symboltable.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.symboltable.SymbolTableAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort StringList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class StringList extends SymbolTableAbstractType {

  protected StringList(){}

  public boolean isConsStringList() {return false;}
  public boolean isEmptyStringList() {return false;}


  public String getHeadStringList() {
    throw new UnsupportedOperationException("This StringList has no HeadStringList");
  }

  public StringList setHeadStringList(String _arg) {
    throw new UnsupportedOperationException("This StringList has no HeadStringList");
  }

  public tom.gom.adt.symboltable.types.StringList getTailStringList() {
    throw new UnsupportedOperationException("This StringList has no TailStringList");
  }

  public StringList setTailStringList(tom.gom.adt.symboltable.types.StringList _arg) {
    throw new UnsupportedOperationException("This StringList has no TailStringList");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a StringList built from the input ATerm
   */
  public static StringList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A StringList built from the input string
   */
  public static StringList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A StringList built from the stream
   */
  public static StringList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A StringList built from the input ATerm
   */
  public static StringList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<StringList> results = new ArrayList<StringList>();
    StringList tmp = tom.gom.adt.symboltable.types.stringlist.ConsStringList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.symboltable.types.stringlist.EmptyStringList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.symboltable.types.stringlist.StringList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a StringList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("StringList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.symboltable.types.StringList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a StringList built from the input string
   */
  public static StringList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a StringList built from the stream
   */
  public static StringList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public StringList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<String> getCollectionStringList() {
    throw new UnsupportedOperationException("This StringList cannot be converted into a Collection");
  }

}
