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
 * Sort InnerClassInfo. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class InnerClassInfo extends BytecodeAbstractType {

  protected InnerClassInfo(){}

  public boolean isConsPathInnerClassInfo() {return false;}
  public boolean isEmptyPathInnerClassInfo() {return false;}


  public int getHeadPathInnerClassInfo() {
    throw new UnsupportedOperationException("This InnerClassInfo has no HeadPathInnerClassInfo");
  }

  public InnerClassInfo setHeadPathInnerClassInfo(int _arg) {
    throw new UnsupportedOperationException("This InnerClassInfo has no HeadPathInnerClassInfo");
  }

  public tom.library.adt.bytecode.types.InnerClassInfo getTailPathInnerClassInfo() {
    throw new UnsupportedOperationException("This InnerClassInfo has no TailPathInnerClassInfo");
  }

  public InnerClassInfo setTailPathInnerClassInfo(tom.library.adt.bytecode.types.InnerClassInfo _arg) {
    throw new UnsupportedOperationException("This InnerClassInfo has no TailPathInnerClassInfo");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a InnerClassInfo built from the input ATerm
   */
  public static InnerClassInfo fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A InnerClassInfo built from the input string
   */
  public static InnerClassInfo fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A InnerClassInfo built from the stream
   */
  public static InnerClassInfo fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A InnerClassInfo built from the input ATerm
   */
  public static InnerClassInfo fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<InnerClassInfo> results = new ArrayList<InnerClassInfo>();
    InnerClassInfo tmp = tom.library.adt.bytecode.types.innerclassinfo.ConsPathInnerClassInfo.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.innerclassinfo.EmptyPathInnerClassInfo.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.innerclassinfo.PathInnerClassInfo.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a InnerClassInfo");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("InnerClassInfo").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.InnerClassInfo", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a InnerClassInfo built from the input string
   */
  public static InnerClassInfo fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a InnerClassInfo built from the stream
   */
  public static InnerClassInfo fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public InnerClassInfo reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
