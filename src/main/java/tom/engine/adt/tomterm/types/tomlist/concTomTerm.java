/*
 * Gives the TomList cells, including ConsconcTomTerm and EmptyconcTomTerm, working versions of the
 * list operations that TomList otherwise makes throw. Each method walks the chain with
 * isConsconcTomTerm and getTailconcTomTerm and stops at the first non-cons cell. fromTerm is one
 * of the three readers that TomList.fromTerm tries.
 */
package tom.engine.adt.tomterm.types.tomlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TomList cells: printed as concTomTerm(a,b,c) and read back from that form into
 * ConsconcTomTerm and EmptyconcTomTerm cells.
 */
public abstract class concTomTerm extends tom.engine.adt.tomterm.types.TomList {

  /**
   * The result is the number of cons cells passed: 0 for the empty list and 3 for
   * concTomTerm(a,b,c).
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomterm.types.TomList list = this;
    while(list.isConsconcTomTerm()) {
      count++;
      list = list.getTailconcTomTerm();
    }
    return count;
  }

  /**
   * Each head is pushed onto the front of the accumulator, so concTomTerm(a,b,c) becomes
   * concTomTerm(c,b,a); the empty list returns the shared empty instance.
   */
  public tom.engine.adt.tomterm.types.TomList reverse() {
    tom.engine.adt.tomterm.types.TomList list = this;
    tom.engine.adt.tomterm.types.TomList res = tom.engine.adt.tomterm.types.tomlist.EmptyconcTomTerm.make();
    while(list.isConsconcTomTerm()) {
      res = tom.engine.adt.tomterm.types.tomlist.ConsconcTomTerm.make(list.getHeadconcTomTerm(), res);
      list = list.getTailconcTomTerm();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomterm.types.TomTerm> getCollectionconcTomTerm() {
    ArrayList<tom.engine.adt.tomterm.types.TomTerm> res = new ArrayList<tom.engine.adt.tomterm.types.TomTerm>();
    tom.engine.adt.tomterm.types.TomList list = this;
    while(list.isConsconcTomTerm()) {
      res.add(list.getHeadconcTomTerm());
      list = list.getTailconcTomTerm();
    }
    return res;
  }

  /**
   * The separator is added only if the next cell is a cons, so no comma trails and an empty list
   * prints "concTomTerm()".
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTomTerm(");
    tom.engine.adt.tomterm.types.TomList list = this;
    while(list.isConsconcTomTerm()) {
      list.getHeadconcTomTerm().toStringBuilder(buffer);
      list = list.getTailconcTomTerm();
      if(list.isConsconcTomTerm()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * The name must be concTomTerm and unquoted, and any arity fits, zero included. The loop runs
   * from the last argument to the first so prepending keeps the order. A null result tells
   * TomList.fromTerm that this form does not match.
   */
  public static tom.engine.adt.tomterm.types.TomList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concTomTerm".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomterm.types.TomList res = tom.engine.adt.tomterm.types.tomlist.EmptyconcTomTerm.make();
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomterm.types.tomlist.ConsconcTomTerm.make(tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
