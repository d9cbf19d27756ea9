/*
 * Subclass of NfiException that forwards its message and optional cause unchanged to the
 * superclass.
 */
package com.lanvovel.nf2sl.service.exception;

public class UpdaterException extends NfiException {

    public UpdaterException(String message) {
        super(message);
    }

    public UpdaterException(String message, Throwable cause) {
        super(message, cause);
    }
}
