package com.renmeno.ws.wsm.databinding;

import javax.xml.namespace.QName;

/**
 * Gives the XML type name that a binding maps a Java class to.
 */
public interface BindingLookupService {

    QName class2qname(Class clazz);
}
