/*
 * Defines the abstract base of the Constraint sort of terms. Here every is* test answers false and
 * every field accessor throws UnsupportedOperationException, so a kind works only through
 * accessors it overrides. The fromTerm, fromString and fromStream overloads all reduce their input
 * to an ATerm. They pass it to fromTerm(ATerm, ATermConverter) with either the caller's converter
 * or the shared idConv. That method offers the converted term to each constructor's fromTerm in a
 * fixed order and keeps every non-null answer. No answer is an error, and when several answer, a
 * warning is logged and the first is returned.
 */
package tom.engine.adt.tomconstraint.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.constraint.AndConstraint;
import tom.engine.adt.tomconstraint.types.constraint.AntiMatchConstraint;
import tom.engine.adt.tomconstraint.types.constraint.AssignPositionTo;
import tom.engine.adt.tomconstraint.types.constraint.AssignTo;
import tom.engine.adt.tomconstraint.types.constraint.ConsAndConstraint;
import tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraint;
import tom.engine.adt.tomconstraint.types.constraint.ConsOrConstraintDisjunction;
import tom.engine.adt.tomconstraint.types.constraint.EmptyAndConstraint;
import tom.engine.adt.tomconstraint.types.constraint.EmptyArrayConstraint;
import tom.engine.adt.tomconstraint.types.constraint.EmptyListConstraint;
import tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraint;
import tom.engine.adt.tomconstraint.types.constraint.EmptyOrConstraintDisjunction;
import tom.engine.adt.tomconstraint.types.constraint.FalseConstraint;
import tom.engine.adt.tomconstraint.types.constraint.IsSortConstraint;
import tom.engine.adt.tomconstraint.types.constraint.MatchConstraint;
import tom.engine.adt.tomconstraint.types.constraint.Negate;
import tom.engine.adt.tomconstraint.types.constraint.NumericConstraint;
import tom.engine.adt.tomconstraint.types.constraint.OrConstraint;
import tom.engine.adt.tomconstraint.types.constraint.OrConstraintDisjunction;
import tom.engine.adt.tomconstraint.types.constraint.TrueConstraint;
import tom.engine.adt.tomname.types.TomName;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class Constraint extends TomConstraintAbstractType {

  /**
   * Protected so the class is instantiated only through subclasses; building from outside goes
   * through the static fromTerm family.
   */
  protected Constraint(){}

  /**
   * Each kind test returns false at this level; check the matching is* test before calling an
   * accessor, since the base accessor throws.
   */
  public boolean isAssignTo() {return false;}
  public boolean isAssignPositionTo() {return false;}
  public boolean isTrueConstraint() {return false;}
  public boolean isFalseConstraint() {return false;}
  public boolean isNegate() {return false;}
  public boolean isIsSortConstraint() {return false;}
  public boolean isConsAndConstraint() {return false;}
  public boolean isEmptyAndConstraint() {return false;}
  public boolean isConsOrConstraint() {return false;}
  public boolean isEmptyOrConstraint() {return false;}
  public boolean isConsOrConstraintDisjunction() {return false;}
  public boolean isEmptyOrConstraintDisjunction() {return false;}
  public boolean isMatchConstraint() {return false;}
  public boolean isAntiMatchConstraint() {return false;}
  public boolean isNumericConstraint() {return false;}
  public boolean isEmptyListConstraint() {return false;}
  public boolean isEmptyArrayConstraint() {return false;}


  /**
   * Every accessor from here down throws UnsupportedOperationException at this level, with a
   * message naming the missing field.
   */
  public TomType getAstType() {
    throw new UnsupportedOperationException("This Constraint has no AstType");
  }

  public Constraint setAstType(TomType _arg) {
    throw new UnsupportedOperationException("This Constraint has no AstType");
  }

  public TomTerm getPattern() {
    throw new UnsupportedOperationException("This Constraint has no Pattern");
  }

  public Constraint setPattern(TomTerm _arg) {
    throw new UnsupportedOperationException("This Constraint has no Pattern");
  }

  public TomTerm getSubject() {
    throw new UnsupportedOperationException("This Constraint has no Subject");
  }

  public Constraint setSubject(TomTerm _arg) {
    throw new UnsupportedOperationException("This Constraint has no Subject");
  }

  public Constraint getTailOrConstraintDisjunction() {
    throw new UnsupportedOperationException("This Constraint has no TailOrConstraintDisjunction");
  }

  public Constraint setTailOrConstraintDisjunction(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no TailOrConstraintDisjunction");
  }

  public Constraint getTailOrConstraint() {
    throw new UnsupportedOperationException("This Constraint has no TailOrConstraint");
  }

  public Constraint setTailOrConstraint(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no TailOrConstraint");
  }

  public Constraint getConstraint() {
    throw new UnsupportedOperationException("This Constraint has no Constraint");
  }

  public Constraint setConstraint(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no Constraint");
  }

  public TomTerm getIndex() {
    throw new UnsupportedOperationException("This Constraint has no Index");
  }

  public Constraint setIndex(TomTerm _arg) {
    throw new UnsupportedOperationException("This Constraint has no Index");
  }

  public Constraint getc() {
    throw new UnsupportedOperationException("This Constraint has no c");
  }

  public Constraint setc(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no c");
  }

  /**
   * The Type field is a NumericConstraintType, the same sort that Make_NumericConstraint requires
   * of its third child before calling NumericConstraint.make.
   */
  public NumericConstraintType getType() {
    throw new UnsupportedOperationException("This Constraint has no Type");
  }

  public Constraint setType(NumericConstraintType _arg) {
    throw new UnsupportedOperationException("This Constraint has no Type");
  }

  /**
   * Head and tail accessors come in pairs for three list-like forms, and each tail is typed
   * Constraint, so such a chain nests one Constraint inside the next.
   */
  public Constraint getTailAndConstraint() {
    throw new UnsupportedOperationException("This Constraint has no TailAndConstraint");
  }

  public Constraint setTailAndConstraint(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no TailAndConstraint");
  }

  public TomTerm getVariable() {
    throw new UnsupportedOperationException("This Constraint has no Variable");
  }

  public Constraint setVariable(TomTerm _arg) {
    throw new UnsupportedOperationException("This Constraint has no Variable");
  }

  public Constraint getHeadAndConstraint() {
    throw new UnsupportedOperationException("This Constraint has no HeadAndConstraint");
  }

  public Constraint setHeadAndConstraint(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no HeadAndConstraint");
  }

  public TomName getOpname() {
    throw new UnsupportedOperationException("This Constraint has no Opname");
  }

  public Constraint setOpname(TomName _arg) {
    throw new UnsupportedOperationException("This Constraint has no Opname");
  }

  public TomTerm getTomTerm() {
    throw new UnsupportedOperationException("This Constraint has no TomTerm");
  }

  public Constraint setTomTerm(TomTerm _arg) {
    throw new UnsupportedOperationException("This Constraint has no TomTerm");
  }

  public Constraint getHeadOrConstraintDisjunction() {
    throw new UnsupportedOperationException("This Constraint has no HeadOrConstraintDisjunction");
  }

  public Constraint setHeadOrConstraintDisjunction(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no HeadOrConstraintDisjunction");
  }

  public Constraint getHeadOrConstraint() {
    throw new UnsupportedOperationException("This Constraint has no HeadOrConstraint");
  }

  public Constraint setHeadOrConstraint(Constraint _arg) {
    throw new UnsupportedOperationException("This Constraint has no HeadOrConstraint");
  }

  /**
   * Shared converter for every overload that takes no ATermConverter; being static, one instance
   * serves all calls.
   */
  protected static IdConverter idConv = new IdConverter();

  /**
   * Returns null for any Constraint that does not override it.
   */
  @Override
  public ATerm toATerm() {
    return null;
  }
  
  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Constraint built from the input ATerm
   */
  public static Constraint fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }
  
  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Constraint built from the input string
   */
  public static Constraint fromString(String s) {
    // Parses the text with the inherited atermFactory, then takes the same path as fromTerm with
    // idConv.
    return fromTerm(atermFactory.parse(s),idConv);
  }
  
  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Constraint built from the stream
   */
  public static Constraint fromStream(InputStream stream) throws IOException {
    // An IOException from reading the stream goes to the caller, and nothing is parsed if the read
    // fails.
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }
  
  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Constraint built from the input ATerm
   */
  public static Constraint fromTerm(ATerm trm, ATermConverter atConv) {
    // The conversion is done once, and every constructor parser below receives the converted term
    // rather than trm.
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Constraint> results = new ArrayList<Constraint>();
    // A null answer is skipped, and each non-null one is kept in the order tried.
    Constraint tmp = AssignTo.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = AssignPositionTo.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = TrueConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = FalseConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = Negate.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = IsSortConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = ConsAndConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyAndConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = ConsOrConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyOrConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = ConsOrConstraintDisjunction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyOrConstraintDisjunction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = MatchConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = AntiMatchConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = NumericConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyListConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyArrayConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // AndConstraint, OrConstraint and OrConstraintDisjunction are tried last, after the Cons and
    // Empty forms, so if one of them accepts the same term as an earlier kind, the earlier kind is
    // returned.
    tmp = AndConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = OrConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = OrConstraintDisjunction.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    
    // Example: with results [A] the single A is returned; with [A, B] a warning lists both and A,
    // the earlier try, is returned; with no results the call throws.
    switch(results.size()) {
      case 0:
        // The message shows the input before conversion, which may differ from the term the
        // parsers saw.
        throw new IllegalArgumentException(trm + " is not a Constraint");
      case 1:
        return results.get(0);
      default:
        // The logger is named after the sort, and the message is filled with the candidate list,
        // this class's full name and the chosen term.
        Logger.getLogger("Constraint").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomconstraint.types.Constraint", results.get(0).toString()});
        return results.get(0);
    }
  }
  
  /**
   * Builds a term from a string
   * @return a Constraint built from the input string
   */
  public static Constraint fromString(String s, ATermConverter atConv) {
    // Parses the text with the inherited atermFactory, then applies the caller's converter before
    // choosing a kind.
    return fromTerm(atermFactory.parse(s),atConv);
  }
  
  /**
   * Builds a term from a stream
   * @return a Constraint built from the stream
   */
  public static Constraint fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    // Reads the stream with the inherited atermFactory and applies the caller's converter; read
    // errors reach the caller as IOException.
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  /**
   * length and reverse throw IllegalArgumentException here, not the UnsupportedOperationException
   * of the accessors, and their message carries the runtime class name.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
  
  public Constraint reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  /**
   * Each of the three list forms has its own collection view, and all three throw at this level.
   */
  public Collection<Constraint> getCollectionAndConstraint() {
    throw new UnsupportedOperationException("This Constraint cannot be converted into a Collection");
  }

  public Collection<Constraint> getCollectionOrConstraint() {
    throw new UnsupportedOperationException("This Constraint cannot be converted into a Collection");
  }

  public Collection<Constraint> getCollectionOrConstraintDisjunction() {
    throw new UnsupportedOperationException("This Constraint cannot be converted into a Collection");
  }

}
