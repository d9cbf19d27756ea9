/*
 * Checks the address helpers: text, byte and integer forms of IPv4 and IPv6, prefix and mask
 * arithmetic, subnet and range construction, and validation of watch-list data sets. Data sets are
 * built from string rows, and a row whose first cell starts with "@@@" is skipped by the
 * validators yet still counted, so reported row numbers are 1-based positions in the whole list.
 * Validators raise WatchListException naming both clashing entries, while the parsing helpers
 * raise IllegalArgumentException or return null.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class InetAddressUtilsTest {

    /**
     * Adds each string array as one record in order, so a row's list position plus one is the row
     * number the validators report.
     */
    private static DataSetDto dataSet(String[]... rows) {
        DataSetDto ds = new DataSetDto();
        ds.setDataRecords(new ArrayList<>());
        for (String[] row : rows) {
            ds.getDataRecords().add(new DataRecordDto(row));
        }
        return ds;
    }

    /**
     * Lets rows be written inline as varargs instead of array literals.
     */
    private static String[] row(String... values) {
        return values;
    }

    @Test
    void ipv4TextRoundTripsThroughUnsignedInt() {
        int ip = InetAddressUtils.ip4StringToInt("200.1.2.3");
        assertTrue(ip < 0);
        assertEquals("200.1.2.3", InetAddressUtils.ip4ToString(ip));
        assertEquals("192.168.0.1", InetAddressUtils.ip4ToString(new byte[] {(byte) 192, (byte) 168, 0, 1}));
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.ip4StringToInt("10.1.2"));
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.ip4StringToInt("10.1.2.x"));
    }

    @Test
    void ipv6TextAndInt128Conversions() throws Exception {
        // Printed IPv6 writes every group, with zeros in place of "::"; an IPv4-mapped Int128
        // prints as dotted IPv4, while plain IPv4 text is not accepted as IPv6 input.
        Int128 ip = InetAddressUtils.ip6StringToInt128("2001:db8::ff00:1");
        assertEquals("2001:db8:0:0:0:0:ff00:1", InetAddressUtils.ip6ToString(ip));
        assertEquals("10.0.0.1", InetAddressUtils.ip6ToString(new Int128(0L, 0xffff0a000001L)));
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.ip6StringToInt128("10.0.0.1"));

        // Short hex is right-aligned in 16 bytes: "abc" puts 0xbc in byte 15 and 0x0a in byte 14,
        // leaving the rest zero.
        byte[] hex = InetAddressUtils.hexStringToIPv6("abc");
        assertEquals((byte) 0xbc, hex[15]);
        assertEquals(0x0a, hex[14]);
        assertEquals(0, hex[0]);
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.hexStringToIPv6("xyz"));
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.hexStringToIPv6(""));

        // An IPv4 InetAddress converts to the same IPv4-mapped Int128 that prints as dotted text
        // above.
        assertEquals(new Int128(0L, 0xffff0a000001L),
                InetAddressUtils.inetAddressToInt128(InetAddress.getByName("10.0.0.1")));
        assertEquals(ip, InetAddressUtils.inetAddressToInt128(InetAddress.getByName("2001:db8::ff00:1")));
    }

    @Test
    void subnetsAndCidrsBecomeRanges() {
        IP4Range r = InetAddressUtils.subnetToRange(3, "10.1.2.3", 16);
        assertEquals(3, r.getIndex());
        assertEquals("10.1.0.0", InetAddressUtils.ip4ToString(r.getLow()));
        assertEquals("10.1.255.255", InetAddressUtils.ip4ToString(r.getHigh()));
        IP4Range all = InetAddressUtils.subnetToRange(0, "10.1.2.3", 0);
        assertEquals(0, all.getLow());
        assertEquals(-1, all.getHigh());
        IP4Range host = InetAddressUtils.cidrToRange("10.1.2.3/32");
        assertEquals(host.getLow(), host.getHigh());
        // An out-of-range prefix makes subnetToRange throw, while the CIDR parser returns null for
        // a bad prefix, a short address or a missing slash.
        assertThrows(WatchListException.class, () -> InetAddressUtils.subnetToRange(0, "10.0.0.0", 33));
        assertNull(InetAddressUtils.cidrToRange("10.0.0.0/33"));
        assertNull(InetAddressUtils.cidrToRange("10.0.0/8"));
        assertNull(InetAddressUtils.cidrToRange("10.0.0.0"));

        // IPv6 ranges work the same on 128 bits: /32 keeps the first two groups and fills the rest
        // with ones, and /0 covers zero to the Int128 maximum.
        IP6Range r6 = InetAddressUtils.subnetToIpv6Range(1, "2001:db8::1", 32);
        assertEquals("2001:db8:0:0:0:0:0:0", InetAddressUtils.ip6ToString(r6.getLow()));
        assertEquals("2001:db8:ffff:ffff:ffff:ffff:ffff:ffff", InetAddressUtils.ip6ToString(r6.getHigh()));
        IP6Range all6 = InetAddressUtils.cidr6ToRange("2001:db8::/0");
        assertEquals(Int128.ZERO, all6.getLow());
        assertEquals(Int128.MAX_INT128, all6.getHigh());
        IP6Range host6 = InetAddressUtils.cidr6ToRange("2001:db8::1/128");
        assertEquals(host6.getLow(), host6.getHigh());
        assertNull(InetAddressUtils.cidr6ToRange("2001:db8::/129"));
        assertNull(InetAddressUtils.cidr6ToRange("2001:zz8::/64"));
    }

    @Test
    void prefixesAndMasks() {
        int ip = InetAddressUtils.ip4StringToInt("192.168.17.5");
        assertEquals("192.168.16.0", InetAddressUtils.ip4ToString(InetAddressUtils.getLowAddress4(ip, 20)));
        assertEquals("192.168.31.255", InetAddressUtils.ip4ToString(InetAddressUtils.getHighAddress4(ip, 20)));
        assertEquals(0, InetAddressUtils.getLowAddress4(ip, 0));
        assertEquals(-1, InetAddressUtils.getHighAddress4(ip, 0));
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.getLowAddress4(ip, 33));

        // A mask must be four bytes of contiguous ones then zeros; ff ff f0 00 counts 8 + 8 + 4 =
        // 20, while a gap, a stray low bit or a wrong length is rejected.
        assertEquals(20, InetAddressUtils.maskToPrefixLength(new byte[] {-1, -1, (byte) 0xf0, 0}));
        assertEquals(0, InetAddressUtils.maskToPrefixLength(new byte[4]));
        assertThrows(IllegalArgumentException.class,
                () -> InetAddressUtils.maskToPrefixLength(new byte[] {-1, 0, -1, 0}));
        assertThrows(IllegalArgumentException.class,
                () -> InetAddressUtils.maskToPrefixLength(new byte[] {-1, (byte) 0xf1, 0, 0}));
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.maskToPrefixLength(new byte[3]));

        byte[] a = {(byte) 192, (byte) 168, 17, 5};
        byte[] b = {(byte) 192, (byte) 168, 31, 9};
        assertArrayEquals(new byte[] {(byte) 192, (byte) 168, 16, 0}, InetAddressUtils.applyPrefix(a, 20));
        assertThrows(IllegalArgumentException.class, () -> InetAddressUtils.applyPrefix(a, 33));
        // At /21 the third octets differ in their fifth bit (17 gives 00010, 31 gives 00011), so
        // the pair no longer shares a subnet; addresses of different lengths never match, even at
        // prefix 0.
        assertTrue(InetAddressUtils.sameSubnet(a, b, 20));
        assertFalse(InetAddressUtils.sameSubnet(a, b, 21));
        assertFalse(InetAddressUtils.sameSubnet(a, new byte[16], 0));
    }

    /**
     * Only the low 48 bits become MAC bytes, so the extra high byte 0x7F is dropped; a null MAC
     * reads as 0.
     */
    @Test
    void macAddressesRoundTripThroughLong() {
        byte[] mac = {0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E};
        assertEquals(0x001A2B3C4D5EL, InetAddressUtils.macToLong(mac));
        assertArrayEquals(mac, InetAddressUtils.longToMac(0x7F001A2B3C4D5EL));
        assertEquals(0, InetAddressUtils.macToLong(null));
    }

    /**
     * Nested subnets count as an intersection; the message gives each in address/prefix form with
     * its row, and the comment row still counts toward the numbering.
     */
    @Test
    void validSubnetListPassesAndOverlapNamesBothRows() {
        InetAddressUtils.validateIPv4Subnets(dataSet(row("10.0.0.0", "8"), row("200.0.0.0", "8"), row("192.168.1.0", "24")));

        WatchListException e = assertThrows(WatchListException.class, () -> InetAddressUtils.validateIPv4Subnets(
                dataSet(row("10.0.0.0", "8"), row("@@@note", ""), row("10.1.0.0", "16"))));
        assertEquals("Subnets intersection: 10.0.0.0/8 (row 1) and 10.1.0.0/16 (row 3)", e.getMessage());

        InetAddressUtils.validateIPv6Subnets(dataSet(row("2001:db8::", "32"), row("2001:db9::", "32")));
        e = assertThrows(WatchListException.class, () -> InetAddressUtils.validateIPv6Subnets(
                dataSet(row("@@@x", ""), row("2001:db8::", "32"), row("2001:db8:1::", "48"))));
        assertEquals("Subnets intersection: 2001:db8::/32 (row 2) and 2001:db8:1::/48 (row 3)", e.getMessage());
    }

    /**
     * Bounds are inclusive, so sharing the endpoint 10 is an overlap; rows need not be sorted, and
     * 4294967295 is accepted as an unsigned 32-bit value.
     */
    @Test
    void rangeListsRejectOverlapsAndInvertedRanges() {
        InetAddressUtils.validateIPv4IntRanges(dataSet(row("1", "10"), row("4294967000", "4294967295"), row("11", "20")));
        WatchListException e = assertThrows(WatchListException.class,
                () -> InetAddressUtils.validateIPv4IntRanges(dataSet(row("1", "10"), row("10", "20"))));
        assertEquals("IP blocks intersection: [1, 10] (row 1) and [10, 20] (row 2)", e.getMessage());
        e = assertThrows(WatchListException.class,
                () -> InetAddressUtils.validateIPv4IntRanges(dataSet(row("20", "10"))));
        assertEquals("Invalid IP block: [20, 10] (row 1)", e.getMessage());

        InetAddressUtils.validateIPv4Ranges(dataSet(row("10.0.0.0", "10.255.255.255"), row("200.0.0.0", "200.255.255.255")));
        e = assertThrows(WatchListException.class, () -> InetAddressUtils.validateIPv4Ranges(dataSet(
                row("@@@c", ""), row("200.0.0.0", "200.0.0.9"), row("10.0.0.0", "200.0.0.0"))));
        assertEquals("IP ranges intersection: [10.0.0.0, 200.0.0.0] (row 3) and [200.0.0.0, 200.0.0.9] (row 2)",
                e.getMessage());
        // A start above the end is reported as an invalid range rather than an overlap.
        e = assertThrows(WatchListException.class,
                () -> InetAddressUtils.validateIPv4Ranges(dataSet(row("200.0.0.1", "10.0.0.0"))));
        assertEquals("Invalid IP range: [200.0.0.1, 10.0.0.0] (row 1)", e.getMessage());

        InetAddressUtils.validateIPv6Ranges(dataSet(row("2001:db8::", "2001:db8::ff"), row("2001:db8::100", "2001:db8::1ff")));
        e = assertThrows(WatchListException.class, () -> InetAddressUtils.validateIPv6Ranges(
                dataSet(row("2001:db8::", "2001:db8::ff"), row("2001:db8::ff", "2001:db8::1ff"))));
        assertTrue(e.getMessage().startsWith("IP ranges intersection: [2001:db8:0:0:0:0:0:0, 2001:db8:0:0:0:0:0:ff] (row 1)"),
                e.getMessage());
        e = assertThrows(WatchListException.class,
                () -> InetAddressUtils.validateIPv6Ranges(dataSet(row("2001:db8::2", "2001:db8::1"))));
        assertTrue(e.getMessage().startsWith("Invalid IP range:"));
    }

    /**
     * An empty list and a data set with no rows both pass without error.
     */
    @Test
    void emptyListsPass() {
        InetAddressUtils.validateIPv4Subnets(List.of());
        InetAddressUtils.validateIPv4Ranges(dataSet());
    }
}
