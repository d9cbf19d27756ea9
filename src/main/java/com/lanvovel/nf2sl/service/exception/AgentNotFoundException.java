/*
 * Unchecked, through EntityNotFoundException, and carries only a caller-supplied message.
 */
package com.lanvovel.nf2sl.service.exception;

public class AgentNotFoundException extends EntityNotFoundException {

    public AgentNotFoundException(String message) {
        super(message);
    }
}
