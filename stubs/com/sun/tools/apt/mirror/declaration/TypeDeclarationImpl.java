/*
 * Stand-in for the type declarations of the annotation processing tool (apt), over a javac type
 * element: an interface becomes an InterfaceDeclarationImpl, any other type a ClassDeclarationImpl.
 */
package com.sun.tools.apt.mirror.declaration;

import com.sun.mirror.declaration.FieldDeclaration;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.PackageDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.declaration.TypeParameterDeclaration;
import com.sun.mirror.type.InterfaceType;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;

public abstract class TypeDeclarationImpl extends DeclarationImpl implements TypeDeclaration {

    protected TypeDeclarationImpl(TypeElement element, ProcessingEnvironment env) {
        super(element, env);
    }

    public static TypeDeclarationImpl of(TypeElement element, ProcessingEnvironment env) {
        // Annotation types land here as InterfaceDeclarationImpl and enums below as
        // ClassDeclarationImpl, unlike apt, which gives AnnotationTypeDeclaration and
        // EnumDeclaration.
        if (element.getKind().isInterface()) {
            return new InterfaceDeclarationImpl(element, env);
        }
        return new ClassDeclarationImpl(element, env);
    }

    public PackageDeclaration getPackage() {
        return new PackageDeclarationImpl(env.getElementUtils().getPackageOf(element), env);
    }

    public String getQualifiedName() {
        return ((TypeElement) element).getQualifiedName().toString();
    }

    /**
     * The methods declared by this type itself.
     */
    public Collection<MethodDeclaration> getMethods() {
        Collection<MethodDeclaration> methods = new ArrayList<MethodDeclaration>();
        for (ExecutableElement method : ElementFilter.methodsIn(element.getEnclosedElements())) {
            methods.add(new MethodDeclarationImpl(method, env));
        }
        return methods;
    }

    /**
     * These throw, unlike apt, which gives the declaring type, type parameters, superinterfaces,
     * fields and nested types.
     */
    public TypeDeclaration getDeclaringType() { throw new UnsupportedOperationException(); }
    public Collection<TypeParameterDeclaration> getFormalTypeParameters() { throw new UnsupportedOperationException(); }
    public Collection<InterfaceType> getSuperinterfaces() { throw new UnsupportedOperationException(); }
    public Collection<FieldDeclaration> getFields() { throw new UnsupportedOperationException(); }
    public Collection<TypeDeclaration> getNestedTypes() { throw new UnsupportedOperationException(); }
}
