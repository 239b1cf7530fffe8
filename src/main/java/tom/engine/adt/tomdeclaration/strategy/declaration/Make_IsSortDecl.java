/*
 * Assembles an IsSortDecl term from three child strategies whose results must be a TomTerm, an
 * Expression and an Option, in that order. Under visitLight all three children see the same input
 * and a mistyped result throws VisitFailure. Under visit(Introspector) they run in sequence on the
 * shared environment subject, a mistyped subject yields FAILURE, and success leaves the new
 * declaration as the subject. The Environment- and value-based visit overloads initialize the
 * environment and call visit(Introspector).
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;

public class Make_IsSortDecl implements Strategy { 

  /**
   * Must be non-null before visit(Introspector) runs, because every step there reads the subject
   * through getEnvironment.
   */
  protected Environment environment;

  public void setEnvironment(Environment env)

  {

    this.environment = env;

  }

  public Environment getEnvironment()

  {

    if(this.environment != null)

      return this.environment;

    else

      throw new RuntimeException("environment not initialized");

  }

  /**
   * Index order for the child accessors is 0 for the term argument, 1 for the expression and 2 for
   * the option.
   */
  private Strategy _TermArg;
  private Strategy _Expr;
  private Strategy _OrgTrack;

  @SuppressWarnings("unchecked") public int getChildCount() { return 3; }

  /**
   * Valid indexes are 0 to 2; for example, index 3 throws IndexOutOfBoundsException.
   */
  @SuppressWarnings("unchecked") public Visitable getChildAt(int index) { 

    switch (index) { 

      case 0: return this._TermArg;

      case 1: return this._Expr;

      case 2: return this._OrgTrack;

      default: throw new IndexOutOfBoundsException();

    }

  }

  @SuppressWarnings("unchecked") public Visitable setChildAt(int index, Visitable child) { 

    switch (index) { 

      // The cast throws ClassCastException for a non-Strategy child, and this same instance is
      // returned.
      case 0: this._TermArg = (Strategy) child; return this;  

      case 1: this._Expr = (Strategy) child; return this;  

      case 2: this._OrgTrack = (Strategy) child; return this;  

      default: throw new IndexOutOfBoundsException();

    }

  }

  @SuppressWarnings("unchecked") public Visitable[] getChildren() { 

    // Returns a new three-element array each time, so changes to it are not written back.
    Visitable[] stratChildren = new Visitable[3];

    stratChildren[0] = this._TermArg;

    stratChildren[1] = this._Expr;

    stratChildren[2] = this._OrgTrack;

    return stratChildren;

  }

  @SuppressWarnings("unchecked") public Visitable setChildren(Visitable[] stratChildren) { 

    // The array needs at least three entries; otherwise the earlier fields are replaced before
    // ArrayIndexOutOfBoundsException is thrown.
    this._TermArg = (Strategy) stratChildren[0];

    this._Expr = (Strategy) stratChildren[1];

    this._OrgTrack = (Strategy) stratChildren[2];

    return this;

  }

  @SuppressWarnings("unchecked") public <T extends Visitable> T visit(Environment envt) throws VisitFailure {

    return (T) visit(envt,tom.library.sl.VisitableIntrospector.getInstance());

  }

  @SuppressWarnings("unchecked") public <T extends Visitable> T visit( T any) throws VisitFailure {

    return (T) visit(any,tom.library.sl.VisitableIntrospector.getInstance());

  }

  @SuppressWarnings("unchecked") public <T extends Visitable> T visitLight( T any) throws VisitFailure {

    return (T) visitLight(any,tom.library.sl.VisitableIntrospector.getInstance());

  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {

    tom.library.sl.AbstractStrategy.init(this,envt);

    int status = visit(i);

    if(status == Environment.SUCCESS)

      return this.environment.getSubject();

    else

      throw new VisitFailure();

  }

  public <T> T visit( T any, Introspector i) throws VisitFailure {

    // Creates a new Environment rooted at the given value, and on SUCCESS returns getRoot(), not
    // the subject.
    tom.library.sl.AbstractStrategy.init(this,new Environment());

    getEnvironment().setRoot(any);

    int status = visit(i);

    if(status == Environment.SUCCESS)

      return (T) getEnvironment().getRoot();

    else

      throw new VisitFailure();

  }

  public Make_IsSortDecl(Strategy _TermArg,

      Strategy _Expr,

      Strategy _OrgTrack) {

    this._TermArg = _TermArg;

    this._Expr = _Expr;

    this._OrgTrack = _OrgTrack;

  }

  @SuppressWarnings("unchecked") public <T> T visitLight(T v, Introspector introspector) throws VisitFailure{

    // The three children each visit the same v, so one child's output never feeds the next.
    Object tmp_TermArg = this._TermArg.visit(v,introspector);

    // A null result fails this check too, because instanceof is false for null.
    if(!(tmp_TermArg instanceof tom.engine.adt.tomterm.types.TomTerm)) { throw new VisitFailure(); }

    tom.engine.adt.tomterm.types.TomTerm new_TermArg = (tom.engine.adt.tomterm.types.TomTerm)tmp_TermArg;

    Object tmp_Expr = this._Expr.visit(v,introspector);

    if(!(tmp_Expr instanceof tom.engine.adt.tomexpression.types.Expression)) { throw new VisitFailure(); }

    tom.engine.adt.tomexpression.types.Expression new_Expr = (tom.engine.adt.tomexpression.types.Expression)tmp_Expr;

    Object tmp_OrgTrack = this._OrgTrack.visit(v,introspector);

    if(!(tmp_OrgTrack instanceof tom.engine.adt.tomoption.types.Option)) { throw new VisitFailure(); }

    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option)tmp_OrgTrack;

    return (T) tom.engine.adt.tomdeclaration.types.declaration.IsSortDecl.make(new_TermArg,new_Expr,new_OrgTrack);

  }

  @SuppressWarnings("unchecked") public int visit(Introspector introspector) { 

    // The returned status of the child is ignored; the type check on the subject that follows is
    // the only test of success.
    this._TermArg.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomterm.types.TomTerm new_TermArg = (tom.engine.adt.tomterm.types.TomTerm) getEnvironment().getSubject();

    // This child runs on the subject that the term child left behind, not on the original subject.
    this._Expr.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomexpression.types.Expression)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomexpression.types.Expression new_Expr = (tom.engine.adt.tomexpression.types.Expression) getEnvironment().getSubject();

    this._OrgTrack.visit(introspector);

    // Example: an Option-typed subject passes here, but a TomName subject makes the method return
    // FAILURE before any declaration is built.
    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomoption.types.Option)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option) getEnvironment().getSubject();

    tom.engine.adt.tomdeclaration.types.declaration.IsSortDecl tmp_make5 = tom.engine.adt.tomdeclaration.types.declaration.IsSortDecl.make(new_TermArg,new_Expr,new_OrgTrack);

    // The previous subject is replaced by the new IsSortDecl.
    getEnvironment().setSubject(tmp_make5);

    return tom.library.sl.Environment.SUCCESS;

  } 

}
