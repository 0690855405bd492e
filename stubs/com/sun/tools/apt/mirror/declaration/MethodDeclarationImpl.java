/*
 * Stand-in for the method declarations of the annotation processing tool (apt), over a javac
 * executable element. Each thrown type is a ClassTypeImpl.
 */
package com.sun.tools.apt.mirror.declaration;

import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.ParameterDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.declaration.TypeParameterDeclaration;
import com.sun.mirror.type.ReferenceType;
import com.sun.mirror.type.TypeMirror;
import com.sun.tools.apt.mirror.type.ClassTypeImpl;
import com.sun.tools.apt.mirror.type.TypeMirrorImpl;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.VariableElement;

public class MethodDeclarationImpl extends DeclarationImpl implements MethodDeclaration {

    public MethodDeclarationImpl(ExecutableElement element, ProcessingEnvironment env) {
        super(element, env);
    }

    public Collection<ParameterDeclaration> getParameters() {
        Collection<ParameterDeclaration> parameters = new ArrayList<ParameterDeclaration>();
        for (VariableElement parameter : ((ExecutableElement) element).getParameters()) {
            parameters.add(new ParameterDeclarationImpl(parameter, env));
        }
        return parameters;
    }

    public Collection<ReferenceType> getThrownTypes() {
        Collection<ReferenceType> thrownTypes = new ArrayList<ReferenceType>();
        for (javax.lang.model.type.TypeMirror thrownType : ((ExecutableElement) element).getThrownTypes()) {
            // Each thrown type becomes a ClassTypeImpl, a type variable too, unlike apt, which
            // gives a TypeVariable for those.
            thrownTypes.add(new ClassTypeImpl(thrownType, env));
        }
        return thrownTypes;
    }

    public TypeMirror getReturnType() {
        // Void and primitive return types come back as ReferenceTypes here, unlike apt's VoidType
        // and PrimitiveType.
        return new TypeMirrorImpl(((ExecutableElement) element).getReturnType());
    }

    public TypeDeclaration getDeclaringType() { throw new UnsupportedOperationException(); }
    public boolean isVarArgs() { throw new UnsupportedOperationException(); }
    public Collection<TypeParameterDeclaration> getFormalTypeParameters() { throw new UnsupportedOperationException(); }
}
