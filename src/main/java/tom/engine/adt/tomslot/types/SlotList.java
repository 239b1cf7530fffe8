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
 * Sort SlotList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class SlotList extends TomSlotAbstractType {

  protected SlotList(){}

  public boolean isConsconcSlot() {return false;}
  public boolean isEmptyconcSlot() {return false;}


  public tom.engine.adt.tomslot.types.Slot getHeadconcSlot() {
    throw new UnsupportedOperationException("This SlotList has no HeadconcSlot");
  }

  public SlotList setHeadconcSlot(tom.engine.adt.tomslot.types.Slot _arg) {
    throw new UnsupportedOperationException("This SlotList has no HeadconcSlot");
  }

  public tom.engine.adt.tomslot.types.SlotList getTailconcSlot() {
    throw new UnsupportedOperationException("This SlotList has no TailconcSlot");
  }

  public SlotList setTailconcSlot(tom.engine.adt.tomslot.types.SlotList _arg) {
    throw new UnsupportedOperationException("This SlotList has no TailconcSlot");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a SlotList built from the input ATerm
   */
  public static SlotList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A SlotList built from the input string
   */
  public static SlotList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A SlotList built from the stream
   */
  public static SlotList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A SlotList built from the input ATerm
   */
  public static SlotList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<SlotList> results = new ArrayList<SlotList>();
    SlotList tmp = tom.engine.adt.tomslot.types.slotlist.ConsconcSlot.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomslot.types.slotlist.EmptyconcSlot.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomslot.types.slotlist.concSlot.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a SlotList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("SlotList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomslot.types.SlotList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a SlotList built from the input string
   */
  public static SlotList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a SlotList built from the stream
   */
  public static SlotList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public SlotList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomslot.types.Slot> getCollectionconcSlot() {
    throw new UnsupportedOperationException("This SlotList cannot be converted into a Collection");
  }

}
