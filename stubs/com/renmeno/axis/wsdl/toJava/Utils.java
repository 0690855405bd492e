/*
 * Stand-in for the SOAP toolkit's WSDL-to-Java helper, which no registry serves.
 */
package com.renmeno.axis.wsdl.toJava;

public class Utils {

    /**
     * The part of a qualified class name before its last dot; "" for a class in no package.
     */
    public static String getJavaPackageName(String className) {
        int dot = className.lastIndexOf('.');
        return dot < 0 ? "" : className.substring(0, dot);
    }
}
