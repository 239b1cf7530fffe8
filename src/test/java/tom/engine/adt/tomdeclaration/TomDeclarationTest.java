/*
 * Checks the Declaration and DeclarationList classes: building and field access, printing, round
 * trips through strings, ATerms and streams, ordering and generic child access. It also covers
 * list operations and the Make_IsFsymDecl strategy. all() gives a term for each of a long set of
 * Declaration constructors, so the round-trip and sort tests cover them in a single loop. The
 * helpers build each value afresh, and assertSame checks that equal terms are one shared object.
 */
package tom.engine.adt.tomdeclaration;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tom.engine.adt.tomdeclaration.strategy.declaration.Make_IsFsymDecl;
import tom.engine.adt.tomdeclaration.types.Declaration;
import tom.engine.adt.tomdeclaration.types.DeclarationList;
import tom.engine.adt.tomdeclaration.types.declaration.AbstractDecl;
import tom.engine.adt.tomdeclaration.types.declaration.ArraySymbolDecl;
import tom.engine.adt.tomdeclaration.types.declaration.Class;
import tom.engine.adt.tomdeclaration.types.declaration.EmptyDeclaration;
import tom.engine.adt.tomdeclaration.types.declaration.EqualTermDecl;
import tom.engine.adt.tomdeclaration.types.declaration.FunctionDef;
import tom.engine.adt.tomdeclaration.types.declaration.GetElementDecl;
import tom.engine.adt.tomdeclaration.types.declaration.GetHeadDecl;
import tom.engine.adt.tomdeclaration.types.declaration.GetImplementationDecl;
import tom.engine.adt.tomdeclaration.types.declaration.GetSizeDecl;
import tom.engine.adt.tomdeclaration.types.declaration.GetSlotDecl;
import tom.engine.adt.tomdeclaration.types.declaration.GetTailDecl;
import tom.engine.adt.tomdeclaration.types.declaration.IntrospectorClass;
import tom.engine.adt.tomdeclaration.types.declaration.IsEmptyDecl;
import tom.engine.adt.tomdeclaration.types.declaration.IsFsymDecl;
import tom.engine.adt.tomdeclaration.types.declaration.IsSortDecl;
import tom.engine.adt.tomdeclaration.types.declaration.ListSymbolDecl;
import tom.engine.adt.tomdeclaration.types.declaration.MakeAddArray;
import tom.engine.adt.tomdeclaration.types.declaration.MakeAddList;
import tom.engine.adt.tomdeclaration.types.declaration.MakeDecl;
import tom.engine.adt.tomdeclaration.types.declaration.MakeEmptyArray;
import tom.engine.adt.tomdeclaration.types.declaration.MakeEmptyList;
import tom.engine.adt.tomdeclaration.types.declaration.MethodDef;
import tom.engine.adt.tomdeclaration.types.declaration.SymbolDecl;
import tom.engine.adt.tomdeclaration.types.declaration.TypeTermDecl;
import tom.engine.adt.tomdeclaration.types.declarationlist.ConsconcDeclaration;
import tom.engine.adt.tomdeclaration.types.declarationlist.EmptyconcDeclaration;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.instruction.TargetLanguageToInstruction;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomoption.types.option.DefinedSymbol;
import tom.engine.adt.tomsignature.types.TargetLanguage;
import tom.engine.adt.tomsignature.types.tomvisitlist.EmptyconcTomVisit;
import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomterm.types.TomTerm;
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
import tom.library.sl.Yield;

public class TomDeclarationTest {

  private static TomName name(String n) {
    // The import names the sort TomName, so the constructor class is written in full here.
    return tom.engine.adt.tomname.types.tomname.TomName.make(n);
  }

  private static TargetLanguage code(String c) {
    return tom.engine.adt.tomsignature.types.targetlanguage.TargetLanguage.make(c);
  }

  private static TomTerm term(String c) {
    return TargetLanguageToTomTerm.make(code(c));
  }

  private static Expression expr(int i) {
    return tom.engine.adt.tomexpression.types.expression.Integer.make(i);
  }

  private static Instruction instr(String c) {
    return TargetLanguageToInstruction.make(code(c));
  }

  private static Option opt() {
    return DefinedSymbol.make();
  }

  private static TomType type() {
    // A type with an empty type list, the simplest TomType the tests build.
    return TypeList.make(EmptyconcTomType.make());
  }

  /**
   * Conses right to left to keep argument order, and no arguments gives the empty list.
   */
  private static TomList args(String... cs) {
    TomList res = EmptyconcTomTerm.make();
    for (int i = cs.length - 1; i >= 0; i--) {
      res = ConsconcTomTerm.make(term(cs[i]), res);
    }
    return res;
  }

