package tom.gom.adt.gom.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Decl. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Decl extends GomAbstractType {

  protected Decl(){}

  public boolean isCutModule() {return false;}
  public boolean isCutFutureOperator() {return false;}


  public tom.gom.adt.gom.types.ModuleDecl getMDecl() {
    throw new UnsupportedOperationException("This Decl has no MDecl");
  }

  public Decl setMDecl(tom.gom.adt.gom.types.ModuleDecl _arg) {
    throw new UnsupportedOperationException("This Decl has no MDecl");
  }

  public tom.gom.adt.gom.types.OperatorDecl getODecl() {
    throw new UnsupportedOperationException("This Decl has no ODecl");
  }

  public Decl setODecl(tom.gom.adt.gom.types.OperatorDecl _arg) {
    throw new UnsupportedOperationException("This Decl has no ODecl");
  }

  public tom.gom.adt.gom.types.Future getConsOrNil() {
    throw new UnsupportedOperationException("This Decl has no ConsOrNil");
  }

  public Decl setConsOrNil(tom.gom.adt.gom.types.Future _arg) {
    throw new UnsupportedOperationException("This Decl has no ConsOrNil");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Decl built from the input ATerm
   */
  public static Decl fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Decl built from the input string
   */
  public static Decl fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Decl built from the stream
   */
  public static Decl fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Decl built from the input ATerm
   */
  public static Decl fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Decl> results = new ArrayList<Decl>();
    Decl tmp = tom.gom.adt.gom.types.decl.CutModule.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.gom.types.decl.CutFutureOperator.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Decl");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Decl").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.gom.types.Decl", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Decl built from the input string
   */
  public static Decl fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Decl built from the stream
   */
  public static Decl fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Decl reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
