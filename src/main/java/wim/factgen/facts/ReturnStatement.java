/*
 * Fact pairing a return-statement joinpoint with the method that owns it.
 */
package wim.factgen.facts;

public class ReturnStatement extends Fact {

	public ReturnStatement(String jp, String m) {
		super(new TYPE[] { TYPE.JP, TYPE.METHOD }, jp, m);
	}

}
