/*
 * ModuleException subtype and parent of WatchListException, with message and message-with-cause
 * constructors passed to the parent.
 */
package com.lanvovel.nf2sl.service.exception;

public class RuleModuleException extends ModuleException {
    
    public RuleModuleException(String message) {
        super(message);
    }

    public RuleModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
