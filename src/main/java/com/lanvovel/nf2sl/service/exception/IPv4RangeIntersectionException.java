/*
 * Watch-list exception for two intersecting IPv4 ranges, built with a fixed message. Both ranges
 * are kept in the order the constructor received them, so a handler can name the pair that
 * clashed.
 */
package com.lanvovel.nf2sl.service.exception;

import com.lanvovel.nf2sl.service.util.IP4Range;

public class IPv4RangeIntersectionException extends WatchListException {

    private final IP4Range range1;
    private final IP4Range range2;

    public IPv4RangeIntersectionException(IP4Range range1, IP4Range range2) {
        super("IPv4 ranges intersection");
        this.range1 = range1;
        this.range2 = range2;
    }

    public IP4Range getRange1() {
        return range1;
    }

    public IP4Range getRange2() {
        return range2;
    }
}
