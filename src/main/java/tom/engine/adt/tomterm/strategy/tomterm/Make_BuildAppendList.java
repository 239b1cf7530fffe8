/*
 * Strategy that builds a BuildAppendList term from three sub-strategies for its name, head term
 * and tail term. Each child runs, its result is checked against the sort of its argument, and the
 * term is built only if all three match. visitLight applies every child to the original input and
 * throws VisitFailure on a mismatch. visit(Introspector) instead inspects the environment's
 * subject after each child and returns a status code.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_BuildAppendList implements Strategy   {

  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }
  /**
   * Raises RuntimeException when the environment is still null, so visit(Introspector) works only
   * after an entry point has initialized it.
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
    // Position 0 is the name strategy, 1 the head strategy and 2 the tail strategy. Any other
    // position throws IndexOutOfBoundsException.
    switch (index) {
      case 0: return _AstName;
      case 1: return _HeadTerm;
      case 2: return _TailTerm;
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
      // The child must be a Strategy or the cast throws ClassCastException. This same object is
      // returned.
      case 0: _AstName= (Strategy)child; return this;
      case 1: _HeadTerm= (Strategy)child; return this;
      case 2: _TailTerm= (Strategy)child; return this;
      default: {
        throw new IndexOutOfBoundsException();
      }
    }
  }

  /**
   * get the children term
   */
  public Visitable[] getChildren() {
    // The array is rebuilt on every call, so writing into it does not replace any child.
    Visitable[] childs = new Visitable[3];
    childs[0] = _AstName;
    childs[1] = _HeadTerm;
    childs[2] = _TailTerm;
    return childs;
  }

  /**
   * set the children term
   */
  public Visitable setChildren(Visitable[] children) {
    // Reads exactly indexes 0 to 2; a shorter array throws and longer arrays are partly ignored.
    _AstName = (Strategy) children[0];
    _HeadTerm = (Strategy) children[1];
    _TailTerm = (Strategy) children[2];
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
    // Uses the caller's environment, returning its subject on success and throwing VisitFailure
    // otherwise.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == Environment.SUCCESS) {
      return environment.getSubject();
    }
    throw new VisitFailure();
  }

  public <T> T visit(T any, Introspector i) throws VisitFailure {
    // Roots a fresh environment at the input and, on success, returns that root.
    AbstractStrategy.init(this, new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == Environment.SUCCESS) {
      return (T)getEnvironment().getRoot();
    }
    throw new VisitFailure();
  }


  private Strategy  _AstName;
  private Strategy  _HeadTerm;
  private Strategy  _TailTerm;
  public Make_BuildAppendList(Strategy  _AstName, Strategy  _HeadTerm, Strategy  _TailTerm) {
    this._AstName = _AstName;
    this._HeadTerm = _HeadTerm;
    this._TailTerm = _TailTerm;
  }

  /**
   * Name, head and tail are each computed from the same input term, not chained. The first result
   * of an unexpected sort throws VisitFailure, so later children are skipped.
   */
  public <T> T visitLight(T any, Introspector i) throws VisitFailure {
    Object tmp;

    tom.engine.adt.tomname.types.TomName new_AstName;
    tmp = (Object) _AstName.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomname.types.TomName) {
      new_AstName= (tom.engine.adt.tomname.types.TomName) tmp;
    } else  {
      throw new VisitFailure();
    }

    tom.engine.adt.tomterm.types.TomTerm new_HeadTerm;
    tmp = (Object) _HeadTerm.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomterm.types.TomTerm) {
      new_HeadTerm= (tom.engine.adt.tomterm.types.TomTerm) tmp;
    } else  {
      throw new VisitFailure();
    }

    tom.engine.adt.tomterm.types.TomTerm new_TailTerm;
    tmp = (Object) _TailTerm.visit(any,i);
    if(tmp instanceof tom.engine.adt.tomterm.types.TomTerm) {
      new_TailTerm= (tom.engine.adt.tomterm.types.TomTerm) tmp;
    } else  {
      throw new VisitFailure();
    }

    return (T) tom.engine.adt.tomterm.types.tomterm.BuildAppendList.make(new_AstName,new_HeadTerm,new_TailTerm);
  }


  /**
   * Children run in field order, and only the subject each one leaves behind is checked; their
   * returned statuses are ignored.
   */
  public int visit(Introspector i)  {
    _AstName.visit(i);
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName)  getEnvironment().getSubject();

    _HeadTerm.visit(i);
     // Head and tail are both accepted as any TomTerm.
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomterm.types.TomTerm new_HeadTerm = (tom.engine.adt.tomterm.types.TomTerm)  getEnvironment().getSubject();

    _TailTerm.visit(i);
     // A mismatch returns FAILURE at once; no BuildAppendList is built and no later child runs.
     if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm) ) {
      return Environment.FAILURE;
    } 
    tom.engine.adt.tomterm.types.TomTerm new_TailTerm = (tom.engine.adt.tomterm.types.TomTerm)  getEnvironment().getSubject();

    // The result replaces the environment's subject before SUCCESS is returned.
    getEnvironment().setSubject(tom.engine.adt.tomterm.types.tomterm.BuildAppendList.make(new_AstName,new_HeadTerm,new_TailTerm));
    return Environment.SUCCESS;
  }

}
