package com.renmeno.ws.wsm.processor.model.factory;

/**
 * Finds a type by its qualified name for a metadata factory, in the form that factory reads.
 */
public interface TypeResolver {

    Object resolveType(String qualifiedName);
}
