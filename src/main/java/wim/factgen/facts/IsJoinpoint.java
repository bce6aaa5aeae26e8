/*
 * Type fact for a join point whose name comes from a static counter; post-increment makes the
 * names jp0, jp1 and so on.
 */
package wim.factgen.facts;

public class IsJoinpoint extends Fact {


	private static int id = 0;

	public static String generateJPName() {
		return "jp" + id++;
	}

	private IsJoinpoint(String jp) {
		super(new TYPE[] { TYPE.JP }, jp);
		setTypeFact(TYPE.JP);
	}

	public IsJoinpoint() {
		this(generateJPName());
	}

	public String getJPName() {
		return getArguments().next();
	}
}
