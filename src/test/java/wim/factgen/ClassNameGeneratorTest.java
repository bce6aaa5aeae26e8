/*
 * Builds a jar whose entries are all empty, runs ClassNameGenerator.main on it with standard
 * output captured, and checks which entries come out as dotted class names. Only top-level class
 * files under java/awt are expected.
 */
package wim.factgen;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassNameGeneratorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void printsTheAwtClassesOfAJar() throws Exception {
		File jar = tmp.newFile("classes.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		// Directories, the nested class Point$1, a text file and a class outside java/awt are the
		// entries the expected output leaves out.
		String[] entries = { "java/awt/", "java/awt/Point.class", "java/awt/Point$1.class",
				"java/awt/event/", "java/awt/event/ActionEvent.class", "java/awt/doc.txt",
				"javax/swing/JButton.class" };
		for (int i = 0; i < entries.length; i++) {
			out.putNextEntry(new ZipEntry(entries[i]));
			out.closeEntry();
		}
		out.close();

		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// System.out is swapped for a buffer and restored in finally, so a failure inside main
		// cannot leave later tests printing into the buffer.
		System.setOut(new PrintStream(printed, true));
		try {
			ClassNameGenerator.main(new String[] { jar.getPath() });
		} finally {
			System.setOut(stdout);
		}
		// Each printed name ends with the platform line separator, so the expected text is built
		// with it rather than with a literal newline.
		String nl = System.lineSeparator();
		assertEquals("java.awt.Point" + nl + "java.awt.event.ActionEvent" + nl, printed.toString());
	}
}
