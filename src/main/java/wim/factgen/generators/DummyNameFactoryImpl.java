/*
 * Wraps the default naming and swaps each resolved name for a short alias built from a prefix and
 * counter, f for fields, m for behaviors, c for classes, p for packages. Aliases are stable: the
 * same original name always returns its first alias. toStream prints the alias table so facts
 * using aliases can be mapped back to real names.
 */
package wim.factgen.generators;

import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtField;

import wim.factgen.facts.FactBase;

public class DummyNameFactoryImpl implements INameFactoryImpl {

	/**
	 * One map serves all four kinds, so if an original string was already cached under one kind,
	 * any other kind asking for that string gets the same alias.
	 */
	private Map<String, String> cache = new Hashtable<String, String>();

	private DefaultNameFactoryImpl nameFactory = new DefaultNameFactoryImpl();

	/**
	 * Counters are per instance and only grow; with each new original they advance by one, e.g.
	 * the first three new classes become c0, c1 and c2.
	 */
	private int fid;

	private int pid;

	private int mid;

	private int cid;

	@Override
	public String getName(CtField f) {
		String field = nameFactory.getName(f);
		if (cache.containsKey(field)) {
			return cache.get(field);
		} else {
			String fname = new StringBuilder("f").append(fid++).toString();
			cache.put(field, fname);
			return fname;
		}
	}

	@Override
	public String getName(CtBehavior m) {
		String method = nameFactory.getName(m);
		if (cache.containsKey(method)) {
			return cache.get(method);
		} else {
			String fname = new StringBuilder("m").append(mid++).toString();
			cache.put(method, fname);
			return fname;
		}
	}

	@Override
	public String getName(CtClass c) {
		String clz = nameFactory.getName(c);
		if (cache.containsKey(clz)) {
			return cache.get(clz);
		} else {
			String fname = new StringBuilder("c").append(cid++).toString();
			cache.put(clz, fname);
			return fname;
		}
	}

	@Override
	public String getPackageName(CtClass p) {
		String pack = nameFactory.getPackageName(p);
		if (cache.containsKey(pack)) {
			return cache.get(pack);
		} else {
			String fname = new StringBuilder("p").append(pid++).toString();
			cache.put(pack, fname);
			return fname;
		}
	}

	public void toStream(Writer writer) throws IOException {
		// Hashtable gives no fixed key order, so the lines are not sorted by alias.
		Iterator<String> i = cache.keySet().iterator();

		while (i.hasNext()) {
			String orig = i.next();
			String name = cache.get(orig);

			writer.write(name);
			writer.write(" = ");
			writer.write(orig);
			writer.write(FactBase.NEWLINE);
		}

	}
}
