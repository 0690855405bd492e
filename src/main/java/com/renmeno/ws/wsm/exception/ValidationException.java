package com.renmeno.ws.wsm.exception;

/**
 * Thrown when web-service metadata breaks a rule of the model.
 */
public class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }
}
