/*
 * Watch-list exception for an invalid IPv4 range; it keeps a fixed message and holds on to the
 * offending range so handlers can report it.
 */
package com.lanvovel.nf2sl.service.exception;

import com.lanvovel.nf2sl.service.util.IP4Range;

public class IPv4RangeException extends WatchListException {

    private final IP4Range range;

    public IPv4RangeException(IP4Range range) {
        super("Invalid IPv4 range");
        this.range = range;
    }
    
    public IP4Range getRange() {
        return range;
    }
}
