/*
 * Type fact declaring a package, written in the QFOIL type section.
 */
package wim.factgen.facts;

public class IsPackage extends Fact {

	public IsPackage(String p) {
		super(new TYPE[] { TYPE.PACKAGE }, p);
		setTypeFact(TYPE.PACKAGE);
	}

}
