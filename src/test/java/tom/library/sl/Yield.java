/*
 * Every visit path ends at the stored term. The direct visit and visitLight overloads return it
 * and ignore their subject. The Environment path runs init and then visit(Introspector), which
 * installs the term as the environment's subject; the subject is then returned. The strategy has
 * no children, so the child accessors either refuse any index or change nothing.
 */
package tom.library.sl;

/**
 * Test helper: a leaf strategy that yields the term it was given, whatever its subject.
 */
public class Yield extends AbstractStrategy {

  /**
   * The term handed back or installed by every visit; fixed for the strategy's life.
   */
  private final Visitable term;
  /**
   * Read by visit(Introspector), so it must be non-null by the time that method runs.
   */
  private Environment environment;

  public Yield(Visitable term) {
    this.term = term;
  }

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  public Environment getEnvironment() {
    return environment;
  }

  /**
   * A leaf: zero children, so getChildAt and setChildAt refuse every index.
   */
  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable v) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    return new Visitable[0];
  }

  /**
   * The array is ignored and this is returned, as there are no children to replace.
   */
  public Visitable setChildren(Visitable[] children) {
    return this;
  }

  @SuppressWarnings("unchecked")
  public <T extends Visitable> T visit(Environment envt) throws VisitFailure {
    // Runs the Environment overload with the shared VisitableIntrospector instance; the cast is
    // unchecked.
    return (T) visit(envt, VisitableIntrospector.getInstance());
  }

  public <T extends Visitable> T visit(T any) throws VisitFailure {
    return visit(any, VisitableIntrospector.getInstance());
  }

  public <T extends Visitable> T visitLight(T any) throws VisitFailure {
    return visitLight(any, VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // Order matters: init runs first, then visit(i) overwrites the subject with the term, so the
    // returned subject is always the term. The status visit(i) returns is not checked here; in
    // this class it is always SUCCESS.
    init(this, envt);
    visit(i);
    return envt.getSubject();
  }

  @SuppressWarnings("unchecked")
  public <T> T visit(T any, Introspector i) throws VisitFailure {
    // The unchecked cast means a caller expecting a type the term does not have gets a
    // ClassCastException where the result is used, not here.
    return (T) term;
  }

  @SuppressWarnings("unchecked")
  public <T> T visitLight(T any, Introspector i) throws VisitFailure {
    return (T) term;
  }

  public int visit(Introspector i) {
    // Writes the term as the new subject and reports success, so this strategy never fails.
    environment.setSubject(term);
    return Environment.SUCCESS;
  }
}
