/*
 * Base for all facts: it holds a predicate name, the argument strings and their expected types.
 * The name is the subclass's simple name with a lowercase first letter. The string form
 * name(arg1,arg2) serves as the fact's identity, so equality and ordering in sorted sets compare
 * that string. A non-null type-fact marker makes FactBase treat the fact as a type declaration.
 */
package wim.factgen.facts;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base class for all kinds of facts, provides all basic functions required for
 * the various formats.
 * 
 */

public class Fact implements Comparable {

	public enum TYPE {
		JP, CLASS, METHOD, VARIABLE, PACKAGE
	}

	private String name;

	private String uniqueID = null;

	private Vector<String> args = new Vector<String>();

	private final Vector<TYPE> targs = new Vector<TYPE>();

	private TYPE typeFact = null;

	public Fact(TYPE[] types, String... myargs) {
		// The private constructor builds the identity with the placeholder name, so it is rebuilt
		// below once the real name is set; otherwise every identity would begin with dummy.
		this("dummy", types, myargs);
		// override name with good name
		name = Fact.getName(this.getClass());
		initUniqueId();
	}

	/**
	 * getClass in the constructor gives the runtime subclass, so IsClass yields isClass.
	 */
	public static String getName(Class<? extends Fact> clazz) {
		return FactBase.lowerCaseFirst(clazz.getSimpleName());
	}

	private Fact(String name, TYPE[] types, String... myargs) {
		this.name = name;
		this.targs.addAll(Arrays.asList(types));
		this.args.addAll(Arrays.asList(myargs));
		initUniqueId();
	}

	private void initUniqueId() {
		uniqueID = toString();
	}

	protected void setTypeFact(TYPE type) {
		typeFact = type;
	}

	public boolean isTypeFact() {
		if (typeFact != null)
			return true;
		else
			return false;
	}

	public TYPE getTypeFact() {
		return typeFact;
	}

	public String getName() {
		return name;
	}

	public Iterator<String> getArguments() {
		return args.iterator();
	}

	public Iterator<TYPE> getTypes() {
		return targs.iterator();
	}

	/**
	 * Only the argument count is checked against the type count; e.g. two types with one argument
	 * fails.
	 */
	public boolean checkConsistency() {
		if (args.size() == targs.size())
			return true;
		else
			return false;
	}

	/**
	 * Builds the type signature, e.g. argumentOf(V,M) for an ArgumentOf fact.
	 */
	public String toTypeString() {
		String tmp = "";
		tmp += name;
		tmp += "(";
		Iterator<TYPE> j = getTypes();
		while (j.hasNext()) {
			TYPE t = j.next();
			tmp += stringValue(t);
			if (j.hasNext())
				tmp += ",";
		}
		tmp += ")";
		return tmp;
	}

	public static String stringValue(TYPE t) {
		String ret = null;
		switch (t) {
		case JP:
			ret = "J";
			break;
		case CLASS:
			ret = "C";
			break;
		case METHOD:
			ret = "M";
			break;
		case VARIABLE:
			ret = "V";
			break;
		case PACKAGE:
			ret = "P";
			break;
		default:
			throw new IllegalArgumentException("illegal type: " + t);
		}
		return ret;
	}

	public String toArgString() {
		String res = "";
		Iterator<String> args = getArguments();
		while (args.hasNext()) {
			String arg = args.next();
			res += arg;
			if (args.hasNext())
				res += ",";
		}
		return res;
	}

	@Override
	public String toString() {
		return getName() + "(" + toArgString() + ")";
	}

	@Override
	public boolean equals(Object obj) {
		if (compareTo(obj) == 0)
			return true;
		else
			return false;
	}

	/**
	 * Compares the other id against this one, reversing the usual order, so sorted sets hold facts
	 * in descending string order; a non-fact always gives -1.
	 */
	public int compareTo(Object other) {
		if (!(other instanceof Fact))
			return -1;
		else {
			Fact f = (Fact) other;
			return f.uniqueID.compareTo(this.uniqueID);
		}
	}
}
