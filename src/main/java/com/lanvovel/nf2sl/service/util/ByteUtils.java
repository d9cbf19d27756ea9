/*
 * Converts between primitive numbers, byte arrays and text forms of bytes. Fixed-width int and
 * long conversions go through big-endian VarHandle views, so the most significant byte comes first
 * and an offset must leave room for 4 or 8 bytes. The unsigned helpers widen a signed value into a
 * larger type. The separated-array methods parse and print lists of unsigned bytes or unsigned
 * 32-bit values in any radix, and toHexString reuses the byte-list printer. Hex string conversion
 * delegates to commons-codec.
 */
package com.lanvovel.nf2sl.service.util;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.regex.Pattern;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * A set of methods for Byte conversions.
 */
public class ByteUtils {

    /**
     * Matches only non-empty strings with an even number of hex digits, so whole bytes only:
     * "0aff" passes, while "0a1" and "" fail.
     */
    private static final Pattern HEX_MASK = Pattern.compile("(\\p{XDigit}\\p{XDigit})+");

    /**
     * Byte-array views read or write a long or int at any byte offset, big-endian; get and set
     * throw IndexOutOfBoundsException if offset plus width runs past the array.
     */
    private static final VarHandle LONG_BE = MethodHandles.byteArrayViewVarHandle(long[].class, ByteOrder.BIG_ENDIAN);
    private static final VarHandle INT_BE = MethodHandles.byteArrayViewVarHandle(int[].class, ByteOrder.BIG_ENDIAN);

    private ByteUtils() { }

    public static byte[] intToByteArray(int value) {
        byte[] arr = new byte[4]; // int == 32 bits
        INT_BE.set(arr, 0, value);
        return arr;
    }

    /**
     * Keeps only the low 24 bits, most significant first: 0x12345678 gives {0x34, 0x56, 0x78}, and
     * the top byte is dropped.
     */
    public static byte[] intTo3ByteArray(int value) {
        return new byte[]{
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value};
    }

    public static int byteArrayToInt(byte[] arr) {
        return byteArrayToInt(arr, 0);
    }

    /**
     * Big-endian two bytes read as 0 to 65535: {0xFF, 0x01} gives 65281.
     */
    public static int byteArrayToUnsignedShort(byte[] arr, int offset) {
        return ((arr[offset]&0xff)<<8) | (arr[offset+1]&0xff);
    }

    public static int byteArrayToInt(byte[] arr, int offset) {
        return (int) INT_BE.get(arr, offset);
    }

    public static byte[] longToByteArray(long value) {
        byte[] arr = new byte[8]; // long == 64 bits
        LONG_BE.set(arr, 0, value);
        return arr;
    }

    public static long byteArrayToLong(byte[] arr) {
        return byteArrayToLong(arr, 0);
    }

    public static long byteArrayToLong(byte[] arr, int offset) {
        return (long) LONG_BE.get(arr, offset);
    }

    /**
     * n counts from the least significant byte: getByte(0x11223344, 0) is 0x44 and n = 3 is 0x11.
     */
    public static byte getByte(int value, int n) {
        if (n > 3) { // int == 32 bits
            throw new IllegalArgumentException("Wrong byte position: " + n);
        }
        return (byte) (value >>> (8*n));
    }

    public static byte getByte(long value, int n) {
        if (n > 7) { // long == 64 bits
            throw new IllegalArgumentException("Wrong byte position: " + n);
        }
        return (byte) (value >>> (8*n));
    }

    /**
     * Signum 1 treats the eight big-endian bytes as a positive magnitude, so -1L gives
     * 18446744073709551615.
     */
    public static BigInteger getUnsignedLong(long value) {
        return new BigInteger (1, longToByteArray(value));
    }

    /**
     * Masking after widening to long drops sign extension: -1 gives 4294967295.
     */
    public static long getUnsignedInteger(int value) {
        return (value & 0xFFFFFFFFL);
    }

    public static int getUnsignedShort(short value) {
        return (value & 0xFFFF);
    }

    public static int getUnsignedByte (byte value) {
        return (value & 0xFF);
    }

