package wim.factgen.generators;

import java.lang.reflect.Modifier;

import javassist.CtField;
import javassist.NotFoundException;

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

    protected void processAnnotations(CtField field, String name) {

    }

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
