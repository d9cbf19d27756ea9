/*
 * Checks the value extractor that turns a field's text into a typed value, and its pass that
 * retypes number fields after a length change. Each case wraps a TemplateField and its text in a
 * DataRecordItem and lets the field type dispatch to the shared extractor through accept. The
 * expected results fix range checks, exact length checks, the text forms of addresses and labels,
 * and which types the resize pass replaces or keeps.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.data.dto.DataRecordItem;
import com.lanvovel.nf2sl.data.dto.FieldFormat;
import com.lanvovel.nf2sl.data.dto.TemplateField;
import com.lanvovel.nf2sl.data.dto.TmplAppTagFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplBigIntFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplByteArrayFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplDurationFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldDefinitionDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldFormatTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv4FieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv6FieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv6FlowLabelFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplMacFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplMplsLabelFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplNumberFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplUInt32ArrayTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplUint64FieldTypeDto;
import com.lanvovel.nf2sl.service.entity.ApplicationTag;
import com.lanvovel.nf2sl.service.entity.IPv6FlowLabel;
import com.lanvovel.nf2sl.service.entity.MacAddress;
import com.lanvovel.nf2sl.service.entity.MplsLabel;
import com.lanvovel.nf2sl.service.exception.EncodingException;

import java.math.BigInteger;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataRecordValueExtractorTest {

    /**
     * Builds a definition with id 1 and name "f", then sets its type and declared length; the
     * extractor's size checks below read that length.
     */
    private static TemplateField field(TmplFieldTypeDto type, int length) {
        TmplFieldDefinitionDto def = new TmplFieldDefinitionDto(1, "f");
        def.setType(type);
        def.setLength(length);
        return new TemplateField(def, 0);
    }

    /**
     * The type's accept picks the visitor method for its own class on the singleton extractor, so
     * this one helper covers every field type.
     */
    private static Object extract(TmplFieldTypeDto type, int length, String value) {
        return type.accept(DataRecordValueExtractor.getInstance(), new DataRecordItem(field(type, length), value));
    }

    /**
     * Numbers are bounded by the type's own interval, not just its byte length: for uint16, 65535
     * passes and 65536 fails with the interval in the message, and non-digit text fails while
     * parsing.
     */
    @Test
    void numbersStayWithinTheirTypeRange() {
        TmplNumberFieldTypeDto uint16 = new TmplNumberFieldTypeDto("uint16", 0, 65535);
        assertEquals(65535L, extract(uint16, 2, "65535"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> extract(uint16, 2, "65536"));
        assertEquals("uint16: invalid number, expected value from the interval [0, 65535]", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> extract(new TmplNumberFieldTypeDto("byte", -128, 127), 1, "-129"));
        assertThrows(NumberFormatException.class, () -> extract(uint16, 2, "12a"));

        // The uint64 maximum, 2^64 - 1, comes back as -1L because the unsigned value is kept in
        // the bits of a signed long; one more overflows the parse.
        assertEquals(-1L, extract(new TmplUint64FieldTypeDto("uint64"), 8, "18446744073709551615"));
        assertThrows(NumberFormatException.class, () -> extract(new TmplUint64FieldTypeDto("uint64"), 8, "18446744073709551616"));

        TmplDurationFieldTypeDto duration = new TmplDurationFieldTypeDto("duration", 0, 100000);
        // 1 day, 2 hours, 3 minutes and 4 seconds is 86400 + 7200 + 180 + 4 = 93784 seconds.
        assertEquals(93784L, extract(duration, 8, "1d2h3m4s"));
        // Two days is 172800 seconds, above the 100000 maximum, and the message prints that
        // maximum as 1d 3h 46m 40s (86400 + 10800 + 2760 + 40).
        e = assertThrows(IllegalArgumentException.class, () -> extract(duration, 8, "2d"));
        assertEquals("duration: invalid duration, expected value from the interval [0s, 1d 3h 46m 40s]", e.getMessage());

        TmplBigIntFieldTypeDto big = new TmplBigIntFieldTypeDto();
        big.setCode("uint128");
        big.setMinValue(BigInteger.ZERO);
        big.setMaxValue(BigInteger.TWO.pow(128).subtract(BigInteger.ONE));
        assertEquals(BigInteger.TWO.pow(100), extract(big, 16, BigInteger.TWO.pow(100).toString()));
        assertThrows(IllegalArgumentException.class, () -> extract(big, 16, "-1"));
    }

    /**
     * Shorter text and null are allowed, null giving an empty string, but text longer than the
     * field is rejected.
     */
    @Test
    void stringsPasswordsAndArrays() {
        TmplStringFieldTypeDto str = new TmplStringFieldTypeDto("name", null);
        assertEquals("abc", extract(str, 3, "abc"));
        assertEquals("", extract(str, 3, null));
        assertThrows(IllegalArgumentException.class, () -> extract(str, 3, "abcd"));

        assertArrayEquals(new byte[] {'p', 'w'}, (byte[]) extract(new TmplPasswordFieldTypeDto("pwd"), 8, "pw"));
        // A character the password encoding cannot hold is carried in the exception, and the
        // message shows the hidden-password marker instead of the text.
        EncodingException e = assertThrows(EncodingException.class,
                () -> extract(new TmplPasswordFieldTypeDto("pwd"), 8, "pässword"));
        assertEquals('ä', e.getInvalidChar());
        assertFalse(e.getMessage().contains("pässword"));
        assertTrue(e.getMessage().contains(CustomParamUtils.HIDDEN_PASSWORD));

        TmplByteArrayFieldTypeDto bytes = new TmplByteArrayFieldTypeDto();
        // Pipe-separated values must match the field length exactly: 3 values fit 3 bytes, not 4.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) extract(bytes, 3, "1|2|3"));
        assertThrows(IllegalArgumentException.class, () -> extract(bytes, 4, "1|2|3"));
        TmplUInt32ArrayTypeDto uints = new TmplUInt32ArrayTypeDto();
        // Each uint32 takes 4 bytes, so two values need length 8; 4294967295 shows the full
        // unsigned range is kept in a long.
        assertArrayEquals(new long[] {1, 4294967295L}, (long[]) extract(uints, 8, "1/4294967295"));
        assertThrows(IllegalArgumentException.class, () -> extract(uints, 12, "1/2"));
    }

    @Test
    void addressesAndLabels() {
        // IPv4 needs all four octets; IPv6 accepts plain hex, colon notation or IPv4 text, which
        // is widened to a 16-byte IPv4-mapped address.
        assertArrayEquals(new byte[] {10, 0, 0, 1}, (byte[]) extract(new TmplIPv4FieldTypeDto(), 4, "10.0.0.1"));
        assertThrows(IllegalArgumentException.class, () -> extract(new TmplIPv4FieldTypeDto(), 4, "10.0.1"));

        TmplIPv6FieldTypeDto ipv6 = new TmplIPv6FieldTypeDto();
        byte[] hex = (byte[]) extract(ipv6, 16, "20010db8000000000000000000000001");
        assertArrayEquals(InetAddressUtils.ip6StringToInt128("2001:db8::1").toByteArray(), hex);
        assertArrayEquals(hex, (byte[]) extract(ipv6, 16, "2001:db8::1"));
        byte[] widened = (byte[]) extract(ipv6, 16, "10.0.0.1");
        assertEquals(16, widened.length);
        assertArrayEquals(InetAddressUtils.toIPv4Mapped(new byte[] {10, 0, 0, 1}), widened);
        assertThrows(IllegalArgumentException.class, () -> extract(ipv6, 16, "2001:db8::zz"));
        assertThrows(IllegalArgumentException.class, () -> extract(ipv6, 16, "123456789012345678901234567890123"));

        // The MAC text form is upper case without leading zeros per byte, and "13/443" splits into
        // selector 13 and classifier 443.
        assertEquals(1048575, ((IPv6FlowLabel) extract(new TmplIPv6FlowLabelFieldTypeDto("flowLabel"), 4, "1048575")).getValue());
        assertEquals("0:1A:2B:3C:4D:5E", extract(new TmplMacFieldTypeDto(), 6, "00:1a:2b:3c:4d:5e").toString());
        assertEquals("16/5/1", extract(new TmplMplsLabelFieldTypeDto(), 3, "16/5/1").toString());
        ApplicationTag tag = (ApplicationTag) extract(new TmplAppTagFieldTypeDto(), 3, "13/443");
        assertEquals(13, tag.getSelectorId());
        assertEquals(443L, tag.getClassifierId());

        TmplFieldFormatTypeDto fmt = new TmplFieldFormatTypeDto("fmt");
        assertEquals(FieldFormat.HEX, extract(fmt, 1, "HEX"));
        // Format names match case-sensitively, and the error lists every allowed name.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> extract(fmt, 1, "hex"));
        assertEquals("Unexpected Format, possible values are [DEFAULT, DECIMAL, HEX]", e.getMessage());
    }

    /**
     * matchTypeAndLength swaps a number type for the one of the same signedness and the new size:
     * uint32 at 2 bytes becomes uint16 with max 65535, and int32 at 8 bytes becomes int64.
     */
    @Test
    void numberFieldsAreResizedWithinTheirSignedness() {
        TemplateField uint32 = field(new TmplNumberFieldTypeDto("uint32", 0, 4294967295L), 4);
        uint32.setLength(2);
        TemplateField int32 = field(new TmplNumberFieldTypeDto("int32", Integer.MIN_VALUE, Integer.MAX_VALUE), 4);
        int32.setLength(8);
        TemplateField odd = field(new TmplNumberFieldTypeDto("int16", -32768, 32767), 2);
        odd.setLength(3);
        TmplFieldTypeDto oddType = odd.getField().getType();
        TemplateField same = field(new TmplNumberFieldTypeDto("uint16", 0, 65535), 2);
        same.setLength(2);
        TmplFieldTypeDto sameType = same.getField().getType();
        TemplateField str = field(new TmplStringFieldTypeDto("uint32", null), 4);
        str.setLength(1);

        DataRecordValueExtractor.getInstance().matchTypeAndLength(List.of(uint32, int32, odd, same, str));

        assertEquals("uint16", uint32.getField().getType().getCode());
        assertEquals(65535L, ((TmplNumberFieldTypeDto) uint32.getField().getType()).getMaxValue());
        assertEquals("int64", int32.getField().getType().getCode());
        // A length with no matching size (3 bytes for int16) and an unchanged length both keep the
        // very same type object; string types are left alone even when their code looks numeric.
        assertSame(oddType, odd.getField().getType());
        assertSame(sameType, same.getField().getType());
        assertTrue(str.getField().getType() instanceof TmplStringFieldTypeDto);
        TemplateField uint8 = field(new TmplNumberFieldTypeDto("uint32", 0, 4294967295L), 4);
        uint8.setLength(8);
        DataRecordValueExtractor.getInstance().matchTypeAndLength(List.of(uint8));
        // Widening the unsigned 32-bit type to 8 bytes yields the dedicated uint64 type class.
        assertTrue(uint8.getField().getType() instanceof TmplUint64FieldTypeDto);
    }
}
