package com.renmeno.ws.wsm.processor.model.factory;

import com.renmeno.ws.wsm.model.BeehiveWsTypeMetadata;

public abstract class BeehiveWsTypeMetadataFactory {

    /**
     * Builds the metadata of the named service bean class, resolving types through typeResolver.
     */
    public abstract BeehiveWsTypeMetadata create(String serviceBeanClassName,
                                                 TypeResolver typeResolver,
                                                 String baseLocation);
}
