/*
 * Single-argument fact marking a method, printed as isProtected(method).
 */
package wim.factgen.facts;

public class IsProtected extends Fact {

	public IsProtected(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
