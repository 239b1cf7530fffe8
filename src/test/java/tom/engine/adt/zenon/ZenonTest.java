/*
 * Exercises the generated zenon term classes through small helper factories, checking sharing,
 * accessors and setters, printing, round trips through ATerm, string and stream, both orderings,
 * generic child access through Visitable, and list operations. The list helpers fold from the last
 * argument to the first with the Cons constructor, so argument order becomes list order.
 * Separately built equal terms are expected to be one instance, so assertSame serves as structural
 * equality throughout. The final tests expect a specific exception for each kind of misuse.
 */
package tom.engine.adt.zenon;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.engine.adt.zenon.types.ZAxiom;
import tom.engine.adt.zenon.types.ZAxiomList;
import tom.engine.adt.zenon.types.ZExpr;
import tom.engine.adt.zenon.types.ZSpec;
import tom.engine.adt.zenon.types.ZSymbol;
import tom.engine.adt.zenon.types.ZTerm;
import tom.engine.adt.zenon.types.ZTermList;
import tom.engine.adt.zenon.types.ZType;
import tom.engine.adt.zenon.types.zaxiom.zaxiom;
import tom.engine.adt.zenon.types.zaxiomlist.Conszby;
import tom.engine.adt.zenon.types.zaxiomlist.Emptyzby;
import tom.engine.adt.zenon.types.zexpr.zand;
import tom.engine.adt.zenon.types.zexpr.zeq;
import tom.engine.adt.zenon.types.zexpr.zequiv;
import tom.engine.adt.zenon.types.zexpr.zexists;
import tom.engine.adt.zenon.types.zexpr.zfalse;
import tom.engine.adt.zenon.types.zexpr.zforall;
import tom.engine.adt.zenon.types.zexpr.zisfsym;
import tom.engine.adt.zenon.types.zexpr.znot;
import tom.engine.adt.zenon.types.zexpr.zor;
import tom.engine.adt.zenon.types.zexpr.ztrue;
import tom.engine.adt.zenon.types.zspec.zthm;
import tom.engine.adt.zenon.types.zsymbol.zsymbol;
import tom.engine.adt.zenon.types.zterm.zappl;
import tom.engine.adt.zenon.types.zterm.zsl;
import tom.engine.adt.zenon.types.zterm.zst;
import tom.engine.adt.zenon.types.zterm.zvar;
import tom.engine.adt.zenon.types.ztermlist.ConsconcZTerm;
import tom.engine.adt.zenon.types.ztermlist.EmptyconcZTerm;
import tom.engine.adt.zenon.types.ztype.ztype;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public class ZenonTest {

  private static ZTerm var(String n) {
    return zvar.make(n);
  }

  /**
   * Walks the array backwards so terms(a, b) yields Cons(a, Cons(b, Empty)); with no arguments the
   * Empty list itself is returned.
   */
  private static ZTermList terms(ZTerm... ts) {
    ZTermList res = EmptyconcZTerm.make();
    for (int i = ts.length - 1; i >= 0; i--) {
      res = ConsconcZTerm.make(ts[i], res);
    }
    return res;
  }

  private static ZTerm appl(String f, ZTerm... ts) {
    return zappl.make(zsymbol.make(f), terms(ts));
  }

  /**
   * Every axiom gets the same fixed body, so two axioms differ only in their name, which is what
   * the setName and ordering checks compare.
   */
  private static ZAxiom axiom(String n) {
    return zaxiom.make(n, zexists.make(var("y"), ztype.make("T"), znot.make(zor.make(ztrue.make(), zfalse.make()))));
  }

  private static ZAxiomList axioms(String... names) {
    ZAxiomList res = Emptyzby.make();
    for (int i = names.length - 1; i >= 0; i--) {
      res = Conszby.make(axiom(names[i]), res);
    }
    return res;
  }

  /** A ZSpec that uses every constructor of the module. */
  private static ZSpec spec(String thm) {
    ZTerm x = var("x");
    // The type name under zforall is the only part that depends on thm, so spec("T") and spec("U")
    // differ in exactly that position.
    ZExpr body = zequiv.make(
        zeq.make(x, zst.make(appl("f", x, zsl.make("l")), 1)),
        zand.make(zisfsym.make(x, zsymbol.make("f")), ztrue.make()));
    return zthm.make(zforall.make(x, ztype.make(thm), body), axioms("a1", "a2"));
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    ZSpec s = spec("T");
    // A second, independent build returns the identical instance, showing equal terms are shared.
    assertSame(s, spec("T"));
    assertTrue(s.iszthm());
    ZExpr f = s.getThm();
    assertTrue(f.iszforall());
    assertFalse(f.iszand());
    assertEquals("x", f.getVar().getVarname());
    assertEquals("T", f.getAztype().getTname());
    // getExpr is the zequiv: its left side is the zeq, and its right side is the zand whose left
    // operand is the zisfsym.
    ZExpr eq = f.getExpr().getLte();
    assertTrue(eq.iszeq());
    assertSame(var("x"), eq.getLt());
    assertEquals(1, eq.getRt().getIndex());
    // The zst wraps zappl(f, [x, zsl "l"]), so the head of the argument list's tail is the zsl
    // named "l".
    assertEquals("l", eq.getRt().getAbst().getTermlist().getTailconcZTerm().getHeadconcZTerm().getName());
    assertEquals("f", f.getExpr().getRte().getLte().getSymbol().getName());
    assertEquals("a1", s.getBy().getHeadzby().getName());
    // Setters return new terms; rebuilding the type inside the theorem gives the same instance as
    // building spec("U") directly.
    assertSame(spec("U"), s.setThm(f.setAztype(ztype.make("U"))));
    assertSame(axiom("b"), axiom("a1").setName("b"));
    assertSame(zsymbol.make("g"), zsymbol.make("f").setName("g"));
  }

  @Test
  public void printsTerms() {
    // Lists print flattened as concZTerm(...) and zby(...) rather than as nested Cons cells, and
    // string fields print quoted.
    assertEquals("zthm(zforall(zvar(\"x\"),ztype(\"T\"),zequiv(zeq(zvar(\"x\"),zst(zappl(zsymbol(\"f\"),"
        + "concZTerm(zvar(\"x\"),zsl(\"l\"))),1)),zand(zisfsym(zvar(\"x\"),zsymbol(\"f\")),ztrue()))),"
        + "zby(zaxiom(\"a1\",zexists(zvar(\"y\"),ztype(\"T\"),znot(zor(ztrue(),zfalse())))),"
        + "zaxiom(\"a2\",zexists(zvar(\"y\"),ztype(\"T\"),znot(zor(ztrue(),zfalse()))))))", spec("T").toString());
    assertEquals("zby()", axioms().toString());
    assertEquals("concZTerm()", terms().toString());
    // A quote and a backslash in a field are escaped on printing: the value q"\ prints as "q\"\\".
    assertEquals("zvar(\"q\\\"\\\\\")", var("q\"\\").toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // The type name holds a quote and a backslash, so every round trip below must undo the
    // escaping exactly.
    ZSpec s = spec("say \"T\"\\");
    assertSame(s, ZSpec.fromTerm(s.toATerm()));
    assertSame(s, ZSpec.fromString(s.toString()));
    assertSame(s, ZSpec.fromStream(new ByteArrayInputStream(s.toString().getBytes("UTF-8"))));
    assertSame(axioms(), ZAxiomList.fromString(axioms().toString()));
    assertSame(terms(), ZTermList.fromTerm(terms().toATerm()));
    // The ATerm form keeps the Cons/Empty structure, unlike toString's flattened concZTerm.
    assertEquals("ConsconcZTerm(zsl(\"l\"),EmptyconcZTerm)", terms(zsl.make("l")).toATerm().toString());
    // Parsing the flattened text yields the very list built by the helper.
    assertSame(terms(var("a"), var("b")), ZTermList.fromString("concZTerm(zvar(\"a\"),zvar(\"b\"))"));
    assertSame(zsymbol.make("f"), ZSymbol.fromString("zsymbol(\"f\")"));
    assertSame(ztype.make("T"), ZType.fromTerm(ztype.make("T").toATerm()));
    assertSame(axiom("a"), ZAxiom.fromString(axiom("a").toString()));
  }

  @Test
  public void ordersTerms() {
    // compareTo gives zero for a term against itself and flips its sign when the operands are
    // swapped.
    assertEquals(0, spec("T").compareTo(spec("T")));
    assertEquals(-spec("T").compareTo(spec("U")), spec("U").compareTo(spec("T")));
    assertTrue(spec("T").compareToLPO(spec("U")) < 0);
    // With the same string, a zvar is expected to rank above a zsl.
    assertTrue(var("a").compareToLPO(zsl.make("a")) > 0);
    // Terms that differ only in the integer index compare by that index: 1 before 2.
    assertTrue(zst.make(var("a"), 1).compareToLPO(zst.make(var("a"), 2)) < 0);
    assertTrue(axioms("a1").compareToLPO(axioms("a2")) < 0);
    // Arrays.sort goes through compareTo, so the check only requires a strictly ascending result,
    // whatever order compareTo defines.
    ZTerm[] sorted = {var("b"), var("a"), zsl.make("a")};
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable s = spec("T");
    // zthm has two children, the theorem and the axiom list, and the list is at index 1.
    assertEquals(2, s.getChildCount());
    assertSame(axioms("a1", "a2"), s.getChildAt(1));
    assertSame(spec("T").setBy(axioms()), s.setChildAt(1, axioms()));
    Visitable eq = zeq.make(var("a"), var("b"));
    assertSame(zeq.make(var("b"), var("a")), eq.setChildren(new Visitable[] {var("b"), var("a")}));
    // eq is unchanged by the setChildren call above, since setters build a new term instead of
    // modifying the receiver.
    assertArrayEquals(new Visitable[] {var("a"), var("b")}, eq.getChildren());
    Visitable st = zst.make(var("a"), 3);
    // An int field appears as a VisitableBuiltin child, and replacing it requires passing a
    // VisitableBuiltin in turn.
    assertEquals(3, ((VisitableBuiltin<?>) st.getChildAt(1)).getBuiltin());
    assertSame(zst.make(var("a"), 5), st.setChildAt(1, new VisitableBuiltin<Integer>(5)));
    assertSame(zst.make(var("b"), 4), st.setChildren(new Visitable[] {var("b"), new VisitableBuiltin<Integer>(4)}));
    Visitable ax = axiom("a");
    assertEquals("a", ((VisitableBuiltin<?>) ax.getChildAt(0)).getBuiltin());
    assertSame(axiom("c"), ax.setChildAt(0, new VisitableBuiltin<String>("c")));
    assertSame(var("d"), var("a").setChildAt(0, new VisitableBuiltin<String>("d")));
    // Constants and empty lists report zero children.
    assertEquals(0, ztrue.make().getChildCount());
    assertEquals(0, axioms().getChildCount());
  }

  @Test
  public void worksWithLists() {
    ZTermList l = terms(var("a"), var("b"), var("c"));
    assertEquals(3, l.length());
    assertEquals(0, terms().length());
    assertSame(terms(var("c"), var("b"), var("a")), l.reverse());
    // The collection view iterates in list order, from the head to the end.
    assertEquals(Arrays.asList(var("a"), var("b"), var("c")), new ArrayList<ZTerm>(l.getCollectionconcZTerm()));
    ZAxiomList a = axioms("a1", "a2");
    assertEquals(2, a.length());
    assertSame(axioms("a2", "a1"), a.reverse());
    assertSame(axioms(), axioms().reverse());
    assertEquals(Arrays.asList(axiom("a1"), axiom("a2")), new ArrayList<ZAxiom>(a.getCollectionzby()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // Parsing text of another sort is rejected with IllegalArgumentException.
    ZSpec.fromString("ztrue()");
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignListElement() {
    // An element of the wrong sort inside a list is rejected as well.
    ZTermList.fromString("concZTerm(ztype(\"T\"))");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructor() {
    // A getter for a field that only another constructor has throws UnsupportedOperationException.
    var("x").getIndex();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // zsymbol has a single child, so index 1 is out of range.
    zsymbol.make("f").getChildAt(1);
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void wrongChildrenAreRejected() {
    // zand has two children; an array of one is rejected.
    zand.make(ztrue.make(), ztrue.make()).setChildren(new Visitable[] {ztrue.make()});
  }
}
