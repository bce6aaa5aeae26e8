/*
 * Single-argument fact marking a class, printed as isFinalClass(clz).
 */
package wim.factgen.facts;

public class IsFinalClass extends Fact {

	public IsFinalClass(String clz) {
		super(new TYPE[] { TYPE.CLASS }, clz);
	}

}
