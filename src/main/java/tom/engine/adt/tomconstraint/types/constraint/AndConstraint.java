package tom.engine.adt.tomconstraint.types.constraint;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Constraint cells: printed as AndConstraint(a,b,c) and read back from that form into
 * ConsAndConstraint and EmptyAndConstraint cells.
 */
public abstract class AndConstraint extends tom.engine.adt.tomconstraint.types.Constraint {

  public int length() {
    int count = 0;
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsAndConstraint()) {
      count++;
      list = list.getTailAndConstraint();
    }
    if(!list.isEmptyAndConstraint()) {
      count++;
    }
    return count;
  }

  public tom.engine.adt.tomconstraint.types.Constraint reverse() {
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make();
    while(list.isConsAndConstraint()) {
      res = tom.engine.adt.tomconstraint.types.constraint.ConsAndConstraint.make(list.getHeadAndConstraint(), res);
      list = list.getTailAndConstraint();
    }
    if(!list.isEmptyAndConstraint()) {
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
    if(!list.isEmptyAndConstraint()) {
      res.add(list);
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("AndConstraint(");
    tom.engine.adt.tomconstraint.types.Constraint list = this;
    while(list.isConsAndConstraint()) {
      list.getHeadAndConstraint().toStringBuilder(buffer);
      list = list.getTailAndConstraint();
      if(list.isConsAndConstraint()) {
        buffer.append(",");
      }
    }
    if(!list.isEmptyAndConstraint()) {
      buffer.append(",");
      list.toStringBuilder(buffer);
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomconstraint.types.Constraint fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("AndConstraint".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomconstraint.types.Constraint res = tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint.make();
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomconstraint.types.constraint.ConsAndConstraint.make(tom.engine.adt.tomconstraint.types.Constraint.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
