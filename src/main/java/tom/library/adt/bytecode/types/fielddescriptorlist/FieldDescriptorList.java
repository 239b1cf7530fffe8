/*
 * Provides shared operations over lists built from ConsFieldDescriptorList and
 * EmptyFieldDescriptorList cells: counting, reversing, printing and reading the variadic form.
 * Each walk follows getTailFieldDescriptorList while isConsFieldDescriptorList holds, and stops at
 * the first term that is not a Cons cell.
 */
package tom.library.adt.bytecode.types.fielddescriptorlist;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the FieldDescriptorList cells: printed as FieldDescriptorList(a,b,c) and read back from that form into
 * ConsFieldDescriptorList and EmptyFieldDescriptorList cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class FieldDescriptorList extends tom.library.adt.bytecode.types.FieldDescriptorList {

  /**
   * Counts Cons cells only, so an Empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.FieldDescriptorList list = this;
    while(list.isConsFieldDescriptorList()) {
      count++;
      list = list.getTailFieldDescriptorList();
    }
    return count;
  }

  /**
   * Pushes each head onto the front of res, so [a,b,c] becomes [c,b,a]. The result always ends in
   * EmptyFieldDescriptorList.
   */
  public tom.library.adt.bytecode.types.FieldDescriptorList reverse() {
    tom.library.adt.bytecode.types.FieldDescriptorList list = this;
    tom.library.adt.bytecode.types.FieldDescriptorList res = tom.library.adt.bytecode.types.fielddescriptorlist.EmptyFieldDescriptorList.make();
    while(list.isConsFieldDescriptorList()) {
      res = tom.library.adt.bytecode.types.fielddescriptorlist.ConsFieldDescriptorList.make(list.getHeadFieldDescriptorList(), res);
      list = list.getTailFieldDescriptorList();
    }
    return res;
  }

  /**
   * This first pass only finds where the list ends, which decides the output format.
   */
  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.FieldDescriptorList list = this;
    while(list.isConsFieldDescriptorList()) {
      list = list.getTailFieldDescriptorList();
    }
    // If the walk ended on something other than Empty, the Cons form is printed, with the head and
    // then the whole tail printed recursively.
    if(!list.isEmptyFieldDescriptorList()) {
      buffer.append("ConsFieldDescriptorList(");
      getHeadFieldDescriptorList().toStringBuilder(buffer);
      buffer.append(",");
      getTailFieldDescriptorList().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("FieldDescriptorList(");
    list = this;
    // Commas go only between elements: Cons(a,Cons(b,Empty)) prints FieldDescriptorList(a,b), and
    // Empty prints FieldDescriptorList().
    while(list.isConsFieldDescriptorList()) {
      list.getHeadFieldDescriptorList().toStringBuilder(buffer);
      list = list.getTailFieldDescriptorList();
      if(list.isConsFieldDescriptorList()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Accepts an unquoted FieldDescriptorList application of any arity. Any other term yields null.
   */
  public static tom.library.adt.bytecode.types.FieldDescriptorList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("FieldDescriptorList".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.FieldDescriptorList res = tom.library.adt.bytecode.types.fielddescriptorlist.EmptyFieldDescriptorList.make();
        // Builds from the last argument back so the order is kept. For FieldDescriptorList(x,y), i
        // = 1 gives Cons(y,Empty), then i = 0 gives Cons(x,Cons(y,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.fielddescriptorlist.ConsFieldDescriptorList.make(tom.library.adt.bytecode.types.FieldDescriptor.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
