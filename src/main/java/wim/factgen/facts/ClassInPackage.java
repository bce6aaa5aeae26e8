package wim.factgen.facts;

public class ClassInPackage extends Fact {

	/**
	 * c IS IN p
	 */

	public ClassInPackage(String c, String p) {
		// Type signature is classInPackage(C,P).
		super(new TYPE[] { TYPE.CLASS, TYPE.PACKAGE }, c, p);
	}

}
