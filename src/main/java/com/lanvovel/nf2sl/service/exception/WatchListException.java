/*
 * Rule-module exception and parent of the IPv4 and IPv6 range and intersection exceptions; the
 * cause is optional.
 */
package com.lanvovel.nf2sl.service.exception;

public class WatchListException extends RuleModuleException {

    public WatchListException(String message) {
        super(message);
    }

    public WatchListException(String message, Throwable cause) {
        super(message, cause);
    }
}
