/*
 * Single-argument fact marking a class, printed as isPublicClass(clz).
 */
package wim.factgen.facts;

public class IsPublicClass extends Fact {

	public IsPublicClass(String clz) {
		super(new TYPE[] { TYPE.CLASS }, clz);
	}

}
