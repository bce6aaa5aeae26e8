/*
 * Static entry point for all name lookups: each call is passed to one shared implementation,
 * DefaultNameFactoryImpl unless setImpl replaces it. Names already produced are not changed by
 * setImpl, so swapping it during a run mixes two naming schemes in one FactBase.
 */
package wim.factgen.generators;

import javassist.ClassPool;
import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtField;
import javassist.NotFoundException;

public class NameFactory {

	private static INameFactoryImpl impl;

	static {
		impl = new DefaultNameFactoryImpl();
	}

	public static String getName(CtField field) {
		return impl.getName(field);
	}

	public static String getName(CtBehavior method) {
		return impl.getName(method);
	}

	public static String getName(CtClass clz) {
		return impl.getName(clz);
	}
	
	/**
	 * Resolves a reflection class through the default ClassPool first; a class not found there
	 * throws NotFoundException.
	 */
	public static String getName(Class clz) throws NotFoundException {
		return getName(ClassPool.getDefault().get(clz.getName()));
	}

	public static String getPackageName(CtClass clz) {
		return impl.getPackageName(clz);
	}

	public static void setImpl(INameFactoryImpl newImpl) {
		impl = newImpl;
	}

}
