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
 * Sort FieldDescriptorList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class FieldDescriptorList extends BytecodeAbstractType {

  protected FieldDescriptorList(){}

  public boolean isConsFieldDescriptorList() {return false;}
  public boolean isEmptyFieldDescriptorList() {return false;}
  public boolean isConsPathFieldDescriptorList() {return false;}
  public boolean isEmptyPathFieldDescriptorList() {return false;}


  public tom.library.adt.bytecode.types.FieldDescriptor getHeadFieldDescriptorList() {
    throw new UnsupportedOperationException("This FieldDescriptorList has no HeadFieldDescriptorList");
  }

  public FieldDescriptorList setHeadFieldDescriptorList(tom.library.adt.bytecode.types.FieldDescriptor _arg) {
    throw new UnsupportedOperationException("This FieldDescriptorList has no HeadFieldDescriptorList");
  }

  public tom.library.adt.bytecode.types.FieldDescriptorList getTailFieldDescriptorList() {
    throw new UnsupportedOperationException("This FieldDescriptorList has no TailFieldDescriptorList");
  }

  public FieldDescriptorList setTailFieldDescriptorList(tom.library.adt.bytecode.types.FieldDescriptorList _arg) {
    throw new UnsupportedOperationException("This FieldDescriptorList has no TailFieldDescriptorList");
  }

  public int getHeadPathFieldDescriptorList() {
    throw new UnsupportedOperationException("This FieldDescriptorList has no HeadPathFieldDescriptorList");
  }

  public FieldDescriptorList setHeadPathFieldDescriptorList(int _arg) {
    throw new UnsupportedOperationException("This FieldDescriptorList has no HeadPathFieldDescriptorList");
  }

  public tom.library.adt.bytecode.types.FieldDescriptorList getTailPathFieldDescriptorList() {
    throw new UnsupportedOperationException("This FieldDescriptorList has no TailPathFieldDescriptorList");
  }

  public FieldDescriptorList setTailPathFieldDescriptorList(tom.library.adt.bytecode.types.FieldDescriptorList _arg) {
    throw new UnsupportedOperationException("This FieldDescriptorList has no TailPathFieldDescriptorList");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a FieldDescriptorList built from the input ATerm
   */
  public static FieldDescriptorList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A FieldDescriptorList built from the input string
   */
  public static FieldDescriptorList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A FieldDescriptorList built from the stream
   */
  public static FieldDescriptorList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A FieldDescriptorList built from the input ATerm
   */
  public static FieldDescriptorList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<FieldDescriptorList> results = new ArrayList<FieldDescriptorList>();
    FieldDescriptorList tmp = tom.library.adt.bytecode.types.fielddescriptorlist.ConsFieldDescriptorList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fielddescriptorlist.EmptyFieldDescriptorList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fielddescriptorlist.ConsPathFieldDescriptorList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fielddescriptorlist.EmptyPathFieldDescriptorList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fielddescriptorlist.FieldDescriptorList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.fielddescriptorlist.PathFieldDescriptorList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a FieldDescriptorList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("FieldDescriptorList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.FieldDescriptorList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a FieldDescriptorList built from the input string
   */
  public static FieldDescriptorList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a FieldDescriptorList built from the stream
   */
  public static FieldDescriptorList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public FieldDescriptorList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
