/*
 * Fact linking a variable name to its class, with signature (V,C).
 */
package wim.factgen.facts;

public class InstanceVariable extends Fact {

	public InstanceVariable(String variableName, String className) {
		super(new TYPE[] { TYPE.VARIABLE, TYPE.CLASS }, variableName, className);
	}

}
