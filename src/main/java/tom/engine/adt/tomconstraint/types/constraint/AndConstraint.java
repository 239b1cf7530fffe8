/*
 * Holds the list operations shared by the AndConstraint cells: a list is a chain of
 * ConsAndConstraint cells, each with a head and a tail, ending either in the term from
 * EmptyAndConstraint.make() or in some other Constraint. length, reverse,
 * getCollectionAndConstraint and toStringBuilder each follow tails while isConsAndConstraint
 * holds. Each then compares the end by reference with EmptyAndConstraint.make() and counts any
 * other end as one more element.
 */
package tom.engine.adt.tomconstraint.types.constraint;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Constraint cells: printed as AndConstraint(a,b,c) and read back from that form into
 * ConsAndConstraint and EmptyAndConstraint cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class AndConstraint extends tom.engine.adt.tomconstraint.types.Constraint {

  public int length() {
    // Cons(a, Cons(b, Empty)) gives 2, and Cons(a, c) with c neither a Cons nor the empty term
    // also gives 2.
    int count = 0;
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsAndConstraint()) {
      count++;
      list = list.getTailAndConstraint();
    }
    if(list != tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make()) {
      count++;
    }
    return count;
  }

  /**
   * Prepends each head onto the empty term, so the result always ends in the empty term and a
   * non-empty end becomes the first element: Cons(a, c) gives Cons(c, Cons(a, Empty)).
   */
  public tom.engine.adt.tomconstraint.types.Constraint reverse() {
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make();
    while(list.isConsAndConstraint()) {
      res = tom.engine.adt.tomconstraint.types.constraint.ConsAndConstraint.make(list.getHeadAndConstraint(), res);
      list = list.getTailAndConstraint();
    }
    if(list != tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make()) {
      res = tom.engine.adt.tomconstraint.types.constraint.ConsAndConstraint.make(list, res);
    }
    return res;
  }

  public Collection<tom.engine.adt.tomconstraint.types.Constraint> getCollectionAndConstraint() {
    ArrayList<tom.engine.adt.tomconstraint.types.Constraint> res = new ArrayList<tom.engine.adt.tomconstraint.types.Constraint>();
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsAndConstraint()) {
      res.add(list.getHeadAndConstraint());
      list = list.getTailAndConstraint();
    }
    // A non-empty end is added last, after all the heads.
    if(list != tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make()) {
      res.add(list);
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    // This first pass only finds the end of the list to choose which printed form to use.
    while(list.isConsAndConstraint()) {
      list = list.getTailAndConstraint();
    }
    if(list != tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make()) {
      buffer.append("ConsAndConstraint(");
      getHeadAndConstraint().toStringBuilder(buffer);
      buffer.append(",");
      getTailAndConstraint().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("AndConstraint(");
    list = this;
    while(list.isConsAndConstraint()) {
      list.getHeadAndConstraint().toStringBuilder(buffer);
      list = list.getTailAndConstraint();
      // Commas go only between heads, so an empty list prints as AndConstraint().
      if(list.isConsAndConstraint()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomconstraint.types.Constraint fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("AndConstraint".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make();
        // Arguments are read from last to first so that prepending keeps their order:
        // AndConstraint(a,b) gives Cons(a, Cons(b, Empty)). Arity is not checked, so zero
        // arguments give the empty term.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomconstraint.types.constraint.ConsAndConstraint.make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Null tells the caller that the term has some other shape.
    return null;
  }
}
