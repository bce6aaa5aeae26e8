/*
 * Runs ClassProcessor with real names over small nested sample classes, then inspects the
 * collected facts. A helper reads one argument position from every fact of a kind. The samples
 * cover variable naming across behaviours, local slots, and methods without bodies.
 */
package wim.factgen.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javassist.ClassPool;
import javassist.CtClass;

import org.junit.Before;
import org.junit.Test;

import wim.factgen.facts.AnnotationOfVar;
import wim.factgen.facts.ArgumentOf;
import wim.factgen.facts.Execution;
import wim.factgen.facts.Fact;
import wim.factgen.facts.FactBase;
import wim.factgen.facts.IsAbstract;
import wim.factgen.facts.IsAssignment;
import wim.factgen.facts.IsNative;
import wim.factgen.facts.IsPublic;
import wim.factgen.facts.IsRead;

public class ProcessorTest {

	/**
	 * The constructor and deposit each take one int parameter, which gives two parameters in two
	 * behaviours.
	 */
	static class Account {
		int balance;

		Account(int start) {
			balance = start;
		}

		void deposit(int amount) {
			int old = balance;
			balance = old + amount;
		}
	}

	static abstract class Shape {
		public abstract double area();

		public native void draw();
	}

	/**
	 * In twice, slot 0 holds this, slots 1 to 3 hold a, b and c, and s sits in slot 4.
	 */
	static class Locals {
		int twice(int a, int b, int c) {
			int s = a + b + c;
			return s + s;
		}
	}

	private FactBase base;

	@Before
	public void defaultNames() {
		NameFactory.setImpl(new DefaultNameFactoryImpl());
		base = new FactBase();
	}

	private void process(Class<?> clz) throws Exception {
		new ClassProcessor(base).start(ClassPool.getDefault().get(clz.getName()));
	}

	/**
	 * Skips index arguments of each fact and collects the next one into a set, so repeated names
	 * collapse.
	 */
	private Set<String> args(Class<? extends Fact> fact, int index) {
		Set<String> args = new HashSet<String>();
		Iterator<Fact> i = base.getFacts(fact).iterator();
		while (i.hasNext()) {
			Iterator<String> j = i.next().getArguments();
			for (int k = 0; k < index; k++)
				j.next();
			args.add(j.next());
		}
		return args;
	}

	@Test
	public void variableNamesAreUniqueAcrossMethods() throws Exception {
		process(Account.class);
		assertEquals(2, base.getFacts(ArgumentOf.class).size());
		// Both parameters get distinct variable names, even though each is the first parameter of
		// its own behaviour.
		assertEquals(2, args(ArgumentOf.class, 0).size());
		// getFacts gives null, not an empty set, when no fact of that kind was added.
		assertNull(base.getFacts(AnnotationOfVar.class));
	}

	@Test
	public void localsFromSlotFourAreOneVariablePerSlot() throws Exception {
		process(Locals.class);
		Set<String> reads = args(IsRead.class, 1);
		// a, b and c are read once each and s is read twice, yet s counts once. The store to s
		// must therefore name the same variable that its loads use.
		assertEquals(4, reads.size());
		assertTrue(reads.containsAll(args(IsAssignment.class, 1)));
	}

	@Test
	public void bodilessMethodsGetModifiersButNoExecution() throws Exception {
		process(Shape.class);
		String area = Shape.class.getName() + ".area()";
		String draw = Shape.class.getName() + ".draw()";
		assertTrue(args(IsAbstract.class, 0).contains(area));
		assertTrue(args(IsNative.class, 0).contains(draw));
		assertTrue(args(IsPublic.class, 0).contains(area));
		assertTrue(args(IsPublic.class, 0).contains(draw));
		// Abstract and native methods have no body, so they get modifier facts but no execution
		// joinpoint.
		assertFalse(args(Execution.class, 1).contains(area));
		assertFalse(args(Execution.class, 1).contains(draw));
	}

	@Test
	public void defaultMethodNamesHaveNoCommaAndKeepOverloadsApart() throws Exception {
		CtClass string = ClassPool.getDefault().get("java.lang.String");
		INameFactoryImpl names = new DefaultNameFactoryImpl();
		// The descriptor selects indexOf(String, int), whose two-parameter long name is the case
		// that contains a comma.
		String indexOf = names.getName(string.getMethod("indexOf", "(Ljava/lang/String;I)I"));
		assertFalse(indexOf.contains(","));
		// Overloads must still map to different names after the comma replacement.
		assertNotEquals(indexOf, names.getName(string.getMethod("indexOf", "(II)I")));
		assertNotEquals(indexOf, names.getName(string.getMethod("indexOf", "(Ljava/lang/String;)I")));
	}
}
