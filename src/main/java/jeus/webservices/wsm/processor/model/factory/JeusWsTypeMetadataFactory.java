/*
 * Abstract contract for building a JeusWsTypeMetadata from a service bean class name, a type
 * resolver and a base location.
 */
package jeus.webservices.wsm.processor.model.factory;

import com.renmeno.ws.wsm.processor.model.factory.TypeResolver;

import jeus.webservices.wsm.model.JeusWsTypeMetadata;

public abstract class JeusWsTypeMetadataFactory {
		  public abstract JeusWsTypeMetadata create(String serviceBeanClassName,
		                                            TypeResolver typeResolver,
		                                            String baseLocation);
}
