/*
 * Tests the gom sorts (types, atoms, grammars, modules, declarations and their lists) through
 * helper factories, checking sharing, accessors and setters, printing, round trips, ordering,
 * generic child access and list operations. Some constructor classes carry the same simple name as
 * the sort type they build (GomType, Grammar, GomModule), so the helpers name those constructors
 * by their full package while the imports refer to the sort types. The list helpers fold from the
 * last argument backwards with the Cons constructor, so argument order becomes list order.
 * assertSame checks throughout depend on equal terms being built as one shared instance.
 */
package tom.gom.adt.gom;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.gom.adt.gom.types.AtomList;
import tom.gom.adt.gom.types.Decl;
import tom.gom.adt.gom.types.GomModule;
import tom.gom.adt.gom.types.GomModuleList;
import tom.gom.adt.gom.types.GomType;
import tom.gom.adt.gom.types.GomTypeList;
import tom.gom.adt.gom.types.Grammar;
import tom.gom.adt.gom.types.GrammarList;
import tom.gom.adt.gom.types.ProductionList;
import tom.gom.adt.gom.types.SectionList;
import tom.gom.adt.gom.types.atomlist.ConsConcAtom;
import tom.gom.adt.gom.types.atomlist.EmptyConcAtom;
import tom.gom.adt.gom.types.decl.CutFutureOperator;
import tom.gom.adt.gom.types.decl.CutModule;
import tom.gom.adt.gom.types.gommodulelist.ConsConcGomModule;
import tom.gom.adt.gom.types.gommodulelist.EmptyConcGomModule;
import tom.gom.adt.gom.types.gomtypelist.ConsConcGomType;
import tom.gom.adt.gom.types.gomtypelist.EmptyConcGomType;
import tom.gom.adt.gom.types.grammar.Sorts;
import tom.gom.adt.gom.types.grammarlist.ConsConcGrammar;
import tom.gom.adt.gom.types.grammarlist.EmptyConcGrammar;
import tom.gom.adt.gom.types.productionlist.ConsConcProduction;
import tom.gom.adt.gom.types.productionlist.EmptyConcProduction;
import tom.gom.adt.gom.types.sectionlist.ConsConcSection;
import tom.gom.adt.gom.types.sectionlist.EmptyConcSection;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public class GomTest {

  /**
   * The constructor class shares its simple name with the imported sort GomType, so it is written
   * with its full package name.
   */
  private static GomType type(String name, String spec) {
    return tom.gom.adt.gom.types.gomtype.GomType.make(name, tom.gom.adt.gom.types.typespec.TypeSpec.make(spec));
  }

  private static GomTypeList types(GomType... ts) {
    GomTypeList res = EmptyConcGomType.make();
    for (int i = ts.length - 1; i >= 0; i--) {
      res = ConsConcGomType.make(ts[i], res);
    }
    return res;
  }

  /**
   * Atom lists hold plain strings, so their elements print quoted and appear as VisitableBuiltin
   * children.
   */
  private static AtomList atoms(String... as) {
    AtomList res = EmptyConcAtom.make();
    for (int i = as.length - 1; i >= 0; i--) {
      res = ConsConcAtom.make(as[i], res);
    }
    return res;
  }

  /**
   * A Grammar built with no productions, used wherever any fixed Grammar constructor value is
   * needed.
   */
  private static Grammar grammar() {
    return tom.gom.adt.gom.types.grammar.Grammar.make(EmptyConcProduction.make());
  }

  /**
   * Sorts is the other Grammar constructor and carries a type list instead of productions.
   */
  private static Grammar sorts(GomType... ts) {
    return Sorts.make(types(ts));
  }

  private static GrammarList grammars(Grammar... gs) {
    GrammarList res = EmptyConcGrammar.make();
    for (int i = gs.length - 1; i >= 0; i--) {
      res = ConsConcGrammar.make(gs[i], res);
    }
    return res;
  }

  /**
   * Each module is built with an empty section list, so modules differ only by name.
   */
  private static GomModule module(String name) {
    return tom.gom.adt.gom.types.gommodule.GomModule.make(
        tom.gom.adt.gom.types.gommodulename.GomModuleName.make(name), EmptyConcSection.make());
  }

  private static GomModuleList modules(GomModule... ms) {
    GomModuleList res = EmptyConcGomModule.make();
    for (int i = ms.length - 1; i >= 0; i--) {
      res = ConsConcGomModule.make(ms[i], res);
    }
    return res;
  }

  /**
   * The op string becomes the OperatorDecl and future becomes the Future, reached as getODecl and
   * getConsOrNil.
   */
  private static Decl cutOp(String op, String future) {
    return CutFutureOperator.make(tom.gom.adt.gom.types.operatordecl.OperatorDecl.make(op),
        tom.gom.adt.gom.types.future.Future.make(future));
  }

  private static Decl cutModule(String name) {
    return CutModule.make(tom.gom.adt.gom.types.moduledecl.ModuleDecl.make(name));
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Grammar s = sorts(type("Expr", "x"), type("Bool", "y"));
    assertSame(s, sorts(type("Expr", "x"), type("Bool", "y")));
    assertTrue(s.isSorts());
    assertFalse(s.isGrammar());
    assertSame(type("Expr", "x"), s.getTypeList().getHeadConcGomType());
    // getSpecialization returns the TypeSpec, whose name is the second string passed to type.
    assertEquals("x", type("Expr", "x").getSpecialization().getName());
    assertSame(type("Nat", "x"), type("Expr", "x").setName("Nat"));
    assertSame(sorts(type("Nat", "x")), s.setTypeList(types(type("Nat", "x"))));
    assertTrue(grammar().isGrammar());
    assertSame(EmptyConcProduction.make(), grammar().getProductionList());
    GomModule m = module("M");
    assertEquals("M", m.getModuleName().getName());
    // Renaming works through the nested setter: the name term is replaced, then put back into the
    // module.
    assertSame(module("N"), m.setModuleName(m.getModuleName().setName("N")));
    assertSame(EmptyConcSection.make(), m.getSectionList());
    Decl d = cutOp("f", "Cons");
    assertTrue(d.isCutFutureOperator());
    assertEquals("f", d.getODecl().getName());
    // Changing only the Future keeps the operator, so the result equals a fresh cutOp("f", "Nil").
    assertSame(cutOp("f", "Nil"), d.setConsOrNil(d.getConsOrNil().setName("Nil")));
    assertEquals("A", cutModule("A").getMDecl().getName());
  }

  @Test
  public void printsTerms() {
    assertEquals("Sorts(ConcGomType(GomType(\"Expr\",TypeSpec(\"x\")),GomType(\"Bool\",TypeSpec(\"y\"))))",
        sorts(type("Expr", "x"), type("Bool", "y")).toString());
    // Empty lists print as their list name with empty parentheses.
    assertEquals("ConcGrammar(Grammar(ConcProduction()),Sorts(ConcGomType()))", grammars(grammar(), sorts()).toString());
    // Atoms print as quoted strings with quote and backslash escaped.
    assertEquals("ConcAtom(\"a\",\"q\\\"\\\\\")", atoms("a", "q\"\\").toString());
    assertEquals("ConcGomModule(GomModule(GomModuleName(\"M\"),ConcSection()))", modules(module("M")).toString());
    assertEquals("CutFutureOperator(OperatorDecl(\"f\"),Future(\"Cons\"))", cutOp("f", "Cons").toString());
    assertEquals("CutModule(ModuleDecl(\"A\"))", cutModule("A").toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // Names containing quotes and backslashes test that escaping survives every round trip.
    GrammarList g = grammars(grammar(), sorts(type("Expr", "say \"hi\""), type("back\\slash", "y")));
    assertSame(g, GrammarList.fromTerm(g.toATerm()));
    assertSame(g, GrammarList.fromString(g.toString()));
    assertSame(g, GrammarList.fromStream(new ByteArrayInputStream(g.toString().getBytes("UTF-8"))));
    AtomList a = atoms("a", "b\"c");
    assertSame(a, AtomList.fromTerm(a.toATerm()));
    assertSame(a, AtomList.fromString(a.toString()));
    // The ATerm form keeps the Cons/Empty cells, whereas toString prints ConcAtom(...).
    assertEquals("ConsConcAtom(\"a\",EmptyConcAtom)", atoms("a").toATerm().toString());
    GomModuleList ms = modules(module("M"), module("N"));
    assertSame(ms, GomModuleList.fromTerm(ms.toATerm()));
    assertSame(ms, GomModuleList.fromString(ms.toString()));
    // Both Decl constructors are round-tripped through the sort's parsers.
    for (Decl d : new Decl[] {cutOp("f", "Cons"), cutModule("A")}) {
      assertSame(d, Decl.fromTerm(d.toATerm()));
      assertSame(d, Decl.fromString(d.toString()));
    }
    // Parsing the text of an empty list returns the shared empty instance.
    assertSame(EmptyConcSection.make(), SectionList.fromString("ConcSection()"));
    assertSame(EmptyConcProduction.make(), ProductionList.fromTerm(EmptyConcProduction.make().toATerm()));
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, type("A", "x").compareTo(type("A", "x")));
    assertEquals(-type("A", "x").compareTo(type("B", "x")), type("B", "x").compareTo(type("A", "x")));
    // With equal names, the TypeSpec decides: x before y.
    assertTrue(type("A", "x").compareToLPO(type("A", "y")) < 0);
    // The first atoms match, so the second decides: a before c.
    assertTrue(atoms("b", "a").compareToLPO(atoms("b", "c")) < 0);
    // The Grammar constructor ranks before Sorts under LPO.
    assertTrue(grammar().compareToLPO(sorts()) < 0);
    // CutModule ranks after CutFutureOperator even though the argument strings alone would suggest
    // otherwise.
    assertTrue(cutModule("B").compareToLPO(cutOp("a", "b")) > 0);
    assertTrue(module("M").compareToLPO(module("N")) < 0);
    // The check only requires a strictly ascending result from compareTo, not any particular
    // order.
    GomModuleList[] sorted = {modules(module("b")), modules(module("a")), modules()};
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable t = type("Expr", "x");
    assertEquals(2, t.getChildCount());
    // Child 0 is the name as a VisitableBuiltin string, and child 1 is the TypeSpec term.
    assertEquals("Expr", ((VisitableBuiltin<?>) t.getChildAt(0)).getBuiltin());
    assertSame(type("Nat", "x"), t.setChildAt(0, new VisitableBuiltin<String>("Nat")));
    // A TypeSpec taken from another type can be placed as child 1; only the spec changes.
    assertSame(type("Expr", "y"), t.setChildAt(1, type("Z", "y").getSpecialization()));
    assertSame(type("A", "z"), t.setChildren(new Visitable[] {new VisitableBuiltin<String>("A"), type("B", "z").getSpecialization()}));
    Visitable a = atoms("a", "b");
    // In an atom list, child 0 is the head string and child 1 is the tail list.
    assertEquals("a", ((VisitableBuiltin<?>) a.getChildAt(0)).getBuiltin());
    assertSame(atoms("b"), a.getChildAt(1));
    assertSame(atoms("c", "b"), a.setChildAt(0, new VisitableBuiltin<String>("c")));
    // Setting head and tail together rebuilds the list: "c" followed by the empty list gives [c].
    assertSame(atoms("c"), a.setChildren(new Visitable[] {new VisitableBuiltin<String>("c"), atoms()}));
    Visitable g = grammars(grammar());
    assertSame(grammar(), g.getChildAt(0));
    // Replacing the tail of a one-element list with another one-element list yields two elements.
    assertSame(grammars(grammar(), grammar()), g.setChildAt(1, grammars(grammar())));
    Visitable m = module("M");
    // getChildren orders a module's children as name first, then sections.
    assertSame(module("M").getModuleName(), m.getChildren()[0]);
    assertSame(module("N"), m.setChildAt(0, module("N").getModuleName()));
    // Only the OperatorDecl is swapped; the Future of the receiver is kept.
    assertSame(cutOp("g", "Nil"), cutOp("f", "Nil").setChildAt(0, cutOp("g", "x").getODecl()));
    assertEquals(0, EmptyConcSection.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    GomTypeList ts = types(type("A", "x"), type("B", "x"), type("C", "x"));
    assertEquals(3, ts.length());
    assertSame(types(type("C", "x"), type("B", "x"), type("A", "x")), ts.reverse());
    assertEquals(new ArrayList<GomType>(Arrays.asList(type("A", "x"), type("B", "x"), type("C", "x"))),
        new ArrayList<GomType>(ts.getCollectionConcGomType()));
    assertEquals(2, atoms("a", "b").length());
    assertSame(atoms("b", "a"), atoms("a", "b").reverse());
    assertEquals(Arrays.asList("a", "b"), new ArrayList<String>(atoms("a", "b").getCollectionConcAtom()));
    // Reversal keeps elements of both Grammar constructors in a single list.
    assertSame(grammars(sorts(), grammar()), grammars(grammar(), sorts()).reverse());
    assertSame(modules(module("b"), module("a")), modules(module("a"), module("b")).reverse());
    assertEquals(0, EmptyConcProduction.make().length());
    assertSame(EmptyConcSection.make(), EmptyConcSection.make().reverse());
    // An empty list gives an empty collection rather than failing.
    assertTrue(EmptyConcProduction.make().getCollectionConcProduction().isEmpty());
  }

  @Test
  public void productionAndSectionListsHoldBuiltElements() {
    // The production and section lists are built with their Cons constructors directly, each
    // element made from a single string.
    ProductionList ps = ConsConcProduction.make(tom.gom.adt.gom.types.production.Production.make("p"),
        ConsConcProduction.make(tom.gom.adt.gom.types.production.Production.make("q"), EmptyConcProduction.make()));
    SectionList ss = ConsConcSection.make(tom.gom.adt.gom.types.section.Section.make("s"),
        ConsConcSection.make(tom.gom.adt.gom.types.section.Section.make("t"), EmptyConcSection.make()));
    assertEquals(2, ps.length());
    assertEquals(2, ss.length());
    Grammar g = tom.gom.adt.gom.types.grammar.Grammar.make(ps);
    assertEquals("Grammar(ConcProduction(Production(\"p\"),Production(\"q\")))", g.toString());
    // Parsing the printed Grammar returns the identical instance, productions included.
    assertSame(g, Grammar.fromString(g.toString()));
    GomModule m = tom.gom.adt.gom.types.gommodule.GomModule.make(module("M").getModuleName(), ss);
    // A module with non-empty sections round-trips through its printed form too.
    assertSame(m, GomModule.fromString(m.toString()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // Text for a GomType is not a Grammar, so parsing it as one is rejected.
    Grammar.fromString("GomType(\"A\",TypeSpec(\"x\"))");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void grammarHasNoTypeList() {
    // Only Sorts has a type list; asking the Grammar constructor for one throws.
    grammar().getTypeList();
  }

  @Test(expected = UnsupportedOperationException.class)
  public void cutModuleHasNoOperator() {
    // Only CutFutureOperator has an OperatorDecl; CutModule throws for getODecl.
    cutModule("A").getODecl();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // GomType has two children, so index 2 is out of range.
    type("A", "x").getChildAt(2);
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void wrongChildrenAreRejected() {
    // GomModule has two children; an array holding only sections is rejected.
    module("M").setChildren(new Visitable[] {EmptyConcSection.make()});
  }
}
