package tom.gom.adt.gom.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort SectionList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class SectionList extends GomAbstractType {

  protected SectionList(){}

  public boolean isConsConcSection() {return false;}
  public boolean isEmptyConcSection() {return false;}


  public tom.gom.adt.gom.types.Section getHeadConcSection() {
    throw new UnsupportedOperationException("This SectionList has no HeadConcSection");
  }

  public SectionList setHeadConcSection(tom.gom.adt.gom.types.Section _arg) {
    throw new UnsupportedOperationException("This SectionList has no HeadConcSection");
  }

  public tom.gom.adt.gom.types.SectionList getTailConcSection() {
    throw new UnsupportedOperationException("This SectionList has no TailConcSection");
  }

  public SectionList setTailConcSection(tom.gom.adt.gom.types.SectionList _arg) {
    throw new UnsupportedOperationException("This SectionList has no TailConcSection");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a SectionList built from the input ATerm
   */
  public static SectionList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A SectionList built from the input string
   */
  public static SectionList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A SectionList built from the stream
   */
  public static SectionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A SectionList built from the input ATerm
   */
  public static SectionList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<SectionList> results = new ArrayList<SectionList>();
    SectionList tmp = tom.gom.adt.gom.types.sectionlist.ConsConcSection.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.gom.types.sectionlist.EmptyConcSection.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.gom.types.sectionlist.ConcSection.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a SectionList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("SectionList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.gom.types.SectionList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a SectionList built from the input string
   */
  public static SectionList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a SectionList built from the stream
   */
  public static SectionList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public SectionList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.gom.adt.gom.types.Section> getCollectionConcSection() {
    throw new UnsupportedOperationException("This SectionList cannot be converted into a Collection");
  }

}
