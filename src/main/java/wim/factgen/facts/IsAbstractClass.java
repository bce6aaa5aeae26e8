/*
 * Single-argument fact marking a class, printed as isAbstractClass(clz).
 */
package wim.factgen.facts;

public class IsAbstractClass extends Fact {

	public IsAbstractClass(String clz) {
		super(new TYPE[] { TYPE.CLASS }, clz);
	}

}
