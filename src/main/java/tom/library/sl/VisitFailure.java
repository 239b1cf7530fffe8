package tom.library.sl;

/**
 * Thrown when a strategy fails on its subject.
 */
public class VisitFailure extends Exception {

  private static final long serialVersionUID = 1L;

  public VisitFailure() {
    super();
  }
}
