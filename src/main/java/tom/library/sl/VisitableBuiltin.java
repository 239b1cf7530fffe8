package tom.library.sl;

/**
 * A childless Visitable wrapping a builtin value (String, Integer, Boolean, ATerm), so that a term
 * can hand its builtin slots to strategies as children.
 */
public class VisitableBuiltin<T> implements Visitable {

  private final T builtin;

  public VisitableBuiltin(T builtin) {
    this.builtin = builtin;
  }

  public T getBuiltin() {
    return builtin;
  }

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

  public Visitable setChildren(Visitable[] children) {
    if (children.length == 0) {
      return this;
    }
    throw new IndexOutOfBoundsException();
  }

}
