/*
 * Entry point for one class: it records the class, its modifiers, superclass and interfaces, then
 * hands every declared method, constructor and field to its own sub-processor. All three
 * sub-processors write into the same FactBase, so every fact for the class ends up in one place.
 * Methods are processed before constructors and constructors before fields; a field touched in a
 * body therefore already has its IsVariable and InstanceVariable facts before FieldProcessor
 * reaches it.
 */
package wim.factgen.generators;

import java.lang.reflect.Modifier;

import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtField;
import javassist.CtMethod;
import javassist.NotFoundException;

import wim.factgen.facts.ClassExtends;
import wim.factgen.facts.ClassImplements;
import wim.factgen.facts.FactBase;
import wim.factgen.facts.IsAbstractClass;
import wim.factgen.facts.IsFinalClass;
import wim.factgen.facts.IsPublicClass;

public class ClassProcessor extends AbstractProcessor {

	private MethodProcessor methodProc;

	private ConstructorProcessor constrProc;

	private FieldProcessor fieldProc;

	public ClassProcessor(FactBase base) {
		super(base);
		methodProc = new MethodProcessor(base);
		fieldProc = new FieldProcessor(base);
		constrProc = new ConstructorProcessor(base);
	}

	/**
	 * Only public, final and abstract are recorded for classes; other modifiers add no fact.
	 */
	protected void processModifiers(CtClass clz, String name) {
		int modifiers = clz.getModifiers();
		if (Modifier.isPublic(modifiers)) {
			addFact(new IsPublicClass(name));
		}
		if (Modifier.isFinal(modifiers)) {
			addFact(new IsFinalClass(name));
		}
		if (Modifier.isAbstract(modifiers)) {
			addFact(new IsAbstractClass(name));
		}
	}

	public void start(CtClass clz) {
		String name = addClass(clz);
		processModifiers(clz, name);

		// If a supertype can't be resolved, the remaining supertypes are skipped, but methods,
		// constructors and fields are still processed below.
		try {
			CtClass superClass = clz.getSuperclass();
			addClass(superClass);
			addFact(new ClassExtends(name, NameFactory.getName(superClass)));
			CtClass[] interfaces = clz.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				addClass(interfaces[i]);
				addFact(new ClassImplements(name, NameFactory.getName(interfaces[i])));
			}
		} catch (NotFoundException e) {
			e.printStackTrace();
		}

		CtMethod[] methods = clz.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++) {
			methodProc.start(methods[i]);
		}

		CtConstructor[] constructors = clz.getDeclaredConstructors();
		for (int i = 0; i < constructors.length; i++) {
			constrProc.start(constructors[i]);
		}

		CtField[] fields = clz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			fieldProc.start(fields[i]);
		}

	}

}
