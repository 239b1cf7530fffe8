/*
 * Builds a VariableHeadList term from three child strategies: an operator name at index 0, a begin
 * term at 1 and an end term at 2. visit(Introspector) runs them in that order on one shared
 * Environment and validates the subject's type after each step. visitLight applies each child to
 * the same input value and needs no environment. The public visit overloads bind or create that
 * environment before delegating.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomterm.types.tomterm.VariableHeadList;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_VariableHeadList implements Strategy 
{ 
  /**
   * Null until setEnvironment or AbstractStrategy.init binds it.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  /**
   * Throws a RuntimeException instead of returning null when no environment is bound.
   */
  public Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 3;
  }

  /**
   * Only indices 0 to 2 exist here, matching a count of 3. Index 3 or a negative index throws
   * IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Opname;
      case 1: return _Begin;
      case 2: return _End;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Updates this instance in place and returns it. A non-Strategy value fails the cast.
   */
  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      case 0: 
        _Opname = (Strategy) child;
        return this;
      case 1: 
        _Begin = (Strategy) child;
        return this;
      case 2: 
        _End = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Each call returns a new array, so editing it does not alter the fields.
   */
  public Visitable[] getChildren() {
    return new Visitable[] {_Opname,_Begin,_End};
  }

  /**
   * Needs at least three entries and ignores any beyond the third.
   */
  public Visitable setChildren(Visitable[] children) {
    _Opname = (Strategy) children[0];
    _Begin = (Strategy) children[1];
    _End = (Strategy) children[2];
    return this;
  }

    @SuppressWarnings("unchecked") public<T extends Visitable> T visit(Environment envt) throws VisitFailure
    {
      return (T) visit(envt,VisitableIntrospector.getInstance());
    }

      @SuppressWarnings("unchecked") public <T extends Visitable> T visit(T any) throws VisitFailure
      {
        return (T) visit(any,VisitableIntrospector.getInstance());
      }

            @SuppressWarnings("unchecked") public<T extends Visitable> T visitLight(T any) throws VisitFailure
            {
              return (T) visitLight(any,VisitableIntrospector.getInstance());
            }

            /**
             * Status 0 returns the subject; status 1 becomes VisitFailure.
             */
            public Object visit(Environment envt,Introspector i) throws VisitFailure
            {
              AbstractStrategy.init(this,envt);
              int status= visit(i);
              if(status == 0)
              {
                return environment.getSubject();
              }
              throw new VisitFailure();
            }

            /**
             * Uses a new Environment whose root is any, and returns that root after the visit.
             */
            public <T> T visit(T any, Introspector i) throws VisitFailure
            {
              AbstractStrategy.init(this,new Environment());
              getEnvironment().setRoot(any);
              int status= visit(i);
              if(status == 0)
              {
                return (T) getEnvironment().getRoot();
              }
              throw new VisitFailure();
            }

   private Strategy _Opname;
   private Strategy _Begin;
   private Strategy _End;
   public Make_VariableHeadList(Strategy _Opname, Strategy _Begin, Strategy _End)
   {
     this._Opname=_Opname;
     this._Begin=_Begin;
     this._End=_End;
   }

   /**
    * Every child gets the original any rather than the previous child's result. The first wrongly
    * typed result throws VisitFailure and skips the remaining children.
    */
   @SuppressWarnings("unchecked") public <T> T visitLight(T any, Introspector i) throws VisitFailure
   {
        Object tmp_Opname = (this._Opname.visit(any,i));
        if(!(tmp_Opname instanceof TomName))
        throw new VisitFailure();TomName new_Opname = (TomName)tmp_Opname;
        Object tmp_Begin = (this._Begin.visit(any,i));
        if(!(tmp_Begin instanceof TomTerm))
        throw new VisitFailure();TomTerm new_Begin = (TomTerm)tmp_Begin;
        Object tmp_End = (this._End.visit(any,i));
        if(!(tmp_End instanceof TomTerm))
        throw new VisitFailure();TomTerm new_End = (TomTerm)tmp_End;
return (T) VariableHeadList.make(new_Opname, new_Begin, new_End);
   }

   // returns 0 on success, 1 on failure
   public int visit(Introspector i)
   {
        // Children are chained through the environment's subject, and each child's own status is
        // ignored. If _Begin leaves a TomName, for example, status 1 is returned and _End never
        // runs.
        this._Opname.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomName)) return 1; TomName new_Opname = (TomName)getEnvironment().getSubject();
        this._Begin.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomTerm)) return 1; TomTerm new_Begin = (TomTerm)getEnvironment().getSubject();
        this._End.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomTerm)) return 1; TomTerm new_End = (TomTerm)getEnvironment().getSubject();
        // Replaces the subject only after all three checks pass. A failure leaves the last child's
        // result in place.
        getEnvironment().setSubject(VariableHeadList.make(new_Opname, new_Begin, new_End));

     return 0;
   }
 }
