package com.renmeno.ws.wsm.model;

import javax.jws.WebParam;

/**
 * One parameter of a web method: its Java type, its part name and its mode.
 */
public class BeehiveWsParameterMetadata {

    private String javaType;
    private String wpName;
    private WebParam.Mode wpMode = WebParam.Mode.IN;

    public String getJavaType() {
        return javaType;
    }

    public void setJavaType(String javaType) {
        this.javaType = javaType;
    }

    public String getWpName() {
        return wpName;
    }

    public void setWpName(String wpName) {
        this.wpName = wpName;
    }

    public WebParam.Mode getWpMode() {
        return wpMode;
    }

    public void setWpMode(WebParam.Mode wpMode) {
        this.wpMode = wpMode;
    }
}
