/*
 * Fact pairing a method or constructor name with its declaring class.
 */
package wim.factgen.facts;

public class MethodInClass extends Fact {

	public MethodInClass(String m, String c) {
		super(new TYPE[] { TYPE.METHOD, TYPE.CLASS }, m, c);
	}

}
