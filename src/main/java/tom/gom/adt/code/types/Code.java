package tom.gom.adt.code.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.code.CodeAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Code. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Code extends CodeAbstractType {

  protected Code(){}

  public boolean isEmpty() {return false;}
  public boolean isFullOperatorClass() {return false;}
  public boolean isConsCodeList() {return false;}
  public boolean isEmptyCodeList() {return false;}


  public tom.gom.adt.gom.types.OperatorDecl getOperator() {
    throw new UnsupportedOperationException("This Code has no Operator");
  }

  public Code setOperator(tom.gom.adt.gom.types.OperatorDecl _arg) {
    throw new UnsupportedOperationException("This Code has no Operator");
  }

  public tom.gom.adt.code.types.Code getHeadCodeList() {
    throw new UnsupportedOperationException("This Code has no HeadCodeList");
  }

  public Code setHeadCodeList(tom.gom.adt.code.types.Code _arg) {
    throw new UnsupportedOperationException("This Code has no HeadCodeList");
  }

  public tom.gom.adt.code.types.Code getTailCodeList() {
    throw new UnsupportedOperationException("This Code has no TailCodeList");
  }

  public Code setTailCodeList(tom.gom.adt.code.types.Code _arg) {
    throw new UnsupportedOperationException("This Code has no TailCodeList");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Code built from the input ATerm
   */
  public static Code fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Code built from the input string
   */
  public static Code fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Code built from the stream
   */
  public static Code fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Code built from the input ATerm
   */
  public static Code fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Code> results = new ArrayList<Code>();
    Code tmp = tom.gom.adt.code.types.code.Empty.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.code.types.code.FullOperatorClass.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.code.types.code.ConsCodeList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.code.types.code.EmptyCodeList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.code.types.code.CodeList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Code");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Code").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.code.types.Code", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Code built from the input string
   */
  public static Code fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Code built from the stream
   */
  public static Code fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Code reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.gom.adt.code.types.Code> getCollectionCodeList() {
    throw new UnsupportedOperationException("This Code cannot be converted into a Collection");
  }

}
