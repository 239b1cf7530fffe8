/*
 * Tests the Code sort, in which the list constructors ConsCodeList and EmptyCodeList share a sort
 * with the element constructors Empty and FullOperatorClass, so a list is itself a Code.
 * ConsCodeList.make splices list arguments instead of nesting them, and the tests pin down that
 * behaviour along with sharing, printing, round trips, ordering, generic child access and the
 * exceptions for misuse. Elements take an OperatorDecl built from a string.
 */
package tom.gom.adt.code;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.gom.adt.code.types.Code;
import tom.gom.adt.code.types.code.ConsCodeList;
import tom.gom.adt.code.types.code.Empty;
import tom.gom.adt.code.types.code.EmptyCodeList;
import tom.gom.adt.code.types.code.FullOperatorClass;
import tom.gom.adt.gom.types.operatordecl.OperatorDecl;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public class CodeTest {

  private static Code empty(String op) {
    return Empty.make(OperatorDecl.make(op));
  }

  private static Code full(String op) {
    return FullOperatorClass.make(OperatorDecl.make(op));
  }

  /**
   * ConsCodeList.make splices a list head into the result, so passing a list here as an element
   * would flatten it rather than nest it.
   */
  private static Code list(Code... elems) {
    Code res = EmptyCodeList.make();
    for (int i = elems.length - 1; i >= 0; i--) {
      res = ConsCodeList.make(elems[i], res);
    }
    return res;
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Code l = list(empty("a"), full("b"));
    assertSame(l, list(empty("a"), full("b")));
    assertTrue(l.isConsCodeList());
    assertFalse(l.isEmptyCodeList());
    assertSame(empty("a"), l.getHeadCodeList());
    assertTrue(l.getHeadCodeList().isEmpty());
    assertFalse(l.getHeadCodeList().isFullOperatorClass());
    assertEquals("a", l.getHeadCodeList().getOperator().getName());
    assertSame(full("z"), full("b").setOperator(OperatorDecl.make("z")));
    // Replacing the head keeps the tail, so [a, b] becomes [c, b].
    assertSame(list(full("c"), full("b")), l.setHeadCodeList(full("c")));
  }

  @Test
  public void makeFlattensListsAndWrapsATail() {
    // A list used as head is concatenated with the tail: make([a, b], [c]) gives [a, b, c].
    assertSame(list(empty("a"), empty("b"), full("c")), ConsCodeList.make(list(empty("a"), empty("b")), list(full("c"))));
    // A tail that is not a list is treated as a single element, so the result is the two-element
    // list [a, b].
    assertSame(list(empty("a"), full("b")), ConsCodeList.make(empty("a"), full("b")));
    // An empty list as head vanishes, leaving the non-list tail itself rather than a one-element
    // list.
    assertSame(full("b"), ConsCodeList.make(EmptyCodeList.make(), full("b")));
  }

  @Test
  public void printsTerms() {
    assertEquals("CodeList(Empty(OperatorDecl(\"a\")),FullOperatorClass(OperatorDecl(\"b\")))",
        list(empty("a"), full("b")).toString());
    assertEquals("CodeList()", list().toString());
    // Quotes and backslashes inside the operator name are escaped when printed.
    assertEquals("FullOperatorClass(OperatorDecl(\"q\\\"\\\\\"))", full("q\"\\").toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    Code l = list(empty("a"), full("say \"hi\""), empty("back\\slash"));
    assertSame(l, Code.fromTerm(l.toATerm()));
    assertSame(l, Code.fromString(l.toString()));
    assertSame(l, Code.fromStream(new ByteArrayInputStream(l.toString().getBytes("UTF-8"))));
    assertSame(list(), Code.fromString(list().toString()));
    assertSame(full("x"), Code.fromString(full("x").toString()));
    assertSame(empty("x"), Code.fromTerm(empty("x").toATerm()));
    // The ATerm form keeps the Cons/Empty cells, unlike toString's flattened CodeList(...).
    assertEquals("ConsCodeList(Empty(OperatorDecl(\"a\")),EmptyCodeList)", list(empty("a")).toATerm().toString());
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, full("a").compareTo(full("a")));
    // Swapping the operands of compareTo negates the result.
    assertEquals(-full("a").compareTo(empty("a")), empty("a").compareTo(full("a")));
    // For the same operator, Empty ranks before FullOperatorClass under LPO.
    assertTrue(empty("a").compareToLPO(full("a")) < 0);
    assertTrue(empty("a").compareToLPO(empty("b")) < 0);
    // Lists compare element by element up to the first difference, here b before c.
    assertTrue(list(full("a"), empty("b")).compareToLPO(list(full("a"), empty("c"))) < 0);
    // Lists and plain elements can be sorted together because they share one sort.
    Code[] sorted = {list(empty("a")), full("a"), list()};
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable l = list(empty("a"), full("b"));
    assertEquals(2, l.getChildCount());
    assertSame(empty("a"), l.getChildAt(0));
    // A cons cell's child 1 is the tail list, not the next element.
    assertSame(list(full("b")), l.getChildAt(1));
    assertSame(list(empty("a")), l.setChildAt(1, list()));
    assertSame(list(full("b"), full("b")), l.setChildren(new Visitable[] {full("b"), list(full("b"))}));
    Visitable e = empty("a");
    assertSame(OperatorDecl.make("a"), e.getChildAt(0));
    // Empty's child is the OperatorDecl, whose own child 0 wraps the name string.
    assertEquals("a", ((VisitableBuiltin<?>) e.getChildAt(0).getChildAt(0)).getBuiltin());
    assertSame(empty("c"), e.setChildAt(0, OperatorDecl.make("c")));
    assertSame(full("d"), full("a").setChildren(new Visitable[] {OperatorDecl.make("d")}));
    assertEquals(0, EmptyCodeList.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    Code l = list(empty("a"), full("b"), empty("c"));
    assertEquals(3, l.length());
    assertEquals(0, list().length());
    assertSame(list(empty("c"), full("b"), empty("a")), l.reverse());
    assertSame(list(), list().reverse());
    assertEquals(new ArrayList<Code>(Arrays.asList(empty("a"), full("b"), empty("c"))),
        new ArrayList<Code>(l.getCollectionCodeList()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    Code.fromString("OperatorDecl(\"a\")");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void emptyListHasNoHead() {
    // An empty list has no head, so the getter throws UnsupportedOperationException.
    list().getHeadCodeList();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    empty("a").getChildAt(1);
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void wrongChildrenAreRejected() {
    // Empty's only child must be an OperatorDecl; an array holding a Code there is expected to
    // raise IndexOutOfBoundsException.
    empty("a").setChildren(new Visitable[] {empty("a")});
  }
}