  private static Declaration sym(String n) {
    return SymbolDecl.make(name(n));
  }

  private static DeclarationList list(Declaration... ds) {
    DeclarationList res = EmptyconcDeclaration.make();
    for (int i = ds.length - 1; i >= 0; i--) {
      res = ConsconcDeclaration.make(ds[i], res);
    }
    return res;
  }

  private static Declaration fun(String n) {
    // Only the name varies, so fun("f") and fun("g") differ in that field alone.
    return FunctionDef.make(name(n), args("x"), type(), type(), instr("body"));
  }

  /** One term of every Declaration constructor, the first-commit ones last. */
  private static Declaration[] all() {
    TomName n = name("f");
    TomTerm t = term("x");
    Expression e = expr(1);
    Instruction i = instr("i");
    Option o = opt();
    TomType ty = type();
    // Includes nested DeclarationLists and a Strategy declaration, which is named in full because
    // the imported Strategy is the sl interface.
    return new Declaration[] {
      EmptyDeclaration.make(), EqualTermDecl.make(t, term("y"), e, o), fun("f"),
      GetElementDecl.make(n, t, term("k"), e, o), GetTailDecl.make(n, t, e, o),
      IntrospectorClass.make(n, sym("s")), IsEmptyDecl.make(n, t, e, o), IsFsymDecl.make(n, t, e, o),
      IsSortDecl.make(t, e, o), ListSymbolDecl.make(n), MakeAddArray.make(n, t, term("l"), i, o),
      MakeAddList.make(n, t, term("l"), i, o), MakeDecl.make(n, ty, args("a", "b"), i, o),
      MakeEmptyArray.make(n, t, i, o), MakeEmptyList.make(n, i, o),
      MethodDef.make(n, args(), ty, ty, i), sym("f"),
      tom.engine.adt.tomdeclaration.types.declaration.Strategy.make(n, t, EmptyconcTomVisit.make(), o),
      TypeTermDecl.make(n, list(sym("a"), EmptyDeclaration.make()), o),
      AbstractDecl.make(list(sym("a"))), ArraySymbolDecl.make(n), Class.make(n, ty, t, sym("c")),
      GetHeadDecl.make(n, ty, t, e, o), GetImplementationDecl.make(t, i, o), GetSizeDecl.make(n, t, e, o),
      GetSlotDecl.make(n, name("slot"), t, e, o)
    };
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Declaration f = fun("f");
    assertSame(f, fun("f"));
    assertTrue(f.isFunctionDef());
    assertFalse(f.isMethodDef());
    assertSame(name("f"), f.getAstName());
    assertSame(type(), f.getThrowsType());
    assertSame(fun("g"), f.setAstName(name("g")));
    // The same fields under another constructor give a different object.
    assertNotSame(f, MethodDef.make(name("f"), args("x"), type(), type(), instr("body")));
    assertSame(EmptyDeclaration.make(), EmptyDeclaration.make());
    Declaration c = Class.make(name("c"), type(), term("x"), fun("f"));
    assertSame(f, c.getDeclaration());
    DeclarationList l = list(f, sym("s"));
    assertSame(l, list(fun("f"), sym("s")));
    assertSame(sym("s"), l.getTailconcDeclaration().getHeadconcDeclaration());
    // setHeadconcDeclaration replaces the first element and keeps the tail.
    assertSame(list(sym("t"), sym("s")), l.setHeadconcDeclaration(sym("t")));
  }

