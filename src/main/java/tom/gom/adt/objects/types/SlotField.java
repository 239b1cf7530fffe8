package tom.gom.adt.objects.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.objects.ObjectsAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort SlotField. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class SlotField extends ObjectsAbstractType {

  protected SlotField(){}

  public boolean isSlotField() {return false;}


  public String getName() {
    throw new UnsupportedOperationException("This SlotField has no Name");
  }

  public SlotField setName(String _arg) {
    throw new UnsupportedOperationException("This SlotField has no Name");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a SlotField built from the input ATerm
   */
  public static SlotField fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A SlotField built from the input string
   */
  public static SlotField fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A SlotField built from the stream
   */
  public static SlotField fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A SlotField built from the input ATerm
   */
  public static SlotField fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<SlotField> results = new ArrayList<SlotField>();
    SlotField tmp = tom.gom.adt.objects.types.slotfield.SlotField.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a SlotField");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("SlotField").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.objects.types.SlotField", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a SlotField built from the input string
   */
  public static SlotField fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a SlotField built from the stream
   */
  public static SlotField fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public SlotField reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
