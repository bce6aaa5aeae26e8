/*
 * Shared base for the processors: each turns Javassist classes, fields and behaviors into facts
 * written to one FactBase given at construction. Names come from NameFactory, so whichever naming
 * scheme is active there decides every string in the facts. The helpers chain: addField and
 * addBehavior call addClass for the declaring class, and addMethod calls addBehavior, so a single
 * call registers the enclosing class and package too. Generated variable names come from one
 * static counter shared by every processor instance.
 */
package wim.factgen.generators;

import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtField;
import javassist.CtMethod;
import javassist.NotFoundException;

import wim.factgen.JPCache;
import wim.factgen.facts.ClassInPackage;
import wim.factgen.facts.Execution;
import wim.factgen.facts.Fact;
import wim.factgen.facts.FactBase;
import wim.factgen.facts.InstanceVariable;
import wim.factgen.facts.IsClass;
import wim.factgen.facts.IsJoinpoint;
import wim.factgen.facts.IsMethod;
import wim.factgen.facts.IsPackage;
import wim.factgen.facts.IsVariable;
import wim.factgen.facts.MethodInClass;
import wim.factgen.facts.MethodReturns;

public abstract class AbstractProcessor {

	private FactBase base;

	/**
	 * Static, so all processors draw from one sequence (l0, l1, l2, ...) and never reuse a name;
	 * it is never reset within a run.
	 */
	private static int vari;

	public AbstractProcessor(FactBase base) {
		this.base = base;
	}

	public FactBase getFacts() {
		return base;
	}

	public void addFact(Fact f) {
		base.addFact(f);
	}

	/**
	 * Returns the class name so callers can use it directly in relation facts; repeated calls for
	 * the same class add the same facts again.
	 */
	public String addClass(CtClass clz) {
		String clzName = NameFactory.getName(clz);
		addFact(new IsClass(clzName));
		// When Javassist reports no package (getPackageName returns null), no ClassInPackage or
		// IsPackage facts are added.
		if (clz.getPackageName() != null) {
			addFact(new ClassInPackage(NameFactory.getName(clz), NameFactory.getPackageName(clz)));
			addFact(new IsPackage(NameFactory.getPackageName(clz)));
		}

		return clzName;
	}

	protected String createVariable() {
		String varName = getNextVarName();
		addFact(new IsVariable(varName));
		return varName;
	}

	protected String addField(CtField f) {
		String name = NameFactory.getName(f);
		addFact(new IsVariable(name));
		addFact(new InstanceVariable(name, addClass(f.getDeclaringClass())));
		return name;
	}

	/**
	 * Each call makes a new joinpoint and records it in JPCache against the behavior, so the
	 * joinpoint name can later be mapped back to bytecode.
	 */
	protected String addExecutionJP(CtBehavior method) {
		String name = NameFactory.getName(method);
		return addExecutionJP(method, name);
	}

	protected String addExecutionJP(CtBehavior method, String mname) {
		IsJoinpoint jp = new IsJoinpoint();
		addFact(jp);
		addFact(new Execution(jp.getJPName(), mname));
		JPCache.getInstance().addJP(jp.getJPName(), method);
		return jp.getJPName();
	}

	protected void addMethod(CtMethod method) {
		String name = NameFactory.getName(method);

		// If the return type can't be resolved, the exception is printed and none of the facts
		// here, including those from addBehavior, are added.
		try {
			String className = NameFactory.getName(method.getReturnType());
			addFact(new IsClass(className));
			addFact(new MethodReturns(name, className));
			addBehavior(method, name);
		} catch (NotFoundException e) {
			e.printStackTrace();
		}
	}

	protected void addBehavior(CtBehavior method, String name) {
		addFact(new IsMethod(name));
		addFact(new MethodInClass(name, addClass(method.getDeclaringClass())));
	}

	private String getNextVarName() {
		return new StringBuilder("l").append(vari++).toString();
	}
}
