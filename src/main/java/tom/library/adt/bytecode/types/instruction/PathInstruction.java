/*
 * Provides the list operations for the ConsPathInstruction and EmptyPathInstruction cells. Each
 * operation steps through getTailPathInstruction while isConsPathInstruction is true. Printing
 * inspects the end of the chain to choose between the flat and the nested form, and parsing turns
 * each argument into a value with convertATermToInt.
 */
package tom.library.adt.bytecode.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Instruction cells: printed as PathInstruction(a,b,c) and read back from that form into
 * ConsPathInstruction and EmptyPathInstruction cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathInstruction extends tom.library.adt.bytecode.types.Instruction {

  /**
   * Counts the Cons cells, so an EmptyPathInstruction has length 0.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.Instruction list = this;
    while(list.isConsPathInstruction()) {
      count++;
      list = list.getTailPathInstruction();
    }
    return count;
  }

  /**
   * Each head is consed onto a fresh EmptyPathInstruction, so 1,2,3 becomes 3,2,1. Whatever the
   * original chain ended in, the result ends in EmptyPathInstruction.
   */
  public tom.library.adt.bytecode.types.Instruction reverse() {
    tom.library.adt.bytecode.types.Instruction list = this;
    tom.library.adt.bytecode.types.Instruction res = tom.library.adt.bytecode.types.instruction.EmptyPathInstruction.make();
    while(list.isConsPathInstruction()) {
      res = tom.library.adt.bytecode.types.instruction.ConsPathInstruction.make(list.getHeadPathInstruction(), res);
      list = list.getTailPathInstruction();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.Instruction list = this;
    while(list.isConsPathInstruction()) {
      list = list.getTailPathInstruction();
    }
    // When the chain does not end in EmptyPathInstruction, the head and the tail are printed
    // inside ConsPathInstruction(...), with the tail recursing into this method.
    if(!list.isEmptyPathInstruction()) {
      buffer.append("ConsPathInstruction(");
      buffer.append(getHeadPathInstruction());
      buffer.append(",");
      getTailPathInstruction().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathInstruction(");
    list = this;
    // The chain 8,9 prints as PathInstruction(8,9). The comma check after the step means no comma
    // trails the last element.
    while(list.isConsPathInstruction()) {
      buffer.append(list.getHeadPathInstruction());
      list = list.getTailPathInstruction();
      if(list.isConsPathInstruction()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null unless the converted term is an unquoted PathInstruction application. An
   * application with no arguments yields EmptyPathInstruction.
   */
  public static tom.library.adt.bytecode.types.Instruction fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathInstruction".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.Instruction res = tom.library.adt.bytecode.types.instruction.EmptyPathInstruction.make();
        // Consing from the last argument to the first rebuilds PathInstruction(8,9) as
        // Cons(8,Cons(9,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.instruction.ConsPathInstruction.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
