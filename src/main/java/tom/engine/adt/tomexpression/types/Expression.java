/*
 * Expression is the sort base shared by every Expression constructor. It gives each test a false
 * default and each field accessor a throwing default, so a constructor overrides only what it has.
 * Its fromTerm entry points turn an ATerm, a parsed string or a stream into an Expression. They do
 * this by asking each constructor's fromTerm in a fixed order and keeping the non-null answers.
 * The overloads without a converter pass the shared idConv. The list operations throw here and are
 * meant to be overridden by list forms such as OrConnector.
 */
package tom.engine.adt.tomexpression.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Expression. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Expression extends TomExpressionAbstractType {

  /**
   * Protected, so only the constructor classes can create instances of the sort.
   */
  protected Expression(){}

  /**
   * Each is-method answers false here; a constructor overrides only its own test to return true,
   * so callers can test the kind of a node before calling an accessor that would otherwise throw.
   */
  public boolean isTomTermToExpression() {return false;}
  public boolean isCast() {return false;}
  public boolean isConditional() {return false;}
  public boolean isIfExpression() {return false;}
  public boolean isInteger() {return false;}
  public boolean isIsEmptyArray() {return false;}
  public boolean isIsEmptyList() {return false;}
  public boolean isIsFsym() {return false;}
  public boolean isIsSort() {return false;}
  public boolean isGetSliceArray() {return false;}
  public boolean isGetSliceList() {return false;}
  public boolean isConsOrConnector() {return false;}
  public boolean isEmptyOrConnector() {return false;}


  /**
   * Each getter and setter pair below throws UnsupportedOperationException by default, so calling
   * one on a constructor that lacks that field fails at run time. The setters return an
   * Expression, which implies a new node is returned rather than this one being changed.
   */
  public tom.engine.adt.tomterm.types.TomTerm getAstTerm() {
    throw new UnsupportedOperationException("This Expression has no AstTerm");
  }

  public Expression setAstTerm(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Expression has no AstTerm");
  }

  public tom.engine.adt.tomtype.types.TomType getAstType() {
    throw new UnsupportedOperationException("This Expression has no AstType");
  }

  public Expression setAstType(tom.engine.adt.tomtype.types.TomType _arg) {
    throw new UnsupportedOperationException("This Expression has no AstType");
  }

  public tom.engine.adt.tomexpression.types.Expression getSource() {
    throw new UnsupportedOperationException("This Expression has no Source");
  }

  public Expression setSource(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no Source");
  }

  public tom.engine.adt.tomexpression.types.Expression getCond() {
    throw new UnsupportedOperationException("This Expression has no Cond");
  }

  public Expression setCond(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no Cond");
  }

  public tom.engine.adt.tomexpression.types.Expression getThen() {
    throw new UnsupportedOperationException("This Expression has no Then");
  }

  public Expression setThen(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no Then");
  }

  public tom.engine.adt.tomexpression.types.Expression getElse() {
    throw new UnsupportedOperationException("This Expression has no Else");
  }

  public Expression setElse(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no Else");
  }

  public tom.engine.adt.tomexpression.types.Expression getCondition() {
    throw new UnsupportedOperationException("This Expression has no Condition");
  }

  public Expression setCondition(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no Condition");
  }

  public tom.engine.adt.tomexpression.types.Expression getThenExpression() {
    throw new UnsupportedOperationException("This Expression has no ThenExpression");
  }

  public Expression setThenExpression(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no ThenExpression");
  }

  public tom.engine.adt.tomexpression.types.Expression getElseExpression() {
    throw new UnsupportedOperationException("This Expression has no ElseExpression");
  }

  public Expression setElseExpression(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no ElseExpression");
  }

  /**
   * value is an int field, unlike the other fields, which hold terms, names, types or nested
   * Expressions.
   */
  public int getvalue() {
    throw new UnsupportedOperationException("This Expression has no value");
  }

  public Expression setvalue(int _arg) {
    throw new UnsupportedOperationException("This Expression has no value");
  }

  public tom.engine.adt.tomname.types.TomName getOpname() {
    throw new UnsupportedOperationException("This Expression has no Opname");
  }

  public Expression setOpname(tom.engine.adt.tomname.types.TomName _arg) {
    throw new UnsupportedOperationException("This Expression has no Opname");
  }

  public tom.engine.adt.tomname.types.TomName getAstName() {
    throw new UnsupportedOperationException("This Expression has no AstName");
  }

  public Expression setAstName(tom.engine.adt.tomname.types.TomName _arg) {
    throw new UnsupportedOperationException("This Expression has no AstName");
  }

  public tom.engine.adt.tomterm.types.TomTerm getVariable() {
    throw new UnsupportedOperationException("This Expression has no Variable");
  }

  public Expression setVariable(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Expression has no Variable");
  }

  public tom.engine.adt.tomterm.types.TomTerm getIndex() {
    throw new UnsupportedOperationException("This Expression has no Index");
  }

  public Expression setIndex(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Expression has no Index");
  }

  public tom.engine.adt.tomterm.types.TomTerm getSubjectListName() {
    throw new UnsupportedOperationException("This Expression has no SubjectListName");
  }

  public Expression setSubjectListName(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Expression has no SubjectListName");
  }

  public tom.engine.adt.tomterm.types.TomTerm getVariableBeginAST() {
    throw new UnsupportedOperationException("This Expression has no VariableBeginAST");
  }

  public Expression setVariableBeginAST(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Expression has no VariableBeginAST");
  }

  public tom.engine.adt.tomterm.types.TomTerm getVariableEndAST() {
    throw new UnsupportedOperationException("This Expression has no VariableEndAST");
  }

  public Expression setVariableEndAST(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Expression has no VariableEndAST");
  }

  public tom.engine.adt.tomterm.types.TomTerm getTail() {
    throw new UnsupportedOperationException("This Expression has no Tail");
  }

  public Expression setTail(tom.engine.adt.tomterm.types.TomTerm _arg) {
    throw new UnsupportedOperationException("This Expression has no Tail");
  }

  /**
   * HeadOrConnector and TailOrConnector are the fields that OrConnector walks through when it
   * measures, reverses, collects or prints a chain.
   */
  public tom.engine.adt.tomexpression.types.Expression getHeadOrConnector() {
    throw new UnsupportedOperationException("This Expression has no HeadOrConnector");
  }

  public Expression setHeadOrConnector(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no HeadOrConnector");
  }

  public tom.engine.adt.tomexpression.types.Expression getTailOrConnector() {
    throw new UnsupportedOperationException("This Expression has no TailOrConnector");
  }

  public Expression setTailOrConnector(tom.engine.adt.tomexpression.types.Expression _arg) {
    throw new UnsupportedOperationException("This Expression has no TailOrConnector");
  }

  /**
   * Shared converter used by the fromTerm, fromString and fromStream overloads that take no
   * converter of their own.
   */
  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    // Returning null lets a constructor's toATerm call super.toATerm() and build its own
    // application when nothing comes back, as EmptyOrConnector does.
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Expression built from the input ATerm
   */
  public static Expression fromTerm(ATerm trm) {
    // Same as calling the two-argument fromTerm with idConv.
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Expression built from the input string
   */
  public static Expression fromString(String s) {
    // The string is parsed by the shared atermFactory, so a text that does not parse fails in the
    // factory before any constructor is tried.
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Expression built from the stream
   */
  public static Expression fromStream(InputStream stream) throws IOException {
    // The stream is read through atermFactory.readFromFile, and any IOException from that read
    // reaches the caller unchanged.
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Expression built from the input ATerm
   */
  public static Expression fromTerm(ATerm trm, ATermConverter atConv) {
    // The term is converted once for the shape tests, and each constructor's fromTerm applies
    // atConv again to what it receives.
    ATerm convertedTerm = atConv.convert(trm);
    // Gathers every constructor whose fromTerm accepts the term, so a match by more than one
    // constructor can be detected below.
    ArrayList<Expression> results = new ArrayList<Expression>();
    // Each constructor's fromTerm returns null when the term does not have its shape. The order of
    // these calls decides which result wins when several match.
    Expression tmp = tom.engine.adt.tomexpression.types.expression.TomTermToExpression.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.Cast.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.Conditional.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.IfExpression.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.Integer.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.IsEmptyArray.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.IsEmptyList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.IsFsym.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.IsSort.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.GetSliceArray.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.GetSliceList.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.ConsOrConnector.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.tomexpression.types.expression.EmptyOrConnector.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // OrConnector is tried last, and its fromTerm accepts any unquoted OrConnector application
    // whatever its arity.
    tmp = tom.engine.adt.tomexpression.types.expression.OrConnector.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    // Zero matches is an error, one match is returned, and several matches are logged and resolved
    // in favour of the earliest constructor tried above.
    switch(results.size()) {
      case 0:
        // The message names trm as it was given, not the converted form that the constructors were
        // tested against.
        throw new IllegalArgumentException(trm + " is not a Expression");
      case 1:
        return results.get(0);
      default:
        // The warning lists all candidates and the one kept, so a term accepted by two
        // constructors still yields a result but leaves a trace in the log.
        Logger.getLogger("Expression").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomexpression.types.Expression", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Expression built from the input string
   */
  public static Expression fromString(String s, ATermConverter atConv) {
    // Like the converter-free fromString, but with the caller's converter applied during matching.
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Expression built from the stream
   */
  public static Expression fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    // Like the converter-free fromStream; an IOException from the read reaches the caller.
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    // Non-list constructors reject length and reverse with IllegalArgumentException; OrConnector
    // overrides both.
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Expression reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<tom.engine.adt.tomexpression.types.Expression> getCollectionOrConnector() {
    // This default throws UnsupportedOperationException, unlike length and reverse, which throw
    // IllegalArgumentException.
    throw new UnsupportedOperationException("This Expression cannot be converted into a Collection");
  }

}
