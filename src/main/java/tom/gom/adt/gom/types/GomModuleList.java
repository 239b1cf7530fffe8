/*
 * Abstract base for lists of GomModule. Its fromTerm rebuilds a list by offering the converted
 * term to three constructor classes in a fixed order. Each string or stream reader parses first,
 * then goes through that same fromTerm, using either idConv or a caller-supplied converter. The
 * base predicates return false, and its head, tail, collection and list operations throw. A
 * subclass must override them for any of these to answer.
 */
package tom.gom.adt.gom.types;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.IdConverter;

public abstract class GomModuleList extends GomAbstractType {

	protected GomModuleList() {
	}

	/**
	 * These predicates are false in the base, and only a subclass can make them true. Test them
	 * before calling the head or tail accessors, which throw otherwise.
	 */
	public boolean isConsConcGomModule() {
		return false;
	}

	public boolean isEmptyConcGomModule() {
		return false;
	}

	public GomModule getHeadConcGomModule() {
		throw new UnsupportedOperationException("This GomModuleList has no HeadConcGomModule");
	}

	public GomModuleList setHeadConcGomModule(GomModule _arg) {
		throw new UnsupportedOperationException("This GomModuleList has no HeadConcGomModule");
	}

	public GomModuleList getTailConcGomModule() {
		throw new UnsupportedOperationException("This GomModuleList has no TailConcGomModule");
	}

	public GomModuleList setTailConcGomModule(GomModuleList _arg) {
		throw new UnsupportedOperationException("This GomModuleList has no TailConcGomModule");
	}

	protected static IdConverter idConv = new IdConverter();

	public aterm.ATerm toATerm() {
		return null;
	}

	public static GomModuleList fromTerm(aterm.ATerm trm) {
		return fromTerm(trm,idConv);
	}

	public static GomModuleList fromString(String s) {
		return fromTerm(atermFactory.parse(s),idConv);
	}

	public static GomModuleList fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),idConv);
	}

	/**
	 * Tries ConsConcGomModule, then EmptyConcGomModule, then ConcGomModule, and keeps each
	 * non-null result in that order. For example, if both the Cons and Conc candidates accept the
	 * term, results holds two entries. A WARNING then goes to the GomModuleList logger and the
	 * Cons result is returned, so this order breaks ties. If none match, IllegalArgumentException
	 * is thrown with the original term in the message.
	 */
	public static GomModuleList fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
		aterm.ATerm convertedTerm = atConv.convert(trm);
		java.util.ArrayList<GomModuleList> results = new java.util.ArrayList<GomModuleList>();
		GomModuleList tmp = tom.gom.adt.gom.types.gommodulelist.ConsConcGomModule.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		tmp = tom.gom.adt.gom.types.gommodulelist.EmptyConcGomModule.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		tmp = tom.gom.adt.gom.types.gommodulelist.ConcGomModule.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		switch(results.size()) {
		case 0: 
			throw new IllegalArgumentException(trm +" is not a GomModuleList");
		case 1: 
			return results.get(0);
		default: 
			java.util.logging.Logger.getLogger("GomModuleList").log(java.util.logging.Level.WARNING,
			                                                        "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
			                                                        new Object[]{ results.toString(), "tom.gom.adt.gom.types.GomModuleList", results.get(0).toString()});
			return results.get(0);
		}
	}

	/**
	 * Parsing happens before conversion, so the converter only ever sees a term that is already
	 * built.
	 */
	public static GomModuleList fromString(String s, tom.library.utils.ATermConverter atConv) {
		return fromTerm(atermFactory.parse(s),atConv);
	}

	public static GomModuleList fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),atConv);
	}

	public int length() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	public GomModuleList reverse() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	/**
	 * Throws in the base. Only an overriding subclass can hand back the elements as a Collection.
	 */
	public java.util.Collection<GomModule> getCollectionConcGomModule() {
		throw new UnsupportedOperationException("This GomModuleList cannot be converted into a Collection");
	}

}
