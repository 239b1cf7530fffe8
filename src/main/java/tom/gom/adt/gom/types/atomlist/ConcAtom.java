/*
 * Walks AtomList cells through isConsConcAtom, getHeadConcAtom and getTailConcAtom to count,
 * reverse, copy and print a list, stopping at the first cell that is not a cons cell. fromTerm
 * rebuilds a list of cons cells ending in EmptyConcAtom from an unquoted ConcAtom application of
 * any arity, and returns null for any other term.
 */
package tom.gom.adt.gom.types.atomlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the AtomList cells: printed as ConcAtom(a,b,c) and read back from that form into
 * ConsConcAtom and EmptyConcAtom cells.
 */
public abstract class ConcAtom extends tom.gom.adt.gom.types.AtomList {

  public int length() {
    int count = 0;
    tom.gom.adt.gom.types.AtomList list = this;
    while(list.isConsConcAtom()) {
      count++;
      list = list.getTailConcAtom();
    }
    return count;
  }

  public tom.gom.adt.gom.types.AtomList reverse() {
    tom.gom.adt.gom.types.AtomList list = this;
    // Each head is prepended onto an accumulator that starts empty, which reverses the order:
    // a,b,c gives c,b,a.
    tom.gom.adt.gom.types.AtomList res = tom.gom.adt.gom.types.atomlist.EmptyConcAtom.make();
    while(list.isConsConcAtom()) {
      res = tom.gom.adt.gom.types.atomlist.ConsConcAtom.make(list.getHeadConcAtom(), res);
      list = list.getTailConcAtom();
    }
    return res;
  }

  public Collection<String> getCollectionConcAtom() {
    ArrayList<String> res = new ArrayList<String>();
    tom.gom.adt.gom.types.AtomList list = this;
    while(list.isConsConcAtom()) {
      res.add(list.getHeadConcAtom());
      list = list.getTailConcAtom();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ConcAtom(");
    tom.gom.adt.gom.types.AtomList list = this;
    while(list.isConsConcAtom()) {
      // Backslashes are escaped before quotes so that the backslash added for a quote is not
      // doubled; a comma follows only when another cell comes next.
      buffer.append('"').append(list.getHeadConcAtom().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
      list = list.getTailConcAtom();
      if(list.isConsConcAtom()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.gom.types.AtomList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("ConcAtom".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.gom.types.AtomList res = tom.gom.adt.gom.types.atomlist.EmptyConcAtom.make();
        // Arguments are read from last to first so that prepending keeps them in their original
        // order; arity 0 yields EmptyConcAtom.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.gom.types.atomlist.ConsConcAtom.make(convertATermToString(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
