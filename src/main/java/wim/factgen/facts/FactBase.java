/*
 * Groups facts by predicate name into sorted sets, where facts with the same string form count
 * once, and writes them in two formats. toStream writes QFOIL: one type line per type-fact
 * predicate, a blank line, then a background-knowledge block per other predicate. toProlog writes
 * each non-type fact as a clause and, with logging on, remembers it so later calls write only new
 * facts.
 */
package wim.factgen.facts;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Represents the whole set of facts generated for some classes, provides
 * serialization to QFOIL format but can also be used as a simple fact base for
 * other purposes.
 * 
 */
public class FactBase {

	/**
	 * Keyed by predicate name; a set is created only when a fact is added, so no set is empty,
	 * which the writers rely on when reading the first element.
	 */
	private Map<String, Set<Fact>> facts = new HashMap<String, Set<Fact>>();

	public static final String NEWLINE = System.getProperty("line.separator");

	private boolean addReturnStatements = true;

	// for Prolog streaming
	private boolean logStreamed = false;

	/**
	 * Facts already written by toProlog; filled only while logging is on and emptied by
	 * clearPrologStreamed.
	 */
	private Set<Fact> streamedFacts = new TreeSet<Fact>();

	public void addReturnStatements(boolean enabled) {
		this.addReturnStatements = enabled;
	}

	public boolean addReturnStatements() {
		return addReturnStatements;
	}

	private String getKey(Fact f) {
		return f.getName();
	}

	/**
	 * add fact to the map
	 * 
	 * @param f
	 */
	public void addFact(Fact f) {
		Set<Fact> res = facts.get(getKey(f));
		if (res == null) {
			res = new TreeSet<Fact>();
			facts.put(getKey(f), res);
		}
		// A fact whose string form is already in the set leaves it unchanged, since the TreeSet
		// compares by that string.
		res.add(f);
	}

	/**
	 * Returns null when no fact of that kind was added.
	 */
	public Set<Fact> getFacts(Class<? extends Fact> fact) {
		return facts.get(Fact.getName(fact));
	}

	public Iterator<Map.Entry<String, Set<Fact>>> iterator() {
		return facts.entrySet().iterator();
	}

	/**
	 * Stops at the first inconsistent fact, after printing it along with its expected signature.
	 */
	public boolean checkConsistency() {
		Iterator<Map.Entry<String, Set<Fact>>> i = iterator();
		while (i.hasNext()) {
			Map.Entry<String, Set<Fact>> entry = i.next();
			Set<Fact> value = entry.getValue();
			Iterator<Fact> j = value.iterator();
			while (j.hasNext()) {
				Fact f = j.next();
				if (!f.checkConsistency()) {
					System.err.println("Inconsistent fact: " + f.toString()
							+ "(expected: " + f.toTypeString() + ")");
					return false;
				}
			}
		}
		return true;
	}

	public void toStream(FileWriter writer) throws IOException {
		Iterator<Map.Entry<String, Set<Fact>>> i = iterator();

		while (i.hasNext()) {
			Map.Entry<String, Set<Fact>> entry = i.next();
			// Each predicate's kind is judged from its first fact, relying on all facts under one
			// name agreeing on it.
			if (entry.getValue().iterator().next().isTypeFact())
				toTypeInfo(entry.getValue(), writer);
		}
		// The blank line separates the type section from the background-knowledge section.
		writer.write(NEWLINE);
		i = iterator();
		while (i.hasNext()) {
			Map.Entry<String, Set<Fact>> entry = i.next();
			if (!entry.getValue().iterator().next().isTypeFact())
				toBgKnowledge(entry.getValue(), writer);
		}
	}

	/**
	 * Writes a dot line, then a star with the type signature, then one argument line per fact;
	 * e.g. one argumentOf(a,m) fact gives ".", "*argumentOf(V,M)", "a,m".
	 */
	private void toBgKnowledge(Set<Fact> value, Writer writer)
			throws IOException {
		writer.write(".");
		writer.write(NEWLINE);
		writer.write("*");
		writer.write(value.iterator().next().toTypeString());
		writer.write(NEWLINE);
		Iterator<Fact> j = value.iterator();
		while (j.hasNext())
			writer.write(j.next().toArgString() + NEWLINE);
	}

	/**
	 * Writes the type letter, a colon and all arguments on one line ending in a dot, each starred
	 * except for join points; because sets are in descending order, isClass Bar and Foo give
	 * C:*Foo,*Bar. and join points jp0 and jp1 give J:jp1,jp0.
	 */
	private void toTypeInfo(Set<Fact> value, Writer writer) throws IOException {
		writer
				.write(Fact.stringValue(value.iterator().next().getTypeFact()));
		writer.write(":");
		boolean addStar = true;
		if (value.iterator().next() instanceof IsJoinpoint)
			addStar = false;
		Iterator<Fact> j = value.iterator();
		while (j.hasNext()) {
			if (addStar)
				writer.write("*");
			writer.write(j.next().toArgString());
			if (j.hasNext())
				writer.write(",");
		}
		writer.write(".");
		writer.write(NEWLINE);

	}

	public void logPrologStreamed(boolean enabled) {
		this.logStreamed = enabled;
	}

	public void clearPrologStreamed() {
		streamedFacts.clear();
	}

	/**
	 * write prolog representation with optional logging
	 */
	public void toProlog(Writer writer) throws IOException {
		Iterator<Map.Entry<String, Set<Fact>>> i = iterator();
		while (i.hasNext()) {
			Map.Entry<String, Set<Fact>> entry = i.next();
			// Type facts are never written to Prolog.
			if (!entry.getValue().iterator().next().isTypeFact()) {
				Iterator<Fact> j = entry.getValue().iterator();
				while (j.hasNext()) {
					Fact f = j.next();
					// With logging off nothing is recorded, so each call writes the full set
					// again.
					if (mayPrologStream(f)) {
						toProlog(f, writer);
						addPrologStreamed(f);
					}
				}
			}
		}
	}

	private boolean mayPrologStream(Fact f) {
		if (streamedFacts.contains(f))
			return false;
		return true;
	}

	private void addPrologStreamed(Fact f) {
		if (logStreamed) {
			streamedFacts.add(f);
		}
	}

	private void toProlog(Fact value, Writer writer) throws IOException {
		writer.write(value.toString());
		writer.write(".");
		writer.write(NEWLINE);
	}

	/**
	 * Needs a non-empty name, since the first character is read; e.g. IsClass becomes isClass.
	 */
	public static String lowerCaseFirst(String name) {
		char[] temp = name.toCharArray();
		temp[0] = Character.toLowerCase(temp[0]);
		return new String(temp);
	}

	/**
	 * Counts facts after duplicates are merged, summed over all predicates.
	 */
	public long noFacts() {
		long tmp = 0;
		Iterator<Map.Entry<String, Set<Fact>>> i = iterator();
		while (i.hasNext()) {
			Map.Entry<String, Set<Fact>> entry = i.next();
			tmp += entry.getValue().size();
		}
		return tmp;
	}

}
