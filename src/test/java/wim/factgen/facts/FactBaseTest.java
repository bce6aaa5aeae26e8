/*
 * Builds a FactBase by hand to check the layout that toStream writes and the arity check. The
 * expected layout is one type line per kind used (J, C and M here), then a blank line. Each
 * relation then follows as a lone period line, a starred header naming its argument types, and one
 * line per fact.
 */
package wim.factgen.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FactBaseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTypeLinesThenBackgroundRelations() throws Exception {
		FactBase base = new FactBase();
		IsJoinpoint jp = new IsJoinpoint();
		base.addFact(jp);
		base.addFact(new IsClass("a.B"));
		base.addFact(new IsMethod("a.B.m()"));
		base.addFact(new MethodInClass("a.B.m()", "a.B"));
		base.addFact(new Execution(jp.getJPName(), "a.B.m()"));
		File file = tmp.newFile();
		FileWriter writer = new FileWriter(file);
		base.toStream(writer);
		writer.close();

		List<String> lines = Files.readAllLines(file.toPath());
		// The first three lines are compared as a set, so the order of the type lines is left
		// open.
		assertEquals(new HashSet<String>(Arrays.asList("J:" + jp.getJPName() + ".", "C:*a.B.", "M:*a.B.m().")),
				new HashSet<String>(lines.subList(0, 3)));
		assertEquals("", lines.get(3));
		String relations = String.join("\n", lines.subList(4, lines.size()));
		assertTrue(relations.contains(".\n*methodInClass(M,C)\na.B.m(),a.B"));
		assertTrue(relations.contains(".\n*execution(J,M)\n" + jp.getJPName() + ",a.B.m()"));
		// Three type lines, the blank line, and three lines for each of the two relations give
		// ten.
		assertEquals(10, lines.size());
	}

	@Test
	public void factWithWrongArityIsInconsistent() {
		FactBase base = new FactBase();
		base.addFact(new MethodInClass("a.B.m()", "a.B"));
		assertTrue(base.checkConsistency());
		// This fact declares two argument types but receives one argument, which checkConsistency
		// must reject.
		base.addFact(new Fact(new Fact.TYPE[] { Fact.TYPE.CLASS, Fact.TYPE.PACKAGE }, "a.B"));
		assertFalse(base.checkConsistency());
	}
}
