package wim.factgen.generators;

import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtField;

/**
 * Interface for name factories.
 */
public interface INameFactoryImpl {


    /**
     * Resolves the field name.
     * 
     * @param f The field
     */
    public String getName(CtField f);
    
    /**
     * Resolves the method name.
     * 
     * @param m The method
     */
    public String getName(CtBehavior m);
    
    /**
     * Resolves the class name.
     * 
     * @param c The class
     */
    public String getName(CtClass c);
    
    /**
     * Resolves the package name.
     * 
     * @param c The class
     */
    public String getPackageName(CtClass c);

}
