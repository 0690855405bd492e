/*
 * Registers Java classes with a JAX-RPC TypeMapping and returns the XML QName each one maps to.
 * The three-argument registerType derives the name through the BindingLookupService and hands it
 * to the overload. The overload returns null for void and the built-in name for built-in types,
 * and recurses into array component types. For other classes it chooses data-handler registration,
 * rejection or default serialization. The subclass hooks do the actual registration, each guarded
 * by classIsRegistered. The static getHoldersValueClass separately finds the value type a holder
 * parameter carries.
 */
package com.renmeno.ws.wsm.registration;

import com.renmeno.ws.wsm.databinding.BindingLookupService;

import java.awt.Image;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.rmi.Remote;

import javax.jws.soap.SOAPBinding;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.TypeMapping;

public abstract class TypeRegistrar {

    /** The JAX-RPC type mapping*/
    protected javax.xml.rpc.encoding.TypeMapping mTypeMapping = null;
    protected BindingLookupService lookupService;

    /**
     * Constructor taking a type mapping to register new types with
     *
     * @param typeMapping The JAX-RPC type mapping to use
     */
    public TypeRegistrar(TypeMapping typeMapping, BindingLookupService lookupService) {
        this.mTypeMapping = typeMapping;
        this.lookupService = lookupService;
    }

    public abstract QName getVoidType();

    /**
     * Utility method for registering new type within a JAX-RPC Type Mapping.
     *
     * @param clazz The class to be registered
     * @return The QName of the new type registration
     */
    public QName registerType(Class clazz, SOAPBinding.Style style, SOAPBinding.Use use) {
        // Example: for ENCODED Foo[] the name comes from Foo, say {ns}Foo, and the overload
        // registers Foo[] as {ns}FooArray. For LITERAL Foo[] the name comes from
        // class2qname(Foo[]) itself and is then reused for Foo.
        QName typeQName;
        //For encoded arrays, the type name is derived from the component type
        if (SOAPBinding.Use.ENCODED == use &&
            clazz.isArray()) {
              typeQName = lookupService.class2qname(clazz.getComponentType());
        }
        else {
            typeQName = lookupService.class2qname(clazz);
        }
        return registerType(clazz, typeQName, style, use);
    }

