/*
 * Tests for the Hook and SlotFieldList terms. They check that equal constructions share one
 * object, that setters return new terms, and how terms print. They also run text, ATerm and stream
 * round trips, compare terms with compareTo and compareToLPO, reach children through Visitable,
 * and use the list operations. The remaining tests pin down the exceptions thrown on bad input.
 * Small helpers build every term, so each assertSame compares a result with an independently
 * rebuilt expected term.
 */
package tom.gom.adt.objects;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.gom.adt.code.types.Code;
import tom.gom.adt.code.types.code.Empty;
import tom.gom.adt.gom.types.operatordecl.OperatorDecl;
import tom.gom.adt.objects.types.Hook;
import tom.gom.adt.objects.types.SlotField;
import tom.gom.adt.objects.types.SlotFieldList;
import tom.gom.adt.objects.types.hook.InterfaceHook;
import tom.gom.adt.objects.types.hook.MakeBeforeHook;
import tom.gom.adt.objects.types.hook.MakeHook;
import tom.gom.adt.objects.types.slotfieldlist.ConsConcSlotField;
import tom.gom.adt.objects.types.slotfieldlist.EmptyConcSlotField;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public class ObjectsTest {

  /**
   * Three fixed slot fields used as list elements in the list, ordering and child tests.
   */
  private static final SlotField X = field("x"), Y = field("y"), Z = field("z");

  private static SlotField field(String name) {
    return tom.gom.adt.objects.types.slotfield.SlotField.make(name);
  }

  private static Code code(String op) {
    return Empty.make(OperatorDecl.make(op));
  }

  /**
   * Conses from the last element backwards so the first argument ends up at the head. For example,
   * fields(X, Y) goes Empty, then Cons(Y, Empty), then Cons(X, Cons(Y, Empty)). With no arguments
   * it returns the empty list.
   */
  private static SlotFieldList fields(SlotField... elems) {
    SlotFieldList res = EmptyConcSlotField.make();
    for (int i = elems.length - 1; i >= 0; i--) {
      res = ConsConcSlotField.make(elems[i], res);
    }
    return res;
  }

  /**
   * Builds a MakeHook with an empty argument list. The code is built from op, and the flag is what
   * getHasTomCode later reports.
   */
  private static Hook make(String op, boolean tom) {
    return MakeHook.make(fields(), code(op), tom);
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Hook h = make("a", true);
    // assertSame rather than assertEquals: building the same term twice must yield the very same
    // object.
    assertSame(h, make("a", true));
    assertTrue(h.isMakeHook());
    assertFalse(h.isMakeBeforeHook() || h.isInterfaceHook());
    assertTrue(h.getHasTomCode());
    assertSame(fields(), h.getHookArguments());
    // Setters leave h untouched and return another term, which must be identical to the one built
    // directly with the new value.
    assertSame(make("a", false), h.setHasTomCode(false));
    assertSame(make("b", true), h.setCode(code("b")));
    assertSame(InterfaceHook.make(code("b")), InterfaceHook.make(code("a")).setCode(code("b")));
    SlotFieldList l = fields(X, Y);
    assertSame(l, fields(X, Y));
    assertSame(X, l.getHeadConcSlotField());
    // Only the head is replaced; the tail fields(Y) is kept, so X,Y becomes Z,Y.
    assertSame(fields(Z, Y), l.setHeadConcSlotField(Z));
    assertSame(MakeBeforeHook.make(l, code("a"), false), MakeBeforeHook.make(fields(), code("a"), false).setHookArguments(l));
  }

  @Test
  public void printsTerms() {
    // In printed form the boolean flag appears as 1 for true and 0 for false, and a list appears
    // flattened as ConcSlotField with its elements inline.
    assertEquals("MakeHook(ConcSlotField(),Empty(OperatorDecl(\"a\")),1)", make("a", true).toString());
    assertEquals("MakeBeforeHook(ConcSlotField(SlotField(\"x\"),SlotField(\"y\")),Empty(OperatorDecl(\"a\")),0)",
        MakeBeforeHook.make(fields(X, Y), code("a"), false).toString());
    // A quote inside the operator name is escaped with a backslash when printed.
    assertEquals("InterfaceHook(Empty(OperatorDecl(\"q\\\"\")))", InterfaceHook.make(code("q\"")).toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    for (Hook h : new Hook[] {make("a", true), make("a", false), MakeBeforeHook.make(fields(X, Y), code("b"), true), InterfaceHook.make(code("c"))}) {
      // Each hook must come back as the same shared object from both the text round trip and the
      // ATerm round trip.
      assertSame(h, Hook.fromString(h.toString()));
      assertSame(h, Hook.fromTerm(h.toATerm()));
    }
    Hook h = MakeBeforeHook.make(fields(), code("b"), false);
    assertSame(h, Hook.fromStream(new ByteArrayInputStream(h.toString().getBytes("UTF-8"))));
    // The ATerm form differs from toString: the empty list shows as the constant
    // EmptyConcSlotField instead of ConcSlotField().
    assertEquals("MakeHook(EmptyConcSlotField,Empty(OperatorDecl(\"a\")),1)", make("a", true).toATerm().toString());
    // The parser accepts the flattened list syntax and returns the shared empty list.
    assertSame(fields(), SlotFieldList.fromString("ConcSlotField()"));
    assertSame(fields(), SlotFieldList.fromTerm(fields().toATerm()));
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, make("a", true).compareTo(make("a", true)));
    // compareTo must be antisymmetric: swapping the operands negates the result.
    assertEquals(-make("a", true).compareTo(make("a", false)), make("a", false).compareTo(make("a", true)));
    // Same constructor and code, so the flag alone decides: false sorts before true.
    assertTrue(make("a", false).compareToLPO(make("a", true)) < 0);
    // The code child decides here: "a" before "b" wins even though the flags would order the other
    // way.
    assertTrue(make("a", true).compareToLPO(make("b", false)) < 0);
    // The constructor decides before any child. The asserted order is InterfaceHook, then
    // MakeBeforeHook, then MakeHook, whatever the code.
    assertTrue(InterfaceHook.make(code("z")).compareToLPO(MakeBeforeHook.make(fields(), code("a"), true)) < 0);
    assertTrue(MakeBeforeHook.make(fields(), code("z"), true).compareToLPO(make("a", false)) < 0);
    // Lists compare element by element; the heads are both X, so Y versus Z decides.
    assertTrue(fields(X, Y).compareToLPO(fields(X, Z)) < 0);
    Hook[] sorted = {make("a", true), make("a", false), InterfaceHook.make(code("a"))};
    // Arrays.sort uses compareTo. Strictly increasing neighbours afterwards show the three hooks
    // are all distinct under that order.
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable h = MakeHook.make(fields(X), code("a"), true);
    // MakeHook has three children: arguments, code, and the flag wrapped as a VisitableBuiltin.
    assertEquals(3, h.getChildCount());
    assertSame(fields(X), h.getChildAt(0));
    assertSame(code("a"), h.getChildAt(1));
    assertEquals(Boolean.TRUE, ((VisitableBuiltin<?>) h.getChildAt(2)).getBuiltin());
    assertSame(MakeHook.make(fields(), code("a"), true), h.setChildAt(0, fields()));
    // Child 2 must be replaced by a VisitableBuiltin holding a Boolean; the result carries the new
    // flag.
    assertSame(MakeHook.make(fields(X), code("a"), false), h.setChildAt(2, new VisitableBuiltin<Boolean>(false)));
    assertSame(MakeBeforeHook.make(fields(X), code("a"), false),
        MakeBeforeHook.make(fields(X), code("a"), true).setChildAt(2, new VisitableBuiltin<Boolean>(false)));
    // setChildren replaces all three children at once, in the same order as getChildAt.
    assertSame(make("b", false), h.setChildren(new Visitable[] {fields(), code("b"), new VisitableBuiltin<Boolean>(false)}));
    // InterfaceHook has only its code as a child.
    assertEquals(1, InterfaceHook.make(code("a")).getChildCount());
    Visitable l = fields(X, Y);
    // A cons cell has two children, its head element and its tail list, so index 1 is fields(Y),
    // not Y.
    assertEquals(2, l.getChildCount());
    assertSame(fields(Y), l.getChildAt(1));
    assertSame(fields(Z, Y), l.setChildren(new Visitable[] {Z, fields(Y)}));
    // Replacing the tail with the empty list cuts the list down to its head.
    assertSame(fields(X), l.setChildAt(1, fields()));
  }

  @Test
  public void worksWithLists() {
    SlotFieldList l = fields(X, Y, Z);
    assertEquals(3, l.length());
    assertEquals(0, fields().length());
    assertSame(fields(Z, Y, X), l.reverse());
    assertSame(fields(), fields().reverse());
    // The collection iterates in list order, which the copy into an ArrayList makes comparable to
    // [X, Y, Z].
    assertEquals(Arrays.asList(X, Y, Z), new ArrayList<SlotField>(l.getCollectionConcSlotField()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // Text of a list sort handed to the Hook parser is rejected with IllegalArgumentException.
    Hook.fromString("ConcSlotField()");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void interfaceHookHasNoArguments() {
    // Asking a constructor for a slot it lacks throws UnsupportedOperationException.
    InterfaceHook.make(code("a")).getHookArguments();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // MakeHook children run from 0 to 2, so index 3 is out of range.
    make("a", true).getChildAt(3);
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void wrongChildrenAreRejected() {
    // Two children for a three-child constructor are rejected.
    make("a", true).setChildren(new Visitable[] {fields(), code("a")});
  }
}
