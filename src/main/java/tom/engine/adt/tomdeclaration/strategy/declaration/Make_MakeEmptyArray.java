/*
 * Builds a MakeEmptyArray declaration node from four child strategies, whose results become the
 * AstName, VarSize, Instr and OrgTrack arguments of MakeEmptyArray.make in that order. visitLight
 * evaluates the children on one input and throws VisitFailure on a result of the wrong sort.
 * visit(Introspector) evaluates them against the environment subject, returning 1 on such a
 * mismatch or 0 after storing the new node as the subject. The public visit overloads wrap that
 * status-based path, and the child accessors expose the four strategies by index 0 to 3.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

public class Make_MakeEmptyArray implements tom.library.sl.Strategy {

  /**
   * Null until setEnvironment, or one of the visit overloads that call AbstractStrategy.init,
   * assigns it.
   */
  protected tom.library.sl.Environment environment;

  private tom.library.sl.Strategy _AstName;
  /**
   * Its result must be a TomTerm, not a TomName like the first child's.
   */
  private tom.library.sl.Strategy _VarSize;
  private tom.library.sl.Strategy _Instr;
  private tom.library.sl.Strategy _OrgTrack;

  public void setEnvironment(tom.library.sl.Environment env) {
    this.environment = env;
  }

  public tom.library.sl.Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } 
    // Thrown rather than returning null, so visit(Introspector) fails at once when no environment
    // was attached.
    throw new RuntimeException("environment not initialized");
  }

  /**
   * Four children, so valid indexes run from 0 to 3; getChildren allocates an array of this same
   * size.
   */
  public int getChildCount() { return 4; }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstName;
      case 1: return _VarSize;
      case 2: return _Instr;
      case 3: return _OrgTrack;
      // Index 4, which is valid in the five-child declaration builders, is out of range here.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch(index) {
      // The child is not checked against the sort it should later produce; a wrong child shows up
      // only when a visit finds a result of the wrong type.
      case 0: _AstName = (tom.library.sl.Strategy)child; return this;
      case 1: _VarSize = (tom.library.sl.Strategy)child; return this;
      case 2: _Instr = (tom.library.sl.Strategy)child; return this;
      case 3: _OrgTrack = (tom.library.sl.Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] childs= new tom.library.sl.Visitable[4];
    childs[0] = _AstName;
    childs[1] = _VarSize;
    childs[2] = _Instr;
    childs[3] = _OrgTrack;
    return childs;
  }

  /**
   * Expects at least four entries, in the order AstName, VarSize, Instr, OrgTrack; with a shorter
   * array, the earlier fields are already replaced when the exception is thrown.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    _AstName = (tom.library.sl.Strategy) childs[0];
    _VarSize = (tom.library.sl.Strategy) childs[1];
    _Instr = (tom.library.sl.Strategy) childs[2];
    _OrgTrack = (tom.library.sl.Strategy) childs[3];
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
    tom.library.sl.AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      // Read through the field, which init has just set from envt.
      return environment.getSubject();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  public <T> T visit(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    tom.library.sl.AbstractStrategy.init(this,new tom.library.sl.Environment());
    // The input becomes the root of the fresh environment; on success the root, not the subject,
    // is returned.
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0) {
      return (T) getEnvironment().getRoot();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  public Make_MakeEmptyArray(
    tom.library.sl.Strategy _AstName,
    tom.library.sl.Strategy _VarSize,
    tom.library.sl.Strategy _Instr,
    tom.library.sl.Strategy _OrgTrack) {
    this._AstName = _AstName;
    this._VarSize = _VarSize;
    this._Instr = _Instr;
    this._OrgTrack = _OrgTrack;
  }


  /** Basic functions for the visitor */
  public <T> T visitLight(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    // Every child sees the same input any, so their results do not depend on each other; the first
    // one with the wrong sort aborts with VisitFailure and no node is made.
    tom.engine.adt.tomname.types.TomName new_AstName = null;if (true) {
      final Object tmp_AstName = _AstName.visit(any,i);
      if (!(tmp_AstName instanceof tom.engine.adt.tomname.types.TomName)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_AstName = (tom.engine.adt.tomname.types.TomName) tmp_AstName;
    }
    // VarSize must come back as a TomTerm to be passed as the second argument of make.
    tom.engine.adt.tomterm.types.TomTerm new_VarSize = null;if (true) {
      final Object tmp_VarSize = _VarSize.visit(any,i);
      if (!(tmp_VarSize instanceof tom.engine.adt.tomterm.types.TomTerm)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_VarSize = (tom.engine.adt.tomterm.types.TomTerm) tmp_VarSize;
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
    // All four checks passed, so make receives non-null values of the expected sorts.
    return (T) tom.engine.adt.tomdeclaration.types.declaration.MakeEmptyArray.make(new_AstName,new_VarSize,new_Instr,new_OrgTrack);
  }

  public int visit(tom.library.sl.Introspector i) {
    // Children run in field order, and a failing check returns 1 before later children are
    // visited; for instance, a VarSize that is not a TomTerm means Instr and OrgTrack are never
    // run.
    _AstName.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName)) {
      return 1;
    }
    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName)getEnvironment().getSubject();
    _VarSize.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm)) {
      return 1;
    }
    tom.engine.adt.tomterm.types.TomTerm new_VarSize = (tom.engine.adt.tomterm.types.TomTerm)getEnvironment().getSubject();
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
    // Storing the node as the subject is the only effect of success; status 0 tells the wrapping
    // visit methods to return it.
    getEnvironment().setSubject(tom.engine.adt.tomdeclaration.types.declaration.MakeEmptyArray.make(new_AstName,new_VarSize,new_Instr,new_OrgTrack));
    return 0;
  }

}
