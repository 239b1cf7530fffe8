/*
 * Abstract base for lists of GomType. Its fromTerm offers the converted term to the Cons, Empty
 * and Conc list constructor classes in that order and keeps the first match. String and stream
 * readers parse first and reach the same fromTerm, using idConv or a given converter. The base
 * predicates return false, and its head, tail, collection and list operations throw. Each needs a
 * subclass override to answer.
 */
package tom.gom.adt.gom.types;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.IdConverter;

public abstract class GomTypeList extends GomAbstractType {

	protected GomTypeList() {
	}

	/**
	 * False in the base. Test this before getHeadConcGomType or getTailConcGomType, which throw
	 * otherwise.
	 */
	public boolean isConsConcGomType() {
		return false;
	}

	public boolean isEmptyConcGomType() {
		return false;
	}

	public GomType getHeadConcGomType() {
		throw new UnsupportedOperationException("This GomTypeList has no HeadConcGomType");
	}

	public GomTypeList setHeadConcGomType(GomType _arg) {
		throw new UnsupportedOperationException("This GomTypeList has no HeadConcGomType");
	}

	public GomTypeList getTailConcGomType() {
		throw new UnsupportedOperationException("This GomTypeList has no TailConcGomType");
	}

	public GomTypeList setTailConcGomType(GomTypeList _arg) {
		throw new UnsupportedOperationException("This GomTypeList has no TailConcGomType");
	}

	protected static IdConverter idConv = new IdConverter();

	public aterm.ATerm toATerm() {
		return null;
	}

	public static GomTypeList fromTerm(aterm.ATerm trm) {
		return fromTerm(trm,idConv);
	}

	public static GomTypeList fromString(String s) {
		return fromTerm(atermFactory.parse(s),idConv);
	}

	public static GomTypeList fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),idConv);
	}

	/**
	 * Tries ConsConcGomType, EmptyConcGomType and ConcGomType in turn. When two of them accept the
	 * same term, say Empty and Conc, results holds two entries. A WARNING is then logged to the
	 * GomTypeList logger and the Empty result is returned, because it was added first. With no
	 * match, IllegalArgumentException quotes the original term.
	 */
	public static GomTypeList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
		aterm.ATerm convertedTerm = atConv.convert(trm);
		java.util.ArrayList<GomTypeList> results = new java.util.ArrayList<GomTypeList>();
		GomTypeList tmp = tom.gom.adt.gom.types.gomtypelist.ConsConcGomType.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		tmp = tom.gom.adt.gom.types.gomtypelist.EmptyConcGomType.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		tmp = tom.gom.adt.gom.types.gomtypelist.ConcGomType.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		switch(results.size()) {
		case 0: 
			throw new IllegalArgumentException(trm +" is not a GomTypeList");
		case 1: 
			return results.get(0);
		default: 
			java.util.logging.Logger.getLogger("GomTypeList").log(java.util.logging.Level.WARNING,
			                                                      "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
			                                                      new Object[]{ results.toString(), "tom.gom.adt.gom.types.GomTypeList", results.get(0).toString()});
			return results.get(0);
		}
	}

	/**
	 * Parses the string into a term first, then applies the given converter inside fromTerm. The
	 * parse step never uses the converter.
	 */
	public static GomTypeList fromString(String s, tom.library.utils.ATermConverter atConv) {
		return fromTerm(atermFactory.parse(s),atConv);
	}

	public static GomTypeList fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),atConv);
	}

	public int length() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	public GomTypeList reverse() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	/**
	 * Throws in the base. Only an overriding subclass can expose its elements as a Collection.
	 */
	public java.util.Collection<GomType> getCollectionConcGomType() {
		throw new UnsupportedOperationException("This GomTypeList cannot be converted into a Collection");
	}

}
