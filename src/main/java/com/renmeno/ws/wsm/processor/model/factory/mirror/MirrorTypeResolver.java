/*
 * Looks up apt type declarations by qualified name in the environment given to getInstance. Each
 * getInstance call makes a new resolver over that one environment.
 */
package com.renmeno.ws.wsm.processor.model.factory.mirror;

import com.renmeno.ws.wsm.processor.model.factory.TypeResolver;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.TypeDeclaration;

/**
 * Resolves types to their apt declarations; null when the tool sees no such type.
 */
public class MirrorTypeResolver implements TypeResolver {

    private final AnnotationProcessorEnvironment env;

    private MirrorTypeResolver(AnnotationProcessorEnvironment env) {
        this.env = env;
    }

    public static MirrorTypeResolver getInstance(AnnotationProcessorEnvironment env) {
        return new MirrorTypeResolver(env);
    }

    /**
     * Narrows the return type to TypeDeclaration, which MirrorFactoryImpl casts back from Object.
     */
    public TypeDeclaration resolveType(String qualifiedName) {
        return env.getTypeDeclaration(qualifiedName);
    }
}
