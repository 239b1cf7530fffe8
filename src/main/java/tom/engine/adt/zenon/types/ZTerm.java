/*
 * Gives the default behaviour of ZTerm values and builds them from ATerms. The text and stream
 * factories parse input into an ATerm and pass it to fromTerm. fromTerm converts it once, then
 * offers it to the zvar, zappl, zst and zsl variants in that order, keeping every non-null match.
 * Overloads without a converter argument use the shared static idConv. Accessors for Termlist,
 * Index, Abst, Zsymb, Name and Varname exist here only as throwing defaults.
 */
package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.zterm.zappl;
import tom.engine.adt.zenon.types.zterm.zsl;
import tom.engine.adt.zenon.types.zterm.zst;
import tom.engine.adt.zenon.types.zterm.zvar;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class ZTerm extends ZenonAbstractType {

  protected ZTerm() {}

  /**
   * Each variant test answers false here, and only an override can answer true. A caller should
   * test the variant before using the accessors below.
   */
  public boolean iszvar() {return false;}
  public boolean iszappl() {return false;}
  public boolean iszst() {return false;}
  public boolean iszsl() {return false;}
  public ZTermList getTermlist() {throw new UnsupportedOperationException("This ZTerm has no Termlist");}
  public ZTerm setTermlist(ZTermList _arg) {throw new UnsupportedOperationException("This ZTerm has no Termlist");}
  /**
   * getIndex returns a primitive int, so it cannot signal absence with null. On a value without an
   * index, the UnsupportedOperationException is the only signal.
   */
  public int getIndex() {throw new UnsupportedOperationException("This ZTerm has no Index");}
  public ZTerm setIndex(int _arg) {throw new UnsupportedOperationException("This ZTerm has no Index");}
  public ZTerm getAbst() {throw new UnsupportedOperationException("This ZTerm has no Abst");}
  public ZTerm setAbst(ZTerm _arg) {throw new UnsupportedOperationException("This ZTerm has no Abst");}
  public ZSymbol getZsymb() {throw new UnsupportedOperationException("This ZTerm has no Zsymb");}
  public ZTerm setZsymb(ZSymbol _arg) {throw new UnsupportedOperationException("This ZTerm has no Zsymb");}
  public String getName() {throw new UnsupportedOperationException("This ZTerm has no Name");}
  public ZTerm setName(String _arg) {throw new UnsupportedOperationException("This ZTerm has no Name");}
  public String getVarname() {throw new UnsupportedOperationException("This ZTerm has no Varname");}
  public ZTerm setVarname(String _arg) {throw new UnsupportedOperationException("This ZTerm has no Varname");}

  protected static IdConverter idConv = new IdConverter();
  public ATerm toATerm() {
    return null;
  }

  public static ZTerm fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static ZTerm fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static ZTerm fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  public static ZTerm fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion happens once, and every matcher below gets the same converted term plus atConv.
    ATerm convertedTerm = atConv.convert(trm);
    java.util.List<ZTerm> results = new java.util.ArrayList<ZTerm>();
    ZTerm tmp;
    tmp = zvar.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zappl.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zst.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zsl.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // With no match the call throws IllegalArgumentException quoting the unconverted trm, and a
    // single match is returned. If, for example, zvar and zappl both accepted, results is [zvar,
    // zappl]. A warning then lists both and the zvar value is returned, so the order of the four
    // calls above sets which variant wins.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ZTerm");
      case 1:
        return results.get(0);
      default:
        java.util.logging.Logger.getLogger("ZTerm").log(java.util.logging.Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.zenon.types.ZTerm", results.get(0).toString()});
        return results.get(0);
    }
  }

  public static ZTerm fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static ZTerm fromStream(InputStream stream, ATermConverter atConv) throws IOException { 
    return fromTerm(atermFactory.readFromFile(stream), atConv); 
  }

  /**
   * Neither length nor reverse gives a result here; both throw IllegalArgumentException naming the
   * runtime class.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ZTerm reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

}
