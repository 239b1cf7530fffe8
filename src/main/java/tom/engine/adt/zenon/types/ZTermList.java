package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ztermlist.ConsconcZTerm;
import tom.engine.adt.zenon.types.ztermlist.EmptyconcZTerm;
import tom.engine.adt.zenon.types.ztermlist.concZTerm;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Base for this list sort. Every accessor here throws, and each constructor class overrides the
 * ones for its own fields, so calling one on the wrong variant fails at run time instead of
 * returning null.
 */
public abstract class ZTermList extends ZenonAbstractType {

    protected ZTermList() {}

    /**
     * Both tests answer false here and only the matching constructor class turns one to true, so
     * test before calling a head or tail accessor.
     */
    public boolean isConsconcZTerm()  {return false;}
    public boolean isEmptyconcZTerm()  {return false;}
    /**
    * Access to the field of name <code>TailconcZTerm</code>
    *
    * @return the subterm corresponding to <code>TailconcZTerm</code>
    * @precondition this.isConsconcZTerm()
    */
    public ZTermList getTailconcZTerm() {
        throw new UnsupportedOperationException("This ZTermList has no TailconcZTerm");
    }
    /**
    * Modification of the field of name <code>TailconcZTerm</code>
    *
    * @param _arg a <code>ZTermList</code> that will be the new <code>TailconcZTerm</code>
    * @return the current modified term
    * @precondition this.isConsconcZTerm()
    */
    @SuppressWarnings("unused") public ZTermList setTailconcZTerm(ZTermList _arg) {
        // Setters return a term instead of void, so callers must keep the returned value.
        throw new UnsupportedOperationException("This ZTermList has no TailconcZTerm");
    }
    /**
    * Access to the field of name <code>HeadconcZTerm</code>
    *
    * @return the subterm corresponding to <code>HeadconcZTerm</code>
    * @precondition this.isConsconcZTerm()
    */
    public ZTerm getHeadconcZTerm() {
        throw new UnsupportedOperationException("This ZTermList has no HeadconcZTerm");
    }
    /**
    * Modification of the field of name <code>HeadconcZTerm</code>
    *
    * @param _arg a <code>ZTerm</code> that will be the new <code>HeadconcZTerm</code>
    * @return the current modified term
    * @precondition this.isConsconcZTerm()
    */
    @SuppressWarnings("unused") public ZTermList setHeadconcZTerm(ZTerm _arg) {
        throw new UnsupportedOperationException("This ZTermList has no HeadconcZTerm");
    }

  /**
   * A default IdConverter that does nothing, used by fromTerm and fromString methods.
   */
  protected static IdConverter idConv = new IdConverter();

  /**
   * Gives the ATerm that represents the current ATerm.
   *
   * @return an ATermAppl that is the translation of this ATerm into a pure ATerm.
   */
  @Override public ATerm toATerm() {
    // Null means no sort-level encoding. A constructor's toATerm must read null as "build the term
    // yourself", as Conszby does.
    return null;
  }

  /**
   * Gives the ZTermList that represents the ATerm given as parameter.
   *
   * @param trm an ATerm
   * @return a ZTermList that is the translation of given ATerm s into a pure ATerm.
   */
  public static ZTermList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Gives the ZTermList that represents the String given as parameter.
   *
   * @param s a String that is parseable into an ATerm
   * @return a ZTermList that is the translation of given String s into a pure ZTermList.
   */
   public static ZTermList fromString(String s) {
     // Uses the identity converter, so the parsed term must already use this sort's constructor
     // names.
     return fromTerm(atermFactory.parse(s),idConv);
   }

   /**
    * Gives the ZTermList that represents the InputStream given as parameter.
    *
    * @param stream an InputStream
    * @return a ZTermList that is the translation of given InputStream s into a pure
    * ATerm.
    * @throws IOException if an IO error occurs
    */
   public static ZTermList fromStream(InputStream stream) throws IOException {
     return fromTerm(atermFactory.readFromFile(stream),idConv);
   }

