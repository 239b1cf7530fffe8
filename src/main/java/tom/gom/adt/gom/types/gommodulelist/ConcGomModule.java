/*
 * Walks GomModuleList chains of ConsConcGomModule cells to count, reverse, collect and print them,
 * and rebuilds such a chain from a flat ConcGomModule(...) term. Every loop stops at the first
 * cell that is not a ConsConcGomModule, so an empty list gives 0, an empty result or
 * "ConcGomModule()".
 */
package tom.gom.adt.gom.types.gommodulelist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the GomModuleList cells: printed as ConcGomModule(a,b,c) and read back from that form into
 * ConsConcGomModule and EmptyConcGomModule cells.
 */
public abstract class ConcGomModule extends tom.gom.adt.gom.types.GomModuleList {

  public int length() {
    int count = 0;
    tom.gom.adt.gom.types.GomModuleList list = this;
    while(list.isConsConcGomModule()) {
      count++;
      list = list.getTailConcGomModule();
    }
    return count;
  }

  public tom.gom.adt.gom.types.GomModuleList reverse() {
    tom.gom.adt.gom.types.GomModuleList list = this;
    // Prepending each head in turn flips the order: (a,b,c) becomes c,b,a.
    tom.gom.adt.gom.types.GomModuleList res = tom.gom.adt.gom.types.gommodulelist.EmptyConcGomModule.make();
    while(list.isConsConcGomModule()) {
      res = tom.gom.adt.gom.types.gommodulelist.ConsConcGomModule.make(list.getHeadConcGomModule(), res);
      list = list.getTailConcGomModule();
    }
    return res;
  }

  public Collection<tom.gom.adt.gom.types.GomModule> getCollectionConcGomModule() {
    ArrayList<tom.gom.adt.gom.types.GomModule> res = new ArrayList<tom.gom.adt.gom.types.GomModule>();
    tom.gom.adt.gom.types.GomModuleList list = this;
    while(list.isConsConcGomModule()) {
      res.add(list.getHeadConcGomModule());
      list = list.getTailConcGomModule();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ConcGomModule(");
    tom.gom.adt.gom.types.GomModuleList list = this;
    while(list.isConsConcGomModule()) {
      list.getHeadConcGomModule().toStringBuilder(buffer);
      list = list.getTailConcGomModule();
      // The comma goes in only when another cell follows, so (a,b) prints ConcGomModule(a,b) with
      // no trailing comma.
      if(list.isConsConcGomModule()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.gom.types.GomModuleList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("ConcGomModule".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.gom.types.GomModuleList res = tom.gom.adt.gom.types.gommodulelist.EmptyConcGomModule.make();
        // Arguments are taken from last to first because each is prepended, which keeps the order:
        // arity 3 yields Cons(a,Cons(b,Cons(c,Empty))), and arity 0 yields the empty list.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.gom.types.gommodulelist.ConsConcGomModule.make(tom.gom.adt.gom.types.GomModule.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Reached for a term that is not an application, has another name, or has a quoted symbol.
    return null;
  }
}
