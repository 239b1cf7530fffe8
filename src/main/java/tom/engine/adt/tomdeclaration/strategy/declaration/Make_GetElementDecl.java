/*
 * Builds a GetElementDecl term from five child strategies whose results become, in order, a
 * TomName, two TomTerms, an Expression and an Option. visitLight applies every child to the
 * incoming subject and throws VisitFailure on the first result of the wrong type.
 * visit(Introspector) runs the children through the bound Environment and returns 1 on such a
 * mismatch, or 0 after storing the built term as the subject. The public visit overloads bind an
 * environment before delegating, and the introspection methods expose the children under indices 0
 * to 4, matching the constructor and make.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.engine.adt.tomdeclaration.types.declaration.GetElementDecl;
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

public class Make_GetElementDecl implements Strategy {
  /**
   * Null until setEnvironment or AbstractStrategy.init assigns it.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    environment = env;
  }

  /**
   * Accessor to the environment
   * @return the current environment
   */
  public Environment getEnvironment() {
    if (environment != null) {
      return environment;
    } else {
      // Signals that visit(Introspector) was called directly, without an overload that binds an
      // environment first.
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Slot 0. _Variable and _Index must both yield a TomTerm, so exchanging those two still passes
   * every type check and only changes the built term.
   */
  private Strategy _Opname;
  private Strategy _Variable;
  private Strategy _Index;
  private Strategy _Expr;
  private Strategy _OrgTrack;

  /**
  * Returns the number of strategy children
  * This method typically used in the intropection API.
  * @return the number of strategy children
  */
  public int getChildCount() {
    // Must agree with the five switch cases and with the array that getChildren fills.
    return 5;
  }
  /**
  * Returns the strategy child at a given index.
  * This method typically used in the intropection API.
  * @return the strategy child at a given index.
  */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return (Visitable) _Opname;
      case 1: return (Visitable) _Variable;
      case 2: return (Visitable) _Index;
      case 3: return (Visitable) _Expr;
      case 4: return (Visitable) _OrgTrack;
      // Indices below 0 or above 4 end here.
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
  * Replaces the strategy child at a given index.
  * This method typically used in the intropection API.
  * @return this strategy, where 'v' substitutes the previous strategy child at position index
  */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A non-Strategy argument fails the cast before the assignment, leaving the previous child
      // untouched.
      case 0: _Opname = (Strategy)v; return this;
      case 1: _Variable = (Strategy)v; return this;
      case 2: _Index = (Strategy)v; return this;
      case 3: _Expr = (Strategy)v; return this;
      case 4: _OrgTrack = (Strategy)v; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns an array of strategy children
   */
  public Visitable[] getChildren() {
    Visitable[] stratChildren = new Visitable[getChildCount()];
    stratChildren[0] = (Visitable) _Opname;
    stratChildren[1] = (Visitable) _Variable;
    stratChildren[2] = (Visitable) _Index;
    stratChildren[3] = (Visitable) _Expr;
    stratChildren[4] = (Visitable) _OrgTrack;
    return stratChildren;
  }
   /**
   * Replaces all strategy children.
   * @return this strategy with the new children
   */
  public Visitable setChildren(Visitable[] children) {
    // Needs at least five entries; with fewer, the slots before the missing index are already
    // replaced when ArrayIndexOutOfBoundsException is thrown.
    _Opname = (Strategy) children[0];
    _Variable = (Strategy) children[1];
    _Index = (Strategy) children[2];
    _Expr = (Strategy) children[3];
    _OrgTrack = (Strategy) children[4];
    return this;
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure { 
    // Delegates with the shared VisitableIntrospector instance.
    return (T) visit(envt,VisitableIntrospector.getInstance()); 
  }

  public <T extends Visitable> T visit(T v) throws VisitFailure { 
    return (T) visit(v,VisitableIntrospector.getInstance()); 
  }
  public <T extends Visitable> T visitLight(T v) throws VisitFailure { 
    return (T) visitLight(v,VisitableIntrospector.getInstance()); 
  }
  

  @SuppressWarnings("unchecked")
  	public Object visit(Environment envt, Introspector introspector) throws VisitFailure {
      // Binds envt first, since getEnvironment throws while no environment is set.
      AbstractStrategy.init(Make_GetElementDecl.this, envt);
      int status = visit(introspector);
      if(status == 0) {
        return (Object) environment.getSubject();
      } else {
        throw new VisitFailure();
      }
    }

   public <T> T visit(T v, Introspector introspector) throws VisitFailure {
      // A new Environment rooted at v is made for each call, so separate calls share no subject.
      AbstractStrategy.init(Make_GetElementDecl.this, new Environment());
      getEnvironment().setRoot(v);
      int status = visit(introspector);
      if(status == 0) {
        return (T) getEnvironment().getRoot();
      } else {
        throw new VisitFailure();
      }
    }
/**
 * No null check is made; a null child fails with NullPointerException only when a visit first
 * calls it.
 */
public Make_GetElementDecl(Strategy _Opname, Strategy _Variable, Strategy _Index, Strategy _Expr, Strategy _OrgTrack) {
super();
    this._Opname= _Opname;
    this._Variable= _Variable;
    this._Index= _Index;
    this._Expr= _Expr;
    this._OrgTrack= _OrgTrack;
  }

  @SuppressWarnings("unchecked")
public <T> T visitLight(T v, Introspector introspector) throws VisitFailure {
 		TomName tmp_Opname;
 		// All five children see the same v, so a child's output never feeds the next one on this
 		// path.
 		Object tmp_Opname_visitor = (Object) _Opname.visit((T) v,introspector);
    if(tmp_Opname_visitor instanceof TomName) { tmp_Opname = (TomName) tmp_Opname_visitor; } else { throw new VisitFailure(); }
TomTerm tmp_Variable;
 		Object tmp_Variable_visitor = (Object) _Variable.visit((T) v,introspector);
    if(tmp_Variable_visitor instanceof TomTerm) { tmp_Variable = (TomTerm) tmp_Variable_visitor; } else { throw new VisitFailure(); }
TomTerm tmp_Index;
 		Object tmp_Index_visitor = (Object) _Index.visit((T) v,introspector);
    // For example, if _Index yields an Expression, VisitFailure is thrown here and _Expr and
    // _OrgTrack never run.
    if(tmp_Index_visitor instanceof TomTerm) { tmp_Index = (TomTerm) tmp_Index_visitor; } else { throw new VisitFailure(); }
Expression tmp_Expr;
 		Object tmp_Expr_visitor = (Object) _Expr.visit((T) v,introspector);
    if(tmp_Expr_visitor instanceof Expression) { tmp_Expr = (Expression) tmp_Expr_visitor; } else { throw new VisitFailure(); }
Option tmp_OrgTrack;
 		Object tmp_OrgTrack_visitor = (Object) _OrgTrack.visit((T) v,introspector);
    if(tmp_OrgTrack_visitor instanceof Option) { tmp_OrgTrack = (Option) tmp_OrgTrack_visitor; } else { throw new VisitFailure(); }
// Built only once all five results have the expected types.
return (T) GetElementDecl.make(tmp_Opname,tmp_Variable,tmp_Index,tmp_Expr,tmp_OrgTrack);
  }

  @SuppressWarnings("unchecked")
  public int visit(Introspector introspector) {
    // Starts at 1 so that every early return reports failure.
    int status = 1;
    // The int the child returns is ignored; only the type of the subject left in the environment
    // decides whether to go on.
    TomName  tmp_Opname ;    _Opname.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomName) { tmp_Opname = (TomName) getEnvironment().getSubject(); } else { return status; }
    TomTerm  tmp_Variable ;    _Variable.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomTerm) { tmp_Variable = (TomTerm) getEnvironment().getSubject(); } else { return status; }
    TomTerm  tmp_Index ;    _Index.visit(introspector);
    // The subject is not reset between children, so _Index starts from whatever _Variable left; if
    // that is not a TomTerm, the method returns 1 and keeps it as the subject.
    if(getEnvironment().getSubject() instanceof TomTerm) { tmp_Index = (TomTerm) getEnvironment().getSubject(); } else { return status; }
    Expression  tmp_Expr ;    _Expr.visit(introspector);
    if(getEnvironment().getSubject() instanceof Expression) { tmp_Expr = (Expression) getEnvironment().getSubject(); } else { return status; }
    Option  tmp_OrgTrack ;    _OrgTrack.visit(introspector);
    if(getEnvironment().getSubject() instanceof Option) { tmp_OrgTrack = (Option) getEnvironment().getSubject(); } else { return status; }

    // Set only after all five checks pass, just before the made GetElementDecl replaces the
    // subject.
    status = 0;
      
  	(getEnvironment()).setSubject(GetElementDecl.make(tmp_Opname,tmp_Variable,tmp_Index,tmp_Expr,tmp_OrgTrack));
    return status;
  }
}
