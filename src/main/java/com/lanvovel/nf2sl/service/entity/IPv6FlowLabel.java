/*
 * Immutable wrapper for an int. The constructor accepts only values in 0..0x0fffff (1048575), the
 * 20-bit IPv6 flow label range, and throws IllegalArgumentException for anything else.
 */
package com.lanvovel.nf2sl.service.entity;

public class IPv6FlowLabel {
    public final static int MAX_VALUE = 0x0fffff;

    private final int value;

    public IPv6FlowLabel(int value) {
        if (value < 0  ||  value > MAX_VALUE)
            throw new IllegalArgumentException(String.format("Invalid IPv6 flow label interval [%d, %d]", 0, MAX_VALUE));

        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Parses decimal text; non-numeric input throws NumberFormatException before the range check.
     */
    public static IPv6FlowLabel valueOf(String str) {
        return new IPv6FlowLabel(Integer.parseInt(str));
    }

    public String toString() {
        return String.valueOf(value);
    }
}
