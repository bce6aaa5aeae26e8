/*
 * Fact added by BodyProcessor for a behavior declared with synchronized modifier.
 */
package wim.factgen.facts;

public class IsSynchronized extends Fact {

	public IsSynchronized(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
