/*
 * Holds the style, use and parameter style of a SOAP binding in mutable fields. The fields start
 * as DOCUMENT, LITERAL and WRAPPED, so a fresh instance already describes a service with no
 * SOAPBinding annotation. MirrorFactoryImpl installs such an instance first and replaces it when
 * the annotation is present.
 */
package com.renmeno.ws.wsm.model;

import javax.jws.soap.SOAPBinding;

/**
 * The SOAP binding of a web service; it starts with the defaults of the SOAPBinding annotation.
 */
public class BeehiveWsSOAPBindingInfo {

    private SOAPBinding.Style style = SOAPBinding.Style.DOCUMENT;
    private SOAPBinding.Use use = SOAPBinding.Use.LITERAL;
    private SOAPBinding.ParameterStyle parameterStyle = SOAPBinding.ParameterStyle.WRAPPED;

    public SOAPBinding.Style getStyle() {
        return style;
    }

    public void setStyle(SOAPBinding.Style style) {
        this.style = style;
    }

    public SOAPBinding.Use getUse() {
        return use;
    }

    public void setUse(SOAPBinding.Use use) {
        this.use = use;
    }

    public SOAPBinding.ParameterStyle getParameterStyle() {
        return parameterStyle;
    }

    public void setParameterStyle(SOAPBinding.ParameterStyle parameterStyle) {
        this.parameterStyle = parameterStyle;
    }
}
