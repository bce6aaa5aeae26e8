/*
 * Checks CommandLine parsing: words starting with '-' become flags, split at ':' into a name and a
 * value, and the rest are positional arguments. checkFlags rejects names outside the allowed set,
 * and parse fails on too few arguments.
 */
package wim.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class CommandLineTest {

	@Test
	public void parsesFlagsAndArguments() throws InvalidCommandLineFlag {
		CommandLine commands = new CommandLine(new String[] { "-d", "a", "-out:x.txt", "b" }, 2);
		assertTrue(commands.parse());
		assertEquals(Arrays.asList("a", "b"), commands.getArgs());
		// A flag without ':' maps to the empty string.
		assertEquals("", commands.getFlags().get("d"));
		assertEquals("x.txt", commands.getFlags().get("out"));
		commands.checkFlags(new TreeSet<String>(Arrays.asList("d", "out")));
		try {
			commands.checkFlags(new TreeSet<String>(Arrays.asList("d")));
			fail("out is not a valid flag");
		} catch (InvalidCommandLineFlag e) {
			// The exception message is the rejected flag's name.
			assertEquals("out", e.getMessage());
		}
	}

	@Test
	public void tooFewArguments() {
		// One positional argument against a required count of two makes parse return false.
		assertFalse(new CommandLine(new String[] { "-d", "a" }, 2).parse());
	}
}
