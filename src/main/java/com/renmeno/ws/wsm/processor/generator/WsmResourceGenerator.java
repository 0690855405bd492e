package com.renmeno.ws.wsm.processor.generator;

import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.TypeDeclaration;

/**
 * Writes the resources of one annotated web-service class.
 */
public abstract class WsmResourceGenerator {

    public abstract void generate(AnnotationProcessorEnvironment env, TypeDeclaration typeDecl);
}
