/*
 * Stand-in for the SOAP toolkit's class-loading helper, which no registry serves.
 */
package com.renmeno.axis.utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class ClassUtils {

    /**
     * A class loader over the directories and jars of a path such as the class path; a null
     * path gives none.
     */
    public static ClassLoader createClassLoader(String path, ClassLoader parent) throws MalformedURLException {
        String[] entries = path == null ? new String[0] : path.split(File.pathSeparator);
        URL[] urls = new URL[entries.length];
        for (int i = 0; i < entries.length; i++) {
            urls[i] = new File(entries[i]).toURI().toURL();
        }
        return new URLClassLoader(urls, parent);
    }
}
