/*
 * Wraps the TomTerm produced by a single child strategy in a Return instruction.
 * visit(Introspector) runs the child on the shared environment and replaces its subject with the
 * Return node, or returns 1 if the subject is not a TomTerm. visitLight applies the child to its
 * argument and throws VisitFailure on a wrong type. The other overloads create or accept an
 * environment and turn status 1 into VisitFailure.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tominstruction.types.instruction.Return;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class  Make_Return  implements Strategy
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
   * The only child: index 0 in every accessor, and its result is the term given to Return.make.
   */
  private Strategy _Kid1;


  public int getChildCount()
  { 
    return 1;
  }
  public Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Kid1;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  /**
   * Only index 0 is accepted; a non-Strategy child fails the cast with ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child)
  {
    switch (index)
    {
      case 0: this._Kid1 = (Strategy) child; return this;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  public Visitable[] getChildren()
  {
    Visitable[] children = new Visitable[1];
    children[0] = (Visitable)_Kid1;
    return children;
  }
    
  /**
   * Takes element 0 and ignores the rest; an empty array throws ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children)
  {
    this._Kid1 = (Strategy)(children[0]);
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
      throw new VisitFailure();
    }
  }

  public <T> T visit(T any, Introspector i) throws VisitFailure
  {
    // Each call creates its own Environment with any as root, and that root is returned on
    // success.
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

  public  Make_Return (Strategy _Kid1)
  {
    this._Kid1=_Kid1;

  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure
  {

    // The child's result must be a TomTerm, otherwise VisitFailure is thrown and no Return node is
    // built.
    Object tmp_Kid1 = _Kid1.visit(any, i);
    if(!( tmp_Kid1 instanceof TomTerm)) { throw new VisitFailure(); }
    TomTerm new_Kid1 = (TomTerm) tmp_Kid1;

    return (T) Return.make(new_Kid1);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i)
  {
    // Example: if the child leaves a TomTerm t as subject, the subject becomes Return.make(t) and
    // 0 is returned. If it leaves an Expression, 1 is returned and the subject is left as it is.
    _Kid1.visit(i);
    if(!( getEnvironment().getSubject() instanceof TomTerm)) {  return 1; }
    TomTerm new_Kid1 = (TomTerm) getEnvironment().getSubject();

    getEnvironment().setSubject(Return.make(new_Kid1));
    return 0;
  }

}
