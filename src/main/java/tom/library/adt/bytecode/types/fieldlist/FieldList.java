/*
 * Gives ConsFieldList and EmptyFieldList cells their list operations. Each operation walks the
 * chain through isConsFieldList and getTailFieldList and stops at the first cell that is not a
 * Cons. Printing first finds that end cell to choose its form, and parsing rebuilds the chain from
 * right to left so that element order is kept.
 */
package tom.library.adt.bytecode.types.fieldlist;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the FieldList cells: printed as FieldList(a,b,c) and read back from that form into
 * ConsFieldList and EmptyFieldList cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class FieldList extends tom.library.adt.bytecode.types.FieldList {

  /**
   * Only Cons cells are counted, so an empty list gives 0 and a term at the end of the chain adds
   * nothing.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.FieldList list = this;
    while(list.isConsFieldList()) {
      count++;
      list = list.getTailFieldList();
    }
    return count;
  }

  /**
   * Each head is pushed onto a fresh EmptyFieldList, so a,b,c comes out as c,b,a, and the result
   * always ends in EmptyFieldList.
   */
  public tom.library.adt.bytecode.types.FieldList reverse() {
    tom.library.adt.bytecode.types.FieldList list = this;
    tom.library.adt.bytecode.types.FieldList res = tom.library.adt.bytecode.types.fieldlist.EmptyFieldList.make();
    while(list.isConsFieldList()) {
      res = tom.library.adt.bytecode.types.fieldlist.ConsFieldList.make(list.getHeadFieldList(), res);
      list = list.getTailFieldList();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.FieldList list = this;
    while(list.isConsFieldList()) {
      list = list.getTailFieldList();
    }
    // The flat form is used only when the chain ends in EmptyFieldList.
    if(!list.isEmptyFieldList()) {
      buffer.append("ConsFieldList(");
      getHeadFieldList().toStringBuilder(buffer);
      buffer.append(",");
      getTailFieldList().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("FieldList(");
    list = this;
    // Cons(a,Cons(b,Empty)) prints as FieldList(a,b), and Empty alone prints as FieldList(). A
    // comma is added only when another Cons follows.
    while(list.isConsFieldList()) {
      list.getHeadFieldList().toStringBuilder(buffer);
      list = list.getTailFieldList();
      if(list.isConsFieldList()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null unless the converted term is an unquoted FieldList application. Each element is
   * read through Field.fromTerm, and arity zero gives EmptyFieldList.
   */
  public static tom.library.adt.bytecode.types.FieldList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("FieldList".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.FieldList res = tom.library.adt.bytecode.types.fieldlist.EmptyFieldList.make();
        // Starting from the last argument keeps the order: FieldList(a,b) builds Cons(b,Empty)
        // first and then Cons(a,Cons(b,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.fieldlist.ConsFieldList.make(tom.library.adt.bytecode.types.Field.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
