/*
 * Singleton map from a behaviour's NameFactory name to a join point id, filled by addJP and read
 * by getJP.
 */
package wim.factgen;

import java.util.HashMap;
import java.util.Map;

import javassist.CtBehavior;

import wim.factgen.generators.NameFactory;

public class JPCache {

	private static JPCache instance = new JPCache();

	public static JPCache getInstance() {
		return instance;
	}

	private Map<String, String> jps = new HashMap<String, String>();

	/**
	 * Registering a second id under the same name replaces the first; getJP returns null for
	 * unregistered methods.
	 */
	public void addJP(String id, CtBehavior method) {
		jps.put(NameFactory.getName(method), id);
	}

	public String getJP(CtBehavior method) {
		return jps.get(NameFactory.getName(method));
	}
}