    /**
     * Null stays null and empty returns the shared empty constant; otherwise each byte is
     * autoboxed in order.
     */
    public static Byte[] primitiveToObject(byte[] arr) {
        if (arr == null) {
            return null;
        }
        if (arr.length == 0) {
            return ArrayUtils.EMPTY_BYTE_OBJECT_ARRAY;
        }
        final Byte[] result = new Byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = arr[i];
        }
        return result;
    }

    /**
     * Lowercase, two hex digits per byte: {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String byteArrayToString(byte[] fgp) {
        return Hex.encodeHexString(fgp);
    }

    /**
     * decodeHex throws DecoderException on an odd length or a non-hex char.
     */
    public static byte[] stringToByteArray(String fgp) throws DecoderException {
        return Hex.decodeHex(fgp.toCharArray());
    }

    public static boolean isHexString(String str) {
        return HEX_MASK.matcher(str).matches();
    }

    /**
     * StringUtils.split drops empty tokens, so "1,,2" yields two bytes. Each token is trimmed and
     * parsed in the radix; a value outside 0 to 255 throws IllegalArgumentException, and
     * non-numeric text throws NumberFormatException. Example: "0a, ff" with ',' and radix 16 gives
     * {0x0A, (byte) 0xFF}.
     */
    public static byte[] decodeSeparatedByteArray(String value, char separator, int radix) {
        String[] strArr = StringUtils.split(value, separator);
        byte[] arr = new byte[strArr.length];
        int v;
        for (int i = 0; i < arr.length; i++) {
            v = Integer.parseInt(strArr[i].trim(), radix);
            if (v < 0 || v > 0xFF) { // unsigned byte
                throw new IllegalArgumentException("Wrong format: " + value);
            }
            arr[i] = (byte) v;
        }
        return arr;
    }

    /**
     * Bytes are printed unsigned without padding: {0x0A, (byte) 0xFF} with '.' and radix 10 gives
     * "10.255".
     */
    public static String encodeSeparatedByteArray(byte[] arr, char separator, int radix) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            if (i>0) {
                buf.append(separator);
            }
            buf.append(Integer.toString(getUnsignedByte(arr[i]), radix));
        }
        return buf.toString();
    }

    /**
     * Same tokenizing as decodeSeparatedByteArray, but the range is 0 to 4294967295, held in
     * longs.
     */
    public static long[] decodeSeparatedUInt32Array(String value, char separator, int radix) {
        String[] strArr = StringUtils.split(value, separator);
        long[] arr = new long[strArr.length];
        long v;
        for (int i = 0; i < arr.length; i++) {
            v = Long.parseLong(strArr[i].trim(), radix);
            if (v < 0 || v > 0xFFFFFFFFL) { // unsigned int
                throw new IllegalArgumentException("Wrong format: " + value);
            }
            arr[i] = v;
        }
        return arr;
    }

    /**
     * Values are written with Long.toString as given; no range check happens here.
     */
    public static String encodeSeparatedUInt32Array(long[] arr, char separator, int radix) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            if (i > 0) {
                buf.append(separator);
            }
            buf.append(Long.toString(arr[i], radix));
        }
        return buf.toString();
    }

    /**
     * Prints unsigned decimals such as "{1, 255}", and null and empty both give "{}". The loop
     * exits through the return at the last index.
     */
    public static String toString(byte[] arr) {
        if (arr == null) {
            return "{}";
        }
        int iMax = arr.length - 1;
        if (iMax == -1) {
            return "{}";
        }

        StringBuilder b = new StringBuilder();
        b.append('{');
        for (int i = 0; ; i++) {
            b.append(arr[i] & 0xff);
            if (i == iMax) {
                return b.append('}').toString();
            }
            b.append(", ");
        }
    }

    public static String toHexString(byte[] arr) {
        return toString(arr, 16);
    }

    /**
     * Uses ',' without spaces: {0x0A, (byte) 0xFF} in radix 16 gives "{a,ff}".
     */
    private static String toString(byte[] arr, int radix) {
        if (arr == null) {
            return "{}";
        }
        if (arr.length == 0) {
            return "{}";
        }
        return "{" + encodeSeparatedByteArray(arr, ',', radix) + "}";
    }
}
