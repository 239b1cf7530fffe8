/*
 * Walks PairNameDeclList values cell by cell, stepping through the tail while the current cell is
 * a ConsconcPairNameDecl and stopping at the first cell that is not. Counting, reversing,
 * collecting and printing all use this loop. fromTerm does the opposite: it builds cons cells onto
 * EmptyconcPairNameDecl.
 */
package tom.engine.adt.tomslot.types.pairnamedecllist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the PairNameDeclList cells: printed as concPairNameDecl(a,b,c) and read back from that form into
 * ConsconcPairNameDecl and EmptyconcPairNameDecl cells.
 */
public abstract class concPairNameDecl extends tom.engine.adt.tomslot.types.PairNameDeclList {

  /**
   * Counts only cons cells, so the empty cell gives 0.
   */
  public int length() {
    int count = 0;
    tom.engine.adt.tomslot.types.PairNameDeclList list = this;
    while(list.isConsconcPairNameDecl()) {
      count++;
      list = list.getTailconcPairNameDecl();
    }
    return count;
  }

  /**
   * Each head is put in front of the result as it is read, so (a,b,c) comes out as (c,b,a); the
   * input cells are left unchanged.
   */
  public tom.engine.adt.tomslot.types.PairNameDeclList reverse() {
    tom.engine.adt.tomslot.types.PairNameDeclList list = this;
    tom.engine.adt.tomslot.types.PairNameDeclList res = tom.engine.adt.tomslot.types.pairnamedecllist.EmptyconcPairNameDecl.make();
    while(list.isConsconcPairNameDecl()) {
      res = tom.engine.adt.tomslot.types.pairnamedecllist.ConsconcPairNameDecl.make(list.getHeadconcPairNameDecl(), res);
      list = list.getTailconcPairNameDecl();
    }
    return res;
  }

  /**
   * Heads go into a new ArrayList in list order.
   */
  public Collection<tom.engine.adt.tomslot.types.PairNameDecl> getCollectionconcPairNameDecl() {
    ArrayList<tom.engine.adt.tomslot.types.PairNameDecl> res = new ArrayList<tom.engine.adt.tomslot.types.PairNameDecl>();
    tom.engine.adt.tomslot.types.PairNameDeclList list = this;
    while(list.isConsconcPairNameDecl()) {
      res.add(list.getHeadconcPairNameDecl());
      list = list.getTailconcPairNameDecl();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concPairNameDecl(");
    tom.engine.adt.tomslot.types.PairNameDeclList list = this;
    while(list.isConsconcPairNameDecl()) {
      list.getHeadconcPairNameDecl().toStringBuilder(buffer);
      list = list.getTailconcPairNameDecl();
      // A comma is added only when another element follows, so two heads print as
      // concPairNameDecl(x,y) and an empty list prints as concPairNameDecl().
      if(list.isConsconcPairNameDecl()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  /**
   * Returns null when the converted term is not an unquoted application named concPairNameDecl.
   */
  public static tom.engine.adt.tomslot.types.PairNameDeclList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concPairNameDecl".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomslot.types.PairNameDeclList res = tom.engine.adt.tomslot.types.pairnamedecllist.EmptyconcPairNameDecl.make();
        // Arguments are read from last to first, so putting each in front keeps their order; arity
        // 0 gives the empty cell.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomslot.types.pairnamedecllist.ConsconcPairNameDecl.make(tom.engine.adt.tomslot.types.PairNameDecl.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    return null;
  }
}
