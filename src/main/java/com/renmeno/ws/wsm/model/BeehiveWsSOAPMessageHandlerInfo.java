/*
 * Describes one SOAP message handler. Its name and class are settable strings. The init
 * parameters, headers and roles are final collections with no setters, so callers fill them
 * through their getters.
 */
package com.renmeno.ws.wsm.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One SOAP message handler: its name, class, init parameters (name to value), headers and roles.
 */
public class BeehiveWsSOAPMessageHandlerInfo {

    private String name;
    private String className;
    /**
     * LinkedHashMap keeps init parameters in first-put order. A repeated name keeps its first
     * position but takes the later value.
     */
    private final Map<String, String> parameterMap = new LinkedHashMap<String, String>();
    private final List<String> headers = new ArrayList<String>();
    private final List<String> roles = new ArrayList<String>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Map<String, String> getParameterMap() {
        return parameterMap;
    }

    public List<String> getHeaders() {
        return headers;
    }

    public List<String> getRoles() {
        return roles;
    }
}
