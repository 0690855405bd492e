package com.renmeno.ws.wsm.processor;

/**
 * Wraps a failure met while processing web-service annotations.
 */
public class ProcessorException extends RuntimeException {

    public ProcessorException(Throwable cause) {
        super(cause);
    }
}
