/*
 * Walks a chain of ConsconcPlatformOption cells through isConsconcPlatformOption,
 * getHeadconcPlatformOption and getTailconcPlatformOption to count it, reverse it, collect it and
 * print it, and rebuilds such a chain from a variadic concPlatformOption(...) ATerm. Every loop
 * stops at the first cell that is not a Cons cell, so the EmptyconcPlatformOption cell ends the
 * list.
 */
package tom.platform.adt.platformoption.types.platformoptionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the PlatformOptionList cells: printed as concPlatformOption(a,b,c) and read back from that form into
 * ConsconcPlatformOption and EmptyconcPlatformOption cells.
 */
public abstract class concPlatformOption extends tom.platform.adt.platformoption.types.PlatformOptionList {

  /**
   * Counts Cons cells up to the first non-Cons cell, so the empty list gives 0 and a list of a, b,
   * c gives 3.
   */
  public int length() {
    int count = 0;
    tom.platform.adt.platformoption.types.PlatformOptionList list = this;
    while(list.isConsconcPlatformOption()) {
      count++;
      list = list.getTailconcPlatformOption();
    }
    return count;
  }

  /**
   * Pushes each head onto an accumulator that starts empty, so a, b, c comes out as c, b, a, and
   * the result always ends in EmptyconcPlatformOption.
   */
  public tom.platform.adt.platformoption.types.PlatformOptionList reverse() {
    tom.platform.adt.platformoption.types.PlatformOptionList list = this;
    tom.platform.adt.platformoption.types.PlatformOptionList res = tom.platform.adt.platformoption.types.platformoptionlist.EmptyconcPlatformOption.make();
    while(list.isConsconcPlatformOption()) {
      res = tom.platform.adt.platformoption.types.platformoptionlist.ConsconcPlatformOption.make(list.getHeadconcPlatformOption(), res);
      list = list.getTailconcPlatformOption();
    }
    return res;
  }

  /**
   * Copies the heads into a new ArrayList in list order, and an empty list gives an empty
   * collection.
   */
  public Collection<tom.platform.adt.platformoption.types.PlatformOption> getCollectionconcPlatformOption() {
    ArrayList<tom.platform.adt.platformoption.types.PlatformOption> res = new ArrayList<tom.platform.adt.platformoption.types.PlatformOption>();
    tom.platform.adt.platformoption.types.PlatformOptionList list = this;
    while(list.isConsconcPlatformOption()) {
      res.add(list.getHeadconcPlatformOption());
      list = list.getTailconcPlatformOption();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concPlatformOption(");
    tom.platform.adt.platformoption.types.PlatformOptionList list = this;
    while(list.isConsconcPlatformOption()) {
      list.getHeadconcPlatformOption().toStringBuilder(buffer);
      list = list.getTailconcPlatformOption();
      // A comma is written only when another Cons cell follows, so a, b prints as
      // concPlatformOption(a,b) and the empty list prints as concPlatformOption().
      if(list.isConsconcPlatformOption()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.platform.adt.platformoption.types.PlatformOptionList fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before the name check, so a term it rewrites into this form is still
    // accepted.
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only an unquoted application named concPlatformOption is read, and any other term falls
      // through to null.
      if("concPlatformOption".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.platform.adt.platformoption.types.PlatformOptionList res = tom.platform.adt.platformoption.types.platformoptionlist.EmptyconcPlatformOption.make();
        // Arguments are consed from the last to the first so the list keeps their order, and arity
        // 0 yields the empty list. Each argument is read by PlatformOption.fromTerm with the same
        // converter.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.platform.adt.platformoption.types.platformoptionlist.ConsconcPlatformOption.make(tom.platform.adt.platformoption.types.PlatformOption.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
