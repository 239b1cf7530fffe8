package tom.library.sl;

/**
 * A strategy: a Visitable whose children are its sub-strategies, applied to a subject either
 * through an Environment or directly.
 */
public interface Strategy extends Visitable {

  void setEnvironment(Environment env);

  Environment getEnvironment();

  <T extends Visitable> T visit(Environment envt) throws VisitFailure;

  <T extends Visitable> T visit(T any) throws VisitFailure;

  <T extends Visitable> T visitLight(T any) throws VisitFailure;

  Object visit(Environment envt, Introspector i) throws VisitFailure;

  <T> T visit(T any, Introspector i) throws VisitFailure;

  <T> T visitLight(T any, Introspector i) throws VisitFailure;

  /** Applies the strategy to the environment's subject; returns Environment.SUCCESS or FAILURE */
  int visit(Introspector i);
}
