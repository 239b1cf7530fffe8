/*
 * Gives ConsPathFieldList and EmptyPathFieldList cells their list operations, walking the chain
 * through isConsPathFieldList and getTailPathFieldList. Walking stops at the first cell that is
 * not a Cons. Elements are plain values: they are printed with StringBuilder.append and parsed
 * with convertATermToInt, not through a term sort.
 */
package tom.library.adt.bytecode.types.fieldlist;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the FieldList cells: printed as PathFieldList(a,b,c) and read back from that form into
 * ConsPathFieldList and EmptyPathFieldList cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathFieldList extends tom.library.adt.bytecode.types.FieldList {

  /**
   * Counts the Cons cells before the end of the chain, so an EmptyPathFieldList gives 0.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.FieldList list = this;
    while(list.isConsPathFieldList()) {
      count++;
      list = list.getTailPathFieldList();
    }
    return count;
  }

  /**
   * Heads are pushed onto a fresh EmptyPathFieldList, so 1,2,3 becomes 3,2,1, and the result
   * always ends in EmptyPathFieldList.
   */
  public tom.library.adt.bytecode.types.FieldList reverse() {
    tom.library.adt.bytecode.types.FieldList list = this;
    tom.library.adt.bytecode.types.FieldList res = tom.library.adt.bytecode.types.fieldlist.EmptyPathFieldList.make();
    while(list.isConsPathFieldList()) {
      res = tom.library.adt.bytecode.types.fieldlist.ConsPathFieldList.make(list.getHeadPathFieldList(), res);
      list = list.getTailPathFieldList();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.FieldList list = this;
    while(list.isConsPathFieldList()) {
      list = list.getTailPathFieldList();
    }
    // The nested ConsPathFieldList form is chosen when the walk ends on anything other than
    // EmptyPathFieldList; the tail then prints itself recursively.
    if(!list.isEmptyPathFieldList()) {
      buffer.append("ConsPathFieldList(");
      buffer.append(getHeadPathFieldList());
      buffer.append(",");
      getTailPathFieldList().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathFieldList(");
    list = this;
    // The chain 1,2 prints as PathFieldList(1,2), and an empty list prints as PathFieldList().
    while(list.isConsPathFieldList()) {
      buffer.append(list.getHeadPathFieldList());
      list = list.getTailPathFieldList();
      if(list.isConsPathFieldList()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null when the converted term is not an unquoted PathFieldList application. Arguments
   * are consed from last to first, so PathFieldList(4,7) gives Cons(4,Cons(7,Empty)).
   */
  public static tom.library.adt.bytecode.types.FieldList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathFieldList".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.FieldList res = tom.library.adt.bytecode.types.fieldlist.EmptyPathFieldList.make();
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.fieldlist.ConsPathFieldList.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
