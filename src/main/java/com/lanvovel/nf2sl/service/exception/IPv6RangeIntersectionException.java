/*
 * Watch-list exception for two intersecting IPv6 ranges, built with a fixed message. Both ranges
 * are kept in the order the constructor received them, so a handler can name the pair that
 * clashed.
 */
package com.lanvovel.nf2sl.service.exception;

import com.lanvovel.nf2sl.service.util.IP6Range;

public class IPv6RangeIntersectionException extends WatchListException {

    private final IP6Range range1;
    private final IP6Range range2;

    public IPv6RangeIntersectionException(IP6Range range1, IP6Range range2) {
        super("IPv6 ranges intersection");
        this.range1 = range1;
        this.range2 = range2;
    }

    public IP6Range getRange1() {
        return range1;
    }

    public IP6Range getRange2() {
        return range2;
    }
}
