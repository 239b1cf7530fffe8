/*
 * Combines a TomType produced by one child strategy with a TomTerm produced by a second into an
 * IsSortConstraint through its make factory. The public visit entry points set up an Environment,
 * either the caller's or a new one rooted at the given term, and delegate to visit(Introspector).
 * That method runs the type child and then the term child on that environment, verifying each
 * resulting subject before building the constraint. visitLight applies both children straight to
 * the input and throws VisitFailure when a result has the wrong type. The children are exposed as
 * Visitable children 0 and 1 for in-place inspection or replacement.
 */
package tom.engine.adt.tomconstraint.strategy.constraint;

import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;

public class Make_IsSortConstraint implements tom.library.sl.Strategy
{
  /**
   * Accessed by visit(Introspector) through getEnvironment. It has to be set first, usually by
   * AbstractStrategy.init, or a RuntimeException results.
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
   * Slot 0. Its result must be a TomType; slot 1 must give a TomTerm.
   */
  private tom.library.sl.Strategy _AstType;

  private tom.library.sl.Strategy _TomTerm;

  public int getChildCount()
  {
    return 2;
  }
  public tom.library.sl.Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _AstType;
      case 1: return _TomTerm;
      // 0 selects _AstType and 1 selects _TomTerm. For example, setChildAt(1, s) replaces
      // _TomTerm, and index 2 throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child)
  {
    switch (index)
    {
      case 0: _AstType = (tom.library.sl.Strategy) child; return this;
      case 1: _TomTerm = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()
  {
    // A new array is built each call, so modifying it does not touch the fields.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[2];
    children[0] = _AstType;
    children[1] = _TomTerm;
    return children;
  }

  public Make_IsSortConstraint(tom.library.sl.Strategy _AstType, tom.library.sl.Strategy _TomTerm) {
    this._AstType = _AstType;
    this._TomTerm = _TomTerm;
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children)
  {
    // Elements 0 and 1 are read in child order. Fewer than two elements, or a non-Strategy
    // element, throws. The instance is updated in place and returned.
    this._AstType = (tom.library.sl.Strategy) children[0];
    this._TomTerm = (tom.library.sl.Strategy) children[1];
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
    // Each call builds a new Environment, so the given term is the root of its own traversal.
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
    // Both children receive the same input v. A result of the wrong type ends the call with
    // VisitFailure.
    Object tmp_AstType = (Object) _AstType.visit(v,i);
    TomType new_AstType;
    if (tmp_AstType instanceof TomType) {
      new_AstType = (TomType) tmp_AstType;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    Object tmp_TomTerm = (Object) _TomTerm.visit(v,i);
    TomTerm new_TomTerm;
    if (tmp_TomTerm instanceof TomTerm) {
      new_TomTerm = (TomTerm) tmp_TomTerm;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    return (T)tom.engine.adt.tomconstraint.types.constraint.IsSortConstraint.make(new_AstType, new_TomTerm);
  }

  // the children's own status is not checked, only the type of each resulting subject
  public int visit(tom.library.sl.Introspector i)
  {
    // When this subject is not a TomType, FAILURE is returned immediately and _TomTerm does not
    // run.
    _AstType.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomType)) return tom.library.sl.Environment.FAILURE;
    TomType new_AstType = (TomType) getEnvironment().getSubject();
    // _TomTerm begins from the subject _AstType left in the shared environment, not from the
    // original input, unlike visitLight.
    _TomTerm.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomTerm)) return tom.library.sl.Environment.FAILURE;
    TomTerm new_TomTerm = (TomTerm) getEnvironment().getSubject();
    // The subject is replaced only after both checks pass. If either fails, the environment keeps
    // the last child's output.
    getEnvironment().setSubject(tom.engine.adt.tomconstraint.types.constraint.IsSortConstraint.make(new_AstType, new_TomTerm));
    return tom.library.sl.Environment.SUCCESS;
  }

}
