package com.lanvovel.nf2sl.service.util;

/**
 * An IPv6 range of the record at index (0-based, comments included).
 */
public class IP6Range {
    private final int index;
    private final Int128 low;
    private final Int128 high;

    public IP6Range(int index, Int128 low, Int128 high) {
        this.index = index;
        this.low = low;
        this.high = high;
    }

    public int getIndex() {
        return index;
    }

    public Int128 getLow() {
        return low;
    }

    public Int128 getHigh() {
        return high;
    }
}
