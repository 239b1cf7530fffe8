package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.ztype.ztype;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort with the single constructor ztype. getTname and setTname throw here and have meaning only
 * where isztype() is true.
 */
public abstract class ZType extends ZenonAbstractType {

    protected ZType() {}

    public boolean isztype()  {return false;}
    /**
    * Access to the field of name <code>Tname</code>
    *
    * @return the subterm corresponding to <code>Tname</code>
    * @precondition this.isztype()
    */
    public String getTname() {
        throw new UnsupportedOperationException("This ZType has no Tname");
    }
    /**
    * Modification of the field of name <code>Tname</code>
    *
    * @param _arg a <code>String</code> that will be the new <code>Tname</code>
    * @return the current modified term
    * @precondition this.isztype()
    */
    @SuppressWarnings("unused") public ZType setTname(String _arg) {
        // Setters return a term instead of void, so callers must keep the returned value.
        throw new UnsupportedOperationException("This ZType has no Tname");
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
    // yourself".
    return null;
  }

  /**
   * Gives the ZType that represents the ATerm given as parameter.
   *
   * @param trm an ATerm
   * @return a ZType that is the translation of given ATerm s into a pure ATerm.
   */
  public static ZType fromTerm(ATerm trm) {
    // Uses the identity converter, so the term must already use this sort's constructor names.
    return fromTerm(trm,idConv);
  }

  /**
   * Gives the ZType that represents the String given as parameter.
   *
   * @param s a String that is parseable into an ATerm
   * @return a ZType that is the translation of given String s into a pure ZType.
   */
   public static ZType fromString(String s) {
     return fromTerm(atermFactory.parse(s),idConv);
   }

   /**
    * Gives the ZType that represents the InputStream given as parameter.
    *
    * @param stream an InputStream
    * @return a ZType that is the translation of given InputStream s into a pure
    * ATerm.
    * @throws IOException if an IO error occurs
    */
   public static ZType fromStream(InputStream stream) throws IOException {
     return fromTerm(atermFactory.readFromFile(stream),idConv);
   }

   /**
    * Translates the ATerm given as parameter into a ZType by using the ATerm
    * converter given as second parameter
    *
    * @param trm an ATerm that represents this gom type
    * @param atConv an ATermConverter that adapt the ATerm given as first parameter
    * @return a ZType corresponding to the given Aterm trm.
    * This can be used for translation between gom types and "matching" specification files
    *
    */
   public static ZType fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion happens once here. The exception below reports the original, unconverted term.
    ATerm convertedTerm = atConv.convert(trm);
    ZType tmp;
    ArrayList<ZType> results = new ArrayList<ZType>();

    // ztype.fromTerm returns null when the head symbol is not its own, so with one candidate the
    // list holds zero or one entry. The warning branch needs at least a second parser.
    tmp = ztype.fromTerm(convertedTerm,atConv);
    if(tmp!=null) {
      results.add(tmp);
    }
    switch(results.size()) {
      case 0:
        // No match throws IllegalArgumentException, so callers reading external input should
        // expect it.
        throw new IllegalArgumentException(trm + " is not a ZType");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("ZType")
          .log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
               new Object[]{results.toString(),"tom.engine.adt.zenon.types.ZType",results.get(0).toString()});
        return results.get(0);
    }
   }

   /**
    * Translates the given String into a ZType by using the ATerm converter given as
    * second parameter.
    * The result ZType corresponds to the translation of the
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by
    * the String.
    * Caution! The given String must be parseable into an ATerm!
    *
    * @param s a String to be parsed into an ATerm that represents this gom type
    * @param atConv an ATermConverter that adapt the ATerm corresponding to the String
    * given as first parameter
    * @return a ZType corresponding to the translation of
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by the
    * String given as first parameter.
    * This can be used for translation between gom types and "matching" specification files
    *
    */
   public static ZType fromString(String s, ATermConverter atConv) {
     return fromTerm(atermFactory.parse(s),atConv);
   }

   /**
    * Translates the given InputStream into a ZType by using the ATerm converter given
    * as second parameter.
    * The result ZType corresponds to the translation of the
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by
    * the InputStream.
    * Caution! The given InputStream must be parseable into an ATerm!
    *
    * @param stream an InputStream to be parsed into an ATerm that represents this gom type
    * @param atConv an ATermConverter that adapt the ATerm corresponding to the
    * InputStream given as first parameter
    * @return a ZType corresponding to the translation of
    * <code>ATermConverter.convert(ATerm)</code> applied to the ATerm represented by the
    * InputStream given as first parameter.
    * This can be used for translation between gom types and "matching" specification files
    * @throws IOException if an IO error occurs
    */
   public static ZType fromStream(InputStream stream,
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
  public ZType reverse() {throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");}

  
}
