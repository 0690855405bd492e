package javax.jws;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @jws.tag name="webService"
 * @jws.tag help="Target this tag to a class that you would like to turn into
 *     a web service."
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface WebService {
  /**
   * The name of the Java class or interface that defines the
   * abstract Web Service contract for this Web Service.
   */
  String endpointInterface()
    default "";

  /**
   * The name of the Web Service.
   */
  String name()
    default "";

  /**
   * @jws.property help="JSR 181 Java <code>service-name</code>
   *     property. The default value is the simple name of the class
   *     or interface which defines the Web Service, concatenated with
   *     the value <code>Service</code>. This property is used in the
   *     Java client APIs."
   * @jws.property default="\"\""
   */
  String serviceName()
    default "";

  /**
   * @jws.property help="JSR 181 Java targetNamespace property. The default
   * targetNamespace is derived from the Java package name. This
   *  WebService property is mapped into the JSR 181 XML Schema
   * namespace property and into the JSR 181 JAX-RPC Java mapping
   * characteristics."
   * @jws.property default="\"\""
   */
  String targetNamespace()
    default "";

  // Like every member here it defaults to the empty string, because annotation members cannot
  // default to null.
  String wsdlLocation()
    default "";
}
