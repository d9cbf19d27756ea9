/*
 * Log severities ordered from most to least severe, with the ordinal as the code: EMERGENCY is 0
 * and DEBUG is 7.
 */
package com.lanvovel.nf2sl.data.dto;

public enum LogLevel
{
    EMERGENCY, ALERT, CRITICAL, ERROR, WARNING, NOTICE, INFO, DEBUG;

    /**
     * A code outside 0..7 gives null.
     */
    public static LogLevel getByCode(int code) {
        LogLevel [] values = values();
        return code >= 0 && code < values.length ? values[code] : null;
    }

    public int getCode() {
        return ordinal();
    }
}
