/*
 * Tests ByteUtils: hex and brace-list text forms of byte arrays, separated lists of bytes or
 * unsigned 32-bit numbers in a chosen radix, big-endian conversions between numbers and byte
 * arrays at an offset, picking single bytes from int and long, and unsigned views of signed
 * primitives.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.apache.commons.codec.DecoderException;
import org.junit.jupiter.api.Test;

class ByteUtilsTest {

    @Test
    void hexAndSeparatedForms() throws DecoderException {
        byte[] bytes = {0x0a, (byte) 0xff, 0};
        // Each byte becomes two lowercase hex digits, so 0x0a keeps its leading zero.
        assertEquals("0aff00", ByteUtils.byteArrayToString(bytes));
        assertArrayEquals(bytes, ByteUtils.stringToByteArray("0AFF00"));
        // An odd number of hex digits cannot form whole bytes and is rejected.
        assertThrows(DecoderException.class, () -> ByteUtils.stringToByteArray("abc"));
        assertTrue(ByteUtils.isHexString("0aFF"));
        assertFalse(ByteUtils.isHexString("0g"));
        // The hex list drops leading zeros and uses no spaces, while the decimal list shows
        // unsigned values separated by a comma and a space.
        assertEquals("{a,ff,0}", ByteUtils.toHexString(bytes));
        assertEquals("{10, 255, 0}", ByteUtils.toString(bytes));
        assertEquals("{}", ByteUtils.toString(null));

        // An empty field between commas is skipped, a space before 255 is tolerated, and 255 is
        // stored as the signed byte -1.
        assertArrayEquals(new byte[] {1, 2, (byte) 255}, ByteUtils.decodeSeparatedByteArray("1,,2, 255", ',', 10));
        // 256 does not fit in one unsigned byte.
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.decodeSeparatedByteArray("1,256", ',', 10));
        // In radix 16, 10 becomes "a" and -1 becomes "ff", its unsigned value.
        assertEquals("a:ff", ByteUtils.encodeSeparatedByteArray(new byte[] {10, -1}, ':', 16));
        // 4294967295 is 2^32 - 1, the largest unsigned 32-bit value, so it is accepted and one
        // more is rejected.
        assertArrayEquals(new long[] {1, 4294967295L}, ByteUtils.decodeSeparatedUInt32Array("1/4294967295", '/', 10));
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.decodeSeparatedUInt32Array("4294967296", '/', 10));
        assertEquals("1/ffffffff", ByteUtils.encodeSeparatedUInt32Array(new long[] {1, 4294967295L}, '/', 16));
    }

    @Test
    void bigEndianConversionsAndUnsignedViews() {
        assertArrayEquals(new byte[] {0x11, 0x22, 0x33, 0x44}, ByteUtils.intToByteArray(0x11223344));
        // The three-byte form keeps only the low 24 bits and drops 0x11.
        assertArrayEquals(new byte[] {0x22, 0x33, 0x44}, ByteUtils.intTo3ByteArray(0x11223344));
        assertEquals(0x11223344, ByteUtils.byteArrayToInt(new byte[] {0x11, 0x22, 0x33, 0x44}));
        // Starting at offset 2 reads the four bytes 0x33 to 0x66.
        assertEquals(0x33445566, ByteUtils.byteArrayToInt(new byte[] {0x11, 0x22, 0x33, 0x44, 0x55, 0x66}, 2));
        // Starting at offset 1 reads 0xff, 0xfe as unsigned, which is 65534.
        assertEquals(65534, ByteUtils.byteArrayToUnsignedShort(new byte[] {0, -1, -2}, 1));
        long l = 0x0102030405060708L;
        assertEquals(l, ByteUtils.byteArrayToLong(ByteUtils.longToByteArray(l)));
        // Reading eight bytes from offset 1 needs nine bytes, so an 8-byte array is too short.
        assertThrows(IndexOutOfBoundsException.class, () -> ByteUtils.byteArrayToLong(new byte[8], 1));
        // Index 0 is the least significant byte, so for the long index 7 returns its most
        // significant byte, 0x01.
        assertEquals(0x44, ByteUtils.getByte(0x11223344, 0));
        assertEquals(0x01, ByteUtils.getByte(l, 7));
        // An int has byte indexes 0 to 3 and a long 0 to 7, so 4 and 8 are rejected.
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.getByte(1, 4));
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.getByte(1L, 8));

        // All bits set read as unsigned give 2^64 - 1; likewise 2^32 - 1, 65535 and 255 for the
        // narrower types below.
        assertEquals(BigInteger.TWO.pow(64).subtract(BigInteger.ONE), ByteUtils.getUnsignedLong(-1L));
        assertEquals(4294967295L, ByteUtils.getUnsignedInteger(-1));
        assertEquals(65535, ByteUtils.getUnsignedShort((short) -1));
        assertEquals(255, ByteUtils.getUnsignedByte((byte) -1));
        assertArrayEquals(new Byte[] {1, -1}, ByteUtils.primitiveToObject(new byte[] {1, -1}));
    }
}
