/*
 * Wraps the TomName produced by a single child strategy into a TomNameToTomTerm, so that this
 * construction can run as a strategy step. Both visit entry points, one taking an Environment and
 * one taking a value, call visit(Introspector). That method lets the child rewrite the environment
 * subject and then wraps that subject. visitLight calls the child on a value and wraps its return.
 * Anything other than a TomName from the child means failure.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.tomterm.TomNameToTomTerm;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_TomNameToTomTerm implements Strategy {
   protected Environment environment;
   private Strategy _AstName;

   public void setEnvironment(Environment env) {
     this.environment = env;
   }
   public Environment getEnvironment() {
     if(environment != null) { return environment; }
     throw new RuntimeException("environment not initialized");
   }

   public int getChildCount() { return 1; }
   /**
    * Only index 0 exists, in line with getChildCount returning 1; getChildAt(1) or getChildAt(-1)
    * throws IndexOutOfBoundsException.
    */
   public Visitable getChildAt(int index) {
     switch(index) {
       case 0: return _AstName;
       default: throw new IndexOutOfBoundsException();
     }
   }
   public Visitable setChildAt(int index, Visitable child) {
     switch(index) {
       case 0: _AstName = (Strategy) child; return this;
       default: throw new IndexOutOfBoundsException();
     }
   }
   public Visitable[] getChildren() {
     return new Visitable[] { _AstName };
   }
   public Visitable setChildren(Visitable[] children) {
     _AstName = (Strategy) children[0];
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

 /**
  * AbstractStrategy.init must run first, because getEnvironment throws while the field is null and
  * visit(i) needs the caller's environment; a FAILURE status becomes a VisitFailure.
  */
 public Object visit(Environment envt,Introspector i) throws VisitFailure {
   AbstractStrategy.init(this,envt);
   int status = visit(i);
   if(status == Environment.SUCCESS) {
     return environment.getSubject();
   } else {
     throw new VisitFailure();
   }
 }
 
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

   public Make_TomNameToTomTerm(Strategy _AstName) {
     this._AstName = _AstName;
   }

   /**
    * No environment is used here; a VisitFailure thrown by the child propagates as is, and a
    * result that is not a TomName is turned into one.
    */
   public <T> T visitLight(T any, Introspector i) throws VisitFailure {
     Object tmp_AstName = this._AstName.visit(any, i);
     if(!(tmp_AstName instanceof TomName)) {
       throw new VisitFailure();
     }
     TomName new_AstName= (TomName)tmp_AstName;
     return(T)TomNameToTomTerm.make(new_AstName);
   }

   public int visit(Introspector i) {
     this._AstName.visit(i);
     // Checks the subject rather than a returned status; on failure the subject keeps whatever
     // value the child left.
     if(!(getEnvironment().getSubject() instanceof TomName)) {
       return Environment.FAILURE;
     }

     TomName new_AstName= (TomName)getEnvironment().getSubject();
     getEnvironment().setSubject(TomNameToTomTerm.make(new_AstName));
     return Environment.SUCCESS;
   }

}
