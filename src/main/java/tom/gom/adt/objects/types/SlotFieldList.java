package tom.gom.adt.objects.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.objects.ObjectsAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort SlotFieldList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class SlotFieldList extends ObjectsAbstractType {

  protected SlotFieldList(){}

  public boolean isConsConcSlotField() {return false;}
  public boolean isEmptyConcSlotField() {return false;}


  public tom.gom.adt.objects.types.SlotField getHeadConcSlotField() {
    throw new UnsupportedOperationException("This SlotFieldList has no HeadConcSlotField");
  }

  public SlotFieldList setHeadConcSlotField(tom.gom.adt.objects.types.SlotField _arg) {
    throw new UnsupportedOperationException("This SlotFieldList has no HeadConcSlotField");
  }

  public tom.gom.adt.objects.types.SlotFieldList getTailConcSlotField() {
    throw new UnsupportedOperationException("This SlotFieldList has no TailConcSlotField");
  }

  public SlotFieldList setTailConcSlotField(tom.gom.adt.objects.types.SlotFieldList _arg) {
    throw new UnsupportedOperationException("This SlotFieldList has no TailConcSlotField");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a SlotFieldList built from the input ATerm
   */
  public static SlotFieldList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A SlotFieldList built from the input string
   */
  public static SlotFieldList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A SlotFieldList built from the stream
   */
  public static SlotFieldList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A SlotFieldList built from the input ATerm
   */
  public static SlotFieldList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<SlotFieldList> results = new ArrayList<SlotFieldList>();
    SlotFieldList tmp = tom.gom.adt.objects.types.slotfieldlist.ConsConcSlotField.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.objects.types.slotfieldlist.EmptyConcSlotField.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.objects.types.slotfieldlist.ConcSlotField.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a SlotFieldList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("SlotFieldList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.objects.types.SlotFieldList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a SlotFieldList built from the input string
   */
  public static SlotFieldList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a SlotFieldList built from the stream
   */
  public static SlotFieldList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public SlotFieldList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.gom.adt.objects.types.SlotField> getCollectionConcSlotField() {
    throw new UnsupportedOperationException("This SlotFieldList cannot be converted into a Collection");
  }

}
