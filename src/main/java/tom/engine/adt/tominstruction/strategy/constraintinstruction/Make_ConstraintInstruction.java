/*
 * Strategy that rebuilds a ConstraintInstruction from the results of three child strategies, taken
 * in the order constraint, action, option. visitLight calls each child on the same input term and
 * throws VisitFailure as soon as a result has the wrong type. visit(Introspector) instead runs
 * each child against the environment, reads its subject back, and returns FAILURE on a type
 * mismatch. The public visit overloads prepare an environment with AbstractStrategy.init and turn
 * FAILURE into VisitFailure.
 */
package tom.engine.adt.tominstruction.strategy.constraintinstruction;

import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tominstruction.types.constraintinstruction.ConstraintInstruction;
import tom.engine.adt.tomoption.types.OptionList;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_ConstraintInstruction implements Strategy
 {
  // ------------------------------------------------------------
    /*
      private data
     that represent the strategy subterms
       at construction time
     */
  // ------------------------------------------------------------
  private Strategy  _Constraint;
  /**
   * Together with the constraint strategy above, these fields are children 0 to 2 in that order:
   * action is 1 and option is 2.
   */
  private Strategy  _Action;
  private Strategy  _Option;
  // ------------------------------------------------------------

protected Environment environment;

public void setEnvironment(Environment env) { environment = env; }

/**
 * Every visit(Introspector) call reaches this. A strategy whose environment was never set by init
 * or setEnvironment fails here with RuntimeException rather than VisitFailure.
 */
public Environment getEnvironment() {
  if (environment != null) { return environment; }
  else { throw new RuntimeException("environment not initialized"); }
}

public int getChildCount() { return 3; }

public Visitable getChildAt(int index) {
 switch (index) {

      case 0: return _Constraint;



      case 1: return _Action;



      case 2: return _Option;


      default: throw new IndexOutOfBoundsException();
 }
}

/**
 * The child is cast to Strategy, so a Visitable that is not a Strategy raises ClassCastException.
 * The strategy itself is changed in place and returned.
 */
public Visitable setChildAt(int index, Visitable child) {
 switch (index) {

      case 0: _Constraint = (Strategy) child; return this;



      case 1: _Action = (Strategy) child; return this;



      case 2: _Option = (Strategy) child; return this;


      default: throw new IndexOutOfBoundsException();
 }
}

public Visitable[] getChildren() {
  Visitable[] children = new Visitable[3];

      children[0] = _Constraint;



      children[1] = _Action;



      children[2] = _Option;


  return children;
}

/**
 * Needs an array of at least three elements, and only the first three are read, each cast to
 * Strategy.
 */
public Visitable setChildren(Visitable[] children) {

      _Constraint = (Strategy) children[0];



      _Action = (Strategy) children[1];



      _Option = (Strategy) children[2];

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
 * Runs in the caller's environment and returns its subject after the build, not its root.
 */
public Object visit(Environment envt, Introspector i) throws VisitFailure {
  AbstractStrategy.init(this,envt);
  int status = visit(i);
  if (status == Environment.SUCCESS) { return environment.getSubject(); }
  else { throw new VisitFailure(); }
}

@SuppressWarnings("unchecked")
public<T> T visit(T any, Introspector i) throws VisitFailure {
  // A fresh environment is made for each call and the input becomes its root. The root, not the
  // subject, is what comes back on success.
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
  public Make_ConstraintInstruction(
       Strategy _Constraint,
       Strategy _Action,
       Strategy _Option
  ) {
    this._Constraint = _Constraint
;
    this._Action = _Action
;
    this._Option = _Option
;
  }

  /**
   * Each child receives the original input any, not the previous child's result, so the constraint
   * strategy and the option strategy both see the same term.
   */
  @SuppressWarnings("unchecked")
  public <T> T visitLight(T any, Introspector i) throws VisitFailure {

    T tmp_Constraint =  (T)  _Constraint.visit(any,i);
    Constraint new_Constraint;
    if(tmp_Constraint instanceof Constraint) {
       new_Constraint = (Constraint) tmp_Constraint;
    } else {
       throw new VisitFailure();
    }

    T tmp_Action =  (T)  _Action.visit(any,i);
    Instruction new_Action;
    if(tmp_Action instanceof Instruction) {
       new_Action = (Instruction) tmp_Action;
    } else {
       // A failing type check stops here, so the option strategy never runs when the action result
       // is not an Instruction.
       throw new VisitFailure();
    }

    T tmp_Option =  (T)  _Option.visit(any,i);
    OptionList new_Option;
    if(tmp_Option instanceof OptionList) {
       new_Option = (OptionList) tmp_Option;
    } else {
       throw new VisitFailure();
    }


    T tmp_res = (T) (ConstraintInstruction.make(new_Constraint,new_Action,new_Option));
    return tmp_res;
  }

/**
 * Requires an initialised environment. The status each child returns is discarded, and only the
 * type of the subject it leaves behind decides whether to go on.
 */
public  int visit(Introspector i) {

    _Constraint.visit(i);
    Constraint new_Constraint;
  if(getEnvironment().getSubject() instanceof Constraint) {
     new_Constraint = (Constraint) getEnvironment().getSubject();
  } else {
     return Environment.FAILURE;
  }


    _Action.visit(i);
    Instruction new_Action;
  if(getEnvironment().getSubject() instanceof Instruction) {
     new_Action = (Instruction) getEnvironment().getSubject();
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


  // The new term replaces the subject only after all three checks pass. A FAILURE return leaves
  // whatever subject the last child set.
  getEnvironment().setSubject(
      ConstraintInstruction.make(new_Constraint,new_Action,new_Option)
  );

    return Environment.SUCCESS;
  }
}
