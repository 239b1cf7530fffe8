/*
 * Builds a GetTailDecl node from four child strategies that yield, in order, a TomName, a TomTerm,
 * an Expression and an Option. visitLight runs each child on the same input and throws
 * VisitFailure when a result has the wrong type. visit(Introspector) runs the children in
 * sequence, takes each result from the environment's subject and returns 1 on a type mismatch. The
 * other visit overloads initialise an environment, call visit(Introspector) and map status 1 to
 * VisitFailure.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.engine.adt.tomdeclaration.types.declaration.GetTailDecl;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_GetTailDecl implements Strategy  {

  /**
   * Null until set, and getEnvironment throws instead of returning null.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  public Environment getEnvironment() {
    if (environment != null) {
      return this.environment;
    }
    throw new RuntimeException("environment not initialized");
  }
  /**
   * Child strategies 0 to 3, which match the argument order of GetTailDecl.make.
   */
  private Strategy _Opname;
  private Strategy _Variable;
  private Strategy _Expr;
  private Strategy _OrgTrack;

  public int getChildCount() {
    return 4;
  }

  public Visitable getChildAt(int index) {
    // Any index outside 0..3, for example 4, throws IndexOutOfBoundsException.
    switch (index) {
      case 0: return this._Opname;
      case 1: return this._Variable;
      case 2: return this._Expr;
      case 3: return this._OrgTrack;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child)  {
    switch (index) {
      // The cast throws ClassCastException unless the child is a Strategy. The same instance is
      // modified and returned.
      case 0: this._Opname = (Strategy) child; return this;
      case 1: this._Variable = (Strategy) child; return this;
      case 2: this._Expr = (Strategy) child; return this;
      case 3: this._OrgTrack = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A new array is returned each time, so editing it does not alter the fields.
    Visitable[] stratChilds = new Visitable[4];
    stratChilds[0] = this._Opname;
    stratChilds[1] = this._Variable;
    stratChilds[2] = this._Expr;
    stratChilds[3] = this._OrgTrack;
    return stratChilds;
  }

  public Visitable setChildren(Visitable[] children)  {
    // Only the first four entries are used. A shorter array throws ArrayIndexOutOfBoundsException
    // once the earlier fields are already set, and extra entries are ignored.
    this._Opname = (Strategy) children[0];
    this._Variable = (Strategy) children[1];
    this._Expr = (Strategy) children[2];
    this._OrgTrack = (Strategy) children[3];
    return this;
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure {
    return (T) visit(envt,VisitableIntrospector.getInstance());
  }

  public <T extends Visitable> T visit(T any) throws VisitFailure {
    return (T) visit(any,VisitableIntrospector.getInstance());
  }

  public <T extends Visitable> T visitLight(T any) throws VisitFailure {
    return (T) visitLight(any,VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // The environment has to be installed before visit(i), because getEnvironment() throws when
    // none is set.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return environment.getSubject();
    }
    throw new VisitFailure();
  }

  public <T> T visit(T any, Introspector i) throws VisitFailure {
    // The input is the root of a new Environment, and the result is taken from the root.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == 0) {
      return (T) getEnvironment().getRoot();
    }
    throw new VisitFailure();
  }

  public Make_GetTailDecl(Strategy _Opname, Strategy _Variable, Strategy _Expr, Strategy _OrgTrack) {
    this._Opname = _Opname;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure {
    // All children receive the same original input. A null result, or one of the wrong type, fails
    // instanceof and throws VisitFailure.
    Object tmp_Opname = this._Opname.visit(any,i);
    if(!(tmp_Opname instanceof TomName)) {throw new VisitFailure();}
    TomName new_Opname = (TomName) tmp_Opname;
    Object tmp_Variable = this._Variable.visit(any,i);
    if(!(tmp_Variable instanceof TomTerm)) {throw new VisitFailure();}
    TomTerm new_Variable = (TomTerm) tmp_Variable;
    Object tmp_Expr = this._Expr.visit(any,i);
    if(!(tmp_Expr instanceof Expression)) {throw new VisitFailure();}
    Expression new_Expr = (Expression) tmp_Expr;
    Object tmp_OrgTrack = this._OrgTrack.visit(any,i);
    if(!(tmp_OrgTrack instanceof Option)) {throw new VisitFailure();}
    Option new_OrgTrack = (Option) tmp_OrgTrack;
    // The node is built only after every check passes, with arguments in field order.
    return (T) GetTailDecl.make(new_Opname, new_Variable, new_Expr, new_OrgTrack);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i) {
    // The returned status of each child is not used. The subject left in the environment must have
    // the expected type, otherwise 1 is returned and no node is built.
    this._Opname.visit(i);
    if(!(getEnvironment().getSubject() instanceof TomName)) {return 1;}
    TomName new_Opname = (TomName) getEnvironment().getSubject();
    this._Variable.visit(i);
    if(!(getEnvironment().getSubject() instanceof TomTerm)) {return 1;}
    TomTerm new_Variable = (TomTerm) getEnvironment().getSubject();
    this._Expr.visit(i);
    if(!(getEnvironment().getSubject() instanceof Expression)) {return 1;}
    Expression new_Expr = (Expression) getEnvironment().getSubject();
    this._OrgTrack.visit(i);
    if(!(getEnvironment().getSubject() instanceof Option)) {return 1;}
    Option new_OrgTrack = (Option) getEnvironment().getSubject();
    // The new node replaces the subject, and that subject is what visit(Environment, Introspector)
    // returns on status 0.
    getEnvironment().setSubject( GetTailDecl.make(new_Opname, new_Variable, new_Expr, new_OrgTrack) );
    return 0;
  }

}
