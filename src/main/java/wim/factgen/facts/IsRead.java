/*
 * Fact linking a joinpoint to the field or local variable it reads.
 */
package wim.factgen.facts;

public class IsRead extends Fact {

	public IsRead(String jpName, String vname) {
		super(new TYPE[] { TYPE.JP, TYPE.VARIABLE }, jpName, vname);
	}

}
