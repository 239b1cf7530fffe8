/*
 * Gives the variadic concTomVisit cells their list operations. Each method walks the chain through
 * isConsconcTomVisit and getTailconcTomVisit until a non-Cons cell ends it. reverse and fromTerm
 * build new lists with ConsconcTomVisit.make on top of EmptyconcTomVisit.make(). toStringBuilder
 * writes the concTomVisit(a,b,c) text form, and fromTerm reads that form back.
 */
package tom.engine.adt.tomsignature.types.tomvisitlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TomVisitList cells: printed as concTomVisit(a,b,c) and read back from that form into
 * ConsconcTomVisit and EmptyconcTomVisit cells.
 */
public abstract class concTomVisit extends tom.engine.adt.tomsignature.types.TomVisitList {

  /**
   * Counts only Cons cells, so an empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomsignature.types.TomVisitList list = this;
    while(list.isConsconcTomVisit()) {
      count++;
      list = list.getTailconcTomVisit();
    }
    return count;
  }

  /**
   * Prepending each head in walk order reverses the list: (a,b,c) gives (a), then (b,a), then
   * (c,b,a).
   */
  public tom.engine.adt.tomsignature.types.TomVisitList reverse() {
    tom.engine.adt.tomsignature.types.TomVisitList list = this;
    tom.engine.adt.tomsignature.types.TomVisitList res = tom.engine.adt.tomsignature.types.tomvisitlist.EmptyconcTomVisit.make();
    while(list.isConsconcTomVisit()) {
      res = tom.engine.adt.tomsignature.types.tomvisitlist.ConsconcTomVisit.make(list.getHeadconcTomVisit(), res);
      list = list.getTailconcTomVisit();
    }
    return res;
  }

  /**
   * Heads go into a new ArrayList in list order.
   */
  public Collection<tom.engine.adt.tomsignature.types.TomVisit> getCollectionconcTomVisit() {
    ArrayList<tom.engine.adt.tomsignature.types.TomVisit> res = new ArrayList<tom.engine.adt.tomsignature.types.TomVisit>();
    tom.engine.adt.tomsignature.types.TomVisitList list = this;
    while(list.isConsconcTomVisit()) {
      res.add(list.getHeadconcTomVisit());
      list = list.getTailconcTomVisit();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTomVisit(");
    tom.engine.adt.tomsignature.types.TomVisitList list = this;
    while(list.isConsconcTomVisit()) {
      list.getHeadconcTomVisit().toStringBuilder(buffer);
      list = list.getTailconcTomVisit();
      // The comma is written only when another Cons cell follows, so there is no trailing comma
      // and an empty list prints concTomVisit().
      if(list.isConsconcTomVisit()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomsignature.types.TomVisitList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only an unquoted application with this name is accepted; any other term gives null.
      if("concTomVisit".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomsignature.types.TomVisitList res = tom.engine.adt.tomsignature.types.tomvisitlist.EmptyconcTomVisit.make();
        // Walking the arguments from last to first while prepending keeps their order:
        // concTomVisit(a,b) builds Cons(a, Cons(b, Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomsignature.types.tomvisitlist.ConsconcTomVisit.make(tom.engine.adt.tomsignature.types.TomVisit.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
