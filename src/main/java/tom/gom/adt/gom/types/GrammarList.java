/*
 * Abstract base for lists of Grammar. fromTerm offers the converted term to the Cons, Empty and
 * Conc list constructor classes in the grammarlist package, in that order, and keeps the first
 * match. The string and stream readers parse first and go through the same fromTerm, with idConv
 * or the caller's converter. Predicates default to false, and head, tail, collection and list
 * operations throw unless a subclass overrides them.
 */
package tom.gom.adt.gom.types;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.IdConverter;

public abstract class GrammarList extends GomAbstractType {

	protected GrammarList() {
	}

	/**
	 * False in the base. Check this before getHeadConcGrammar or getTailConcGrammar, which throw
	 * otherwise.
	 */
	public boolean isConsConcGrammar() {
		return false;
	}

	public boolean isEmptyConcGrammar() {
		return false;
	}

	public GrammarList getTailConcGrammar() {
		throw new UnsupportedOperationException("This GrammarList has no TailConcGrammar");
	}

	public GrammarList setTailConcGrammar(GrammarList _arg) {
		throw new UnsupportedOperationException("This GrammarList has no TailConcGrammar");
	}

	public Grammar getHeadConcGrammar() {
		throw new UnsupportedOperationException("This GrammarList has no HeadConcGrammar");
	}

	public GrammarList setHeadConcGrammar(Grammar _arg) {
		throw new UnsupportedOperationException("This GrammarList has no HeadConcGrammar");
	}

	protected static IdConverter idConv = new IdConverter();

	public aterm.ATerm toATerm() {
		return null;
	}

	public static GrammarList fromTerm(aterm.ATerm trm) {
		return fromTerm(trm,idConv);
	}

	public static GrammarList fromString(String s) {
		return fromTerm(atermFactory.parse(s),idConv);
	}

	public static GrammarList fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),idConv);
	}

	/**
	 * Collects the non-null results of ConsConcGrammar, EmptyConcGrammar and ConcGrammar, in that
	 * order. For example, if all three accept the term, results holds three entries, one WARNING
	 * listing them is logged to the GrammarList logger, and the Cons result is returned. If none
	 * accept it, IllegalArgumentException names the original term.
	 */
	public static GrammarList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
		aterm.ATerm convertedTerm = atConv.convert(trm);
		java.util.ArrayList<GrammarList> results = new java.util.ArrayList<GrammarList>();
		GrammarList tmp = tom.gom.adt.gom.types.grammarlist.ConsConcGrammar.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		tmp = tom.gom.adt.gom.types.grammarlist.EmptyConcGrammar.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		tmp = tom.gom.adt.gom.types.grammarlist.ConcGrammar.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		switch(results.size()) {
		case 0: 
			throw new IllegalArgumentException(trm +" is not a GrammarList");
		case 1: 
			return results.get(0);
		default: 
			java.util.logging.Logger.getLogger("GrammarList").log(java.util.logging.Level.WARNING,
			                                                      "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
			                                                      new Object[]{ results.toString(), "tom.gom.adt.gom.types.GrammarList", results.get(0).toString()});
			return results.get(0);
		}
	}

	public static GrammarList fromString(String s, tom.library.utils.ATermConverter atConv) {
		return fromTerm(atermFactory.parse(s),atConv);
	}

	/**
	 * readFromFile builds the term from the stream before any conversion. An IOException from that
	 * read passes straight to the caller.
	 */
	public static GrammarList fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),atConv);
	}

	public int length() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	public GrammarList reverse() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	/**
	 * Throws in the base. Only an overriding subclass can turn the list into a Collection.
	 */
	public java.util.Collection<Grammar> getCollectionConcGrammar() {
		throw new UnsupportedOperationException("This GrammarList cannot be converted into a Collection");
	}

}
