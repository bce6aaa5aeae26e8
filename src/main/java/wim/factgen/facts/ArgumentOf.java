/*
 * Fact linking a variable to a method, printed as argumentOf(variable,method).
 */
package wim.factgen.facts;

public class ArgumentOf extends Fact {

	public ArgumentOf(String variable, String method) {
		super(new TYPE[] { TYPE.VARIABLE, TYPE.METHOD }, variable, method);
	}

}
