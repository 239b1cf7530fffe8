/*
 * Supplies the list operations for TomNumberList cells, each walking the chain by following the
 * tail while the current cell is a cons cell. The walk stops at the first non-cons cell, so an
 * empty cell gives length 0, an empty collection and the text concTomNumber(). fromTerm does the
 * reverse of toStringBuilder's flat form, rebuilding the chain from a concTomNumber application of
 * any arity.
 */
package tom.engine.adt.tomname.types.tomnumberlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TomNumberList cells: printed as concTomNumber(a,b,c) and read back from that form into
 * ConsconcTomNumber and EmptyconcTomNumber cells.
 */
public abstract class concTomNumber extends tom.engine.adt.tomname.types.TomNumberList {

  public int length() {
    int count = 0;
    tom.engine.adt.tomname.types.TomNumberList list = this;
    while(list.isConsconcTomNumber()) {
      count++;
      list = list.getTailconcTomNumber();
    }
    return count;
  }

  public tom.engine.adt.tomname.types.TomNumberList reverse() {
    tom.engine.adt.tomname.types.TomNumberList list = this;
    tom.engine.adt.tomname.types.TomNumberList res = tom.engine.adt.tomname.types.tomnumberlist.EmptyconcTomNumber.make();
    while(list.isConsconcTomNumber()) {
      // Prepending each head onto res in walk order reverses the list: (a,b) gives Cons(a,Empty),
      // then Cons(b,Cons(a,Empty)).
      res = tom.engine.adt.tomname.types.tomnumberlist.ConsconcTomNumber.make(list.getHeadconcTomNumber(), res);
      list = list.getTailconcTomNumber();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomname.types.TomNumber> getCollectionconcTomNumber() {
    ArrayList<tom.engine.adt.tomname.types.TomNumber> res = new ArrayList<tom.engine.adt.tomname.types.TomNumber>();
    tom.engine.adt.tomname.types.TomNumberList list = this;
    while(list.isConsconcTomNumber()) {
      res.add(list.getHeadconcTomNumber());
      list = list.getTailconcTomNumber();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTomNumber(");
    tom.engine.adt.tomname.types.TomNumberList list = this;
    while(list.isConsconcTomNumber()) {
      list.getHeadconcTomNumber().toStringBuilder(buffer);
      list = list.getTailconcTomNumber();
      // The comma is written only when another cons cell follows, so there is no trailing comma:
      // (a,b) prints concTomNumber(a,b).
      if(list.isConsconcTomNumber()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomname.types.TomNumberList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concTomNumber".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomname.types.TomNumberList res = tom.engine.adt.tomname.types.tomnumberlist.EmptyconcTomNumber.make();
        // Arguments are read from last to first so the first argument ends up as the head:
        // concTomNumber(a,b) builds Cons(b,Empty), then Cons(a,Cons(b,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomname.types.tomnumberlist.ConsconcTomNumber.make(tom.engine.adt.tomname.types.TomNumber.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // A term with another name or a quoted symbol gives null, not an exception.
    return null;
  }
}
