/*
 * Gives the InstructionList cells their list operations. Each loop follows the tail while the
 * current cell is a Cons cell, so the first Empty cell ends the walk. length counts cells.
 * getCollectionconcInstruction copies the heads, in order, into a new ArrayList. reverse builds a
 * new chain, and fromTerm builds one from the variadic term form.
 */
package tom.engine.adt.tominstruction.types.instructionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the InstructionList cells: printed as concInstruction(a,b,c) and read back from that form into
 * ConsconcInstruction and EmptyconcInstruction cells.
 */
public abstract class concInstruction extends tom.engine.adt.tominstruction.types.InstructionList {

  public int length() {
    int count = 0;
    tom.engine.adt.tominstruction.types.InstructionList list = this;
    while(list.isConsconcInstruction()) {
      count++;
      list = list.getTailconcInstruction();
    }
    return count;
  }

  public tom.engine.adt.tominstruction.types.InstructionList reverse() {
    tom.engine.adt.tominstruction.types.InstructionList list = this;
    tom.engine.adt.tominstruction.types.InstructionList res = tom.engine.adt.tominstruction.types.instructionlist.EmptyconcInstruction.make();
    while(list.isConsconcInstruction()) {
      // Prepending each head reverses the order: for (a,b,c), res grows as (a), then (b,a), then
      // (c,b,a).
      res = tom.engine.adt.tominstruction.types.instructionlist.ConsconcInstruction.make(list.getHeadconcInstruction(), res);
      list = list.getTailconcInstruction();
    }
    return res;
  }

  public Collection<tom.engine.adt.tominstruction.types.Instruction> getCollectionconcInstruction() {
    ArrayList<tom.engine.adt.tominstruction.types.Instruction> res = new ArrayList<tom.engine.adt.tominstruction.types.Instruction>();
    tom.engine.adt.tominstruction.types.InstructionList list = this;
    while(list.isConsconcInstruction()) {
      res.add(list.getHeadconcInstruction());
      list = list.getTailconcInstruction();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concInstruction(");
    tom.engine.adt.tominstruction.types.InstructionList list = this;
    while(list.isConsconcInstruction()) {
      list.getHeadconcInstruction().toStringBuilder(buffer);
      list = list.getTailconcInstruction();
      // A comma is written only when another Cons cell follows, so there is no trailing comma, and
      // an empty list prints as concInstruction().
      if(list.isConsconcInstruction()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tominstruction.types.InstructionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name and the quoted flag are checked, not the arity, so any argument count is
      // accepted; zero arguments gives the Empty cell.
      if("concInstruction".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tominstruction.types.InstructionList res = tom.engine.adt.tominstruction.types.instructionlist.EmptyconcInstruction.make();
        // make prepends, so reading from the last argument back keeps the order:
        // concInstruction(a,b) becomes Cons(a, Cons(b, Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tominstruction.types.instructionlist.ConsconcInstruction.make(tom.engine.adt.tominstruction.types.Instruction.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // null means the term is not in the concInstruction form.
    return null;
  }
}
