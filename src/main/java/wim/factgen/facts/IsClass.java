/*
 * Type fact declaring a class, written in the QFOIL type section, not as background.
 */
package wim.factgen.facts;

public class IsClass extends Fact {

	public IsClass(String className) {
		super(new TYPE[] { TYPE.CLASS }, className);
		setTypeFact(TYPE.CLASS);
	}

}
