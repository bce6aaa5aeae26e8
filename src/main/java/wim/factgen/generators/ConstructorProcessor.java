/*
 * Records a constructor as a method of its class, with no return-type fact, then processes its
 * body.
 */
package wim.factgen.generators;

import javassist.CtConstructor;

import wim.factgen.facts.FactBase;

public class ConstructorProcessor extends BodyProcessor {

	public ConstructorProcessor(FactBase base) {
		super(base);
	}

	public void start(CtConstructor c) {
		addBehavior(c, NameFactory.getName(c));
		super.start(c);
	}
}
