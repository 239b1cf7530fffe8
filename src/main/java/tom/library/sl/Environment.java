package tom.library.sl;

/**
 * The term a strategy runs on: its root and the current subject, which at the root is the root
 * itself.
 */
public class Environment {

  public static final int SUCCESS = 0;
  public static final int FAILURE = 1;

  private Object root;
  private Object subject;

  public Object getRoot() {
    return root;
  }

  /** The root becomes the current subject too */
  public void setRoot(Object root) {
    this.root = root;
    this.subject = root;
  }

  public Object getSubject() {
    return subject;
  }

  /** At the root, the new subject replaces the root */
  public void setSubject(Object subject) {
    this.subject = subject;
    this.root = subject;
  }
}