   /**
    * Translates the ATerm given as parameter into a ZTermList by using the ATerm
    * converter given as second parameter
    *
    * @param trm an ATerm that represents this gom type
    * @param atConv an ATermConverter that adapt the ATerm given as first parameter
    * @return a ZTermList corresponding to the given Aterm trm.
    * This can be used for translation between gom types and "matching" specification files
    *
    */
   public static ZTermList fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion happens once here. The error message below reports the unconverted input.
    ATerm convertedTerm = atConv.convert(trm);
    ZTermList tmp;
    ArrayList<ZTermList> results = new ArrayList<ZTermList>();

    // Each constructor parser returns null when the head symbol is not its own, so all three are
    // tried and every match is kept. The order of these calls decides which match wins.
    tmp = ConsconcZTerm.fromTerm(convertedTerm,atConv);
    if(tmp!=null) {
      results.add(tmp);
    }
    tmp = EmptyconcZTerm.fromTerm(convertedTerm,atConv);
    if(tmp!=null) {
      results.add(tmp);
    }
    tmp = concZTerm.fromTerm(convertedTerm,atConv);
    if(tmp!=null) {
      results.add(tmp);
    }
    // No match is an error. Several matches are not: a warning is logged and the first in trial
    // order (ConsconcZTerm, then EmptyconcZTerm, then concZTerm) is returned.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ZTermList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("ZTermList")
          .log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
               new Object[]{results.toString(),"tom.engine.adt.zenon.types.ZTermList",results.get(0).toString()});
        return results.get(0);
    }
   }

   /**
    * Translates the given String into a ZTermList by using the ATerm converter given as
    * second parameter.
    * The result ZTermList corresponds to the translation of the
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by
    * the String.
    * Caution! The given String must be parseable into an ATerm!
    *
    * @param s a String to be parsed into an ATerm that represents this gom type
    * @param atConv an ATermConverter that adapt the ATerm corresponding to the String
    * given as first parameter
    * @return a ZTermList corresponding to the translation of
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by the
    * String given as first parameter.
    * This can be used for translation between gom types and "matching" specification files
    *
    */
   public static ZTermList fromString(String s, ATermConverter atConv) {
     return fromTerm(atermFactory.parse(s),atConv);
   }

   /**
    * Translates the given InputStream into a ZTermList by using the ATerm converter given
    * as second parameter.
    * The result ZTermList corresponds to the translation of the
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by
    * the InputStream.
    * Caution! The given InputStream must be parseable into an ATerm!
    *
    * @param stream an InputStream to be parsed into an ATerm that represents this gom type
    * @param atConv an ATermConverter that adapt the ATerm corresponding to the
    * InputStream given as first parameter
    * @return a ZTermList corresponding to the translation of
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by the
    * InputStream given as first parameter.
    * This can be used for translation between gom types and "matching" specification files
    * @throws IOException if an IO error occurs
    */
   public static ZTermList fromStream(InputStream stream,
   ATermConverter atConv) throws IOException {
     return fromTerm(atermFactory.readFromFile(stream),atConv);
   }

  /**
   * Return the length of the list considered.
   *
   * @return a int value that corresponds to the length of the current list.
   */
  public int length() {throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");}

  /**
   * Returns a term corresponding to the current list in which elements are in the reverse order.
   *
   * @return the reverse of the current list.
   */
  public ZTermList reverse() {throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");}

  
  /**
   * Access to the field of name <code>CollectionconcZTerm</code>
   *
   * @return the Collection corresponding to <code>CollectionconcZTerm</code>
   * @precondition true
   */
  public Collection<ZTerm> getCollectionconcZTerm() {
    // Default for variants that cannot be viewed as a Collection. Overriding classes supply the
    // elements.
    throw new UnsupportedOperationException("This ZTermList cannot be converted into a Collection");
  }
}
