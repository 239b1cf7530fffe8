/*
 * Strategy that builds a CompiledMatch term from an Instruction produced by its first child and an
 * OptionList produced by its second. visitLight calls both children on the input term and throws
 * VisitFailure on a result of the wrong type. visit(Introspector) runs them on the environment,
 * checks the subject after each, and stores the new term as the subject. The public visit
 * overloads set up the environment and convert a FAILURE status into VisitFailure.
 */
package tom.engine.adt.tominstruction.strategy.instruction;

import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.instruction.CompiledMatch;
import tom.engine.adt.tomoption.types.OptionList;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_CompiledMatch implements Strategy
 {
  // ------------------------------------------------------------
    /*
      private data
     that represent the strategy subterms
       at construction time
     */
  // ------------------------------------------------------------
  private Strategy  _AutomataInst;
  /**
   * With the field above it forms the child list, where slot 0 is _AutomataInst and slot 1 is
   * _Option.
   */
  private Strategy  _Option;
  // ------------------------------------------------------------

protected Environment environment;

public void setEnvironment(Environment env) { environment = env; }

/**
 * Throws RuntimeException when no environment is bound, which happens if visit(Introspector) is
 * called before init or setEnvironment.
 */
public Environment getEnvironment() {
  if (environment != null) { return environment; }
  else { throw new RuntimeException("environment not initialized"); }
}

public int getChildCount() { return 2; }

public Visitable getChildAt(int index) {
 switch (index) {

      case 0: return _AutomataInst;



      case 1: return _Option;


      default: throw new IndexOutOfBoundsException();
 }
}

/**
 * Replaces a child in place and returns this strategy. A child that is not a Strategy fails the
 * cast with ClassCastException.
 */
public Visitable setChildAt(int index, Visitable child) {
 switch (index) {

      case 0: _AutomataInst = (Strategy) child; return this;



      case 1: _Option = (Strategy) child; return this;


      default: throw new IndexOutOfBoundsException();
 }
}

/**
 * Returns a new two-element array on each call, so writing into it does not change the children;
 * setChildren does that.
 */
public Visitable[] getChildren() {
  Visitable[] children = new Visitable[2];

      children[0] = _AutomataInst;



      children[1] = _Option;


  return children;
}

public Visitable setChildren(Visitable[] children) {

      _AutomataInst = (Strategy) children[0];



      _Option = (Strategy) children[1];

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

public Object visit(Environment envt, Introspector i) throws VisitFailure {
  AbstractStrategy.init(this,envt);
  // A FAILURE status from visit(i) becomes VisitFailure here. On success the subject, not the
  // root, is the result.
  int status = visit(i);
  if (status == Environment.SUCCESS) { return environment.getSubject(); }
  else { throw new VisitFailure(); }
}

@SuppressWarnings("unchecked")
public<T> T visit(T any, Introspector i) throws VisitFailure {
  // A fresh environment is created for each call and rooted at the input, and the root is returned
  // on success.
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
  public Make_CompiledMatch(
       Strategy _AutomataInst,
       Strategy _Option
  ) {
    this._AutomataInst = _AutomataInst
;
    this._Option = _Option
;
  }

  @SuppressWarnings("unchecked")
  public <T> T visitLight(T any, Introspector i) throws VisitFailure {

    // Both children see the same input any. An _AutomataInst result that is not an Instruction
    // throws VisitFailure before _Option runs.
    T tmp_AutomataInst =  (T)  _AutomataInst.visit(any,i);
    Instruction new_AutomataInst;
    if(tmp_AutomataInst instanceof Instruction) {
       new_AutomataInst = (Instruction) tmp_AutomataInst;
    } else {
       throw new VisitFailure();
    }

    T tmp_Option =  (T)  _Option.visit(any,i);
    OptionList new_Option;
    if(tmp_Option instanceof OptionList) {
       new_Option = (OptionList) tmp_Option;
    } else {
       throw new VisitFailure();
    }


    T tmp_res = (T) (CompiledMatch.make(new_AutomataInst,new_Option));
    return tmp_res;
  }

/**
 * Depends on an environment bound by init. Child return statuses are ignored, and only the
 * subject's type after each child selects FAILURE or the next step.
 */
public  int visit(Introspector i) {

    _AutomataInst.visit(i);
    Instruction new_AutomataInst;
  if(getEnvironment().getSubject() instanceof Instruction) {
     new_AutomataInst = (Instruction) getEnvironment().getSubject();
  } else {
     return Environment.FAILURE;
  }


    _Option.visit(i);
    OptionList new_Option;
  if(getEnvironment().getSubject() instanceof OptionList) {
     new_Option = (OptionList) getEnvironment().getSubject();
  } else {
     return Environment.FAILURE;
  }


  // Reached only after both checks pass, so the subject is replaced by the CompiledMatch term only
  // when both parts had the right types.
  getEnvironment().setSubject(
      CompiledMatch.make(new_AutomataInst,new_Option)
  );

    return Environment.SUCCESS;
  }
}