    public QName registerType(Class clazz,
                              QName qname,
                              SOAPBinding.Style style,
                              SOAPBinding.Use use) {
        try {
            QName qName = null;
            // void is checked before the null-qname test, so registerType(void.class, null, ...)
            // returns null instead of throwing.
            if (void.class.equals(clazz)) {
                return null;
            }
            else if (isBuiltInType(clazz)) {
                return getBuiltInTypeQname(clazz);
            }
            else {
                if(qname == null) {
                    throw new RuntimeException("Invalid registeration requestion qname is null");
                }

                //Arrays of registrable array types
                if (clazz.isArray()) {
                    if (SOAPBinding.Use.ENCODED == use) {
                        QName arrayQname = new QName(qname.getNamespaceURI(), qname.getLocalPart() + "Array"); //ns = typens, localpart = <localPart>Array
                        if (!classIsRegistered(clazz, arrayQname)) {
                            registerClassAsSoapEncodedArray(clazz, arrayQname);
                        }
                    }
                    // Recursing on the component type with the same qname makes the result the
                    // component's name, not the ...Array name. For example, an ENCODED int[]
                    // returns int's built-in QName if isBuiltInType accepts int.
                    qName = registerType(clazz.getComponentType(), qname, style, use);
                } else {
                    //if not an array, then just register the type
                    if (!classIsRegistered(clazz, qname)) {
                        // isActivationEnabled is evaluated first, so the two lookups after it run
                        // only when both classes loaded and never call isAssignableFrom on null;
                        // each lookup loads the class again.
                        if (isActivationEnabled() &&
                                (Image.class.isAssignableFrom(clazz) ||
                                    getMultipartClass().isAssignableFrom(clazz) ||
                                    getDataHandlerClass().isAssignableFrom(clazz))) {
                            // A failure here is rethrown, so no qname is returned for a class
                            // that stays unregistered.
                            try {
                                //register these types are DataHandlers
                                registerClassAsDataHandler(clazz, qname);
                            } catch (Exception e) {
                                throw new RuntimeException("failed to register " + clazz.getName() +
                                    " as a data handler", e);
                            }
                        } else if (Remote.class.isAssignableFrom(clazz) ||
                                    File.class.isAssignableFrom(clazz)) {
                    //
                    // Remote and File types cannot be serialized by default; fail early.
                    //
                            throw new RuntimeException("failed to register " + clazz.getName() +
                            " as a valid web service datatype," +
                            " consider using a custom type mapping");
                        } else {
                            registerClassAsWithDefaultSearialization(clazz, qname, style, use);
                        }
                    }
                    // The supplied qname is returned even when classIsRegistered caused
                    // registration to be skipped.
                    qName = qname;
                }
            }
            return qName;
        } catch (RuntimeException e) {
            // Any RuntimeException from the branches above, the subclass hooks or the recursive
            // call is printed and then rethrown unchanged.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns the class a holder type carries: the first type argument of a parameterized
     * GenericHolder, or the type of the public field named value in a Holder class, e.g. int for a
     * holder declaring public int value. Returns null for a Holder class without such a field and
     * for any other kind of Type.
     */
    public static Class getHoldersValueClass(java.lang.reflect.Type type)
    {
        Class res = null;

        if (type instanceof java.lang.reflect.ParameterizedType)
        {
            java.lang.reflect.ParameterizedType pt = (java.lang.reflect.ParameterizedType)type;
            java.lang.reflect.Type raw = pt.getRawType();

            if (!com.renmeno.ws.wsm.databinding.GenericHolder.class.isAssignableFrom((Class) raw)) {
                throw new RuntimeException("Invalid parameterized type for holder: " + type);
            }

            java.lang.reflect.Type[] typeArgs = pt.getActualTypeArguments();
            if (typeArgs[0] instanceof java.lang.reflect.GenericArrayType) {
                // A generic array argument becomes a real array class by creating an empty array
                // of the element type; the element must be a Class or the cast throws
                // ClassCastException.
                Class arrayElementType = (Class) ((java.lang.reflect.GenericArrayType)typeArgs[0]).getGenericComponentType();
                res = java.lang.reflect.Array.newInstance(arrayElementType, 0).getClass();
            } else {
                res = (Class) typeArgs[0];
            }
        }
        else
        {
            if (type instanceof Class)
            {
                if (!javax.xml.rpc.holders.Holder.class.isAssignableFrom((Class) type)) {
                    throw new RuntimeException("Invalid class."
                            + "  Type: " + type + " is not a holder.");
                }

                Field[] publicFields = ((Class) type).getFields();
                for (int i = 0; i < publicFields.length; i++) {
                    if (publicFields[i].getName().equals("value")) {
                        // CASE: primitive or component type
                        return publicFields[i].getType();
                    }
                }
            }
        }

        return res;
    }

    //
    // abstract methods
    //
    protected abstract QName getRegisteredQName(final Class clazz);
    /**
     * Called only for a non-array class that classIsRegistered reports as unregistered and that is
     * neither a data-handler type nor Remote or File.
     */
    protected abstract void registerClassAsWithDefaultSearialization(Class clazz,
                                        QName qname,
                                        SOAPBinding.Style style,
                                        SOAPBinding.Use use);
    protected abstract void registerClassAsXMLBeans(Class clazz, QName qname);
    protected abstract void registerClassAsDataHandler(Class clazz, QName qname)
        throws ClassNotFoundException,
               NoSuchMethodException,
               InstantiationException,
               IllegalAccessException,
               InvocationTargetException;
    protected abstract void registerClassAsSoapEncodedArray(Class clazz, QName qname);
    protected abstract boolean classIsRegistered(Class clazz, QName qname);
    /**
     * isBuiltInType is consulted before the qname null check, and getBuiltInTypeQname's result is
     * returned as is.
     */
    protected abstract boolean isBuiltInType(Class clazz);
    protected abstract QName getBuiltInTypeQname(Class clazz);

    /**
     * True only when both javax.activation.DataHandler and javax.mail.internet.MimeMultipart can
     * be loaded by the class loader of this object's runtime class.
     */
    private boolean isActivationEnabled() {
        return (null != getDataHandlerClass() &&
                null != getMultipartClass());
    }

    /**
     * Returns null instead of failing when the class is missing; nothing is cached, so every call
     * repeats the lookup.
     */
    private Class getDataHandlerClass() {
        Class dataHandlerClass = null;
        try {
            dataHandlerClass = this.getClass().getClassLoader().loadClass
                ("javax.activation.DataHandler");
        } catch (ClassNotFoundException e) {
            //didn't find it we can't use it
        }
        return dataHandlerClass;
    }

    private Class getMultipartClass() {
        Class multipartClass = null;
        try {
            multipartClass =  this.getClass().getClassLoader().loadClass
                ("javax.mail.internet.MimeMultipart");
        } catch (ClassNotFoundException e) {
            //didn't find it, we can't use it
        }
        return multipartClass;
    }

}
