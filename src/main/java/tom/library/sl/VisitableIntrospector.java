package tom.library.sl;

/**
 * Introspector for subjects that are themselves Visitable; one shared instance.
 */
public class VisitableIntrospector implements Introspector {

  private static final VisitableIntrospector instance = new VisitableIntrospector();

  private VisitableIntrospector() {
  }

  public static VisitableIntrospector getInstance() {
    return instance;
  }
}
