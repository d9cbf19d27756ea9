/*
 * Checks that the parsers of several flow field value types reject malformed or out-of-range text
 * with IllegalArgumentException.
 */
package com.lanvovel.nf2sl.service.entity;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FieldValueTypesTest {

    @Test
    void outOfRangePartsAreRejected() {
        // Only five parts are given, so the address is incomplete.
        assertThrows(IllegalArgumentException.class, () -> MacAddress.valueOf("a:b:c:d:e"));
        // The last part "100" is rejected even though the other parts parse.
        assertThrows(IllegalArgumentException.class, () -> MacAddress.valueOf("a:b:c:d:e:100"));
        // 1048576 is 2^20, one past the largest value a 20-bit MPLS label can hold.
        assertThrows(IllegalArgumentException.class, () -> MplsLabel.valueOf("1048576/0/0"));
        // A second part of 8 is rejected, so that part must stay below 8.
        assertThrows(IllegalArgumentException.class, () -> MplsLabel.valueOf("16/8/0"));
        // A third part of 2 is rejected; the valid cases use 0.
        assertThrows(IllegalArgumentException.class, () -> MplsLabel.valueOf("16/0/2"));
        // A trailing slash with an empty third part is rejected.
        assertThrows(IllegalArgumentException.class, () -> MplsLabel.valueOf("16/0/"));
        // A first part of 256 does not fit in a byte.
        assertThrows(IllegalArgumentException.class, () -> ApplicationTag.valueOf("256/1", 3));
        // A second part of 65536 does not fit in 16 bits.
        assertThrows(IllegalArgumentException.class, () -> ApplicationTag.valueOf("13/65536", 3));
        assertThrows(IllegalArgumentException.class, () -> ApplicationTag.valueOf("13/1", 1));
        // Text without a slash is rejected.
        assertThrows(IllegalArgumentException.class, () -> ApplicationTag.valueOf("13", 3));
        // IPv6 flow labels are 20 bits wide, so 1048576 is one past the maximum; a negative value
        // is rejected as well.
        assertThrows(IllegalArgumentException.class, () -> IPv6FlowLabel.valueOf("1048576"));
        assertThrows(IllegalArgumentException.class, () -> IPv6FlowLabel.valueOf("-1"));
    }
}
