/*
 * Builds a LetRef instruction out of three child strategies: their results become the variable,
 * the source and the body. There are two paths. visit(Introspector) runs the children in turn on
 * one shared environment, replaces its subject with the new node and reports failure as status 1.
 * visitLight applies each child to the same input and throws VisitFailure on a wrongly typed
 * result. The public visit overloads install an environment first, so it must exist before
 * visit(Introspector) is called directly.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.instruction.LetRef;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class  Make_LetRef  implements Strategy
{

  /**
   * Stays null until setEnvironment or AbstractStrategy.init fills it; getEnvironment throws
   * rather than return null.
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
   * Child order is the same in the child accessors, the constructor and LetRef.make: 0 gives a
   * TomTerm variable, 1 an Expression source, 2 an Instruction body.
   */
  private Strategy _Variable;
  private Strategy _Source;
  private Strategy _AstInstruction;


  public int getChildCount()
  { 
    return 3;
  }
  public Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Variable;
      case 1: return _Source;
      case 2: return _AstInstruction;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  /**
   * A child that is not a Strategy fails the cast with ClassCastException; an index other than 0,
   * 1 or 2 throws IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable child)
  {
    switch (index)
    {
      case 0: this._Variable = (Strategy) child; return this;
      case 1: this._Source = (Strategy) child; return this;
      case 2: this._AstInstruction = (Strategy) child; return this;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  public Visitable[] getChildren()
  {
    Visitable[] children = new Visitable[3];
    children[0] = (Visitable)_Variable;
    children[1] = (Visitable)_Source;
    children[2] = (Visitable)_AstInstruction;
    return children;
  }
    
  /**
   * Reads only elements 0 to 2: a shorter array throws ArrayIndexOutOfBoundsException and extra
   * elements are ignored.
   */
  public Visitable setChildren(Visitable[] children)
  {
    this._Variable = (Strategy)(children[0]);
    this._Source = (Strategy)(children[1]);
    this._AstInstruction = (Strategy)(children[2]);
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
    // The success branch reads the environment field directly rather than through getEnvironment,
    // so it relies on this init having installed envt.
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

  public <T> T visit(T any, Introspector i) throws VisitFailure
  {
    // A fresh Environment rooted at any is made for each call, and on success its root is what
    // comes back.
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

  public  Make_LetRef (Strategy _Variable,Strategy _Source,Strategy _AstInstruction)
  {
    this._Variable=_Variable;
    this._Source=_Source;
    this._AstInstruction=_AstInstruction;

  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure
  {

    // Every child receives the same any, so no child sees another's result; a result of the wrong
    // type stops the build with VisitFailure.
    Object tmp_Variable = _Variable.visit(any, i);
    if(!( tmp_Variable instanceof TomTerm)) { throw new VisitFailure(); }
    TomTerm new_Variable = (TomTerm) tmp_Variable;

    Object tmp_Source = _Source.visit(any, i);
    if(!( tmp_Source instanceof Expression)) { throw new VisitFailure(); }
    Expression new_Source = (Expression) tmp_Source;

    Object tmp_AstInstruction = _AstInstruction.visit(any, i);
    if(!( tmp_AstInstruction instanceof Instruction)) { throw new VisitFailure(); }
    Instruction new_AstInstruction = (Instruction) tmp_AstInstruction;

    return (T) LetRef.make(new_Variable,new_Source,new_AstInstruction);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i)
  {
    // The subject is not restored between children, so each child sees what the previous one left,
    // and success is judged only by the type of the subject it leaves. For example, a body child
    // leaving a TomTerm makes this return 1 with that TomTerm still as subject.
    _Variable.visit(i);
    if(!( getEnvironment().getSubject() instanceof TomTerm)) {  return 1; }
    TomTerm new_Variable = (TomTerm) getEnvironment().getSubject();

    _Source.visit(i);
    if(!( getEnvironment().getSubject() instanceof Expression)) {  return 1; }
    Expression new_Source = (Expression) getEnvironment().getSubject();

    _AstInstruction.visit(i);
    if(!( getEnvironment().getSubject() instanceof Instruction)) {  return 1; }
    Instruction new_AstInstruction = (Instruction) getEnvironment().getSubject();

    getEnvironment().setSubject(LetRef.make(new_Variable,new_Source,new_AstInstruction));
    return 0;
  }

}
