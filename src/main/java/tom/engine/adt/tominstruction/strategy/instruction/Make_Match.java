/*
 * Builds a Match instruction from two child strategies, one giving the constraint-instruction list
 * and one the option list. visit(Introspector) runs them in order on a shared environment and
 * swaps the subject for the new node, returning 1 as soon as a result has the wrong type.
 * visitLight applies both children to the same input and throws VisitFailure instead. The other
 * visit overloads set up an environment and convert status 1 into VisitFailure.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tominstruction.types.ConstraintInstructionList;
import tom.engine.adt.tominstruction.types.instruction.Match;
import tom.engine.adt.tomoption.types.OptionList;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class  Make_Match  implements Strategy
{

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
   * Index 0 must yield a ConstraintInstructionList and index 1 an OptionList, matching the
   * argument order of Match.make.
   */
  private Strategy _ConstraintInstructionList;
  private Strategy _Option;


  public int getChildCount()
  { 
    return 2;
  }
  public Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _ConstraintInstructionList;
      case 1: return _Option;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  /**
   * Casting to Strategy throws ClassCastException for any other child; indices other than 0 and 1
   * throw IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable child)
  {
    switch (index)
    {
      case 0: this._ConstraintInstructionList = (Strategy) child; return this;
      case 1: this._Option = (Strategy) child; return this;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  public Visitable[] getChildren()
  {
    Visitable[] children = new Visitable[2];
    children[0] = (Visitable)_ConstraintInstructionList;
    children[1] = (Visitable)_Option;
    return children;
  }
    
  /**
   * Only the first two elements are read; an array with fewer than two throws
   * ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children)
  {
    this._ConstraintInstructionList = (Strategy)(children[0]);
    this._Option = (Strategy)(children[1]);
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
      // On status 1 the environment's subject may still hold whatever the last child left, since
      // nothing is rolled back before this throw.
      throw new VisitFailure();
    }
  }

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

  public  Make_Match (Strategy _ConstraintInstructionList,Strategy _Option)
  {
    this._ConstraintInstructionList=_ConstraintInstructionList;
    this._Option=_Option;

  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure
  {

    // Both children start from the untouched input any; their results are type-checked before
    // Match.make is called.
    Object tmp_ConstraintInstructionList = _ConstraintInstructionList.visit(any, i);
    if(!( tmp_ConstraintInstructionList instanceof ConstraintInstructionList)) { throw new VisitFailure(); }
    ConstraintInstructionList new_ConstraintInstructionList = (ConstraintInstructionList) tmp_ConstraintInstructionList;

    Object tmp_Option = _Option.visit(any, i);
    if(!( tmp_Option instanceof OptionList)) { throw new VisitFailure(); }
    OptionList new_Option = (OptionList) tmp_Option;

    return (T) Match.make(new_ConstraintInstructionList,new_Option);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i)
  {
    // The option child runs on the subject the list child left, because the subject is not reset.
    // If the list child leaves an OptionList, the check fails here and 1 is returned before the
    // option child runs.
    _ConstraintInstructionList.visit(i);
    if(!( getEnvironment().getSubject() instanceof ConstraintInstructionList)) {  return 1; }
    ConstraintInstructionList new_ConstraintInstructionList = (ConstraintInstructionList) getEnvironment().getSubject();

    _Option.visit(i);
    if(!( getEnvironment().getSubject() instanceof OptionList)) {  return 1; }
    OptionList new_Option = (OptionList) getEnvironment().getSubject();

    getEnvironment().setSubject(Match.make(new_ConstraintInstructionList,new_Option));
    return 0;
  }

}
