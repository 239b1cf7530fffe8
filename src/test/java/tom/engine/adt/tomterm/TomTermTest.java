/*
 * Checks the TomTerm sort together with the name, number, type, slot, option and constraint sorts
 * its terms contain. samples() gathers one term for each of many constructors, including
 * constructors with an int or string builtin child. exportsAndImportsTerms round-trips every
 * sample through ATerm, string and stream form and requires the identical shared object back. The
 * other tests check sharing, printing, ordering, child access, list operations and three Make_
 * strategies. The last group fixes the failures: foreign text, a getter of another constructor, a
 * wrongly sorted yield, yields given an environment, and an out-of-range child.
 */
package tom.engine.adt.tomterm;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.engine.adt.theory.types.Theory;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomconstraint.types.constraint.TrueConstraint;
import tom.engine.adt.tomconstraint.types.constraintlist.ConsconcConstraint;
import tom.engine.adt.tomconstraint.types.constraintlist.EmptyconcConstraint;
import tom.engine.adt.tomdeclaration.types.declaration.EmptyDeclaration;
import tom.engine.adt.tominstruction.types.instruction.Return;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomname.types.TomNameList;
import tom.engine.adt.tomname.types.TomNumberList;
import tom.engine.adt.tomname.types.tomnamelist.ConsconcTomName;
import tom.engine.adt.tomname.types.tomnamelist.EmptyconcTomName;
import tom.engine.adt.tomname.types.tomnumber.TomNumber;
import tom.engine.adt.tomname.types.tomnumberlist.ConsconcTomNumber;
import tom.engine.adt.tomname.types.tomnumberlist.EmptyconcTomNumber;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomoption.types.option.Constant;
import tom.engine.adt.tomoption.types.optionlist.ConsconcOption;
import tom.engine.adt.tomoption.types.optionlist.EmptyconcOption;
import tom.engine.adt.tomslot.types.PairNameDeclList;
import tom.engine.adt.tomslot.types.SlotList;
import tom.engine.adt.tomslot.types.pairnamedecllist.EmptyconcPairNameDecl;
import tom.engine.adt.tomslot.types.slot.Slot;
import tom.engine.adt.tomslot.types.slotlist.ConsconcSlot;
import tom.engine.adt.tomslot.types.slotlist.EmptyconcSlot;
import tom.engine.adt.tomterm.strategy.tomterm.Make_TomInclude;
import tom.engine.adt.tomterm.strategy.tomterm.Make_Variable;
import tom.engine.adt.tomterm.strategy.tomterm.Make_VariableHeadList;
import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomterm.types.tomlist.ConsconcTomTerm;
import tom.engine.adt.tomterm.types.tomlist.EmptyconcTomTerm;
import tom.engine.adt.tomterm.types.tomterm.*;
import tom.engine.adt.tomtype.types.TomType;
import tom.engine.adt.tomtype.types.TomTypeList;
import tom.engine.adt.tomtype.types.tomtype.TypeList;
import tom.engine.adt.tomtype.types.tomtype.TypeWithSymbol;
import tom.engine.adt.tomtype.types.tomtype.TypesToType;
import tom.engine.adt.tomtype.types.tomtypelist.ConsconcTomType;
import tom.engine.adt.tomtype.types.tomtypelist.EmptyconcTomType;
import tom.library.sl.Environment;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;
import tom.library.sl.VisitableIntrospector;
import tom.library.sl.Yield;

public class TomTermTest {

  /**
   * Qualified because the constructor class has the same simple name as the imported TomName sort.
   */
  private static TomName name(String s) {
    return tom.engine.adt.tomname.types.tomname.TomName.make(s);
  }

  /**
   * Prepends names from the last argument back so the list keeps argument order; names() is the
   * empty list.
   */
  private static TomNameList names(String... s) {
    TomNameList res = EmptyconcTomName.make();
    for (int i = s.length - 1; i >= 0; i--) {
      res = ConsconcTomName.make(name(s[i]), res);
    }
    return res;
  }

  private static TomType type() {
    return TypeList.make(EmptyconcTomType.make());
  }

  /**
   * Builds a TypeWithSymbol from two empty type lists and a name, so each distinct string yields a
   * distinct type.
   */
  private static TomType type(String s) {
    return TypeWithSymbol.make(type(), type(), name(s));
  }

  private static OptionList opts() {
    return EmptyconcOption.make();
  }

  private static ConstraintList cons() {
    return EmptyconcConstraint.make();
  }

  /**
   * A Variable's children are, in order, options, name, type and constraints;
   * givesChildrenGenerically relies on the name being child 1.
   */
  private static TomTerm var(String s) {
    return Variable.make(opts(), name(s), type(), cons());
  }

