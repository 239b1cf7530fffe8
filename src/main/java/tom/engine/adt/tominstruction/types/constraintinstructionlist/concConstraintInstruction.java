/*
 * Provides list operations shared by the ConstraintInstructionList cells. Each operation walks
 * Cons cells from this one until it reaches a cell that is not a Cons cell. length counts, reverse
 * rebuilds, and getCollectionconcConstraintInstruction copies heads into a new ArrayList, all
 * without changing the list. toStringBuilder prints the whole list as one variadic term, and
 * fromTerm reads that form back by building cells from the last argument to the first.
 */
package tom.engine.adt.tominstruction.types.constraintinstructionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the ConstraintInstructionList cells: printed as concConstraintInstruction(a,b,c) and read back from that form into
 * ConsconcConstraintInstruction and EmptyconcConstraintInstruction cells.
 */
public abstract class concConstraintInstruction extends tom.engine.adt.tominstruction.types.ConstraintInstructionList {

  /**
   * Example: on [x,y] the loop sees two Cons cells, then the end, and returns 2.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tominstruction.types.ConstraintInstructionList list = this;
    while(list.isConsconcConstraintInstruction()) {
      count++;
      list = list.getTailconcConstraintInstruction();
    }
    return count;
  }

  /**
   * Pushes each head onto res, so [x,y,z] yields [z,y,x]; the original list is left as it was.
   */
  public tom.engine.adt.tominstruction.types.ConstraintInstructionList reverse() {
    tom.engine.adt.tominstruction.types.ConstraintInstructionList list = this;
    tom.engine.adt.tominstruction.types.ConstraintInstructionList res = tom.engine.adt.tominstruction.types.constraintinstructionlist.EmptyconcConstraintInstruction.make();
    while(list.isConsconcConstraintInstruction()) {
      res = tom.engine.adt.tominstruction.types.constraintinstructionlist.ConsconcConstraintInstruction.make(list.getHeadconcConstraintInstruction(), res);
      list = list.getTailconcConstraintInstruction();
    }
    return res;
  }

  public Collection<tom.engine.adt.tominstruction.types.ConstraintInstruction> getCollectionconcConstraintInstruction() {
    ArrayList<tom.engine.adt.tominstruction.types.ConstraintInstruction> res = new ArrayList<tom.engine.adt.tominstruction.types.ConstraintInstruction>();
    tom.engine.adt.tominstruction.types.ConstraintInstructionList list = this;
    while(list.isConsconcConstraintInstruction()) {
      res.add(list.getHeadconcConstraintInstruction());
      list = list.getTailconcConstraintInstruction();
    }
    return res;
  }

  /**
   * Commas go only between elements, so [x,y] prints concConstraintInstruction(x,y) and a list
   * with no cells prints concConstraintInstruction().
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concConstraintInstruction(");
    tom.engine.adt.tominstruction.types.ConstraintInstructionList list = this;
    while(list.isConsconcConstraintInstruction()) {
      list.getHeadconcConstraintInstruction().toStringBuilder(buffer);
      list = list.getTailconcConstraintInstruction();
      if(list.isConsconcConstraintInstruction()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tominstruction.types.ConstraintInstructionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Any arity is accepted; only the name and an unquoted function are checked.
      if("concConstraintInstruction".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tominstruction.types.ConstraintInstructionList res = tom.engine.adt.tominstruction.types.constraintinstructionlist.EmptyconcConstraintInstruction.make();
        // Iterates from the last argument down so each new cell goes in front. For
        // concConstraintInstruction(x,y) it builds a cell of y on the empty list, then a cell of x
        // in front of it.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tominstruction.types.constraintinstructionlist.ConsconcConstraintInstruction.make(tom.engine.adt.tominstruction.types.ConstraintInstruction.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
