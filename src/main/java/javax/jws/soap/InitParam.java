package javax.jws.soap;

/**
 * @jws.tag help="One init parameter of a SOAPMessageHandler."
 */
public @interface InitParam {
  /**
   * @jws.property help="The name of the init parameter."
   */
  String name();

  /**
   * @jws.property help="The value of the init parameter."
   */
  String value();
}
