/*
 * Runs FactGen.main end to end on a list file naming wim.factgen.Test, then reads the files
 * written beside it. Tests cover real names, dummy names with -d and the usage text for an empty
 * argument list. NameFactory's implementation is set through a static call, so each test resets it
 * to real names first, whatever an earlier run left behind.
 */
package wim.factgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wim.factgen.generators.DefaultNameFactoryImpl;
import wim.factgen.generators.NameFactory;

public class FactGenTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File list;

	@Before
	public void listTheSampleClass() throws IOException {
		NameFactory.setImpl(new DefaultNameFactoryImpl());
		list = tmp.newFile("classes");
		Files.write(list.toPath(), "wim.factgen.Test\n".getBytes());
	}

	private String read(String suffix) throws IOException {
		// Output files are named by appending a suffix to the list file's path, e.g. classes plus
		// .prolog.
		return new String(Files.readAllBytes(new File(list.getPath() + suffix).toPath()));
	}

	@Test
	public void writesQfoilAndPrologFacts() throws IOException {
		FactGen.main(new String[] { "-l", list.getPath() });

		List<String> qfoil = Files.readAllLines(new File(list.getPath() + ".qfoil").toPath());
		assertTrue(qfoil.contains(
				"M:*wim.factgen.Test.test(),*wim.factgen.Test.main(java.lang.String[]),*wim.factgen.Test(),*java.io.PrintStream.println(java.lang.Object)."));
		// The first qfoil line is a type line: C, P, M or V followed by starred names and a
		// period, or a J line listing joinpoints.
		assertTrue(qfoil.get(0).matches("[CPMV]:\\*.*\\.|J:jp\\d+(,jp\\d+)*\\."));
		// The five type letters fill indexes 0 to 4, so index 5 is the blank line that separates
		// the type lines from the relations.
		assertEquals("", qfoil.get(5));
		String prolog = read(".prolog");
		assertTrue(prolog.contains("methodInClass(wim.factgen.Test.main(java.lang.String[]),wim.factgen.Test)."));
		assertTrue(Pattern.compile("isSendOf\\(jp\\d+,java.io.PrintStream.println\\(java.lang.Object\\)\\)\\.").matcher(prolog).find());
		assertTrue(prolog.contains("annotationOfVar(wim.factgen.Test.test,java.lang.Deprecated)."));
		assertTrue(prolog.contains("classInPackage(java.lang.Deprecated,java.lang)."));
		// Without -d no mapping file is written.
		assertFalse(new File(list.getPath() + ".mapping").exists());
	}

	@Test
	public void mapsDummyNamesToRealOnes() throws IOException {
		FactGen.main(new String[] { "-d", "-l", list.getPath() });

		Map<String, String> dummies = new HashMap<String, String>();
		// Each mapping line reads "dummy = real", so the pair is stored inverted so that lookups
		// go by real name.
		String[] lines = read(".mapping").split("\\R");
		for (int i = 0; i < lines.length; i++) {
			String[] pair = lines[i].split(" = ");
			dummies.put(pair[1], pair[0]);
		}
		// The only listed class is expected to get the dummy c0.
		assertEquals("c0", dummies.get("wim.factgen.Test"));
		assertTrue(dummies.get("wim.factgen.Test.test").matches("f\\d+"));
		String prolog = read(".prolog");
		assertTrue(prolog.contains("annotationOfVar(" + dummies.get("wim.factgen.Test.test") + ","
				+ dummies.get("java.lang.Deprecated") + ")."));
		// Method keys in the mapping keep the real long name with its parameter list.
		assertTrue(prolog.contains("isStatic(" + dummies.get("wim.factgen.Test.main(java.lang.String[])") + ")."));
	}

	@Test
	public void printsUsageWithoutArgument() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			FactGen.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// An empty argument array prints the usage line instead of processing anything.
		assertTrue(printed.toString().startsWith("usage: FactGen [-d] [-addret] [-l] [-nomappings]"));
	}
}
