/*
 * Checks the generated instruction, expression and option term classes. Small builders assemble
 * each list from the last argument back to the first. The tests then check sharing, printing,
 * round-trips through ATerm, string and stream form, ordering, generic child access, list
 * operations and the Make_Let strategy. Most checks use assertSame on separately built terms, so
 * they depend on the factories returning one object for structurally equal terms. The
 * expected-exception tests at the end pin down four failure modes: parsing a term of a foreign
 * sort, calling a getter of another constructor, a sub-strategy yielding the wrong sort, and a
 * child index past the arity.
 */
package tom.engine.adt.tominstruction;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

import tom.engine.adt.tomconstraint.types.constraint.FalseConstraint;
import tom.engine.adt.tomconstraint.types.constraint.TrueConstraint;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomexpression.types.expression.ConsOrConnector;
import tom.engine.adt.tomexpression.types.expression.EmptyOrConnector;
import tom.engine.adt.tomexpression.types.expression.Integer;
import tom.engine.adt.tomexpression.types.expression.TomTermToExpression;
import tom.engine.adt.tominstruction.strategy.instruction.Make_Let;
import tom.engine.adt.tominstruction.types.ConstraintInstruction;
import tom.engine.adt.tominstruction.types.ConstraintInstructionList;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.InstructionList;
import tom.engine.adt.tominstruction.types.constraintinstructionlist.ConsconcConstraintInstruction;
import tom.engine.adt.tominstruction.types.constraintinstructionlist.EmptyconcConstraintInstruction;
import tom.engine.adt.tominstruction.types.instruction.AbstractBlock;
import tom.engine.adt.tominstruction.types.instruction.Let;
import tom.engine.adt.tominstruction.types.instruction.LetRef;
import tom.engine.adt.tominstruction.types.instruction.Match;
import tom.engine.adt.tominstruction.types.instruction.Return;
import tom.engine.adt.tominstruction.types.instructionlist.ConsconcInstruction;
import tom.engine.adt.tominstruction.types.instructionlist.EmptyconcInstruction;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomoption.types.option.Constant;
import tom.engine.adt.tomoption.types.option.DefinedSymbol;
import tom.engine.adt.tomoption.types.option.GeneratedMatch;
import tom.engine.adt.tomoption.types.optionlist.ConsconcOption;
import tom.engine.adt.tomoption.types.optionlist.EmptyconcOption;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomterm.types.tomterm.ExpressionToTomTerm;
import tom.library.sl.Environment;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.sl.Yield;

public class TomInstructionTest {

  /**
   * Wraps an integer expression as a TomTerm, giving each number its own cheap term; t(1) built
   * twice is one shared object.
   */
  private static TomTerm t(int i) {
    return ExpressionToTomTerm.make(Integer.make(i));
  }

  /**
   * Builds a Let whose children are, in order, the variable t(v), the source Integer(e) and the
   * body; givesChildrenGenerically relies on index 1 being the source.
   */
  private static Instruction let(int v, int e, Instruction body) {
    return Let.make(t(v), Integer.make(e), body);
  }

  private static Instruction ret(int i) {
    return Return.make(t(i));
  }

  /**
   * Folds from the last element back to the first so that prepending with Cons keeps argument
   * order: insts(a, b) builds Cons(a, Cons(b, Empty)). With no arguments the result is the empty
   * list.
   */
  private static InstructionList insts(Instruction... is) {
    InstructionList res = EmptyconcInstruction.make();
    for (int i = is.length - 1; i >= 0; i--) {
      res = ConsconcInstruction.make(is[i], res);
    }
    return res;
  }

  private static OptionList opts(Option... os) {
    OptionList res = EmptyconcOption.make();
    for (int i = os.length - 1; i >= 0; i--) {
      res = ConsconcOption.make(os[i], res);
    }
    return res;
  }

  /**
   * The same backward fold for the variadic OrConnector; or() with no arguments is
   * EmptyOrConnector.
   */
  private static Expression or(Expression... es) {
    Expression res = EmptyOrConnector.make();
    for (int i = es.length - 1; i >= 0; i--) {
      res = ConsOrConnector.make(es[i], res);
    }
    return res;
  }

  /**
   * Builds a one-branch match: a TrueConstraint guarding Return(t(i)), with the branch carrying
   * Constant and the match carrying GeneratedMatch, as printed in printsTerms.
   */
  private static Instruction match(int i) {
    ConstraintInstruction ci = tom.engine.adt.tominstruction.types.constraintinstruction.ConstraintInstruction.make(
        TrueConstraint.make(), ret(i), opts(Constant.make()));
    ConstraintInstructionList l = ConsconcConstraintInstruction.make(ci, EmptyconcConstraintInstruction.make());
    return Match.make(l, opts(GeneratedMatch.make()));
  }

