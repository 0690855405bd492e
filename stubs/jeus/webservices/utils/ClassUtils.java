/*
 * Stand-in for the application server's class-loading helper, which no registry serves.
 */
package jeus.webservices.utils;

public class ClassUtils {

	/**
	 * A class loader over a directory (or path) of compiled classes, whose parent sees the JDK
	 * and this project.
	 */
	public static ClassLoader createClassLoader(String dir) {
		return org.apache.axis.utils.ClassUtils.createClassLoader(dir == null ? "" : dir, ClassUtils.class.getClassLoader());
	}
}
