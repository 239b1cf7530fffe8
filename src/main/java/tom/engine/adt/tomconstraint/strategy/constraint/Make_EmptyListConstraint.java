/*
 * Combines the results of two child strategies, a TomName and a TomTerm, into an
 * EmptyListConstraint through its make factory. The public visit entry points prepare an
 * Environment, either the given one or a new one rooted at the input term, and hand off to
 * visit(Introspector). That method runs the children one after the other on that environment and
 * checks each subject's type before building the constraint. visitLight applies both children
 * directly to the same input and throws VisitFailure on a type mismatch. The children are also
 * reachable as Visitable children 0 and 1, so they can be inspected or replaced in place.
 */
package tom.engine.adt.tomconstraint.strategy.constraint;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;

public class Make_EmptyListConstraint implements tom.library.sl.Strategy
{
  /**
   * Read through getEnvironment by visit(Introspector). It must be set beforehand, normally by
   * AbstractStrategy.init, or a RuntimeException is thrown.
   */
  protected Environment environment;

  public void setEnvironment(Environment env)
  {
    this.environment = env;
  }
  public Environment getEnvironment()
  {
    if (this.environment != null)
    {
      return this.environment;
    }
    else
    {
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Slot 0. It must produce a TomName, while slot 1 must produce a TomTerm.
   */
  private tom.library.sl.Strategy _Opname;

  private tom.library.sl.Strategy _Variable;

  public int getChildCount()
  {
    return 2;
  }
  public tom.library.sl.Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Opname;
      case 1: return _Variable;
      // Index 0 is _Opname and index 1 is _Variable. For example, getChildAt(2) throws
      // IndexOutOfBoundsException.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child)
  {
    switch (index)
    {
      case 0: _Opname = (tom.library.sl.Strategy) child; return this;
      case 1: _Variable = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()
  {
    // A new array is built each call, so callers cannot change the children by writing into it.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[2];
    children[0] = _Opname;
    children[1] = _Variable;
    return children;
  }

  public Make_EmptyListConstraint(tom.library.sl.Strategy _Opname, tom.library.sl.Strategy _Variable) {
    this._Opname = _Opname;
    this._Variable = _Variable;
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children)
  {
    // Expects at least two elements in child order. A shorter array throws
    // ArrayIndexOutOfBoundsException, and a non-Strategy element throws ClassCastException. The
    // object is changed in place and returned.
    this._Opname = (tom.library.sl.Strategy) children[0];
    this._Variable = (tom.library.sl.Strategy) children[1];
    return this;
  }

  public <T extends tom.library.sl.Visitable> T visit(Environment envt) throws tom.library.sl.VisitFailure
  {
    return (T)visit(envt, tom.library.sl.VisitableIntrospector.getInstance());
  }
  public <T extends tom.library.sl.Visitable> T visit(T any) throws tom.library.sl.VisitFailure
  {
    return (T)visit(any, tom.library.sl.VisitableIntrospector.getInstance());
  }
  public <T extends tom.library.sl.Visitable> T visitLight(T any) throws tom.library.sl.VisitFailure
  {
    return (T)visitLight(any,tom.library.sl.VisitableIntrospector.getInstance());
  }
  public Object visit(Environment envt, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure
  {
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if(status == tom.library.sl.Environment.SUCCESS) {
      return (Object)environment.getSubject();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  public <T> T visit(T any,tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure
  {
    // A new Environment for each call makes the input term the root of a new traversal.
    AbstractStrategy.init(this, new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == tom.library.sl.Environment.SUCCESS) {
      return (T)getEnvironment().getRoot();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  public <T> T visitLight(T v, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure
  {
    // Both children are applied to the original v. Any result of the wrong type ends the call with
    // VisitFailure before the constraint is built.
    Object tmp_Opname = (Object) _Opname.visit(v,i);
    TomName new_Opname;
    if (tmp_Opname instanceof TomName) {
      new_Opname = (TomName) tmp_Opname;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    Object tmp_Variable = (Object) _Variable.visit(v,i);
    TomTerm new_Variable;
    if (tmp_Variable instanceof TomTerm) {
      new_Variable = (TomTerm) tmp_Variable;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    return (T)tom.engine.adt.tomconstraint.types.constraint.EmptyListConstraint.make(new_Opname, new_Variable);
  }

  // the children's own status is not checked, only the type of each resulting subject
  public int visit(tom.library.sl.Introspector i)
  {
    // If the subject left by _Opname is not a TomName, null included, FAILURE is returned and
    // _Variable is never run.
    _Opname.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomName)) return tom.library.sl.Environment.FAILURE;
    TomName new_Opname = (TomName) getEnvironment().getSubject();
    // _Variable starts from the subject _Opname left in the environment, not from the original
    // input, because both rely on the same shared subject.
    _Variable.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomTerm)) return tom.library.sl.Environment.FAILURE;
    TomTerm new_Variable = (TomTerm) getEnvironment().getSubject();
    // The subject is replaced only when both checks pass. On FAILURE it keeps the last child's
    // output.
    getEnvironment().setSubject(tom.engine.adt.tomconstraint.types.constraint.EmptyListConstraint.make(new_Opname, new_Variable));
    return tom.library.sl.Environment.SUCCESS;
  }

}
