/*
 * Fact pairing a variable, argument or field, with its class name.
 */
package wim.factgen.facts;

public class TypeOf extends Fact {

	public TypeOf(String var, String clz) {
		super(new TYPE[] { TYPE.VARIABLE, TYPE.CLASS }, var, clz);
	}

}
