/*
 * ModuleException subtype with a message-only constructor and a message-with-cause constructor,
 * both passed unchanged to the parent.
 */
package com.lanvovel.nf2sl.service.exception;

public class CustomParameterException extends ModuleException {
    
    public CustomParameterException(String message) {
        super(message);
    }

    public CustomParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
