/*
 * Strategy that builds a Let term from three child strategies: the variable (TomTerm), the source
 * (Expression) and the body (Instruction), in that order. visitLight calls each child on the input
 * term and throws VisitFailure when a result has the wrong type. visit(Introspector) runs them
 * against the bound environment, checks the subject each leaves, and sets the Let as the new
 * subject. The remaining methods expose the three children by index and wrap the two paths for
 * callers.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.instruction.Let;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Let implements Strategy
 {
  // ------------------------------------------------------------
    /*
      private data
     that represent the strategy subterms
       at construction time
     */
  // ------------------------------------------------------------
  private Strategy  _Variable;
  /**
   * Children are indexed 0 to 2 as _Variable, _Source and _AstInstruction, and the accessors and
   * setChildren use this order.
   */
  private Strategy  _Source;
  private Strategy  _AstInstruction;
  // ------------------------------------------------------------

protected Environment environment;

public void setEnvironment(Environment env) { environment = env; }

public Environment getEnvironment() {
  if (environment != null) { return environment; }
  else { throw new RuntimeException("environment not initialized"); }
}

/**
 * Fixed at three. getChildAt and setChildAt accept indexes 0 to 2 and throw
 * IndexOutOfBoundsException for any other, such as 3 or -1.
 */
public int getChildCount() { return 3; }

public Visitable getChildAt(int index) {
 switch (index) {

      case 0: return _Variable;



      case 1: return _Source;



      case 2: return _AstInstruction;


      default: throw new IndexOutOfBoundsException();
 }
}

public Visitable setChildAt(int index, Visitable child) {
 switch (index) {

      case 0: _Variable = (Strategy) child; return this;



      case 1: _Source = (Strategy) child; return this;



      case 2: _AstInstruction = (Strategy) child; return this;


      default: throw new IndexOutOfBoundsException();
 }
}

public Visitable[] getChildren() {
  Visitable[] children = new Visitable[3];

      children[0] = _Variable;



      children[1] = _Source;



      children[2] = _AstInstruction;


  return children;
}

/**
 * Expects at least three entries, each cast to Strategy. A null entry is stored as is, and a
 * non-Strategy entry throws ClassCastException.
 */
public Visitable setChildren(Visitable[] children) {

      _Variable = (Strategy) children[0];



      _Source = (Strategy) children[1];



      _AstInstruction = (Strategy) children[2];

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
 * Runs within the caller's environment. A FAILURE status is turned into VisitFailure, and success
 * yields the subject.
 */
public Object visit(Environment envt, Introspector i) throws VisitFailure {
  AbstractStrategy.init(this,envt);
  int status = visit(i);
  if (status == Environment.SUCCESS) { return environment.getSubject(); }
  else { throw new VisitFailure(); }
}

@SuppressWarnings("unchecked")
public<T> T visit(T any, Introspector i) throws VisitFailure {
  // Each call starts a new Environment rooted at the input, and the root is what is returned when
  // visit(i) succeeds.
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
  public Make_Let(
       Strategy _Variable,
       Strategy _Source,
       Strategy _AstInstruction
  ) {
    this._Variable = _Variable
;
    this._Source = _Source
;
    this._AstInstruction = _AstInstruction
;
  }

  @SuppressWarnings("unchecked")
  public <T> T visitLight(T any, Introspector i) throws VisitFailure {

    // All three children are applied to the same input. The first one whose result has the wrong
    // type, for example a _Source result that is not an Expression, throws VisitFailure, and the
    // later ones do not run.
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

    T tmp_AstInstruction =  (T)  _AstInstruction.visit(any,i);
    Instruction new_AstInstruction;
    if(tmp_AstInstruction instanceof Instruction) {
       new_AstInstruction = (Instruction) tmp_AstInstruction;
    } else {
       throw new VisitFailure();
    }


    T tmp_res = (T) (Let.make(new_Variable,new_Source,new_AstInstruction));
    return tmp_res;
  }

/**
 * Needs init first. Each child's status is discarded, and the type of the subject left after it
 * decides whether to continue or return FAILURE.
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


    _AstInstruction.visit(i);
    Instruction new_AstInstruction;
  if(getEnvironment().getSubject() instanceof Instruction) {
     new_AstInstruction = (Instruction) getEnvironment().getSubject();
  } else {
     return Environment.FAILURE;
  }


  // The Let replaces the subject only after all three checks pass. On FAILURE the subject stays as
  // the last child left it.
  getEnvironment().setSubject(
      Let.make(new_Variable,new_Source,new_AstInstruction)
  );

    return Environment.SUCCESS;
  }
}
