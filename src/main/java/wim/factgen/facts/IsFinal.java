/*
 * Single-argument fact marking a method, printed as isFinal(method).
 */
package wim.factgen.facts;

public class IsFinal extends Fact {

	public IsFinal(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
