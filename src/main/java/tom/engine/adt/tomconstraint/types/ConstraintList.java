package tom.engine.adt.tomconstraint.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.constraintlist.ConsconcConstraint;
import tom.engine.adt.tomconstraint.types.constraintlist.EmptyconcConstraint;
import tom.engine.adt.tomconstraint.types.constraintlist.concConstraint;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * List sort with Cons and Empty forms. The default predicates return false and the accessors
 * throw, so check isConsconcConstraint() before reading the head or tail.
 */
public abstract class ConstraintList extends TomConstraintAbstractType {

  protected ConstraintList(){}

  public boolean isConsconcConstraint() {return false;}
  public boolean isEmptyconcConstraint() {return false;}


  public Constraint getHeadconcConstraint() {
    throw new UnsupportedOperationException("This ConstraintList has no HeadconcConstraint");
  }

  public ConstraintList setHeadconcConstraint(Constraint _arg) {
    throw new UnsupportedOperationException("This ConstraintList has no HeadconcConstraint");
  }

  public ConstraintList getTailconcConstraint() {
    throw new UnsupportedOperationException("This ConstraintList has no TailconcConstraint");
  }

  public ConstraintList setTailconcConstraint(ConstraintList _arg) {
    throw new UnsupportedOperationException("This ConstraintList has no TailconcConstraint");
  }

  /**
   * Shared converter for the overloads that take no ATermConverter.
   */
  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }
  
  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a ConstraintList built from the input ATerm
   */
  public static ConstraintList fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }
  
  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A ConstraintList built from the input string
   */
  public static ConstraintList fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }
  
  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A ConstraintList built from the stream
   */
  public static ConstraintList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }
  
  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A ConstraintList built from the input ATerm
   */
  public static ConstraintList fromTerm(ATerm trm, ATermConverter atConv) {
    // The two explicit constructors are tried before the concConstraint variadic form. Each
    // fromTerm returns null when the term does not fit, and every non-null result is kept.
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<ConstraintList> results = new ArrayList<ConstraintList>();
    ConstraintList tmp = ConsconcConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = EmptyconcConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = concConstraint.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    
    // Same resolution rule as Constraint.fromTerm. No match throws, naming the unconverted term,
    // and several matches log a warning and return the first in trial order.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ConstraintList");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("ConstraintList").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.tomconstraint.types.ConstraintList", results.get(0).toString()});
        return results.get(0);
    }
  }
  
  /**
   * Builds a term from a string
   * @return a ConstraintList built from the input string
   */
  public static ConstraintList fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }
  
  /**
   * Builds a term from a stream
   * @return a ConstraintList built from the stream
   */
  public static ConstraintList fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  /**
   * A ConstraintList that does not override these throws IllegalArgumentException rather than
   * UnsupportedOperationException.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
  
  public ConstraintList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Collection<Constraint> getCollectionconcConstraint() {
    throw new UnsupportedOperationException("This ConstraintList cannot be converted into a Collection");
  }

}
