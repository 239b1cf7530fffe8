/*
 * Gives the DeclarationList cells list behaviour by walking ConsconcDeclaration cells from this
 * node and stopping at the first node that is not one. length counts those cells, reverse pushes
 * their heads onto a fresh EmptyconcDeclaration, getCollectionconcDeclaration copies the heads in
 * order, and toStringBuilder prints them between concDeclaration( and ). fromTerm reverses the
 * printing: it turns a concDeclaration application back into a chain of Cons cells that ends in
 * EmptyconcDeclaration.
 */
package tom.engine.adt.tomdeclaration.types.declarationlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the DeclarationList cells: printed as concDeclaration(a,b,c) and read back from that form into
 * ConsconcDeclaration and EmptyconcDeclaration cells.
 */
public abstract class concDeclaration extends tom.engine.adt.tomdeclaration.types.DeclarationList {

  public int length() {
    // Only Cons cells are counted, so three cells ending in EmptyconcDeclaration give 3 and an
    // empty list gives 0.
    int count = 0;
    tom.engine.adt.tomdeclaration.types.DeclarationList list = this;
    while(list.isConsconcDeclaration()) {
      count++;
      list = list.getTailconcDeclaration();
    }
    return count;
  }

  public tom.engine.adt.tomdeclaration.types.DeclarationList reverse() {
    tom.engine.adt.tomdeclaration.types.DeclarationList list = this;
    tom.engine.adt.tomdeclaration.types.DeclarationList res = tom.engine.adt.tomdeclaration.types.declarationlist.EmptyconcDeclaration.make();
    while(list.isConsconcDeclaration()) {
      // Pushing each head onto the front of res flips the order: a,b,c gives c, then b,c, then a
      // as the last push lands at the front, so the result reads c,b,a.
      res = tom.engine.adt.tomdeclaration.types.declarationlist.ConsconcDeclaration.make(list.getHeadconcDeclaration(), res);
      list = list.getTailconcDeclaration();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomdeclaration.types.Declaration> getCollectionconcDeclaration() {
    ArrayList<tom.engine.adt.tomdeclaration.types.Declaration> res = new ArrayList<tom.engine.adt.tomdeclaration.types.Declaration>();
    tom.engine.adt.tomdeclaration.types.DeclarationList list = this;
    while(list.isConsconcDeclaration()) {
      res.add(list.getHeadconcDeclaration());
      list = list.getTailconcDeclaration();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concDeclaration(");
    tom.engine.adt.tomdeclaration.types.DeclarationList list = this;
    while(list.isConsconcDeclaration()) {
      list.getHeadconcDeclaration().toStringBuilder(buffer);
      list = list.getTailconcDeclaration();
      // The comma is written only when another Cons cell follows, so two items print as
      // concDeclaration(a,b) with no trailing comma, and an empty list prints concDeclaration().
      if(list.isConsconcDeclaration()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomdeclaration.types.DeclarationList fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter is applied before the shape test, so it may rewrite the incoming term into the
    // concDeclaration form.
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("concDeclaration".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomdeclaration.types.DeclarationList res = tom.engine.adt.tomdeclaration.types.declarationlist.EmptyconcDeclaration.make();
        // Arguments are taken from last to first so that consing keeps their order: for (a,b), b
        // is consed onto Empty first and a is then put in front of it, giving a,b; with no
        // arguments the bare EmptyconcDeclaration is returned.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          // Each argument is rebuilt through Declaration.fromTerm with the same converter, so an
          // argument that is not a Declaration raises that method's exception rather than yielding
          // null here.
          res = tom.engine.adt.tomdeclaration.types.declarationlist.ConsconcDeclaration.make(tom.engine.adt.tomdeclaration.types.Declaration.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Null means the term is not an unquoted concDeclaration application, so the caller can try
    // another constructor.
    return null;
  }
}
