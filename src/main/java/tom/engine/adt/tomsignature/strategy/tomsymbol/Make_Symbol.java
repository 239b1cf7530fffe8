package tom.engine.adt.tomsignature.strategy.tomsymbol;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomsignature.types.tomsymbol.Symbol;
import tom.engine.adt.tomslot.types.PairNameDeclList;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Strategy that builds a Symbol from the results of four child strategies, taken in the order
 * name, type, slot list, options. Each child must yield a term of the matching sort, otherwise the
 * whole strategy fails.
 */
public class Make_Symbol implements Strategy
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
    // Calling visit(Introspector) before either one ends here with a RuntimeException rather than
    // a VisitFailure.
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
    // Must agree with the indices handled by getChildAt, setChildAt, getChildren and setChildren.
    return 4;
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
      case 0: return astName;
      case 1: return typesToType;
      case 2: return pairNameDeclList;
      case 3: return option;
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
      // The cast throws ClassCastException if the child is a Visitable that is not a Strategy.
      case 0: astName = (Strategy) child; return this;
      case 1: typesToType = (Strategy) child; return this;
      case 2: pairNameDeclList = (Strategy) child; return this;
      case 3: option = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Getter for all children of this strategy.
   * @return all the children of this strategy.
   */
  public Visitable[] getChildren()
  {
    Visitable[] stratChildren=new Visitable[4];
    stratChildren[0] = astName;
    stratChildren[1] = typesToType;
    stratChildren[2] = pairNameDeclList;
    stratChildren[3] = option;
    return stratChildren;
  }

  /**
   * Setter for all children of this strategy.
   * @param children the new children to set in this strategy.
   * @return the modified strategy.
   */
  public Visitable setChildren(Visitable[] children)
  {
    // Reads exactly indices 0 to 3. A shorter array throws ArrayIndexOutOfBoundsException, and any
    // extra entries are ignored.
    astName = (Strategy) children[0];
    typesToType = (Strategy) children[1];
    pairNameDeclList = (Strategy) children[2];
    option = (Strategy) children[3];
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
    // On failure the environment is not restored, so its subject still holds whatever the last
    // child that ran left there.
    AbstractStrategy.init(this,envt);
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
    // The caller gets the root, not the subject, so it receives the whole term after the subject
    // has been replaced.
    AbstractStrategy.init(this,new Environment());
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
   * The constructor sets the children.
   */
  public Make_Symbol(Strategy _astName, Strategy _typesToType, Strategy _pairNameDeclList, Strategy _option)
  {
    this.astName = _astName;
    this.typesToType = _typesToType;
    this.pairNameDeclList = _pairNameDeclList;
    this.option = _option;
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
    Object tmp_0;
    TomName newAstName;
    // Unlike visit(Introspector), every child here runs on the same input any, so no child sees
    // another child's result. The first result of the wrong sort stops the build with
    // VisitFailure, and the remaining children are not run.
    tmp_0=this.astName.visit(any,i);
    if(!(tmp_0 instanceof TomName))
    {
      throw new VisitFailure();
    }
    newAstName=(TomName)tmp_0;
    TomType newTypesToType;
    tmp_0=this.typesToType.visit(any,i);
    if(!(tmp_0 instanceof TomType))
    {
      throw new VisitFailure();
    }
    newTypesToType=(TomType)tmp_0;
    PairNameDeclList newPairNameDeclList;
    tmp_0=this.pairNameDeclList.visit(any,i);
    if(!(tmp_0 instanceof PairNameDeclList))
    {
      throw new VisitFailure();
    }
    newPairNameDeclList=(PairNameDeclList)tmp_0;
    OptionList newOption;
    tmp_0=this.option.visit(any,i);
    if(!(tmp_0 instanceof OptionList))
    {
      throw new VisitFailure();
    }
    newOption=(OptionList)tmp_0;
    // Argument order must match Symbol.make: name, type, slot list, options.
    result = (T) Symbol.make(newAstName,newTypesToType,newPairNameDeclList,newOption) ;
    return result;
  }
  /**
   * Apply this strategy on the current Environment
   * and with a given Introspector (the Environment
   * of a strategy must be initialized). The strategy
   * is applied on the subject of the Environment.
   * @param i the Introspector which must be used.
   * @return 0 on success, 1 on failure.
   */
  public int visit(Introspector i)
  {
    // Each child's result is read back from the environment subject. Every later child therefore
    // starts from the term the previous child produced, not from the original subject. The status
    // a child returns is not checked; only the sort of the subject decides success.
    this.astName.visit(i);
    if(!(this.getEnvironment().getSubject() instanceof TomName))
    {
      // The first mismatch stops the build, and the subject keeps the failing child's output.
      return 1;
    }
    TomName newAstName;
    newAstName=(TomName)this.getEnvironment().getSubject();
    this.typesToType.visit(i);
    if(!(this.getEnvironment().getSubject() instanceof TomType))
    {
      return 1;
    }
    TomType newTypesToType;
    newTypesToType=(TomType)this.getEnvironment().getSubject();
    this.pairNameDeclList.visit(i);
    if(!(this.getEnvironment().getSubject() instanceof PairNameDeclList))
    {
      return 1;
    }
    PairNameDeclList newPairNameDeclList;
    newPairNameDeclList=(PairNameDeclList)this.getEnvironment().getSubject();
    this.option.visit(i);
    if(!(this.getEnvironment().getSubject() instanceof OptionList))
    {
      return 1;
    }
    OptionList newOption;
    newOption=(OptionList)this.getEnvironment().getSubject();
    // Only a full success replaces the subject with the new Symbol.
    this.getEnvironment().setSubject(Symbol.make(newAstName,newTypesToType,newPairNameDeclList,newOption)) ;
    return 0;
  }
  private Strategy astName;
  private Strategy typesToType;
  private Strategy pairNameDeclList;
  private Strategy option;
}
