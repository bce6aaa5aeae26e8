/*
 * Fact relating two classes, printed as classImplements(clz,clz2) with signature (C,C).
 */
package wim.factgen.facts;

public class ClassImplements extends Fact {

	/**
	 * clz implements "clz2"
	 */
	public ClassImplements(String clz, String clz2) {
		super(new TYPE[] { TYPE.CLASS, TYPE.CLASS }, clz, clz2);
	}

}
