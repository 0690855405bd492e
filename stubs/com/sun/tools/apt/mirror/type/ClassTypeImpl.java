/*
 * Stand-in for the class types of the annotation processing tool (apt), over a javac declared
 * type; getDeclaration() gives the class's declaration.
 */
package com.sun.tools.apt.mirror.type;

import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.type.ClassType;
import com.sun.mirror.type.DeclaredType;
import com.sun.mirror.type.InterfaceType;
import com.sun.mirror.type.TypeMirror;
import com.sun.tools.apt.mirror.declaration.ClassDeclarationImpl;

import java.util.Collection;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.TypeElement;

public class ClassTypeImpl extends TypeMirrorImpl implements ClassType {
    private final ProcessingEnvironment env;

    public ClassTypeImpl(javax.lang.model.type.TypeMirror type, ProcessingEnvironment env) {
        super(type);
        this.env = env;
    }

    public ClassDeclaration getDeclaration() {
        return new ClassDeclarationImpl((TypeElement) env.getTypeUtils().asElement(type), env);
    }

    /**
     * These throw, unlike apt, which gives the superclass, containing type, type arguments and
     * superinterfaces.
     */
    public ClassType getSuperclass() { throw new UnsupportedOperationException(); }
    public DeclaredType getContainingType() { throw new UnsupportedOperationException(); }
    public Collection<TypeMirror> getActualTypeArguments() { throw new UnsupportedOperationException(); }
    public Collection<InterfaceType> getSuperinterfaces() { throw new UnsupportedOperationException(); }
}
