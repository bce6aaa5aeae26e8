/*
 * Single-argument fact marking a variable, printed as isFinalVar(var).
 */
package wim.factgen.facts;

public class IsFinalVar extends Fact {

	public IsFinalVar(String var) {
		super(new TYPE[] { TYPE.VARIABLE }, var);
	}

}
