/*
 * ModuleException subtype offering message-only and message-with-cause constructors that forward
 * unchanged to the parent.
 */
package com.lanvovel.nf2sl.service.exception;

public class RuleSetException extends ModuleException {

    public RuleSetException(String message) {
        super(message);
    }

    public RuleSetException(String message, Throwable cause) {
        super(message, cause);
    }
}
