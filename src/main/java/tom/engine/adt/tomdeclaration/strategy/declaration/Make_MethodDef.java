/*
 * Builds a MethodDef declaration node from five child strategies whose results fill, in order, the
 * AstName, ArgumentList, Codomain, ThrowsType and Instruction arguments of MethodDef.make. It
 * takes no OrgTrack child, and two of its children, Codomain and ThrowsType, must both yield a
 * TomType. visitLight evaluates every child on the same input and throws VisitFailure on a sort
 * mismatch, while visit(Introspector) works through the environment subject and reports a mismatch
 * as status 1. The remaining visit overloads prepare the environment and translate a nonzero
 * status into VisitFailure.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

public class Make_MethodDef implements tom.library.sl.Strategy {

  /**
   * State for the status-based path: visit(Introspector) reads each child's result from it and
   * leaves the built MethodDef in it.
   */
  protected tom.library.sl.Environment environment;

  private tom.library.sl.Strategy _AstName;
  private tom.library.sl.Strategy _ArgumentList;
  /**
   * Codomain and ThrowsType are checked against the same sort, so swapping them passes every type
   * check; only their positions in make tell them apart.
   */
  private tom.library.sl.Strategy _Codomain;
  private tom.library.sl.Strategy _ThrowsType;
  private tom.library.sl.Strategy _Instruction;

  public void setEnvironment(tom.library.sl.Environment env) {
    this.environment = env;
  }

  public tom.library.sl.Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } 
    // Any visit path that reaches visit(Introspector) without init or setEnvironment fails here
    // with an unchecked exception, not a VisitFailure.
    throw new RuntimeException("environment not initialized");
  }

  /**
   * Five, matching indexes 0 to 4 and the array length used by getChildren and setChildren.
   */
  public int getChildCount() { return 5; }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstName;
      case 1: return _ArgumentList;
      case 2: return _Codomain;
      case 3: return _ThrowsType;
      // Index 4 is the last child, Instruction; index 5 and above, or any negative index, throw
      // below.
      case 4: return _Instruction;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch(index) {
      // The cast accepts any Strategy, and the replaced child takes effect on the next visit.
      case 0: _AstName = (tom.library.sl.Strategy)child; return this;
      case 1: _ArgumentList = (tom.library.sl.Strategy)child; return this;
      case 2: _Codomain = (tom.library.sl.Strategy)child; return this;
      case 3: _ThrowsType = (tom.library.sl.Strategy)child; return this;
      case 4: _Instruction = (tom.library.sl.Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    // The array has five slots filled in index order; it is a snapshot, so later setChildAt calls
    // do not show in an array already returned.
    tom.library.sl.Visitable[] childs= new tom.library.sl.Visitable[5];
    childs[0] = _AstName;
    childs[1] = _ArgumentList;
    childs[2] = _Codomain;
    childs[3] = _ThrowsType;
    childs[4] = _Instruction;
    return childs;
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Reads childs[0] to childs[4] in order, so the array needs at least five entries; a length-3
    // array updates AstName, ArgumentList and Codomain before throwing at index 3.
    _AstName = (tom.library.sl.Strategy) childs[0];
    _ArgumentList = (tom.library.sl.Strategy) childs[1];
    _Codomain = (tom.library.sl.Strategy) childs[2];
    _ThrowsType = (tom.library.sl.Strategy) childs[3];
    _Instruction = (tom.library.sl.Strategy) childs[4];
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
    // init must come first, because visit(Introspector) reads the environment through
    // getEnvironment, which throws while it is unset.
    tom.library.sl.AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      return environment.getSubject();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  public <T> T visit(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    // Each call starts from a new Environment holding only the input as root, so no subject from
    // an earlier call is reused.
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
   * Child strategies are kept by reference, so the same instance may be shared with other
   * builders; nothing is copied or checked.
   */
  public Make_MethodDef(
    tom.library.sl.Strategy _AstName,
    tom.library.sl.Strategy _ArgumentList,
    tom.library.sl.Strategy _Codomain,
    tom.library.sl.Strategy _ThrowsType,
    tom.library.sl.Strategy _Instruction) {
    this._AstName = _AstName;
    this._ArgumentList = _ArgumentList;
    this._Codomain = _Codomain;
    this._ThrowsType = _ThrowsType;
    this._Instruction = _Instruction;
  }


  /** Basic functions for the visitor */
  public <T> T visitLight(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    // This path runs without any environment: each child is applied to any through its own
    // visit(any, i), and its return value, not an environment subject, is what gets checked.
    tom.engine.adt.tomname.types.TomName new_AstName = null;if (true) {
      final Object tmp_AstName = _AstName.visit(any,i);
      if (!(tmp_AstName instanceof tom.engine.adt.tomname.types.TomName)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_AstName = (tom.engine.adt.tomname.types.TomName) tmp_AstName;
    }
    tom.engine.adt.tomterm.types.TomList new_ArgumentList = null;if (true) {
      final Object tmp_ArgumentList = _ArgumentList.visit(any,i);
      if (!(tmp_ArgumentList instanceof tom.engine.adt.tomterm.types.TomList)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_ArgumentList = (tom.engine.adt.tomterm.types.TomList) tmp_ArgumentList;
    }
    tom.engine.adt.tomtype.types.TomType new_Codomain = null;if (true) {
      final Object tmp_Codomain = _Codomain.visit(any,i);
      if (!(tmp_Codomain instanceof tom.engine.adt.tomtype.types.TomType)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_Codomain = (tom.engine.adt.tomtype.types.TomType) tmp_Codomain;
    }
    // Same check as for Codomain; the throws type must also arrive as a TomType.
    tom.engine.adt.tomtype.types.TomType new_ThrowsType = null;if (true) {
      final Object tmp_ThrowsType = _ThrowsType.visit(any,i);
      if (!(tmp_ThrowsType instanceof tom.engine.adt.tomtype.types.TomType)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_ThrowsType = (tom.engine.adt.tomtype.types.TomType) tmp_ThrowsType;
    }
    tom.engine.adt.tominstruction.types.Instruction new_Instruction = null;if (true) {
      final Object tmp_Instruction = _Instruction.visit(any,i);
      if (!(tmp_Instruction instanceof tom.engine.adt.tominstruction.types.Instruction)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_Instruction = (tom.engine.adt.tominstruction.types.Instruction) tmp_Instruction;
    }
    // make receives the five values in the same order as the child fields.
    return (T) tom.engine.adt.tomdeclaration.types.declaration.MethodDef.make(new_AstName,new_ArgumentList,new_Codomain,new_ThrowsType,new_Instruction);
  }

  public int visit(tom.library.sl.Introspector i) {
    // Each child call is followed by a sort check on the environment subject; the first failure
    // returns 1, and nothing here restores the subject that was present before the call.
    _AstName.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName)) {
      return 1;
    }
    tom.engine.adt.tomname.types.TomName new_AstName = (tom.engine.adt.tomname.types.TomName)getEnvironment().getSubject();
    _ArgumentList.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomList)) {
      return 1;
    }
    tom.engine.adt.tomterm.types.TomList new_ArgumentList = (tom.engine.adt.tomterm.types.TomList)getEnvironment().getSubject();
    _Codomain.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomtype.types.TomType)) {
      return 1;
    }
    tom.engine.adt.tomtype.types.TomType new_Codomain = (tom.engine.adt.tomtype.types.TomType)getEnvironment().getSubject();
    _ThrowsType.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomtype.types.TomType)) {
      return 1;
    }
    tom.engine.adt.tomtype.types.TomType new_ThrowsType = (tom.engine.adt.tomtype.types.TomType)getEnvironment().getSubject();
    _Instruction.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tominstruction.types.Instruction)) {
      return 1;
    }
    tom.engine.adt.tominstruction.types.Instruction new_Instruction = (tom.engine.adt.tominstruction.types.Instruction)getEnvironment().getSubject();
    // Reached only after all five checks pass; the new MethodDef replaces the subject and status 0
    // signals success.
    getEnvironment().setSubject(tom.engine.adt.tomdeclaration.types.declaration.MethodDef.make(new_AstName,new_ArgumentList,new_Codomain,new_ThrowsType,new_Instruction));
    return 0;
  }

}
