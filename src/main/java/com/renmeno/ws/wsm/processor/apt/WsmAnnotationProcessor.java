package com.renmeno.ws.wsm.processor.apt;

import com.renmeno.ws.wsm.processor.generator.WsmResourceGenerator;
import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;

import java.util.Set;

import javax.jws.WebService;

/**
 * Hands each specified class that carries WebService to a resource generator. An annotated
 * interface is an SEI and is reached through the class that implements it.
 */
public class WsmAnnotationProcessor implements AnnotationProcessor {

    /** Processor option whose value names the resource generator class */
    public static final String RESOURCE_GENERATOR_OPTION = "wsmResourceGenerator";

    private final AnnotationProcessorEnvironment env;

    public WsmAnnotationProcessor(Set<AnnotationTypeDeclaration> atds, AnnotationProcessorEnvironment env) {
        this.env = env;
    }

    public AnnotationProcessorEnvironment getAnnotationProcessorEnvironment() {
        return env;
    }

    public void process() {
        for (TypeDeclaration typeDecl : env.getSpecifiedTypeDeclarations()) {
            if (typeDecl instanceof ClassDeclaration && typeDecl.getAnnotation(WebService.class) != null) {
                lookupResourceGenerator().generate(env, typeDecl);
            }
        }
    }

    /**
     * Makes the generator named by the processor option through its public static getInstance.
     */
    protected WsmResourceGenerator lookupResourceGenerator() {
        String className = env.getOptions().get(RESOURCE_GENERATOR_OPTION);
        try {
            return (WsmResourceGenerator) Class.forName(className).getMethod("getInstance").invoke(null);
        } catch (Exception ex) {
            throw new IllegalArgumentException(
                "Unable to create WSM code generator \"" + className + "\".  Cause: " + ex, ex);
        }
    }
}
