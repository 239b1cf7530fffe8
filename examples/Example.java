/*
 * Runs seven round trips, for platform options, engine terms, il expressions, zenon specs, gom
 * grammars, hooks and bytecode methods. Each block builds a value with static make factories,
 * nesting Cons and Empty constructors to form lists. It prints the value, parses the printed text
 * with the sort's fromString, and prints the identity check. The blocks share no state, so each
 * prints two lines independently of the others. An uncaught exception from any fromString ends
 * main before the later blocks run.
 */
import tom.engine.adt.il.types.Expr;
import tom.engine.adt.il.types.absterm.absvar;
import tom.engine.adt.il.types.absterm.st;
import tom.engine.adt.il.types.expr.teq;
import tom.engine.adt.tomconstraint.types.constraintlist.EmptyconcConstraint;
import tom.engine.adt.tomname.types.tomnamelist.ConsconcTomName;
import tom.engine.adt.tomname.types.tomnamelist.EmptyconcTomName;
import tom.engine.adt.tomoption.types.optionlist.EmptyconcOption;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomterm.types.tomlist.ConsconcTomTerm;
import tom.engine.adt.tomterm.types.tomlist.EmptyconcTomTerm;
import tom.engine.adt.tomterm.types.tomterm.TermAppl;
import tom.engine.adt.tomterm.types.tomterm.Variable;
import tom.engine.adt.tomtype.types.tomtype.TypeList;
import tom.engine.adt.tomtype.types.tomtypelist.EmptyconcTomType;
import tom.engine.adt.zenon.types.ZSpec;
import tom.engine.adt.zenon.types.zaxiomlist.Emptyzby;
import tom.engine.adt.zenon.types.zexpr.zeq;
import tom.engine.adt.zenon.types.zexpr.zforall;
import tom.engine.adt.zenon.types.zspec.zthm;
import tom.engine.adt.zenon.types.zterm.zvar;
import tom.engine.adt.zenon.types.ztype.ztype;
import tom.gom.adt.code.types.code.FullOperatorClass;
import tom.gom.adt.gom.types.Grammar;
import tom.gom.adt.gom.types.grammar.Sorts;
import tom.gom.adt.gom.types.gomtypelist.ConsConcGomType;
import tom.gom.adt.gom.types.gomtypelist.EmptyConcGomType;
import tom.gom.adt.gom.types.operatordecl.OperatorDecl;
import tom.gom.adt.objects.types.Hook;
import tom.gom.adt.objects.types.hook.MakeHook;
import tom.gom.adt.objects.types.slotfieldlist.EmptyConcSlotField;
import tom.library.adt.bytecode.types.Method;
import tom.library.adt.bytecode.types.methodcode.ConsPathMethodCode;
import tom.library.adt.bytecode.types.methodcode.EmptyPathMethodCode;
import tom.platform.adt.platformoption.types.PlatformOptionList;
import tom.platform.adt.platformoption.types.platformoption.PlatformOption;
import tom.platform.adt.platformoption.types.platformoptionlist.ConsconcPlatformOption;
import tom.platform.adt.platformoption.types.platformoptionlist.EmptyconcPlatformOption;

/**
 * Builds a term of each module, prints it, reads the printed text back and tells whether the very
 * same shared object came back.
 */
public class Example {

  public static void main(String[] args) {
    // Lists nest right to left, so this reads verbose then optimize, ending in the empty list.
    PlatformOptionList options = ConsconcPlatformOption.make(PlatformOption.make("verbose"),
        ConsconcPlatformOption.make(PlatformOption.make("optimize"), EmptyconcPlatformOption.make()));
    System.out.println(options);
    // == compares references, so true needs fromString to return this very instance, not merely an
    // equal term.
    System.out.println(PlatformOptionList.fromString(options.toString()) == options);

    // x is used only inside appl; it carries no options, an empty type list and no constraints.
    TomTerm x = Variable.make(EmptyconcOption.make(), tom.engine.adt.tomname.types.tomname.TomName.make("x"),
        TypeList.make(EmptyconcTomType.make()), EmptyconcConstraint.make());
    // appl applies the single name f to the one-element term list holding x.
    TomTerm appl = TermAppl.make(EmptyconcOption.make(),
        ConsconcTomName.make(tom.engine.adt.tomname.types.tomname.TomName.make("f"), EmptyconcTomName.make()),
        ConsconcTomTerm.make(x, EmptyconcTomTerm.make()), EmptyconcConstraint.make());
    System.out.println(appl);
    System.out.println(TomTerm.fromString(appl.toString()) == appl);

    // The il Variable needs its full package name because the simple name Variable already refers
    // to the imported tomterm constructor; st takes a symbol, an abstract term and the int Index,
    // here 1.
    Expr expr = teq.make(absvar.make(tom.engine.adt.il.types.variable.Variable.make("x")),
        st.make(tom.engine.adt.il.types.symbol.Symbol.make("f"), absvar.make(tom.engine.adt.il.types.variable.Variable.make("y")), 1));
    System.out.println(expr);
    // Expr.fromString tries six constructors and, when several accept, logs a warning and keeps
    // the first, which may not be teq.
    System.out.println(Expr.fromString(expr.toString()) == expr);

    // The theorem states forall x of type T, x equals x, with an empty zby list.
    ZSpec spec = zthm.make(zforall.make(zvar.make("x"), ztype.make("T"), zeq.make(zvar.make("x"), zvar.make("x"))), Emptyzby.make());
    System.out.println(spec);
    System.out.println(ZSpec.fromString(spec.toString()) == spec);

    // The grammar declares one sort, Expr, using the gom GomType rather than the il Expr sort.
    Grammar grammar = Sorts.make(ConsConcGomType.make(
        tom.gom.adt.gom.types.gomtype.GomType.make("Expr", tom.gom.adt.gom.types.typespec.TypeSpec.make("Expr")),
        EmptyConcGomType.make()));
    System.out.println(grammar);
    System.out.println(Grammar.fromString(grammar.toString()) == grammar);

    // The hook has no slot fields, wraps the operator plus, and sets its boolean flag to true.
    Hook hook = MakeHook.make(EmptyConcSlotField.make(), FullOperatorClass.make(OperatorDecl.make("plus")), true);
    System.out.println(hook);
    System.out.println(Hook.fromString(hook.toString()) == hook);

    // The code path holds the single element 1.
    Method method = tom.library.adt.bytecode.types.method.Method.make(
        tom.library.adt.bytecode.types.methodinfo.MethodInfo.make("main"),
        ConsPathMethodCode.make(1, EmptyPathMethodCode.make()));
    System.out.println(method);
    System.out.println(Method.fromString(method.toString()) == method);
  }
}
