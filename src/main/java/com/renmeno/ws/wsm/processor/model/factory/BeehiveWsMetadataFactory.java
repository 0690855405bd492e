package com.renmeno.ws.wsm.processor.model.factory;

/**
 * Names the kinds of web-service metadata factory: from apt mirrors, from reflection or from a
 * WSDL.
 */
public class BeehiveWsMetadataFactory {

    public enum FactoryType {
        MIRROR,
        REFLECTION,
        WSDL
    }
}
