/*
 * Gives the default behaviour of ZSymbol values and builds them from ATerms. The text and stream
 * factories parse their input into an ATerm and hand it to fromTerm. fromTerm converts it and asks
 * the zsymbol variant to match it. Overloads with no converter argument fall back to the shared
 * static idConv.
 */
package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.zsymbol.zsymbol;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class ZSymbol extends ZenonAbstractType {

  protected ZSymbol() {}

  /**
   * These are the answers for a value without a name. iszsymbol is false, and getName and setName
   * throw UnsupportedOperationException. Only an override can answer true or hold the String.
   */
  public boolean iszsymbol() {return false;}
  public String getName() {throw new UnsupportedOperationException("This ZSymbol has no Name");}
  public ZSymbol setName(String _arg) {throw new UnsupportedOperationException("This ZSymbol has no Name");}

  protected static IdConverter idConv = new IdConverter();
  public ATerm toATerm() {
    return null;
  }

  public static ZSymbol fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static ZSymbol fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static ZSymbol fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  public static ZSymbol fromTerm(ATerm trm, ATermConverter atConv) {
    // The input is converted before matching, and zsymbol.fromTerm sees only the converted term
    // along with the same converter.
    ATerm convertedTerm = atConv.convert(trm);
    java.util.List<ZSymbol> results = new java.util.ArrayList<ZSymbol>();
    ZSymbol tmp;
    tmp = zsymbol.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // A null from zsymbol.fromTerm means no match, so the call throws IllegalArgumentException
    // showing the unconverted trm; otherwise the single match is returned.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ZSymbol");
      case 1:
        return results.get(0);
      default:
        java.util.logging.Logger.getLogger("ZSymbol").log(java.util.logging.Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.zenon.types.ZSymbol", results.get(0).toString()});
        return results.get(0);
    }
  }

  public static ZSymbol fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static ZSymbol fromStream(InputStream stream, ATermConverter atConv) throws IOException { 
    return fromTerm(atermFactory.readFromFile(stream), atConv); 
  }

  /**
   * At this level length and reverse always throw IllegalArgumentException with the runtime class
   * name.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ZSymbol reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

}