  /**
   * Wraps each child in a Yield, so the strategy builds its Let from these fixed values whatever
   * subject it visits.
   */
  private static Make_Let makeLet(Visitable v, Visitable e, Visitable body) {
    return new Make_Let(new Yield(v), new Yield(e), new Yield(body));
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Instruction l = let(1, 2, ret(1));
    // assertSame rather than assertEquals: two independent builds of the same Let must come back
    // as one object.
    assertSame(l, let(1, 2, ret(1)));
    assertTrue(l.isLet());
    assertFalse(l.isLetRef());
    assertSame(Integer.make(2), l.getSource());
    // Setters return another shared term and leave l as it was; replacing the body of let(1, 2,
    // ret(1)) with ret(3) gives exactly the directly built let(1, 2, ret(3)).
    assertSame(let(1, 2, ret(3)), l.setAstInstruction(ret(3)));
    // Return's only child is reached through getKid1.
    assertSame(t(1), ret(1).getKid1());
    Instruction m = match(1);
    assertSame(ret(1), m.getConstraintInstructionList().getHeadconcConstraintInstruction().getAction());
    assertSame(opts(GeneratedMatch.make()), m.getOption());
    assertSame(t(4), TomTermToExpression.make(t(4)).getAstTerm());
    assertSame(Constant.make(), opts(Constant.make()).getHeadconcOption());
  }

