import tom.engine.adt.il.types.Expr;
import tom.engine.adt.il.types.absterm.absvar;
import tom.engine.adt.il.types.absterm.st;
import tom.engine.adt.il.types.expr.teq;
import tom.engine.adt.zenon.types.ZSpec;
import tom.engine.adt.zenon.types.zaxiomlist.Emptyzby;
import tom.engine.adt.zenon.types.zexpr.zeq;
import tom.engine.adt.zenon.types.zexpr.zforall;
import tom.engine.adt.zenon.types.zspec.zthm;
import tom.engine.adt.zenon.types.zterm.zvar;
import tom.engine.adt.zenon.types.ztype.ztype;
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
    PlatformOptionList options = ConsconcPlatformOption.make(PlatformOption.make("verbose"),
        ConsconcPlatformOption.make(PlatformOption.make("optimize"), EmptyconcPlatformOption.make()));
    System.out.println(options);
    System.out.println(PlatformOptionList.fromString(options.toString()) == options);

    Expr expr = teq.make(absvar.make(tom.engine.adt.il.types.variable.Variable.make("x")),
        st.make(tom.engine.adt.il.types.symbol.Symbol.make("f"), absvar.make(tom.engine.adt.il.types.variable.Variable.make("y")), 1));
    System.out.println(expr);
    System.out.println(Expr.fromString(expr.toString()) == expr);

    ZSpec spec = zthm.make(zforall.make(zvar.make("x"), ztype.make("T"), zeq.make(zvar.make("x"), zvar.make("x"))), Emptyzby.make());
    System.out.println(spec);
    System.out.println(ZSpec.fromString(spec.toString()) == spec);
  }
}
