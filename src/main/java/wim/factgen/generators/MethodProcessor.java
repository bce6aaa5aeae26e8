/*
 * Records a method's return type, method and declaring class facts through addMethod, then
 * processes its modifiers and body.
 */
package wim.factgen.generators;

import javassist.CtMethod;

import wim.factgen.facts.FactBase;

public class MethodProcessor extends BodyProcessor {

	public MethodProcessor(FactBase base) {
		super(base);
	}

	public void start(CtMethod method) {
		addMethod(method);
		super.start(method);
	}
}
