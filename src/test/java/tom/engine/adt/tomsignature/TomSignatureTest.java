/*
 * Checks the signature sort classes: target-language code, symbols, symbol lists, visits, and
 * structure and symbol tables. Builders assemble Cons lists from the last argument backward, and
 * fully qualified names separate constructor classes from the sorts they share a simple name with.
 * The tests check maximal sharing, printing with string escapes, round-trips through string, ATerm
 * and stream form, ordering, generic child access and list operations. They also check the
 * Make_Symbol strategy on a term and on an Environment. The expected-exception tests fix the
 * errors for foreign text, getters of the wrong constructor, a wrongly sorted yield and an
 * out-of-range child.
 */
package tom.engine.adt.tomsignature;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.engine.adt.tominstruction.types.constraintinstructionlist.EmptyconcConstraintInstruction;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.optionlist.EmptyconcOption;
import tom.engine.adt.tomsignature.strategy.tomsymbol.Make_Symbol;
import tom.engine.adt.tomsignature.types.TargetLanguage;
import tom.engine.adt.tomsignature.types.TomEntryList;
import tom.engine.adt.tomsignature.types.TomStructureTable;
import tom.engine.adt.tomsignature.types.TomSymbol;
import tom.engine.adt.tomsignature.types.TomSymbolList;
import tom.engine.adt.tomsignature.types.TomSymbolTable;
import tom.engine.adt.tomsignature.types.TomVisit;
import tom.engine.adt.tomsignature.types.TomVisitList;
import tom.engine.adt.tomsignature.types.tomentrylist.ConsconcTomEntry;
import tom.engine.adt.tomsignature.types.tomentrylist.EmptyconcTomEntry;
import tom.engine.adt.tomsignature.types.tomstructuretable.StructTable;
import tom.engine.adt.tomsignature.types.tomsymbol.Symbol;
import tom.engine.adt.tomsignature.types.tomsymbol.emptySymbol;
import tom.engine.adt.tomsignature.types.tomsymbollist.ConsconcTomSymbol;
import tom.engine.adt.tomsignature.types.tomsymbollist.EmptyconcTomSymbol;
import tom.engine.adt.tomsignature.types.tomsymboltable.Table;
import tom.engine.adt.tomsignature.types.tomvisit.VisitTerm;
import tom.engine.adt.tomsignature.types.tomvisitlist.ConsconcTomVisit;
import tom.engine.adt.tomsignature.types.tomvisitlist.EmptyconcTomVisit;
import tom.engine.adt.tomslot.types.PairNameDeclList;
import tom.engine.adt.tomslot.types.pairnamedecl.PairNameDecl;
import tom.engine.adt.tomslot.types.pairnamedecllist.ConsconcPairNameDecl;
import tom.engine.adt.tomslot.types.pairnamedecllist.EmptyconcPairNameDecl;
import tom.engine.adt.tomterm.types.tomlist.ConsconcTomTerm;
import tom.engine.adt.tomterm.types.tomlist.EmptyconcTomTerm;
import tom.engine.adt.tomterm.types.tomterm.TargetLanguageToTomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.engine.adt.tomtype.types.tomtype.TypeList;
import tom.engine.adt.tomtype.types.tomtypelist.EmptyconcTomType;
import tom.library.sl.Environment;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.sl.Yield;

public class TomSignatureTest {

  /**
   * Fully qualified because the constructor class has the same simple name as the imported
   * TargetLanguage sort.
   */
  private static TargetLanguage code(String c) {
    return tom.engine.adt.tomsignature.types.targetlanguage.TargetLanguage.make(c);
  }

  /**
   * Qualified for the same reason: the constructor and the imported sort are both named TomName.
   */
  private static TomName name(String n) {
    return tom.engine.adt.tomname.types.tomname.TomName.make(n);
  }

  /**
   * A type built from the empty type list, the only type these tests need.
   */
  private static TomType type() {
    return TypeList.make(EmptyconcTomType.make());
  }

  /**
   * A symbol's children are name, type, pair-name declarations and options; only the name varies
   * here.
   */
  private static TomSymbol symbol(String n) {
    return Symbol.make(name(n), type(), EmptyconcPairNameDecl.make(), EmptyconcOption.make());
  }

  /**
   * Prepends from the last argument back so the list keeps argument order; no arguments gives the
   * empty symbol list.
   */
  private static TomSymbolList symbols(TomSymbol... ss) {
    TomSymbolList res = EmptyconcTomSymbol.make();
    for (int i = ss.length - 1; i >= 0; i--) {
      res = ConsconcTomSymbol.make(ss[i], res);
    }
    return res;
  }

  private static TomVisit visit() {
    return VisitTerm.make(type(), EmptyconcConstraintInstruction.make(), EmptyconcOption.make());
  }

