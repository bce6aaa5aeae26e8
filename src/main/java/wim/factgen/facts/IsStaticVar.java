/*
 * Fact added by FieldProcessor when a field carries the static modifier.
 */
package wim.factgen.facts;

public class IsStaticVar extends Fact {

	public IsStaticVar(String var) {
		super(new TYPE[] { TYPE.VARIABLE }, var);
	}

}
