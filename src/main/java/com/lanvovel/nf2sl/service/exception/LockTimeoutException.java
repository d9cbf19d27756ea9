/*
 * Unchecked NfiException subtype that holds only a caller-supplied message.
 */
package com.lanvovel.nf2sl.service.exception;

public class LockTimeoutException extends NfiException {

    public LockTimeoutException(String message) {
        super(message);
    }
}
