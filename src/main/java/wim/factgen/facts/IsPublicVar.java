/*
 * Fact added by FieldProcessor for a public field, with one variable-typed argument.
 */
package wim.factgen.facts;

public class IsPublicVar extends Fact {

	public IsPublicVar(String var) {
		super(new TYPE[] { TYPE.VARIABLE }, var);
	}

}
