/*
 * Fact added by BodyProcessor for a static method or constructor name.
 */
package wim.factgen.facts;

public class IsStatic extends Fact {

	public IsStatic(String method) {
		super(new TYPE[] { TYPE.METHOD }, method);
	}

}
