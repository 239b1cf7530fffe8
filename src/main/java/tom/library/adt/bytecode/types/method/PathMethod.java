/*
 * Gives ConsPathMethod and EmptyPathMethod cells length, reverse, printing and parsing. Each walk
 * follows getTailPathMethod while isConsPathMethod holds. Elements are appended as plain values
 * and read back with convertATermToInt.
 */
package tom.library.adt.bytecode.types.method;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Method cells: printed as PathMethod(a,b,c) and read back from that form into
 * ConsPathMethod and EmptyPathMethod cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathMethod extends tom.library.adt.bytecode.types.Method {

  /**
   * Only Cons cells are counted, so an empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.Method list = this;
    while(list.isConsPathMethod()) {
      count++;
      list = list.getTailPathMethod();
    }
    return count;
  }

  /**
   * Heads are pushed onto a fresh EmptyPathMethod, reversing order, for example 2,3 becomes 3,2.
   * The result always ends in EmptyPathMethod.
   */
  public tom.library.adt.bytecode.types.Method reverse() {
    tom.library.adt.bytecode.types.Method list = this;
    tom.library.adt.bytecode.types.Method res = tom.library.adt.bytecode.types.method.EmptyPathMethod.make();
    while(list.isConsPathMethod()) {
      res = tom.library.adt.bytecode.types.method.ConsPathMethod.make(list.getHeadPathMethod(), res);
      list = list.getTailPathMethod();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.Method list = this;
    while(list.isConsPathMethod()) {
      list = list.getTailPathMethod();
    }
    // A chain that ends in a term other than EmptyPathMethod is printed nested, with the tail
    // printing itself recursively.
    if(!list.isEmptyPathMethod()) {
      buffer.append("ConsPathMethod(");
      buffer.append(getHeadPathMethod());
      buffer.append(",");
      getTailPathMethod().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathMethod(");
    list = this;
    // The chain 2,3 prints as PathMethod(2,3), and an empty list prints as PathMethod().
    while(list.isConsPathMethod()) {
      buffer.append(list.getHeadPathMethod());
      list = list.getTailPathMethod();
      if(list.isConsPathMethod()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null for anything other than an unquoted PathMethod application after conversion.
   * Building from the last argument gives PathMethod(2,3) as Cons(2,Cons(3,Empty)).
   */
  public static tom.library.adt.bytecode.types.Method fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathMethod".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.Method res = tom.library.adt.bytecode.types.method.EmptyPathMethod.make();
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.method.ConsPathMethod.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
