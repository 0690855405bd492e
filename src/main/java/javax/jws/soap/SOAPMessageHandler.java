package javax.jws.soap;

/**
 * @jws.tag help="Target this tag to a class that you would like to turn into
 *     a web service and use the specified SOAPMessageHandler."
 */
public @interface SOAPMessageHandler 
{
  /**
   * @jws.property help="The name of the handler."
   *
   */
  String name()
    default "";

  /**
   * @jws.property help="The name of the EJB 3.0 handler class."
   *
   */
  String className();

  /**
   * @jws.property help="The set of init parameters for this SOAP handler."
   *
   */
  InitParam[] initParams()
    default {};

  /**
   * @jws.property help="The list of SOAP header entries processed by this SOAP
   *     handler."
   *
   */
  String[] headers()
    default {};

  /**
   * @jws.property help="The list of SOAP roles."
   *
   */
  String[] roles()
    default {};
}
