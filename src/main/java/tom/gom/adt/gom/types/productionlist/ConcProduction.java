/*
 * Walks a chain of cells linked through getTailConcProduction until a cell is no longer a
 * ConsConcProduction, to count, reverse, copy or print the list. It also builds such a chain back
 * from an ATerm application with any number of arguments. Each walk repeats one loop: test
 * isConsConcProduction, use the head, then step to the tail.
 */
package tom.gom.adt.gom.types.productionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the ProductionList cells: printed as ConcProduction(a,b,c) and read back from that form into
 * ConsConcProduction and EmptyConcProduction cells.
 */
public abstract class ConcProduction extends tom.gom.adt.gom.types.ProductionList {

  public int length() {
    // Each Cons cell adds one, so an empty list gives 0.
    int count = 0;
    tom.gom.adt.gom.types.ProductionList list = this;
    while(list.isConsConcProduction()) {
      count++;
      list = list.getTailConcProduction();
    }
    return count;
  }

  public tom.gom.adt.gom.types.ProductionList reverse() {
    tom.gom.adt.gom.types.ProductionList list = this;
    // Prepending each head onto an empty list reverses the order: (a,b,c) becomes c, then (b,c),
    // then (a,b,c) read backwards as (c,b,a).
    tom.gom.adt.gom.types.ProductionList res = tom.gom.adt.gom.types.productionlist.EmptyConcProduction.make();
    while(list.isConsConcProduction()) {
      res = tom.gom.adt.gom.types.productionlist.ConsConcProduction.make(list.getHeadConcProduction(), res);
      list = list.getTailConcProduction();
    }
    return res;
  }

  public Collection<tom.gom.adt.gom.types.Production> getCollectionConcProduction() {
    // A new ArrayList holding the heads in list order.
    ArrayList<tom.gom.adt.gom.types.Production> res = new ArrayList<tom.gom.adt.gom.types.Production>();
    tom.gom.adt.gom.types.ProductionList list = this;
    while(list.isConsConcProduction()) {
      res.add(list.getHeadConcProduction());
      list = list.getTailConcProduction();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ConcProduction(");
    tom.gom.adt.gom.types.ProductionList list = this;
    while(list.isConsConcProduction()) {
      list.getHeadConcProduction().toStringBuilder(buffer);
      list = list.getTailConcProduction();
      // The comma goes in only when another Cons cell follows, so there is no trailing comma, and
      // an empty list prints ConcProduction().
      if(list.isConsConcProduction()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.gom.types.ProductionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // The arity is not checked here, so any number of arguments is accepted, zero included.
      if("ConcProduction".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.gom.types.ProductionList res = tom.gom.adt.gom.types.productionlist.EmptyConcProduction.make();
        // Walking the arguments from last to first and prepending keeps their order: for
        // ConcProduction(a,b), i=1 gives (b), then i=0 gives (a,b).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.gom.types.productionlist.ConsConcProduction.make(tom.gom.adt.gom.types.Production.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Returns null for anything other than an unquoted ConcProduction application.
    return null;
  }
}
