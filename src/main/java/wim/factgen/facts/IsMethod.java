/*
 * Type fact declaring a method, written in the QFOIL type section.
 */
package wim.factgen.facts;

public class IsMethod extends Fact {

	public IsMethod(String m) {
		super(new TYPE[] { TYPE.METHOD }, m);
		setTypeFact(TYPE.METHOD);
	}

}
