/*
 * Builds a GetSlotDecl node from five child strategies, each of which supplies one argument: two
 * TomNames, then a TomTerm, an Expression and an Option. visitLight applies every child to the
 * same input and throws VisitFailure on the first result of the wrong type. visit(Introspector)
 * runs the children in turn through the environment, reads each result back as the subject and
 * reports failure as 1. The remaining visit overloads set up an environment, delegate to
 * visit(Introspector) and turn status 1 into VisitFailure.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.engine.adt.tomdeclaration.types.declaration.GetSlotDecl;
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

public class Make_GetSlotDecl implements Strategy  {

  /**
   * Stays null until assigned; getEnvironment throws instead of returning null.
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
   * Children 0 to 4 in the argument order of GetSlotDecl.make. The first two must both yield a
   * TomName.
   */
  private Strategy _AstName;
  private Strategy _SlotName;
  private Strategy _Variable;
  private Strategy _Expr;
  private Strategy _OrgTrack;

  public int getChildCount() {
    return 5;
  }

  public Visitable getChildAt(int index) {
    // Valid indexes are 0..4. Index 5 or any negative value throws IndexOutOfBoundsException.
    switch (index) {
      case 0: return this._AstName;
      case 1: return this._SlotName;
      case 2: return this._Variable;
      case 3: return this._Expr;
      case 4: return this._OrgTrack;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child)  {
    switch (index) {
      // A non-Strategy child fails the cast with ClassCastException. The instance is updated in
      // place and returned.
      case 0: this._AstName = (Strategy) child; return this;
      case 1: this._SlotName = (Strategy) child; return this;
      case 2: this._Variable = (Strategy) child; return this;
      case 3: this._Expr = (Strategy) child; return this;
      case 4: this._OrgTrack = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // Each call builds a new array, so changes to it do not reach the fields.
    Visitable[] stratChilds = new Visitable[5];
    stratChilds[0] = this._AstName;
    stratChilds[1] = this._SlotName;
    stratChilds[2] = this._Variable;
    stratChilds[3] = this._Expr;
    stratChilds[4] = this._OrgTrack;
    return stratChilds;
  }

  public Visitable setChildren(Visitable[] children)  {
    // Only entries 0..4 are read. An array of length 3 sets three fields and then throws
    // ArrayIndexOutOfBoundsException, and extra entries are ignored.
    this._AstName = (Strategy) children[0];
    this._SlotName = (Strategy) children[1];
    this._Variable = (Strategy) children[2];
    this._Expr = (Strategy) children[3];
    this._OrgTrack = (Strategy) children[4];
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
    // visit(i) depends on getEnvironment(), which throws without an environment, hence the
    // AbstractStrategy.init call before it.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return environment.getSubject();
    }
    throw new VisitFailure();
  }

  public <T> T visit(T any, Introspector i) throws VisitFailure {
    // The input is made the root of a new Environment, and the result comes from getRoot() rather
    // than getSubject().
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == 0) {
      return (T) getEnvironment().getRoot();
    }
    throw new VisitFailure();
  }

  public Make_GetSlotDecl(Strategy _AstName, Strategy _SlotName, Strategy _Variable, Strategy _Expr, Strategy _OrgTrack) {
    this._AstName = _AstName;
    this._SlotName = _SlotName;
    this._Variable = _Variable;
    this._Expr = _Expr;
    this._OrgTrack = _OrgTrack;
  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure {
    // Each child is applied to the untouched input. A child's VisitFailure propagates, and a null
    // or wrongly typed result also ends in VisitFailure.
    Object tmp_AstName = this._AstName.visit(any,i);
    if(!(tmp_AstName instanceof TomName)) {throw new VisitFailure();}
    TomName new_AstName = (TomName) tmp_AstName;
    Object tmp_SlotName = this._SlotName.visit(any,i);
    if(!(tmp_SlotName instanceof TomName)) {throw new VisitFailure();}
    TomName new_SlotName = (TomName) tmp_SlotName;
    Object tmp_Variable = this._Variable.visit(any,i);
    if(!(tmp_Variable instanceof TomTerm)) {throw new VisitFailure();}
    TomTerm new_Variable = (TomTerm) tmp_Variable;
    Object tmp_Expr = this._Expr.visit(any,i);
    if(!(tmp_Expr instanceof Expression)) {throw new VisitFailure();}
    Expression new_Expr = (Expression) tmp_Expr;
    Object tmp_OrgTrack = this._OrgTrack.visit(any,i);
    if(!(tmp_OrgTrack instanceof Option)) {throw new VisitFailure();}
    Option new_OrgTrack = (Option) tmp_OrgTrack;
    // The node is made only after all five checks pass, with the results in field order.
    return (T) GetSlotDecl.make(new_AstName, new_SlotName, new_Variable, new_Expr, new_OrgTrack);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i) {
    // Each child's returned status is ignored. Only the type of the subject it leaves decides
    // whether to continue, and a null subject fails instanceof and returns 1.
    this._AstName.visit(i);
    if(!(getEnvironment().getSubject() instanceof TomName)) {return 1;}
    TomName new_AstName = (TomName) getEnvironment().getSubject();
    this._SlotName.visit(i);
    if(!(getEnvironment().getSubject() instanceof TomName)) {return 1;}
    TomName new_SlotName = (TomName) getEnvironment().getSubject();
    this._Variable.visit(i);
    if(!(getEnvironment().getSubject() instanceof TomTerm)) {return 1;}
    TomTerm new_Variable = (TomTerm) getEnvironment().getSubject();
    this._Expr.visit(i);
    if(!(getEnvironment().getSubject() instanceof Expression)) {return 1;}
    Expression new_Expr = (Expression) getEnvironment().getSubject();
    this._OrgTrack.visit(i);
    if(!(getEnvironment().getSubject() instanceof Option)) {return 1;}
    Option new_OrgTrack = (Option) getEnvironment().getSubject();
    // The built node becomes the subject, which the environment-based visit returns when the
    // status is 0.
    getEnvironment().setSubject( GetSlotDecl.make(new_AstName, new_SlotName, new_Variable, new_Expr, new_OrgTrack) );
    return 0;
  }

}
