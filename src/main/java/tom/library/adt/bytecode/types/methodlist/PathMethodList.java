/*
 * List operations shared by the ConsPathMethodList and EmptyPathMethodList cells. Each one walks
 * the chain through isConsPathMethodList and getTailPathMethodList and stops at the first cell
 * that is not a Cons. Elements are ints, read back through convertATermToInt.
 */
package tom.library.adt.bytecode.types.methodlist;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the MethodList cells: printed as PathMethodList(a,b,c) and read back from that form into
 * ConsPathMethodList and EmptyPathMethodList cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathMethodList extends tom.library.adt.bytecode.types.MethodList {

  public int length() {
    // Only Cons cells are counted. An Empty list gives 0, and a chain that ends in a term other
    // than Empty stops there without counting that term.
    int count = 0;
    tom.library.adt.bytecode.types.MethodList list = this;
    while(list.isConsPathMethodList()) {
      count++;
      list = list.getTailPathMethodList();
    }
    return count;
  }

  public tom.library.adt.bytecode.types.MethodList reverse() {
    tom.library.adt.bytecode.types.MethodList list = this;
    // Prepending each head to res reverses the order, so Cons(1,Cons(2,Empty)) becomes
    // Cons(2,Cons(1,Empty)). The result always ends in Empty, whatever ended the input.
    tom.library.adt.bytecode.types.MethodList res = tom.library.adt.bytecode.types.methodlist.EmptyPathMethodList.make();
    while(list.isConsPathMethodList()) {
      res = tom.library.adt.bytecode.types.methodlist.ConsPathMethodList.make(list.getHeadPathMethodList(), res);
      list = list.getTailPathMethodList();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.MethodList list = this;
    while(list.isConsPathMethodList()) {
      list = list.getTailPathMethodList();
    }
    if(!list.isEmptyPathMethodList()) {
      buffer.append("ConsPathMethodList(");
      buffer.append(getHeadPathMethodList());
      buffer.append(",");
      getTailPathMethodList().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    // Commas go only between elements, so Cons(1,Cons(2,Empty)) prints PathMethodList(1,2) and
    // Empty prints PathMethodList().
    buffer.append("PathMethodList(");
    list = this;
    while(list.isConsPathMethodList()) {
      buffer.append(list.getHeadPathMethodList());
      list = list.getTailPathMethodList();
      if(list.isConsPathMethodList()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.library.adt.bytecode.types.MethodList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathMethodList".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.MethodList res = tom.library.adt.bytecode.types.methodlist.EmptyPathMethodList.make();
        // Arguments are taken from last to first so that each Cons is built on the tail already
        // made: PathMethodList(1,2) gives Cons(2,Empty), then Cons(1,Cons(2,Empty)). Zero
        // arguments give Empty, and any other shape returns null.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.methodlist.ConsPathMethodList.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
