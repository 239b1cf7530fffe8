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
 * Sort InstrList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class InstrList extends IlAbstractType {

  protected InstrList(){}

  public boolean isConsconcInstr() {return false;}
  public boolean isEmptyconcInstr() {return false;}


  public tom.engine.adt.il.types.Instr getHeadconcInstr() {
    throw new UnsupportedOperationException("This InstrList has no HeadconcInstr");
  }

  public InstrList setHeadconcInstr(tom.engine.adt.il.types.Instr _arg) {
    throw new UnsupportedOperationException("This InstrList has no HeadconcInstr");
  }

  public tom.engine.adt.il.types.InstrList getTailconcInstr() {
    throw new UnsupportedOperationException("This InstrList has no TailconcInstr");
  }

  public InstrList setTailconcInstr(tom.engine.adt.il.types.InstrList _arg) {
    throw new UnsupportedOperationException("This InstrList has no TailconcInstr");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a InstrList built from the input ATerm
   */
  public static InstrList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A InstrList built from the input string
   */
  public static InstrList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A InstrList built from the stream
   */
  public static InstrList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A InstrList built from the input ATerm
   */
  public static InstrList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<InstrList> results = new ArrayList<InstrList>();
    InstrList tmp = tom.engine.adt.il.types.instrlist.ConsconcInstr.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.instrlist.EmptyconcInstr.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.instrlist.concInstr.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a InstrList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("InstrList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.InstrList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a InstrList built from the input string
   */
  public static InstrList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a InstrList built from the stream
   */
  public static InstrList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public InstrList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.il.types.Instr> getCollectionconcInstr() {
    throw new UnsupportedOperationException("This InstrList cannot be converted into a Collection");
  }

}
