/*
 * Fact linking a method to a class, printed as annotationOf(method,clz).
 */
package wim.factgen.facts;

public class AnnotationOf extends Fact {

	public AnnotationOf(String method, String clz) {
		super(new TYPE[] { TYPE.METHOD, TYPE.CLASS }, method, clz);
	}

}
