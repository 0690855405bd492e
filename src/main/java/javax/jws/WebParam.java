package javax.jws;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @jws.tag name="webParam"
 * @jws.tag help="Target this tag to a parameter of a method to override the
 *     default mapping of the formal parameter name to the XML DataType. This
 *     determines the XML DataType's parameter name to which the parameter
 *     maps."
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface WebParam {
  /**
   * @jws.property help="Indicates that the parameter is passed in the SOAP
   *     header and not the SOAP body."
   *
   */
  boolean header()
    default false;

  /**
   * @jws.property help="Indicates whether the parameter represents an IN, OUT,
   *     or INOUT value. The default is IN."
   *
   */
  WebParam.Mode mode()
    default Mode.IN;

  /**
   * @jws.property help="The name of the parameter that maps to the XML
   *     parameter name in XML DataType that represents it."
   *
   */
  String name()
    default "";

  /**
   * @jws.property help="The target namespace for an XML element that maps to
   *     the parameter. Normally, parameters are unqualified XML parameters.
   *     If the parameter maps to a complex XML parameter that maps to an XML
   *     DataType in the WSDL schema, this property indicates the namespace
   *     for the parameter element."
   *
   */
  String targetNamespace()
    default "";

  /**
   * @jws.valids values="IN OUT INOUT"
   */
  public static enum Mode {
    /**
     * IN is the default of WebParam.mode(). The constants match the jws.valids list above, so
     * change both together.
     */
    IN,
    OUT,
    /**
     * INOUT marks a value passed in both directions, per the help text of mode().
     */
    INOUT;
  }
}
