package tom.gom.adt.objects.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.gom.adt.objects.ObjectsAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Hook. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Hook extends ObjectsAbstractType {

  protected Hook(){}

  public boolean isInterfaceHook() {return false;}
  public boolean isMakeHook() {return false;}
  public boolean isMakeBeforeHook() {return false;}


  public tom.gom.adt.code.types.Code getCode() {
    throw new UnsupportedOperationException("This Hook has no Code");
  }

  public Hook setCode(tom.gom.adt.code.types.Code _arg) {
    throw new UnsupportedOperationException("This Hook has no Code");
  }

  public tom.gom.adt.objects.types.SlotFieldList getHookArguments() {
    throw new UnsupportedOperationException("This Hook has no HookArguments");
  }

  public Hook setHookArguments(tom.gom.adt.objects.types.SlotFieldList _arg) {
    throw new UnsupportedOperationException("This Hook has no HookArguments");
  }

  public boolean getHasTomCode() {
    throw new UnsupportedOperationException("This Hook has no HasTomCode");
  }

  public Hook setHasTomCode(boolean _arg) {
    throw new UnsupportedOperationException("This Hook has no HasTomCode");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Hook built from the input ATerm
   */
  public static Hook fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Hook built from the input string
   */
  public static Hook fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Hook built from the stream
   */
  public static Hook fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Hook built from the input ATerm
   */
  public static Hook fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Hook> results = new ArrayList<Hook>();
    Hook tmp = tom.gom.adt.objects.types.hook.InterfaceHook.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.objects.types.hook.MakeHook.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.gom.adt.objects.types.hook.MakeBeforeHook.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Hook");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Hook").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.gom.adt.objects.types.Hook", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Hook built from the input string
   */
  public static Hook fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Hook built from the stream
   */
  public static Hook fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Hook reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
