import javassist.ClassPool;
import javassist.CtClass;

import wim.factgen.FactGenFacade;

/**
 * Adds the sample class to FactGenFacade, prints its Prolog facts (dummy
 * names) and the execution joinpoint of its main method.
 */
public class FacadeExample {

	public static void main(String[] args) throws Exception {
		CtClass clz = ClassPool.getDefault().get("wim.factgen.Test");
		FactGenFacade facade = FactGenFacade.getInstance();
		facade.addClass(clz);
		// Only facts not returned by an earlier call are printed; this first call holds every fact
		// of the sample class.
		System.out.print(facade.getIncrementalPrologFacts());
		System.out.println("execution joinpoint of main: " + facade.getJPForMethod(clz.getDeclaredMethod("main")));
	}
}
