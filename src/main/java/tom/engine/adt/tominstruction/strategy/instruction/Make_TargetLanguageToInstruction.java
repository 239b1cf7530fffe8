/*
 * Turns the TargetLanguage value produced by a single child strategy into a
 * TargetLanguageToInstruction node. visit(Introspector) runs the child on the shared environment
 * and, if the resulting subject is a TargetLanguage, replaces it with the new instruction;
 * otherwise it returns 1. visitLight does the same on a plain argument, throwing VisitFailure
 * instead. The public visit overloads prepare the environment and map status 1 to VisitFailure.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tominstruction.types.instruction.TargetLanguageToInstruction;
import tom.engine.adt.tomsignature.types.TargetLanguage;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class  Make_TargetLanguageToInstruction  implements Strategy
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
   * The single child; its result is passed to TargetLanguageToInstruction.make.
   */
  private Strategy _Tl;


  public int getChildCount()
  { 
    return 1;
  }
  public Visitable getChildAt(int index)
  {
    switch (index)
    {
      case 0: return _Tl;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  /**
   * Any index but 0 throws IndexOutOfBoundsException; a child that is not a Strategy throws
   * ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child)
  {
    switch (index)
    {
      case 0: this._Tl = (Strategy) child; return this;

      default: throw new IndexOutOfBoundsException();
    }
  }
    
  public Visitable[] getChildren()
  {
    Visitable[] children = new Visitable[1];
    children[0] = (Visitable)_Tl;
    return children;
  }
    
  /**
   * Uses element 0 only; an empty array throws ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children)
  {
    this._Tl = (Strategy)(children[0]);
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

  /**
   * A new Environment is created with any as root, so each call starts from a clean state; the
   * root is returned when visit(Introspector) reports 0.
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

  public  Make_TargetLanguageToInstruction (Strategy _Tl)
  {
    this._Tl=_Tl;

  }

  public <T> T visitLight(T any, Introspector i) throws VisitFailure
  {

    // Applies the child directly to any; a result that is not a TargetLanguage raises
    // VisitFailure.
    Object tmp_Tl = _Tl.visit(any, i);
    if(!( tmp_Tl instanceof TargetLanguage)) { throw new VisitFailure(); }
    TargetLanguage new_Tl = (TargetLanguage) tmp_Tl;

    return (T) TargetLanguageToInstruction.make(new_Tl);
  }

  // returns 0 on success, 1 on failure
  public int visit(Introspector i)
  {
    // Success depends solely on the type of the subject the child leaves. A TargetLanguage is
    // wrapped and 0 is returned; anything else returns 1 with the child's subject left in place.
    _Tl.visit(i);
    if(!( getEnvironment().getSubject() instanceof TargetLanguage)) {  return 1; }
    TargetLanguage new_Tl = (TargetLanguage) getEnvironment().getSubject();

    getEnvironment().setSubject(TargetLanguageToInstruction.make(new_Tl));
    return 0;
  }

}
