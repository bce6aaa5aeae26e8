/*
 * Single-argument fact marking a method, printed as isPrivate(method).
 */
package wim.factgen.facts;

public class IsPrivate extends Fact {

	public IsPrivate(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
