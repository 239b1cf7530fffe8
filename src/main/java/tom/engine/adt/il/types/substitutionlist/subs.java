/*
 * Traverses and rebuilds SubstitutionList chains of Conssubs cells that end in an Emptysubs cell.
 * Each loop advances through tails only while the cell is a Conssubs, so any other cell ends the
 * walk. fromTerm turns a flat subs(...) application back into such a chain, matching the form
 * toStringBuilder prints.
 */
package tom.engine.adt.il.types.substitutionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the SubstitutionList cells: printed as subs(a,b,c) and read back from that form into
 * Conssubs and Emptysubs cells.
 */
public abstract class subs extends tom.engine.adt.il.types.SubstitutionList {

  /**
   * The result is the number of Conssubs cells before the end, and it is 0 for Emptysubs.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.il.types.SubstitutionList list = this;
    while(list.isConssubs()) {
      count++;
      list = list.getTailsubs();
    }
    return count;
  }

  /**
   * Each head is pushed onto the front of the result, so subs(x,y) yields subs(y,x).
   */
  public tom.engine.adt.il.types.SubstitutionList reverse() {
    tom.engine.adt.il.types.SubstitutionList list = this;
    tom.engine.adt.il.types.SubstitutionList res = tom.engine.adt.il.types.substitutionlist.Emptysubs.make();
    while(list.isConssubs()) {
      res = tom.engine.adt.il.types.substitutionlist.Conssubs.make(list.getHeadsubs(), res);
      list = list.getTailsubs();
    }
    return res;
  }

  public Collection<tom.engine.adt.il.types.Substitution> getCollectionsubs() {
    ArrayList<tom.engine.adt.il.types.Substitution> res = new ArrayList<tom.engine.adt.il.types.Substitution>();
    tom.engine.adt.il.types.SubstitutionList list = this;
    while(list.isConssubs()) {
      res.add(list.getHeadsubs());
      list = list.getTailsubs();
    }
    return res;
  }

  /**
   * A separator is added only when another Conssubs follows, so an empty list prints subs() and a
   * single element prints subs(x).
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("subs(");
    tom.engine.adt.il.types.SubstitutionList list = this;
    while(list.isConssubs()) {
      list.getHeadsubs().toStringBuilder(buffer);
      list = list.getTailsubs();
      if(list.isConssubs()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Yields null when the converted term is not an ATermAppl, is quoted, or has a different name.
   * Otherwise the arity is unconstrained.
   */
  public static tom.engine.adt.il.types.SubstitutionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("subs".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.il.types.SubstitutionList res = tom.engine.adt.il.types.substitutionlist.Emptysubs.make();
        // The loop runs backward because each make prepends. For subs(x,y), y is consed onto
        // Emptysubs first and then x, which keeps the original order.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.il.types.substitutionlist.Conssubs.make(tom.engine.adt.il.types.Substitution.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
