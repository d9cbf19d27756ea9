/*
 * WatchListException that also carries the HTTP response code that triggered it, so callers can
 * tell, for example, a 404 apart from other watch list failures.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.nf2sl.service.exception.WatchListException;

public class WatchListHttpException extends WatchListException {
    private final int httpResponseCode;

    public WatchListHttpException(String message, int httpResponseCode) {
        super(message);
        this.httpResponseCode = httpResponseCode;
    }

    public WatchListHttpException(String message, Throwable cause, int httpResponseCode) {
        super(message, cause);
        this.httpResponseCode = httpResponseCode;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }
}
