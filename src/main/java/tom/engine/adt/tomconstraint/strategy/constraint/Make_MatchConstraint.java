/*
 * Combines two TomTerms, produced by a pattern child strategy and a subject child strategy, into a
 * MatchConstraint through its make factory. The public visit entry points prepare an Environment,
 * either the one given or a new one rooted at the input term, and delegate to visit(Introspector).
 * That method runs the pattern child and then the subject child on that environment, checks each
 * resulting subject, and replaces it with the constraint. visitLight applies both children to the
 * same input and throws VisitFailure on a type mismatch. The two children are exposed as Visitable
 * children 0 and 1.
 */
package tom.engine.adt.tomconstraint.strategy.constraint;

import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;

public class Make_MatchConstraint implements tom.library.sl.Strategy
{
  /**
   * Used by visit(Introspector) through getEnvironment. It must be set first, normally by
   * AbstractStrategy.init, or that method throws.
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
   * Slot 0. Its result becomes the first make argument, so swapping the two children swaps pattern
   * and subject in the built constraint.
   */
  private tom.library.sl.Strategy _Pattern;

  private tom.library.sl.Strategy _Subject;

  public int getChildCount()
  {
    return 2;
  }
  public tom.library.sl.Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Pattern;
      case 1: return _Subject;
      // 0 selects _Pattern and 1 selects _Subject; any other index throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child)
  {
    switch (index)
    {
      case 0: _Pattern = (tom.library.sl.Strategy) child; return this;
      case 1: _Subject = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()
  {
    // A new array is built per call, so edits to it do not reach the fields.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[2];
    children[0] = _Pattern;
    children[1] = _Subject;
    return children;
  }

  public Make_MatchConstraint(tom.library.sl.Strategy _Pattern, tom.library.sl.Strategy _Subject) {
    this._Pattern = _Pattern;
    this._Subject = _Subject;
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children)
  {
    // Reads elements 0 and 1 in child order. A shorter array or a non-Strategy element throws. The
    // object is changed in place and returned.
    this._Pattern = (tom.library.sl.Strategy) children[0];
    this._Subject = (tom.library.sl.Strategy) children[1];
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
    // A new Environment per call makes the input term the root of a separate traversal.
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
    // Both children get the original v. A non-TomTerm result throws VisitFailure before make is
    // reached.
    Object tmp_Pattern = (Object) _Pattern.visit(v,i);
    TomTerm new_Pattern;
    if (tmp_Pattern instanceof TomTerm) {
      new_Pattern = (TomTerm) tmp_Pattern;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    Object tmp_Subject = (Object) _Subject.visit(v,i);
    TomTerm new_Subject;
    if (tmp_Subject instanceof TomTerm) {
      new_Subject = (TomTerm) tmp_Subject;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    return (T)tom.engine.adt.tomconstraint.types.constraint.MatchConstraint.make(new_Pattern, new_Subject);
  }

  // the children's own status is not checked, only the type of each resulting subject
  public int visit(tom.library.sl.Introspector i)
  {
    // A non-TomTerm or null subject here returns FAILURE without running _Subject.
    _Pattern.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomTerm)) return tom.library.sl.Environment.FAILURE;
    TomTerm new_Pattern = (TomTerm) getEnvironment().getSubject();
    // _Subject starts from the subject _Pattern left in the shared environment, not from the
    // original input.
    _Subject.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomTerm)) return tom.library.sl.Environment.FAILURE;
    TomTerm new_Subject = (TomTerm) getEnvironment().getSubject();
    // Replaced only when both results are TomTerms. On FAILURE the subject keeps the last child's
    // output.
    getEnvironment().setSubject(tom.engine.adt.tomconstraint.types.constraint.MatchConstraint.make(new_Pattern, new_Subject));
    return tom.library.sl.Environment.SUCCESS;
  }

}
