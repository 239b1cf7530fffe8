/*
 * Abstract base for immutable zenon terms: each subclass builds a prototype and hands it to the
 * shared `factory`, and the identifier given to that object is kept through `setUniqueIdentifier`.
 * `toString` hands one buffer to `toStringBuilder`, so nested terms append into it. The static
 * `convertATermTo...` helpers let subclass `fromTerm` methods turn ATerm arguments into Java
 * builtins. Each helper first passes the term through the caller's converter, then throws
 * `RuntimeException` when the term has the wrong shape.
 */
package tom.engine.adt.zenon;

/**
 * Base of the zenon types: shared through a static factory, visitable by strategies,
 * and ordered through compareTo.
 */
public abstract class ZenonAbstractType
  implements shared.SharedObjectWithID, tom.library.sl.Visitable, Comparable
{

  protected ZenonAbstractType()
  {
  }

  public abstract aterm.ATerm toATerm();
  public abstract String symbolName();

  /**
   * A single buffer is passed down the whole term, so children append in place instead of each
   * building its own string.
   */
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    toStringBuilder(buffer);
    return buffer.toString();
  }

  public abstract void toStringBuilder(StringBuilder buffer);
  public abstract int compareTo(Object o);
  public abstract int compareToLPO(Object o);
  
  /**
   * Both factories are static singletons, so every zenon subclass builds through the same
   * instances.
   */
  protected static final shared.SharedObjectFactory factory = shared.SingletonSharedObjectFactory.getInstance();
  protected static final aterm.ATermFactory atermFactory = aterm.pure.SingletonFactory.getInstance();

  /**
   * Only a quoted, zero-arity application is accepted, which is how subclass `toATerm` encodes a
   * string field. An unquoted constant or any non-application term throws.
   */
  protected static String convertATermToString(aterm.ATerm at, tom.library.utils.ATermConverter atConv) {
    at = atConv.convert(at);
    if (at instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) at;
      aterm.AFun fun = appl.getAFun();
      if (fun.isQuoted() && fun.getArity() == 0) {
        return fun.getName();
      }
    }
    throw new RuntimeException("Not a String : " + at);
  }

  protected static int convertATermToInt(aterm.ATerm at, tom.library.utils.ATermConverter atConv) {
    at = atConv.convert(at);
    if (at instanceof aterm.ATermInt) {
      aterm.ATermInt atint = (aterm.ATermInt) at;
      return atint.getInt();
    }
    throw new RuntimeException("Not an Int : " + at);
  }

  /**
   * `getReal` returns a double, and the cast to float may round it.
   */
  protected static float convertATermToFloat(aterm.ATerm at, tom.library.utils.ATermConverter atConv) {
    at = atConv.convert(at);
    if (at instanceof aterm.ATermReal) {
      aterm.ATermReal atfloat = (aterm.ATermReal) at;
      return (float) atfloat.getReal();
    }
    throw new RuntimeException("Not a Float : " + at);
  }

  protected static double convertATermToDouble(aterm.ATerm at, tom.library.utils.ATermConverter atConv) {
    at = atConv.convert(at);
    if (at instanceof aterm.ATermReal) {
      aterm.ATermReal atdouble = (aterm.ATermReal) at;
      return (double) atdouble.getReal();
    }
    throw new RuntimeException("Not a Double : " + at);
  }

  protected static long convertATermToLong(aterm.ATerm at, tom.library.utils.ATermConverter atConv) {
    at = atConv.convert(at);
    if (at instanceof aterm.ATermLong) {
      aterm.ATermLong atlong = (aterm.ATermLong) at;
      return (long) atlong.getLong();
    }
    throw new RuntimeException("Not a Long : " + at);
  }

  /**
   * Booleans are read from integer terms: 0 gives false, and any other value, such as 5 or -1,
   * gives true.
   */
  protected static boolean convertATermToBoolean(aterm.ATerm at, tom.library.utils.ATermConverter atConv) {
    at = atConv.convert(at);
    if (at instanceof aterm.ATermInt) {
      aterm.ATermInt atint = (aterm.ATermInt) at;
      boolean atbool = (atint.getInt() == 0?false:true);
      return atbool;
    }
    throw new RuntimeException("Not a Boolean : " + at);
  }

  /**
   * The cast keeps only the low 16 bits: 65 gives 'A', and so does 65601 (65536 + 65).
   */
  protected static char convertATermToChar(aterm.ATerm at, tom.library.utils.ATermConverter atConv) {
    at = atConv.convert(at);
    if (at instanceof aterm.ATermInt) {
      int atint = ((aterm.ATermInt) at).getInt();
      char atchar = (char) atint;
      return atchar;
    }
    throw new RuntimeException("Not a Char : " + at);
  }

  /**
   * Holds whatever was last passed to `setUniqueIdentifier`, and stays 0 until then.
   */
  private int uniqueID;

  public int getUniqueIdentifier() {
    return this.uniqueID;
  }

  public void setUniqueIdentifier(int uniqueID) {
    this.uniqueID = uniqueID;
  }

} // class ZenonAbstractType
