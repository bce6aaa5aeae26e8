/*
 * Checks that the singleton facade hands out the facts of added classes in batches: a read returns
 * what was added since the last read, and returns null when nothing new was added. Each method's
 * execution fact must use the joinpoint the facade reports for it. Method names are expected to be
 * dummies here.
 */
package wim.factgen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;

import org.junit.Test;

import wim.factgen.generators.NameFactory;

public class FactGenFacadeTest {

	@Test
	public void givesEachFactOnceAndTheExecutionJoinpoints() throws Exception {
		FactGenFacade facade = FactGenFacade.getInstance();
		CtClass sample = ClassPool.getDefault().get("wim.factgen.Test");
		facade.addClass(sample);
		String first = facade.getIncrementalPrologFacts();
		// A second read with no class added in between gives null, so reading consumes the pending
		// facts.
		assertNull(facade.getIncrementalPrologFacts());

		CtMethod main = sample.getDeclaredMethod("main");
		String name = NameFactory.getName(main);
		// The facade's method names are m followed by digits, not real long names.
		assertTrue(name.matches("m\\d+"));
		assertTrue(first.contains("execution(" + facade.getJPForMethod(main) + "," + name + ")."));
		assertTrue(first.contains("isPublic(" + name + ")."));
		assertTrue(first.contains("isStatic(" + name + ")."));

		CtClass cache = ClassPool.getDefault().get("wim.factgen.JPCache");
		facade.addClass(cache);
		String second = facade.getIncrementalPrologFacts();
		CtMethod getInstance = cache.getDeclaredMethod("getInstance");
		assertTrue(second.contains("execution(" + facade.getJPForMethod(getInstance) + ","
				+ NameFactory.getName(getInstance) + ")."));
		// The second batch holds only the facts of the newly added class, so main's isStatic fact
		// is not repeated.
		assertFalse(second.contains("isStatic(" + name + ")."));
	}
}
