/*
 * Builds a MakeDecl declaration node from the results of five child strategies, one per argument
 * of MakeDecl.make, in the order AstName, AstType, Args, Instr, OrgTrack. There are two ways to
 * evaluate it. visitLight applies each child to the input and throws VisitFailure when a result
 * has the wrong sort. visit(Introspector) runs each child against the environment and reports a
 * mismatch as status 1. The other visit overloads set up the environment, call
 * visit(Introspector), and turn a nonzero status into VisitFailure, while the child accessors let
 * generic traversal code read and replace the five children in place.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

public class Make_MakeDecl implements tom.library.sl.Strategy {

  /**
   * Set by setEnvironment or by AbstractStrategy.init in the visit overloads; it stays null until
   * one of them runs, and getEnvironment refuses to return it while null.
   */
  protected tom.library.sl.Environment environment;

  /**
   * Each child field holds a strategy whose result must be of the sort MakeDecl.make expects at
   * that position; getChildAt, setChildAt, getChildren and setChildren all use the declaration
   * order of these fields as their index order.
   */
  private tom.library.sl.Strategy _AstName;
  private tom.library.sl.Strategy _AstType;
  private tom.library.sl.Strategy _Args;
  private tom.library.sl.Strategy _Instr;
  private tom.library.sl.Strategy _OrgTrack;

  public void setEnvironment(tom.library.sl.Environment env) {
    this.environment = env;
  }

  public tom.library.sl.Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } 
    // Reached when visit(Introspector) is called directly before any environment has been
    // attached.
    throw new RuntimeException("environment not initialized");
  }

  /**
   * Fixed at five, matching the valid indexes 0 to 4 of getChildAt and setChildAt.
   */
  public int getChildCount() { return 5; }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstName;
      case 1: return _AstType;
      case 2: return _Args;
      case 3: return _Instr;
      case 4: return _OrgTrack;
      // For example, index 5 or -1 lands here and no field is read.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch(index) {
      // Replaces the child in place and returns this same object, not a copy; a child that is not
      // a Strategy makes the cast throw ClassCastException before the field changes.
      case 0: _AstName = (tom.library.sl.Strategy)child; return this;
      case 1: _AstType = (tom.library.sl.Strategy)child; return this;
      case 2: _Args = (tom.library.sl.Strategy)child; return this;
      case 3: _Instr = (tom.library.sl.Strategy)child; return this;
      case 4: _OrgTrack = (tom.library.sl.Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    // A fresh array is built on each call, so writing into it does not change the children;
    // setChildren is needed for that.
    tom.library.sl.Visitable[] childs= new tom.library.sl.Visitable[5];
    childs[0] = _AstName;
    childs[1] = _AstType;
    childs[2] = _Args;
    childs[3] = _Instr;
    childs[4] = _OrgTrack;
    return childs;
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Fields are assigned one by one, so an array of length 4 sets the first four fields and then
    // throws ArrayIndexOutOfBoundsException at index 4, leaving a partial update; entries past
    // index 4 are ignored.
    _AstName = (tom.library.sl.Strategy) childs[0];
    _AstType = (tom.library.sl.Strategy) childs[1];
    _Args = (tom.library.sl.Strategy) childs[2];
    _Instr = (tom.library.sl.Strategy) childs[3];
    _OrgTrack = (tom.library.sl.Strategy) childs[4];
    return this;
  }

  public <T extends tom.library.sl.Visitable> T visit(tom.library.sl.Environment envt) throws tom.library.sl.VisitFailure {
    return (T) visit(envt,tom.library.sl.VisitableIntrospector.getInstance());
  }

  public <T extends tom.library.sl.Visitable> T visit(T any) throws tom.library.sl.VisitFailure {
    return (T) visit(any,tom.library.sl.VisitableIntrospector.getInstance());
  }

 public <T extends tom.library.sl.Visitable> T visitLight(T any) throws tom.library.sl.VisitFailure {
    return (T) visitLight(any,tom.library.sl.VisitableIntrospector.getInstance());
  }

  public Object visit(tom.library.sl.Environment envt, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    // init attaches envt before visit(Introspector) reads it; the result is taken from envt's
    // subject, which visit(Introspector) overwrote with the new node on success.
    tom.library.sl.AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      return environment.getSubject();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  public <T> T visit(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    // Each call gets a new Environment, so state from a previous call does not carry over; the
    // answer is read back from the root, not the subject.
    tom.library.sl.AbstractStrategy.init(this,new tom.library.sl.Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0) {
      return (T) getEnvironment().getRoot();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  /**
   * Stores the five children as given, without null checks; a null child only fails later, with a
   * NullPointerException when it is visited.
   */
  public Make_MakeDecl(
    tom.library.sl.Strategy _AstName,
    tom.library.sl.Strategy _AstType,
    tom.library.sl.Strategy _Args,
    tom.library.sl.Strategy _Instr,
    tom.library.sl.Strategy _OrgTrack) {
    this._AstName = _AstName;
    this._AstType = _AstType;
    this._Args = _Args;
    this._Instr = _Instr;
    this._OrgTrack = _OrgTrack;
  }


  /** Basic functions for the visitor */
  public <T> T visitLight(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    // Each block applies one child to the same original input any and keeps the result only if it
    // has the expected sort; the if (true) block just confines tmp_AstName. A null result also
    // fails instanceof and throws VisitFailure.
    tom.engine.adt.tomname.types.TomName new_AstName = null;if (true) {
      final Object tmp_AstName = _AstName.visit(any,i);
      if (!(tmp_AstName instanceof tom.engine.adt.tomname.types.TomName)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_AstName = (tom.engine.adt.tomname.types.TomName) tmp_AstName;
    }
    tom.engine.adt.tomtype.types.TomType new_AstType = null;if (true) {
      final Object tmp_AstType = _AstType.visit(any,i);
      if (!(tmp_AstType instanceof tom.engine.adt.tomtype.types.TomType)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_AstType = (tom.engine.adt.tomtype.types.TomType) tmp_AstType;
    }
    tom.engine.adt.tomterm.types.TomList new_Args = null;if (true) {
      final Object tmp_Args = _Args.visit(any,i);
      if (!(tmp_Args instanceof tom.engine.adt.tomterm.types.TomList)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_Args = (tom.engine.adt.tomterm.types.TomList) tmp_Args;
    }
    tom.engine.adt.tominstruction.types.Instruction new_Instr = null;if (true) {
      final Object tmp_Instr = _Instr.visit(any,i);
      if (!(tmp_Instr instanceof tom.engine.adt.tominstruction.types.Instruction)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_Instr = (tom.engine.adt.tominstruction.types.Instruction) tmp_Instr;
    }
    tom.engine.adt.tomoption.types.Option new_OrgTrack = null;if (true) {
      final Object tmp_OrgTrack = _OrgTrack.visit(any,i);
      if (!(tmp_OrgTrack instanceof tom.engine.adt.tomoption.types.Option)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_OrgTrack = (tom.engine.adt.tomoption.types.Option) tmp_OrgTrack;
    }
    // The cast to T is unchecked here; a caller expecting some other type gets a
    // ClassCastException at its own assignment.
    return (T) tom.engine.adt.tomdeclaration.types.declaration.MakeDecl.make(new_AstName,new_AstType,new_Args,new_Instr,new_OrgTrack);
  }

  public int visit(tom.library.sl.Introspector i) {
    // The child's int status is ignored, and success is judged only by the sort of the subject the
    // environment holds after the call; 1 is returned at the first child whose result does not
    // fit, and the remaining children are not run.
    _AstName.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName)) {
      return 1;
    }
    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName)getEnvironment().getSubject();
    _AstType.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomtype.types.TomType)) {
      return 1;
    }
    tom.engine.adt.tomtype.types.TomType new_AstType = (tom.engine.adt.tomtype.types.TomType)getEnvironment().getSubject();
    _Args.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomList)) {
      return 1;
    }
    tom.engine.adt.tomterm.types.TomList new_Args = (tom.engine.adt.tomterm.types.TomList)getEnvironment().getSubject();
    _Instr.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tominstruction.types.Instruction)) {
      return 1;
    }
    tom.engine.adt.tominstruction.types.Instruction new_Instr = (tom.engine.adt.tominstruction.types.Instruction)getEnvironment().getSubject();
    _OrgTrack.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomoption.types.Option)) {
      return 1;
    }
    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option)getEnvironment().getSubject();
    // The new node replaces the environment subject, which visit(Environment, Introspector)
    // returns when the status is 0.
    getEnvironment().setSubject(tom.engine.adt.tomdeclaration.types.declaration.MakeDecl.make(new_AstName,new_AstType,new_Args,new_Instr,new_OrgTrack));
    return 0;
  }

}
