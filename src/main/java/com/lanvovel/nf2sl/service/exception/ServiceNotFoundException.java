/*
 * Unchecked not-found exception whose only constructor sets a fixed message.
 */
package com.lanvovel.nf2sl.service.exception;

public class ServiceNotFoundException extends EntityNotFoundException {

    public ServiceNotFoundException() {
        super("Service not found");
    }
}
