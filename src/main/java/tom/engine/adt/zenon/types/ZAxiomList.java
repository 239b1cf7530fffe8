/*
 * Gives the default behaviour of ZAxiomList values and builds them from ATerms. The parse and
 * stream factories feed an ATerm into fromTerm. fromTerm converts it once and offers the result to
 * the Conszby, Emptyzby and zby variants in that order, keeping each non-null match. Overloads
 * without a converter argument share the static idConv.
 */
package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.zaxiomlist.Conszby;
import tom.engine.adt.zenon.types.zaxiomlist.Emptyzby;
import tom.engine.adt.zenon.types.zaxiomlist.zby;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class ZAxiomList extends ZenonAbstractType {

  protected ZAxiomList() {}

  /**
   * These are the answers for a value without these parts. Both variant tests are false, and every
   * Tailzby or Headzby getter and setter throws UnsupportedOperationException. A caller therefore
   * has to check the variant before reading the head or tail.
   */
  public boolean isConszby() {return false;}
  public boolean isEmptyzby() {return false;}
  public ZAxiomList getTailzby() {throw new UnsupportedOperationException("This ZAxiomList has no Tailzby");}
  public ZAxiomList setTailzby(ZAxiomList _arg) {throw new UnsupportedOperationException("This ZAxiomList has no Tailzby");}
  public ZAxiom getHeadzby() {throw new UnsupportedOperationException("This ZAxiomList has no Headzby");}
  public ZAxiomList setHeadzby(ZAxiom _arg) {throw new UnsupportedOperationException("This ZAxiomList has no Headzby");}

  protected static IdConverter idConv = new IdConverter();
  public ATerm toATerm() {
    return null;
  }

  public static ZAxiomList fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static ZAxiomList fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static ZAxiomList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  public static ZAxiomList fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    java.util.List<ZAxiomList> results = new java.util.ArrayList<ZAxiomList>();
    ZAxiomList tmp;
    tmp = Conszby.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = Emptyzby.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zby.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // Zero matches throws IllegalArgumentException with the unconverted trm in its message, and
    // one match is returned. More than one match logs a warning and returns the earliest. For
    // example, if both Conszby and zby accept the term, results holds [Conszby, zby] and the
    // Conszby value is returned. The order of the three calls above therefore sets the priority.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ZAxiomList");
      case 1:
        return results.get(0);
      default:
        java.util.logging.Logger.getLogger("ZAxiomList").log(java.util.logging.Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.zenon.types.ZAxiomList", results.get(0).toString()});
        return results.get(0);
    }
  }

  public static ZAxiomList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static ZAxiomList fromStream(InputStream stream, ATermConverter atConv) throws IOException { 
    return fromTerm(atermFactory.readFromFile(stream), atConv); 
  }

  /**
   * Here length and reverse throw IllegalArgumentException naming the runtime class.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ZAxiomList reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  /**
   * This throws at this level, so the base type offers no Collection view of the elements.
   */
  public Collection<ZAxiom> getCollectionzby() {
    throw new UnsupportedOperationException("This ZAxiomList cannot be converted into a Collection");
  }

}
