/*
 * Fact pairing a method name with the class of its return type.
 */
package wim.factgen.facts;

public class MethodReturns extends Fact {

	public MethodReturns(String m, String c) {
		super(new TYPE[] { TYPE.METHOD, TYPE.CLASS }, m, c);
	}

}
