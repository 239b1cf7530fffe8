package tom.library.sl;

/**
 * A term whose children can be read and replaced by position, so that strategies can traverse it
 * without knowing its type.
 */
public interface Visitable {

  /** Returns the number of children of the term */
  int getChildCount();

  /** Returns the ith child; an index out of range throws IndexOutOfBoundsException */
  Visitable getChildAt(int index);

  /** Returns the term with its ith child replaced */
  Visitable setChildAt(int index, Visitable v);

  /** Returns a fresh array of the children */
  Visitable[] getChildren();

  /** Returns the term with all its children replaced */
  Visitable setChildren(Visitable[] children);
}
