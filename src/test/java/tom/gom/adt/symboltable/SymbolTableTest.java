/*
 * Tests for StringList, a list of Java strings, and the argument-free Status constructor
 * SRefreshPoint. They check term sharing, head and tail access, and printing with escaped strings.
 * They also cover text, ATerm and stream round trips, ordering, generic child access with string
 * builtins, length and reverse, and the exceptions for bad input.
 */
package tom.gom.adt.symboltable;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.gom.adt.symboltable.types.Status;
import tom.gom.adt.symboltable.types.StringList;
import tom.gom.adt.symboltable.types.status.SRefreshPoint;
import tom.gom.adt.symboltable.types.stringlist.ConsStringList;
import tom.gom.adt.symboltable.types.stringlist.EmptyStringList;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public class SymbolTableTest {

  /**
   * Conses from the last string backwards; list("a", "b") becomes Cons("a", Cons("b", Empty)), and
   * no arguments give the empty list.
   */
  private static StringList list(String... elems) {
    StringList res = EmptyStringList.make();
    for (int i = elems.length - 1; i >= 0; i--) {
      res = ConsStringList.make(elems[i], res);
    }
    return res;
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    StringList l = list("a", "b");
    // A separate String object with equal content still yields the identical list, so sharing goes
    // by string value rather than string identity.
    assertSame(l, list(new String("a"), "b"));
    assertTrue(l.isConsStringList());
    assertFalse(l.isEmptyStringList());
    assertEquals("a", l.getHeadStringList());
    assertSame(list("b"), l.getTailStringList());
    assertSame(list("c", "b"), l.setHeadStringList("c"));
    // Setting the tail to the empty list leaves a one-element list.
    assertSame(list("a"), l.setTailStringList(list()));
    assertSame(SRefreshPoint.make(), SRefreshPoint.make());
    assertTrue(SRefreshPoint.make().isSRefreshPoint());
  }

  @Test
  public void printsTerms() {
    // Lists print flattened, as StringList with the quoted elements inline.
    assertEquals("StringList(\"a\",\"b\")", list("a", "b").toString());
    assertEquals("StringList()", list().toString());
    // The Java string q"\ prints with both the quote and the backslash escaped.
    assertEquals("StringList(\"q\\\"\\\\\")", list("q\"\\").toString());
    assertEquals("SRefreshPoint()", SRefreshPoint.make().toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // Elements with quotes and a backslash make the round trips go through escaping and
    // unescaping.
    StringList l = list("a", "say \"hi\"", "back\\slash");
    assertSame(l, StringList.fromTerm(l.toATerm()));
    assertSame(l, StringList.fromString(l.toString()));
    assertSame(l, StringList.fromStream(new ByteArrayInputStream(l.toString().getBytes("UTF-8"))));
    assertSame(list(), StringList.fromString(list().toString()));
    // Unlike toString, the ATerm form shows the cons cell and the EmptyStringList constant
    // explicitly.
    assertEquals("ConsStringList(\"a\",EmptyStringList)", list("a").toATerm().toString());
    assertSame(SRefreshPoint.make(), Status.fromString(SRefreshPoint.make().toString()));
    assertSame(SRefreshPoint.make(), Status.fromTerm(SRefreshPoint.make().toATerm()));
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, list("a").compareTo(list("a")));
    assertEquals(-list("a").compareTo(list("b")), list("b").compareTo(list("a")));
    assertTrue(list("a").compareToLPO(list("b")) < 0);
    // Equal heads "b", so the second elements "a" versus "c" decide.
    assertTrue(list("b", "a").compareToLPO(list("b", "c")) < 0);
    // Under LPO a non-empty list sorts before the empty list.
    assertTrue(list("a").compareToLPO(list()) < 0);
    StringList[] sorted = {list("b"), list("a"), list()};
    Arrays.sort(sorted);
    // After sorting, strictly increasing neighbours show the three lists are distinct under
    // compareTo.
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable l = list("a", "b");
    assertEquals(2, l.getChildCount());
    // The head is a Java String, exposed as a VisitableBuiltin child at index 0.
    assertEquals("a", ((VisitableBuiltin<?>) l.getChildAt(0)).getBuiltin());
    assertSame(list("b"), l.getChildAt(1));
    assertSame(list("a"), l.setChildAt(1, list()));
    // A new head is given as a VisitableBuiltin holding a String.
    assertSame(list("c", "b"), l.setChildAt(0, new VisitableBuiltin<String>("c")));
    assertSame(list("c", "b"), l.setChildren(new Visitable[] {new VisitableBuiltin<String>("c"), list("b")}));
    assertEquals(0, SRefreshPoint.make().getChildCount());
    // The empty list has no children, so an empty array rebuilds it unchanged.
    assertSame(list(), list().setChildren(new Visitable[0]));
  }

  @Test
  public void worksWithLists() {
    StringList l = list("a", "b", "c");
    assertEquals(3, l.length());
    assertEquals(0, list().length());
    assertSame(list("c", "b", "a"), l.reverse());
    assertSame(list(), list().reverse());
    assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<String>(l.getCollectionStringList()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // Text of the Status sort handed to the StringList parser is rejected.
    StringList.fromString("SRefreshPoint()");
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignStatus() {
    Status.fromString("StringList()");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void emptyListHasNoHead() {
    // The empty list has no head, so the getter throws UnsupportedOperationException.
    list().getHeadStringList();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // A cons cell has children 0 and 1 only.
    list("a").getChildAt(2);
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void wrongChildrenAreRejected() {
    // The count is right, but index 0 gets a list instead of a string builtin; the test expects
    // IndexOutOfBoundsException.
    list("a").setChildren(new Visitable[] {list(), list()});
  }
}