  @Test
  public void printsTerms() {
    // The printed form is the constructor name followed by its children in order, without spaces.
    assertEquals("Let(ExpressionToTomTerm(Integer(1)),Integer(2),Return(ExpressionToTomTerm(Integer(1))))", let(1, 2, ret(1)).toString());
    assertEquals("Match(concConstraintInstruction(ConstraintInstruction(TrueConstraint(),Return(ExpressionToTomTerm(Integer(1))),concOption(Constant()))),concOption(GeneratedMatch()))", match(1).toString());
    // An empty list prints as its operator name with empty parentheses.
    assertEquals("concInstruction()", insts().toString());
    // OrConnector prints flattened, as one call holding every element.
    assertEquals("OrConnector(Integer(1),Integer(2))", or(Integer.make(1), Integer.make(2)).toString());
    assertEquals("TomTermToExpression(ExpressionToTomTerm(Integer(1)))", TomTermToExpression.make(t(1)).toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // Covers four instruction kinds: Let, LetRef, Match and an AbstractBlock holding a two-element
    // list.
    Instruction[] is = {let(1, 2, ret(1)), LetRef.make(t(1), Integer.make(2), ret(3)), match(1), AbstractBlock.make(insts(ret(1), ret(2)))};
    for (Instruction i : is) {
      // Reading back a term's ATerm or its printed string must give the very same shared object,
      // not merely an equal one.
      assertSame(i, Instruction.fromTerm(i.toATerm()));
      assertSame(i, Instruction.fromString(i.toString()));
    }
    // Includes the empty or(), so the empty variadic case must also round-trip.
    Expression[] es = {or(Integer.make(1), TomTermToExpression.make(t(2))), or(), TomTermToExpression.make(t(3))};
    for (Expression e : es) {
      assertSame(e, Expression.fromTerm(e.toATerm()));
      assertSame(e, Expression.fromString(e.toString()));
    }
    OptionList o = opts(Constant.make(), DefinedSymbol.make());
    assertSame(o, OptionList.fromTerm(o.toATerm()));
    // fromStream parses the printed text supplied as UTF-8 bytes.
    assertSame(o, OptionList.fromStream(new ByteArrayInputStream(o.toString().getBytes("UTF-8"))));
    // For a term that is not a list, the ATerm prints the same as toString.
    assertEquals("Return(ExpressionToTomTerm(Integer(1)))", ret(1).toATerm().toString());
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, ret(1).compareTo(ret(1)));
    // compareTo must be antisymmetric: swapping the operands negates the result.
    assertEquals(-ret(1).compareTo(ret(2)), ret(2).compareTo(ret(1)));
    // Pins specific LPO outcomes: this Let ranks below the Return it contains, a Let with source 2
    // ranks below one with source 3, and Constant ranks below GeneratedMatch.
    assertTrue(let(1, 2, ret(1)).compareToLPO(ret(1)) < 0);
    assertTrue(let(1, 2, ret(1)).compareToLPO(let(1, 3, ret(1))) < 0);
    assertTrue(Constant.make().compareToLPO(GeneratedMatch.make()) < 0);
    Instruction[] sorted = {ret(1), let(1, 2, ret(1)), match(1)};
    // Arrays.sort orders by compareTo; the check after it requires the three distinct terms to end
    // up strictly increasing.
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable l = let(1, 2, ret(1));
    // A Let has three children: variable, source and body.
    assertEquals(3, l.getChildCount());
    assertSame(Integer.make(2), l.getChildAt(1));
    // Replacing child 0 swaps the variable and yields the shared let(3, 2, ret(1)).
    assertSame(let(3, 2, ret(1)), l.setChildAt(0, t(3)));
    assertSame(let(4, 5, ret(6)), l.setChildren(new Visitable[] {t(4), Integer.make(5), ret(6)}));
    // Integer's single child is a builtin wrapper whose getBuiltin returns the boxed int 7.
    assertEquals(7, ((VisitableBuiltin<?>) Integer.make(7).getChildAt(0)).getBuiltin());
    // Replacing that builtin child with 8 gives the shared Integer(8).
    assertSame(Integer.make(8), Integer.make(7).setChildAt(0, new VisitableBuiltin<java.lang.Integer>(8)));
    // A Cons list node exposes two children, head and tail, so insts(ret(1)) yields ret(1) and the
    // empty list.
    assertArrayEquals(new Visitable[] {ret(1), insts()}, insts(ret(1)).getChildren());
    assertEquals(0, EmptyconcOption.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    InstructionList l = insts(ret(1), ret(2), ret(3));
    assertEquals(3, l.length());
    // reverse returns the shared list with the elements in the opposite order.
    assertSame(insts(ret(3), ret(2), ret(1)), l.reverse());
    // The collection view lists the elements in list order.
    assertEquals(Arrays.asList(ret(1), ret(2), ret(3)), l.getCollectionconcInstruction());
    Expression o = or(Integer.make(1), Integer.make(2));
    assertEquals(2, o.length());
    // OrConnector counts, reverses and lists its elements like the Cons lists.
    assertSame(or(Integer.make(2), Integer.make(1)), o.reverse());
    assertEquals(Arrays.asList(Integer.make(1), Integer.make(2)), o.getCollectionOrConnector());
    assertEquals(Arrays.asList(Constant.make()), opts(Constant.make()).getCollectionconcOption());
    assertEquals(0, opts().length());
  }

  @Test
  public void makeStrategyBuildsByVisitLight() throws VisitFailure {
    // The subject ret(9) plays no part in the result; the Let is built entirely from the yields.
    assertSame(let(1, 2, ret(1)), makeLet(t(1), Integer.make(2), ret(1)).visitLight(ret(9)));
  }

  @Test
  public void makeStrategyBuildsByVisitOnATerm() throws VisitFailure {
    // visit on a plain term gives the same built term as visitLight.
    assertSame(let(1, 2, ret(1)), makeLet(t(1), Integer.make(2), ret(1)).visit(ret(9)));
  }

  @Test
  public void makeStrategyBuildsByVisitOnAnEnvironment() throws VisitFailure {
    Environment env = new Environment();
    env.setRoot(ret(9));
    // Visiting an Environment returns the built term and also stores it as the environment's
    // subject.
    Visitable res = makeLet(t(1), Integer.make(2), ret(1)).visit(env);
    assertSame(let(1, 2, ret(1)), res);
    assertSame(let(1, 2, ret(1)), env.getSubject());
  }

  @Test
  public void consOrConnectorFlattens() {
    Expression a = Integer.make(1), b = Integer.make(2), c = Integer.make(3);
    // ConsOrConnector flattens: prepending the list or(a, b) to c gives or(a, b, c), consing two
    // plain elements gives or(a, b), and consing the empty connector onto b gives b itself.
    assertSame(or(a, b, c), ConsOrConnector.make(or(a, b), c));
    assertSame(or(a, b), ConsOrConnector.make(a, b));
    assertSame(b, ConsOrConnector.make(EmptyOrConnector.make(), b));
    // Wrapping a TomTerm as an expression and back again collapses to the original t(5).
    assertSame(t(5), ExpressionToTomTerm.make(TomTermToExpression.make(t(5))));
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // The printed form of an Option is rejected by the Instruction parser with
    // IllegalArgumentException.
    Instruction.fromString("Constant()");
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignOption() {
    // An option list's printed form is likewise rejected by the single-Option parser.
    Option.fromString("concOption()");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructorThrows() {
    // getSource is not a getter of Return, so calling it throws UnsupportedOperationException.
    ret(1).getSource();
  }

  @Test(expected = VisitFailure.class)
  public void subStrategyOfTheWrongSortFails() throws VisitFailure {
    // The source yield supplies a constraint where an expression is expected, so building fails
    // with VisitFailure.
    makeLet(t(1), FalseConstraint.make(), ret(1)).visitLight(ret(9));
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // Return has exactly one child, so index 1 is out of range.
    ret(1).getChildAt(1);
  }
}
