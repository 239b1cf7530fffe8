/*
 * Gives TomTypeList cells list behaviour by walking Cons cells through their tails until a cell
 * that is not Cons. Length, reversal and collection export all use this same walk. Printing and
 * fromTerm convert to and from the flat concTomType(a,b,c) form.
 */
package tom.engine.adt.tomtype.types.tomtypelist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the TomTypeList cells: printed as concTomType(a,b,c) and read back from that form into
 * ConsconcTomType and EmptyconcTomType cells.
 */
public abstract class concTomType extends tom.engine.adt.tomtype.types.TomTypeList {

  public int length() {
    int count = 0;
    tom.engine.adt.tomtype.types.TomTypeList list = this;
    // The walk stops at the first non-Cons cell, normally EmptyconcTomType, so an empty list
    // counts 0.
    while(list.isConsconcTomType()) {
      count++;
      list = list.getTailconcTomType();
    }
    return count;
  }

  public tom.engine.adt.tomtype.types.TomTypeList reverse() {
    tom.engine.adt.tomtype.types.TomTypeList list = this;
    tom.engine.adt.tomtype.types.TomTypeList res = tom.engine.adt.tomtype.types.tomtypelist.EmptyconcTomType.make();
    while(list.isConsconcTomType()) {
      // Prepending each head onto res while walking forward reverses the order: a,b,c yields
      // c,b,a.
      res = tom.engine.adt.tomtype.types.tomtypelist.ConsconcTomType.make(list.getHeadconcTomType(), res);
      list = list.getTailconcTomType();
    }
    return res;
  }

  public Collection<tom.engine.adt.tomtype.types.TomType> getCollectionconcTomType() {
    ArrayList<tom.engine.adt.tomtype.types.TomType> res = new ArrayList<tom.engine.adt.tomtype.types.TomType>();
    tom.engine.adt.tomtype.types.TomTypeList list = this;
    while(list.isConsconcTomType()) {
      res.add(list.getHeadconcTomType());
      list = list.getTailconcTomType();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("concTomType(");
    tom.engine.adt.tomtype.types.TomTypeList list = this;
    while(list.isConsconcTomType()) {
      list.getHeadconcTomType().toStringBuilder(buffer);
      list = list.getTailconcTomType();
      // A comma is added only when another Cons follows, so there is no trailing comma and an
      // empty list prints concTomType().
      if(list.isConsconcTomType()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.engine.adt.tomtype.types.TomTypeList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Any arity is accepted; zero arguments give the empty list.
      if("concTomType".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.engine.adt.tomtype.types.TomTypeList res = tom.engine.adt.tomtype.types.tomtypelist.EmptyconcTomType.make();
        // Going from the last argument backward lets each make prepend, so concTomType(a,b)
        // becomes Cons(a, Cons(b, Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.engine.adt.tomtype.types.tomtypelist.ConsconcTomType.make(tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Null means no match, letting TomTypeList.fromTerm try the other constructors.
    return null;
  }
}
