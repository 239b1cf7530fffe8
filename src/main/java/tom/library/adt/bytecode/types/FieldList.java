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
 * Sort FieldList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class FieldList extends BytecodeAbstractType {

  protected FieldList(){}

  public boolean isConsFieldList() {return false;}
  public boolean isEmptyFieldList() {return false;}
  public boolean isConsPathFieldList() {return false;}
  public boolean isEmptyPathFieldList() {return false;}


  public tom.library.adt.bytecode.types.Field getHeadFieldList() {
    throw new UnsupportedOperationException("This FieldList has no HeadFieldList");
  }

  public FieldList setHeadFieldList(tom.library.adt.bytecode.types.Field _arg) {
    throw new UnsupportedOperationException("This FieldList has no HeadFieldList");
  }

  public tom.library.adt.bytecode.types.FieldList getTailFieldList() {
    throw new UnsupportedOperationException("This FieldList has no TailFieldList");
  }

  public FieldList setTailFieldList(tom.library.adt.bytecode.types.FieldList _arg) {
    throw new UnsupportedOperationException("This FieldList has no TailFieldList");
  }

  public int getHeadPathFieldList() {
    throw new UnsupportedOperationException("This FieldList has no HeadPathFieldList");
  }

  public FieldList setHeadPathFieldList(int _arg) {
    throw new UnsupportedOperationException("This FieldList has no HeadPathFieldList");
  }

  public tom.library.adt.bytecode.types.FieldList getTailPathFieldList() {
    throw new UnsupportedOperationException("This FieldList has no TailPathFieldList");
  }

  public FieldList setTailPathFieldList(tom.library.adt.bytecode.types.FieldList _arg) {
    throw new UnsupportedOperationException("This FieldList has no TailPathFieldList");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a FieldList built from the input ATerm
   */
  public static FieldList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A FieldList built from the input string
   */
  public static FieldList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A FieldList built from the stream
   */
  public static FieldList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A FieldList built from the input ATerm
   */
  public static FieldList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<FieldList> results = new ArrayList<FieldList>();
    FieldList tmp = tom.library.adt.bytecode.types.fieldlist.ConsFieldList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fieldlist.EmptyFieldList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fieldlist.ConsPathFieldList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fieldlist.EmptyPathFieldList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fieldlist.FieldList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fieldlist.PathFieldList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a FieldList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("FieldList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.FieldList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a FieldList built from the input string
   */
  public static FieldList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a FieldList built from the stream
   */
  public static FieldList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public FieldList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
