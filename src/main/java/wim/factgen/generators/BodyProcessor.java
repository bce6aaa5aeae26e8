/*
 * Walks the body of one method or constructor and records what happens inside it as joinpoint
 * facts. start first records modifier facts, then, for behaviors with bytecode, an execution
 * joinpoint, argument variables, an optional return joinpoint, field reads and writes and method
 * calls found by a Javassist ExprEditor, and finally stores and loads of local slots read straight
 * from the bytecode. Every event gets its own joinpoint tied to the behavior by an InMethod fact.
 * localVarsTable is per instance and per behavior, so slot numbers only keep one name within a
 * single start call.
 */
package wim.factgen.generators;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

import javassist.CannotCompileException;
import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.NotFoundException;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.Opcode;
import javassist.expr.ExprEditor;
import javassist.expr.FieldAccess;
import javassist.expr.MethodCall;

import wim.factgen.facts.ArgumentOf;
import wim.factgen.facts.FactBase;
import wim.factgen.facts.InMethod;
import wim.factgen.facts.IsAbstract;
import wim.factgen.facts.IsAssignment;
import wim.factgen.facts.IsFinal;
import wim.factgen.facts.IsJoinpoint;
import wim.factgen.facts.IsNative;
import wim.factgen.facts.IsPrivate;
import wim.factgen.facts.IsProtected;
import wim.factgen.facts.IsPublic;
import wim.factgen.facts.IsRead;
import wim.factgen.facts.IsSendOf;
import wim.factgen.facts.IsStatic;
import wim.factgen.facts.IsSynchronized;
import wim.factgen.facts.ReturnStatement;
import wim.factgen.facts.TypeOf;

public class BodyProcessor extends AbstractProcessor {

	/**
	 * Maps a local-variable slot number to the generated variable name for the behavior currently
	 * being processed; a TreeMap keyed by slot.
	 */
	private Map<Integer, String> localVarsTable = new TreeMap<>();

	public BodyProcessor(FactBase base) {
		super(base);
	}

	/**
	 * Each modifier flag is tested on its own, so one behavior can get several facts, for example
	 * IsPublic, IsStatic and IsFinal together.
	 */
	protected void processModifiers(CtBehavior method, String name) {
		int modifiers = method.getModifiers();
		if (Modifier.isPrivate(modifiers)) {
			addFact(new IsPrivate(name));
		}

		if (Modifier.isPublic(modifiers)) {
			addFact(new IsPublic(name));
		}

		if (Modifier.isProtected(modifiers)) {
			addFact(new IsProtected(name));
		}

		if (Modifier.isFinal(modifiers)) {
			addFact(new IsFinal(name));
		}

		if (Modifier.isSynchronized(modifiers)) {
			addFact(new IsSynchronized(name));
		}

		if (Modifier.isAbstract(modifiers)) {
			addFact(new IsAbstract(name));
		}

		if (Modifier.isNative(modifiers)) {
			addFact(new IsNative(name));
		}

		if (Modifier.isStatic(modifiers)) {
			addFact(new IsStatic(name));
		}
	}

	public void start(CtBehavior method) {
		String name = NameFactory.getName(method);
		processModifiers(method, name);
		// Abstract and native behaviors have no code attribute; they stop here with only their
		// modifier facts, no execution joinpoint.
		if (method.getMethodInfo().getCodeAttribute() == null) {
			return;
		}
		// Cleared before any slot lookup so names from the previous behavior can't leak into this
		// one.
		localVarsTable.clear();

		addExecutionJP(method);
		processArguments(method, name);
		if (getFacts().addReturnStatements()) {
			String jp = createJP(method);
			addFact(new ReturnStatement(jp, name));
		}

		// The editor only observes: each field access or call gets a fresh joinpoint, and addField
		// or addMethod also registers the target and its class.
		ExprEditor fieldEditor = new ExprEditor() {
			public void edit(FieldAccess f) {
				// A write yields IsAssignment and a read yields IsRead, both naming the field
				// itself rather than a local slot.
				if (f.isWriter()) {
					try {
						String fname = NameFactory.getName(f.getField());
						addField(f.getField());

						String jp = createJP(method);
						addFact(new IsAssignment(jp, fname));
					} catch (NotFoundException e) {
						e.printStackTrace();
					}
				} else if (f.isReader()) {
					try {
						String fname = NameFactory.getName(f.getField());
						addField(f.getField());

						String jp = createJP(method);
						addFact(new IsRead(jp, fname));
					} catch (NotFoundException e) {
						e.printStackTrace();
					}
				}
			}

			public void edit(MethodCall c) {
				try {
					CtMethod m = c.getMethod();
					addMethod(m);

					String mname = NameFactory.getName(m);

					String jp = createJP(method);
					addFact(new IsSendOf(jp, mname));
				} catch (NotFoundException e) {
					e.printStackTrace();
				}
			}
		};

		try {
			method.instrument(fieldEditor);
		} catch (CannotCompileException e) {
			e.printStackTrace();
		}

		// Assignments are scanned before reads, and both go through getLocalVariable, so a slot
		// gets its name at its first store; e.g. ISTORE_1 then ILOAD_1 make one name used by both
		// an IsAssignment and an IsRead fact.
		processAssignments(method);
		processReads(method);
	}

