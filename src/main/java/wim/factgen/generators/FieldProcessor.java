/*
 * Records one field: addField adds IsVariable and InstanceVariable for its declaring class, then
 * modifier, annotation and type facts are added under the same field name. Modifier and annotation
 * steps catch their own failures, so a missing type still leaves the earlier facts in place.
 */
package wim.factgen.generators;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

import javassist.ClassPool;
import javassist.CtField;
import javassist.NotFoundException;

import wim.factgen.facts.AnnotationOfVar;
import wim.factgen.facts.FactBase;
import wim.factgen.facts.IsFinalVar;
import wim.factgen.facts.IsPublicVar;
import wim.factgen.facts.IsStaticVar;
import wim.factgen.facts.IsTransient;
import wim.factgen.facts.IsVolatile;
import wim.factgen.facts.TypeOf;

public class FieldProcessor extends AbstractProcessor {

    public FieldProcessor(FactBase base) {
        super(base);
    }

    public void start(CtField f) {
        String fieldName = addField(f);
        processModifiers(f, fieldName);
        processAnnotations(f, fieldName);

        try {
            String clzName = addClass(f.getType());
            addFact(new TypeOf(fieldName, clzName));
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each annotation's type is looked up in the default ClassPool by name and registered as a
     * class before the AnnotationOfVar fact is added.
     */
    protected void processAnnotations(CtField field, String name) {
        try {
            Object[] annotations = field.getAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                Class<?> type = ((Annotation) annotations[i]).annotationType();
                addClass(ClassPool.getDefault().get(type.getName()));
                addFact(new AnnotationOfVar(name, NameFactory.getName(type)));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only public, final, static, transient and volatile are recorded for fields.
     */
    protected void processModifiers(CtField field, String name) {
        int modifiers = field.getModifiers();
        if (Modifier.isPublic(modifiers)) {
            addFact(new IsPublicVar(name));
        }

        if (Modifier.isFinal(modifiers)) {
            addFact(new IsFinalVar(name));
        }

        if (Modifier.isStatic(modifiers)) {
            addFact(new IsStaticVar(name));
        }

        if (Modifier.isTransient(modifiers)) {
            addFact(new IsTransient(name));
        }

        if (Modifier.isVolatile(modifiers)) {
            addFact(new IsVolatile(name));
        }
    }
}