  /**
   * Prepends n equal visits, so their order is immaterial; that is why visits(2).reverse() is the
   * same object as visits(2).
   */
  private static TomVisitList visits(int n) {
    TomVisitList res = EmptyconcTomVisit.make();
    for (int i = 0; i < n; i++) {
      res = ConsconcTomVisit.make(visit(), res);
    }
    return res;
  }

  /**
   * A structure table holding a one-element term list with a single code term.
   */
  private static TomStructureTable table(String c) {
    return StructTable.make(ConsconcTomTerm.make(TargetLanguageToTomTerm.make(code(c)), EmptyconcTomTerm.make()));
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    TomSymbolList l = symbols(symbol("a"), emptySymbol.make());
    // A second, independent build of the same list must be the identical object.
    assertSame(l, symbols(symbol("a"), emptySymbol.make()));
    assertTrue(l.getHeadconcTomSymbol().isSymbol());
    assertFalse(l.getHeadconcTomSymbol().isemptySymbol());
    assertSame(name("a"), l.getHeadconcTomSymbol().getAstName());
    // setAstName returns another shared symbol, equal to building it with the new name directly.
    assertSame(symbol("b"), symbol("a").setAstName(name("b")));
    assertSame(code("y"), code("x").setCode("y"));
    assertEquals("x", code("x").getCode());
    assertTrue(code("x").isTargetLanguage());
    // Setting the struct list to the one the table already holds gives back the same shared table.
    assertSame(table("x"), table("x").setStructList(table("x").getStructList()));
    // visits(1) holds one visit, and it is the same object as a fresh visit().
    assertSame(visit(), visits(1).getHeadconcTomVisit());
  }

  @Test
  public void printsTerms() {
    // String children print quoted, with quote and backslash escaped: the Java text q"\ prints as
    // "q\"\\".
    assertEquals("TargetLanguage(\"q\\\"\\\\\")", code("q\"\\").toString());
    // The constant emptySymbol prints with empty parentheses in toString form.
    assertEquals("concTomSymbol(Symbol(TomName(\"a\"),TypeList(concTomType()),concPairNameDecl(),concOption()),"
        + "emptySymbol())", symbols(symbol("a"), emptySymbol.make()).toString());
    assertEquals("concTomSymbol()", symbols().toString());
    assertEquals("concTomVisit(VisitTerm(TypeList(concTomType()),concConstraintInstruction(),concOption()))",
        visits(1).toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // Text holding quotes and a backslash must survive the escape on printing and the unescape on
    // parsing.
    TargetLanguage t = code("say \"hi\" \\ back");
    assertSame(t, TargetLanguage.fromString(t.toString()));
    assertSame(t, TargetLanguage.fromTerm(t.toATerm()));
    TomSymbolList l = symbols(symbol("a"), emptySymbol.make(), symbol("b"));
    assertSame(l, TomSymbolList.fromString(l.toString()));
    assertSame(l, TomSymbolList.fromTerm(l.toATerm()));
    assertSame(l, TomSymbolList.fromStream(new ByteArrayInputStream(l.toString().getBytes("UTF-8"))));
    // The empty list must also come back as the same shared object.
    assertSame(symbols(), TomSymbolList.fromString(symbols().toString()));
    assertSame(visits(2), TomVisitList.fromString(visits(2).toString()));
    assertSame(visits(2), TomVisitList.fromTerm(visits(2).toATerm()));
    assertSame(table("x"), TomStructureTable.fromString(table("x").toString()));
    assertSame(symbol("a"), TomSymbol.fromTerm(symbol("a").toATerm()));
    // In ATerm form the list shows as Cons and Empty nodes, and emptySymbol appears without
    // parentheses, unlike toString.
    assertEquals("ConsconcTomSymbol(emptySymbol,EmptyconcTomSymbol)", symbols(emptySymbol.make()).toATerm().toString());
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, code("a").compareTo(code("a")));
    // compareTo must be antisymmetric: reversing the operands negates the result.
    assertEquals(-code("a").compareTo(code("b")), code("b").compareTo(code("a")));
    // Pins LPO outcomes: code a ranks below code b, lists that differ only in their second symbol
    // follow that symbol's order, and a Symbol ranks below emptySymbol.
    assertTrue(code("a").compareToLPO(code("b")) < 0);
    assertTrue(symbols(symbol("a"), symbol("b")).compareToLPO(symbols(symbol("a"), symbol("c"))) < 0);
    assertTrue(symbol("z").compareToLPO(emptySymbol.make()) < 0);
    TomSymbolList[] sorted = {symbols(symbol("b")), symbols(symbol("a")), symbols()};
    // Sorts three distinct lists with compareTo; the check requires a strict increasing order
    // afterwards.
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable t = code("x");
    // TargetLanguage has one child, the builtin string that holds its text.
    assertEquals(1, t.getChildCount());
    assertEquals("x", ((VisitableBuiltin<?>) t.getChildAt(0)).getBuiltin());
    // Swapping the builtin child for y gives the shared code("y").
    assertSame(code("y"), t.setChildAt(0, new VisitableBuiltin<String>("y")));
    assertSame(code("z"), t.setChildren(new Visitable[] {new VisitableBuiltin<String>("z")}));
    Visitable l = symbols(symbol("a"), symbol("b"));
    // A Cons node exposes head and tail, so a two-element list reports two children, and child 1
    // is the tail symbols(b).
    assertEquals(2, l.getChildCount());
    assertSame(symbols(symbol("b")), l.getChildAt(1));
    // Replacing child 0 swaps only the head and leaves the tail b.
    assertSame(symbols(symbol("c"), symbol("b")), l.setChildAt(0, symbol("c")));
    // A head plus an empty tail rebuilds the one-element list symbols(a).
    assertSame(symbols(symbol("a")), l.setChildren(new Visitable[] {symbol("a"), symbols()}));
    // Child 0 of a Symbol is its name.
    assertSame(name("a"), symbol("a").getChildAt(0));
  }