	/**
	 * Each parameter gets a new variable with ArgumentOf and TypeOf facts; these names come from
	 * createVariable directly, not from localVarsTable.
	 */
	private void processArguments(CtBehavior method, String name) {
		try {
			CtClass[] args = method.getParameterTypes();
			for (int i = 0; i < args.length; i++) {
				String clz = addClass(args[i]);
				String var = createVariable();
				addFact(new ArgumentOf(var, name));
				addFact(new TypeOf(var, clz));
			}
			return;
		} catch (NotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Lazily creates a name for an unseen slot; later calls with the same slot in this behavior
	 * return that name.
	 */
	protected String getLocalVariable(Integer pos) {
		String res = localVarsTable.get(pos);
		if (res == null) {
			res = createVariable();
			localVarsTable.put(pos, res);
		}
		return res;
	}

	private void processReads(CtBehavior method) {
		CodeIterator i = method.getMethodInfo().getCodeAttribute().iterator();

		while (i.hasNext()) {
			try {
				int next = i.next();
				String varName = null;
				// Only the listed load opcodes set varName; slot 0 forms such as ALOAD_0 and every
				// other opcode fall through with no fact.
				switch (i.byteAt(next)) {

				case Opcode.ILOAD:
				case Opcode.LLOAD:
				case Opcode.FLOAD:
				case Opcode.DLOAD:
				case Opcode.ALOAD:
					// The one-byte operand after the opcode holds the slot index, e.g. ALOAD 5
					// looks up slot 5.
					varName = getLocalVariable(i.byteAt(next + 1));
					break;

				case Opcode.ILOAD_1:
				case Opcode.LLOAD_1:
				case Opcode.FLOAD_1:
				case Opcode.DLOAD_1:
				case Opcode.ALOAD_1:
					varName = getLocalVariable(1);
					break;

				case Opcode.ILOAD_2:
				case Opcode.LLOAD_2:
				case Opcode.FLOAD_2:
				case Opcode.DLOAD_2:
				case Opcode.ALOAD_2:
					varName = getLocalVariable(2);
					break;

				case Opcode.ILOAD_3:
				case Opcode.LLOAD_3:
				case Opcode.FLOAD_3:
				case Opcode.DLOAD_3:
				case Opcode.ALOAD_3:
					varName = getLocalVariable(3);
					break;

				}

				if (varName != null) {
					String jp = createJP(method);
					addFact(new IsRead(jp, varName));
				}

			} catch (BadBytecode e) {
				e.printStackTrace();
			}
		}
	}

	private void processAssignments(CtBehavior method) {
		CodeIterator i = method.getMethodInfo().getCodeAttribute().iterator();

		while (i.hasNext()) {
			try {
				int next = i.next();
				String varName = null;
				// Mirrors processReads for store opcodes; slot 0 forms such as ASTORE_0 produce no
				// fact.
				switch (i.byteAt(next)) {
				case Opcode.ISTORE:
				case Opcode.LSTORE:
				case Opcode.FSTORE:
				case Opcode.DSTORE:
				case Opcode.ASTORE:
					varName = getLocalVariable(i.byteAt(next + 1));
					break;

				case Opcode.ISTORE_1:
				case Opcode.LSTORE_1:
				case Opcode.FSTORE_1:
				case Opcode.DSTORE_1:
				case Opcode.ASTORE_1:
					varName = getLocalVariable(1);
					break;

				case Opcode.ISTORE_2:
				case Opcode.LSTORE_2:
				case Opcode.FSTORE_2:
				case Opcode.DSTORE_2:
				case Opcode.ASTORE_2:
					varName = getLocalVariable(2);
					break;

				case Opcode.ISTORE_3:
				case Opcode.LSTORE_3:
				case Opcode.FSTORE_3:
				case Opcode.DSTORE_3:
				case Opcode.ASTORE_3:
					varName = getLocalVariable(3);
					break;

				}

				if (varName != null) {
					String jp = createJP(method);
					addFact(new IsAssignment(jp, varName));
				}

			} catch (BadBytecode e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Makes a new joinpoint and ties it to this behavior with an InMethod fact, returning its
	 * generated name for the caller's own fact.
	 */
	private String createJP(CtBehavior method) {
		IsJoinpoint jp = new IsJoinpoint();
		addFact(jp);
		addFact(new InMethod(jp.getJPName(), NameFactory.getName(method)));
		return jp.getJPName();
	}

}
