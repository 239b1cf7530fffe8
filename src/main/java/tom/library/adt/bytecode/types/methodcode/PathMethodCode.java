/*
 * Implements list operations for the ConsPathMethodCode and EmptyPathMethodCode cells. Each
 * operation walks getTailPathMethodCode while isConsPathMethodCode is true and halts at the first
 * other cell. The flat PathMethodCode(...) print form is used only for chains ending in the empty
 * cell, and parsing reads each argument with convertATermToInt.
 */
package tom.library.adt.bytecode.types.methodcode;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the MethodCode cells: printed as PathMethodCode(a,b,c) and read back from that form into
 * ConsPathMethodCode and EmptyPathMethodCode cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathMethodCode extends tom.library.adt.bytecode.types.MethodCode {

  /**
   * An EmptyPathMethodCode gives 0, and only the Cons cells before the end of the chain are
   * counted.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.MethodCode list = this;
    while(list.isConsPathMethodCode()) {
      count++;
      list = list.getTailPathMethodCode();
    }
    return count;
  }

  /**
   * Each head is consed onto a fresh EmptyPathMethodCode, so 4,5,6 becomes 6,5,4. The result
   * always ends in EmptyPathMethodCode.
   */
  public tom.library.adt.bytecode.types.MethodCode reverse() {
    tom.library.adt.bytecode.types.MethodCode list = this;
    tom.library.adt.bytecode.types.MethodCode res = tom.library.adt.bytecode.types.methodcode.EmptyPathMethodCode.make();
    while(list.isConsPathMethodCode()) {
      res = tom.library.adt.bytecode.types.methodcode.ConsPathMethodCode.make(list.getHeadPathMethodCode(), res);
      list = list.getTailPathMethodCode();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.MethodCode list = this;
    while(list.isConsPathMethodCode()) {
      list = list.getTailPathMethodCode();
    }
    // If the end cell is not EmptyPathMethodCode, the nested form is printed instead, and the tail
    // prints itself through this same method.
    if(!list.isEmptyPathMethodCode()) {
      buffer.append("ConsPathMethodCode(");
      buffer.append(getHeadPathMethodCode());
      buffer.append(",");
      getTailPathMethodCode().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathMethodCode(");
    list = this;
    // For 4,5 this writes 4, a comma because a Cons follows, then 5, giving PathMethodCode(4,5).
    while(list.isConsPathMethodCode()) {
      buffer.append(list.getHeadPathMethodCode());
      list = list.getTailPathMethodCode();
      if(list.isConsPathMethodCode()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null unless the converted term is an unquoted PathMethodCode application. Arity zero
   * yields EmptyPathMethodCode.
   */
  public static tom.library.adt.bytecode.types.MethodCode fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathMethodCode".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.MethodCode res = tom.library.adt.bytecode.types.methodcode.EmptyPathMethodCode.make();
        // Walking the arguments from last to first keeps their order: PathMethodCode(4,5) becomes
        // Cons(4,Cons(5,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.methodcode.ConsPathMethodCode.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
