/*
 * Checks the constraint term classes: construction and field access, printing, ATerm and string
 * round trips, ordering and generic child access. It also covers the list sorts OrConstraint,
 * OrConstraintDisjunction, AndConstraint and concConstraint, and the Make_MatchConstraint strategy
 * that builds a MatchConstraint from two sub-strategies. The helpers wrap integer expressions as
 * TomTerms so that small numbers can serve as patterns and subjects, and assertSame checks that
 * equal terms are one shared object. Two list normalisations are pinned down: an empty
 * AndConstraint is TrueConstraint, and OrConstraintDisjunction flattens nested disjunctions and
 * collapses a one-element disjunction to its element.
 */
package tom.engine.adt.tomconstraint;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

import tom.engine.adt.tomconstraint.strategy.constraint.Make_MatchConstraint;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomconstraint.types.NumericConstraintType;
import tom.engine.adt.tomconstraint.types.constraint.ConsAndConstraint;
import tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraint;
import tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraintDisjunction;
import tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint;
import tom.engine.adt.tomconstraint.types.constraint.EmptyArrayConstraint;
import tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraint;
import tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraintDisjunction;
import tom.engine.adt.tomconstraint.types.constraint.FalseConstraint;
import tom.engine.adt.tomconstraint.types.constraint.IsSortConstraint;
import tom.engine.adt.tomconstraint.types.constraint.MatchConstraint;
import tom.engine.adt.tomconstraint.types.constraint.Negate;
import tom.engine.adt.tomconstraint.types.constraint.NumericConstraint;
import tom.engine.adt.tomconstraint.types.constraint.TrueConstraint;
import tom.engine.adt.tomconstraint.types.constraintlist.ConsconcConstraint;
import tom.engine.adt.tomconstraint.types.constraintlist.EmptyconcConstraint;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumEqual;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumLessThan;
import tom.engine.adt.tomexpression.types.expression.Integer;
import tom.engine.adt.tomname.types.tomname.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomterm.types.tomterm.ExpressionToTomTerm;
import tom.engine.adt.tomtype.types.tomtype.TypeList;
import tom.engine.adt.tomtype.types.tomtypelist.EmptyconcTomType;
import tom.library.sl.Environment;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.Yield;

public class TomConstraintTest {

  private static TomTerm t(int i) {
    // Integer here is the imported expression constructor, which shadows java.lang.Integer
    // throughout this file.
    return ExpressionToTomTerm.make(Integer.make(i));
  }

  private static Constraint match(int p, int s) {
    return MatchConstraint.make(t(p), t(s));
  }

  /**
   * Conses right to left to keep argument order, and no arguments gives EmptyOrConstraint.
   */
  private static Constraint or(Constraint... cs) {
    Constraint res = EmptyOrConstraint.make();
    for (int i = cs.length - 1; i >= 0; i--) {
      res = ConsOrConstraint.make(cs[i], res);
    }
    return res;
  }

  private static ConstraintList conc(Constraint... cs) {
    ConstraintList res = EmptyconcConstraint.make();
    for (int i = cs.length - 1; i >= 0; i--) {
      res = ConsconcConstraint.make(cs[i], res);
    }
    return res;
  }

  /**
   * Each term is wrapped in Yield as a sub-strategy, and the tests below show the built result
   * does not depend on the visited subject.
   */
  private static Make_MatchConstraint makeMatch(Visitable p, Visitable s) {
    return new Make_MatchConstraint(new Yield(p), new Yield(s));
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Constraint m = match(1, 2);
    assertSame(m, match(1, 2));
    assertTrue(m.isMatchConstraint());
    assertFalse(m.isNumericConstraint());
    assertSame(t(1), m.getPattern());
    // setSubject yields the constraint with the new subject while the pattern stays 1.
    assertSame(match(1, 3), m.setSubject(t(3)));
    Constraint n = Negate.make(m);
    assertSame(m, n.getc());
    assertSame(Negate.make(FalseConstraint.make()), n.setc(FalseConstraint.make()));
    assertSame(NumEqual.make(), NumericConstraint.make(t(1), t(2), NumEqual.make()).getType());
    assertTrue(NumLessThan.make().isNumLessThan());
    // getHeadOrConstraint reads the first element of an OrConstraint list.
    assertSame(match(1, 2), or(match(1, 2), TrueConstraint.make()).getHeadOrConstraint());
  }

