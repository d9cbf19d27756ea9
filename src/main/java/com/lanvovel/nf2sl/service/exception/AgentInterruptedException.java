/*
 * Subtype of UpdaterException that carries only a message, passed up unchanged.
 */
package com.lanvovel.nf2sl.service.exception;

public class AgentInterruptedException extends UpdaterException {

    public AgentInterruptedException(String message) {
        super(message);
    }
}
