/*
 * Stand-in for the package declarations of the annotation processing tool (apt), over a javac
 * package element.
 */
package com.sun.tools.apt.mirror.declaration;

import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.declaration.EnumDeclaration;
import com.sun.mirror.declaration.InterfaceDeclaration;
import com.sun.mirror.declaration.PackageDeclaration;

import java.util.Collection;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.PackageElement;

public class PackageDeclarationImpl extends DeclarationImpl implements PackageDeclaration {

    public PackageDeclarationImpl(PackageElement element, ProcessingEnvironment env) {
        super(element, env);
    }

    public String getQualifiedName() {
        return ((PackageElement) element).getQualifiedName().toString();
    }

    /**
     * These throw, unlike apt, which lists the package's classes, enums, interfaces and annotation
     * types.
     */
    public Collection<ClassDeclaration> getClasses() { throw new UnsupportedOperationException(); }
    public Collection<EnumDeclaration> getEnums() { throw new UnsupportedOperationException(); }
    public Collection<InterfaceDeclaration> getInterfaces() { throw new UnsupportedOperationException(); }
    public Collection<AnnotationTypeDeclaration> getAnnotationTypes() { throw new UnsupportedOperationException(); }
}
