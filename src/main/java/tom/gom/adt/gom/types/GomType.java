/*
 * Abstract base for the GomType sort. Its readers turn an ATerm, a parsed string or a stream into
 * a GomType: the term is converted, then given to the one constructor class in the gomtype
 * package. One-argument readers use the shared idConv, and every path ends in the converter-taking
 * fromTerm. The Name and Specialization accessors throw here, as do the list operations, unless a
 * subclass overrides them.
 */
package tom.gom.adt.gom.types;

import tom.gom.adt.gom.GomAbstractType;
import tom.library.utils.IdConverter;

public abstract class GomType extends GomAbstractType {

	protected GomType() {
	}

	public boolean isGomType() {
		return false;
	}

	public String getName() {
		throw new UnsupportedOperationException("This GomType has no Name");
	}

	public GomType setName(String _arg) {
		throw new UnsupportedOperationException("This GomType has no Name");
	}

	/**
	 * Throws unless overridden. Call it only after isGomType has returned true.
	 */
	public TypeSpec getSpecialization() {
		throw new UnsupportedOperationException("This GomType has no Specialization");
	}

	public GomType setSpecialization(TypeSpec _arg) {
		throw new UnsupportedOperationException("This GomType has no Specialization");
	}

	protected static IdConverter idConv = new IdConverter();

	public aterm.ATerm toATerm() {
		return null;
	}

	public static GomType fromTerm(aterm.ATerm trm) {
		return fromTerm(trm,idConv);
	}

	public static GomType fromString(String s) {
		return fromTerm(atermFactory.parse(s),idConv);
	}

	public static GomType fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),idConv);
	}

	/**
	 * The converted term goes to the single gomtype candidate. A null reply means no match and
	 * raises IllegalArgumentException with the unconverted trm. A non-null reply is returned as
	 * the only result.
	 */
	public static GomType fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
		aterm.ATerm convertedTerm = atConv.convert(trm);
		java.util.ArrayList<GomType> results = new java.util.ArrayList<GomType>();
		GomType tmp = tom.gom.adt.gom.types.gomtype.GomType.fromTerm(convertedTerm,atConv);
		if(tmp != null) {
			results.add(tmp);
		}
		switch(results.size()) {
		case 0: 
			throw new IllegalArgumentException(trm +" is not a GomType");
		case 1: 
			return results.get(0);
		default: 
			java.util.logging.Logger.getLogger("GomType").log(java.util.logging.Level.WARNING,
			                                                  "There were many possibilities ({0}) in {1} but the first one was chosen: {2}",
			                                                  new Object[]{ results.toString(), "tom.gom.adt.gom.types.GomType", results.get(0).toString()});
			return results.get(0);
		}
	}

	public static GomType fromString(String s, tom.library.utils.ATermConverter atConv) {
		return fromTerm(atermFactory.parse(s),atConv);
	}

	/**
	 * Reads the whole term from the stream before matching. An IOException from readFromFile
	 * reaches the caller unchanged.
	 */
	public static GomType fromStream(java.io.InputStream stream, tom.library.utils.ATermConverter atConv) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream),atConv);
	}

	public int length() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

	public GomType reverse() {
		throw new IllegalArgumentException("This "+getClass().getName() + " is not a list");
	}

}
