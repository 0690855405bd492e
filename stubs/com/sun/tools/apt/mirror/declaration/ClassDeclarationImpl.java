/*
 * Stand-in for the class declarations of the annotation processing tool (apt), over a javac type
 * element. Its toString() is the qualified name.
 */
package com.sun.tools.apt.mirror.declaration;

import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.declaration.ConstructorDeclaration;
import com.sun.mirror.type.ClassType;

import java.util.Collection;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.TypeElement;

public class ClassDeclarationImpl extends TypeDeclarationImpl implements ClassDeclaration {

    public ClassDeclarationImpl(TypeElement element, ProcessingEnvironment env) {
        super(element, env);
    }

    public ClassType getSuperclass() { throw new UnsupportedOperationException(); }
    public Collection<ConstructorDeclaration> getConstructors() { throw new UnsupportedOperationException(); }
}
