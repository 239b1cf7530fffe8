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
 * Sort AtomList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class AtomList extends GomAbstractType {

  protected AtomList(){}

  public boolean isConsConcAtom() {return false;}
  public boolean isEmptyConcAtom() {return false;}


  public String getHeadConcAtom() {
    throw new UnsupportedOperationException("This AtomList has no HeadConcAtom");
  }

  public AtomList setHeadConcAtom(String _arg) {
    throw new UnsupportedOperationException("This AtomList has no HeadConcAtom");
  }

  public tom.gom.adt.gom.types.AtomList getTailConcAtom() {
    throw new UnsupportedOperationException("This AtomList has no TailConcAtom");
  }

  public AtomList setTailConcAtom(tom.gom.adt.gom.types.AtomList _arg) {
    throw new UnsupportedOperationException("This AtomList has no TailConcAtom");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a AtomList built from the input ATerm
   */
  public static AtomList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A AtomList built from the input string
   */
  public static AtomList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A AtomList built from the stream
   */
  public static AtomList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A AtomList built from the input ATerm
   */
  public static AtomList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<AtomList> results = new ArrayList<AtomList>();
    AtomList tmp = tom.gom.adt.gom.types.atomlist.ConsConcAtom.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.gom.types.atomlist.EmptyConcAtom.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.gom.types.atomlist.ConcAtom.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a AtomList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("AtomList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.gom.types.AtomList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a AtomList built from the input string
   */
  public static AtomList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a AtomList built from the stream
   */
  public static AtomList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public AtomList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<String> getCollectionConcAtom() {
    throw new UnsupportedOperationException("This AtomList cannot be converted into a Collection");
  }

}