  /**
   * The same backward fold for term lists; list() is the empty concTomTerm.
   */
  private static TomList list(TomTerm... t) {
    TomList res = EmptyconcTomTerm.make();
    for (int i = t.length - 1; i >= 0; i--) {
      res = ConsconcTomTerm.make(t[i], res);
    }
    return res;
  }

  /**
   * A TermAppl whose name list holds only f and whose arguments are the given terms.
   */
  private static TomTerm appl(String f, TomTerm... args) {
    return TermAppl.make(opts(), names(f), list(args), cons());
  }

  /** One term of each constructor written for this cluster, plus a few first-commit ones. */
  private static TomTerm[] samples() {
    // x is reused across the samples; because of sharing, every var("x") would be this same object
    // anyway. BuildEmptyArray carries an int child and BuildTerm a string with a quote and a
    // backslash, so the round-trips also cover builtins and escaping.
    TomTerm x = var("x");
    return new TomTerm[] {
      AntiTerm.make(x),
      BuildAppendArray.make(name("f"), x, var("y")),
      BuildAppendList.make(name("f"), x, var("y")),
      BuildConsArray.make(name("f"), x, var("y")),
      BuildConsList.make(name("f"), x, var("y")),
      BuildConstant.make(name("c")),
      BuildEmptyArray.make(name("a"), 7),
      BuildEmptyList.make(name("l")),
      BuildReducedTerm.make(x, type("int")),
      BuildTerm.make(name("f"), list(x), "say \"hi\" \\"),
      Composite.make(list(x, x)),
      DeclarationToTomTerm.make(EmptyDeclaration.make()),
      FunctionCall.make(name("g"), type(), list(x)),
      InstructionToTomTerm.make(Return.make(x)),
      ListHead.make(name("l"), x),
      ListTail.make(name("l"), x),
      OptionToTomTerm.make(ConsconcOption.make(Constant.make(), opts())),
      RecordAppl.make(opts(), names("r"), EmptyconcSlot.make(), ConsconcConstraint.make(TrueConstraint.make(), cons())),
      SubjectList.make(list(x)),
      Subterm.make(name("f"), name("s"), x),
      SymbolOf.make(x),
      TestVar.make(name("t"), type()),
      Tom.make(list()),
      TomInclude.make(list(x)),
      TomNameToTomTerm.make(name("n")),
      VariableHeadArray.make(name("a"), x, var("b"), var("e")),
      VariableHeadList.make(name("l"), var("b"), var("e")),
      appl("f", x),
      XMLAppl.make(opts(), names("x"), list(), list(x), cons()),
      UnamedVariableStar.make(opts(), type(), cons()),
      TomTypeToTomTerm.make(TypesToType.make(ConsconcTomType.make(type(), EmptyconcTomType.make()), type("r"))),
    };
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    TomTerm t = appl("f", var("x"));
    // A second build of the same application must return the identical object.
    assertSame(t, appl("f", var("x")));
    assertTrue(t.isTermAppl());
    assertFalse(t.isRecordAppl());
    assertSame(var("x"), t.getArgs().getHeadconcTomTerm());
    // getName on a TomName returns the plain string.
    assertEquals("x", t.getArgs().getHeadconcTomTerm().getAstName().getName());
    assertSame(var("z"), var("x").setAstName(name("z")));
    TomTerm h = VariableHeadList.make(name("l"), var("b"), var("e"));
    assertTrue(h.isVariableHeadList());
    assertSame(var("e"), h.getEnd());
    // setEnd replaces only the last child, giving a list head whose begin and end are both b.
    assertSame(VariableHeadList.make(name("l"), var("b"), var("b")), h.setEnd(var("b")));
    // getSize returns the int builtin child unchanged.
    assertEquals(7, BuildEmptyArray.make(name("a"), 7).getSize());
    // The codomain of TypesToType is its second child, here type("r").
    assertSame(type("r"), TypesToType.make(EmptyconcTomType.make(), type("r")).getCodomain());
    assertTrue(names("a").isConsconcTomName());
  }

