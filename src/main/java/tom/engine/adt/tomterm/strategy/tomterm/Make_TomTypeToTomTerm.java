/*
 * Produces a TomTypeToTomTerm from the TomType that a single child strategy yields. Both visit
 * entry points reach visit(Introspector), which lets the child act on the environment and wraps
 * the subject it leaves there. visitLight applies the child directly to a value and wraps its
 * result. A result that is not a TomType makes either route fail.
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.engine.adt.tomterm.types.tomterm.TomTypeToTomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_TomTypeToTomTerm implements Strategy {
   protected Environment environment;
   /**
    * The only child of this strategy, at index 0; it must produce a TomType for the construction
    * to succeed.
    */
   private Strategy _AstType;

   public void setEnvironment(Environment env) {
     this.environment = env;
   }
   public Environment getEnvironment() {
     if(environment != null) { return environment; }
     throw new RuntimeException("environment not initialized");
   }

   public int getChildCount() { return 1; }
   public Visitable getChildAt(int index) {
     switch(index) {
       case 0: return _AstType;
       default: throw new IndexOutOfBoundsException();
     }
   }
   /**
    * Replaces the child in place and returns this same object; a child that is not a Strategy
    * fails the cast with ClassCastException.
    */
   public Visitable setChildAt(int index, Visitable child) {
     switch(index) {
       case 0: _AstType = (Strategy) child; return this;
       default: throw new IndexOutOfBoundsException();
     }
   }
   public Visitable[] getChildren() {
     return new Visitable[] { _AstType };
   }
   public Visitable setChildren(Visitable[] children) {
     _AstType = (Strategy) children[0];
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
  * Each call builds its own Environment rooted at any, then returns getRoot() on SUCCESS rather
  * than the subject.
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

   public Make_TomTypeToTomTerm(Strategy _AstType) {
     this._AstType = _AstType;
   }

   public <T> T visitLight(T any, Introspector i) throws VisitFailure {
     Object tmp_AstType = this._AstType.visit(any, i);
     if(!(tmp_AstType instanceof TomType)) {
       throw new VisitFailure();
     }
     TomType new_AstType= (TomType)tmp_AstType;
     return(T)TomTypeToTomTerm.make(new_AstType);
   }

   public int visit(Introspector i) {
     this._AstType.visit(i);
     if(!(getEnvironment().getSubject() instanceof TomType)) {
       return Environment.FAILURE;
     }

     // Reached only when the child left a TomType as the subject; that subject is overwritten with
     // the wrapping term, so SUCCESS means the environment now holds it.
     TomType new_AstType= (TomType)getEnvironment().getSubject();
     getEnvironment().setSubject(TomTypeToTomTerm.make(new_AstType));
     return Environment.SUCCESS;
   }

}
