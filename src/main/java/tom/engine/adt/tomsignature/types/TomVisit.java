/*
 * Abstract sort for a visit, whose one candidate constructor is VisitTerm and whose fields are an
 * OptionList, a ConstraintInstructionList and a TomType node. At this level isVisitTerm answers
 * false and every getter and setter throws UnsupportedOperationException. String, stream and ATerm
 * factories all reach fromTerm(ATerm, ATermConverter), and the one-argument forms pass the shared
 * idConv.
 */
package tom.engine.adt.tomsignature.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tominstruction.types.ConstraintInstructionList;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.tomvisit.VisitTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class TomVisit extends TomSignatureAbstractType {
    
    protected TomVisit() {}

    public boolean isVisitTerm() { return false; }

    /**
     * Each setter is declared to return a TomVisit rather than void. Every getter and setter
     * throws here, so check isVisitTerm first.
     */
    public OptionList getOption() {
        throw new UnsupportedOperationException("This TomVisit has no Option");
    }

    public TomVisit setOption(OptionList _arg) {
        throw new UnsupportedOperationException("This TomVisit has no Option");
    }

    public ConstraintInstructionList getAstConstraintInstructionList() {
        throw new UnsupportedOperationException("This TomVisit has no AstConstraintInstructionList");
    }

    public TomVisit setAstConstraintInstructionList(ConstraintInstructionList _arg) {
        throw new UnsupportedOperationException("This TomVisit has no AstConstraintInstructionList");
    }

    public TomType getVNode() {
        throw new UnsupportedOperationException("This TomVisit has no VNode");
    }

    public TomVisit setVNode(TomType _arg) {
        throw new UnsupportedOperationException("This TomVisit has no VNode");
    }

  /**
   * Returns null at this level rather than an encoding of the term.
   */
  public ATerm toATerm() { return null; }

  /**
   * Identity converter used by every one-argument factory. Because it is static, the whole class
   * shares one instance.
   */
  protected static IdConverter idConv = new IdConverter();

  public static TomVisit fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static TomVisit fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static TomVisit fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  /**
   * Conversion runs before parsing, and only VisitTerm.fromTerm is tried, so at most one result is
   * collected.
   */
  public static TomVisit fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<TomVisit> results = new ArrayList<TomVisit>();
    TomVisit tmp = null;
    tmp = VisitTerm.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    // Zero results throw IllegalArgumentException naming the term as it was passed in, before
    // conversion. A single result goes through the default branch, which has no break, into case 1
    // and is returned.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a TomVisit");
      default:
        if (results.size() > 1) {
          Logger.getLogger("TomVisit"). log(Level.WARNING,"There were many possibilities ({0}) in {1} but the first one was chosen: {2}",new Object[]{results.toString(),"tom.engine.adt.tomsignature.types.TomVisit",results.get(0).toString()});
        }
      case 1:
        return results.get(0);
    }

  }

  public static TomVisit fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static TomVisit fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), atConv);
  }

  /**
   * TomVisit is not a list sort at this level, so both list operations throw
   * IllegalArgumentException with the runtime class name.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public TomVisit reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }


}
