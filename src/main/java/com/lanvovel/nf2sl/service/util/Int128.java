/*
 * Unsigned 128-bit value split into high and low 64-bit words. The shift, bitwise, increment and
 * decrement operations each return a new instance, and comparison is unsigned. Conversion to and
 * from byte arrays uses ByteUtils in big-endian order, so toByteArray reverses the byte-array
 * constructor.
 */
package com.lanvovel.nf2sl.service.util;

/**
 * Immutable unsigned 128-bit value held as two longs; used for IPv6 addresses.
 */
public final class Int128 implements Comparable<Int128> {
    public static final Int128 ZERO = new Int128(0L, 0L);
    /**
     * All 128 bits are set, that is, -1L in each word.
     */
    public static final Int128 MAX_INT128 = new Int128(-1L, -1L);

    private final long high;
    private final long low;

    public Int128(long high, long low) {
        this.high = high;
        this.low = low;
    }

    /**
     * @param addr 16 bytes, big-endian.
     */
    public Int128(byte[] addr) {
        this(ByteUtils.byteArrayToLong(addr, 0), ByteUtils.byteArrayToLong(addr, 8));
    }

    /**
     * Shifts left by 0 to 128 bits; 128 gives ZERO.
     */
    public Int128 leftShift(int n) {
        if (n == 0)
            return this;
        if (n >= 128)
            return ZERO;
        // For n from 64 to 127, the low word moves wholly into the high word; for example, n = 70
        // shifts low left by 6 and leaves low as 0.
        if (n >= 64)
            return new Int128(low << (n - 64), 0L);

        // For n from 1 to 63, the bits that leave the top of low enter the bottom of high. n == 0
        // is handled above because Java masks shift counts, so low >>> 64 would give low rather
        // than 0.
        return new Int128((high << n) | (low >>> (64 - n)), low << n);
    }

    public Int128 and(Int128 x) {
        return new Int128(high & x.high, low & x.low);
    }

    public Int128 xor(Int128 x) {
        return new Int128(high ^ x.high, low ^ x.low);
    }

    /**
     * Returns this | ~x.
     */
    public Int128 orNot(Int128 x) {
        return new Int128(high | ~x.high, low | ~x.low);
    }

    public int numberOfLeadingZeros() {
        // If high is zero, the count continues into low, so ZERO gives 128.
        return high != 0 ? Long.numberOfLeadingZeros(high) : 64 + Long.numberOfLeadingZeros(low);
    }

    public Int128 increment() {
        // A carry goes into high only when low wraps from all ones to 0; for example, (0, -1)
        // becomes (1, 0), and MAX_INT128 wraps to ZERO.
        return new Int128(low == -1L ? high + 1 : high, low + 1);
    }

    public Int128 decrement() {
        // A borrow comes from high only when low is 0, so ZERO wraps to MAX_INT128.
        return new Int128(low == 0L ? high - 1 : high, low - 1);
    }

    @Override
    public int compareTo(Int128 o) {
        // The comparison is unsigned, so a word with its top bit set ranks above every word
        // without it.
        int cmp = Long.compareUnsigned(high, o.high);
        return cmp != 0 ? cmp : Long.compareUnsigned(low, o.low);
    }

    /**
     * @return 16 bytes, big-endian.
     */
    public byte[] toByteArray() {
        byte[] addr = new byte[16];
        System.arraycopy(ByteUtils.longToByteArray(high), 0, addr, 0, 8);
        System.arraycopy(ByteUtils.longToByteArray(low), 0, addr, 8, 8);
        return addr;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Int128 && ((Int128)o).high == high && ((Int128)o).low == low;
    }

    @Override
    public int hashCode() {
        // Both words are mixed in, so values that are equal under equals hash alike.
        return Long.hashCode(high) * 31 + Long.hashCode(low);
    }
}
