/*
 * Tests DataRecordDto, which keeps a record's string values packed together: construction from
 * strings or from a count plus raw bytes, reading by index and by iteration, replacing values of
 * different lengths, the comment flag, equality and hashing. The last test checks that
 * DataRecordValuesComparator orders records by the bytes of their values and throws
 * WatchListException when two records hold different numbers of values.
 */
package com.lanvovel.nf2sl.data.dto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataRecordDtoTest {

    @Test
    void valuesArePackedAndReadBack() {
        // An empty value still counts, so the size is 3 and the empty string reads back at index
        // 1.
        DataRecordDto rec = new DataRecordDto("10.0.0.1", "", "feed");
        assertEquals(3, rec.getSize());
        assertArrayEquals(new String[] {"10.0.0.1", "", "feed"}, rec.getStringValues());
        assertEquals("", rec.getValue(1));
        assertEquals("feed", rec.getValue(2));
        // Index 3 is one past the last value and must throw rather than read past the packed data.
        assertThrows(IndexOutOfBoundsException.class, () -> rec.getValue(3));
        List<String> iterated = new ArrayList<>();
        rec.forEach(iterated::add);
        assertEquals(List.of("10.0.0.1", "", "feed"), iterated);
    }

    @Test
    void setValueGrowsAndShrinksInPlace() {
        DataRecordDto rec = new DataRecordDto("a", "bb", "c");
        rec.setValue(1, "longer");
        assertArrayEquals(new String[] {"a", "longer", "c"}, rec.getStringValues());
        // A null value is stored as an empty string, as the next assertion shows.
        rec.setValue(0, null);
        rec.setValue(2, "xyz");
        assertArrayEquals(new String[] {"", "longer", "xyz"}, rec.getStringValues());
        rec.setValue(1, "s");
        // After "longer" shrinks to "s" the record equals a freshly built one, so nothing left
        // over from the longer value affects equality.
        assertEquals(new DataRecordDto("", "s", "xyz"), rec);
        assertThrows(IndexOutOfBoundsException.class, () -> rec.setValue(-1, "x"));
    }

    @Test
    void commentFlagAndEquality() {
        DataRecordDto rec = new DataRecordDto("10.0.0.0", "8");
        assertFalse(rec.isComment());
        rec.comment(true);
        assertTrue(rec.isComment());
        // Marking a record as a comment puts "@@@" in front of its first value; clearing the flag
        // restores the original value.
        assertEquals("@@@10.0.0.0", rec.getValue(0));
        rec.comment(false);
        assertEquals(new DataRecordDto("10.0.0.0", "8"), rec);
        assertNotEquals(new DataRecordDto("a", "b"), new DataRecordDto("a", "c"));
        // The byte form with count 2 and bytes a, 0, b, 0 equals the string form ("a", "b") and
        // hashes the same, so the set keeps only one of them.
        assertEquals(1, new HashSet<>(List.of(new DataRecordDto("a", "b"), new DataRecordDto(2, new byte[] {'a', 0, 'b', 0}))).size());
    }

    @Test
    void comparatorOrdersByBytesAndRejectsSizeMismatch() {
        DataRecordValuesComparator cmp = new DataRecordValuesComparator();
        assertTrue(cmp.compare(new DataRecordDto("a", "b"), new DataRecordDto("a", "c")) < 0);
        // "ab" sorts after "a" in the first value, so a longer value with the same start compares
        // greater.
        assertTrue(cmp.compare(new DataRecordDto("ab", "c"), new DataRecordDto("a", "c")) > 0);
        assertEquals(0, cmp.compare(new DataRecordDto("a", "b"), new DataRecordDto("a", "b")));
        // Records of different sizes cannot be compared, so the comparator throws instead of
        // returning an order.
        assertThrows(WatchListException.class, () -> cmp.compare(new DataRecordDto("a"), new DataRecordDto("a", "b")));
    }
}
