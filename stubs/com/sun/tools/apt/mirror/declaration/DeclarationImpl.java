/*
 * Stand-in for the declarations of the annotation processing tool (apt): a com.sun.mirror
 * declaration over a javac element.
 */
package com.sun.tools.apt.mirror.declaration;

import com.sun.mirror.declaration.AnnotationMirror;
import com.sun.mirror.declaration.Declaration;
import com.sun.mirror.declaration.Modifier;
import com.sun.mirror.util.DeclarationVisitor;
import com.sun.mirror.util.SourcePosition;
import com.sun.source.util.TreePath;
import com.sun.source.util.Trees;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.EnumSet;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Element;

public abstract class DeclarationImpl implements Declaration {
    protected final Element element;
    protected final ProcessingEnvironment env;

    protected DeclarationImpl(Element element, ProcessingEnvironment env) {
        this.element = element;
        this.env = env;
    }

    public <A extends Annotation> A getAnnotation(Class<A> annotationType) {
        return element.getAnnotation(annotationType);
    }

    public Collection<Modifier> getModifiers() {
        Collection<Modifier> modifiers = EnumSet.noneOf(Modifier.class);
        for (javax.lang.model.element.Modifier modifier : element.getModifiers()) {
            for (Modifier mirrorModifier : Modifier.values()) {
                if (mirrorModifier.name().equals(modifier.name())) {
                    modifiers.add(mirrorModifier);
                }
            }
        }
        return modifiers;
    }

    public String getSimpleName() {
        return element.getSimpleName().toString();
    }

    /**
     * The source file of a declaration in the compiled sources; null for one read from a class file.
     */
    public SourcePosition getPosition() {
        TreePath path = Trees.instance(env).getPath(element);
        if (path == null) {
            return null;
        }
        final File file = new File(path.getCompilationUnit().getSourceFile().toUri());
        return new SourcePosition() {
            public File file() { return file; }
            // Line and column throw here, unlike apt, which gives the numbers of the position.
            public int line() { throw new UnsupportedOperationException(); }
            public int column() { throw new UnsupportedOperationException(); }
        };
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeclarationImpl && element.equals(((DeclarationImpl) other).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public String toString() {
        return element.toString();
    }

    /**
     * These throw, unlike apt, which returns the doc comment and the annotation mirrors and visits
     * the declaration.
     */
    public String getDocComment() { throw new UnsupportedOperationException(); }
    public Collection<AnnotationMirror> getAnnotationMirrors() { throw new UnsupportedOperationException(); }
    public void accept(DeclarationVisitor visitor) { throw new UnsupportedOperationException(); }
}
