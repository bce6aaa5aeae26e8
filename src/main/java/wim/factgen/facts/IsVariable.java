/*
 * Declares a variable name and marks itself as the VARIABLE type fact.
 */
package wim.factgen.facts;

public class IsVariable extends Fact {

	public IsVariable(String var) {
		super(new TYPE[] { TYPE.VARIABLE }, var);
		setTypeFact(TYPE.VARIABLE);
	}

}
