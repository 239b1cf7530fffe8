/*
 * Strategy that builds an Automata term from four sub-strategies, one for each argument: option
 * list, constraint, number list and instruction. Each sub-strategy is run and its result is
 * checked against the sort its argument needs. A new Automata is made from the four results only
 * when all four pass. The visitLight path gives the same input to every child and throws
 * VisitFailure on a mismatch. The environment path reads the environment's subject after each
 * child and reports the outcome as a status code.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_Automata implements Strategy   {

  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }
  /**
   * Throws RuntimeException when no environment has been set, so visit(Introspector) may only run
   * after an entry point has set one up.
   */
  public Environment getEnvironment() {
    if(environment!=null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }
  /**
   * get the number of children of this term
   */
  public int getChildCount() {
    return 4;
  }

  /**
   * get the ith child
   */
  public Visitable getChildAt(int index) {
    // Indexes follow the constructor's argument order: 0 option, 1 constraint, 2 number list, 3
    // instruction. Any other index throws IndexOutOfBoundsException.
    switch (index) {
      case 0: return _Option;
      case 1: return _Constraint;
      case 2: return _NumberList;
      case 3: return _Inst;
      default: {
        throw new IndexOutOfBoundsException();
      }
    }
  }

  /**
   * set the ith child
   */
  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      // The child is cast to Strategy, so any other Visitable throws ClassCastException. The same
      // instance is returned so calls can be chained.
      case 0: _Option= (Strategy)child; return this;
      case 1: _Constraint= (Strategy)child; return this;
      case 2: _NumberList= (Strategy)child; return this;
      case 3: _Inst= (Strategy)child; return this;
      default: {
        throw new IndexOutOfBoundsException();
      }
    }
  }

  /**
   * get the children term
   */
  public Visitable[] getChildren() {
    // A new array is filled on each call, so writing into it does not change this strategy's
    // children.
    Visitable[] childs = new Visitable[4];
    childs[0] = _Option;
    childs[1] = _Constraint;
    childs[2] = _NumberList;
    childs[3] = _Inst;
    return childs;
  }

  /**
   * set the children term
   */
  public Visitable setChildren(Visitable[] children) {
    // Reads only indexes 0 to 3. A shorter array throws, and extra entries are ignored.
    _Option = (Strategy) children[0];
    _Constraint = (Strategy) children[1];
    _NumberList = (Strategy) children[2];
    _Inst = (Strategy) children[3];
    return this; 
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure {
    return (T)visit(envt, VisitableIntrospector.getInstance());
  }

 public <T extends Visitable> T visit(T any) throws VisitFailure {
    return (T)visit(any, VisitableIntrospector.getInstance());
  }

  public <T extends Visitable> T visitLight(T any) throws VisitFailure {
    return (T)visitLight(any, VisitableIntrospector.getInstance());
  }

  
  /**
   * Binds this strategy to the given environment and runs it. On success it returns the
   * environment's subject; otherwise it throws VisitFailure.
   */
  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == Environment.SUCCESS) {
      return environment.getSubject();
    }
    throw new VisitFailure();
  }

  public <T> T visit(T any, Introspector i) throws VisitFailure {
    // Uses a new environment whose root is the input. After a successful run it returns that
    // environment's root, not its subject.
    AbstractStrategy.init(this, new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == Environment.SUCCESS) {
      return (T)getEnvironment().getRoot();
    }
    throw new VisitFailure();
  }


  private Strategy  _Option;
  private Strategy  _Constraint;
  private Strategy  _NumberList;
  private Strategy  _Inst;
  public Make_Automata(Strategy  _Option, Strategy  _Constraint, Strategy  _NumberList, Strategy  _Inst) {
    this._Option = _Option;
    this._Constraint = _Constraint;
    this._NumberList = _NumberList;
    this._Inst = _Inst;
  }

  /**
   * Every child is applied to the original input, not to the result of the previous child. The
   * first result of the wrong sort throws VisitFailure before any later child runs.
   */
  public <T> T visitLight(T any, Introspector i) throws VisitFailure {
    Object tmp;

    tom.engine.adt.tomoption.types.OptionList new_Option;
    tmp = (Object) _Option.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomoption.types.OptionList) {
      new_Option= (tom.engine.adt.tomoption.types.OptionList) tmp;
    } else  {
      throw new VisitFailure();
    }

    tom.engine.adt.tomconstraint.types.Constraint new_Constraint;
    tmp = (Object) _Constraint.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomconstraint.types.Constraint) {
      new_Constraint= (tom.engine.adt.tomconstraint.types.Constraint) tmp;
    } else  {
      throw new VisitFailure();
    }

    tom.engine.adt.tomname.types.TomNumberList new_NumberList;
    tmp = (Object) _NumberList.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomname.types.TomNumberList) {
      new_NumberList= (tom.engine.adt.tomname.types.TomNumberList) tmp;
    } else  {
      throw new VisitFailure();
    }

    tom.engine.adt.tominstruction.types.Instruction new_Inst;
    tmp = (Object) _Inst.visit(any,i);
    if(tmp instanceof tom.engine.adt.tominstruction.types.Instruction) {
      new_Inst= (tom.engine.adt.tominstruction.types.Instruction) tmp;
    } else  {
      throw new VisitFailure();
    }

    return (T) tom.engine.adt.tomterm.types.tomterm.Automata.make(new_Option,new_Constraint,new_NumberList,new_Inst);
  }


  /**
   * Children run in field order. After each one, the environment's subject is what gets checked
   * and kept; the status the child returns is ignored.
   */
  public int visit(Introspector i)  {
    _Option.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomoption.types.OptionList) ) {
      // Returns FAILURE at the first child whose subject has the wrong sort. The remaining
      // children are not run and no Automata is built.
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomoption.types.OptionList new_Option = (tom.engine.adt.tomoption.types.OptionList)  getEnvironment().getSubject();

    _Constraint.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomconstraint.types.Constraint) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomconstraint.types.Constraint new_Constraint = (tom.engine.adt.tomconstraint.types.Constraint)  getEnvironment().getSubject();

    _NumberList.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomNumberList) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomname.types.TomNumberList new_NumberList = (tom.engine.adt.tomname.types.TomNumberList)  getEnvironment().getSubject();

    _Inst.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tominstruction.types.Instruction) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tominstruction.types.Instruction new_Inst = (tom.engine.adt.tominstruction.types.Instruction)  getEnvironment().getSubject();

    // On success the new Automata replaces the subject, and visit(Environment, Introspector) then
    // returns it.
    getEnvironment().setSubject(tom.engine.adt.tomterm.types.tomterm.Automata.make(new_Option,new_Constraint,new_NumberList,new_Inst));
    return Environment.SUCCESS;
  }

}
