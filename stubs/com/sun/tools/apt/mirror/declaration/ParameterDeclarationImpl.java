/*
 * Stand-in for the parameter declarations of the annotation processing tool (apt), over a javac
 * variable element.
 */
package com.sun.tools.apt.mirror.declaration;

import com.sun.mirror.declaration.ParameterDeclaration;
import com.sun.mirror.type.TypeMirror;
import com.sun.tools.apt.mirror.type.TypeMirrorImpl;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.VariableElement;

public class ParameterDeclarationImpl extends DeclarationImpl implements ParameterDeclaration {

    public ParameterDeclarationImpl(VariableElement element, ProcessingEnvironment env) {
        super(element, env);
    }

    public TypeMirror getType() {
        return new TypeMirrorImpl(element.asType());
    }
}
