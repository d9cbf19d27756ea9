package com.lanvovel.nf2sl.service.util;

/**
 * An IPv4 range of the record at index (0-based, comments included); low and high compare
 * unsigned.
 */
public class IP4Range {
    private final int index;
    private final int low;
    private final int high;

    public IP4Range(int index, int low, int high) {
        this.index = index;
        this.low = low;
        this.high = high;
    }

    public int getIndex() {
        return index;
    }

    public int getLow() {
        return low;
    }

    public int getHigh() {
        return high;
    }
}
