/*
 * Gives the SlotList cells the list operations and the variadic text and ATerm forms. Every method
 * walks the chain by testing isConsconcSlot and following getTailconcSlot, so the walk ends at the
 * first cell that is not a cons, such as EmptyconcSlot.
 */
package tom.engine.adt.tomslot.types.slotlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the SlotList cells: printed as concSlot(a,b,c) and read back from that form into
 * ConsconcSlot and EmptyconcSlot cells.
 */
public abstract class concSlot extends tom.engine.adt.tomslot.types.SlotList {

  /**
   * Counts one per cons cell passed, so the empty list gives 0 and concSlot(a,b) gives 2.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomslot.types.SlotList list = this;
    while(list.isConsconcSlot()) {
      count++;
      list = list.getTailconcSlot();
    }
    return count;
  }

  /**
   * Prepending each head onto the accumulator flips the order: for concSlot(a,b) the accumulator
   * goes Empty, then (a), then (b,a).
   */
  public tom.engine.adt.tomslot.types.SlotList reverse() {
    tom.engine.adt.tomslot.types.SlotList list = this;
    tom.engine.adt.tomslot.types.SlotList res = tom.engine.adt.tomslot.types.slotlist.EmptyconcSlot.make();
    while(list.isConsconcSlot()) {
      res = tom.engine.adt.tomslot.types.slotlist.ConsconcSlot.make(list.getHeadconcSlot(), res);
      list = list.getTailconcSlot();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomslot.types.Slot> getCollectionconcSlot() {
    ArrayList<tom.engine.adt.tomslot.types.Slot> res = new ArrayList<tom.engine.adt.tomslot.types.Slot>();
    tom.engine.adt.tomslot.types.SlotList list = this;
    while(list.isConsconcSlot()) {
      res.add(list.getHeadconcSlot());
      list = list.getTailconcSlot();
    }
    return res;
  }

  /**
   * A comma is written only when another cons follows, so there is no trailing comma:
   * concSlot(a,b) prints "concSlot(a,b)" and the empty list prints "concSlot()".
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concSlot(");
    tom.engine.adt.tomslot.types.SlotList list = this;
    while(list.isConsconcSlot()) {
      list.getHeadconcSlot().toStringBuilder(buffer);
      list = list.getTailconcSlot();
      if(list.isConsconcSlot()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Any arity is accepted as long as the name is concSlot and not quoted. Arguments are read last
   * to first and each is prepended, so args (a,b) give Cons(a, Cons(b, Empty)) in the original
   * order; any other shape returns null.
   */
  public static tom.engine.adt.tomslot.types.SlotList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concSlot".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomslot.types.SlotList res = tom.engine.adt.tomslot.types.slotlist.EmptyconcSlot.make();
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomslot.types.slotlist.ConsconcSlot.make(tom.engine.adt.tomslot.types.Slot.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
