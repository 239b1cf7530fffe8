/*
 * Supplies length, reverse, printing and parsing for the ConsPathInnerClassInfo and
 * EmptyPathInnerClassInfo cells. Each operation follows getTailPathInnerClassInfo while
 * isConsPathInnerClassInfo holds. Heads are handled as plain values: they are appended directly
 * when printing and read with convertATermToInt when parsing.
 */
package tom.library.adt.bytecode.types.innerclassinfo;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the InnerClassInfo cells: printed as PathInnerClassInfo(a,b,c) and read back from that form into
 * ConsPathInnerClassInfo and EmptyPathInnerClassInfo cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathInnerClassInfo extends tom.library.adt.bytecode.types.InnerClassInfo {

  /**
   * An EmptyPathInnerClassInfo gives 0, and a chain that ends in some other term counts only the
   * Cons cells before that term.
   */
  public int length() {
    int count = 0;
    tom.library.adt.bytecode.types.InnerClassInfo list = this;
    while(list.isConsPathInnerClassInfo()) {
      count++;
      list = list.getTailPathInnerClassInfo();
    }
    return count;
  }

  /**
   * Pushing each head onto a fresh EmptyPathInnerClassInfo reverses the order, for example 5,6
   * becomes 6,5. The result always ends in EmptyPathInnerClassInfo.
   */
  public tom.library.adt.bytecode.types.InnerClassInfo reverse() {
    tom.library.adt.bytecode.types.InnerClassInfo list = this;
    tom.library.adt.bytecode.types.InnerClassInfo res = tom.library.adt.bytecode.types.innerclassinfo.EmptyPathInnerClassInfo.make();
    while(list.isConsPathInnerClassInfo()) {
      res = tom.library.adt.bytecode.types.innerclassinfo.ConsPathInnerClassInfo.make(list.getHeadPathInnerClassInfo(), res);
      list = list.getTailPathInnerClassInfo();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.InnerClassInfo list = this;
    while(list.isConsPathInnerClassInfo()) {
      list = list.getTailPathInnerClassInfo();
    }
    // The flat form is printed only if the walk above reaches an EmptyPathInnerClassInfo;
    // otherwise the head and the recursively printed tail are nested.
    if(!list.isEmptyPathInnerClassInfo()) {
      buffer.append("ConsPathInnerClassInfo(");
      buffer.append(getHeadPathInnerClassInfo());
      buffer.append(",");
      getTailPathInnerClassInfo().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathInnerClassInfo(");
    list = this;
    // For the chain 5,6 this loop writes 5, then a comma because a Cons follows, then 6, giving
    // PathInnerClassInfo(5,6).
    while(list.isConsPathInnerClassInfo()) {
      buffer.append(list.getHeadPathInnerClassInfo());
      list = list.getTailPathInnerClassInfo();
      if(list.isConsPathInnerClassInfo()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Applies the converter first and then accepts only an unquoted PathInnerClassInfo application,
   * returning null for anything else. Arity zero yields the empty cell.
   */
  public static tom.library.adt.bytecode.types.InnerClassInfo fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathInnerClassInfo".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.InnerClassInfo res = tom.library.adt.bytecode.types.innerclassinfo.EmptyPathInnerClassInfo.make();
        // Building from the last argument keeps source order: for PathInnerClassInfo(5,6) this
        // builds Cons(6,Empty) first and then Cons(5,that).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.innerclassinfo.ConsPathInnerClassInfo.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
