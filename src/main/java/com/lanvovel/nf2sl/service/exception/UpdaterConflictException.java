/*
 * UpdaterException subtype with message and message-with-cause constructors, plus an explicit
 * serialization identifier.
 */
package com.lanvovel.nf2sl.service.exception;

public class UpdaterConflictException extends UpdaterException {

    /**
     * Pinning the identifier keeps serialized instances readable after this class changes.
     */
    private static final long serialVersionUID = 4761295118673430851L;

    public UpdaterConflictException(String message) {
        super(message);
    }
    
    public UpdaterConflictException(String message, Throwable cause) {
        super(message, cause);
    }        
}
