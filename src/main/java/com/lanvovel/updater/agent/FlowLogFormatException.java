/*
 * An NfiException subtype, constructed with a message and optionally a cause.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.nf2sl.service.exception.NfiException;

public class FlowLogFormatException extends NfiException {

    public FlowLogFormatException(String message) {
        super(message);
    }

    public FlowLogFormatException(String message, Throwable cause) {
        super(message, cause);
    }

}
