package tom.engine.adt.tomslot.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomslot.TomSlotAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort PairNameDeclList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class PairNameDeclList extends TomSlotAbstractType {

  protected PairNameDeclList(){}

  public boolean isConsconcPairNameDecl() {return false;}
  public boolean isEmptyconcPairNameDecl() {return false;}


  public tom.engine.adt.tomslot.types.PairNameDecl getHeadconcPairNameDecl() {
    throw new UnsupportedOperationException("This PairNameDeclList has no HeadconcPairNameDecl");
  }

  public PairNameDeclList setHeadconcPairNameDecl(tom.engine.adt.tomslot.types.PairNameDecl _arg) {
    throw new UnsupportedOperationException("This PairNameDeclList has no HeadconcPairNameDecl");
  }

  public tom.engine.adt.tomslot.types.PairNameDeclList getTailconcPairNameDecl() {
    throw new UnsupportedOperationException("This PairNameDeclList has no TailconcPairNameDecl");
  }

  public PairNameDeclList setTailconcPairNameDecl(tom.engine.adt.tomslot.types.PairNameDeclList _arg) {
    throw new UnsupportedOperationException("This PairNameDeclList has no TailconcPairNameDecl");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a PairNameDeclList built from the input ATerm
   */
  public static PairNameDeclList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A PairNameDeclList built from the input string
   */
  public static PairNameDeclList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A PairNameDeclList built from the stream
   */
  public static PairNameDeclList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A PairNameDeclList built from the input ATerm
   */
  public static PairNameDeclList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<PairNameDeclList> results = new ArrayList<PairNameDeclList>();
    PairNameDeclList tmp = tom.engine.adt.tomslot.types.pairnamedecllist.ConsconcPairNameDecl.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomslot.types.pairnamedecllist.EmptyconcPairNameDecl.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomslot.types.pairnamedecllist.concPairNameDecl.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a PairNameDeclList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("PairNameDeclList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomslot.types.PairNameDeclList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a PairNameDeclList built from the input string
   */
  public static PairNameDeclList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a PairNameDeclList built from the stream
   */
  public static PairNameDeclList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public PairNameDeclList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomslot.types.PairNameDecl> getCollectionconcPairNameDecl() {
    throw new UnsupportedOperationException("This PairNameDeclList cannot be converted into a Collection");
  }

}
