/*
 * Wraps one child strategy and turns the TomTerm that child produces into an AssignPositionTo
 * constraint through its make factory. The public visit entry points prepare an Environment,
 * either the caller's or a fresh one rooted at the given term, and then delegate to
 * visit(Introspector). That method runs the child on the environment, checks the type of the
 * resulting subject, and replaces the subject with the built constraint. visitLight skips the
 * environment and returns the constraint directly. The child is exposed through the Visitable
 * child accessors, so generic traversals can read or replace it in place.
 */
package tom.engine.adt.tomconstraint.strategy.constraint;

import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;

public class Make_AssignPositionTo implements tom.library.sl.Strategy
{
  /**
   * Read by visit(Introspector) through getEnvironment. It must be set before that method runs,
   * normally by AbstractStrategy.init, or the call throws.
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

  private tom.library.sl.Strategy _Variable;

  public int getChildCount()
  {
    return 1;
  }
  public tom.library.sl.Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Variable;
      // Only index 0 exists, so any other index, negative ones included, throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child)
  {
    switch (index)
    {
      case 0: _Variable = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()
  {
    // A new array is built on each call, so writing into it does not replace the child; use
    // setChildAt or setChildren for that.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[1];
    children[0] = _Variable;
    return children;
  }

  public Make_AssignPositionTo(tom.library.sl.Strategy _Variable) {
    this._Variable = _Variable;
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children)
  {
    // Only element 0 is read. An empty array throws ArrayIndexOutOfBoundsException, and a
    // non-Strategy element throws ClassCastException. The child is swapped in place and the same
    // object is returned.
    this._Variable = (tom.library.sl.Strategy) children[0];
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
    // A new Environment is used on each call, so the given term becomes the root of a new
    // traversal instead of continuing an existing one.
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
    // The child gets the original value v. If its result is not a TomTerm, the failure is reported
    // as VisitFailure rather than a ClassCastException.
    Object tmp_Variable = (Object) _Variable.visit(v,i);
    TomTerm new_Variable;
    if (tmp_Variable instanceof TomTerm) {
      new_Variable = (TomTerm) tmp_Variable;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    return (T)tom.engine.adt.tomconstraint.types.constraint.AssignPositionTo.make(new_Variable);
  }

  // the child's own status is not checked, only the type of the resulting subject
  public int visit(tom.library.sl.Introspector i)
  {
    // Relies on the child leaving its result as the environment's subject. A subject that is not a
    // TomTerm, null included, gives FAILURE and leaves that subject unchanged.
    _Variable.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomTerm)) return tom.library.sl.Environment.FAILURE;
    TomTerm new_Variable = (TomTerm) getEnvironment().getSubject();
    // On success the subject is overwritten with the new constraint, so callers read the result
    // from the environment, not from a return value.
    getEnvironment().setSubject(tom.engine.adt.tomconstraint.types.constraint.AssignPositionTo.make(new_Variable));
    return tom.library.sl.Environment.SUCCESS;
  }

}
