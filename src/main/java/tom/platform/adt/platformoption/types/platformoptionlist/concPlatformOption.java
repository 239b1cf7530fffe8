package tom.platform.adt.platformoption.types.platformoptionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;
import tom.platform.adt.platformoption.types.PlatformOption;
import tom.platform.adt.platformoption.types.PlatformOptionList;

/**
 * Variadic form of the PlatformOptionList cells: printed as concPlatformOption(a,b,c) and read back
 * from that form into Cons and Empty cells.
 */
public abstract class concPlatformOption extends PlatformOptionList {

  public int length() {
    int count = 0;
    PlatformOptionList list = this;
    while(list.isConsconcPlatformOption()) {
      count++;
      list = list.getTailconcPlatformOption();
    }
    return count;
  }

  public PlatformOptionList reverse() {
    PlatformOptionList list = this;
    PlatformOptionList res = EmptyconcPlatformOption.make();
    while(list.isConsconcPlatformOption()) {
      res = ConsconcPlatformOption.make(list.getHeadconcPlatformOption(), res);
      list = list.getTailconcPlatformOption();
    }
    return res;
  }

  public Collection<PlatformOption> getCollectionconcPlatformOption() {
    ArrayList<PlatformOption> res = new ArrayList<PlatformOption>();
    PlatformOptionList list = this;
    while(list.isConsconcPlatformOption()) {
      res.add(list.getHeadconcPlatformOption());
      list = list.getTailconcPlatformOption();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concPlatformOption(");
    PlatformOptionList list = this;
    while(list.isConsconcPlatformOption()) {
      list.getHeadconcPlatformOption().toStringBuilder(buffer);
      list = list.getTailconcPlatformOption();
      if(list.isConsconcPlatformOption()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static PlatformOptionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concPlatformOption".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        PlatformOptionList res = EmptyconcPlatformOption.make();
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = ConsconcPlatformOption.make(PlatformOption.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
