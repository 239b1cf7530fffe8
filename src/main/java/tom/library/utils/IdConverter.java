package tom.library.utils;

import aterm.ATerm;

/**
 * The converter that leaves every ATerm as it is.
 */
public class IdConverter implements ATermConverter {

  public ATerm convert(ATerm at) {
    return at;
  }
}
