/*
 * Watch-list exception for an invalid IPv6 range; it keeps a fixed message and holds on to the
 * offending range so handlers can report it.
 */
package com.lanvovel.nf2sl.service.exception;

import com.lanvovel.nf2sl.service.util.IP6Range;

public class IPv6RangeException extends WatchListException {

    private final IP6Range range;

    public IPv6RangeException(IP6Range range) {
        super("Invalid IPv6 range");
        this.range = range;
    }
    
    public IP6Range getRange() {
        return range;
    }
}
