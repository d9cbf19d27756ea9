/*
 * Unchecked, through EntityNotFoundException, and carries only a caller-supplied message.
 */
package com.lanvovel.nf2sl.service.exception;

public class PropertyNotFoundException extends EntityNotFoundException {

    public PropertyNotFoundException(String message) {
        super(message);
    }
}
