/*
 * Walks a SlotFieldList cell by cell through the is and get methods of SlotFieldList, stopping at
 * the first cell that is not a ConsConcSlotField, to count, reverse, collect or print it. fromTerm
 * goes the other way and turns one flat ConcSlotField application into a chain of cells.
 */
package tom.gom.adt.objects.types.slotfieldlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the SlotFieldList cells: printed as ConcSlotField(a,b,c) and read back from that form into
 * ConsConcSlotField and EmptyConcSlotField cells.
 */
public abstract class ConcSlotField extends tom.gom.adt.objects.types.SlotFieldList {

  /**
   * Counts only Cons cells, so Cons(a,Cons(b,Empty)) gives 2 and an empty list gives 0.
   */
  public int length() {
    int count = 0;
    tom.gom.adt.objects.types.SlotFieldList list = this;
    while(list.isConsConcSlotField()) {
      count++;
      list = list.getTailConcSlotField();
    }
    return count;
  }

  public tom.gom.adt.objects.types.SlotFieldList reverse() {
    tom.gom.adt.objects.types.SlotFieldList list = this;
    // Prepending each head onto an empty list puts the first element last, so a,b,c comes out as
    // c,b,a.
    tom.gom.adt.objects.types.SlotFieldList res = tom.gom.adt.objects.types.slotfieldlist.EmptyConcSlotField.make();
    while(list.isConsConcSlotField()) {
      res = tom.gom.adt.objects.types.slotfieldlist.ConsConcSlotField.make(list.getHeadConcSlotField(), res);
      list = list.getTailConcSlotField();
    }
    return res;
  }

  public Collection<tom.gom.adt.objects.types.SlotField> getCollectionConcSlotField() {
    ArrayList<tom.gom.adt.objects.types.SlotField> res = new ArrayList<tom.gom.adt.objects.types.SlotField>();
    tom.gom.adt.objects.types.SlotFieldList list = this;
    while(list.isConsConcSlotField()) {
      res.add(list.getHeadConcSlotField());
      list = list.getTailConcSlotField();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ConcSlotField(");
    tom.gom.adt.objects.types.SlotFieldList list = this;
    while(list.isConsConcSlotField()) {
      list.getHeadConcSlotField().toStringBuilder(buffer);
      list = list.getTailConcSlotField();
      // A comma is added only when another cell follows, so there is no trailing comma and an
      // empty list prints ConcSlotField().
      if(list.isConsConcSlotField()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.objects.types.SlotFieldList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("ConcSlotField".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.objects.types.SlotFieldList res = tom.gom.adt.objects.types.slotfieldlist.EmptyConcSlotField.make();
        // Arguments are read from last to first and each is prepended, which keeps their order:
        // ConcSlotField(a,b) becomes Cons(a,Cons(b,Empty)).
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.objects.types.slotfieldlist.ConsConcSlotField.make(tom.gom.adt.objects.types.SlotField.fromTerm(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Returning null lets SlotFieldList.fromTerm go on to try the other constructors.
    return null;
  }
}
