/*
 * Combines the results of three child strategies, a TomName followed by two TomTerms, into an
 * EmptyArrayConstraint through its make factory. The public visit entry points prepare an
 * Environment, either the caller's or a new one rooted at the given term, and then delegate to
 * visit(Introspector). That method runs the children in order on that environment, type-checks the
 * subject after each one, and stops with FAILURE at the first mismatch. visitLight applies every
 * child to the same input and throws VisitFailure on a mismatch. The three children are also
 * exposed as Visitable children, at indexes 0 to 2, for generic traversals.
 */
package tom.engine.adt.tomconstraint.strategy.constraint;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;

public class Make_EmptyArrayConstraint implements tom.library.sl.Strategy
{
  /**
   * Read by visit(Introspector) through getEnvironment. It has to be set first, for example by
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
   * Slot 0. Its result must be a TomName, while the other two slots must produce TomTerms.
   */
  private tom.library.sl.Strategy _Opname;

  private tom.library.sl.Strategy _Variable;

  private tom.library.sl.Strategy _Index;

  public int getChildCount()
  {
    return 3;
  }
  public tom.library.sl.Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Opname;
      case 1: return _Variable;
      case 2: return _Index;
      // Indexes map as 0 to _Opname, 1 to _Variable and 2 to _Index. For example, getChildAt(2)
      // returns _Index, and getChildAt(3) or getChildAt(-1) throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child)
  {
    switch (index)
    {
      case 0: _Opname = (tom.library.sl.Strategy) child; return this;
      case 1: _Variable = (tom.library.sl.Strategy) child; return this;
      case 2: _Index = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()
  {
    // A new array is built per call, so writing into it leaves the fields unchanged.
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[3];
    children[0] = _Opname;
    children[1] = _Variable;
    children[2] = _Index;
    return children;
  }

  public Make_EmptyArrayConstraint(tom.library.sl.Strategy _Opname, tom.library.sl.Strategy _Variable, tom.library.sl.Strategy _Index) {
    this._Opname = _Opname;
    this._Variable = _Variable;
    this._Index = _Index;
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children)
  {
    // Reads elements 0 to 2 in the same order as getChildAt. A shorter array throws
    // ArrayIndexOutOfBoundsException, and extra elements are ignored. The fields are replaced in
    // place and this instance is returned.
    this._Opname = (tom.library.sl.Strategy) children[0];
    this._Variable = (tom.library.sl.Strategy) children[1];
    this._Index = (tom.library.sl.Strategy) children[2];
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
    // A new Environment per call, so the given term is the root of a separate traversal.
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
    // All three children get the same input v. A result of the wrong kind throws VisitFailure, and
    // the children after it are not run.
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
    Object tmp_Index = (Object) _Index.visit(v,i);
    TomTerm new_Index;
    if (tmp_Index instanceof TomTerm) {
      new_Index = (TomTerm) tmp_Index;
    } else {
      throw new tom.library.sl.VisitFailure();
    }
    // The order of the make arguments (name, variable, index) follows the order of the children.
    return (T)tom.engine.adt.tomconstraint.types.constraint.EmptyArrayConstraint.make(new_Opname, new_Variable, new_Index);
  }

  // the children's own status is not checked, only the type of each resulting subject
  public int visit(tom.library.sl.Introspector i)
  {
    // If this subject is not a TomName, FAILURE is returned at once and _Variable and _Index never
    // run.
    _Opname.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomName)) return tom.library.sl.Environment.FAILURE;
    TomName new_Opname = (TomName) getEnvironment().getSubject();
    // Because results are read back from the environment, the children are expected to share it.
    // _Variable therefore starts from whatever subject _Opname left there, unlike visitLight,
    // where every child sees the original v.
    _Variable.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomTerm)) return tom.library.sl.Environment.FAILURE;
    TomTerm new_Variable = (TomTerm) getEnvironment().getSubject();
    _Index.visit(i);
    if (!(getEnvironment().getSubject() instanceof TomTerm)) return tom.library.sl.Environment.FAILURE;
    TomTerm new_Index = (TomTerm) getEnvironment().getSubject();
    // Only after all three checks pass is the subject replaced. On an earlier FAILURE it still
    // holds the last child's output.
    getEnvironment().setSubject(tom.engine.adt.tomconstraint.types.constraint.EmptyArrayConstraint.make(new_Opname, new_Variable, new_Index));
    return tom.library.sl.Environment.SUCCESS;
  }

}
