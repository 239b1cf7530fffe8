/*
 * Builds a GetHeadDecl term from five child strategies whose results, in order, must be a TomName,
 * a TomType, a TomTerm, an Expression and an Option. The codomain comes second here, ahead of the
 * variable. visitLight gives each child the same input and throws VisitFailure at the first
 * mistyped result. visit(Introspector) works on the bound Environment, returns 1 on a mismatch,
 * and returns 0 once the built term is the subject. The two environment-binding visit overloads
 * set the environment before delegating, and the introspection methods use the same five-slot
 * order.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.engine.adt.tomdeclaration.types.declaration.GetHeadDecl;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_GetHeadDecl implements Strategy {
  /**
   * Assigned by setEnvironment or AbstractStrategy.init; getEnvironment rejects it while it is
   * null.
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
      // Thrown when the build starts before any environment has been bound.
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Slot 0; _Codomain is slot 1 and _Variable slot 2, which differs from the slot order of the
   * element declaration builder.
   */
  private Strategy _Opname;
  private Strategy _Codomain;
  private Strategy _Variable;
  private Strategy _Expr;
  private Strategy _OrgTrack;

  /**
  * Returns the number of strategy children
  * This method typically used in the intropection API.
  * @return the number of strategy children
  */
  public int getChildCount() {
    // Tied to the five switch cases and to the array that getChildren fills; all three must change
    // together.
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
      case 1: return (Visitable) _Codomain;
      case 2: return (Visitable) _Variable;
      case 3: return (Visitable) _Expr;
      case 4: return (Visitable) _OrgTrack;
      // Any index other than 0 to 4 ends here.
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
      // The cast happens first, so a Visitable that is not a Strategy throws ClassCastException
      // with the old child kept.
      case 0: _Opname = (Strategy)v; return this;
      case 1: _Codomain = (Strategy)v; return this;
      case 2: _Variable = (Strategy)v; return this;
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
    stratChildren[1] = (Visitable) _Codomain;
    stratChildren[2] = (Visitable) _Variable;
    stratChildren[3] = (Visitable) _Expr;
    stratChildren[4] = (Visitable) _OrgTrack;
    return stratChildren;
  }
   /**
   * Replaces all strategy children.
   * @return this strategy with the new children
   */
  public Visitable setChildren(Visitable[] children) {
    // Takes indices 0 to 4 in order. A shorter array fails partway with
    // ArrayIndexOutOfBoundsException after the earlier fields are replaced, and extra entries are
    // ignored.
    _Opname = (Strategy) children[0];
    _Codomain = (Strategy) children[1];
    _Variable = (Strategy) children[2];
    _Expr = (Strategy) children[3];
    _OrgTrack = (Strategy) children[4];
    return this;
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure { 
    // Uses the shared VisitableIntrospector instance, as do the two overloads below.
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
      // Binding must come first, because visit(Introspector) reaches the subject only through
      // getEnvironment.
      AbstractStrategy.init(Make_GetHeadDecl.this, envt);
      int status = visit(introspector);
      if(status == 0) {
        // After success the subject is the new GetHeadDecl, replacing what envt held on entry.
        return (Object) environment.getSubject();
      } else {
        throw new VisitFailure();
      }
    }

   public <T> T visit(T v, Introspector introspector) throws VisitFailure {
      // Each call gets its own Environment rooted at v, so no state is shared across calls.
      AbstractStrategy.init(Make_GetHeadDecl.this, new Environment());
      getEnvironment().setRoot(v);
      int status = visit(introspector);
      if(status == 0) {
        // Success returns the environment root after the subject was replaced, not the made term
        // directly.
        return (T) getEnvironment().getRoot();
      } else {
        throw new VisitFailure();
      }
    }
/**
 * Stores the children without checks; a null child fails with NullPointerException at its first
 * visit.
 */
public Make_GetHeadDecl(Strategy _Opname, Strategy _Codomain, Strategy _Variable, Strategy _Expr, Strategy _OrgTrack) {
super();
    this._Opname= _Opname;
    this._Codomain= _Codomain;
    this._Variable= _Variable;
    this._Expr= _Expr;
    this._OrgTrack= _OrgTrack;
  }

  @SuppressWarnings("unchecked")
public <T> T visitLight(T v, Introspector introspector) throws VisitFailure {
 		TomName tmp_Opname;
 		// Every child receives the same v, so each result is independent of the others.
 		Object tmp_Opname_visitor = (Object) _Opname.visit((T) v,introspector);
    if(tmp_Opname_visitor instanceof TomName) { tmp_Opname = (TomName) tmp_Opname_visitor; } else { throw new VisitFailure(); }
TomType tmp_Codomain;
 		Object tmp_Codomain_visitor = (Object) _Codomain.visit((T) v,introspector);
    // For example, if _Codomain yields a TomTerm, VisitFailure is thrown here and _Variable, _Expr
    // and _OrgTrack never run.
    if(tmp_Codomain_visitor instanceof TomType) { tmp_Codomain = (TomType) tmp_Codomain_visitor; } else { throw new VisitFailure(); }
TomTerm tmp_Variable;
 		Object tmp_Variable_visitor = (Object) _Variable.visit((T) v,introspector);
    if(tmp_Variable_visitor instanceof TomTerm) { tmp_Variable = (TomTerm) tmp_Variable_visitor; } else { throw new VisitFailure(); }
Expression tmp_Expr;
 		Object tmp_Expr_visitor = (Object) _Expr.visit((T) v,introspector);
    if(tmp_Expr_visitor instanceof Expression) { tmp_Expr = (Expression) tmp_Expr_visitor; } else { throw new VisitFailure(); }
Option tmp_OrgTrack;
 		Object tmp_OrgTrack_visitor = (Object) _OrgTrack.visit((T) v,introspector);
    if(tmp_OrgTrack_visitor instanceof Option) { tmp_OrgTrack = (Option) tmp_OrgTrack_visitor; } else { throw new VisitFailure(); }
// The argument order matches make, with the codomain before the variable.
return (T) GetHeadDecl.make(tmp_Opname,tmp_Codomain,tmp_Variable,tmp_Expr,tmp_OrgTrack);
  }

  @SuppressWarnings("unchecked")
  public int visit(Introspector introspector) {
    // 1 marks failure and 0 success, the values the environment-based overloads test for.
    int status = 1;
    // The child's int result is dropped; success depends only on the type of the environment
    // subject afterwards.
    TomName  tmp_Opname ;    _Opname.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomName) { tmp_Opname = (TomName) getEnvironment().getSubject(); } else { return status; }
    TomType  tmp_Codomain ;    _Codomain.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomType) { tmp_Codomain = (TomType) getEnvironment().getSubject(); } else { return status; }
    // The subject is not reset between children, so _Variable starts from what _Codomain left. A
    // result that is not a TomTerm returns 1 and stays as the subject.
    TomTerm  tmp_Variable ;    _Variable.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomTerm) { tmp_Variable = (TomTerm) getEnvironment().getSubject(); } else { return status; }
    Expression  tmp_Expr ;    _Expr.visit(introspector);
    if(getEnvironment().getSubject() instanceof Expression) { tmp_Expr = (Expression) getEnvironment().getSubject(); } else { return status; }
    Option  tmp_OrgTrack ;    _OrgTrack.visit(introspector);
    if(getEnvironment().getSubject() instanceof Option) { tmp_OrgTrack = (Option) getEnvironment().getSubject(); } else { return status; }

    // Reached only after all five checks; the built GetHeadDecl then becomes the subject.
    status = 0;
      
  	(getEnvironment()).setSubject(GetHeadDecl.make(tmp_Opname,tmp_Codomain,tmp_Variable,tmp_Expr,tmp_OrgTrack));
    return status;
  }
}
