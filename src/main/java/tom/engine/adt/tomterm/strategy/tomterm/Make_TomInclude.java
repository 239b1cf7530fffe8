/*
 * Builds a TomInclude term from the TomList that a single child strategy yields, so that this
 * construction can run as a step inside a strategy. visit(Introspector) lets the child work on the
 * shared environment and then wraps the subject it leaves there. visitLight applies the child to a
 * value and wraps the returned object. Both fail unless the child's result is a TomList.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomterm.types.tomterm.TomInclude;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_TomInclude implements Strategy {
   protected Environment environment;
   private Strategy _TomList;

   public void setEnvironment(Environment env) {
     this.environment = env;
   }
   /**
    * Throws instead of returning null, so visit(Introspector) fails with a RuntimeException if no
    * environment was set.
    */
   public Environment getEnvironment() {
     if(environment != null) { return environment; }
     throw new RuntimeException("environment not initialized");
   }

   public int getChildCount() { return 1; }
   public Visitable getChildAt(int index) {
     switch(index) {
       case 0: return _TomList;
       default: throw new IndexOutOfBoundsException();
     }
   }
   public Visitable setChildAt(int index, Visitable child) {
     switch(index) {
       case 0: _TomList = (Strategy) child; return this;
       default: throw new IndexOutOfBoundsException();
     }
   }
   public Visitable[] getChildren() {
     return new Visitable[] { _TomList };
   }
   /**
    * Reads only children[0]; an empty array throws ArrayIndexOutOfBoundsException and a
    * non-Strategy element fails the cast.
    */
   public Visitable setChildren(Visitable[] children) {
     _TomList = (Strategy) children[0];
     return this;
   }
 public <T extends Visitable> T visit(Environment envt) throws VisitFailure {
   return(T) visit(envt, VisitableIntrospector.getInstance());
 }

public <T extends Visitable> T visit(T any) throws VisitFailure{
  return visit(any, VisitableIntrospector.getInstance());
}

public <T extends Visitable> T visitLight(T any) throws VisitFailure{
  return visitLight(any, VisitableIntrospector.getInstance());
}

 public Object visit(Environment envt,Introspector i) throws VisitFailure {
   AbstractStrategy.init(this,envt);
   int status = visit(i);
   if(status == Environment.SUCCESS) {
     return environment.getSubject();
   } else {
     throw new VisitFailure();
   }
 }
 
 /**
  * Runs on a fresh Environment rooted at any, so the caller needs no environment of its own; the
  * result is read from the root, not the subject.
  */
 public<T> T visit(T any,Introspector i) throws VisitFailure {
   AbstractStrategy.init(this,new Environment());
   getEnvironment().setRoot(any);
   int status = visit(i);
   if(status == Environment.SUCCESS) {
     return(T)getEnvironment().getRoot();
   } else {
     throw new VisitFailure();
   }
 }

   public Make_TomInclude(Strategy _TomList) {
     this._TomList = _TomList;
   }

   public <T> T visitLight(T any, Introspector i) throws VisitFailure {
     Object tmp_TomList = this._TomList.visit(any, i);
     if(!(tmp_TomList instanceof TomList)) {
       throw new VisitFailure();
     }
     TomList new_TomList= (TomList)tmp_TomList;
     return(T)TomInclude.make(new_TomList);
   }

   /**
    * Success depends on the type of subject the child leaves in the environment; a TomList subject
    * is replaced in place by the new TomInclude.
    */
   public int visit(Introspector i) {
     this._TomList.visit(i);
     if(!(getEnvironment().getSubject() instanceof TomList)) {
       return Environment.FAILURE;
     }

     TomList new_TomList= (TomList)getEnvironment().getSubject();
     getEnvironment().setSubject(TomInclude.make(new_TomList));
     return Environment.SUCCESS;
   }

}
