/*
 * Walks and builds the linked list of ConsOrConstraintDisjunction and EmptyOrConstraintDisjunction
 * cells; a list may end in an Empty cell or in another Constraint counted as its last element.
 * length, reverse and getCollectionOrConstraintDisjunction follow tails while the cell is a Cons
 * and then add a non-Empty end as one more element. toStringBuilder prints every list in the flat
 * OrConstraintDisjunction(...) form, and fromTerm parses that form into cells, returning null for
 * any other term.
 */
package tom.engine.adt.tomconstraint.types.constraint;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Constraint cells: printed as OrConstraintDisjunction(a,b,c) and read back from that form into
 * ConsOrConstraintDisjunction and EmptyOrConstraintDisjunction cells.
 */
public abstract class OrConstraintDisjunction extends tom.engine.adt.tomconstraint.types.Constraint {

  public int length() {
    int count = 0;
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsOrConstraintDisjunction()) {
      count++;
      list = list.getTailOrConstraintDisjunction();
    }
    if(!list.isEmptyOrConstraintDisjunction()) {
      count++;
    }
    return count;
  }

  /**
   * Prepends each head onto a fresh Empty list and a non-Empty end last, so Cons(a, Cons(b, c))
   * becomes Cons(c, Cons(b, Cons(a, Empty))), which always ends in Empty.
   */
  public tom.engine.adt.tomconstraint.types.Constraint reverse() {
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraintDisjunction.make();
    while(list.isConsOrConstraintDisjunction()) {
      res = tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraintDisjunction.make(list.getHeadOrConstraintDisjunction(), res);
      list = list.getTailOrConstraintDisjunction();
    }
    if(!list.isEmptyOrConstraintDisjunction()) {
      res = tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraintDisjunction.make(list, res);
    }
    return res;
  }

  public Collection<tom.engine.adt.tomconstraint.types.Constraint> getCollectionOrConstraintDisjunction() {
    ArrayList<tom.engine.adt.tomconstraint.types.Constraint> res = new ArrayList<tom.engine.adt.tomconstraint.types.Constraint>();
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsOrConstraintDisjunction()) {
      res.add(list.getHeadOrConstraintDisjunction());
      list = list.getTailOrConstraintDisjunction();
    }
    if(!list.isEmptyOrConstraintDisjunction()) {
      res.add(list);
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("OrConstraintDisjunction(");
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsOrConstraintDisjunction()) {
      list.getHeadOrConstraintDisjunction().toStringBuilder(buffer);
      list = list.getTailOrConstraintDisjunction();
      // A comma is written only when another Cons follows, so there is no trailing comma and an
      // Empty list prints as OrConstraintDisjunction().
      if(list.isConsOrConstraintDisjunction()) {
        buffer.append(",");
      }
    }
    // A non-Empty end is printed as one more argument after a comma: Cons(a, c) prints as
    // OrConstraintDisjunction(a,c).
    if(!list.isEmptyOrConstraintDisjunction()) {
      buffer.append(",");
      list.toStringBuilder(buffer);
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomconstraint.types.Constraint fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("OrConstraintDisjunction".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraintDisjunction.make();
        // Iterating from the last argument down keeps argument order, so
        // OrConstraintDisjunction(a,b) yields Cons(a, Cons(b, Empty)); each argument is parsed as
        // a Constraint.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraintDisjunction.make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
