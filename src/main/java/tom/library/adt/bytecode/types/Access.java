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
 * Sort Access. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Access extends BytecodeAbstractType {

  protected Access(){}

  public boolean isENUM() {return false;}
  public boolean isFINAL() {return false;}
  public boolean isINTERFACE() {return false;}
  public boolean isNATIVE() {return false;}
  public boolean isPRIVATE() {return false;}
  public boolean isConsPathAccess() {return false;}
  public boolean isEmptyPathAccess() {return false;}


  public int getHeadPathAccess() {
    throw new UnsupportedOperationException("This Access has no HeadPathAccess");
  }

  public Access setHeadPathAccess(int _arg) {
    throw new UnsupportedOperationException("This Access has no HeadPathAccess");
  }

  public tom.library.adt.bytecode.types.Access getTailPathAccess() {
    throw new UnsupportedOperationException("This Access has no TailPathAccess");
  }

  public Access setTailPathAccess(tom.library.adt.bytecode.types.Access _arg) {
    throw new UnsupportedOperationException("This Access has no TailPathAccess");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Access built from the input ATerm
   */
  public static Access fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Access built from the input string
   */
  public static Access fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Access built from the stream
   */
  public static Access fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Access built from the input ATerm
   */
  public static Access fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Access> results = new ArrayList<Access>();
    Access tmp = tom.library.adt.bytecode.types.access.ENUM.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.access.FINAL.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.access.INTERFACE.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.access.NATIVE.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.access.PRIVATE.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.access.ConsPathAccess.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.access.EmptyPathAccess.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.library.adt.bytecode.types.access.PathAccess.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Access");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Access").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.library.adt.bytecode.types.Access", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Access built from the input string
   */
  public static Access fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Access built from the stream
   */
  public static Access fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Access reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
