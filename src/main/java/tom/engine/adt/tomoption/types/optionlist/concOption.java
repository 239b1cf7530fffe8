/*
 * Holds the list operations shared by the OptionList cells, each walking from this cell tail by
 * tail for as long as isConsconcOption holds. fromTerm turns the flat concOption(a,b,c) form back
 * into a chain of ConsconcOption cells ending in EmptyconcOption.
 */
package tom.engine.adt.tomoption.types.optionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the OptionList cells: printed as concOption(a,b,c) and read back from that form into
 * ConsconcOption and EmptyconcOption cells.
 */
public abstract class concOption extends tom.engine.adt.tomoption.types.OptionList {

  /**
   * Counts the cons cells before the first non-cons tail, so an EmptyconcOption gives 0.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomoption.types.OptionList list = this;
    while(list.isConsconcOption()) {
      count++;
      list = list.getTailconcOption();
    }
    return count;
  }

  /**
   * Each head is pushed onto the front of res, so concOption(a,b) becomes concOption(b,a).
   */
  public tom.engine.adt.tomoption.types.OptionList reverse() {
    tom.engine.adt.tomoption.types.OptionList list = this;
    tom.engine.adt.tomoption.types.OptionList res = tom.engine.adt.tomoption.types.optionlist.EmptyconcOption.make();
    while(list.isConsconcOption()) {
      res = tom.engine.adt.tomoption.types.optionlist.ConsconcOption.make(list.getHeadconcOption(), res);
      list = list.getTailconcOption();
    }
    return res;
  }

  /**
   * Copies the heads in list order into a new ArrayList.
   */
  public Collection<tom.engine.adt.tomoption.types.Option> getCollectionconcOption() {
    ArrayList<tom.engine.adt.tomoption.types.Option> res = new ArrayList<tom.engine.adt.tomoption.types.Option>();
    tom.engine.adt.tomoption.types.OptionList list = this;
    while(list.isConsconcOption()) {
      res.add(list.getHeadconcOption());
      list = list.getTailconcOption();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concOption(");
    tom.engine.adt.tomoption.types.OptionList list = this;
    while(list.isConsconcOption()) {
      list.getHeadconcOption().toStringBuilder(buffer);
      list = list.getTailconcOption();
      // A comma is added only when another cell follows, so two heads print as concOption(a,b) and
      // an empty list as concOption().
      if(list.isConsconcOption()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomoption.types.OptionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concOption".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomoption.types.OptionList res = tom.engine.adt.tomoption.types.optionlist.EmptyconcOption.make();
        // The arguments are consed from the last one back to the first, which keeps their order;
        // arity 0 yields EmptyconcOption.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomoption.types.optionlist.ConsconcOption.make(tom.engine.adt.tomoption.types.Option.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // A term with another name, a quoted name or a non-application shape yields null.
    return null;
  }
}
