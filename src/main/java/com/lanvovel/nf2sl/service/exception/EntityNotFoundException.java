/*
 * Unchecked common parent of the not-found exceptions, so catching it covers all of them.
 */
package com.lanvovel.nf2sl.service.exception;

public class EntityNotFoundException extends NfiException {

    public EntityNotFoundException(String message) {
        super(message);
    }
}
