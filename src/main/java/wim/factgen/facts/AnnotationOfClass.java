/*
 * Fact linking one class to another, printed as annotationOfClass(clza,clz).
 */
package wim.factgen.facts;

public class AnnotationOfClass extends Fact {

	public AnnotationOfClass(String clza, String clz) {
		super(new TYPE[] { TYPE.CLASS, TYPE.CLASS }, clza, clz);
	}

}