  @Test
  public void printsTerms() {
    assertEquals("MatchConstraint(ExpressionToTomTerm(Integer(1)),ExpressionToTomTerm(Integer(2)))", match(1, 2).toString());
    assertEquals("Negate(FalseConstraint())", Negate.make(FalseConstraint.make()).toString());
    // An OrConstraint prints in variadic form, and with no elements it prints as OrConstraint().
    assertEquals("OrConstraint(FalseConstraint(),TrueConstraint())", or(FalseConstraint.make(), TrueConstraint.make()).toString());
    assertEquals("OrConstraint()", or().toString());
    assertEquals("concConstraint(FalseConstraint())", conc(FalseConstraint.make()).toString());
    assertEquals("NumEqual()", NumEqual.make().toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // Covers empty and non-empty list shapes plus constructors with name, type and numeric-type
    // slots, so each import path is checked across all of them.
    Constraint[] cs = {
      Negate.make(match(1, 2)),
      or(match(1, 2), FalseConstraint.make()),
      or(),
      ConsOrConstraintDisjunction.make(FalseConstraint.make(), match(3, 4)),
      EmptyOrConstraintDisjunction.make(),
      NumericConstraint.make(t(1), t(2), NumLessThan.make()),
      EmptyArrayConstraint.make(TomName.make("l"), t(1), t(2)),
      IsSortConstraint.make(TypeList.make(EmptyconcTomType.make()), t(1))
    };
    for (Constraint c : cs) {
      assertSame(c, Constraint.fromTerm(c.toATerm()));
      assertSame(c, Constraint.fromString(c.toString()));
    }
    ConstraintList l = conc(match(1, 2), TrueConstraint.make());
    assertSame(l, ConstraintList.fromTerm(l.toATerm()));
    assertSame(l, ConstraintList.fromStream(new ByteArrayInputStream(l.toString().getBytes("UTF-8"))));
    assertSame(NumEqual.make(), NumericConstraintType.fromString("NumEqual()"));
    // The ATerm export writes OrConstraint as Cons and Empty cells and drops the parentheses of
    // field-less constructors.
    assertEquals("ConsOrConstraint(FalseConstraint,EmptyOrConstraint)", or(FalseConstraint.make()).toATerm().toString());
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, match(1, 2).compareTo(match(1, 2)));
    assertEquals(-match(1, 2).compareTo(match(2, 1)), match(2, 1).compareTo(match(1, 2)));
    // The constructors differ here, and FalseConstraint ranks first.
    assertTrue(FalseConstraint.make().compareToLPO(match(1, 2)) < 0);
    assertTrue(match(1, 2).compareToLPO(match(1, 3)) < 0);
    assertTrue(NumEqual.make().compareToLPO(NumLessThan.make()) < 0);
    Constraint[] sorted = {match(1, 2), FalseConstraint.make(), or()};
    Arrays.sort(sorted);
    // Arrays.sort uses compareTo, and the strict ordering shows the three values compare as
    // unequal.
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable m = match(1, 2);
    assertEquals(2, m.getChildCount());
    assertSame(t(2), m.getChildAt(1));
    assertSame(match(3, 2), m.setChildAt(0, t(3)));
    assertSame(match(4, 5), m.setChildren(new Visitable[] {t(4), t(5)}));
    Visitable o = or(FalseConstraint.make());
    // Child 1 of an OrConstraint cell is the rest of the list, here the empty OrConstraint.
    assertSame(EmptyOrConstraint.make(), o.getChildAt(1));
    // getChildren gives the head followed by the tail, and the tail here is the empty list or().
    assertArrayEquals(new Visitable[] {FalseConstraint.make(), or()}, o.getChildren());
    assertEquals(0, FalseConstraint.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    Constraint a = match(1, 2), b = FalseConstraint.make(), c = TrueConstraint.make();
    Constraint l = or(a, b, c);
    assertEquals(3, l.length());
    assertEquals(0, or().length());
    assertSame(or(c, b, a), l.reverse());
    // The collection is compared with a List, so equals holds only if it is a List in list order.
    assertEquals(Arrays.asList(a, b, c), l.getCollectionOrConstraint());
    // A right-nested disjunction of three constraints has length 3.
    Constraint d = ConsOrConstraintDisjunction.make(a, ConsOrConstraintDisjunction.make(b, c));
    assertEquals(3, d.length());
    assertEquals(Arrays.asList(a, b, c), d.getCollectionOrConstraintDisjunction());
    ConstraintList cl = conc(a, b);
    assertEquals(2, cl.length());
    assertSame(conc(b, a), cl.reverse());
    assertEquals(Arrays.asList(a, b), cl.getCollectionconcConstraint());
  }

  @Test
  public void makeStrategyBuildsByVisitLight() throws VisitFailure {
    // The visited FalseConstraint plays no part, and the result is the MatchConstraint built from
    // the yielded terms.
    assertSame(match(1, 2), makeMatch(t(1), t(2)).visitLight(FalseConstraint.make()));
  }

  @Test
  public void makeStrategyBuildsByVisitOnATerm() throws VisitFailure {
    assertSame(match(1, 2), makeMatch(t(1), t(2)).visit(FalseConstraint.make()));
  }

  @Test
  public void makeStrategyBuildsByVisitOnAnEnvironment() throws VisitFailure {
    // With an Environment, the built term is both returned and stored as the new subject.
    Environment env = new Environment();
    env.setRoot(FalseConstraint.make());
    Visitable res = makeMatch(t(1), t(2)).visit(env);
    assertSame(match(1, 2), res);
    assertSame(match(1, 2), env.getSubject());
  }

  @Test
  public void emptyAndConstraintMakesTrueConstraint() {
    // An empty AndConstraint is built as TrueConstraint itself, so an AndConstraint list ends in
    // TrueConstraint.
    assertSame(TrueConstraint.make(), EmptyAndConstraint.make());
    Constraint a = ConsAndConstraint.make(match(1, 2), EmptyAndConstraint.make());
    assertSame(TrueConstraint.make(), a.getTailAndConstraint());
    // length still counts one element even though the list ends in TrueConstraint.
    assertEquals(1, a.length());
    assertSame(a, Constraint.fromString(a.toString()));
    // A Cons cell whose tail is FalseConstraint still round-trips through its printed form.
    Constraint f = ConsAndConstraint.make(match(1, 2), FalseConstraint.make());
    assertSame(f, Constraint.fromString(f.toString()));
    assertSame(a, Constraint.fromString("AndConstraint(" + match(1, 2) + ")"));
    // Parsing the empty variadic form also gives TrueConstraint.
    assertSame(TrueConstraint.make(), Constraint.fromString("AndConstraint()"));
  }

  @Test
  public void consOrConstraintDisjunctionFlattens() {
    Constraint a = match(1, 2), b = FalseConstraint.make(), c = TrueConstraint.make();
    Constraint ab = ConsOrConstraintDisjunction.make(a, b);
    // Consing the disjunction of a and b in front of c splices its elements, so the result equals
    // a consed onto (b, c).
    assertSame(ConsOrConstraintDisjunction.make(a, ConsOrConstraintDisjunction.make(b, c)), ConsOrConstraintDisjunction.make(ab, c));
    // Consing onto the empty disjunction returns the single element itself.
    assertSame(a, ConsOrConstraintDisjunction.make(a, EmptyOrConstraintDisjunction.make()));
    assertEquals("OrConstraintDisjunction(" + a + "," + b + ")", ab.toString());
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // NumEqual is a NumericConstraintType, not a Constraint.
    Constraint.fromString("NumEqual()");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructorThrows() {
    FalseConstraint.make().getPattern();
  }

  @Test(expected = VisitFailure.class)
  public void subStrategyOfTheWrongSortFails() throws VisitFailure {
    // The subject sub-strategy yields a Constraint where a TomTerm is needed, so the build fails
    // with VisitFailure.
    makeMatch(t(1), FalseConstraint.make()).visitLight(FalseConstraint.make());
  }

  @Test(expected = RuntimeException.class)
  public void makeStrategyWithoutEnvironmentThrows() {
    // The strategy was never visited through an Environment, so asking for one throws.
    makeMatch(t(1), t(2)).getEnvironment();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // MatchConstraint has only children 0 and 1.
    match(1, 2).getChildAt(2);
  }
}
