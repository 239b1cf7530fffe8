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
 * Sort MethodList. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class MethodList extends BytecodeAbstractType {

  protected MethodList(){}

  public boolean isEmptyMethodList() {return false;}
  public boolean isConsPathMethodList() {return false;}
  public boolean isEmptyPathMethodList() {return false;}


  public int getHeadPathMethodList() {
    throw new UnsupportedOperationException("This MethodList has no HeadPathMethodList");
  }

  public MethodList setHeadPathMethodList(int _arg) {
    throw new UnsupportedOperationException("This MethodList has no HeadPathMethodList");
  }

  public tom.library.adt.bytecode.types.MethodList getTailPathMethodList() {
    throw new UnsupportedOperationException("This MethodList has no TailPathMethodList");
  }

  public MethodList setTailPathMethodList(tom.library.adt.bytecode.types.MethodList _arg) {
    throw new UnsupportedOperationException("This MethodList has no TailPathMethodList");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Prints Name(); only EmptyMethodList, which has no children and no printer of its own, uses it.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append(symbolName()).append("()");
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a MethodList built from the input ATerm
   */
  public static MethodList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A MethodList built from the input string
   */
  public static MethodList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A MethodList built from the stream
   */
  public static MethodList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A MethodList built from the input ATerm
   */
  public static MethodList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<MethodList> results = new ArrayList<MethodList>();
    MethodList tmp = tom.library.adt.bytecode.types.methodlist.EmptyMethodList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.methodlist.ConsPathMethodList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.methodlist.EmptyPathMethodList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.methodlist.PathMethodList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a MethodList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("MethodList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.MethodList", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a MethodList built from the input string
   */
  public static MethodList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a MethodList built from the stream
   */
  public static MethodList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public MethodList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
