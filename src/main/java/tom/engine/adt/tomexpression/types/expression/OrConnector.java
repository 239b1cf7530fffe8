/*
 * Gives the Expression list form its length, reverse, collection, printing and parsing, all by
 * walking ConsOrConnector cells through their tail field. Unlike the DeclarationList form, the
 * chain may end in any Expression, not only EmptyOrConnector. When it does, that last node counts
 * as one more element in every operation. fromTerm rebuilds an OrConnector application as a chain
 * ending in EmptyOrConnector.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the Expression cells: printed as OrConnector(a,b,c) and read back from that form into
 * ConsOrConnector and EmptyOrConnector cells.
 */
public abstract class OrConnector extends tom.engine.adt.tomexpression.types.Expression {

  public int length() {
    // For a chain Cons(a, Cons(b, x)) where x is neither Cons nor Empty, the loop counts 2 and the
    // check below adds 1 for x, giving 3; the same chain ending in EmptyOrConnector gives 2.
    int count = 0;
    tom.engine.adt.tomexpression.types.Expression list = this;
    while(list.isConsOrConnector()) {
      count++;
      list = list.getTailOrConnector();
    }
    // A tail that is not EmptyOrConnector is a real element and is counted.
    if(!list.isEmptyOrConnector()) {
      count++;
    }
    return count;
  }

  public tom.engine.adt.tomexpression.types.Expression reverse() {
    tom.engine.adt.tomexpression.types.Expression list = this;
    tom.engine.adt.tomexpression.types.Expression res = tom.engine.adt.tomexpression.types.expression.EmptyOrConnector.make();
    while(list.isConsOrConnector()) {
      // Pushing heads onto res flips the order of the Cons cells, so a,b becomes b,a.
      res = tom.engine.adt.tomexpression.types.expression.ConsOrConnector.make(list.getHeadOrConnector(), res);
      list = list.getTailOrConnector();
    }
    if(!list.isEmptyOrConnector()) {
      // A non-Empty tail is pushed last, so it comes first: Cons(a, Cons(b, x)) reverses to x,b,a
      // ending in EmptyOrConnector, which also replaces the open tail.
      res = tom.engine.adt.tomexpression.types.expression.ConsOrConnector.make(list, res);
    }
    return res;
  }

  public Collection<tom.engine.adt.tomexpression.types.Expression> getCollectionOrConnector() {
    ArrayList<tom.engine.adt.tomexpression.types.Expression> res = new ArrayList<tom.engine.adt.tomexpression.types.Expression>();
    tom.engine.adt.tomexpression.types.Expression list = this;
    while(list.isConsOrConnector()) {
      res.add(list.getHeadOrConnector());
      list = list.getTailOrConnector();
    }
    // The open tail, if any, goes at the end of the collection, after the heads in list order.
    if(!list.isEmptyOrConnector()) {
      res.add(list);
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("OrConnector(");
    tom.engine.adt.tomexpression.types.Expression list = this;
    while(list.isConsOrConnector()) {
      list.getHeadOrConnector().toStringBuilder(buffer);
      list = list.getTailOrConnector();
      if(list.isConsOrConnector()) {
        buffer.append(",");
      }
    }
    // The open tail is printed after a separating comma, so Cons(a, Cons(b, x)) prints as
    // OrConnector(a,b,x), the same text as a list ending in Empty with x as its last head.
    if(!list.isEmptyOrConnector()) {
      buffer.append(",");
      list.toStringBuilder(buffer);
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomexpression.types.Expression fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("OrConnector".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomexpression.types.Expression res = tom.engine.adt.tomexpression.types.expression.EmptyOrConnector.make();
        // Arguments are consed from last to first to keep their order; with arity 0 the result is
        // EmptyOrConnector itself. Each argument goes through Expression.fromTerm, so a bad
        // argument raises that method's exception.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomexpression.types.expression.ConsOrConnector.make(tom.engine.adt.tomexpression.types.Expression.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Null tells Expression.fromTerm that this constructor does not match.
    return null;
  }
}
