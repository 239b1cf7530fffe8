/*
 * Supplies the Signature list cells with length, reverse, text output and parsing from the
 * variadic PathSignature form. The methods treat the chain of ConsPathSignature cells as the list
 * and look at its final cell only to decide how to print. Element values are ints.
 */
package tom.library.adt.bytecode.types.signature;

import aterm.ATerm;
import aterm.ATermAppl;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Signature cells: printed as PathSignature(a,b,c) and read back from that form into
 * ConsPathSignature and EmptyPathSignature cells. A list that ends in another term prints as
 * its Cons cell, which reads back the same.
 */
public abstract class PathSignature extends tom.library.adt.bytecode.types.Signature {

  public int length() {
    int count = 0;
    // Starts at this cell, so an EmptyPathSignature has length 0 and Cons(5,Cons(6,Empty)) has
    // length 2.
    tom.library.adt.bytecode.types.Signature list = this;
    while(list.isConsPathSignature()) {
      count++;
      list = list.getTailPathSignature();
    }
    return count;
  }

  public tom.library.adt.bytecode.types.Signature reverse() {
    tom.library.adt.bytecode.types.Signature list = this;
    tom.library.adt.bytecode.types.Signature res = tom.library.adt.bytecode.types.signature.EmptyPathSignature.make();
    while(list.isConsPathSignature()) {
      // Each head goes in front of what was built so far, turning the walk order around.
      res = tom.library.adt.bytecode.types.signature.ConsPathSignature.make(list.getHeadPathSignature(), res);
      list = list.getTailPathSignature();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    tom.library.adt.bytecode.types.Signature list = this;
    while(list.isConsPathSignature()) {
      list = list.getTailPathSignature();
    }
    // Only a chain closed by EmptyPathSignature takes the variadic form; any other end keeps the
    // explicit ConsPathSignature nesting.
    if(!list.isEmptyPathSignature()) {
      buffer.append("ConsPathSignature(");
      buffer.append(getHeadPathSignature());
      buffer.append(",");
      getTailPathSignature().toStringBuilder(buffer);
      buffer.append(")");
      return;
    }
    buffer.append("PathSignature(");
    list = this;
    while(list.isConsPathSignature()) {
      buffer.append(list.getHeadPathSignature());
      list = list.getTailPathSignature();
      if(list.isConsPathSignature()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.library.adt.bytecode.types.Signature fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("PathSignature".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.library.adt.bytecode.types.Signature res = tom.library.adt.bytecode.types.signature.EmptyPathSignature.make();
        // Building from the last argument backwards keeps the original order: PathSignature(7,8)
        // yields Cons(7,Cons(8,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.library.adt.bytecode.types.signature.ConsPathSignature.make(convertATermToInt(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
