/*
 * Prints the dotted names of top-level classes under java/awt/ in the jar named by the first
 * argument, one per line.
 */
package wim.factgen;

import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassNameGenerator {

	public static void main(String[] args) throws Exception {
		String filename = args[0];
		JarFile file = new JarFile(filename);
		Enumeration<JarEntry> enums = file.entries();

		while (enums.hasMoreElements()) {
			JarEntry next = enums.nextElement();
			if (next.getName().startsWith("java/awt/")
					&& next.getName().endsWith(".class")
					&& next.getName().indexOf("$") < 0) {
				// Dropping the last six characters removes ".class", so java/awt/Point.class
				// prints as java.awt.Point.
				System.out.println(next.getName().substring(0,
						next.getName().length() - 6).replace('/', '.'));
			}
		}

	}
}
