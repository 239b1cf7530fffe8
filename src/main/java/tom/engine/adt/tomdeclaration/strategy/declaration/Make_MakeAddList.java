/*
 * Builds a MakeAddList declaration from five child strategies that must yield a TomName, a TomTerm
 * element, a TomTerm list, an Instruction and an Option. In visitLight every child receives the
 * same input value, and a result of the wrong type or null throws VisitFailure. In
 * visit(Introspector) the children run in order against the environment subject, and a wrong
 * subject type after any step returns FAILURE. The public visit overloads prepare an environment,
 * call visit(Introspector) and report FAILURE as VisitFailure.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;

public class Make_MakeAddList implements Strategy { 

  /**
   * Holds the environment whose subject visit(Introspector) reads after each child and finally
   * overwrites; if it is still null, getEnvironment throws.
   */
  protected Environment environment;

  public void setEnvironment(Environment env)

  {

    this.environment = env;

  }

  public Environment getEnvironment()

  {

    if(this.environment != null)

      return this.environment;

    else

      throw new RuntimeException("environment not initialized");

  }

  /**
   * The children are stored in constructor-argument order, and that order gives the indexes 0 to 4
   * used by the accessors. The element and list children share the TomTerm check, so the type
   * checks alone cannot catch the two being swapped.
   */
  private Strategy _AstName;
  private Strategy _VarElt;
  private Strategy _VarList;
  private Strategy _Instr;
  private Strategy _OrgTrack;

  @SuppressWarnings("unchecked") public int getChildCount() { return 5; }

  /**
   * Example: getChildAt(1) returns the element child, while any index above 4 or below 0 throws
   * IndexOutOfBoundsException.
   */
  @SuppressWarnings("unchecked") public Visitable getChildAt(int index) { 

    switch (index) { 

      case 0: return this._AstName;

      case 1: return this._VarElt;

      case 2: return this._VarList;

      case 3: return this._Instr;

      case 4: return this._OrgTrack;

      default: throw new IndexOutOfBoundsException();

    }

  }

  @SuppressWarnings("unchecked") public Visitable setChildAt(int index, Visitable child) { 

    switch (index) { 

      // Casting a non-Strategy child throws ClassCastException; otherwise the same instance is
      // returned, holding the replaced child.
      case 0: this._AstName = (Strategy) child; return this;  

      case 1: this._VarElt = (Strategy) child; return this;  

      case 2: this._VarList = (Strategy) child; return this;  

      case 3: this._Instr = (Strategy) child; return this;  

      case 4: this._OrgTrack = (Strategy) child; return this;  

      default: throw new IndexOutOfBoundsException();

    }

  }

  @SuppressWarnings("unchecked") public Visitable[] getChildren() { 

    // A new array is built on every call, so storing into it does not replace any child.
    Visitable[] stratChildren = new Visitable[5];

    stratChildren[0] = this._AstName;

    stratChildren[1] = this._VarElt;

    stratChildren[2] = this._VarList;

    stratChildren[3] = this._Instr;

    stratChildren[4] = this._OrgTrack;

    return stratChildren;

  }

  @SuppressWarnings("unchecked") public Visitable setChildren(Visitable[] stratChildren) { 

    // Fewer than five entries replace the leading fields and then throw
    // ArrayIndexOutOfBoundsException, so the children end up partly changed.
    this._AstName = (Strategy) stratChildren[0];

    this._VarElt = (Strategy) stratChildren[1];

    this._VarList = (Strategy) stratChildren[2];

    this._Instr = (Strategy) stratChildren[3];

    this._OrgTrack = (Strategy) stratChildren[4];

    return this;

  }

  @SuppressWarnings("unchecked") public <T extends Visitable> T visit(Environment envt) throws VisitFailure {

    return (T) visit(envt,tom.library.sl.VisitableIntrospector.getInstance());

  }

  @SuppressWarnings("unchecked") public <T extends Visitable> T visit( T any) throws VisitFailure {

    return (T) visit(any,tom.library.sl.VisitableIntrospector.getInstance());

  }

  @SuppressWarnings("unchecked") public <T extends Visitable> T visitLight( T any) throws VisitFailure {

    return (T) visitLight(any,tom.library.sl.VisitableIntrospector.getInstance());

  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {

    tom.library.sl.AbstractStrategy.init(this,envt);

    // Returns the environment's subject on SUCCESS, which visit(Introspector) has set to the
    // MakeAddList it built.
    int status = visit(i);

    if(status == Environment.SUCCESS)

      return this.environment.getSubject();

    else

      throw new VisitFailure();

  }

  public <T> T visit( T any, Introspector i) throws VisitFailure {

    // A new Environment is created for each call, so no subject carries over from earlier calls;
    // on success the root is returned.
    tom.library.sl.AbstractStrategy.init(this,new Environment());

    getEnvironment().setRoot(any);

    int status = visit(i);

    if(status == Environment.SUCCESS)

      return (T) getEnvironment().getRoot();

    else

      throw new VisitFailure();

  }

  public Make_MakeAddList(Strategy _AstName,

      Strategy _VarElt,

      Strategy _VarList,

      Strategy _Instr,

      Strategy _OrgTrack) {

    this._AstName = _AstName;

    this._VarElt = _VarElt;

    this._VarList = _VarList;

    this._Instr = _Instr;

    this._OrgTrack = _OrgTrack;

  }

  @SuppressWarnings("unchecked") public <T> T visitLight(T v, Introspector introspector) throws VisitFailure{

    // Each child is handed the original v rather than the previous result, and any VisitFailure it
    // throws passes straight through.
    Object tmp_AstName = this._AstName.visit(v,introspector);

    if(!(tmp_AstName instanceof tom.engine.adt.tomname.types.TomName)) { throw new VisitFailure(); }

    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName)tmp_AstName;

    Object tmp_VarElt = this._VarElt.visit(v,introspector);

    if(!(tmp_VarElt instanceof tom.engine.adt.tomterm.types.TomTerm)) { throw new VisitFailure(); }

    tom.engine.adt.tomterm.types.TomTerm new_VarElt = (tom.engine.adt.tomterm.types.TomTerm)tmp_VarElt;

    Object tmp_VarList = this._VarList.visit(v,introspector);

    // The same TomTerm test as for the element child; a null result fails it as well.
    if(!(tmp_VarList instanceof tom.engine.adt.tomterm.types.TomTerm)) { throw new VisitFailure(); }

    tom.engine.adt.tomterm.types.TomTerm new_VarList = (tom.engine.adt.tomterm.types.TomTerm)tmp_VarList;

    Object tmp_Instr = this._Instr.visit(v,introspector);

    if(!(tmp_Instr instanceof tom.engine.adt.tominstruction.types.Instruction)) { throw new VisitFailure(); }

    tom.engine.adt.tominstruction.types.Instruction new_Instr = (tom.engine.adt.tominstruction.types.Instruction)tmp_Instr;

    Object tmp_OrgTrack = this._OrgTrack.visit(v,introspector);

    if(!(tmp_OrgTrack instanceof tom.engine.adt.tomoption.types.Option)) { throw new VisitFailure(); }

    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option)tmp_OrgTrack;

    // The cast to T is unchecked, so a caller that expects some other type gets a
    // ClassCastException at its own assignment.
    return (T) tom.engine.adt.tomdeclaration.types.declaration.MakeAddList.make(new_AstName,new_VarElt,new_VarList,new_Instr,new_OrgTrack);

  }

  @SuppressWarnings("unchecked") public int visit(Introspector introspector) { 

    // The int the child returns is not inspected; the subject type check below is what decides
    // failure.
    this._AstName.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName) getEnvironment().getSubject();

    // Starts from the subject that the name child left behind, because each child works on the
    // shared environment in turn.
    this._VarElt.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomterm.types.TomTerm new_VarElt = (tom.engine.adt.tomterm.types.TomTerm) getEnvironment().getSubject();

    this._VarList.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomterm.types.TomTerm new_VarList = (tom.engine.adt.tomterm.types.TomTerm) getEnvironment().getSubject();

    this._Instr.visit(introspector);

    // Example: if the instruction child leaves a TomTerm as the subject, this returns FAILURE, and
    // the public overloads throw VisitFailure.
    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tominstruction.types.Instruction)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tominstruction.types.Instruction new_Instr = (tom.engine.adt.tominstruction.types.Instruction) getEnvironment().getSubject();

    this._OrgTrack.visit(introspector);

    if(!(getEnvironment().getSubject() instanceof tom.engine.adt.tomoption.types.Option)) { return tom.library.sl.Environment.FAILURE; }

    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option) getEnvironment().getSubject();

    tom.engine.adt.tomdeclaration.types.declaration.MakeAddList tmp_make34 = tom.engine.adt.tomdeclaration.types.declaration.MakeAddList.make(new_AstName,new_VarElt,new_VarList,new_Instr,new_OrgTrack);

    // Replaces the current subject with the new MakeAddList; the earlier subject is not kept.
    getEnvironment().setSubject(tmp_make34);

    return tom.library.sl.Environment.SUCCESS;

  } 

}
