/*
 * Counting, reversing, printing and parsing for the ReturnDescriptor list cells. Each method
 * follows the Cons chain through isConsPathReturnDescriptor and getTailPathReturnDescriptor. Only
 * a chain closed by EmptyPathReturnDescriptor is printed as a plain variadic list.
 */
package tom.library.adt.bytecode.types.returndescriptor;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the ReturnDescriptor cells: printed as PathReturnDescriptor(a,b,c) and read back from that form into
 * ConsPathReturnDescriptor and EmptyPathReturnDescriptor cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathReturnDescriptor extends tom.library.adt.bytecode.types.ReturnDescriptor {

  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.ReturnDescriptor list = this;
    while(list.isConsPathReturnDescriptor()) {
      count++;
      list = list.getTailPathReturnDescriptor();
    }
    return count;
  }

  public tom.library.adt.bytecode.types.ReturnDescriptor reverse() {
    tom.library.adt.bytecode.types.ReturnDescriptor list = this;
    // The result always ends in Empty; a non-Empty end of the input is not carried over.
    tom.library.adt.bytecode.types.ReturnDescriptor res = tom.library.adt.bytecode.types.returndescriptor.EmptyPathReturnDescriptor.make();
    while(list.isConsPathReturnDescriptor()) {
      res = tom.library.adt.bytecode.types.returndescriptor.ConsPathReturnDescriptor.make(list.getHeadPathReturnDescriptor(), res);
      list = list.getTailPathReturnDescriptor();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    // Finds the last cell first, because the printed form depends on how the chain ends.
    tom.library.adt.bytecode.types.ReturnDescriptor list = this;
    while(list.isConsPathReturnDescriptor()) {
      list = list.getTailPathReturnDescriptor();
    }
    // A chain not closed by Empty prints as nested Cons cells. Each recursive call on the tail
    // walks to the end again, so the tail cells are revisited once per level.
    if(!list.isEmptyPathReturnDescriptor()) {
      buffer.append("ConsPathReturnDescriptor(");
      buffer.append(getHeadPathReturnDescriptor());
      buffer.append(",");
      getTailPathReturnDescriptor().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathReturnDescriptor(");
    list = this;
    while(list.isConsPathReturnDescriptor()) {
      buffer.append(list.getHeadPathReturnDescriptor());
      list = list.getTailPathReturnDescriptor();
      // Checks the cell after the one just printed, so no comma trails the last element.
      if(list.isConsPathReturnDescriptor()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.library.adt.bytecode.types.ReturnDescriptor fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only an unquoted application named PathReturnDescriptor matches, with any arity. Each
      // argument must convert to an int, else convertATermToInt throws, and every other shape
      // gives null.
      if("PathReturnDescriptor".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.ReturnDescriptor res = tom.library.adt.bytecode.types.returndescriptor.EmptyPathReturnDescriptor.make();
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.returndescriptor.ConsPathReturnDescriptor.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
