/*
 * Abstract base for the Grammar sort, which has two constructor classes, Grammar and Sorts, in the
 * grammar package. fromTerm converts the term, offers it to both and returns the first that
 * accepts it. String and stream readers parse, then reach that fromTerm through idConv or a
 * supplied converter. The base predicates are false, and every field accessor and list operation
 * throws unless a subclass overrides it.
 */
package tom.gom.adt.gom.types;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.IdConverter;

public abstract class Grammar extends GomAbstractType {

	protected Grammar() {
	}

	/**
	 * isGrammar and isSorts are both false here, so only a subclass override can make one of them
	 * true. Check them before calling the TypeList or ProductionList accessors.
	 */
	public boolean isGrammar() {
		return false;
	}

	public boolean isSorts() {
		return false;
	}

	/**
	 * Throws in the base. Only an overriding subclass can supply a type list.
	 */
	public GomTypeList getTypeList() {
		throw new UnsupportedOperationException("This Grammar has no TypeList");
	}

	public Grammar setTypeList(GomTypeList _arg) {
		throw new UnsupportedOperationException("This Grammar has no TypeList");
	}

	public ProductionList getProductionList() {
		throw new UnsupportedOperationException("This Grammar has no ProductionList");
	}

	public Grammar setProductionList(ProductionList _arg) {
		throw new UnsupportedOperationException("This Grammar has no ProductionList");
	}

	protected static IdConverter idConv = new IdConverter();

	public aterm.ATerm toATerm() {
		return null;
	}

	public static Grammar fromTerm(aterm.ATerm trm) {
		return fromTerm(trm,idConv);
	}

	public static Grammar fromString(String s) {
		return fromTerm(atermFactory.parse(s),idConv);
	}

	public static Grammar fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),idConv);
	}

	/**
	 * The Grammar candidate is tried before Sorts. If both accept the converted term, a WARNING
	 * goes to the Grammar logger and the Grammar result is returned. If neither does,
	 * IllegalArgumentException is thrown with the unconverted trm.
	 */
	public static Grammar fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
		aterm.ATerm convertedTerm = atConv.convert(trm);
		java.util.ArrayList<Grammar> results = new java.util.ArrayList<Grammar>();
		Grammar tmp = tom.gom.adt.gom.types.grammar.Grammar.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		tmp = tom.gom.adt.gom.types.grammar.Sorts.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		switch(results.size()) {
		case 0: 
			throw new IllegalArgumentException(trm +" is not a Grammar");
		case 1: 
			return results.get(0);
		default: 
			java.util.logging.Logger.getLogger("Grammar").log(java.util.logging.Level.WARNING,
			                                                  "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
			                                                  new Object[]{ results.toString(), "tom.gom.adt.gom.types.Grammar", results.get(0).toString()});
			return results.get(0);
		}
	}

	public static Grammar fromString(String s, tom.library.utils.ATermConverter atConv) {
		return fromTerm(atermFactory.parse(s),atConv);
	}

	public static Grammar fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),atConv);
	}

	/**
	 * Grammar is not a list sort, so length and reverse throw IllegalArgumentException.
	 */
	public int length() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	public Grammar reverse() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

}
