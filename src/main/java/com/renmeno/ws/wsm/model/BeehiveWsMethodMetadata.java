/*
 * Holds the metadata of one web method in plain mutable fields, with its parameters kept in
 * declaration order in a list. MirrorFactoryImpl fills it: the Java and operation names, the
 * action, the return type, and one parameter entry per declared parameter.
 * BeehiveWsTypeMetadata.getMethod later matches it by operation name and by the Java types of
 * these parameters.
 */
package com.renmeno.ws.wsm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * One web method: its operation name and action, its result, its parameters and its Java method.
 */
public class BeehiveWsMethodMetadata {

    private boolean oneWay;
    private String wmAction;
    private String wmOperationName;
    private String wrName;
    private String wrTargetNamespace;
    /**
     * Final and created once. getParams returns this same list, so anything a caller adds to it
     * changes this method's parameters.
     */
    private final List<BeehiveWsParameterMetadata> params = new ArrayList<BeehiveWsParameterMetadata>();
    private String javaMethodName;
    /**
     * Set through setReturnType, whose name does not follow this field's getter.
     */
    private String javaReturnType;
    private QName xmlReturnType;

    public boolean isOneWay() {
        return oneWay;
    }

    public void setOneWay(boolean oneWay) {
        this.oneWay = oneWay;
    }

    public String getWmAction() {
        return wmAction;
    }

    public void setWmAction(String wsAction) {
        wmAction = wsAction;
    }

    public String getWmOperationName() {
        return wmOperationName;
    }

    public void setWmOperationName(String wsOperationName) {
        wmOperationName = wsOperationName;
    }

    public String getWrName() {
        return wrName;
    }

    public void setWrName(String wsResultName) {
        wrName = wsResultName;
    }

    public String getWrTargetNamespace() {
        return wrTargetNamespace;
    }

    public void setWrTargetNamespace(String wsResultNamespace) {
        wrTargetNamespace = wsResultNamespace;
    }

    public List<BeehiveWsParameterMetadata> getParams() {
        return params;
    }

    public void addParam(BeehiveWsParameterMetadata param) {
        params.add(param);
    }

    public void addParams(List<? extends BeehiveWsParameterMetadata> params) {
        this.params.addAll(params);
    }

    /**
     * Finds a parameter by its part name; null when there is none.
     */
    public BeehiveWsParameterMetadata findParam(String paramName) {
        // Scans in insertion order, so with duplicate part names the first one wins. paramName
        // must not be null, because equals is called on it. A parameter whose name is null simply
        // never matches.
        for (BeehiveWsParameterMetadata param : params) {
            if (paramName.equals(param.getWpName())) {
                return param;
            }
        }
        return null;
    }

    public String getJavaMethodName() {
        return javaMethodName;
    }

    public void setJavaMethodName(String javaMethodName) {
        this.javaMethodName = javaMethodName;
    }

    public String getJavaReturnType() {
        return javaReturnType;
    }

    public void setReturnType(String returnType) {
        javaReturnType = returnType;
    }

    public QName getXmlReturnType() {
        return xmlReturnType;
    }

    public void setXmlReturnType(QName typeName) {
        xmlReturnType = typeName;
    }
}
