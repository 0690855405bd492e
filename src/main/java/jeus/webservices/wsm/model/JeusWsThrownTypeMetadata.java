/*
 * Abstract holder for one thrown type's name, which JeusWsMethodMetadata collects per method.
 */
package jeus.webservices.wsm.model;

public abstract class JeusWsThrownTypeMetadata {
	public abstract void setThrownTypeName(String thrownTypeName);
	public abstract String getThrownTypeName();
}
