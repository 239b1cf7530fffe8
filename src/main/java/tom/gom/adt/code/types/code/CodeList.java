/*
 * Gives the Code sort its list operations: length, reverse, collection and printing each walk
 * ConsCodeList cells through getTailCodeList, and a final tail that is not EmptyCodeList counts as
 * one last element. fromTerm reads CodeList(...) applications back into cons cells.
 */
package tom.gom.adt.code.types.code;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Code cells: printed as CodeList(a,b,c) and read back from that form into
 * ConsCodeList and EmptyCodeList cells.
 */
public abstract class CodeList extends tom.gom.adt.code.types.Code {

  /**
   * Cons(a,Cons(b,Empty)) gives 2; Cons(a,b), with b not an empty list, also gives 2.
   */
  public int length() {
    int count = 0;
    tom.gom.adt.code.types.Code list = this;
    while(list.isConsCodeList()) {
      count++;
      list = list.getTailCodeList();
    }
    if(!list.isEmptyCodeList()) {
      count++;
    }
    return count;
  }

  /**
   * Pushing each head onto the accumulator turns Cons(a,Cons(b,Empty)) into Cons(b,Cons(a,Empty)).
   */
  public tom.gom.adt.code.types.Code reverse() {
    tom.gom.adt.code.types.Code list = this;
    tom.gom.adt.code.types.Code res = tom.gom.adt.code.types.code.EmptyCodeList.make();
    while(list.isConsCodeList()) {
      res = tom.gom.adt.code.types.code.ConsCodeList.make(list.getHeadCodeList(), res);
      list = list.getTailCodeList();
    }
    if(!list.isEmptyCodeList()) {
      res = tom.gom.adt.code.types.code.ConsCodeList.make(list, res);
    }
    return res;
  }

  public Collection<tom.gom.adt.code.types.Code> getCollectionCodeList() {
    ArrayList<tom.gom.adt.code.types.Code> res = new ArrayList<tom.gom.adt.code.types.Code>();
    tom.gom.adt.code.types.Code list = this;
    while(list.isConsCodeList()) {
      res.add(list.getHeadCodeList());
      list = list.getTailCodeList();
    }
    if(!list.isEmptyCodeList()) {
      res.add(list);
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("CodeList(");
    tom.gom.adt.code.types.Code list = this;
    while(list.isConsCodeList()) {
      list.getHeadCodeList().toStringBuilder(buffer);
      list = list.getTailCodeList();
      // Checked after advancing, so no comma follows the last head.
      if(list.isConsCodeList()) {
        buffer.append(",");
      }
    }
    if(!list.isEmptyCodeList()) {
      buffer.append(",");
      list.toStringBuilder(buffer);
    }
    buffer.append(")");
  }

  public static tom.gom.adt.code.types.Code fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("CodeList".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.code.types.Code res = tom.gom.adt.code.types.code.EmptyCodeList.make();
        // Arguments are consed right to left so the first one ends up at the head; arity zero
        // yields EmptyCodeList.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.code.types.code.ConsCodeList.make(tom.gom.adt.code.types.Code.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // A null result lets Code.fromTerm try its other constructors.
    return null;
  }
}
