/*
 * Stand-in for the environment that the annotation processing tool (apt) hands to a processor,
 * over javac's JSR-269 processing environment. It is also the messager, printing to stderr; an
 * error fails the run.
 */
package com.sun.tools.apt.mirror;

import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorListener;
import com.sun.mirror.apt.Filer;
import com.sun.mirror.apt.Messager;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.mirror.declaration.Declaration;
import com.sun.mirror.declaration.PackageDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.util.Declarations;
import com.sun.mirror.util.SourcePosition;
import com.sun.mirror.util.Types;
import com.sun.tools.apt.mirror.declaration.TypeDeclarationImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;

public class AnnotationProcessorEnvironmentImpl implements AnnotationProcessorEnvironment, Messager {
    private final ProcessingEnvironment env;
    private final Map<String, String> options;
    private final Collection<TypeDeclaration> specified = new ArrayList<TypeDeclaration>();

    public AnnotationProcessorEnvironmentImpl(ProcessingEnvironment env, Map<String, String> options,
                                              Set<? extends Element> rootElements) {
        this.env = env;
        this.options = options;
        for (TypeElement type : ElementFilter.typesIn(rootElements)) {
            specified.add(TypeDeclarationImpl.of(type, env));
        }
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public Messager getMessager() {
        return this;
    }

    public Collection<TypeDeclaration> getSpecifiedTypeDeclarations() {
        return specified;
    }

    public TypeDeclaration getTypeDeclaration(String name) {
        TypeElement type = env.getElementUtils().getTypeElement(name);
        return type == null ? null : TypeDeclarationImpl.of(type, env);
    }

    public void printError(String msg) {
        env.getMessager().printMessage(Diagnostic.Kind.ERROR, msg);
    }

    public void printError(SourcePosition pos, String msg) {
        // Here and in the positioned warning and notice forms, only the file of the position is
        // printed, unlike apt, which also shows the line.
        printError(pos.file() + ": " + msg);
    }

    public void printWarning(String msg) {
        System.err.println("warning: " + msg);
    }

    public void printWarning(SourcePosition pos, String msg) {
        printWarning(pos.file() + ": " + msg);
    }

    public void printNotice(String msg) {
        System.err.println(msg);
    }

    public void printNotice(SourcePosition pos, String msg) {
        printNotice(pos.file() + ": " + msg);
    }

    /**
     * This and the members below throw UnsupportedOperationException, unlike apt, which returns a
     * filer, packages, all type declarations, annotated declarations and the utilities, and keeps
     * listeners.
     */
    public Filer getFiler() { throw new UnsupportedOperationException(); }
    public PackageDeclaration getPackage(String name) { throw new UnsupportedOperationException(); }
    public Collection<TypeDeclaration> getTypeDeclarations() { throw new UnsupportedOperationException(); }
    public Collection<Declaration> getDeclarationsAnnotatedWith(AnnotationTypeDeclaration a) { throw new UnsupportedOperationException(); }
    public Declarations getDeclarationUtils() { throw new UnsupportedOperationException(); }
    public Types getTypeUtils() { throw new UnsupportedOperationException(); }
    public void addListener(AnnotationProcessorListener listener) { throw new UnsupportedOperationException(); }
    public void removeListener(AnnotationProcessorListener listener) { throw new UnsupportedOperationException(); }
}
