/*
 * Tests TypeRegistrar through a subclass that records each registration in a map instead of
 * performing it. The subclass maps every class to a QName in urn:test named after its simple name
 * and treats only String as built-in. This lets each test check exactly which QNames were
 * registered and how. The cases cover void and built-in types, SOAP-encoded arrays, refused
 * classes, and reading the value class of holder types.
 */
package com.renmeno.ws.wsm.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renmeno.ws.wsm.databinding.GenericHolder;

import java.io.File;
import java.rmi.Remote;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jws.soap.SOAPBinding;
import javax.xml.namespace.QName;
import javax.xml.rpc.holders.StringHolder;

import org.junit.Test;

public class TypeRegistrarTest {

    static final String NS = "urn:test";
    static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public static class Bean {
    }

    public interface RemoteBean extends Remote {
    }

    /** Records each registration as qname -> how it was registered */
    static class RecordingRegistrar extends TypeRegistrar {
        /**
         * Insertion-ordered record from QName to a label such as "default Bean" or "array Bean[]".
         * Tests read it to see what was registered and by which route.
         */
        final Map<QName, String> registered = new LinkedHashMap<QName, String>();

        RecordingRegistrar() {
            // The lambda maps each class to urn:test and its simple name, so Bean maps to
            // {urn:test}Bean.
            super(null, clazz -> new QName(NS, clazz.getSimpleName()));
        }

        public QName getVoidType() { return null; }
        protected QName getRegisteredQName(Class clazz) { return null; }
        protected void registerClassAsWithDefaultSearialization(Class clazz, QName qname,
                SOAPBinding.Style style, SOAPBinding.Use use) {
            registered.put(qname, "default " + clazz.getSimpleName());
        }
        protected void registerClassAsXMLBeans(Class clazz, QName qname) { }
        protected void registerClassAsDataHandler(Class clazz, QName qname) { }
        protected void registerClassAsSoapEncodedArray(Class clazz, QName qname) {
            registered.put(qname, "array " + clazz.getSimpleName());
        }
        /**
         * Answers from the map alone, so a QName counts as registered once any registration has
         * put it there.
         */
        protected boolean classIsRegistered(Class clazz, QName qname) { return registered.containsKey(qname); }
        /**
         * Only String is built in, and any built-in class answers xsd:string.
         */
        protected boolean isBuiltInType(Class clazz) { return clazz == String.class; }
        protected QName getBuiltInTypeQname(Class clazz) { return new QName(XSD, "string"); }
    }

    private final RecordingRegistrar registrar = new RecordingRegistrar();

    @Test
    public void voidAndBuiltInTypesAreNotRegistered() {
        // void gives no QName and String gives its built-in QName. Neither may reach the map.
        assertNull(registrar.registerType(void.class, SOAPBinding.Style.RPC, SOAPBinding.Use.LITERAL));
        assertEquals(new QName(XSD, "string"),
                registrar.registerType(String.class, null, SOAPBinding.Style.RPC, SOAPBinding.Use.LITERAL));
        assertTrue(registrar.registered.isEmpty());
    }

    @Test
    public void encodedArrayRegistersArrayTypeAndItsComponent() {
        QName beanQName = new QName(NS, "Bean");
        // For an encoded Bean[], the returned QName is the component's. The map shows two entries:
        // the array under BeanArray and Bean by default serialization.
        assertEquals(beanQName, registrar.registerType(Bean[].class, SOAPBinding.Style.RPC, SOAPBinding.Use.ENCODED));
        assertEquals("array Bean[]", registrar.registered.get(new QName(NS, "BeanArray")));
        assertEquals("default Bean", registrar.registered.get(beanQName));
    }

    @Test
    public void remoteFileAndMissingQNameAreRefused() {
        for (Class clazz : new Class[] {RemoteBean.class, File.class, Bean.class}) {
            // RemoteBean and File are given a QName yet must still be refused. Bean is refused for
            // having none. Any RuntimeException counts as a refusal.
            QName qname = clazz == Bean.class ? null : new QName(NS, clazz.getSimpleName());
            try {
                registrar.registerType(clazz, qname, SOAPBinding.Style.DOCUMENT, SOAPBinding.Use.LITERAL);
                fail(clazz + " was registered");
            } catch (RuntimeException expected) {
            }
        }
        // No refused class may leave a registration behind.
        assertTrue(registrar.registered.isEmpty());
    }

    /**
     * Never assigned; only their generic field types are read by reflection in the holder test.
     */
    GenericHolder<Bean> beanHolder;
    GenericHolder<Bean[]> beanArrayHolder;

    @Test
    public void holdersGiveTheirValueClass() throws Exception {
        // The value class comes from GenericHolder's type argument, array types included. A
        // JAX-RPC holder class such as StringHolder also yields its value class.
        assertEquals(Bean.class, TypeRegistrar.getHoldersValueClass(getClass().getDeclaredField("beanHolder").getGenericType()));
        assertEquals(Bean[].class, TypeRegistrar.getHoldersValueClass(getClass().getDeclaredField("beanArrayHolder").getGenericType()));
        assertEquals(String.class, TypeRegistrar.getHoldersValueClass(StringHolder.class));
    }
}
