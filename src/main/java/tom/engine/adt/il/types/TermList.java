package tom.engine.adt.il.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.il.IlAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort TermList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class TermList extends IlAbstractType {

  protected TermList(){}

  public boolean isConsconcTerm() {return false;}
  public boolean isEmptyconcTerm() {return false;}


  public tom.engine.adt.il.types.Term getHeadconcTerm() {
    throw new UnsupportedOperationException("This TermList has no HeadconcTerm");
  }

  public TermList setHeadconcTerm(tom.engine.adt.il.types.Term _arg) {
    throw new UnsupportedOperationException("This TermList has no HeadconcTerm");
  }

  public tom.engine.adt.il.types.TermList getTailconcTerm() {
    throw new UnsupportedOperationException("This TermList has no TailconcTerm");
  }

  public TermList setTailconcTerm(tom.engine.adt.il.types.TermList _arg) {
    throw new UnsupportedOperationException("This TermList has no TailconcTerm");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a TermList built from the input ATerm
   */
  public static TermList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A TermList built from the input string
   */
  public static TermList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A TermList built from the stream
   */
  public static TermList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A TermList built from the input ATerm
   */
  public static TermList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TermList> results = new ArrayList<TermList>();
    TermList tmp = tom.engine.adt.il.types.termlist.ConsconcTerm.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.termlist.EmptyconcTerm.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.termlist.concTerm.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TermList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("TermList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.TermList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a TermList built from the input string
   */
  public static TermList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a TermList built from the stream
   */
  public static TermList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TermList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.il.types.Term> getCollectionconcTerm() {
    throw new UnsupportedOperationException("This TermList cannot be converted into a Collection");
  }

}
