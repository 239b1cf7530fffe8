/*
 * Provides shared operations over lists built from ConsPathFieldDescriptorList and
 * EmptyPathFieldDescriptorList cells, whose heads are ints: counting, reversing, printing and
 * reading the variadic form. Each walk follows getTailPathFieldDescriptorList while
 * isConsPathFieldDescriptorList holds, and stops at the first term that is not a Cons cell.
 */
package tom.library.adt.bytecode.types.fielddescriptorlist;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the FieldDescriptorList cells: printed as PathFieldDescriptorList(a,b,c) and read back from that form into
 * ConsPathFieldDescriptorList and EmptyPathFieldDescriptorList cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathFieldDescriptorList extends tom.library.adt.bytecode.types.FieldDescriptorList {

  /**
   * Counts ConsPath cells only, so an EmptyPath list gives 0.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.FieldDescriptorList list = this;
    while(list.isConsPathFieldDescriptorList()) {
      count++;
      list = list.getTailPathFieldDescriptorList();
    }
    return count;
  }

  /**
   * Pushes each int head onto the front of res, so [1,2,3] becomes [3,2,1]. The result always ends
   * in EmptyPathFieldDescriptorList.
   */
  public tom.library.adt.bytecode.types.FieldDescriptorList reverse() {
    tom.library.adt.bytecode.types.FieldDescriptorList list = this;
    tom.library.adt.bytecode.types.FieldDescriptorList res = tom.library.adt.bytecode.types.fielddescriptorlist.EmptyPathFieldDescriptorList.make();
    while(list.isConsPathFieldDescriptorList()) {
      res = tom.library.adt.bytecode.types.fielddescriptorlist.ConsPathFieldDescriptorList.make(list.getHeadPathFieldDescriptorList(), res);
      list = list.getTailPathFieldDescriptorList();
    }
    return res;
  }

  /**
   * This first pass only locates the end of the list, which decides the output format.
   */
  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.FieldDescriptorList list = this;
    while(list.isConsPathFieldDescriptorList()) {
      list = list.getTailPathFieldDescriptorList();
    }
    // If the walk ended on something other than EmptyPath, the Cons form is printed: the int head
    // directly, then the tail recursively.
    if(!list.isEmptyPathFieldDescriptorList()) {
      buffer.append("ConsPathFieldDescriptorList(");
      buffer.append(getHeadPathFieldDescriptorList());
      buffer.append(",");
      getTailPathFieldDescriptorList().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathFieldDescriptorList(");
    list = this;
    // Heads are appended as decimal ints with commas only between them: cells 4 then 7 print
    // PathFieldDescriptorList(4,7), and EmptyPath prints PathFieldDescriptorList().
    while(list.isConsPathFieldDescriptorList()) {
      buffer.append(list.getHeadPathFieldDescriptorList());
      list = list.getTailPathFieldDescriptorList();
      if(list.isConsPathFieldDescriptorList()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Accepts an unquoted PathFieldDescriptorList application of any arity. Any other term yields
   * null.
   */
  public static tom.library.adt.bytecode.types.FieldDescriptorList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathFieldDescriptorList".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.FieldDescriptorList res = tom.library.adt.bytecode.types.fielddescriptorlist.EmptyPathFieldDescriptorList.make();
        // Walks the arguments from last to first so the order is kept. For
        // PathFieldDescriptorList(4,7), i = 1 gives ConsPath(7,EmptyPath), then i = 0 gives
        // ConsPath(4,ConsPath(7,EmptyPath)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.fielddescriptorlist.ConsPathFieldDescriptorList.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
