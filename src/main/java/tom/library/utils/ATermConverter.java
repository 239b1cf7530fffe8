package tom.library.utils;

import aterm.ATerm;

/**
 * Rewrites an ATerm before a term is built from it.
 */
public interface ATermConverter {

  ATerm convert(ATerm at);
}
