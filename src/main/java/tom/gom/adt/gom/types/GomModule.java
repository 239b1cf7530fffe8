/*
 * Abstract base for the GomModule sort. It rebuilds a GomModule from an ATerm, a parsed string or
 * a stream by converting the term and handing it to the one constructor class in the gommodule
 * package. Every one-argument reader uses the shared idConv converter. Every reader ends in the
 * converter-taking fromTerm. The base accessors, setters and list operations all throw, so they
 * only work on a subclass that overrides them.
 */
package tom.gom.adt.gom.types;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.IdConverter;

public abstract class GomModule extends GomAbstractType {

	protected GomModule() {
	}

	public boolean isGomModule() {
		return false;
	}

	/**
	 * Throws here, so a caller should check isGomModule first. Only an overriding subclass can
	 * return a section list.
	 */
	public SectionList getSectionList() {
		throw new UnsupportedOperationException("This GomModule has no SectionList");
	}

	public GomModule setSectionList(SectionList _arg) {
		throw new UnsupportedOperationException("This GomModule has no SectionList");
	}

	public GomModuleName getModuleName() {
		throw new UnsupportedOperationException("This GomModule has no ModuleName");
	}

	public GomModule setModuleName(GomModuleName _arg) {
		throw new UnsupportedOperationException("This GomModule has no ModuleName");
	}

	/**
	 * Shared by the fromTerm, fromString and fromStream overloads that take no converter, so those
	 * three overloads all convert terms the same way.
	 */
	protected static IdConverter idConv = new IdConverter();

	public aterm.ATerm toATerm() {
		return null;
	}

	public static GomModule fromTerm(aterm.ATerm trm) {
		return fromTerm(trm,idConv);
	}

	public static GomModule fromString(String s) {
		return fromTerm(atermFactory.parse(s),idConv);
	}

	public static GomModule fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),idConv);
	}

	/**
	 * The term is converted before matching, but the error message quotes the unconverted trm, so
	 * the caller sees exactly what it passed. The candidate returning null counts as no match:
	 * results stays empty and IllegalArgumentException is thrown.
	 */
	public static GomModule fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
		aterm.ATerm convertedTerm = atConv.convert(trm);
		java.util.ArrayList<GomModule> results = new java.util.ArrayList<GomModule>();
		GomModule tmp = tom.gom.adt.gom.types.gommodule.GomModule.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		switch(results.size()) {
		case 0: 
			throw new IllegalArgumentException(trm +" is not a GomModule");
		case 1: 
			return results.get(0);
		default: 
			java.util.logging.Logger.getLogger("GomModule").log(java.util.logging.Level.WARNING,
			                                                    "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
			                                                    new Object[]{ results.toString(), "tom.gom.adt.gom.types.GomModule", results.get(0).toString()});
			return results.get(0);
		}
	}

	public static GomModule fromString(String s, tom.library.utils.ATermConverter atConv) {
		return fromTerm(atermFactory.parse(s),atConv);
	}

	public static GomModule fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),atConv);
	}

	/**
	 * Non-list sorts throw IllegalArgumentException here, not the UnsupportedOperationException
	 * the accessors throw, so a handler for one kind will not catch the other.
	 */
	public int length() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	public GomModule reverse() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

}
