/*
 * Builds a VariableHeadArray term from four child strategies: an operator name at index 0, then a
 * subject term, a begin index term and an end index term at indices 1 to 3. visit(Introspector)
 * runs the children in that order on one shared Environment and checks the subject's type after
 * each step. visitLight instead applies every child to the same input value and throws at the
 * first result of the wrong type. The public visit overloads bind or create an environment and
 * then delegate to visit(Introspector).
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomterm.types.tomterm.VariableHeadArray;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_VariableHeadArray implements Strategy 
{ 
  /**
   * Stays null until setEnvironment or AbstractStrategy.init binds it; getEnvironment refuses to
   * return it while it is null.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  public Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } else {
      // Raised when visit(Introspector) or a caller reads the environment before any has been
      // bound.
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 4;
  }

  /**
   * Indices follow the constructor's parameter order, 0 to 3. Anything else throws
   * IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Opname;
      case 1: return _Subject;
      case 2: return _BeginIndex;
      case 3: return _EndIndex;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Mutates this instance and returns it rather than a copy. A non-Strategy child throws
   * ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      case 0: 
        _Opname = (Strategy) child;
        return this;
      case 1: 
        _Subject = (Strategy) child;
        return this;
      case 2: 
        _BeginIndex = (Strategy) child;
        return this;
      case 3: 
        _EndIndex = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A fresh array on every call, so changing its entries does not touch the fields.
   */
  public Visitable[] getChildren() {
    return new Visitable[] {_Opname,_Subject,_BeginIndex,_EndIndex};
  }

  /**
   * Requires at least four entries and reads only the first four.
   */
  public Visitable setChildren(Visitable[] children) {
    _Opname = (Strategy) children[0];
    _Subject = (Strategy) children[1];
    _BeginIndex = (Strategy) children[2];
    _EndIndex = (Strategy) children[3];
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
             * Delegates to visit(Introspector) on the caller's environment. The subject is
             * returned for status 0, and status 1 is turned into VisitFailure.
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
             * Starts from a new Environment rooted at any, so no outside environment is needed,
             * and returns that environment's root.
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
   private Strategy _Subject;
   private Strategy _BeginIndex;
   private Strategy _EndIndex;
   public Make_VariableHeadArray(Strategy _Opname, Strategy _Subject, Strategy _BeginIndex, Strategy _EndIndex)
   {
     this._Opname=_Opname;
     this._Subject=_Subject;
     this._BeginIndex=_BeginIndex;
     this._EndIndex=_EndIndex;
   }

   /**
    * All four children see the unchanged input any. A child whose result has the wrong type aborts
    * with VisitFailure before later children run.
    */
   @SuppressWarnings("unchecked") public <T> T visitLight(T any, Introspector i) throws VisitFailure
   {
        Object tmp_Opname = (this._Opname.visit(any,i));
        if(!(tmp_Opname instanceof TomName))
        throw new VisitFailure();TomName new_Opname = (TomName)tmp_Opname;
        Object tmp_Subject = (this._Subject.visit(any,i));
        if(!(tmp_Subject instanceof TomTerm))
        throw new VisitFailure();TomTerm new_Subject = (TomTerm)tmp_Subject;
        Object tmp_BeginIndex = (this._BeginIndex.visit(any,i));
        if(!(tmp_BeginIndex instanceof TomTerm))
        throw new VisitFailure();TomTerm new_BeginIndex = (TomTerm)tmp_BeginIndex;
        Object tmp_EndIndex = (this._EndIndex.visit(any,i));
        if(!(tmp_EndIndex instanceof TomTerm))
        throw new VisitFailure();TomTerm new_EndIndex = (TomTerm)tmp_EndIndex;
return (T) VariableHeadArray.make(new_Opname, new_Subject, new_BeginIndex, new_EndIndex);
   }

   // returns 0 on success, 1 on failure
   public int visit(Introspector i)
   {
        // Children run in index order, and each starts from the subject the previous one produced.
        // Their own status values are ignored.
        this._Opname.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomName)) return 1; TomName new_Opname = (TomName)getEnvironment().getSubject();
        this._Subject.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomTerm)) return 1; TomTerm new_Subject = (TomTerm)getEnvironment().getSubject();
        this._BeginIndex.visit(i);
        // This check and its neighbours only test for TomTerm, so any TomTerm passes for subject,
        // begin or end alike. A TomName left by _BeginIndex, for instance, gives status 1.
        if(!(getEnvironment().getSubject() instanceof TomTerm)) return 1; TomTerm new_BeginIndex = (TomTerm)getEnvironment().getSubject();
        this._EndIndex.visit(i);
        if(!(getEnvironment().getSubject() instanceof TomTerm)) return 1; TomTerm new_EndIndex = (TomTerm)getEnvironment().getSubject();
        // Reached only after all four checks pass. On status 1 the subject keeps the last child's
        // result.
        getEnvironment().setSubject(VariableHeadArray.make(new_Opname, new_Subject, new_BeginIndex, new_EndIndex));

     return 0;
   }
 }
