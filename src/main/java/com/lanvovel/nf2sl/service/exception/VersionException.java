/*
 * UpdaterException subtype built from a message only, forwarded unchanged.
 */
package com.lanvovel.nf2sl.service.exception;

public class VersionException extends UpdaterException {
    
    public VersionException(String message) {
        super(message);
    }        
}
