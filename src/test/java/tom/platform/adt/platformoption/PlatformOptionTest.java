/*
 * JUnit tests for the generated PlatformOption term classes. They cover building terms with make,
 * identity of equal terms (checked with assertSame), printing, round trips through ATerm, strings
 * and streams, ordering, generic child access through Visitable, list operations, and the
 * exceptions raised on bad input. The option and list helpers build every term the tests compare.
 */
package tom.platform.adt.platformoption;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.platform.adt.platformoption.types.PlatformBoolean;
import tom.platform.adt.platformoption.types.PlatformOption;
import tom.platform.adt.platformoption.types.PlatformOptionList;
import tom.platform.adt.platformoption.types.platformboolean.False;
import tom.platform.adt.platformoption.types.platformboolean.True;
import tom.platform.adt.platformoption.types.platformoptionlist.ConsconcPlatformOption;
import tom.platform.adt.platformoption.types.platformoptionlist.EmptyconcPlatformOption;

public class PlatformOptionTest {

  /**
   * The fully qualified name is needed because the imported PlatformOption is the sort type, while
   * make lives on the constructor class with the same simple name.
   */
  private static PlatformOption option(String name) {
    return tom.platform.adt.platformoption.types.platformoption.PlatformOption.make(name);
  }

  private static PlatformOptionList list(String... names) {
    PlatformOptionList res = EmptyconcPlatformOption.make();
    // Walks the names from last to first because each cons prepends. For example, ("a","b") gives
    // Cons(a, Cons(b, Empty)), and calling it with no names returns the empty list.
    for (int i = names.length - 1; i >= 0; i--) {
      res = ConsconcPlatformOption.make(option(names[i]), res);
    }
    return res;
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    PlatformOptionList l = list("a", "b");
    // assertSame rather than assertEquals: building an equal list twice must return the very same
    // object.
    assertSame(l, list("a", "b"));
    assertTrue(l.isConsconcPlatformOption());
    assertFalse(l.isEmptyconcPlatformOption());
    assertSame(option("a"), l.getHeadconcPlatformOption());
    assertEquals("a", l.getHeadconcPlatformOption().getName());
    // The setter returns a new term and leaves l unchanged; the result is the shared list
    // ("c","b").
    assertSame(list("c", "b"), l.setHeadconcPlatformOption(option("c")));
    assertSame(option("z"), option("a").setName("z"));
    assertTrue(True.make().isTrue());
    assertFalse(True.make().isFalse());
  }

  @Test
  public void printsTerms() {
    assertEquals("concPlatformOption(PlatformOption(\"a\"),PlatformOption(\"b\"))", list("a", "b").toString());
    assertEquals("concPlatformOption()", list().toString());
    // The name q"\ is printed with both the quote and the backslash escaped, so the string can be
    // parsed back.
    assertEquals("PlatformOption(\"q\\\"\\\\\")", option("q\"\\").toString());
    assertEquals("False()", False.make().toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    PlatformOptionList l = list("a", "say \"hi\"", "back\\slash");
    // Names with quotes and backslashes must survive all three import paths and come back as the
    // identical shared list.
    assertSame(l, PlatformOptionList.fromTerm(l.toATerm()));
    assertSame(l, PlatformOptionList.fromString(l.toString()));
    assertSame(l, PlatformOptionList.fromStream(new ByteArrayInputStream(l.toString().getBytes("UTF-8"))));
    assertSame(list(), PlatformOptionList.fromString(list().toString()));
    // The ATerm form names the Cons and Empty constructors, unlike the concPlatformOption(...)
    // form that toString produces.
    assertEquals("ConsconcPlatformOption(PlatformOption(\"a\"),EmptyconcPlatformOption)", list("a").toATerm().toString());
    assertSame(True.make(), PlatformBoolean.fromString("True()"));
    assertSame(False.make(), PlatformBoolean.fromTerm(False.make().toATerm()));
    assertSame(option("x"), PlatformOption.fromString("PlatformOption(\"x\")"));
  }

  @Test
  public void convertsThroughTheGivenConverter() {
    aterm.ATerm renamed = option("b").toATerm();
    // The converter sees the incoming term; here it swaps a's term for b's, so the term read back
    // is option b.
    PlatformOption read = PlatformOption.fromTerm(option("a").toATerm(), at -> at.equals(option("a").toATerm()) ? renamed : at);
    assertSame(option("b"), read);
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, list("a").compareTo(list("a")));
    // The comparison must be antisymmetric, with opposite signs for swapped arguments.
    assertEquals(-list("a").compareTo(list("b")), list("b").compareTo(list("a")));
    assertTrue(option("a").compareToLPO(option("b")) < 0);
    // Both lists have head b, so the order is decided by the tails, where a comes before c.
    assertTrue(list("b", "a").compareToLPO(list("b", "c")) < 0);
    assertTrue(False.make().compareToLPO(True.make()) < 0);
    PlatformOptionList[] sorted = {list("b"), list("a"), list()};
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable l = list("a", "b");
    // A cons has two children, the head at index 0 and the tail at index 1.
    assertEquals(2, l.getChildCount());
    assertSame(option("a"), l.getChildAt(0));
    assertSame(list("b"), l.getChildAt(1));
    // Replacing the tail of ("a","b") with the empty list gives ("a").
    assertSame(list("a"), l.setChildAt(1, list()));
    assertSame(list("b", "b"), l.setChildren(new Visitable[] {option("b"), list("b")}));
    Visitable o = option("a");
    // An option's single child is its String name, wrapped in a VisitableBuiltin.
    assertEquals("a", ((VisitableBuiltin<?>) o.getChildAt(0)).getBuiltin());
    assertSame(option("c"), o.setChildAt(0, new VisitableBuiltin<String>("c")));
    assertSame(option("d"), o.setChildren(new Visitable[] {new VisitableBuiltin<String>("d")}));
    assertEquals(0, True.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    PlatformOptionList l = list("a", "b", "c");
    assertEquals(3, l.length());
    assertEquals(0, list().length());
    assertSame(list("c", "b", "a"), l.reverse());
    assertSame(list(), list().reverse());
    assertEquals(new ArrayList<PlatformOption>(Arrays.asList(option("a"), option("b"), option("c"))),
        new ArrayList<PlatformOption>(l.getCollectionconcPlatformOption()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // Parsing a term of another sort must throw rather than return a wrong type.
    PlatformOptionList.fromString("True()");
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignOption() {
    PlatformOption.fromString("concPlatformOption()");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void emptyListHasNoHead() {
    // An empty list has no head, so the getter throws instead of returning null.
    list().getHeadconcPlatformOption();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // Index 2 is past the two children of a cons.
    list("a").getChildAt(2);
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void wrongChildrenAreRejected() {
    // An option only accepts a builtin name as its child; an option given in its place is
    // rejected.
    option("a").setChildren(new Visitable[] {option("a")});
  }
}
