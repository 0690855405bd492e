/*
 * Collects the metadata of one web service. Its names, namespace, WSDL location and class name are
 * plain fields, alongside a SOAP binding, an ordered handler list and an ordered method list. A
 * factory fills it through the setters and add methods. getMethod then finds a method by operation
 * name and by the Java types of its parameters, falling back to parameter count.
 */
package com.renmeno.ws.wsm.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A web service: its names, namespace, WSDL location, implementing class, SOAP binding, SOAP
 * handlers and web methods.
 */
public class BeehiveWsTypeMetadata {

    private String name;
    private String serviceName;
    private String targetNamespace;
    private String wsdlLocation;
    private String wsPortName;
    private String serviceClassName;
    /**
     * Null until a setter supplies a binding. MirrorFactoryImpl.create sets one before it reads
     * any annotation.
     */
    private BeehiveWsSOAPBindingInfo soapBinding;
    /**
     * Not final, unlike methods. setSOAPHandlers replaces the list object itself, and later
     * addSOAPHandler calls add to the list that was passed in.
     */
    private List<BeehiveWsSOAPMessageHandlerInfo> soapHandlers = new ArrayList<BeehiveWsSOAPMessageHandlerInfo>();
    private final List<BeehiveWsMethodMetadata> methods = new ArrayList<BeehiveWsMethodMetadata>();

    public String getName() {
        return name;
    }

    public void setName(String wsName) {
        name = wsName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String wsServiceName) {
        serviceName = wsServiceName;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String wsTargetNamespace) {
        targetNamespace = wsTargetNamespace;
    }

    public String getWsdlLocation() {
        return wsdlLocation;
    }

    public void setWsdlLocation(String wsWsdlLocation) {
        wsdlLocation = wsWsdlLocation;
    }

    public String getWsPortName() {
        return wsPortName;
    }

    public void setWsPortName(String wsPortName) {
        this.wsPortName = wsPortName;
    }

    public String getServiceClassName() {
        return serviceClassName;
    }

    public void setServiceClassName(String className) {
        serviceClassName = className;
    }

    public BeehiveWsSOAPBindingInfo getSoapBinding() {
        return soapBinding;
    }

    public void setSoapBinding(BeehiveWsSOAPBindingInfo binding) {
        soapBinding = binding;
    }

    public List<BeehiveWsSOAPMessageHandlerInfo> getSoapHandlers() {
        return soapHandlers;
    }

    public void setSOAPHandlers(List<BeehiveWsSOAPMessageHandlerInfo> soapHandlers) {
        this.soapHandlers = soapHandlers;
    }

    public void addSOAPHandler(BeehiveWsSOAPMessageHandlerInfo handler) {
        soapHandlers.add(handler);
    }

    /**
     * Returns the live list. The wildcard type keeps callers from adding anything but null, but
     * the list still shows later addMethod calls.
     */
    public Collection<? extends BeehiveWsMethodMetadata> getMethods() {
        return methods;
    }

    public void addMethod(BeehiveWsMethodMetadata meta) {
        methods.add(meta);
    }

    /**
     * Finds the method with this operation name and these parameter types; failing that, the last
     * added one with this operation name and parameter count.
     */
    public BeehiveWsMethodMetadata getMethod(String operationName, String... paramTypes) {
        // Holds a candidate with the right name and count but other types. It is overwritten on
        // each such candidate, so the last one added wins.
        BeehiveWsMethodMetadata sameCount = null;
        for (BeehiveWsMethodMetadata meta : methods) {
            List<BeehiveWsParameterMetadata> params = meta.getParams();
            // operationName must not be null. Types are only collected for methods that pass the
            // cheap name and count checks.
            if (operationName.equals(meta.getWmOperationName()) && params.size() == paramTypes.length) {
                List<String> types = new ArrayList<String>();
                for (BeehiveWsParameterMetadata param : params) {
                    types.add(param.getJavaType());
                }
                // List equality compares the type strings position by position. With add(int,int)
                // and add(java.lang.String,java.lang.String) added, asking for "add", "int", "int"
                // returns the first. Asking for "add", "long", "long" matches neither, so it falls
                // back to the second.
                if (types.equals(Arrays.asList(paramTypes))) {
                    return meta;
                }
                sameCount = meta;
            }
        }
        // Null when no method has both the name and the parameter count.
        return sameCount;
    }
}
