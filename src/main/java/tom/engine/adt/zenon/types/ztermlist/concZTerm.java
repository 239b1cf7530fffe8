/*
 * Every list operation below walks the same chain: it moves to getTailconcZTerm while
 * isConsconcZTerm holds and stops at the first cell that is not a Cons. That first non-Cons cell
 * ends the list and adds nothing.
 */
package tom.engine.adt.zenon.types.ztermlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the ZTermList cells: printed as concZTerm(a,b,c) and read back from that form into
 * ConsconcZTerm and EmptyconcZTerm cells.
 */
public abstract class concZTerm extends tom.engine.adt.zenon.types.ZTermList {

  public int length() {
    int count = 0;
    tom.engine.adt.zenon.types.ZTermList list = this;
    while(list.isConsconcZTerm()) {
      count++;
      list = list.getTailconcZTerm();
    }
    return count;
  }

  /**
   * Prepending each head onto an accumulator that starts empty reverses the order, so [a,b,c]
   * becomes c,b,a with new cells.
   */
  public tom.engine.adt.zenon.types.ZTermList reverse() {
    tom.engine.adt.zenon.types.ZTermList list = this;
    tom.engine.adt.zenon.types.ZTermList res = tom.engine.adt.zenon.types.ztermlist.EmptyconcZTerm.make();
    while(list.isConsconcZTerm()) {
      res = tom.engine.adt.zenon.types.ztermlist.ConsconcZTerm.make(list.getHeadconcZTerm(), res);
      list = list.getTailconcZTerm();
    }
    return res;
  }

  public Collection<tom.engine.adt.zenon.types.ZTerm> getCollectionconcZTerm() {
    ArrayList<tom.engine.adt.zenon.types.ZTerm> res = new ArrayList<tom.engine.adt.zenon.types.ZTerm>();
    tom.engine.adt.zenon.types.ZTermList list = this;
    while(list.isConsconcZTerm()) {
      res.add(list.getHeadconcZTerm());
      list = list.getTailconcZTerm();
    }
    return res;
  }

  /**
   * A comma goes in only when another Cons cell follows, so [a,b] prints concZTerm(a,b) and an
   * empty list prints concZTerm().
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concZTerm(");
    tom.engine.adt.zenon.types.ZTermList list = this;
    while(list.isConsconcZTerm()) {
      list.getHeadconcZTerm().toStringBuilder(buffer);
      list = list.getTailconcZTerm();
      if(list.isConsconcZTerm()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null when the converted term is not an unquoted application named concZTerm, whatever
   * its arity.
   */
  public static tom.engine.adt.zenon.types.ZTermList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concZTerm".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.zenon.types.ZTermList res = tom.engine.adt.zenon.types.ztermlist.EmptyconcZTerm.make();
        // Arguments are read from last to first because each is prepended; concZTerm(x,y) gives
        // Cons(x, Cons(y, Empty)), and arity 0 gives the empty list.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.zenon.types.ztermlist.ConsconcZTerm.make(tom.engine.adt.zenon.types.ZTerm.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