  @Test
  public void printsTerms() {
    assertEquals("IsSortDecl(TargetLanguageToTomTerm(TargetLanguage(\"x\")),Integer(1),DefinedSymbol())",
        IsSortDecl.make(term("x"), expr(1), opt()).toString());
    assertEquals("concDeclaration(SymbolDecl(TomName(\"f\")),EmptyDeclaration())",
        list(sym("f"), EmptyDeclaration.make()).toString());
    assertEquals("concDeclaration()", list().toString());
    // A list field prints in variadic concDeclaration form inside its parent.
    assertEquals("TypeTermDecl(TomName(\"T\"),concDeclaration(SymbolDecl(TomName(\"a\"))),DefinedSymbol())",
        TypeTermDecl.make(name("T"), list(sym("a")), opt()).toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // Each declaration must come back as the same object from both its string and its ATerm.
    for (Declaration d : all()) {
      assertSame(d, Declaration.fromString(d.toString()));
      assertSame(d, Declaration.fromTerm(d.toATerm()));
    }
    // The array is passed as the varargs, giving one list of every term from all().
    DeclarationList l = list(all());
    assertSame(l, DeclarationList.fromString(l.toString()));
    assertSame(l, DeclarationList.fromTerm(l.toATerm()));
    assertSame(l, DeclarationList.fromStream(new ByteArrayInputStream(l.toString().getBytes("UTF-8"))));
    // The export uses Cons and Empty cells, with no parentheses on field-less constructors.
    assertEquals("ConsconcDeclaration(EmptyDeclaration,EmptyconcDeclaration)",
        list(EmptyDeclaration.make()).toATerm().toString());
    // A character travels as an ATerm int, here the code of 'a', and is read back as the char
    // through an IdConverter.
    assertEquals('a', TomDeclarationAbstractType.convertATermToChar(
        TomDeclarationAbstractType.atermFactory.makeInt('a'), new tom.library.utils.IdConverter()));
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, fun("f").compareTo(fun("f")));
    assertEquals(-fun("f").compareTo(fun("g")), fun("g").compareTo(fun("f")));
    assertTrue(sym("a").compareToLPO(sym("b")) < 0);
    // EmptyDeclaration ranks below a FunctionDef.
    assertTrue(EmptyDeclaration.make().compareToLPO(fun("a")) < 0);
    assertTrue(list(sym("a"), sym("b")).compareToLPO(list(sym("a"), sym("c"))) < 0);
    Declaration[] sorted = all();
    Arrays.sort(sorted);
    // The strict increase over the sorted array shows that no two terms of all() compare as equal.
    for (int i = 1; i < sorted.length; i++) {
      assertTrue(sorted[i - 1].compareTo(sorted[i]) < 0);
    }
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable f = fun("f");
    // FunctionDef has five children in field order, with the name first and the body last.
    assertEquals(5, f.getChildCount());
    assertSame(name("f"), f.getChildAt(0));
    assertSame(instr("body"), f.getChildren()[4]);
    assertSame(fun("g"), f.setChildAt(0, name("g")));
    assertSame(fun("h"), f.setChildren(new Visitable[] {name("h"), args("x"), type(), type(), instr("body")}));
    Visitable l = list(sym("a"), sym("b"));
    assertEquals(2, l.getChildCount());
    assertSame(list(sym("b")), l.getChildAt(1));
    // Child 1 of a list cell is the tail, and setting it to the empty list leaves a one-element
    // list.
    assertSame(list(sym("a")), l.setChildAt(1, list()));
    assertEquals(0, EmptyDeclaration.make().getChildCount());
  }

  @Test
  public void worksWithLists() {
    DeclarationList l = list(sym("a"), sym("b"), sym("c"));
    assertEquals(3, l.length());
    assertEquals(0, list().length());
    assertSame(list(sym("c"), sym("b"), sym("a")), l.reverse());
    assertEquals(Arrays.asList(sym("a"), sym("b"), sym("c")),
        new ArrayList<Declaration>(l.getCollectionconcDeclaration()));
  }

  @Test
  public void buildsThroughMakeStrategy() throws VisitFailure {
    // Each of the four fields of IsFsymDecl comes from a Yield sub-strategy.
    Strategy s = new Make_IsFsymDecl(new Yield(name("f")), new Yield(term("x")), new Yield(expr(1)), new Yield(opt()));
    Declaration expected = IsFsymDecl.make(name("f"), term("x"), expr(1), opt());
    // The build ignores the subject, so any term will do.
    Visitable subject = term("subject");
    assertSame(expected, s.visitLight(subject));
    assertSame(expected, s.visit(subject));
    Environment env = new Environment();
    env.setRoot(subject);
    // visit on an Environment also stores the built term as its root.
    assertSame(expected, s.visit(env));
    assertSame(expected, env.getRoot());
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // A printed DeclarationList is of another sort, so Declaration.fromString rejects it.
    Declaration.fromString(list(sym("a")).toString());
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructorThrows() {
    // SymbolDecl has no opname field.
    sym("a").getOpname();
  }

  @Test(expected = VisitFailure.class)
  public void subStrategyOfWrongSortFails() throws VisitFailure {
    // The first sub-strategy yields a TomTerm where a TomName is needed, so the build fails.
    Strategy s = new Make_IsFsymDecl(new Yield(term("x")), new Yield(term("x")), new Yield(expr(1)), new Yield(opt()));
    s.visitLight(term("subject"));
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // SymbolDecl has a single child, so index 1 is out of range.
    sym("a").getChildAt(1);
  }
}
