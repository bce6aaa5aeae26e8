/*
 * Fact relating two join points, with signature cflow(J,J).
 */
package wim.factgen.facts;

public class Cflow extends Fact {

	public Cflow(String jp1, String jp2) {
		super(new TYPE[] { TYPE.JP, TYPE.JP }, jp1, jp2);
	}

}
