/*
 * Fact linking a variable to a class, printed as annotationOfVar(var,clz).
 */
package wim.factgen.facts;

public class AnnotationOfVar extends Fact {

	public AnnotationOfVar(String var, String clz) {
		super(new TYPE[] { TYPE.VARIABLE, TYPE.CLASS }, var, clz);
	}

}
