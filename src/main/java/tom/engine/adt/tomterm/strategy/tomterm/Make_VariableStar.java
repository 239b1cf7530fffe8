/*
 * Builds a VariableStar term from four child strategies producing an option list, a name, a type
 * and a constraint list, held at indices 0 to 3. Children and checks follow the same order as for
 * Variable terms. visit(Introspector) chains the children through a shared Environment's subject,
 * and visitLight gives each child the same input value. The public visit overloads bind the
 * caller's environment or a fresh one, then delegate to visit(Introspector), turning status 1 into
 * VisitFailure.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomterm.types.tomterm.VariableStar;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_VariableStar implements Strategy 
{ 
  /**
   * Null until setEnvironment or AbstractStrategy.init binds it; visit(Introspector) reads the
   * subject through it after every child.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  /**
   * Fails with a RuntimeException when no environment is bound, so a direct visit(Introspector) on
   * an unbound instance does not read through null.
   */
  public Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 4;
  }

  /**
   * Index 0 is the option-list child, 1 the name, 2 the type and 3 the constraints. Other indices
   * throw IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Option;
      case 1: return _AstName;
      case 2: return _AstType;
      case 3: return _Constraints;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Sets one child on this instance and returns it. The cast rejects a child that is not a
   * Strategy with ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      case 0: 
        _Option = (Strategy) child;
        return this;
      case 1: 
        _AstName = (Strategy) child;
        return this;
      case 2: 
        _AstType = (Strategy) child;
        return this;
      case 3: 
        _Constraints = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Allocates a new array each time, so changes to it do not reach the fields.
   */
  public Visitable[] getChildren() {
    return new Visitable[] {_Option,_AstName,_AstType,_Constraints};
  }

  /**
   * Indices 0 to 3 are required; a shorter array throws ArrayIndexOutOfBoundsException and longer
   * arrays are only partly read.
   */
  public Visitable setChildren(Visitable[] children) {
    _Option = (Strategy) children[0];
    _AstName = (Strategy) children[1];
    _AstType = (Strategy) children[2];
    _Constraints = (Strategy) children[3];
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
             * Uses the caller's environment and returns its subject on status 0. Any status 1 is
             * reported as VisitFailure.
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
             * Roots a new Environment at any, so a bare value can be visited, then returns that
             * environment's root.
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

   private Strategy _Option;
   private Strategy _AstName;
   private Strategy _AstType;
   private Strategy _Constraints;
   public Make_VariableStar(Strategy _Option, Strategy _AstName, Strategy _AstType, Strategy _Constraints)
   {
     this._Option=_Option;
     this._AstName=_AstName;
     this._AstType=_AstType;
     this._Constraints=_Constraints;
   }

   /**
    * Children are not chained here: each receives the same any. The first result of the wrong type
    * throws VisitFailure; if _Option returns a TomName, for instance, no later child runs.
    */
   @SuppressWarnings("unchecked") public <T> T visitLight(T any, Introspector i) throws VisitFailure
   {
        Object tmp_Option = (this._Option.visit(any,i));
        if(!(tmp_Option instanceof OptionList))
        throw new VisitFailure();OptionList new_Option = (OptionList)tmp_Option;
        Object tmp_AstName = (this._AstName.visit(any,i));
        if(!(tmp_AstName instanceof TomName))
        throw new VisitFailure();TomName new_AstName = (TomName)tmp_AstName;
        Object tmp_AstType = (this._AstType.visit(any,i));
        if(!(tmp_AstType instanceof TomType))
        throw new VisitFailure();TomType new_AstType = (TomType)tmp_AstType;
        Object tmp_Constraints = (this._Constraints.visit(any,i));
        if(!(tmp_Constraints instanceof ConstraintList))
        throw new VisitFailure();ConstraintList new_Constraints = (ConstraintList)tmp_Constraints;
return (T) VariableStar.make(new_Option, new_AstName, new_AstType, new_Constraints);
   }

   // returns 0 on success, 1 on failure
   public int visit(Introspector i)
   {
        // Each child works on the subject the previous child left. Their return statuses are not
        // read, and only the subject's type decides between continuing and returning 1.
        this._Option.visit(i);
        if(!(getEnvironment().getSubject() instanceof OptionList)) return 1; OptionList new_Option = (OptionList)getEnvironment().getSubject();
        this._AstName.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomName)) return 1; TomName new_AstName = (TomName)getEnvironment().getSubject();
        this._AstType.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomType)) return 1; TomType new_AstType = (TomType)getEnvironment().getSubject();
        this._Constraints.visit(i);
        if(!(getEnvironment().getSubject() instanceof ConstraintList)) return 1; ConstraintList new_Constraints = (ConstraintList)getEnvironment().getSubject();
        // Reached only when all four results have the expected types. On status 1 the subject is
        // left as the last child produced it.
        getEnvironment().setSubject(VariableStar.make(new_Option, new_AstName, new_AstType, new_Constraints));

     return 0;
   }
 }
