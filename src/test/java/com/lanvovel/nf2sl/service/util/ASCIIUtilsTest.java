/*
 * Tests ASCIIUtils: folding Unicode text to ASCII, encoding strings and string arrays to bytes
 * with an exception naming the first invalid character, decoding a byte range, and escaping file
 * names with percent codes.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanvovel.nf2sl.service.exception.EncodingException;

import org.junit.jupiter.api.Test;

class ASCIIUtilsTest {

    @Test
    void unicodeIsFoldedToAscii() {
        // Accents are stripped, æ becomes ae and ß becomes ss.
        assertEquals("Zurich Ecole aether strasse", ASCIIUtils.unicodeToAscii("Zürich École æther straße"));
        assertEquals("plain text", ASCIIUtils.unicodeToAscii("plain text"));
        assertEquals("a\tb", ASCIIUtils.unicodeToAscii("a\tb"));
        // A character with no ASCII form is dropped without any replacement.
        assertEquals("x", ASCIIUtils.unicodeToAscii("x\u2603"));
        assertNull(ASCIIUtils.unicodeToAscii(null));
    }

    @Test
    void encodingAcceptsPrintableAsciiTabAndNewline() {
        assertArrayEquals(new byte[] {'a', '\t', '~', '\n'}, ASCIIUtils.encode("a\t~\n"));
        // A carriage return is outside the accepted set and is reported through getInvalidChar.
        EncodingException e = assertThrows(EncodingException.class, () -> ASCIIUtils.encode("a\rb"));
        assertEquals('\r', e.getInvalidChar());
        assertThrows(EncodingException.class, () -> ASCIIUtils.encode("é"));
        // Each string is followed by a zero byte and null is encoded like an empty string: "ab"
        // gives a, b, 0; null gives 0; "" gives 0; "c" gives c, 0.
        assertArrayEquals(new byte[] {'a', 'b', 0, 0, 0, 'c', 0}, ASCIIUtils.encode(new String[] {"ab", null, "", "c"}));
        // The last two arguments select one byte starting at index 1, giving "b".
        assertEquals("b", ASCIIUtils.decode(new byte[] {'a', 'b', 'c'}, 1, 1));
    }

    @Test
    void fileNamesAreEscaped() {
        assertEquals("log-1_a.txt", ASCIIUtils.escapeFileName("log-1_a.txt").toString());
        // Space, slash, percent and tab become lowercase two-digit codes, while the euro sign
        // becomes %20ac, its code point in hex.
        assertEquals("a%20b%2f%25%09%20ac", ASCIIUtils.escapeFileName("a b/%\t\u20ac").toString());
        assertEquals("", ASCIIUtils.escapeFileName(""));
    }
}
