/*
 * Single-argument fact marking a method, printed as isPublic(method).
 */
package wim.factgen.facts;

public class IsPublic extends Fact {

	public IsPublic(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
