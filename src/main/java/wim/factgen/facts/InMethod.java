package wim.factgen.facts;

public class InMethod extends Fact {

	/**
	 * jp IS CONTAINED IN(enclosing) method
	 */
	public InMethod(String jp, String method) {
		// Type signature is inMethod(J,M).
		super(new TYPE[] { TYPE.JP, TYPE.METHOD }, jp, method);
	}

}
