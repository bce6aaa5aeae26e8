/*
 * Command-line driver that looks up each requested class in the default Javassist class pool and
 * feeds it to a ClassProcessor, which fills one shared FactBase. main parses the flags and builds
 * the class list, processes the classes in order, then writes files named after the input
 * argument. The .qfoil file is written only when every fact is consistent; the .mapping file only
 * for dummy names; the .prolog file always.
 */
package wim.factgen;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.NotFoundException;

import wim.factgen.facts.FactBase;
import wim.factgen.generators.ClassProcessor;
import wim.factgen.generators.DummyNameFactoryImpl;
import wim.factgen.generators.NameFactory;
import wim.util.CommandLine;

public class FactGen {
	private FactBase facts = new FactBase();

	public static void main(String[] args) {
		long time = System.currentTimeMillis();
		boolean useDummyNames = false;
		boolean useReturns = false;
		boolean useFile = false;
		boolean showMappings = true;
		CommandLine commands = new CommandLine(args, 1);
		if (!commands.parse()) {
			System.out.println("usage: FactGen [-d] [-addret] [-l] [-nomappings] <class | list file>");
			return;
		}
		// The first positional argument is a class name, or a list file with -l, and is also the
		// base name of every output file.
		String file = (String) commands.getArgs().firstElement();
		FactGen gen = new FactGen();
		if (commands.getFlags().containsKey("d"))
			useDummyNames = true;
		if (commands.getFlags().containsKey("addret"))
			useReturns = true;
		if (commands.getFlags().containsKey("l"))
			useFile = true;
		if (commands.getFlags().containsKey("nomappings"))
			showMappings = false;
		gen.facts.addReturnStatements(useReturns);
		Vector<String> classes = new Vector<String>();
		if (useFile)
			fillClassesFromFile(file, classes);
		else
			classes.add(file);
		// for output, we want this to be an instance!!!
		DummyNameFactoryImpl inames = new DummyNameFactoryImpl();
		// The dummy factory is always created so it can be passed to saveMappingResult, but it
		// only changes naming when installed here, before any class is processed.
		if (useDummyNames) {
			NameFactory.setImpl(inames);
		}
		Iterator<String> i = classes.iterator();
		while (i.hasNext()) {
			gen.start(i.next());

		}
		// The printed elapsed time covers class processing only, not the writing of the output
		// files.
		long time2 = System.currentTimeMillis();

		// An inconsistent fact suppresses only the .qfoil output; the Prolog file below is still
		// written.
		if (gen.facts.checkConsistency()) {
			System.out.println(classes.size() + " classes processed; "
					+ gen.facts.noFacts() + " facts generated;");
			System.out.println("generating qfoil result...");
			saveResult(gen.facts, file);
		}

		if (useDummyNames && showMappings) {
			System.out.println("generating mapping report...");
			saveMappingResult(inames, file);
		}

		// generate prolog
		System.out.println("generating prolog result...");
		savePrologResult(gen.facts, file);

		System.out.print("done, elapsed time: ");
		System.out.print((time2 - time) / 1000f);
		System.out.println("s");
	}

	private static void saveResult(FactBase facts, String filename) {
		try {
			// The output path is the input argument plus a suffix, e.g. classes.txt becomes
			// classes.txt.qfoil.
			FileWriter writer = new FileWriter(filename + ".qfoil");
			facts.toStream(writer);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void savePrologResult(FactBase facts, String filename) {
		try {
			FileWriter writer = new FileWriter(filename + ".prolog");
			facts.toProlog(writer);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void saveMappingResult(DummyNameFactoryImpl names,
			String filename) {
		try {
			FileWriter writer = new FileWriter(filename + ".mapping");
			names.toStream(writer);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every line of the file, blank ones included, becomes a class name; on a read error the trace
	 * is printed and lines already read stay in the list.
	 */
	private static void fillClassesFromFile(String file, Vector<String> classes) {
		try {
			BufferedReader r = new BufferedReader(new FileReader(file));
			String line = r.readLine();
			while (line != null) {
				classes.add(line);
				line = r.readLine();
			}
			r.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void start(String className) {
		System.out.println("processing class: " + className);
		try {
			// A class the pool cannot find is reported and skipped, so the remaining classes are
			// still processed.
			CtClass clz = ClassPool.getDefault().get(className);
			ClassProcessor proc = new ClassProcessor(facts);
			proc.start(clz);
		} catch (NotFoundException e) {
			System.err.println("class not found: " + className);
		}
	}

}
