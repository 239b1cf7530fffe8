/*
 * Defines the abstract base for lists of Declaration, using the same decoding scheme as
 * Declaration. fromString and fromStream parse via atermFactory; fromTerm converts once and offers
 * the term to the cons, empty and conc forms in that order. It returns the sole match, or the
 * first of several with a logged warning, and throws IllegalArgumentException when none accepts.
 * Head, tail, length, reverse and collection access all throw at this level.
 */
package tom.engine.adt.tomdeclaration.types;

import java.util.ArrayList;
import java.util.List;

public abstract class DeclarationList extends tom.engine.adt.tomdeclaration.TomDeclarationAbstractType {
  protected DeclarationList() {}

  /**
   * Both shape tests return false here; a list kind reports its shape only through an override,
   * and checking it first avoids the throwing head and tail accessors below.
   */
  public boolean isConsconcDeclaration() { return false; }
  public boolean isEmptyconcDeclaration() { return false; }

  public Declaration getHeadconcDeclaration() {
     throw new UnsupportedOperationException("This DeclarationList has no HeadconcDeclaration");
  }

  public DeclarationList setHeadconcDeclaration(Declaration _arg) {
     throw new UnsupportedOperationException("This DeclarationList has no HeadconcDeclaration");
  }
  public DeclarationList getTailconcDeclaration() {
     throw new UnsupportedOperationException("This DeclarationList has no TailconcDeclaration");
  }

  public DeclarationList setTailconcDeclaration(DeclarationList _arg) {
     throw new UnsupportedOperationException("This DeclarationList has no TailconcDeclaration");
  }

  /**
   * Static default converter for the one-argument decoders of this class, declared separately from
   * the one in Declaration.
   */
  protected static tom.library.utils.IdConverter idConv = new tom.library.utils.IdConverter();

  @Override
  public aterm.ATerm toATerm() {
    return null;
  }
  public static DeclarationList fromTerm(aterm.ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static DeclarationList fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static DeclarationList fromStream(java.io.InputStream stream) throws java.io.IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  /**
   * Tries ConsconcDeclaration, then EmptyconcDeclaration, then concDeclaration on the converted
   * term; when more than one accepts, the earliest in that order wins, and the warning goes to the
   * logger named DeclarationList.
   */
  public static DeclarationList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    aterm.ATerm convertedTerm = atConv.convert(trm);

    List<DeclarationList> results = new ArrayList<DeclarationList>();
    DeclarationList tmp;

    tmp = tom.engine.adt.tomdeclaration.types.declarationlist.ConsconcDeclaration.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((DeclarationList) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declarationlist.EmptyconcDeclaration.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((DeclarationList) tmp);
    }

    tmp = tom.engine.adt.tomdeclaration.types.declarationlist.concDeclaration.fromTerm(convertedTerm, atConv);
    if(tmp != null ) {
      results.add((DeclarationList) tmp);
    }

    switch(results.size()) {
      case 0:
        // Reports the unconverted trm so the message matches the caller's input.
        throw new IllegalArgumentException(trm + " is not a DeclarationList");
      case 1:
        return results.get(0);
      default:
        java.util.logging.Logger.getLogger("DeclarationList").log(
        java.util.logging.Level.WARNING, "There were many possibilities ({0}) " +
        "in {1} but the first one was chosen: {2}",new Object[]{results.toString(),
            "tom.engine.adt.tomdeclaration.types.DeclarationList",results.get(0).toString()});
        return results.get(0);
    }
  }
  public static DeclarationList fromString(String s, tom.library.utils.ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static DeclarationList fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
    return fromTerm(atermFactory.readFromFile(stream), atConv);
  }

  /**
   * Throws IllegalArgumentException rather than returning a size, so only an overriding list kind
   * can report a length.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public DeclarationList reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  /**
   * Throws UnsupportedOperationException at this level, a different exception type from the one
   * length and reverse throw.
   */
  public java.util.Collection<Declaration> getCollectionconcDeclaration() {
    throw new UnsupportedOperationException("This DeclarationList cannot be converted into a Collection");
  }

  
}
