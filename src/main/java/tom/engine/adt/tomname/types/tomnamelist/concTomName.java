/*
 * Gives the TomNameList cells their list operations. Each walks the ConsconcTomName chain through
 * head and tail, stopping at the first cell that is not a cons. length counts the cells, reverse
 * rebuilds them in reverse order, and the collection copies the heads in order. toStringBuilder
 * prints the flat concTomName(a,b) form, and fromTerm reads that form back into nested cells.
 */
package tom.engine.adt.tomname.types.tomnamelist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TomNameList cells: printed as concTomName(a,b,c) and read back from that form into
 * ConsconcTomName and EmptyconcTomName cells.
 */
public abstract class concTomName extends tom.engine.adt.tomname.types.TomNameList {

  public int length() {
    int count = 0;
    tom.engine.adt.tomname.types.TomNameList list = this;
    while(list.isConsconcTomName()) {
      count++;
      list = list.getTailconcTomName();
    }
    return count;
  }

  public tom.engine.adt.tomname.types.TomNameList reverse() {
    tom.engine.adt.tomname.types.TomNameList list = this;
    tom.engine.adt.tomname.types.TomNameList res = tom.engine.adt.tomname.types.tomnamelist.EmptyconcTomName.make();
    while(list.isConsconcTomName()) {
      // Prepending each head onto res reverses the order: for a,b,c, res becomes a, then b,a, then
      // c,b,a.
      res = tom.engine.adt.tomname.types.tomnamelist.ConsconcTomName.make(list.getHeadconcTomName(), res);
      list = list.getTailconcTomName();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomname.types.TomName> getCollectionconcTomName() {
    ArrayList<tom.engine.adt.tomname.types.TomName> res = new ArrayList<tom.engine.adt.tomname.types.TomName>();
    tom.engine.adt.tomname.types.TomNameList list = this;
    while(list.isConsconcTomName()) {
      res.add(list.getHeadconcTomName());
      list = list.getTailconcTomName();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTomName(");
    tom.engine.adt.tomname.types.TomNameList list = this;
    while(list.isConsconcTomName()) {
      list.getHeadconcTomName().toStringBuilder(buffer);
      list = list.getTailconcTomName();
      // The comma goes only between elements, so a one-element list prints as concTomName(x).
      if(list.isConsconcTomName()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomname.types.TomNameList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Arity is not checked, so any number of arguments is accepted; zero arguments gives the
      // empty cell.
      if("concTomName".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomname.types.TomNameList res = tom.engine.adt.tomname.types.tomnamelist.EmptyconcTomName.make();
        // Building from the last argument backwards keeps the order: concTomName(a,b) becomes
        // Cons(a, Cons(b, Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomname.types.tomnamelist.ConsconcTomName.make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Returns null rather than throwing when the term is not a concTomName application.
    return null;
  }
}
