package tom.library.sl;

/**
 * Gives strategies access to the children of the subjects they visit.
 */
public interface Introspector {
}
