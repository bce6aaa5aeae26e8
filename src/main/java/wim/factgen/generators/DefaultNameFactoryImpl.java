package wim.factgen.generators;

import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtField;

/**
 * Gives the real names; a method's parameter list is separated by ';' since
 * the arguments of a fact are separated by ','.
 */
public class DefaultNameFactoryImpl implements INameFactoryImpl {

	@Override
	public String getName(CtField f) {
		// Qualified by the declaring class, so same-named fields of different classes get
		// different names.
		return f.getDeclaringClass().getName() + "." + f.getName();
	}

	@Override
	public String getName(CtBehavior m) {
		// getLongName separates parameters with ','; turning it into ';' keeps the whole signature
		// one fact argument, e.g. indexOf(java.lang.String;int).
		return m.getLongName().replace(',', ';');
	}

	@Override
	public String getName(CtClass c) {
		return c.getName();
	}

	@Override
	public String getPackageName(CtClass c) {
		return c.getPackageName();
	}
}
