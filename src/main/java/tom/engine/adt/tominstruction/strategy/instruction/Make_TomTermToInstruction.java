/*
 * Wraps the TomTerm produced by a single child strategy in a TomTermToInstruction node.
 * visit(Introspector) runs the child on the shared environment, checks that the subject is a
 * TomTerm and replaces it with the new instruction, or returns 1. visitLight applies the child to
 * a plain argument and throws VisitFailure on a wrong type. The other overloads set up an
 * environment and convert status 1 into VisitFailure.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tominstruction.types.instruction.TomTermToInstruction;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class  Make_TomTermToInstruction  implements Strategy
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
   * The only child; whatever term it produces becomes the argument of TomTermToInstruction.make.
   */
  private Strategy _Tom;


  public int getChildCount()
  { 
    return 1;
  }
  public Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Tom;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  /**
   * Accepts index 0 only; other indices throw IndexOutOfBoundsException and non-Strategy children
   * throw ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child)
  {
    switch (index)
    {
      case 0: this._Tom = (Strategy) child; return this;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  public Visitable[] getChildren()
  {
    Visitable[] children = new Visitable[1];
    children[0] = (Visitable)_Tom;
    return children;
  }
    
  /**
   * Reads element 0 and ignores any others; an empty array throws ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children)
  {
    this._Tom = (Strategy)(children[0]);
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
   * Uses the caller's environment. On success the new node is that environment's current subject.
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

  public  Make_TomTermToInstruction (Strategy _Tom)
  {
    this._Tom=_Tom;

  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure
  {

    // The child works on the given any, not on an environment; a non-TomTerm result aborts with
    // VisitFailure.
    Object tmp_Tom = _Tom.visit(any, i);
    if(!( tmp_Tom instanceof TomTerm)) { throw new VisitFailure(); }
    TomTerm new_Tom = (TomTerm) tmp_Tom;

    return (T) TomTermToInstruction.make(new_Tom);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i)
  {
    // Example: a child leaving TomTerm t gives subject TomTermToInstruction.make(t) and status 0.
    // A child leaving an Instruction gives status 1, and that Instruction stays as subject.
    _Tom.visit(i);
    if(!( getEnvironment().getSubject() instanceof TomTerm)) {  return 1; }
    TomTerm new_Tom = (TomTerm) getEnvironment().getSubject();

    getEnvironment().setSubject(TomTermToInstruction.make(new_Tom));
    return 0;
  }

}
