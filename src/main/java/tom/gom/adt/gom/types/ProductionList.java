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
 * Sort ProductionList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class ProductionList extends GomAbstractType {

  protected ProductionList(){}

  public boolean isConsConcProduction() {return false;}
  public boolean isEmptyConcProduction() {return false;}


  public tom.gom.adt.gom.types.Production getHeadConcProduction() {
    throw new UnsupportedOperationException("This ProductionList has no HeadConcProduction");
  }

  public ProductionList setHeadConcProduction(tom.gom.adt.gom.types.Production _arg) {
    throw new UnsupportedOperationException("This ProductionList has no HeadConcProduction");
  }

  public tom.gom.adt.gom.types.ProductionList getTailConcProduction() {
    throw new UnsupportedOperationException("This ProductionList has no TailConcProduction");
  }

  public ProductionList setTailConcProduction(tom.gom.adt.gom.types.ProductionList _arg) {
    throw new UnsupportedOperationException("This ProductionList has no TailConcProduction");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a ProductionList built from the input ATerm
   */
  public static ProductionList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A ProductionList built from the input string
   */
  public static ProductionList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A ProductionList built from the stream
   */
  public static ProductionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A ProductionList built from the input ATerm
   */
  public static ProductionList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<ProductionList> results = new ArrayList<ProductionList>();
    ProductionList tmp = tom.gom.adt.gom.types.productionlist.ConsConcProduction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.gom.types.productionlist.EmptyConcProduction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.gom.types.productionlist.ConcProduction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ProductionList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("ProductionList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.gom.types.ProductionList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a ProductionList built from the input string
   */
  public static ProductionList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a ProductionList built from the stream
   */
  public static ProductionList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public ProductionList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.gom.adt.gom.types.Production> getCollectionConcProduction() {
    throw new UnsupportedOperationException("This ProductionList cannot be converted into a Collection");
  }

}
