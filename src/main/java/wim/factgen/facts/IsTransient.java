/*
 * Fact added by FieldProcessor when a field carries the transient modifier.
 */
package wim.factgen.facts;

public class IsTransient extends Fact {

	public IsTransient(String var) {
		super(new TYPE[] { TYPE.VARIABLE }, var);
	}

}
