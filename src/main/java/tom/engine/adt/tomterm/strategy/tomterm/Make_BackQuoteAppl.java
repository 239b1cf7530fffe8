/*
 * Strategy that builds a BackQuoteAppl term from three sub-strategies giving its option list, name
 * and argument list. Each child is run, and its result must have the sort that argument needs; the
 * term is made only after all three pass. visitLight gives the original input to every child and
 * throws VisitFailure on a mismatch. visit(Introspector) reads each result from the environment's
 * subject and returns a status code instead.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_BackQuoteAppl implements Strategy   {

  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }
  /**
   * Fails with RuntimeException until an environment is set. The visit entry points set one
   * through AbstractStrategy.init.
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
    return 3;
  }

  /**
   * get the ith child
   */
  public Visitable getChildAt(int index) {
    // Index 0 is the option strategy, 1 the name strategy and 2 the argument-list strategy. Any
    // other index throws IndexOutOfBoundsException.
    switch (index) {
      case 0: return _Option;
      case 1: return _AstName;
      case 2: return _Args;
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
      // Casts to Strategy, so a child that is not a strategy throws ClassCastException. Returns
      // this same object.
      case 0: _Option= (Strategy)child; return this;
      case 1: _AstName= (Strategy)child; return this;
      case 2: _Args= (Strategy)child; return this;
      default: {
        throw new IndexOutOfBoundsException();
      }
    }
  }

  /**
   * get the children term
   */
  public Visitable[] getChildren() {
    // A fresh array is built per call, so changing its slots leaves the fields untouched.
    Visitable[] childs = new Visitable[3];
    childs[0] = _Option;
    childs[1] = _AstName;
    childs[2] = _Args;
    return childs;
  }

  /**
   * set the children term
   */
  public Visitable setChildren(Visitable[] children) {
    // Needs at least three entries; only indexes 0 to 2 are read.
    _Option = (Strategy) children[0];
    _AstName = (Strategy) children[1];
    _Args = (Strategy) children[2];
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

  
  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // The caller's environment is reused, so on success the caller can read the built term from it
    // as well as from the return value.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == Environment.SUCCESS) {
      return environment.getSubject();
    }
    throw new VisitFailure();
  }

  public <T> T visit(T any, Introspector i) throws VisitFailure {
    // Starts from a new environment whose root is the input, and returns that root after a
    // successful run.
    AbstractStrategy.init(this, new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == Environment.SUCCESS) {
      return (T)getEnvironment().getRoot();
    }
    throw new VisitFailure();
  }


  private Strategy  _Option;
  private Strategy  _AstName;
  private Strategy  _Args;
  public Make_BackQuoteAppl(Strategy  _Option, Strategy  _AstName, Strategy  _Args) {
    this._Option = _Option;
    this._AstName = _AstName;
    this._Args = _Args;
  }

  /**
   * All three children receive the same input term. The first result of the wrong sort throws
   * VisitFailure and skips the rest.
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

    tom.engine.adt.tomname.types.TomName new_AstName;
    tmp = (Object) _AstName.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomname.types.TomName) {
      new_AstName= (tom.engine.adt.tomname.types.TomName) tmp;
    } else  {
      throw new VisitFailure();
    }

    tom.engine.adt.tomterm.types.TomList new_Args;
    tmp = (Object) _Args.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomterm.types.TomList) {
      new_Args= (tom.engine.adt.tomterm.types.TomList) tmp;
    } else  {
      throw new VisitFailure();
    }

    return (T) tom.engine.adt.tomterm.types.tomterm.BackQuoteAppl.make(new_Option,new_AstName,new_Args);
  }


  /**
   * The status each child returns is discarded. Each step's success is judged only by the sort of
   * the subject it leaves in the environment.
   */
  public int visit(Introspector i)  {
    _Option.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomoption.types.OptionList) ) {
      // At the first mismatch FAILURE is returned, and later children never run.
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomoption.types.OptionList new_Option = (tom.engine.adt.tomoption.types.OptionList)  getEnvironment().getSubject();

    _AstName.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName)  getEnvironment().getSubject();

    _Args.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomList) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomterm.types.TomList new_Args = (tom.engine.adt.tomterm.types.TomList)  getEnvironment().getSubject();

    // The new BackQuoteAppl becomes the subject, which visit(Environment, Introspector) then
    // returns to its caller.
    getEnvironment().setSubject(tom.engine.adt.tomterm.types.tomterm.BackQuoteAppl.make(new_Option,new_AstName,new_Args));
    return Environment.SUCCESS;
  }

}
