/*
 * Subclass of NfiException that passes its message and optional cause straight to the superclass.
 */
package com.lanvovel.nf2sl.service.exception;

public class ModuleException extends NfiException {

    public ModuleException(String message) {
        super(message);
    }

    public ModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
