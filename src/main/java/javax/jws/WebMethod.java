package javax.jws;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @jws.tag name="webMethod"
 * @jws.tag help="Target this tag to a public method that you would like to
 *     turn into a web service method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface WebMethod {
  /**
   * @jws.property help="This property sets the optional SOAPAction
   *     header field for the WSDL soap:operation tag. &lt;br/&gt;
   *     &lt;br/&gt;For HTTP binding, the value is used to set the HTTP
   *     header SOAPAction."
   *
   */
  String action()
    default "";

  /**
   * @jws.property help="The name of the web service method."
   *
   */
  String operationName()
    default "";
}
