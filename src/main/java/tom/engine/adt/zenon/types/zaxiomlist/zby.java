/*
 * Counts, reverses, collects, prints and parses ZAxiomList values by walking a chain of Conszby
 * cells. Each walk follows getTailzby and stops at the first cell for which isConszby is false.
 * The walk ignores that final cell's own content. fromTerm builds the chain from the last argument
 * back to the first, so list order matches argument order.
 */
package tom.engine.adt.zenon.types.zaxiomlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the ZAxiomList cells: printed as zby(a,b,c) and read back from that form into
 * Conszby and Emptyzby cells.
 */
public abstract class zby extends tom.engine.adt.zenon.types.ZAxiomList {

  /**
   * Counts only Conszby cells: zby(a,b) gives 2, and an empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.zenon.types.ZAxiomList list = this;
    while(list.isConszby()) {
      count++;
      list = list.getTailzby();
    }
    return count;
  }

  public tom.engine.adt.zenon.types.ZAxiomList reverse() {
    tom.engine.adt.zenon.types.ZAxiomList list = this;
    // Each head is prepended onto res, so zby(a,b,c) yields zby(c,b,a).
    tom.engine.adt.zenon.types.ZAxiomList res = tom.engine.adt.zenon.types.zaxiomlist.Emptyzby.make();
    while(list.isConszby()) {
      res = tom.engine.adt.zenon.types.zaxiomlist.Conszby.make(list.getHeadzby(), res);
      list = list.getTailzby();
    }
    return res;
  }

  public Collection<tom.engine.adt.zenon.types.ZAxiom> getCollectionzby() {
    ArrayList<tom.engine.adt.zenon.types.ZAxiom> res = new ArrayList<tom.engine.adt.zenon.types.ZAxiom>();
    tom.engine.adt.zenon.types.ZAxiomList list = this;
    while(list.isConszby()) {
      res.add(list.getHeadzby());
      list = list.getTailzby();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("zby(");
    tom.engine.adt.zenon.types.ZAxiomList list = this;
    while(list.isConszby()) {
      list.getHeadzby().toStringBuilder(buffer);
      list = list.getTailzby();
      // The comma goes only between heads, so zby(a,b) has no trailing comma and an empty list
      // prints zby().
      if(list.isConszby()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.zenon.types.ZAxiomList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("zby".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.zenon.types.ZAxiomList res = tom.engine.adt.zenon.types.zaxiomlist.Emptyzby.make();
        // Prepending from the last argument leaves argument 0 as the head; arity 0 returns
        // Emptyzby.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.zenon.types.zaxiomlist.Conszby.make(tom.engine.adt.zenon.types.ZAxiom.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Null means the converted term was not an unquoted application named zby.
    return null;
  }
}
