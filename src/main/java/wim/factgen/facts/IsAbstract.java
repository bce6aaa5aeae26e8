/*
 * Single-argument fact marking a method, printed as isAbstract(method).
 */
package wim.factgen.facts;

public class IsAbstract extends Fact {

	public IsAbstract(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