  @Test
  public void printsTerms() {
    // Nested terms print with each constructor name followed by its children in order.
    assertEquals("TermAppl(concOption(),concTomName(TomName(\"f\")),"
        + "concTomTerm(Variable(concOption(),TomName(\"x\"),TypeList(concTomType()),concConstraint())),concConstraint())",
        appl("f", var("x")).toString());
    // The string child prints quoted with the quote and backslash escaped.
    assertEquals("BuildTerm(TomName(\"f\"),concTomTerm(),\"q\\\"\\\\\")", BuildTerm.make(name("f"), list(), "q\"\\").toString());
    // An int child prints as a bare number.
    assertEquals("BuildEmptyArray(TomName(\"a\"),7)", BuildEmptyArray.make(name("a"), 7).toString());
    assertEquals("concTomNumber()", EmptyconcTomNumber.make().toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // Each sample must come back as the same shared object whether read from its ATerm, its string
    // or a UTF-8 byte stream.
    for (TomTerm t : samples()) {
      assertSame(t, TomTerm.fromTerm(t.toATerm()));
      assertSame(t, TomTerm.fromString(t.toString()));
      assertSame(t, TomTerm.fromStream(new ByteArrayInputStream(t.toString().getBytes("UTF-8"))));
    }
    TomList l = list(var("x"), appl("f"));
    assertSame(l, TomList.fromString(l.toString()));
    assertSame(l, TomList.fromTerm(l.toATerm()));
    // In ATerm form a list appears as ConsconcTomTerm and EmptyconcTomTerm nodes.
    assertEquals("ConsconcTomTerm(TomNameToTomTerm(TomName(\"n\")),EmptyconcTomTerm)",
        list(TomNameToTomTerm.make(name("n"))).toATerm().toString());
    // Parsing literal text gives the same object as building the list.
    assertSame(names("a", "b"), TomNameList.fromString("concTomName(TomName(\"a\"),TomName(\"b\"))"));
    assertSame(name("a"), TomName.fromTerm(name("a").toATerm()));
    assertSame(type("i"), TomType.fromString(type("i").toString()));
    TomTypeList tl = ConsconcTomType.make(type(), EmptyconcTomType.make());
    assertSame(tl, TomTypeList.fromTerm(tl.toATerm()));
    assertSame(EmptyconcTomNumber.make(), TomNumberList.fromString("concTomNumber()"));
    assertSame(EmptyconcSlot.make(), SlotList.fromTerm(EmptyconcSlot.make().toATerm()));
    assertSame(EmptyconcPairNameDecl.make(), PairNameDeclList.fromString("concPairNameDecl()"));
  }

  @Test
  public void slotAndNumberListsHoldBuiltElements() {
    // Slots are built from strings and numbers from ints; each list holds two elements.
    SlotList slots = ConsconcSlot.make(Slot.make("s"), ConsconcSlot.make(Slot.make("t"), EmptyconcSlot.make()));
    TomNumberList numbers = ConsconcTomNumber.make(TomNumber.make(1), ConsconcTomNumber.make(TomNumber.make(2), EmptyconcTomNumber.make()));
    assertEquals(2, slots.length());
    assertEquals(2, numbers.length());
    assertEquals("concTomNumber(TomNumber(1),TomNumber(2))", numbers.toString());
    // RecordAppl with a non-empty slot list and Automata with a non-empty number list must both
    // round-trip through their strings.
    for (TomTerm t : new TomTerm[] {RecordAppl.make(opts(), names("r"), slots, cons()),
        Automata.make(opts(), TrueConstraint.make(), numbers, Return.make(var("x")))}) {
      assertSame(t, TomTerm.fromString(t.toString()));
    }
  }

  @Test
  public void ordersTerms() {
    TomTerm a = var("a");
    TomTerm b = var("b");
    assertEquals(0, a.compareTo(var("a")));
    // compareTo must be antisymmetric: swapping the operands negates the result.
    assertEquals(-a.compareTo(b), b.compareTo(a));
    // Pins LPO outcomes: var a is below var b, a term or list whose last element is b is above the
    // one ending in a, name a is below name b, and an array of size 1 is below one of size 2.
    assertTrue(a.compareToLPO(b) < 0);
    assertTrue(BuildConsList.make(name("f"), a, b).compareToLPO(BuildConsList.make(name("f"), a, a)) > 0);
    assertTrue(list(a, b).compareToLPO(list(a, a)) > 0);
    assertTrue(name("a").compareToLPO(name("b")) < 0);
    assertTrue(BuildEmptyArray.make(name("a"), 1).compareToLPO(BuildEmptyArray.make(name("a"), 2)) < 0);
    TomTerm[] sorted = {b, appl("f"), a};
    // Sorts three distinct terms by compareTo and requires a strictly increasing result.
    Arrays.sort(sorted);
    assertTrue(sorted[0].compareTo(sorted[1]) < 0 && sorted[1].compareTo(sorted[2]) < 0);
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable v = var("x");
    // A Variable has four children: options, name, type and constraints.
    assertEquals(4, v.getChildCount());
    assertSame(name("x"), v.getChildAt(1));
    assertSame(var("y"), v.setChildAt(1, name("y")));
    assertSame(var("z"), v.setChildren(new Visitable[] {opts(), name("z"), type(), cons()}));
    Visitable l = list(var("x"));
    assertSame(var("x"), l.getChildAt(0));
    // On a list, child 1 is the tail, so setting it to list(x) after the head x gives list(x, x).
    assertSame(list(var("x"), var("x")), l.setChildAt(1, list(var("x"))));
    Visitable s = BuildTerm.make(name("f"), list(), "m");
    // BuildTerm's third child is the builtin string m.
    assertEquals("m", ((VisitableBuiltin<?>) s.getChildAt(2)).getBuiltin());
    assertSame(BuildTerm.make(name("f"), list(), "n"), s.setChildAt(2, new VisitableBuiltin<String>("n")));
    Visitable e = BuildEmptyArray.make(name("a"), 1);
    // The size child is supplied as a builtin Integer, so setChildren with 2 gives BuildEmptyArray
    // of size 2.
    assertSame(BuildEmptyArray.make(name("a"), 2), e.setChildren(new Visitable[] {name("a"), new VisitableBuiltin<Integer>(2)}));
    // The empty list has no children.
    assertEquals(0, EmptyconcTomTerm.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    TomList l = list(var("a"), var("b"), var("c"));
    assertEquals(3, l.length());
    assertEquals(0, list().length());
    assertSame(list(var("c"), var("b"), var("a")), l.reverse());
    // Both sides are copied into ArrayLists so the comparison is element by element in order.
    assertEquals(new ArrayList<TomTerm>(Arrays.asList(var("a"), var("b"), var("c"))),
        new ArrayList<TomTerm>(l.getCollectionconcTomTerm()));
    // reverse works on name lists as on term lists.
    assertSame(names("b", "a"), names("a", "b").reverse());
    assertEquals(1, ConsconcTomType.make(type(), EmptyconcTomType.make()).length());
  }

  @Test
  public void makeVariableByVisitLight() throws VisitFailure {
    Make_Variable s = new Make_Variable(new Yield(opts()), new Yield(name("x")), new Yield(type()), new Yield(cons()));
    // The yields supply all four children; the subject appl("f") plays no part in the result.
    assertSame(var("x"), s.visitLight(appl("f")));
  }

  @Test
  public void makeVariableHeadListByVisitOnATerm() throws VisitFailure {
    Make_VariableHeadList s = new Make_VariableHeadList(new Yield(name("l")), new Yield(var("b")), new Yield(var("e")));
    // visit on a plain term builds the same list head as a direct make.
    assertSame(VariableHeadList.make(name("l"), var("b"), var("e")), s.visit(appl("f")));
  }

  @Test
  public void makeTomIncludeByVisitOnAnEnvironment() throws VisitFailure {
    Environment env = new Environment();
    env.setRoot(appl("f"));
    Make_TomInclude s = new Make_TomInclude(new Yield(list(var("x"))));
    // Visiting the environment returns the built include and also makes it the environment's root.
    assertSame(TomInclude.make(list(var("x"))), s.visit(env));
    assertSame(TomInclude.make(list(var("x"))), env.getRoot());
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // The printed form of a list is rejected when read as a single TomTerm.
    TomTerm.fromString("concTomTerm()");
  }

  @Test(expected = IllegalArgumentException.class)
  public void abstractSortReadsNothing() {
    // Theory.fromString rejects the text Theory() with IllegalArgumentException.
    Theory.fromString("Theory()");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructor() {
    // getArgs is not a getter of Variable, so it throws UnsupportedOperationException.
    var("x").getArgs();
  }

  @Test(expected = VisitFailure.class)
  public void subStrategyOfTheWrongSort() throws VisitFailure {
    // The first yield supplies a TomName where the Variable's OptionList belongs, so the build
    // fails with VisitFailure.
    new Make_Variable(new Yield(name("x")), new Yield(name("x")), new Yield(type()), new Yield(cons())).visitLight(appl("f"));
  }

  @Test
  public void makeStrategyWithoutEnvironment() {
    // Each yield gets an environment, and the strategy is then visited on the introspector instead
    // of on a term or an Environment.
    Environment env = new Environment();
    Yield[] subs = {new Yield(opts()), new Yield(name("x")), new Yield(type()), new Yield(cons())};
    for (Yield y : subs) {
      y.setEnvironment(env);
    }
    // The test requires a RuntimeException whose message is exactly "environment not initialized";
    // fail() makes a normal return count as a failure.
    try {
      new Make_Variable(subs[0], subs[1], subs[2], subs[3]).visit(VisitableIntrospector.getInstance());
      fail();
    } catch (RuntimeException e) {
      assertEquals("environment not initialized", e.getMessage());
    }
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // VariableHeadArray has four children (name, index term, begin, end), so index 4 is one past
    // the end.
    VariableHeadArray.make(name("a"), var("x"), var("b"), var("e")).getChildAt(4);
  }
}
