/*
 * Strategy that builds an Assign term from two child strategies: one yields the variable as a
 * TomTerm and the other yields the source as an Expression. visitLight applies both children
 * directly to the input and throws VisitFailure on a wrong type. visit(Introspector) runs them
 * against the environment and reports FAILURE instead. Child slot 0 is the variable and slot 1 the
 * source.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.instruction.Assign;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Assign implements Strategy
 {
  // ------------------------------------------------------------
    /*
      private data
     that represent the strategy subterms
       at construction time
     */
  // ------------------------------------------------------------
  private Strategy  _Variable;
  private Strategy  _Source;
  // ------------------------------------------------------------

protected Environment environment;

public void setEnvironment(Environment env) { environment = env; }

public Environment getEnvironment() {
  if (environment != null) { return environment; }
  else { throw new RuntimeException("environment not initialized"); }
}

/**
 * There are always two children, and indexes outside 0 and 1 throw IndexOutOfBoundsException in
 * the accessors below.
 */
public int getChildCount() { return 2; }

public Visitable getChildAt(int index) {
 switch (index) {

      case 0: return _Variable;



      case 1: return _Source;


      default: throw new IndexOutOfBoundsException();
 }
}

public Visitable setChildAt(int index, Visitable child) {
 switch (index) {

      case 0: _Variable = (Strategy) child; return this;



      case 1: _Source = (Strategy) child; return this;


      default: throw new IndexOutOfBoundsException();
 }
}

public Visitable[] getChildren() {
  Visitable[] children = new Visitable[2];

      children[0] = _Variable;



      children[1] = _Source;


  return children;
}

/**
 * Reads only children[0] and children[1]. A shorter array throws ArrayIndexOutOfBoundsException,
 * and extra entries are ignored.
 */
public Visitable setChildren(Visitable[] children) {

      _Variable = (Strategy) children[0];



      _Source = (Strategy) children[1];

  return this;
}

@SuppressWarnings("unchecked")
public<T extends Visitable> T visit(Environment envt) throws VisitFailure {
  return (T) visit(envt, VisitableIntrospector.getInstance());
}

@SuppressWarnings("unchecked")
public<T extends Visitable> T visit(T any) throws VisitFailure {
  return (T) visit(any, VisitableIntrospector.getInstance());
}

@SuppressWarnings("unchecked")
public<T extends Visitable> T visitLight(T any) throws VisitFailure {
  return (T) visitLight(any, VisitableIntrospector.getInstance());
}

/**
 * Unlike the overload below, this keeps the caller's environment and hands back its subject.
 */
public Object visit(Environment envt, Introspector i) throws VisitFailure {
  AbstractStrategy.init(this,envt);
  int status = visit(i);
  if (status == Environment.SUCCESS) { return environment.getSubject(); }
  else { throw new VisitFailure(); }
}

@SuppressWarnings("unchecked")
public<T> T visit(T any, Introspector i) throws VisitFailure {
  // Each call binds a new Environment whose root is the input term, and that root is what comes
  // back on success.
  AbstractStrategy.init(this,new Environment());
  getEnvironment().setRoot(any);
  int status = visit(i);
  if (status == Environment.SUCCESS) {
    return (T) getEnvironment().getRoot();
  } else { throw new VisitFailure(); }
}


  // ------------------------------------------------------------
  /* Constructor of the class, to define the subterms */
  // ------------------------------------------------------------
  public Make_Assign(
       Strategy _Variable,
       Strategy _Source
  ) {
    this._Variable = _Variable
;
    this._Source = _Source
;
  }

  @SuppressWarnings("unchecked")
  public <T> T visitLight(T any, Introspector i) throws VisitFailure {

    // Both children receive the same input. If the variable strategy returns, say, an Expression
    // rather than a TomTerm, VisitFailure is thrown and the source strategy is skipped.
    T tmp_Variable =  (T)  _Variable.visit(any,i);
    TomTerm new_Variable;
    if(tmp_Variable instanceof TomTerm) {
       new_Variable = (TomTerm) tmp_Variable;
    } else {
       throw new VisitFailure();
    }

    T tmp_Source =  (T)  _Source.visit(any,i);
    Expression new_Source;
    if(tmp_Source instanceof Expression) {
       new_Source = (Expression) tmp_Source;
    } else {
       throw new VisitFailure();
    }


    T tmp_res = (T) (Assign.make(new_Variable,new_Source));
    return tmp_res;
  }

/**
 * Call only after init, since getEnvironment throws otherwise. Child statuses are discarded, and
 * the subject's type after each child decides between FAILURE and continuing.
 */
public  int visit(Introspector i) {

    _Variable.visit(i);
    TomTerm new_Variable;
  if(getEnvironment().getSubject() instanceof TomTerm) {
     new_Variable = (TomTerm) getEnvironment().getSubject();
  } else {
     return Environment.FAILURE;
  }


    _Source.visit(i);
    Expression new_Source;
  if(getEnvironment().getSubject() instanceof Expression) {
     new_Source = (Expression) getEnvironment().getSubject();
  } else {
     return Environment.FAILURE;
  }


  // Reached only when both subjects had the expected types, and the Assign term then becomes the
  // environment's subject.
  getEnvironment().setSubject(
      Assign.make(new_Variable,new_Source)
  );

    return Environment.SUCCESS;
  }
}
