/*
 * Handles TermList chains of ConsconcTerm cells closed by an EmptyconcTerm cell, giving their
 * length, reversal, element collection and textual form. Every walk advances through tails as long
 * as the current cell is a ConsconcTerm. fromTerm rebuilds a chain from one concTerm application,
 * the same flat shape toStringBuilder writes.
 */
package tom.engine.adt.il.types.termlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TermList cells: printed as concTerm(a,b,c) and read back from that form into
 * ConsconcTerm and EmptyconcTerm cells.
 */
public abstract class concTerm extends tom.engine.adt.il.types.TermList {

  /**
   * Each ConsconcTerm cell adds one, so a list of two terms yields 2.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.il.types.TermList list = this;
    while(list.isConsconcTerm()) {
      count++;
      list = list.getTailconcTerm();
    }
    return count;
  }

  /**
   * The result is built by prepending heads, so the first element read ends last: concTerm(p,q,r)
   * gives concTerm(r,q,p).
   */
  public tom.engine.adt.il.types.TermList reverse() {
    tom.engine.adt.il.types.TermList list = this;
    tom.engine.adt.il.types.TermList res = tom.engine.adt.il.types.termlist.EmptyconcTerm.make();
    while(list.isConsconcTerm()) {
      res = tom.engine.adt.il.types.termlist.ConsconcTerm.make(list.getHeadconcTerm(), res);
      list = list.getTailconcTerm();
    }
    return res;
  }

  /**
   * The collection keeps the list order, head first, and is empty for an EmptyconcTerm.
   */
  public Collection<tom.engine.adt.il.types.Term> getCollectionconcTerm() {
    ArrayList<tom.engine.adt.il.types.Term> res = new ArrayList<tom.engine.adt.il.types.Term>();
    tom.engine.adt.il.types.TermList list = this;
    while(list.isConsconcTerm()) {
      res.add(list.getHeadconcTerm());
      list = list.getTailconcTerm();
    }
    return res;
  }

  /**
   * A comma goes in only when the advanced tail is still a cons cell, which avoids a trailing
   * comma.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTerm(");
    tom.engine.adt.il.types.TermList list = this;
    while(list.isConsconcTerm()) {
      list.getHeadconcTerm().toStringBuilder(buffer);
      list = list.getTailconcTerm();
      if(list.isConsconcTerm()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null unless the converted term is an unquoted concTerm application of any arity.
   */
  public static tom.engine.adt.il.types.TermList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concTerm".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.il.types.TermList res = tom.engine.adt.il.types.termlist.EmptyconcTerm.make();
        // The index counts down so that prepending leaves argument 0 at the head.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.il.types.termlist.ConsconcTerm.make(tom.engine.adt.il.types.Term.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
