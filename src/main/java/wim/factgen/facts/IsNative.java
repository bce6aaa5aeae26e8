/*
 * Single-argument fact marking a method, printed as isNative(method).
 */
package wim.factgen.facts;

public class IsNative extends Fact {

	public IsNative(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
