package tom.engine.adt.tomsignature.strategy.tomsymbol;

import tom.engine.adt.tomsignature.types.tomsymbol.emptySymbol;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Strategy with no children that produces emptySymbol whatever term it is applied to. It never
 * inspects its input.
 */
public class Make_emptySymbol implements Strategy
{

  /** Stores the environment. */
  protected Environment environment;

  /**
   * Set the environment.
   * @param env The environment to set.
   */
  public void setEnvironment(Environment env)
  {
    this.environment = env;
  }

  /**
   * Return the environment.
   * @return The environment associated with this strategy.
   */
  public Environment getEnvironment()
  {
    // The environment is set only by setEnvironment or by the init call in the visit methods.
    // Calling visit(Introspector) before either one fails here with a RuntimeException, not a
    // VisitFailure.
    if(this.environment != null)
    {
      return this.environment;
    }
    throw new RuntimeException("environment not initialized");
  }

  /**
   * Return the number of children of this strategy.
   * @return The number of children of this strategy.
   */
  public int getChildCount()
  {
    // With zero children, getChildAt and setChildAt reject every index, including 0.
    return 0;
  }

  /**
   * Getter for the ith child of this strategy.
   * @param i The index of the child.
   * @return the ith child of this strategy.
   */
  public Visitable getChildAt(int i)
  {
    switch(i)
    {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Modifier for the ith child of this strategy.
   * @param i The index of the child to modify.
   * @param child the child to set as ith child of this strategy.
   * @return the modified strategy.
   */
  public Visitable setChildAt(int i, Visitable child)
  {
    switch(i)
    {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Getter for all children of this strategy.
   * @return all the children of this strategy.
   */
  public Visitable[] getChildren()
  {
    // A fresh empty array is returned on each call.
    Visitable[] stratChildren=new Visitable[0];
    return stratChildren;
  }

  /**
   * Setter for all children of this strategy.
   * @param children the new children to set in this strategy.
   * @return the modified strategy.
   */
  public Visitable setChildren(Visitable[] children)
  {
    // The array is not read, whether it is empty, longer or null, because there is nothing to set.
    return this;
  }

  /**
   * Apply this strategy on a given Environment, using the default Introspector.
   * @param envt the Environment on which the strategy must be applied.
   * @return the resulting subject of the Environment.
   * @throws VisitFailure if the strategy fails at applying on the term.
   */
  public <T extends Visitable> T visit(Environment envt) throws VisitFailure
  {
    return (T) this.visit(envt,VisitableIntrospector.getInstance());
  }

  /**
   * Apply this strategy on a given term, using the default Introspector.
   * @param any the term on which the strategy must be applied.
   * @return the result term.
   * @throws VisitFailure if the strategy fails at applying on the term.
   */
  public <T extends Visitable> T visit(T any) throws VisitFailure
  {
    return (T) this.visit(any,VisitableIntrospector.getInstance());
  }

  /**
   * Apply this strategy on a given term, using the default Introspector.
   * @param any the term on which the strategy must be applied.
   * @return the result term.
   * @throws VisitFailure if the strategy fails at applying on the term.
   */
  public <T extends Visitable> T visitLight(T any) throws VisitFailure
  {
    return (T) this.visitLight(any,VisitableIntrospector.getInstance());
  }

  /**
   * Apply this strategy on a given Environment and with a given Introspector.
   * @param envt the Environment on which the strategy must be applied.
   * @param i the Introspector which must be used.
   * @return the resulting subject of the Environment.
   * @throws VisitFailure if the strategy fails at applying on the term.
   */
  public Object visit(Environment envt, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this,envt);
    // visit(i) returns 0 for this strategy, so this call yields the new subject whenever the
    // environment has been initialised.
    int status = visit(i);
    if(status == 0)
    {
      return this.environment.getSubject();
    }
    else
    {
      throw new VisitFailure();
    }
  }

  /**
   * Apply this strategy on a given term and with a given Introspector.
   * @param any the term on which the strategy must be applied.
   * @param i the Introspector which must be used.
   * @return the root of the Environment after application.
   * @throws VisitFailure if the strategy fails at applying on the term.
   */
  public <T> T visit(T any, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this,new Environment());
    // The caller gets the root of the fresh environment built from any, not the subject.
    this.getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0)
    {
      return (T) this.getEnvironment().getRoot();
    }
    else
    {
      throw new VisitFailure();
    }
  }
  /**
   * Apply this strategy on a given term and with a given Introspector.
   * @param any the term on which the strategy must be applied.
   * @param i the Introspector which must be used.
   * @return the result term.
   * @throws VisitFailure if the strategy fails at applying on the term.
   */
  public <T> T visitLight(T any, Introspector i) throws VisitFailure
  {
    T result;
    // The input any is not read, and no child strategy is run.
    result = (T) emptySymbol.make() ;
    return result;
  }
  /**
   * Apply this strategy on the current Environment
   * and with a given Introspector (the Environment
   * of a strategy must be initialized). The strategy
   * is applied on the subject of the Environment.
   * @param i the Introspector which must be used.
   * @return 0, as this strategy always succeeds.
   */
  public int visit(Introspector i)
  {
    // The previous subject is discarded without being checked. This needs an initialised
    // environment; otherwise getEnvironment throws RuntimeException.
    this.getEnvironment().setSubject(emptySymbol.make()) ;
    return 0;
  }
}
