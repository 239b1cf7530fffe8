/*
 * Walks and rebuilds InstrList chains made of ConsconcInstr cells ended by an EmptyconcInstr cell.
 * Each traversal follows tail links while the current cell is a ConsconcInstr, so it stops at the
 * first cell that is not one. fromTerm reads back the flat form that toStringBuilder prints.
 */
package tom.engine.adt.il.types.instrlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the InstrList cells: printed as concInstr(a,b,c) and read back from that form into
 * ConsconcInstr and EmptyconcInstr cells.
 */
public abstract class concInstr extends tom.engine.adt.il.types.InstrList {

  /**
   * Only cons cells are counted, so an empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.il.types.InstrList list = this;
    while(list.isConsconcInstr()) {
      count++;
      list = list.getTailconcInstr();
    }
    return count;
  }

  /**
   * Prepending each head onto an accumulator reverses the order: concInstr(a,b,c) becomes
   * concInstr(c,b,a).
   */
  public tom.engine.adt.il.types.InstrList reverse() {
    tom.engine.adt.il.types.InstrList list = this;
    tom.engine.adt.il.types.InstrList res = tom.engine.adt.il.types.instrlist.EmptyconcInstr.make();
    while(list.isConsconcInstr()) {
      res = tom.engine.adt.il.types.instrlist.ConsconcInstr.make(list.getHeadconcInstr(), res);
      list = list.getTailconcInstr();
    }
    return res;
  }

  public Collection<tom.engine.adt.il.types.Instr> getCollectionconcInstr() {
    ArrayList<tom.engine.adt.il.types.Instr> res = new ArrayList<tom.engine.adt.il.types.Instr>();
    tom.engine.adt.il.types.InstrList list = this;
    while(list.isConsconcInstr()) {
      res.add(list.getHeadconcInstr());
      list = list.getTailconcInstr();
    }
    return res;
  }

  /**
   * The tail is checked before a comma is written, so there is no trailing comma and an empty list
   * prints concInstr().
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concInstr(");
    tom.engine.adt.il.types.InstrList list = this;
    while(list.isConsconcInstr()) {
      list.getHeadconcInstr().toStringBuilder(buffer);
      list = list.getTailconcInstr();
      if(list.isConsconcInstr()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null unless the converted term is an unquoted application named concInstr. Any arity
   * is accepted, and zero gives the empty cell.
   */
  public static tom.engine.adt.il.types.InstrList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concInstr".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.il.types.InstrList res = tom.engine.adt.il.types.instrlist.EmptyconcInstr.make();
        // Arguments are taken from last to first because make prepends. For three arguments, index
        // 2 is wrapped first and index 0 ends up at the head.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.il.types.instrlist.ConsconcInstr.make(tom.engine.adt.il.types.Instr.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
