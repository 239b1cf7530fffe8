/*
 * Gives the Access list cells their list operations: counting, reversing, printing and reading
 * back. Each method walks the chain through isConsPathAccess and getTailPathAccess, stops at the
 * first cell that is not a Cons cell, and builds new lists with the ConsPathAccess and
 * EmptyPathAccess make factories.
 */
package tom.library.adt.bytecode.types.access;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Access cells: printed as PathAccess(a,b,c) and read back from that form into
 * ConsPathAccess and EmptyPathAccess cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathAccess extends tom.library.adt.bytecode.types.Access {

  /**
   * Counts Cons cells up to the first non-Cons tail, so PathAccess(4,7) gives 2 and an empty list
   * gives 0.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.Access list = this;
    while(list.isConsPathAccess()) {
      count++;
      list = list.getTailPathAccess();
    }
    return count;
  }

  /**
   * Prepends each head onto a fresh empty list, so PathAccess(1,2,3) becomes PathAccess(3,2,1); a
   * non-empty end term is replaced by the empty list.
   */
  public tom.library.adt.bytecode.types.Access reverse() {
    tom.library.adt.bytecode.types.Access list = this;
    tom.library.adt.bytecode.types.Access res = tom.library.adt.bytecode.types.access.EmptyPathAccess.make();
    while(list.isConsPathAccess()) {
      res = tom.library.adt.bytecode.types.access.ConsPathAccess.make(list.getHeadPathAccess(), res);
      list = list.getTailPathAccess();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    // This first pass only finds the end of the list, to choose between the Cons form and the flat
    // form.
    tom.library.adt.bytecode.types.Access list = this;
    while(list.isConsPathAccess()) {
      list = list.getTailPathAccess();
    }
    if(!list.isEmptyPathAccess()) {
      buffer.append("ConsPathAccess(");
      buffer.append(getHeadPathAccess());
      buffer.append(",");
      getTailPathAccess().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathAccess(");
    list = this;
    while(list.isConsPathAccess()) {
      buffer.append(list.getHeadPathAccess());
      list = list.getTailPathAccess();
      // A comma is written only when another head follows, so there is no trailing separator.
      if(list.isConsPathAccess()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.library.adt.bytecode.types.Access fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathAccess".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.Access res = tom.library.adt.bytecode.types.access.EmptyPathAccess.make();
        // Arguments are read from last to first so that prepending keeps their order; arity zero
        // gives the empty list.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.access.ConsPathAccess.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
