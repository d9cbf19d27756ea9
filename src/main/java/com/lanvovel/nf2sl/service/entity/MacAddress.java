/*
 * Six-byte MAC address parsed from, and printed as, colon-separated base-16 text. Output is
 * upper-cased.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.service.util.ByteUtils;

public class MacAddress {
    private static final char SEPARATOR = ':';
    private final byte[] address;

    public MacAddress(byte[] address) {
        // Lengths other than 6 are rejected; the array is then stored and returned without
        // copying, so callers share it.
        if (address.length != 6)
            throw new IllegalArgumentException("Invalid MAC address length: " + address.length);

        this.address = address;
    }

    public byte[] getAddress() {
        return address;
    }

    public static MacAddress valueOf(String macStr) {
        return new MacAddress(ByteUtils.decodeSeparatedByteArray(macStr, SEPARATOR, 16));
    }

    public String toString() {
        return ByteUtils.encodeSeparatedByteArray(address, SEPARATOR, 16).toUpperCase();
    }
}
