/*
 * Stand-in for the types of the annotation processing tool (apt), over a javac type. Its
 * toString() is the Java source form: "int", "java.lang.String", "java.lang.String[]".
 */
package com.sun.tools.apt.mirror.type;

import com.sun.mirror.type.ReferenceType;
import com.sun.mirror.util.TypeVisitor;

public class TypeMirrorImpl implements ReferenceType {
    protected final javax.lang.model.type.TypeMirror type;

    public TypeMirrorImpl(javax.lang.model.type.TypeMirror type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeMirrorImpl && type.equals(((TypeMirrorImpl) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    public void accept(TypeVisitor visitor) { throw new UnsupportedOperationException(); }
}
