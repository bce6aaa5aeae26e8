/*
 * Fact added by FieldProcessor when a field carries the volatile modifier.
 */
package wim.factgen.facts;

public class IsVolatile extends Fact {

	public IsVolatile(String var) {
		super(new TYPE[] { TYPE.VARIABLE }, var);
	}

}
