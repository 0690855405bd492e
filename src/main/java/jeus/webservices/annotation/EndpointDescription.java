/*
 * Declares four optional string elements, each defaulting to an empty string.
 */
package jeus.webservices.annotation;

public @interface EndpointDescription {

    String servletName() default "";
    String ejbName() default "";
    String contextPath() default "";
    String endpointUrl() default "";
}
