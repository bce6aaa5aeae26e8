/*
 * Shared entry point that owns one fact base, a ClassProcessor writing into it, and a dummy name
 * factory installed as the global NameFactory implementation. Callers add classes one at a time
 * and ask for Prolog text, which holds only facts not handed out before because the base logs what
 * it streams.
 */
package wim.factgen;

import java.io.IOException;
import java.io.StringWriter;

import javassist.CtBehavior;
import javassist.CtClass;

import wim.factgen.facts.FactBase;
import wim.factgen.generators.ClassProcessor;
import wim.factgen.generators.DummyNameFactoryImpl;
import wim.factgen.generators.NameFactory;

/**
 * This is a facade class for making the fact base and actual fact generation
 * accessible for other modules.
 * 
 * @see ClassProcessor
 * 
 */

public class FactGenFacade {

	private static FactGenFacade facade = new FactGenFacade();

	private DummyNameFactoryImpl factory;

	private FactBase base;

	private ClassProcessor clzProc;

	/**
	 * Starts true, so the first request returns facts even if no class was added yet.
	 */
	private boolean baseChanged = true;

	public FactGenFacade() {
		factory = new DummyNameFactoryImpl();
		base = new FactBase();
		clzProc = new ClassProcessor(base);

		// Constructing a facade replaces the global NameFactory implementation for all later
		// naming.
		NameFactory.setImpl(factory);
		base.logPrologStreamed(true);
	}

	public void addClass(CtClass clz) {
		baseChanged = true;
		clzProc.start(clz);
	}

	public static FactGenFacade getInstance() {
		return facade;
	}

	public String getJPForMethod(CtBehavior method) {
		return JPCache.getInstance().getJP(method);
	}

	public String getIncrementalPrologFacts() {
		String prologRep = null;

		// Returns null rather than an empty string when no class was added since the last call.
		if (baseChanged) {
			StringWriter writer = new StringWriter();
			try {
				base.toProlog(writer);
			} catch (IOException e) {
				e.printStackTrace();
			}
			prologRep = writer.toString();
			baseChanged = false;
		}

		return prologRep;
	}
}
