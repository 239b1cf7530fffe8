/*
 * Walks and builds the linked list of ConsconcConstraint and EmptyconcConstraint cells holding
 * Constraint elements. length, reverse and getCollectionconcConstraint follow tails only while the
 * cell is a Cons, so the walk stops at the first cell that is not a Cons and nothing past it is
 * counted. toStringBuilder and fromTerm are the two directions of the flat concConstraint(...)
 * text form.
 */
package tom.engine.adt.tomconstraint.types.constraintlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the ConstraintList cells: printed as concConstraint(a,b,c) and read back from that form into
 * ConsconcConstraint and EmptyconcConstraint cells.
 */
public abstract class concConstraint extends tom.engine.adt.tomconstraint.types.ConstraintList {

  public int length() {
    int count = 0;
    tom.engine.adt.tomconstraint.types.ConstraintList list = this;
    while(list.isConsconcConstraint()) {
      count++;
      list = list.getTailconcConstraint();
    }
    return count;
  }

  /**
   * Prepending each head onto a fresh Empty list reverses the order: Cons(a, Cons(b, Empty))
   * becomes Cons(b, Cons(a, Empty)).
   */
  public tom.engine.adt.tomconstraint.types.ConstraintList reverse() {
    tom.engine.adt.tomconstraint.types.ConstraintList list = this;
    tom.engine.adt.tomconstraint.types.ConstraintList res = tom.engine.adt.tomconstraint.types.constraintlist.EmptyconcConstraint.make();
    while(list.isConsconcConstraint()) {
      res = tom.engine.adt.tomconstraint.types.constraintlist.ConsconcConstraint.make(list.getHeadconcConstraint(), res);
      list = list.getTailconcConstraint();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomconstraint.types.Constraint> getCollectionconcConstraint() {
    ArrayList<tom.engine.adt.tomconstraint.types.Constraint> res = new ArrayList<tom.engine.adt.tomconstraint.types.Constraint>();
    tom.engine.adt.tomconstraint.types.ConstraintList list = this;
    while(list.isConsconcConstraint()) {
      res.add(list.getHeadconcConstraint());
      list = list.getTailconcConstraint();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concConstraint(");
    tom.engine.adt.tomconstraint.types.ConstraintList list = this;
    while(list.isConsconcConstraint()) {
      list.getHeadconcConstraint().toStringBuilder(buffer);
      list = list.getTailconcConstraint();
      // A comma goes only between elements, so the empty list prints as concConstraint().
      if(list.isConsconcConstraint()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomconstraint.types.ConstraintList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concConstraint".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomconstraint.types.ConstraintList res = tom.engine.adt.tomconstraint.types.constraintlist.EmptyconcConstraint.make();
        // Iterating from the last argument down keeps argument order; each argument is parsed as a
        // Constraint, and a term not named concConstraint or with a quoted symbol gives null.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomconstraint.types.constraintlist.ConsconcConstraint.make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
