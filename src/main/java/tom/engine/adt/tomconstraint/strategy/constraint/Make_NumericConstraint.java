/*
 * Builds a NumericConstraint term from three child strategies, whose results serve as the pattern,
 * the subject and the NumericConstraintType, and passes them to NumericConstraint.make. visitLight
 * applies each child directly to the input value and throws VisitFailure on a result of the wrong
 * type. visit(Introspector) instead runs each child against the shared Environment and reads that
 * environment's subject after each one. The environment must be set, as the public visit methods
 * do through AbstractStrategy.init, before visit(Introspector) or getEnvironment is called.
 */
package tom.engine.adt.tomconstraint.strategy.constraint;

import tom.engine.adt.tomconstraint.types.NumericConstraintType;
import tom.engine.adt.tomconstraint.types.constraint.NumericConstraint;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_NumericConstraint implements Strategy
{
  protected Environment environment;

  public void setEnvironment(Environment env)
  {
    this.environment = env;
  }
  /**
   * Throws rather than returning null, so running visit(Introspector) before any environment is
   * set fails at once.
   */
  public Environment getEnvironment()
  {
    if(this.environment != null)
    {
      return (Environment) this.environment;
    }
    else
    {
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Children are fixed at three and indexed 0 pattern, 1 subject, 2 type; getChildAt, setChildAt,
   * getChildren and setChildren all keep this order.
   */
  public int getChildCount()
  {
    return 3;
  }

  public Visitable getChildAt(int index)
  {
    switch(index)
    {
      case 0:
        return this._Pattern;
      case 1:
        return this._Subject;
      case 2:
        return this._Type;
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Replaces one child and returns this same strategy; a child that is not a Strategy raises
   * ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child)
  {
    switch(index) {
      case 0:
        this._Pattern = (Strategy) child;
        return this;
      case 1:
        this._Subject = (Strategy) child;
        return this;
      case 2:
        this._Type = (Strategy) child;
        return this;
      default:
        throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren()
  {
    Visitable[] children = new Visitable[3];
    children[0] = this._Pattern;
    children[1] = this._Subject;
    children[2] = this._Type;
    return children;
  }

  /**
   * Reads only indices 0 to 2, so the array needs at least three entries; any further entries are
   * ignored.
   */
  public Visitable setChildren(Visitable[] children)
  {
    this._Pattern= (Strategy) children[0];
    this._Subject= (Strategy) children[1];
    this._Type= (Strategy) children[2];
    return this;
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure
  {
    return(T) visit(envt, VisitableIntrospector.getInstance());
  }
  public <T extends Visitable> T visit(T any) throws VisitFailure
  {
    return(T) visit(any, VisitableIntrospector.getInstance());
  }
  public <T extends Visitable> T visitLight(T any) throws VisitFailure
  {
    return (T) visitLight(any, VisitableIntrospector.getInstance());
  }

  /**
   * Status 0 means success, and the result is the environment's subject, which visit(Introspector)
   * has replaced with the built constraint; any other status becomes VisitFailure.
   */
  public Object visit(Environment envt, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) return this.environment.getSubject();
    throw new VisitFailure();
  }
  public <T> T visit(T any, Introspector i) throws VisitFailure
  {
        // Each call roots a fresh Environment at the input, and on status 0 it returns that
        // environment's root.
        AbstractStrategy.init(this, new Environment());
        this.getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0) return(T) this.getEnvironment().getRoot();
    throw new VisitFailure();
  }

  private Strategy _Pattern;
  private Strategy _Subject;
  private Strategy _Type;
  public Make_NumericConstraint(Strategy _Pattern, Strategy _Subject, Strategy _Type)
  {
    this._Pattern=_Pattern;
    this._Subject=_Subject;
    this._Type=_Type;
  }

  public<T> T visitLight(T any, Introspector i) throws VisitFailure
  {
    // Every child is applied to the same input any; for example, if the type child yields a
    // TomTerm rather than a NumericConstraintType, the third check throws VisitFailure and no
    // constraint is made.
    Object $Pattern;
    TomTerm new_Pattern;
    $Pattern= (Object) _Pattern.visit(any,i);
    if(!($Pattern instanceof TomTerm)) {throw new VisitFailure();}
    new_Pattern = (TomTerm) $Pattern;
    Object $Subject;
    TomTerm new_Subject;
    $Subject= (Object) _Subject.visit(any,i);
    if(!($Subject instanceof TomTerm)) {throw new VisitFailure();}
    new_Subject = (TomTerm) $Subject;
    Object $Type;
    NumericConstraintType new_Type;
    $Type= (Object) _Type.visit(any,i);
    if(!($Type instanceof NumericConstraintType)) {throw new VisitFailure();}
    new_Type = (NumericConstraintType) $Type;
    return (T) (NumericConstraint.make(new_Pattern, new_Subject, new_Type));
  }

  public int visit(Introspector i)
  {
    TomTerm new_Pattern;
    TomTerm new_Subject;
    NumericConstraintType new_Type;
    // The children run in sequence on the shared environment, and each starts from the subject the
    // previous one left; success is judged only by the subject's type after each child, and a
    // mismatch returns 1.
    _Pattern.visit(i);
    if(getEnvironment().getSubject() instanceof TomTerm) { new_Pattern = (tom.engine.adt.tomterm.types.TomTerm) ((tom.engine.adt.tomterm.types.TomTerm)getEnvironment().getSubject()); } else {return 1; }
    _Subject.visit(i);
    if(getEnvironment().getSubject() instanceof TomTerm) { new_Subject = (tom.engine.adt.tomterm.types.TomTerm) ((tom.engine.adt.tomterm.types.TomTerm)getEnvironment().getSubject()); } else {return 1; }
    _Type.visit(i);
    if(getEnvironment().getSubject() instanceof NumericConstraintType) { new_Type = (tom.engine.adt.tomconstraint.types.NumericConstraintType) ((tom.engine.adt.tomconstraint.types.NumericConstraintType)getEnvironment().getSubject()); } else {return 1; }
    // The built constraint becomes the environment's subject, which is what the calling visit
    // methods return on status 0.
    getEnvironment().setSubject(NumericConstraint.make(new_Pattern,new_Subject,new_Type));
    return 0;
  }
}
