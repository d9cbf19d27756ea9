/*
 * Converts text between Java strings and one-byte-per-character ASCII for the protocol layer, and
 * makes names usable as file names. unicodeToAscii folds non-ASCII letters into ASCII.
 * encode(String) maps each char to one byte and rejects anything outside printable ASCII, newline
 * and tab. encode(String[]) reuses it to pack several values, each followed by a zero byte. decode
 * goes back through the protocol charset, and escapeFileName percent-encodes every character
 * outside a small set that the static block builds once at class load.
 */
package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.coss.Const;
import com.lanvovel.nf2sl.service.exception.EncodingException;

import java.text.Normalizer;
import java.util.BitSet;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.analysis.miscellaneous.ASCIIFoldingFilter;

public class ASCIIUtils {

    /**
     * Matches any single char outside 7-bit ASCII; after NFD decomposition this catches the
     * combining accents split off from base letters.
     */
    private static final Pattern UNICODE_BLOCK = Pattern.compile("[^\\p{ASCII}]");

    /**
     * Chars kept unchanged by escapeFileName; only indices below 128 are ever set, and BitSet.get
     * returns false past its size, so every higher code is escaped.
     */
    private static final BitSet FILE_NAME_ALLOWED_CHARS = new BitSet(128);

    static {
        int i;
        // setting 'a' through 'z'
        for (i = 'a'; i <= 'z'; i++) {
            FILE_NAME_ALLOWED_CHARS.set(i);
        }
        // setting 'A' through 'Z'
        for (i = 'A'; i <= 'Z'; i++) {
            FILE_NAME_ALLOWED_CHARS.set(i);
        }
        // setting '0' through '9'
        for (i = '0'; i <= '9'; i++) {
            FILE_NAME_ALLOWED_CHARS.set(i);
        }
        // setting special symbols '-', '_', '.'
        FILE_NAME_ALLOWED_CHARS.set('-');
        FILE_NAME_ALLOWED_CHARS.set('_');
        FILE_NAME_ALLOWED_CHARS.set('.');
    }

    /**
     * There are 2 steps to convert UNICODE to ASCII: replace known characters by means of
     * {@link ASCIIFoldingFilter} and remove diacritics.
     */
    public static String unicodeToAscii(String input) {
        // Null and printable ASCII (0x20 to 0x7E) return as is; isAsciiPrintable rejects '\n' and
        // '\t', so strings containing them still go through folding.
        if (input == null || StringUtils.isAsciiPrintable(input)) {
            return input;
        }
        // The folding filter can write up to four chars for one input char (for example a ligature
        // becoming two letters), so the buffer gets four slots per input char.
        char[] output = new char[input.length() * 4];
        int outLen = ASCIIFoldingFilter.foldToASCII(input.toCharArray(), 0, output, 0, input.length());
        input = new String(output, 0, outLen);
        // Chars the filter left alone are decomposed with NFD, then every remaining non-ASCII char
        // is removed; a char with no ASCII base letter vanishes entirely.
        if (!StringUtils.isAsciiPrintable(input)) {
            input = UNICODE_BLOCK.matcher(Normalizer.normalize(input, Normalizer.Form.NFD))
                    .replaceAll("");
        }
        return input;
    }

    /**
     * One byte per char; the first char outside printable ASCII, '\n' or '\t' throws
     * EncodingException. For example "a\tb" gives {0x61, 0x09, 0x62}, and "" gives an empty array.
     */
    public static byte[] encode(String input) throws EncodingException {
        byte[] out = new byte[input.length()];
        if (out.length == 0) {
            return out;
        }
        char ch;
        for (int i = 0; i < out.length; i++) {
            ch = input.charAt(i);
            if ((ch >= 0x20 && ch < 0x7F) || ch == '\n' || ch == '\t') {
                out[i] = (byte) ch;
            } else {
                throw new EncodingException(ch, input);
            }
        }
        return out;
    }

    public static String decode(byte[] bytes) {
        return decode(bytes, 0, bytes.length);
    }

    public static String decode(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, Const.Protocol.CHARSET);
    }

    /**
     * Each value is followed by one 0 byte, and null or empty values contribute only that byte.
     * Example {"ab", null, ""}: totalLength = 3 + 2 = 5, output 'a','b',0,0,0.
     */
    public static byte[] encode(String[] strValues) {
        int totalLength = strValues.length; // one byte per null terminator
        for (String v : strValues) {
            if (v != null) {
                totalLength += v.length(); // one byte per char
            }
        }
        byte[] values = new byte[totalLength];
        int offset = 0;
        for (String v : strValues) {
            // Skipping null and empty here keeps null away from encode(String); an
            // EncodingException from a bad char propagates out of this method.
            if (StringUtils.isNotEmpty(v)) {
                byte[] vArr = encode(v);
                System.arraycopy(vArr, 0, values, offset, vArr.length);
                offset += vArr.length;
            }
            values[offset++] = 0;
        }
        return values;
    }

    /**
     * Null or empty input returns unchanged. Other chars become '%' plus lowercase hex of the char
     * code with no fixed width: '/' gives "%2f", tab gives "%09", 'é' gives "%e9". '%' itself
     * becomes "%25".
     */
    public static CharSequence escapeFileName(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return fileName;
        }
        StringBuilder out = new StringBuilder(fileName.length());
        char ch;
        for (int i = 0; i < fileName.length(); i++) {
            ch = fileName.charAt(i);
            if (FILE_NAME_ALLOWED_CHARS.get(ch)) {
                out.append(ch);
            } else {
                out.append('%');
                // Only codes under 16 need padding to two hex digits; larger codes keep all their
                // digits, so U+20AC gives "%20ac".
                if (ch < 16) {
                    out.append('0');
                }
                out.append(Integer.toHexString(ch));
            }
        }
        return out;
    }
}
