/*
 * Builds a Strategy declaration node, a type that shares its simple name with the
 * tom.library.sl.Strategy interface this class implements, from four child strategies. Their
 * results fill the SName, ExtendsTerm, VisitList and OrgTrack arguments of make in that order, the
 * third being a TomVisitList from the signature types. visitLight checks each result's sort and
 * throws VisitFailure on a mismatch. visit(Introspector) checks the environment subject after each
 * child and returns 1 on a mismatch, and the other visit overloads wrap it.
 */
package tom.engine.adt.tomdeclaration.strategy.declaration;

public class Make_Strategy implements tom.library.sl.Strategy {

  /**
   * Assigned by setEnvironment or AbstractStrategy.init; the status-based visit path cannot run
   * while it is null.
   */
  protected tom.library.sl.Environment environment;

  private tom.library.sl.Strategy _SName;
  private tom.library.sl.Strategy _ExtendsTerm;
  /**
   * Must yield a TomVisitList, the only child sort among these declaration builders that appears
   * just here.
   */
  private tom.library.sl.Strategy _VisitList;
  private tom.library.sl.Strategy _OrgTrack;

  public void setEnvironment(tom.library.sl.Environment env) {
    this.environment = env;
  }

  public tom.library.sl.Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } 
    throw new RuntimeException("environment not initialized");
  }

  /**
   * Four children, with indexes 0 to 3 addressing SName, ExtendsTerm, VisitList and OrgTrack.
   */
  public int getChildCount() { return 4; }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _SName;
      case 1: return _ExtendsTerm;
      case 2: return _VisitList;
      case 3: return _OrgTrack;
      // Covers every index outside 0 to 3, such as 4 or -1.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch(index) {
      // Mutates this instance and returns it, so callers that rebuild child lists get the same
      // object back.
      case 0: _SName = (tom.library.sl.Strategy)child; return this;
      case 1: _ExtendsTerm = (tom.library.sl.Strategy)child; return this;
      case 2: _VisitList = (tom.library.sl.Strategy)child; return this;
      case 3: _OrgTrack = (tom.library.sl.Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    // Newly allocated on each call; its length equals getChildCount.
    tom.library.sl.Visitable[] childs= new tom.library.sl.Visitable[4];
    childs[0] = _SName;
    childs[1] = _ExtendsTerm;
    childs[2] = _VisitList;
    childs[3] = _OrgTrack;
    return childs;
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // An array of length 4 or more is read at indexes 0 to 3 only; a shorter one throws after the
    // earlier fields have been replaced.
    _SName = (tom.library.sl.Strategy) childs[0];
    _ExtendsTerm = (tom.library.sl.Strategy) childs[1];
    _VisitList = (tom.library.sl.Strategy) childs[2];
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
    // After init, visit(Introspector) decides the outcome, and status 1 becomes a VisitFailure
    // with no partial node returned.
    tom.library.sl.AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      return environment.getSubject();
    } else {
      throw new tom.library.sl.VisitFailure();
    }
  }

  public <T> T visit(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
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
   * The arguments are not checked; a null child surfaces as a NullPointerException only when a
   * visit reaches it.
   */
  public Make_Strategy(
    tom.library.sl.Strategy _SName,
    tom.library.sl.Strategy _ExtendsTerm,
    tom.library.sl.Strategy _VisitList,
    tom.library.sl.Strategy _OrgTrack) {
    this._SName = _SName;
    this._ExtendsTerm = _ExtendsTerm;
    this._VisitList = _VisitList;
    this._OrgTrack = _OrgTrack;
  }


  /** Basic functions for the visitor */
  public <T> T visitLight(T any, tom.library.sl.Introspector i) throws tom.library.sl.VisitFailure {
    // The four blocks run in field order on the same input; the first result of the wrong sort
    // throws VisitFailure, and later children are not visited.
    tom.engine.adt.tomname.types.TomName new_SName = null;if (true) {
      final Object tmp_SName = _SName.visit(any,i);
      if (!(tmp_SName instanceof tom.engine.adt.tomname.types.TomName)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_SName = (tom.engine.adt.tomname.types.TomName) tmp_SName;
    }
    tom.engine.adt.tomterm.types.TomTerm new_ExtendsTerm = null;if (true) {
      final Object tmp_ExtendsTerm = _ExtendsTerm.visit(any,i);
      if (!(tmp_ExtendsTerm instanceof tom.engine.adt.tomterm.types.TomTerm)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_ExtendsTerm = (tom.engine.adt.tomterm.types.TomTerm) tmp_ExtendsTerm;
    }
    tom.engine.adt.tomsignature.types.TomVisitList new_VisitList = null;if (true) {
      final Object tmp_VisitList = _VisitList.visit(any,i);
      if (!(tmp_VisitList instanceof tom.engine.adt.tomsignature.types.TomVisitList)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_VisitList = (tom.engine.adt.tomsignature.types.TomVisitList) tmp_VisitList;
    }
    tom.engine.adt.tomoption.types.Option new_OrgTrack = null;if (true) {
      final Object tmp_OrgTrack = _OrgTrack.visit(any,i);
      if (!(tmp_OrgTrack instanceof tom.engine.adt.tomoption.types.Option)) {
        throw new tom.library.sl.VisitFailure();
      }
      new_OrgTrack = (tom.engine.adt.tomoption.types.Option) tmp_OrgTrack;
    }
    // make receives the four checked values; because the cast to T is unchecked, a caller
    // expecting another type fails at its own assignment.
    return (T) tom.engine.adt.tomdeclaration.types.declaration.Strategy.make(new_SName,new_ExtendsTerm,new_VisitList,new_OrgTrack);
  }

  public int visit(tom.library.sl.Introspector i) {
    // Each child's returned status is discarded; the instanceof check on the environment subject
    // decides whether to go on, and the method returns 1 at the first mismatch.
    _SName.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomname.types.TomName)) {
      return 1;
    }
    tom.engine.adt.tomname.types.TomName new_SName = (tom.engine.adt.tomname.types.TomName)getEnvironment().getSubject();
    _ExtendsTerm.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomterm.types.TomTerm)) {
      return 1;
    }
    tom.engine.adt.tomterm.types.TomTerm new_ExtendsTerm = (tom.engine.adt.tomterm.types.TomTerm)getEnvironment().getSubject();
    _VisitList.visit(i);
    // For example, if the VisitList child leaves a TomTerm as the subject, the method returns 1
    // here and OrgTrack is never visited.
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomsignature.types.TomVisitList)) {
      return 1;
    }
    tom.engine.adt.tomsignature.types.TomVisitList new_VisitList = (tom.engine.adt.tomsignature.types.TomVisitList)getEnvironment().getSubject();
    _OrgTrack.visit(i);
    if (!(getEnvironment().getSubject() instanceof tom.engine.adt.tomoption.types.Option)) {
      return 1;
    }
    tom.engine.adt.tomoption.types.Option new_OrgTrack = (tom.engine.adt.tomoption.types.Option)getEnvironment().getSubject();
    // The new declaration replaces the subject and 0 is returned, which visit(Environment,
    // Introspector) turns into returning that subject.
    getEnvironment().setSubject(tom.engine.adt.tomdeclaration.types.declaration.Strategy.make(new_SName,new_ExtendsTerm,new_VisitList,new_OrgTrack));
    return 0;
  }

}
