/*
 * Fact linking a joinpoint to the method invoked by a call there.
 */
package wim.factgen.facts;

public class IsSendOf extends Fact {

	public IsSendOf(String jp, String method) {
		super(new TYPE[] { TYPE.JP, TYPE.METHOD }, jp, method);
	}

}
