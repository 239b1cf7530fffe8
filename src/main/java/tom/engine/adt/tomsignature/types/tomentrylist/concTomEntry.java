/*
 * Gives TomEntryList cells list operations by walking ConsconcTomEntry tails until a cell that is
 * not a Cons cell: counting, reversing into new cells, copying heads into an ArrayList, and
 * printing the flat concTomEntry(a,b,c) form. fromTerm reads that flat form back, building Cons
 * cells on top of the shared empty cell.
 */
package tom.engine.adt.tomsignature.types.tomentrylist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TomEntryList cells: printed as concTomEntry(a,b,c) and read back from that form into
 * ConsconcTomEntry and EmptyconcTomEntry cells.
 */
public abstract class concTomEntry extends tom.engine.adt.tomsignature.types.TomEntryList {

  /**
   * Stops at the first non-Cons cell, so an empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomsignature.types.TomEntryList list = this;
    while(list.isConsconcTomEntry()) {
      count++;
      list = list.getTailconcTomEntry();
    }
    return count;
  }

  public tom.engine.adt.tomsignature.types.TomEntryList reverse() {
    tom.engine.adt.tomsignature.types.TomEntryList list = this;
    // The result starts as the shared empty cell and each head is prepended, so a,b,c comes out as
    // c,b,a; the original cells are not changed.
    tom.engine.adt.tomsignature.types.TomEntryList res = tom.engine.adt.tomsignature.types.tomentrylist.EmptyconcTomEntry.make();
    while(list.isConsconcTomEntry()) {
      res = tom.engine.adt.tomsignature.types.tomentrylist.ConsconcTomEntry.make(list.getHeadconcTomEntry(), res);
      list = list.getTailconcTomEntry();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomsignature.types.TomEntry> getCollectionconcTomEntry() {
    ArrayList<tom.engine.adt.tomsignature.types.TomEntry> res = new ArrayList<tom.engine.adt.tomsignature.types.TomEntry>();
    tom.engine.adt.tomsignature.types.TomEntryList list = this;
    while(list.isConsconcTomEntry()) {
      res.add(list.getHeadconcTomEntry());
      list = list.getTailconcTomEntry();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTomEntry(");
    tom.engine.adt.tomsignature.types.TomEntryList list = this;
    while(list.isConsconcTomEntry()) {
      list.getHeadconcTomEntry().toStringBuilder(buffer);
      list = list.getTailconcTomEntry();
      // The check runs after advancing, so commas fall only between elements: concTomEntry(x,y),
      // or concTomEntry() when empty.
      if(list.isConsconcTomEntry()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomsignature.types.TomEntryList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concTomEntry".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomsignature.types.TomEntryList res = tom.engine.adt.tomsignature.types.tomentrylist.EmptyconcTomEntry.make();
        // Arguments are read last to first because each one is prepended: for concTomEntry(a,b), b
        // goes on the empty cell first, then a, keeping the order a,b. Arity 0 yields the empty
        // cell.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomsignature.types.tomentrylist.ConsconcTomEntry.make(tom.engine.adt.tomsignature.types.TomEntry.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Reached for anything other than an unquoted application named concTomEntry.
    return null;
  }
}
