/*
 * Walks a chain of cells linked through getTailConcSection until a cell is no longer a
 * ConsConcSection, to count, reverse, copy or print the list. It also builds such a chain back
 * from an ATerm application with any number of arguments. Each walk repeats one loop: test
 * isConsConcSection, use the head, then step to the tail.
 */
package tom.gom.adt.gom.types.sectionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the SectionList cells: printed as ConcSection(a,b,c) and read back from that form into
 * ConsConcSection and EmptyConcSection cells.
 */
public abstract class ConcSection extends tom.gom.adt.gom.types.SectionList {

  public int length() {
    // Each Cons cell adds one, so an empty list gives 0.
    int count = 0;
    tom.gom.adt.gom.types.SectionList list = this;
    while(list.isConsConcSection()) {
      count++;
      list = list.getTailConcSection();
    }
    return count;
  }

  public tom.gom.adt.gom.types.SectionList reverse() {
    tom.gom.adt.gom.types.SectionList list = this;
    // Prepending each head onto an empty list reverses the order: (a,b) gives (a), then (b,a).
    tom.gom.adt.gom.types.SectionList res = tom.gom.adt.gom.types.sectionlist.EmptyConcSection.make();
    while(list.isConsConcSection()) {
      res = tom.gom.adt.gom.types.sectionlist.ConsConcSection.make(list.getHeadConcSection(), res);
      list = list.getTailConcSection();
    }
    return res;
  }

  public Collection<tom.gom.adt.gom.types.Section> getCollectionConcSection() {
    // A new ArrayList holding the heads in list order.
    ArrayList<tom.gom.adt.gom.types.Section> res = new ArrayList<tom.gom.adt.gom.types.Section>();
    tom.gom.adt.gom.types.SectionList list = this;
    while(list.isConsConcSection()) {
      res.add(list.getHeadConcSection());
      list = list.getTailConcSection();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ConcSection(");
    tom.gom.adt.gom.types.SectionList list = this;
    while(list.isConsConcSection()) {
      list.getHeadConcSection().toStringBuilder(buffer);
      list = list.getTailConcSection();
      // No trailing comma, and an empty list prints ConcSection().
      if(list.isConsConcSection()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.gom.types.SectionList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Any arity is accepted here, zero included.
      if("ConcSection".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.gom.types.SectionList res = tom.gom.adt.gom.types.sectionlist.EmptyConcSection.make();
        // Walking from last to first and prepending keeps the argument order: ConcSection(a,b)
        // gives (b), then (a,b).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.gom.types.sectionlist.ConsConcSection.make(tom.gom.adt.gom.types.Section.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Returns null for anything other than an unquoted ConcSection application.
    return null;
  }
}
