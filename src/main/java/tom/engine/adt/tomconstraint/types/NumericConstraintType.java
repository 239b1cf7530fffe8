package tom.engine.adt.tomconstraint.types;

import aterm.ATerm;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumDifferent;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumEqual;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumGreaterOrEqualThan;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumGreaterThan;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumLessOrEqualThan;
import tom.engine.adt.tomconstraint.types.numericconstrainttype.NumLessThan;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * The abstract type NumericConstraintType
 */

public abstract class NumericConstraintType extends TomConstraintAbstractType  {


  /** Constructor that does nothing (but can be used by subclasses) */

  protected NumericConstraintType() {
  }

  /**
   * Returns true if the current term is build with the constructor NumLessThan
   */
  public boolean isNumLessThan(){ return false; }

  /**
   * Returns true if the current term is build with the constructor NumLessOrEqualThan
   */
  public boolean isNumLessOrEqualThan(){ return false; }

  /**
   * Returns true if the current term is build with the constructor NumGreaterThan
   */
  public boolean isNumGreaterThan(){ return false; }

  /**
   * Returns true if the current term is build with the constructor NumGreaterOrEqualThan
   */
  public boolean isNumGreaterOrEqualThan(){ return false; }

  /**
   * Returns true if the current term is build with the constructor NumDifferent
   */
  public boolean isNumDifferent(){ return false; }

  /**
   * Returns true if the current term is build with the constructor NumEqual
   */
  public boolean isNumEqual(){ return false; }


  /**
   * Default converter for the overloads that take no ATermConverter. It is shared by every call
   * through this class and its subclasses.
   */
  protected static IdConverter idConv = new IdConverter();

  /**
  * Returns null; constructors provide the actual conversion to {@link aterm.ATerm}
  */
  public aterm.ATerm toATerm() { return null; }

  /**
   * Translates an ATerm into a NumericConstraintType
   * Performs conversion of function symbols according to idConv
   *
   * @param  trm {@link aterm.ATerm} to convert
   * @return A {@link NumericConstraintType}
   * @throws IllegalArgumentException if no constructor matches
   */
  public static NumericConstraintType fromTerm(aterm.ATerm trm) {
    // Delegates with idConv, so callers that pass no converter all use the same one.
    return fromTerm(trm, idConv);
  }

  /**
   * Translates a string into a NumericConstraintType
   * A {@link aterm.ATermAppl} is first built from the string before to call
   * {@link NumericConstraintType#fromTerm(aterm.ATerm)}
   *
   * @param  s string from which the {@link aterm.ATerm} is built
   * @return {@link NumericConstraintType} object
   * @throws IllegalArgumentException if no constructor matches
   */
  public static NumericConstraintType fromString(String s) {
    // The string is parsed by atermFactory first. A string that fails to parse never reaches the
    // constructor matching below.
    return fromTerm(atermFactory.parse(s), idConv); }
  /**
   * Translates a stream into a NumericConstraintType
   * A {@link aterm.ATermAppl} is first built from the stream before to call
   * {@link NumericConstraintType#fromTerm(aterm.ATerm)}
   *
   * @param  stream stream from which the {@link aterm.ATerm} is built
   * @return {@link NumericConstraintType} object
   * @throws IllegalArgumentException if no constructor matches
   */
  public static NumericConstraintType fromStream(java.io.InputStream stream) throws java.io.IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv); }

  /**
   * Translates an ATerm into a NumericConstraintType
   * Performs conversion of function symbols according to atConv
   *
   * @param  trm {@link aterm.ATerm} to convert
   * @return A {@link NumericConstraintType}
   * @throws IllegalArgumentException if no constructor matches
   */
  public static NumericConstraintType fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    // Conversion is applied once here. Each candidate fromTerm below receives this converted term
    // together with atConv.
    ATerm convertedTerm = atConv.convert(trm);
    // Every constructor is tried instead of stopping at the first match, so an ambiguous term can
    // be detected and reported.
    ArrayList<NumericConstraintType> results = new ArrayList<>();
    NumericConstraintType tmp;
    tmp = NumLessThan.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = NumLessOrEqualThan.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = NumGreaterThan.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = NumGreaterOrEqualThan.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = NumDifferent.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    tmp = NumEqual.fromTerm(convertedTerm, atConv);
    if (tmp != null) {
      results.add(tmp);
    }
    // No match throws, quoting the original unconverted trm. Exactly one match is returned.
    // Several matches log a warning and return the first, so the order of the fromTerm calls above
    // decides which constructor wins.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a NumericConstraintType");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("NumericConstraintType").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomconstraint.types.NumericConstraintType",results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Translates a string into a NumericConstraintType
   * A {@link aterm.ATermAppl} is first built from the string before to call
   * {@link NumericConstraintType#fromTerm(aterm.ATerm, ATermConverter)}
   *
   * @param  s string from which the {@link aterm.ATerm} is built
   * @param  atConv converter to use on the built {@link aterm.ATermAppl}
   * @return {@link NumericConstraintType} object
   * @throws IllegalArgumentException if no constructor matches
   */
  public static NumericConstraintType fromString(String s, ATermConverter atConv) {
   return fromTerm(atermFactory.parse(s), atConv); }

  /**
   * Translates a stream into a NumericConstraintType
   * A {@link aterm.ATermAppl} is first built from the stream before to call
   * {@link NumericConstraintType#fromTerm(aterm.ATerm, ATermConverter)}
   *
   * @param  stream stream from which the {@link aterm.ATerm} is built
   * @param  atConv converter to use on the built {@link aterm.ATermAppl}
   * @return {@link NumericConstraintType} object
   * @throws IllegalArgumentException if no constructor matches
   */
  public static NumericConstraintType fromStream(java.io.InputStream stream, ATermConverter atConv) throws java.io.IOException {
   return fromTerm(atermFactory.readFromFile(stream), atConv); }

  /**
   * A numeric constraint is never a list, so length and reverse always throw.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public NumericConstraintType reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

}
