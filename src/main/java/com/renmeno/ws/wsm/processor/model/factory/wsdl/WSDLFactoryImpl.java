/*
 * Package-private BeehiveWsTypeMetadataFactory subclass whose create override produces no metadata
 * and throws UnsupportedOperationException on every call, regardless of its three arguments.
 */
package com.renmeno.ws.wsm.processor.model.factory.wsdl;

import com.renmeno.ws.wsm.model.BeehiveWsTypeMetadata;
import com.renmeno.ws.wsm.processor.model.factory.BeehiveWsTypeMetadataFactory;
import com.renmeno.ws.wsm.processor.model.factory.TypeResolver;

class WSDLFactoryImpl extends BeehiveWsTypeMetadataFactory {

    @Override
    public BeehiveWsTypeMetadata create(final String serviceBeanClassName, final TypeResolver typeResolver, String baseLocation) {
        throw new UnsupportedOperationException( "NYI" );
    }
}
