package javax.jws.soap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @jws.tag help="Target this tag to a class that you would like to turn into
 *     a web service and use the specified SOAP binding."
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SOAPBinding {
  /**
   * @jws.property help="Indicates whether the style of the SOAP binding is
   *     BARE or WRAPPED, which corresponds to the equivalent WSDL
   *     parameterStyle. The default is WRAPPED."
   * @jws.valids values="WRAPPED BARE"
   * @jws.property default="WRAPPED"
   */
  SOAPBinding.ParameterStyle parameterStyle()
    default ParameterStyle.WRAPPED;

  /**
   * @jws.property help="Indicates whether the style of the SOAP binding is
   *     DOCUMENT or RPC, which corresponds to the equivalent WSDL style. The
   *     default is DOCUMENT style."
   * @jws.valids values="DOCUMENT RPC"
   * @jws.property default="DOCUMENT"
   */
  SOAPBinding.Style style()
    default Style.DOCUMENT;

  /**
   * @jws.property help="Indicates whether the SOAP binding use is ENCODED or
   *     LITERAL, which corresponds to the equivalent WSDL USE. The default is
   *     LITERAL."
   * @jws.valids values="ENCODED LITERAL"
   * @jws.property default="LITERAL"
   */
  SOAPBinding.Use use()
    default Use.LITERAL;

  /**
   * @jws.valids values="WRAPPED BARE"
   */
  public static enum ParameterStyle {
    /**
     * WRAPPED, not the first constant, is the default of parameterStyle().
     */
    BARE,
    WRAPPED;
  }

  /**
   * @jws.valids values="DOCUMENT RPC"
   */
  public static enum Style {
    /**
     * DOCUMENT is the default of style().
     */
    DOCUMENT,
    RPC;
  }

  /**
   * @jws.valids values="ENCODED LITERAL"
   */
  public static enum Use {
    /**
     * LITERAL is the default of use(). TypeRegistrar names ENCODED arrays after their component
     * type plus "Array".
     */
    LITERAL,
    ENCODED;
  }
}
