package tom.library.adt.bytecode.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Signature. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Signature extends BytecodeAbstractType {

  protected Signature(){}

  public boolean isEmptySignature() {return false;}
  public boolean isConsPathSignature() {return false;}
  public boolean isEmptyPathSignature() {return false;}


  public int getHeadPathSignature() {
    throw new UnsupportedOperationException("This Signature has no HeadPathSignature");
  }

  public Signature setHeadPathSignature(int _arg) {
    throw new UnsupportedOperationException("This Signature has no HeadPathSignature");
  }

  public tom.library.adt.bytecode.types.Signature getTailPathSignature() {
    throw new UnsupportedOperationException("This Signature has no TailPathSignature");
  }

  public Signature setTailPathSignature(tom.library.adt.bytecode.types.Signature _arg) {
    throw new UnsupportedOperationException("This Signature has no TailPathSignature");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Signature built from the input ATerm
   */
  public static Signature fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Signature built from the input string
   */
  public static Signature fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Signature built from the stream
   */
  public static Signature fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Signature built from the input ATerm
   */
  public static Signature fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Signature> results = new ArrayList<Signature>();
    Signature tmp = tom.library.adt.bytecode.types.signature.EmptySignature.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.signature.ConsPathSignature.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.signature.EmptyPathSignature.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.signature.PathSignature.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Signature");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Signature").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.Signature", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Signature built from the input string
   */
  public static Signature fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Signature built from the stream
   */
  public static Signature fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Signature reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
