/*
 * Gives the default behaviour of ZAxiom values and builds them from ATerms. Every fromString and
 * fromStream overload parses its input into an ATerm and passes it to fromTerm. fromTerm runs the
 * term through a converter and then asks the zaxiom variant to match it. Overloads without a
 * converter argument use the shared static idConv.
 */
package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.zaxiom.zaxiom;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class ZAxiom extends ZenonAbstractType {

  protected ZAxiom() {}

  /**
   * These are the answers for a value that lacks these fields. The variant test is false, and each
   * Name or Ax getter and setter throws UnsupportedOperationException. Only an overriding subclass
   * can answer true or carry a value.
   */
  public boolean iszaxiom() {return false;}
  public String getName() {throw new UnsupportedOperationException("This ZAxiom has no Name");}
  public ZAxiom setName(String _arg) {throw new UnsupportedOperationException("This ZAxiom has no Name");}
  public ZExpr getAx() {throw new UnsupportedOperationException("This ZAxiom has no Ax");}
  public ZAxiom setAx(ZExpr _arg) {throw new UnsupportedOperationException("This ZAxiom has no Ax");}

  protected static IdConverter idConv = new IdConverter();
  public ATerm toATerm() {
    return null;
  }

  public static ZAxiom fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static ZAxiom fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static ZAxiom fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  public static ZAxiom fromTerm(ATerm trm, ATermConverter atConv) {
    // The term is converted before matching, so the matcher only ever sees the converted form. A
    // null from the matcher counts as no match and leaves results empty. The call then throws
    // IllegalArgumentException, whose message shows the term as given rather than the converted
    // one.
    ATerm convertedTerm = atConv.convert(trm);
    java.util.List<ZAxiom> results = new java.util.ArrayList<ZAxiom>();
    ZAxiom tmp;
    tmp = zaxiom.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ZAxiom");
      case 1:
        return results.get(0);
      default:
        java.util.logging.Logger.getLogger("ZAxiom").log(java.util.logging.Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.zenon.types.ZAxiom", results.get(0).toString()});
        return results.get(0);
    }
  }

  public static ZAxiom fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static ZAxiom fromStream(InputStream stream, ATermConverter atConv) throws IOException { 
    return fromTerm(atermFactory.readFromFile(stream), atConv); 
  }

  /**
   * At this level length and reverse both throw IllegalArgumentException naming the runtime class.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ZAxiom reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

}
