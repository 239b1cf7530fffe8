/*
 * Builds an UnamedVariableStar from an OptionList, a TomType and a ConstraintList, each supplied
 * by one of three child strategies and passed to make in that order. Through visit(Introspector)
 * the children run in turn against the environment, and each part is taken from the subject the
 * child leaves. That run stops with FAILURE at the first part of the wrong type. visitLight calls
 * each child on the same input value and throws VisitFailure instead. Both visit entry points set
 * up the environment and then delegate to visit(Introspector).
 */
package tom.engine.adt.tomterm.strategy.tomterm;

import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomterm.types.tomterm.UnamedVariableStar;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_UnamedVariableStar implements Strategy {
   protected Environment environment;
   private Strategy _Option;
   private Strategy _AstType;
   private Strategy _Constraints;

   public void setEnvironment(Environment env) {
     this.environment = env;
   }
   /**
    * Throws while environment is null, so visit(Introspector) must not be called before
    * setEnvironment or one of the visit entry points.
    */
   public Environment getEnvironment() {
     if(environment != null) { return environment; }
     throw new RuntimeException("environment not initialized");
   }

   public int getChildCount() { return 3; }
   public Visitable getChildAt(int index) {
     switch(index) {
       case 0: return _Option;
       case 1: return _AstType;
       case 2: return _Constraints;
       default: throw new IndexOutOfBoundsException();
     }
   }
   /**
    * Writes one slot and returns this; an index of 3 or above, or a negative index, throws
    * IndexOutOfBoundsException, and a child that is not a Strategy fails the cast.
    */
   public Visitable setChildAt(int index, Visitable child) {
     switch(index) {
       case 0: _Option = (Strategy) child; return this;
       case 1: _AstType = (Strategy) child; return this;
       case 2: _Constraints = (Strategy) child; return this;
       default: throw new IndexOutOfBoundsException();
     }
   }
   public Visitable[] getChildren() {
     return new Visitable[] { _Option, _AstType, _Constraints };
   }
   public Visitable setChildren(Visitable[] children) {
     _Option = (Strategy) children[0];
     _AstType = (Strategy) children[1];
     _Constraints = (Strategy) children[2];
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
  * Uses the caller's environment, so the built term is left there as the subject and is also
  * returned; FAILURE becomes a VisitFailure.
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

   public Make_UnamedVariableStar(Strategy _Option, Strategy _AstType, Strategy _Constraints) {
     this._Option = _Option;
     this._AstType = _AstType;
     this._Constraints = _Constraints;
   }

   /**
    * Works without the environment: a part of the wrong type throws VisitFailure at once, so later
    * children are not called.
    */
   public <T> T visitLight(T any, Introspector i) throws VisitFailure {
     Object tmp_Option = this._Option.visit(any, i);
     if(!(tmp_Option instanceof OptionList)) {
       throw new VisitFailure();
     }
     OptionList new_Option= (OptionList)tmp_Option;
     Object tmp_AstType = this._AstType.visit(any, i);
     if(!(tmp_AstType instanceof TomType)) {
       throw new VisitFailure();
     }
     TomType new_AstType= (TomType)tmp_AstType;
     Object tmp_Constraints = this._Constraints.visit(any, i);
     if(!(tmp_Constraints instanceof ConstraintList)) {
       throw new VisitFailure();
     }
     ConstraintList new_Constraints= (ConstraintList)tmp_Constraints;
     return(T)UnamedVariableStar.make(new_Option,new_AstType,new_Constraints);
   }

   public int visit(Introspector i) {
     this._Option.visit(i);
     if(!(getEnvironment().getSubject() instanceof OptionList)) {
       return Environment.FAILURE;
     }

     // The option list is captured here because the next child's visit may change the environment
     // subject.
     OptionList new_Option= (OptionList)getEnvironment().getSubject();
     this._AstType.visit(i);
     if(!(getEnvironment().getSubject() instanceof TomType)) {
       return Environment.FAILURE;
     }

     TomType new_AstType= (TomType)getEnvironment().getSubject();
     this._Constraints.visit(i);
     if(!(getEnvironment().getSubject() instanceof ConstraintList)) {
       return Environment.FAILURE;
     }

     ConstraintList new_Constraints= (ConstraintList)getEnvironment().getSubject();
     // The subject changes only when all three checks pass; an earlier FAILURE leaves the last
     // child's subject in place.
     getEnvironment().setSubject(UnamedVariableStar.make(new_Option,new_AstType,new_Constraints));
     return Environment.SUCCESS;
   }

}
