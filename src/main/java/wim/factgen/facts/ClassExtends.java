/*
 * Fact relating two classes, printed as classExtends(clz,clz2) with signature (C,C).
 */
package wim.factgen.facts;

public class ClassExtends extends Fact {

	public ClassExtends(String clz, String clz2) {
		super(new TYPE[] { TYPE.CLASS, TYPE.CLASS }, clz, clz2);
	}

}
