/*
 * Gives the default behaviour of ZSpec values and builds them from ATerms. The text and stream
 * factories parse their input into an ATerm and pass it to fromTerm. fromTerm converts the term
 * and asks the zthm variant to match it. Overloads without a converter argument use the shared
 * static idConv.
 */
package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.zspec.zthm;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class ZSpec extends ZenonAbstractType {

  protected ZSpec() {}

  /**
   * These are the answers for a value without these fields. iszthm is false, and the By and Thm
   * getters and setters throw UnsupportedOperationException. Only an override can answer true or
   * hold a ZAxiomList and a ZExpr.
   */
  public boolean iszthm() {return false;}
  public ZAxiomList getBy() {throw new UnsupportedOperationException("This ZSpec has no By");}
  public ZSpec setBy(ZAxiomList _arg) {throw new UnsupportedOperationException("This ZSpec has no By");}
  public ZExpr getThm() {throw new UnsupportedOperationException("This ZSpec has no Thm");}
  public ZSpec setThm(ZExpr _arg) {throw new UnsupportedOperationException("This ZSpec has no Thm");}

  protected static IdConverter idConv = new IdConverter();
  public ATerm toATerm() {
    return null;
  }

  public static ZSpec fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static ZSpec fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static ZSpec fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  public static ZSpec fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before zthm.fromTerm, so the matcher only ever sees the converted term.
    ATerm convertedTerm = atConv.convert(trm);
    java.util.List<ZSpec> results = new java.util.ArrayList<ZSpec>();
    ZSpec tmp;
    tmp = zthm.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // A null from zthm.fromTerm leaves results empty, so the call throws IllegalArgumentException
    // quoting the unconverted trm; a match is returned as is.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ZSpec");
      case 1:
        return results.get(0);
      default:
        java.util.logging.Logger.getLogger("ZSpec").log(java.util.logging.Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.zenon.types.ZSpec", results.get(0).toString()});
        return results.get(0);
    }
  }

  public static ZSpec fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static ZSpec fromStream(InputStream stream, ATermConverter atConv) throws IOException { 
    return fromTerm(atermFactory.readFromFile(stream), atConv); 
  }

  /**
   * Both list operations throw IllegalArgumentException at this level, naming the runtime class.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ZSpec reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

}
