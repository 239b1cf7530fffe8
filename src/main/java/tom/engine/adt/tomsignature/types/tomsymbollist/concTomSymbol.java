/*
 * Gives TomSymbolList cells list operations by following ConsconcTomSymbol tails until a cell that
 * is not a Cons cell: counting them, reversing them into new cells, copying their heads into an
 * ArrayList, and printing the flat concTomSymbol(a,b,c) form. fromTerm turns that flat ATerm form
 * back into Cons cells ending in the shared empty cell.
 */
package tom.engine.adt.tomsignature.types.tomsymbollist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TomSymbolList cells: printed as concTomSymbol(a,b,c) and read back from that form into
 * ConsconcTomSymbol and EmptyconcTomSymbol cells.
 */
public abstract class concTomSymbol extends tom.engine.adt.tomsignature.types.TomSymbolList {

  /**
   * Counts Cons cells only; an empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomsignature.types.TomSymbolList list = this;
    while(list.isConsconcTomSymbol()) {
      count++;
      list = list.getTailconcTomSymbol();
    }
    return count;
  }

  public tom.engine.adt.tomsignature.types.TomSymbolList reverse() {
    tom.engine.adt.tomsignature.types.TomSymbolList list = this;
    // Each head is prepended onto a fresh result, so a,b,c becomes c,b,a while the input cells
    // stay as they are.
    tom.engine.adt.tomsignature.types.TomSymbolList res = tom.engine.adt.tomsignature.types.tomsymbollist.EmptyconcTomSymbol.make();
    while(list.isConsconcTomSymbol()) {
      res = tom.engine.adt.tomsignature.types.tomsymbollist.ConsconcTomSymbol.make(list.getHeadconcTomSymbol(), res);
      list = list.getTailconcTomSymbol();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomsignature.types.TomSymbol> getCollectionconcTomSymbol() {
    ArrayList<tom.engine.adt.tomsignature.types.TomSymbol> res = new ArrayList<tom.engine.adt.tomsignature.types.TomSymbol>();
    tom.engine.adt.tomsignature.types.TomSymbolList list = this;
    // The ArrayList is new on each call and keeps the heads in list order.
    while(list.isConsconcTomSymbol()) {
      res.add(list.getHeadconcTomSymbol());
      list = list.getTailconcTomSymbol();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTomSymbol(");
    tom.engine.adt.tomsignature.types.TomSymbolList list = this;
    while(list.isConsconcTomSymbol()) {
      list.getHeadconcTomSymbol().toStringBuilder(buffer);
      list = list.getTailconcTomSymbol();
      // The test comes after moving to the tail, so no comma trails the last element: one element
      // prints as concTomSymbol(x).
      if(list.isConsconcTomSymbol()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomsignature.types.TomSymbolList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concTomSymbol".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomsignature.types.TomSymbolList res = tom.engine.adt.tomsignature.types.tomsymbollist.EmptyconcTomSymbol.make();
        // Walking the arguments backwards lets prepending rebuild the original order:
        // concTomSymbol(a,b) puts b on the empty cell, then a in front. With no arguments the
        // empty cell is returned.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomsignature.types.tomsymbollist.ConsconcTomSymbol.make(tom.engine.adt.tomsignature.types.TomSymbol.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Quoted names, other names and non-application terms all end here with null.
    return null;
  }
}
