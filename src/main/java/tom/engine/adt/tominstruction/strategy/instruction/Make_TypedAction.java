/*
 * Builds a TypedAction instruction from three child strategies, which supply the action
 * instruction, a positive constraint and a list of negative constraints. visit(Introspector) runs
 * them in that order on one shared environment, checks the type of each subject left behind,
 * returns 1 on the first mismatch and otherwise replaces the subject with the new node. visitLight
 * applies every child to the same input and throws VisitFailure on a mismatch. The public visit
 * overloads install an environment and map status 1 to VisitFailure.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.instruction.TypedAction;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class  Make_TypedAction  implements Strategy
{

  /**
   * Remains null until setEnvironment or AbstractStrategy.init assigns it; getEnvironment throws
   * RuntimeException while it is null.
   */
  protected Environment environment;
  public void setEnvironment(Environment env)
  {
    this.environment = env;
  }

  public Environment getEnvironment()
  {
    if (environment != null)
    {      
      return environment;
    }
    else
    {      
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Child order for indices, the constructor and TypedAction.make: 0 yields an Instruction, 1 a
   * Constraint, 2 a ConstraintList.
   */
  private Strategy _AstInstruction;
  private Strategy _PositivePattern;
  private Strategy _NegativePatternList;


  public int getChildCount()
  { 
    return 3;
  }
  public Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _AstInstruction;
      case 1: return _PositivePattern;
      case 2: return _NegativePatternList;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  /**
   * An index outside 0 to 2 throws IndexOutOfBoundsException; a non-Strategy child throws
   * ClassCastException from the cast.
   */
  public Visitable setChildAt(int index, Visitable child)
  {
    switch (index)
    {
      case 0: this._AstInstruction = (Strategy) child; return this;
      case 1: this._PositivePattern = (Strategy) child; return this;
      case 2: this._NegativePatternList = (Strategy) child; return this;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  public Visitable[] getChildren()
  {
    Visitable[] children = new Visitable[3];
    children[0] = (Visitable)_AstInstruction;
    children[1] = (Visitable)_PositivePattern;
    children[2] = (Visitable)_NegativePatternList;
    return children;
  }
    
  /**
   * Assigns from elements 0, 1 and 2 only; fewer than three elements throws
   * ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children)
  {
    this._AstInstruction = (Strategy)(children[0]);
    this._PositivePattern = (Strategy)(children[1]);
    this._NegativePatternList = (Strategy)(children[2]);
    return this;
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure
  {
    return (T) visit(envt, VisitableIntrospector.getInstance());
  }

  public <T extends Visitable> T visit(T any) throws VisitFailure
  {
    return (T) visit(any, VisitableIntrospector.getInstance());
  }

  public <T extends Visitable> T visitLight(T any) throws VisitFailure
  {
    return (T) visitLight(any, VisitableIntrospector.getInstance());
  }

  /**
   * The environment passed in is installed and then read directly; status 1 from the builder
   * becomes VisitFailure.
   */
  public Object visit(Environment envt, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if( status == 0 )
    {
      return environment.getSubject();
    }
    else
    {
      throw new VisitFailure();
    }
  }

  /**
   * A fresh Environment rooted at any is created per call, and its root is returned on success.
   */
  public <T> T visit(T any, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this, new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if( status == 0 )
    {
      return (T) getEnvironment().getRoot();
    }
    else
    {
      throw new VisitFailure();
    }
  }

  public  Make_TypedAction (Strategy _AstInstruction,Strategy _PositivePattern,Strategy _NegativePatternList)
  {
    this._AstInstruction=_AstInstruction;
    this._PositivePattern=_PositivePattern;
    this._NegativePatternList=_NegativePatternList;

  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure
  {

    // All three children receive the same any, and each result is type-checked before
    // TypedAction.make is called. The first mismatch throws VisitFailure.
    Object tmp_AstInstruction = _AstInstruction.visit(any, i);
    if(!( tmp_AstInstruction instanceof Instruction)) { throw new VisitFailure(); }
    Instruction new_AstInstruction = (Instruction) tmp_AstInstruction;

    Object tmp_PositivePattern = _PositivePattern.visit(any, i);
    if(!( tmp_PositivePattern instanceof Constraint)) { throw new VisitFailure(); }
    Constraint new_PositivePattern = (Constraint) tmp_PositivePattern;

    Object tmp_NegativePatternList = _NegativePatternList.visit(any, i);
    if(!( tmp_NegativePatternList instanceof ConstraintList)) { throw new VisitFailure(); }
    ConstraintList new_NegativePatternList = (ConstraintList) tmp_NegativePatternList;

    return (T) TypedAction.make(new_AstInstruction,new_PositivePattern,new_NegativePatternList);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i)
  {
    // The positive child sees the subject the action child left, and the negative child sees the
    // positive child's, since the subject is never restored. Example: if the positive child leaves
    // a ConstraintList, the Constraint check fails, 1 is returned and the negative child never
    // runs.
    _AstInstruction.visit(i);
    if(!( getEnvironment().getSubject() instanceof Instruction)) {  return 1; }
    Instruction new_AstInstruction = (Instruction) getEnvironment().getSubject();

    _PositivePattern.visit(i);
    if(!( getEnvironment().getSubject() instanceof Constraint)) {  return 1; }
    Constraint new_PositivePattern = (Constraint) getEnvironment().getSubject();

    _NegativePatternList.visit(i);
    if(!( getEnvironment().getSubject() instanceof ConstraintList)) {  return 1; }
    ConstraintList new_NegativePatternList = (ConstraintList) getEnvironment().getSubject();

    // Reached only when all three checks pass; the subject is replaced by the built node and 0
    // signals success.
    getEnvironment().setSubject(TypedAction.make(new_AstInstruction,new_PositivePattern,new_NegativePatternList));
    return 0;
  }

}
