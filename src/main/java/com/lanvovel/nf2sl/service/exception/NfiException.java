/*
 * Extends RuntimeException, so it and its subtypes need no throws clause; the cause is optional.
 */
package com.lanvovel.nf2sl.service.exception;

public class NfiException extends RuntimeException {

    public NfiException(String message) {
        super(message);
    }

    public NfiException(String message, Throwable cause) {
        super(message, cause);
    }
}
