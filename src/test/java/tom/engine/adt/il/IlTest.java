/*
 * Exercises the IL term classes from end to end: it builds terms from small helpers, reads and
 * replaces their fields, prints them, and exports them to and imports them from ATerms, strings
 * and streams. It also covers ordering, generic child access through Visitable, list operations
 * and the exceptions thrown on misuse. Most checks use assertSame, so a rebuilt or round-tripped
 * term must be the identical object, not merely an equal one. The helpers build every value afresh
 * on each call, which lets a test compare a result with a new copy.
 */
package tom.engine.adt.il;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import aterm.ATerm;
import tom.engine.adt.il.types.AbsTerm;
import tom.engine.adt.il.types.Deriv;
import tom.engine.adt.il.types.DerivTree;
import tom.engine.adt.il.types.Environment;
import tom.engine.adt.il.types.Expr;
import tom.engine.adt.il.types.Instr;
import tom.engine.adt.il.types.InstrList;
import tom.engine.adt.il.types.Substitution;
import tom.engine.adt.il.types.SubstitutionList;
import tom.engine.adt.il.types.Symbol;
import tom.engine.adt.il.types.Term;
import tom.engine.adt.il.types.TermList;
import tom.engine.adt.il.types.Variable;
import tom.engine.adt.il.types.absterm.absvar;
import tom.engine.adt.il.types.absterm.st;
import tom.engine.adt.il.types.deriv.ebs;
import tom.engine.adt.il.types.derivtree.endderiv;
import tom.engine.adt.il.types.environment.env;
import tom.engine.adt.il.types.expr.ilnot;
import tom.engine.adt.il.types.expr.ilor;
import tom.engine.adt.il.types.expr.iltrue;
import tom.engine.adt.il.types.expr.isfsym;
import tom.engine.adt.il.types.expr.teq;
import tom.engine.adt.il.types.expr.tisfsym;
import tom.engine.adt.il.types.instr.ITE;
import tom.engine.adt.il.types.instr.accept;
import tom.engine.adt.il.types.instr.refuse;
import tom.engine.adt.il.types.instr.sequence;
import tom.engine.adt.il.types.instrlist.ConsconcInstr;
import tom.engine.adt.il.types.instrlist.EmptyconcInstr;
import tom.engine.adt.il.types.substitutionlist.Conssubs;
import tom.engine.adt.il.types.substitutionlist.Emptysubs;
import tom.engine.adt.il.types.term.appSubsT;
import tom.engine.adt.il.types.term.subterm;
import tom.engine.adt.il.types.term.tau;
import tom.engine.adt.il.types.termlist.ConsconcTerm;
import tom.engine.adt.il.types.termlist.EmptyconcTerm;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public class IlTest {

  /**
   * Parses through the ATerm library's shared factory. The assertSame on [n] relies on the same
   * text giving the same ATerm object.
   */
  private static ATerm at(String s) {
    return aterm.pure.SingletonFactory.getInstance().parse(s);
  }

  private static Symbol sym(String name) {
    return tom.engine.adt.il.types.symbol.Symbol.make(name);
  }

  private static Variable var(String name) {
    return tom.engine.adt.il.types.variable.Variable.make(name);
  }

  private static Substitution sub(String name) {
    return tom.engine.adt.il.types.substitution.Substitution.make(name);
  }

  private static AbsTerm x(String name) {
    return absvar.make(var(name));
  }

  /**
   * Conses from the last name back to the first so the list keeps argument order, and no names
   * gives the empty subs list. instrs and terms below follow the same pattern.
   */
  private static SubstitutionList subs(String... names) {
    SubstitutionList res = Emptysubs.make();
    for (int i = names.length - 1; i >= 0; i--) {
      res = Conssubs.make(sub(names[i]), res);
    }
    return res;
  }

  private static InstrList instrs(Instr... is) {
    InstrList res = EmptyconcInstr.make();
    for (int i = is.length - 1; i >= 0; i--) {
      res = ConsconcInstr.make(is[i], res);
    }
    return res;
  }

  private static TermList terms(Term... ts) {
    TermList res = EmptyconcTerm.make();
    for (int i = ts.length - 1; i >= 0; i--) {
      res = ConsconcTerm.make(ts[i], res);
    }
    return res;
  }

  /** teq(x, st(f, y, index)) or not(tisfsym(x, g)). */
  private static Expr cond(int index) {
    // The index goes into the integer slot of st, so cond(1) and cond(2) are distinct terms that
    // differ only there.
    return ilor.make(teq.make(x("x"), st.make(sym("f"), x("y"), index)),
        ilnot.make(tisfsym.make(x("x"), sym("g"))));
  }

  private static Instr program() {
    // An ITE whose then branch is a sequence of accept and refuse and whose else branch is refuse,
    // giving one term with nested lists and ATerm slots.
    return ITE.make(cond(1), sequence.make(instrs(accept.make(at("p(1)"), at("[n]")), refuse.make())),
        refuse.make());
  }

  private static Term term(int index) {
    // index lands in the integer slot of subterm, which is reached through getT().getIndex().
    return appSubsT.make(subs("s"), subterm.make(sym("f"), tau.make(x("x")), index));
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Instr p = program();
    // Two separate builds of the same term yield one object.
    assertSame(p, program());
    assertTrue(p.isITE());
    assertFalse(p.isrefuse());
    assertSame(cond(1), p.getE());
    assertTrue(p.getE().getLeft().isteq());
    assertEquals(1, p.getE().getLeft().getRabst().getIndex());
    assertEquals("y", p.getE().getLeft().getRabst().getAbst().getVarname().getName());
    assertSame(at("[n]"), p.getIft().getInstrlist().getHeadconcInstr().getNegative());
    // A setter returns the term with one field replaced: setting the st index from 1 to 2 gives
    // the same object as cond(2).
    assertSame(cond(2), cond(1).setLeft(cond(1).getLeft().setRabst(st.make(sym("f"), x("y"), 2))));
    assertSame(ITE.make(cond(1), refuse.make(), refuse.make()), p.setIft(refuse.make()));
    Deriv d = ebs.make(env.make(subs("s"), p), env.make(subs(), refuse.make()));
    assertSame(subs("s"), d.getLhs().getSubs());
    assertSame(refuse.make(), d.getRhs().getI());
    assertTrue(endderiv.make().isendderiv());
    // setName on a Symbol yields the symbol built with the new name.
    assertSame(sym("h"), sym("f").setName("h"));
    assertEquals(2, term(2).getT().getIndex());
  }

  @Test
  public void printsTerms() {
    // Every constructor prints with parentheses, including field-less ones such as refuse(), and
    // string slots are quoted. ATerm slots such as p(1) and [n] print as the ATerm's own text.
    assertEquals("ITE(ilor(teq(absvar(Variable(\"x\")),st(Symbol(\"f\"),absvar(Variable(\"y\")),1)),"
        + "ilnot(tisfsym(absvar(Variable(\"x\")),Symbol(\"g\")))),"
        + "sequence(concInstr(accept(p(1),[n]),refuse())),refuse())", program().toString());
    assertEquals("appSubsT(subs(Substitution(\"s\")),subterm(Symbol(\"f\"),tau(absvar(Variable(\"x\"))),3))",
        term(3).toString());
    assertEquals("concTerm(tau(absvar(Variable(\"x\"))),tau(absvar(Variable(\"y\"))))",
        terms(tau.make(x("x")), tau.make(x("y"))).toString());
    // Empty lists print as their list name followed by empty parentheses.
    assertEquals("subs()", subs().toString());
    assertEquals("concInstr()", instrs().toString());
    // A quote and a backslash inside a string slot are each escaped with a backslash when printed.
    assertEquals("Symbol(\"q\\\"\\\\\")", sym("q\"\\").toString());
    assertEquals("endderiv()", endderiv.make().toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    Instr p = program();
    // Each import path (ATerm, string, UTF-8 stream) must give back the very same object.
    assertSame(p, Instr.fromTerm(p.toATerm()));
    assertSame(p, Instr.fromString(p.toString()));
    assertSame(p, Instr.fromStream(new ByteArrayInputStream(p.toString().getBytes("UTF-8"))));
    // Names holding a quote and a backslash check that escaping survives the string round trip.
    Deriv d = ebs.make(env.make(subs("a", "say \"hi\"", "back\\slash"), p), env.make(subs(), refuse.make()));
    assertSame(d, Deriv.fromString(d.toString()));
    assertSame(d, Deriv.fromTerm(d.toATerm()));
    Expr e = ilor.make(iltrue.make(subs("s")), isfsym.make(term(4), sym("f")));
    assertSame(e, Expr.fromString(e.toString()));
    assertSame(e, Expr.fromTerm(e.toATerm()));
    TermList l = terms(term(1), tau.make(x("x")));
    assertSame(l, TermList.fromString(l.toString()));
    assertSame(l, TermList.fromTerm(l.toATerm()));
    assertSame(endderiv.make(), DerivTree.fromString("endderiv()"));
    assertSame(env.make(subs(), refuse.make()), Environment.fromString("env(subs(),refuse())"));
    assertSame(x("v"), AbsTerm.fromString("absvar(Variable(\"v\"))"));
    assertSame(var("v"), Variable.fromTerm(var("v").toATerm()));
    assertSame(sym("f"), Symbol.fromString("Symbol(\"f\")"));
    assertSame(sub("s"), Substitution.fromString("Substitution(\"s\")"));
    // Lists are read both from variadic form, as in concInstr(refuse()), and from Cons and Empty
    // cells, as in Conssubs(...,Emptysubs).
    assertSame(instrs(refuse.make()), InstrList.fromString("concInstr(refuse())"));
    assertSame(subs("s"), SubstitutionList.fromString("Conssubs(Substitution(\"s\"),Emptysubs)"));
    assertSame(term(5), Term.fromTerm(term(5).toATerm()));
    // Unlike toString, the ATerm export uses Cons and Empty cells and writes field-less
    // constructors without parentheses.
    assertEquals("ConsconcInstr(refuse,EmptyconcInstr)", instrs(refuse.make()).toATerm().toString());
    // The integer slot is exported as a plain ATerm int, 7 here.
    assertEquals("st(Symbol(\"f\"),absvar(Variable(\"y\")),7)", st.make(sym("f"), x("y"), 7).toATerm().toString());
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, program().compareTo(program()));
    // Swapping the operands of compareTo negates its result.
    assertEquals(-cond(1).compareTo(cond(2)), cond(2).compareTo(cond(1)));
    assertTrue(cond(1).compareToLPO(cond(2)) < 0);
    // The integer slot compares as a number: 9 ranks below 10, although the text "9" would sort
    // after "10".
    assertTrue(term(9).compareToLPO(term(10)) < 0);
    // The first differing argument decides, so a before b settles the order even though z comes
    // after a in the second slot.
    assertTrue(accept.make(at("a"), at("z")).compareToLPO(accept.make(at("b"), at("a"))) < 0);
    assertTrue(x("a").compareToLPO(x("b")) < 0);
    assertTrue(x("z").compareToLPO(st.make(sym("a"), x("a"), 0)) < 0);
    assertTrue(subs("a", "b").compareToLPO(subs("a", "c")) < 0);
    // A non-empty list ranks below the empty one.
    assertTrue(instrs(refuse.make()).compareToLPO(instrs()) < 0);
    Term[] sorted = {term(3), term(1), tau.make(x("x"))};
    Arrays.sort(sorted);
    // Arrays.sort uses compareTo, and the strict checks also show the three terms never compare as
    // equal.
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable c = cond(1).getLeft();
    // teq has two children, its left and its right abstract term.
    assertEquals(2, c.getChildCount());
    assertSame(x("x"), c.getChildAt(0));
    assertSame(teq.make(x("z"), x("z")), c.setChildren(new Visitable[] {x("z"), x("z")}));
    Visitable s = st.make(sym("f"), x("y"), 1);
    assertEquals(3, s.getChildren().length);
    // Builtin slots appear as VisitableBuiltin wrappers, so the int index is child 2 of st.
    assertEquals(Integer.valueOf(1), ((VisitableBuiltin<?>) s.getChildAt(2)).getBuiltin());
    assertSame(st.make(sym("g"), x("y"), 1), s.setChildAt(0, sym("g")));
    // Replacing a builtin child needs a new wrapper and yields the term built with that value.
    assertSame(st.make(sym("f"), x("y"), 2), s.setChildAt(2, new VisitableBuiltin<Integer>(2)));
    assertSame(st.make(sym("f"), x("z"), 7),
        s.setChildren(new Visitable[] {sym("f"), x("z"), new VisitableBuiltin<Integer>(7)}));
    assertSame(subterm.make(sym("f"), tau.make(x("x")), 5),
        term(1).getT().setChildAt(2, new VisitableBuiltin<Integer>(5)));
    Visitable a = accept.make(at("p"), at("q"));
    // The ATerm slots of accept are wrapped in the same way.
    assertSame(at("q"), ((VisitableBuiltin<?>) a.getChildAt(1)).getBuiltin());
    assertSame(accept.make(at("r"), at("q")), a.setChildAt(0, new VisitableBuiltin<ATerm>(at("r"))));
    assertSame(accept.make(at("p"), at("s")), a.setChildAt(1, new VisitableBuiltin<ATerm>(at("s"))));
    assertSame(accept.make(at("r"), at("s")), a.setChildren(
        new Visitable[] {new VisitableBuiltin<ATerm>(at("r")), new VisitableBuiltin<ATerm>(at("s"))}));
    Visitable v = var("v");
    // A Variable's name string is its only child.
    assertEquals("v", ((VisitableBuiltin<?>) v.getChildAt(0)).getBuiltin());
    assertSame(var("w"), v.setChildAt(0, new VisitableBuiltin<String>("w")));
    assertSame(sub("t"), sub("s").setChildren(new Visitable[] {new VisitableBuiltin<String>("t")}));
    // Child 0 of a list cell is its head and child 1 is its tail. Replacing the tail of a
    // two-element list with the empty list leaves one element.
    assertSame(subs("t"), subs("s").setChildAt(0, sub("t")));
    assertSame(instrs(refuse.make()), instrs(refuse.make(), refuse.make()).setChildAt(1, instrs()));
    assertEquals(0, endderiv.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    InstrList i = instrs(refuse.make(), program(), sequence.make(instrs()));
    assertEquals(3, i.length());
    // reverse gives the opposite order, and the test compares it by identity with a list built
    // directly.
    assertSame(instrs(sequence.make(instrs()), program(), refuse.make()), i.reverse());
    assertEquals(Arrays.asList(refuse.make(), program(), sequence.make(instrs())),
        new ArrayList<Instr>(i.getCollectionconcInstr()));
    assertEquals(0, instrs().length());
    SubstitutionList s = subs("a", "b");
    assertEquals(2, s.length());
    assertSame(subs("b", "a"), s.reverse());
    assertEquals(Arrays.asList(sub("a"), sub("b")), new ArrayList<Substitution>(s.getCollectionsubs()));
    // Reversing the empty list gives the empty list.
    assertSame(subs(), subs().reverse());
    TermList t = terms(term(1), term(2));
    assertEquals(2, t.length());
    assertSame(terms(term(2), term(1)), t.reverse());
    assertEquals(Arrays.asList(term(1), term(2)), new ArrayList<Term>(t.getCollectionconcTerm()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // A string whose top constructor belongs to another sort, an Instr where an Expr is asked for,
    // is rejected.
    Expr.fromString("refuse()");
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignChild() {
    // The outer constructor fits but its child does not: sequence holds an InstrList, not a single
    // Instr.
    Instr.fromString("sequence(refuse())");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructor() {
    // A getter for a field the constructor does not have throws rather than returning a value.
    iltrue.make(subs()).getLabst();
  }

  @Test(expected = UnsupportedOperationException.class)
  public void emptyListHasNoHead() {
    subs().getHeadsubs();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // st has children 0 to 2, so index 3 is out of range.
    st.make(sym("f"), x("y"), 1).getChildAt(3);
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void wrongChildrenAreRejected() {
    // Symbol holds a string name, so an Integer wrapper as its only child is rejected with
    // IndexOutOfBoundsException.
    sym("f").setChildren(new Visitable[] {new VisitableBuiltin<Integer>(1)});
  }
}
