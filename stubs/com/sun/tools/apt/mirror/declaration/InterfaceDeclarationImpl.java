/*
 * Stand-in for the interface declarations of the annotation processing tool (apt), over a javac
 * type element.
 */
package com.sun.tools.apt.mirror.declaration;

import com.sun.mirror.declaration.InterfaceDeclaration;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.TypeElement;

public class InterfaceDeclarationImpl extends TypeDeclarationImpl implements InterfaceDeclaration {

    public InterfaceDeclarationImpl(TypeElement element, ProcessingEnvironment env) {
        super(element, env);
    }
}
