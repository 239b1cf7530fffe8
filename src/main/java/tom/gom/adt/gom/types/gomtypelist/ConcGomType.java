/*
 * Converts a GomTypeList built from linked cons/empty cells to and from a flat variadic form, and
 * adds list helpers over that chain. Each method walks from this cell along the tail links while
 * the current cell reports itself as a cons cell, and stops at the first cell that does not.
 * Reading goes the other way: fromTerm rebuilds the chain from a flat application's arguments, and
 * toStringBuilder prints the chain as one flat call.
 */
package tom.gom.adt.gom.types.gomtypelist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the GomTypeList cells: printed as ConcGomType(a,b,c) and read back from that form into
 * ConsConcGomType and EmptyConcGomType cells.
 */
public abstract class ConcGomType extends tom.gom.adt.gom.types.GomTypeList {

  public int length() {
    // Counts only cons cells, so an empty list gives 0.
    int count = 0;
    tom.gom.adt.gom.types.GomTypeList list = this;
    while(list.isConsConcGomType()) {
      count++;
      list = list.getTailConcGomType();
    }
    return count;
  }

  public tom.gom.adt.gom.types.GomTypeList reverse() {
    tom.gom.adt.gom.types.GomTypeList list = this;
    // Prepending each head in turn reverses the order: [a,b,c] becomes c, then b,c, then a,b,c
    // read from the end, giving [c,b,a].
    tom.gom.adt.gom.types.GomTypeList res = tom.gom.adt.gom.types.gomtypelist.EmptyConcGomType.make();
    while(list.isConsConcGomType()) {
      res = tom.gom.adt.gom.types.gomtypelist.ConsConcGomType.make(list.getHeadConcGomType(), res);
      list = list.getTailConcGomType();
    }
    return res;
  }

  public Collection<tom.gom.adt.gom.types.GomType> getCollectionConcGomType() {
    ArrayList<tom.gom.adt.gom.types.GomType> res = new ArrayList<tom.gom.adt.gom.types.GomType>();
    tom.gom.adt.gom.types.GomTypeList list = this;
    while(list.isConsConcGomType()) {
      res.add(list.getHeadConcGomType());
      list = list.getTailConcGomType();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ConcGomType(");
    tom.gom.adt.gom.types.GomTypeList list = this;
    while(list.isConsConcGomType()) {
      list.getHeadConcGomType().toStringBuilder(buffer);
      list = list.getTailConcGomType();
      // The comma goes only before a following cons cell, so there is no trailing comma and an
      // empty list prints as ConcGomType().
      if(list.isConsConcGomType()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.gom.types.GomTypeList fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs before the name check.
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("ConcGomType".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.gom.types.GomTypeList res = tom.gom.adt.gom.types.gomtypelist.EmptyConcGomType.make();
        // Going from the last argument down keeps the original order: ConcGomType(x,y) yields
        // Cons(y,Empty) at i=1, then Cons(x,Cons(y,Empty)) at i=0.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.gom.types.gomtypelist.ConsConcGomType.make(tom.gom.adt.gom.types.GomType.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // null means the term is not an unquoted application with this name.
    return null;
  }
}