  @Test
  public void worksWithLists() {
    TomSymbolList l = symbols(symbol("a"), symbol("b"), emptySymbol.make());
    assertEquals(3, l.length());
    assertEquals(0, symbols().length());
    // reverse reverses all three elements, emptySymbol included.
    assertSame(symbols(emptySymbol.make(), symbol("b"), symbol("a")), l.reverse());
    // The collection is copied into an ArrayList so equals compares element by element in order.
    assertEquals(Arrays.asList(symbol("a"), symbol("b"), emptySymbol.make()),
        new ArrayList<TomSymbol>(l.getCollectionconcTomSymbol()));
    assertEquals(2, visits(2).length());
    assertSame(visits(2), visits(2).reverse());
    assertEquals(Arrays.asList(visit(), visit()), new ArrayList<TomVisit>(visits(2).getCollectionconcTomVisit()));
  }

  @Test
  public void buildsThroughMakeStrategy() throws VisitFailure {
    // Four yields supply the symbol's children; the subject is ignored, so visitLight, visit on a
    // term and visit on an environment all give symbol("a").
    Strategy s = new Make_Symbol(new Yield(name("a")), new Yield(type()), new Yield(EmptyconcPairNameDecl.make()),
        new Yield(EmptyconcOption.make()));
    Visitable subject = code("subject");
    assertSame(symbol("a"), s.visitLight(subject));
    assertSame(symbol("a"), s.visit(subject));
    Environment env = new Environment();
    env.setRoot(subject);
    assertSame(symbol("a"), s.visit(env));
    // Visiting the environment also replaces its root with the built symbol.
    assertSame(symbol("a"), env.getRoot());
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // The printed TargetLanguage is not a TomSymbolList, so parsing it throws
    // IllegalArgumentException.
    TomSymbolList.fromString(code("x").toString());
  }

  @Test
  public void entryAndPairNameDeclListsHoldBuiltElements() {
    // Entry and pair-name-declaration elements are built from plain strings; each list holds two.
    TomEntryList es = ConsconcTomEntry.make(tom.engine.adt.tomsignature.types.tomentry.TomEntry.make("e"),
        ConsconcTomEntry.make(tom.engine.adt.tomsignature.types.tomentry.TomEntry.make("f"), EmptyconcTomEntry.make()));
    PairNameDeclList ps = ConsconcPairNameDecl.make(PairNameDecl.make("p"),
        ConsconcPairNameDecl.make(PairNameDecl.make("q"), EmptyconcPairNameDecl.make()));
    assertEquals(2, es.length());
    assertEquals(2, ps.length());
    TomSymbolTable t = Table.make(es);
    // A table prints its entries as a concTomEntry list, with the strings quoted.
    assertEquals("Table(concTomEntry(TomEntry(\"e\"),TomEntry(\"f\")))", t.toString());
    assertSame(t, TomSymbolTable.fromString(t.toString()));
    // Gives the symbol a non-empty declaration list so that the string round-trip covers it.
    TomSymbol s = Symbol.make(name("a"), type(), ps, EmptyconcOption.make());
    assertSame(s, TomSymbol.fromString(s.toString()));
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructorThrows() {
    // getAstName is not a getter of emptySymbol, so it throws UnsupportedOperationException.
    emptySymbol.make().getAstName();
  }

  @Test(expected = VisitFailure.class)
  public void subStrategyOfWrongSortFails() throws VisitFailure {
    // The second yield supplies a TomName where the symbol's TomType belongs, so the build fails
    // with VisitFailure.
    Strategy s = new Make_Symbol(new Yield(name("a")), new Yield(name("a")), new Yield(EmptyconcPairNameDecl.make()),
        new Yield(EmptyconcOption.make()));
    s.visitLight(code("subject"));
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // TargetLanguage has a single child, so index 1 is out of range.
    code("x").getChildAt(1);
  }
}
