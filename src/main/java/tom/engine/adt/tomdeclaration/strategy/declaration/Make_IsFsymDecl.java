/*
 * Builds an IsFsymDecl term from the results of four child strategies, one for each constructor
 * argument: a TomName, a TomTerm, an Expression and an Option. visitLight runs each child on the
 * same input value and throws VisitFailure at the first result of the wrong type.
 * visit(Introspector) instead runs the children one after another against the environment's
 * subject and returns a FAILURE status. The public visit overloads bind an environment first and
 * then delegate to visit(Introspector), turning FAILURE into VisitFailure.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;

public class Make_IsFsymDecl implements Strategy { 

  /**
   * Stays null until setEnvironment or initialization assigns it, and visit(Introspector) reads
   * and writes the subject through it, so it must be set before that call.
   */
  protected Environment environment;

  public void setEnvironment(Environment env)

  {

    this.environment = env;

  }

  public Environment getEnvironment()

  {

    // Throws a RuntimeException rather than returning null, so calling visit(Introspector)
    // directly on a fresh instance stops at the first subject read.
    if(this.environment != null)

      return this.environment;

    else

      throw new RuntimeException("environment not initialized");

  }

  /**
   * The children are held in constructor-argument order, and getChildAt, setChildAt, getChildren
   * and setChildren all use that order as indexes 0 to 3.
   */
  private Strategy _AstName;
  private Strategy _Variable;
  private Strategy _Expr;
  private Strategy _OrgTrack;

  @SuppressWarnings("unchecked") public int getChildCount() { return 4; }

  /**
   * Example: getChildAt(2) returns the Expression child, while 4 or -1 falls to the default branch
   * and throws IndexOutOfBoundsException.
   */
  @SuppressWarnings("unchecked") public Visitable getChildAt(int index) { 

    switch (index) { 

      case 0: return this._AstName;

      case 1: return this._Variable;

      case 2: return this._Expr;

      case 3: return this._OrgTrack;

      default: throw new IndexOutOfBoundsException();

    }

  }

  @SuppressWarnings("unchecked") public Visitable setChildAt(int index, Visitable child) { 

    switch (index) { 

      // A child that is not a Strategy throws ClassCastException here; on success the same
      // instance is returned, now holding the new child.
      case 0: this._AstName = (Strategy) child; return this;  

      case 1: this._Variable = (Strategy) child; return this;  

      case 2: this._Expr = (Strategy) child; return this;  

      case 3: this._OrgTrack = (Strategy) child; return this;  

      default: throw new IndexOutOfBoundsException();

    }

  }

  @SuppressWarnings("unchecked") public Visitable[] getChildren() { 

    // A new array is built on every call, so writing into it does not change the fields.
    Visitable[] stratChildren = new Visitable[4];

    stratChildren[0] = this._AstName;

    stratChildren[1] = this._Variable;

    stratChildren[2] = this._Expr;

    stratChildren[3] = this._OrgTrack;

    return stratChildren;

  }

  @SuppressWarnings("unchecked") public Visitable setChildren(Visitable[] stratChildren) { 

    // Only indexes 0 to 3 are read. A two-element array replaces the first two children and then
    // throws ArrayIndexOutOfBoundsException, leaving this strategy half-updated.
    this._AstName = (Strategy) stratChildren[0];

    this._Variable = (Strategy) stratChildren[1];

    this._Expr = (Strategy) stratChildren[2];

    this._OrgTrack = (Strategy) stratChildren[3];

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

    // On success this returns the subject, which visit(Introspector) has just set to the new
    // declaration.
    int status = visit(i);

    if(status == Environment.SUCCESS)

      return this.environment.getSubject();

    else

      throw new VisitFailure();

  }

  public <T> T visit( T any, Introspector i) throws VisitFailure {

    // A fresh Environment is created for each call, and on success the root is returned rather
    // than the subject.
    tom.library.sl.AbstractStrategy.init(this,new Environment());

    getEnvironment().setRoot(any);

    int status = visit(i);

    if(status == Environment.SUCCESS)

      return (T) getEnvironment().getRoot();

    else

      throw new VisitFailure();

  }

  public Make_IsFsymDecl(Strategy _AstName,

      Strategy _Variable,

      Strategy _Expr,

      Strategy _OrgTrack) {

    this._AstName = _AstName;

    this._Variable = _Variable;

    this._Expr = _Expr;

    this._OrgTrack = _OrgTrack;

  }

  @SuppressWarnings("unchecked") public <T> T visitLight(T v, Introspector introspector) throws VisitFailure{

    // Every child visits the original input v rather than the previous child's result, and a
    // VisitFailure thrown by a child propagates unchanged.
    Object tmp_AstName = this._AstName.visit(v,introspector);

    // instanceof is false for null, so a child that yields null also causes VisitFailure here.
    if(!(tmp_AstName instanceof tom.engine.adt.tomname.types.TomName)) { throw new VisitFailure(); }

    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName)tmp_AstName;

    Object tmp_Variable = this._Variable.visit(v,introspector);

    if(!(tmp_Variable instanceof tom.engine.adt.tomterm.types.TomTerm)) { throw new VisitFailure(); }

    tom.engine.adt.tomterm.types.TomTerm new_Variable = (tom.engine.adt.tomterm.types.TomTerm)tmp_Variable;

    Object tmp_Expr = this._Expr.visit(v,introspector);

    if(!(tmp_Expr instanceof tom.engine.adt.tomexpression.types.Expression)) { throw new VisitFailure(); }

    tom.engine.adt.tomexpression.types.Expression new_Expr = (tom.engine.adt.tomexpression.types.Expression)tmp_Expr;

    Object tmp_OrgTrack = this._OrgTrack.visit(v,introspector);

    if(!(tmp_OrgTrack instanceof tom.engine.adt.tomoption.types.Option)) { throw new VisitFailure(); }

    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option)tmp_OrgTrack;

    return (T) tom.engine.adt.tomdeclaration.types.declaration.IsFsymDecl.make(new_AstName,new_Variable,new_Expr,new_OrgTrack);

  }

  @SuppressWarnings("unchecked") public int visit(Introspector introspector) { 

    // The child's int status is not read; success is judged only by the type of the subject it
    // leaves in the environment.
    this._AstName.visit(introspector);

    // Example: if this child leaves a TomTerm as the subject, this check returns FAILURE, and the
    // public visit overloads report it as VisitFailure.
    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName) getEnvironment().getSubject();

    // This child starts from whatever subject the previous child left, because nothing restores
    // the subject between steps.
    this._Variable.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomterm.types.TomTerm new_Variable = (tom.engine.adt.tomterm.types.TomTerm) getEnvironment().getSubject();

    this._Expr.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomexpression.types.Expression)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomexpression.types.Expression new_Expr = (tom.engine.adt.tomexpression.types.Expression) getEnvironment().getSubject();

    this._OrgTrack.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomoption.types.Option)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option) getEnvironment().getSubject();

    tom.engine.adt.tomdeclaration.types.declaration.IsFsymDecl tmp_make39 = tom.engine.adt.tomdeclaration.types.declaration.IsFsymDecl.make(new_AstName,new_Variable,new_Expr,new_OrgTrack);

    // Overwrites the subject with the built declaration, which becomes the visible result for
    // callers of visit(Environment, Introspector).
    getEnvironment().setSubject(tmp_make39);

    return tom.library.sl.Environment.SUCCESS;

  } 

}
