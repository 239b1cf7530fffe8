/*
 * Walks and builds the linked list of ConsOrConstraint and EmptyOrConstraint cells, where a list
 * may end either in an Empty cell or in some other Constraint that then counts as its last
 * element. length, reverse and getCollectionOrConstraint share one walk: follow tails while the
 * cell is a Cons, then take a non-Empty end as one more element. fromTerm turns an OrConstraint
 * term back into cells, and toStringBuilder picks between that flat form and the nested Cons form.
 */
package tom.engine.adt.tomconstraint.types.constraint;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Constraint cells: printed as OrConstraint(a,b,c) and read back from that form into
 * ConsOrConstraint and EmptyOrConstraint cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class OrConstraint extends tom.engine.adt.tomconstraint.types.Constraint {

  /**
   * Counts the Cons cells plus one for a non-Empty end, so Cons(a, Cons(b, c)) with c not a Cons
   * gives 3.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsOrConstraint()) {
      count++;
      list = list.getTailOrConstraint();
    }
    if(!list.isEmptyOrConstraint()) {
      count++;
    }
    return count;
  }

  /**
   * Prepends each head onto a fresh Empty list and prepends a non-Empty end last, so Cons(a,
   * Cons(b, c)) becomes Cons(c, Cons(b, Cons(a, Empty))) and the result always ends in Empty.
   */
  public tom.engine.adt.tomconstraint.types.Constraint reverse() {
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraint.make();
    while(list.isConsOrConstraint()) {
      res = tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraint.make(list.getHeadOrConstraint(), res);
      list = list.getTailOrConstraint();
    }
    if(!list.isEmptyOrConstraint()) {
      res = tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraint.make(list, res);
    }
    return res;
  }

  public Collection<tom.engine.adt.tomconstraint.types.Constraint> getCollectionOrConstraint() {
    ArrayList<tom.engine.adt.tomconstraint.types.Constraint> res = new ArrayList<tom.engine.adt.tomconstraint.types.Constraint>();
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsOrConstraint()) {
      res.add(list.getHeadOrConstraint());
      list = list.getTailOrConstraint();
    }
    if(!list.isEmptyOrConstraint()) {
      res.add(list);
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsOrConstraint()) {
      list = list.getTailOrConstraint();
    }
    // The first walk only finds how the list ends; a non-Empty end has no slot in the flat form,
    // so this cell prints as ConsOrConstraint(head,tail) and the tail prints itself the same way.
    if(!list.isEmptyOrConstraint()) {
      buffer.append("ConsOrConstraint(");
      getHeadOrConstraint().toStringBuilder(buffer);
      buffer.append(",");
      getTailOrConstraint().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("OrConstraint(");
    list = this;
    while(list.isConsOrConstraint()) {
      list.getHeadOrConstraint().toStringBuilder(buffer);
      list = list.getTailOrConstraint();
      if(list.isConsOrConstraint()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomconstraint.types.Constraint fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("OrConstraint".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraint.make();
        // Building from the last argument backwards keeps argument order: OrConstraint(a,b) yields
        // Cons(a, Cons(b, Empty)), and arity 0 yields Empty.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraint.make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
