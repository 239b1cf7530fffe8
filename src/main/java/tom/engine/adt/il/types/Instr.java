package tom.engine.adt.il.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.il.IlAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Instr. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Instr extends IlAbstractType {

  protected Instr(){}

  public boolean isITE() {return false;}
  public boolean isaccept() {return false;}
  public boolean isrefuse() {return false;}
  public boolean issequence() {return false;}


  public tom.engine.adt.il.types.Expr getE() {
    throw new UnsupportedOperationException("This Instr has no E");
  }

  public Instr setE(tom.engine.adt.il.types.Expr _arg) {
    throw new UnsupportedOperationException("This Instr has no E");
  }

  public tom.engine.adt.il.types.Instr getIft() {
    throw new UnsupportedOperationException("This Instr has no Ift");
  }

  public Instr setIft(tom.engine.adt.il.types.Instr _arg) {
    throw new UnsupportedOperationException("This Instr has no Ift");
  }

  public tom.engine.adt.il.types.Instr getIff() {
    throw new UnsupportedOperationException("This Instr has no Iff");
  }

  public Instr setIff(tom.engine.adt.il.types.Instr _arg) {
    throw new UnsupportedOperationException("This Instr has no Iff");
  }

  public aterm.ATerm getPositive() {
    throw new UnsupportedOperationException("This Instr has no Positive");
  }

  public Instr setPositive(aterm.ATerm _arg) {
    throw new UnsupportedOperationException("This Instr has no Positive");
  }

  public aterm.ATerm getNegative() {
    throw new UnsupportedOperationException("This Instr has no Negative");
  }

  public Instr setNegative(aterm.ATerm _arg) {
    throw new UnsupportedOperationException("This Instr has no Negative");
  }

  public tom.engine.adt.il.types.InstrList getInstrlist() {
    throw new UnsupportedOperationException("This Instr has no Instrlist");
  }

  public Instr setInstrlist(tom.engine.adt.il.types.InstrList _arg) {
    throw new UnsupportedOperationException("This Instr has no Instrlist");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Instr built from the input ATerm
   */
  public static Instr fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Instr built from the input string
   */
  public static Instr fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Instr built from the stream
   */
  public static Instr fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Instr built from the input ATerm
   */
  public static Instr fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Instr> results = new ArrayList<Instr>();
    Instr tmp = tom.engine.adt.il.types.instr.ITE.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.instr.accept.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.instr.refuse.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.instr.sequence.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Instr");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Instr").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.Instr", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Instr built from the input string
   */
  public static Instr fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Instr built from the stream
   */
  public static Instr fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Instr reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
