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
 * Sort SubstitutionList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class SubstitutionList extends IlAbstractType {

  protected SubstitutionList(){}

  public boolean isConssubs() {return false;}
  public boolean isEmptysubs() {return false;}


  public tom.engine.adt.il.types.Substitution getHeadsubs() {
    throw new UnsupportedOperationException("This SubstitutionList has no Headsubs");
  }

  public SubstitutionList setHeadsubs(tom.engine.adt.il.types.Substitution _arg) {
    throw new UnsupportedOperationException("This SubstitutionList has no Headsubs");
  }

  public tom.engine.adt.il.types.SubstitutionList getTailsubs() {
    throw new UnsupportedOperationException("This SubstitutionList has no Tailsubs");
  }

  public SubstitutionList setTailsubs(tom.engine.adt.il.types.SubstitutionList _arg) {
    throw new UnsupportedOperationException("This SubstitutionList has no Tailsubs");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a SubstitutionList built from the input ATerm
   */
  public static SubstitutionList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A SubstitutionList built from the input string
   */
  public static SubstitutionList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A SubstitutionList built from the stream
   */
  public static SubstitutionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A SubstitutionList built from the input ATerm
   */
  public static SubstitutionList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<SubstitutionList> results = new ArrayList<SubstitutionList>();
    SubstitutionList tmp = tom.engine.adt.il.types.substitutionlist.Conssubs.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.substitutionlist.Emptysubs.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.substitutionlist.subs.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a SubstitutionList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("SubstitutionList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.SubstitutionList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a SubstitutionList built from the input string
   */
  public static SubstitutionList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a SubstitutionList built from the stream
   */
  public static SubstitutionList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public SubstitutionList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.il.types.Substitution> getCollectionsubs() {
    throw new UnsupportedOperationException("This SubstitutionList cannot be converted into a Collection");
  }

}
