/*
 * Builds a FunctionDef term by running five child strategies, one per field, and packing their
 * results in the order name, argument list, codomain, thrown type and instruction. It has two
 * evaluation paths. visitLight applies each child directly to the given subject and throws
 * VisitFailure as soon as a result has the wrong type. visit(Introspector) runs the children
 * against the bound Environment and reports failure as status 1 instead of throwing. The public
 * visit overloads bind an environment first and then delegate to visit(Introspector), and the
 * index-based introspection methods use the same five-slot order.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.engine.adt.tomdeclaration.types.declaration.FunctionDef;
import tom.engine.adt.tominstruction.types.Instruction;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomList;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_FunctionDef implements Strategy {
  /**
   * Stays null until setEnvironment or AbstractStrategy.init assigns it, and getEnvironment
   * refuses to return it while null.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    environment = env;
  }

  /**
   * Accessor to the environment
   * @return the current environment
   */
  public Environment getEnvironment() {
    if (environment != null) {
      return environment;
    } else {
      // Reached when visit(Introspector) runs before either environment-binding visit overload has
      // set an environment.
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Slot 0 of the five children; the index used by getChildAt, setChildAt and setChildren runs
   * from 0 here to 4 for _Instruction.
   */
  private Strategy _AstName;
  private Strategy _ArgumentList;
  private Strategy _Codomain;
  private Strategy _ThrowsType;
  private Strategy _Instruction;

  /**
  * Returns the number of strategy children
  * This method typically used in the intropection API.
  * @return the number of strategy children
  */
  public int getChildCount() {
    // Fixed at five; getChildren sizes its array from this value, so it must change together with
    // the switch cases and the array stores.
    return 5;
  }
  /**
  * Returns the strategy child at a given index.
  * This method typically used in the intropection API.
  * @return the strategy child at a given index.
  */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return (Visitable) _AstName;
      case 1: return (Visitable) _ArgumentList;
      case 2: return (Visitable) _Codomain;
      case 3: return (Visitable) _ThrowsType;
      case 4: return (Visitable) _Instruction;
      // Any index outside 0 to 4, for example 5 or -1, ends here.
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
  * Replaces the strategy child at a given index.
  * This method typically used in the intropection API.
  * @return this strategy, where 'v' substitutes the previous strategy child at position index
  */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // The cast runs before the assignment, so a Visitable that is not a Strategy throws
      // ClassCastException and the old child stays in place.
      case 0: _AstName = (Strategy)v; return this;
      case 1: _ArgumentList = (Strategy)v; return this;
      case 2: _Codomain = (Strategy)v; return this;
      case 3: _ThrowsType = (Strategy)v; return this;
      case 4: _Instruction = (Strategy)v; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns an array of strategy children
   */
  public Visitable[] getChildren() {
    Visitable[] stratChildren = new Visitable[getChildCount()];
    stratChildren[0] = (Visitable) _AstName;
    stratChildren[1] = (Visitable) _ArgumentList;
    stratChildren[2] = (Visitable) _Codomain;
    stratChildren[3] = (Visitable) _ThrowsType;
    stratChildren[4] = (Visitable) _Instruction;
    return stratChildren;
  }
   /**
   * Replaces all strategy children.
   * @return this strategy with the new children
   */
  public Visitable setChildren(Visitable[] children) {
    // Reads exactly indices 0 to 4. A shorter array throws ArrayIndexOutOfBoundsException after
    // the earlier slots are already overwritten, and extra entries are ignored.
    _AstName = (Strategy) children[0];
    _ArgumentList = (Strategy) children[1];
    _Codomain = (Strategy) children[2];
    _ThrowsType = (Strategy) children[3];
    _Instruction = (Strategy) children[4];
    return this;
  }

  public <T extends Visitable> T visit(Environment envt) throws VisitFailure { 
    // Supplies the shared VisitableIntrospector instance; the two one-argument overloads below do
    // the same.
    return (T) visit(envt,VisitableIntrospector.getInstance()); 
  }

  public <T extends Visitable> T visit(T v) throws VisitFailure { 
    return (T) visit(v,VisitableIntrospector.getInstance()); 
  }
  public <T extends Visitable> T visitLight(T v) throws VisitFailure { 
    return (T) visitLight(v,VisitableIntrospector.getInstance()); 
  }
  

  @SuppressWarnings("unchecked")
  	public Object visit(Environment envt, Introspector introspector) throws VisitFailure {
      // The environment must be bound before the build, because visit(Introspector) reads and
      // writes the subject through getEnvironment.
      AbstractStrategy.init(Make_FunctionDef.this, envt);
      int status = visit(introspector);
      if(status == 0) {
        // On success the subject now holds the newly made FunctionDef, not the subject that envt
        // carried on entry.
        return (Object) environment.getSubject();
      } else {
        throw new VisitFailure();
      }
    }

   public <T> T visit(T v, Introspector introspector) throws VisitFailure {
      // Creates a fresh Environment on every call with v as its root, so nothing carries over
      // between separate calls of this overload.
      AbstractStrategy.init(Make_FunctionDef.this, new Environment());
      getEnvironment().setRoot(v);
      int status = visit(introspector);
      if(status == 0) {
        // Returns the environment's root after the built term was stored as its subject, rather
        // than the term itself.
        return (T) getEnvironment().getRoot();
      } else {
        throw new VisitFailure();
      }
    }
/**
 * Children are stored as given, without a null check; a null child only shows up as a
 * NullPointerException once a visit reaches it.
 */
public Make_FunctionDef(Strategy _AstName, Strategy _ArgumentList, Strategy _Codomain, Strategy _ThrowsType, Strategy _Instruction) {
super();
    this._AstName= _AstName;
    this._ArgumentList= _ArgumentList;
    this._Codomain= _Codomain;
    this._ThrowsType= _ThrowsType;
    this._Instruction= _Instruction;
  }

  @SuppressWarnings("unchecked")
public <T> T visitLight(T v, Introspector introspector) throws VisitFailure {
 		TomName tmp_AstName;
 		// Every child receives the same input v, so the five results do not depend on one another;
 		// the call order only decides which failure is reported first.
 		Object tmp_AstName_visitor = (Object) _AstName.visit((T) v,introspector);
    // If _AstName yields, say, a TomList, VisitFailure is thrown here and the other four children
    // never run.
    if(tmp_AstName_visitor instanceof TomName) { tmp_AstName = (TomName) tmp_AstName_visitor; } else { throw new VisitFailure(); }
TomList tmp_ArgumentList;
 		Object tmp_ArgumentList_visitor = (Object) _ArgumentList.visit((T) v,introspector);
    if(tmp_ArgumentList_visitor instanceof TomList) { tmp_ArgumentList = (TomList) tmp_ArgumentList_visitor; } else { throw new VisitFailure(); }
TomType tmp_Codomain;
 		Object tmp_Codomain_visitor = (Object) _Codomain.visit((T) v,introspector);
    if(tmp_Codomain_visitor instanceof TomType) { tmp_Codomain = (TomType) tmp_Codomain_visitor; } else { throw new VisitFailure(); }
TomType tmp_ThrowsType;
 		Object tmp_ThrowsType_visitor = (Object) _ThrowsType.visit((T) v,introspector);
    if(tmp_ThrowsType_visitor instanceof TomType) { tmp_ThrowsType = (TomType) tmp_ThrowsType_visitor; } else { throw new VisitFailure(); }
Instruction tmp_Instruction;
 		Object tmp_Instruction_visitor = (Object) _Instruction.visit((T) v,introspector);
    if(tmp_Instruction_visitor instanceof Instruction) { tmp_Instruction = (Instruction) tmp_Instruction_visitor; } else { throw new VisitFailure(); }
// Arguments follow slot order. Codomain and thrown type share the type TomType, so swapping them
// would still compile and would only change the built term.
return (T) FunctionDef.make(tmp_AstName,tmp_ArgumentList,tmp_Codomain,tmp_ThrowsType,tmp_Instruction);
  }

  @SuppressWarnings("unchecked")
  public int visit(Introspector introspector) {
    // 1 means failure and 0 means success, the values both environment-based visit overloads test
    // for.
    int status = 1;
    // The child's returned int is discarded; success is judged only by the type of the environment
    // subject after the call.
    TomName  tmp_AstName ;    _AstName.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomName) { tmp_AstName = (TomName) getEnvironment().getSubject(); } else { return status; }
    TomList  tmp_ArgumentList ;    _ArgumentList.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomList) { tmp_ArgumentList = (TomList) getEnvironment().getSubject(); } else { return status; }
    // Nothing restores the subject between children, so each child starts from whatever the
    // environment holds after the previous one. If _Codomain leaves a TomList, the method returns
    // 1 with that TomList still as the subject.
    TomType  tmp_Codomain ;    _Codomain.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomType) { tmp_Codomain = (TomType) getEnvironment().getSubject(); } else { return status; }
    TomType  tmp_ThrowsType ;    _ThrowsType.visit(introspector);
    if(getEnvironment().getSubject() instanceof TomType) { tmp_ThrowsType = (TomType) getEnvironment().getSubject(); } else { return status; }
    Instruction  tmp_Instruction ;    _Instruction.visit(introspector);
    if(getEnvironment().getSubject() instanceof Instruction) { tmp_Instruction = (Instruction) getEnvironment().getSubject(); } else { return status; }

    // Reached only when all five type checks have passed; the new FunctionDef then replaces the
    // environment subject.
    status = 0;
      
  	(getEnvironment()).setSubject(FunctionDef.make(tmp_AstName,tmp_ArgumentList,tmp_Codomain,tmp_ThrowsType,tmp_Instruction));
    return status;
  }
}
