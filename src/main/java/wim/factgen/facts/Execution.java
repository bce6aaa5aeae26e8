/*
 * Fact linking a join point to a method, with signature execution(J,M).
 */
package wim.factgen.facts;

public class Execution extends Fact {

	public Execution(String jp, String method) {
		super(new TYPE[] { TYPE.JP, TYPE.METHOD }, jp, method);
	}

}
