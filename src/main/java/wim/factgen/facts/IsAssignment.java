package wim.factgen.facts;

public class IsAssignment extends Fact {

	/**
	 * jp represents an assignment with a target of type var
	 */
	public IsAssignment(String jp, String var) {
		// Type signature is isAssignment(J,V).
		super(new TYPE[] { TYPE.JP, TYPE.VARIABLE }, jp, var);
	}

}
