/*
 * Builds a GetImplementationDecl term from three child strategies whose results must be a TomTerm,
 * an Instruction and an Option, in that order. visitLight feeds the same input to each child and
 * throws VisitFailure at the first result of the wrong type. visit(Introspector) runs the children
 * through the bound Environment, returns 1 on a mismatch, and stores the built term as the subject
 * before returning 0. The two environment-binding visit overloads bind an environment first, and
 * the introspection methods address the children as indices 0 to 2.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.engine.adt.tomdeclaration.types.declaration.GetImplementationDecl;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomoption.types.Option;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_GetImplementationDecl implements Strategy {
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
      // Raised when the build runs before an environment has been bound.
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Slot 0 of three: _Variable, then _Instr, then _OrgTrack.
   */
  private Strategy _Variable;
  private Strategy _Instr;
  private Strategy _OrgTrack;

  /**
  * Returns the number of strategy children
  * This method typically used in the intropection API.
  * @return the number of strategy children
  */
  public int getChildCount() {
    // Must match the three switch cases and the array that getChildren fills.
    return 3;
  }
  /**
  * Returns the strategy child at a given index.
  * This method typically used in the intropection API.
  * @return the strategy child at a given index.
  */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return (Visitable) _Variable;
      case 1: return (Visitable) _Instr;
      case 2: return (Visitable) _OrgTrack;
      // Indices other than 0, 1 or 2 end here; 3 does too, unlike the five-child builders.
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
      // The cast precedes the assignment, so a non-Strategy argument throws ClassCastException and
      // keeps the old child.
      case 0: _Variable = (Strategy)v; return this;
      case 1: _Instr = (Strategy)v; return this;
      case 2: _OrgTrack = (Strategy)v; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns an array of strategy children
   */
  public Visitable[] getChildren() {
    Visitable[] stratChildren = new Visitable[getChildCount()];
    stratChildren[0] = (Visitable) _Variable;
    stratChildren[1] = (Visitable) _Instr;
    stratChildren[2] = (Visitable) _OrgTrack;
    return stratChildren;
  }
   /**
   * Replaces all strategy children.
   * @return this strategy with the new children
   */
  public Visitable setChildren(Visitable[] children) {
    // Needs at least three entries; a shorter array throws ArrayIndexOutOfBoundsException after
    // the earlier fields are replaced, and extra entries are ignored.
    _Variable = (Strategy) children[0];
    _Instr = (Strategy) children[1];
    _OrgTrack = (Strategy) children[2];
    return this;
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure { 
    // Uses the shared VisitableIntrospector instance.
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
      // Binds envt first; without it getEnvironment throws as soon as visit(Introspector) runs.
      AbstractStrategy.init(Make_GetImplementationDecl.this, envt);
      int status = visit(introspector);
      if(status == 0) {
        return (Object) environment.getSubject();
      } else {
        throw new VisitFailure();
      }
    }

   public <T> T visit(T v, Introspector introspector) throws VisitFailure {
      // A fresh Environment rooted at v per call keeps separate calls independent.
      AbstractStrategy.init(Make_GetImplementationDecl.this, new Environment());
      getEnvironment().setRoot(v);
      int status = visit(introspector);
      if(status == 0) {
        return (T) getEnvironment().getRoot();
      } else {
        throw new VisitFailure();
      }
    }
/**
 * No null checks; a null child fails with NullPointerException only at its first visit.
 */
public Make_GetImplementationDecl(Strategy _Variable, Strategy _Instr, Strategy _OrgTrack) {
super();
    this._Variable= _Variable;
    this._Instr= _Instr;
    this._OrgTrack= _OrgTrack;
  }

  @SuppressWarnings("unchecked")
public <T> T visitLight(T v, Introspector introspector) throws VisitFailure {
 		TomTerm tmp_Variable;
 		// All three children see the same v, so none of them depends on another's output.
 		Object tmp_Variable_visitor = (Object) _Variable.visit((T) v,introspector);
    if(tmp_Variable_visitor instanceof TomTerm) { tmp_Variable = (TomTerm) tmp_Variable_visitor; } else { throw new VisitFailure(); }
Instruction tmp_Instr;
 		Object tmp_Instr_visitor = (Object) _Instr.visit((T) v,introspector);
    // For example, if _Instr yields a TomTerm, VisitFailure is thrown here and _OrgTrack never
    // runs.
    if(tmp_Instr_visitor instanceof Instruction) { tmp_Instr = (Instruction) tmp_Instr_visitor; } else { throw new VisitFailure(); }
Option tmp_OrgTrack;
 		Object tmp_OrgTrack_visitor = (Object) _OrgTrack.visit((T) v,introspector);
    if(tmp_OrgTrack_visitor instanceof Option) { tmp_OrgTrack = (Option) tmp_OrgTrack_visitor; } else { throw new VisitFailure(); }
return (T) GetImplementationDecl.make(tmp_Variable,tmp_Instr,tmp_OrgTrack);
  }

  @SuppressWarnings("unchecked")
  public int visit(Introspector introspector) {
    int status = 1;
    // The child's int status is ignored; only the subject's type afterwards decides whether to go
    // on.
    TomTerm  tmp_Variable ;    _Variable.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomTerm) { tmp_Variable = (TomTerm) getEnvironment().getSubject(); } else { return status; }
    Instruction  tmp_Instr ;    _Instr.visit(introspector);
    // The subject is not reset, so _Instr starts from what _Variable left. A result that is not an
    // Instruction returns 1 with that value still as the subject.
    if(getEnvironment().getSubject() instanceof Instruction) { tmp_Instr = (Instruction) getEnvironment().getSubject(); } else { return status; }
    Option  tmp_OrgTrack ;    _OrgTrack.visit(introspector);
    if(getEnvironment().getSubject() instanceof Option) { tmp_OrgTrack = (Option) getEnvironment().getSubject(); } else { return status; }

    // Reached only after all three checks pass; the new GetImplementationDecl then becomes the
    // subject.
    status = 0;
      
  	(getEnvironment()).setSubject(GetImplementationDecl.make(tmp_Variable,tmp_Instr,tmp_OrgTrack));
    return status;
  }
}
