/*
 * Abstract base for the GomModuleName sort. It rebuilds a value from an ATerm, a parsed string or
 * a stream by converting the term and handing it to the one constructor class in the gommodulename
 * package. Readers without a converter use the shared idConv, and all readers meet in the
 * converter-taking fromTerm. The Name accessors and list operations throw here, so they only
 * answer on a subclass that overrides them.
 */
package tom.gom.adt.gom.types;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.IdConverter;

public abstract class GomModuleName extends GomAbstractType {

	protected GomModuleName() {
	}

	public boolean isGomModuleName() {
		return false;
	}

	public String getName() {
		throw new UnsupportedOperationException("This GomModuleName has no Name");
	}

	/**
	 * Throws in the base, like getName. Check isGomModuleName before calling it.
	 */
	public GomModuleName setName(String _arg) {
		throw new UnsupportedOperationException("This GomModuleName has no Name");
	}

	protected static IdConverter idConv = new IdConverter();

	public aterm.ATerm toATerm() {
		return null;
	}

	public static GomModuleName fromTerm(aterm.ATerm trm) {
		return fromTerm(trm,idConv);
	}

	public static GomModuleName fromString(String s) {
		return fromTerm(atermFactory.parse(s),idConv);
	}

	public static GomModuleName fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),idConv);
	}

	/**
	 * Only one candidate is tried, so results holds either no entry, which throws
	 * IllegalArgumentException naming the original term, or one entry, which is returned.
	 */
	public static GomModuleName fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
		aterm.ATerm convertedTerm = atConv.convert(trm);
		java.util.ArrayList<GomModuleName> results = new java.util.ArrayList<GomModuleName>();
		GomModuleName tmp = tom.gom.adt.gom.types.gommodulename.GomModuleName.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		switch(results.size()) {
		case 0: 
			throw new IllegalArgumentException(trm +" is not a GomModuleName");
		case 1: 
			return results.get(0);
		default: 
			java.util.logging.Logger.getLogger("GomModuleName").log(java.util.logging.Level.WARNING,
			                                                        "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
			                                                        new Object[]{ results.toString(), "tom.gom.adt.gom.types.GomModuleName", results.get(0).toString()});
			return results.get(0);
		}
	}

	public static GomModuleName fromString(String s, tom.library.utils.ATermConverter atConv) {
		return fromTerm(atermFactory.parse(s),atConv);
	}

	public static GomModuleName fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),atConv);
	}

	/**
	 * Throws IllegalArgumentException for this non-list sort. Only list sorts give length and
	 * reverse a meaning.
	 */
	public int length() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	public GomModuleName reverse() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

}
