/*
 * Converts a GrammarList built from linked ConsConcGrammar/EmptyConcGrammar cells to and from a
 * flat ConcGrammar(...) form, and adds list helpers over that chain. Each helper starts at this
 * cell and follows the tail links while the current cell is a cons cell, stopping at the first one
 * that is not. fromTerm builds cells from the last argument forward, and toStringBuilder prints
 * the chain as one flat call.
 */
package tom.gom.adt.gom.types.grammarlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the GrammarList cells: printed as ConcGrammar(a,b,c) and read back from that form into
 * ConsConcGrammar and EmptyConcGrammar cells.
 */
public abstract class ConcGrammar extends tom.gom.adt.gom.types.GrammarList {

  public int length() {
    // Counts only cons cells, so an empty list gives 0.
    int count = 0;
    tom.gom.adt.gom.types.GrammarList list = this;
    while(list.isConsConcGrammar()) {
      count++;
      list = list.getTailConcGrammar();
    }
    return count;
  }

  public tom.gom.adt.gom.types.GrammarList reverse() {
    tom.gom.adt.gom.types.GrammarList list = this;
    // Prepending heads in walk order reverses the list: [a,b,c] gives [c,b,a].
    tom.gom.adt.gom.types.GrammarList res = tom.gom.adt.gom.types.grammarlist.EmptyConcGrammar.make();
    while(list.isConsConcGrammar()) {
      res = tom.gom.adt.gom.types.grammarlist.ConsConcGrammar.make(list.getHeadConcGrammar(), res);
      list = list.getTailConcGrammar();
    }
    return res;
  }

  public Collection<tom.gom.adt.gom.types.Grammar> getCollectionConcGrammar() {
    ArrayList<tom.gom.adt.gom.types.Grammar> res = new ArrayList<tom.gom.adt.gom.types.Grammar>();
    tom.gom.adt.gom.types.GrammarList list = this;
    // The result is a new ArrayList holding the heads in list order.
    while(list.isConsConcGrammar()) {
      res.add(list.getHeadConcGrammar());
      list = list.getTailConcGrammar();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ConcGrammar(");
    tom.gom.adt.gom.types.GrammarList list = this;
    while(list.isConsConcGrammar()) {
      list.getHeadConcGrammar().toStringBuilder(buffer);
      list = list.getTailConcGrammar();
      // The separator goes only before a following cons cell, so an empty list prints as
      // ConcGrammar().
      if(list.isConsConcGrammar()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.gom.types.GrammarList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("ConcGrammar".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.gom.types.GrammarList res = tom.gom.adt.gom.types.grammarlist.EmptyConcGrammar.make();
        // Iterating backwards keeps the order: ConcGrammar(x,y) yields Cons(y,Empty), then
        // Cons(x,Cons(y,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.gom.types.grammarlist.ConsConcGrammar.make(tom.gom.adt.gom.types.Grammar.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Returns null when the converted term is not an unquoted ConcGrammar application.
    return null;
  }
}
