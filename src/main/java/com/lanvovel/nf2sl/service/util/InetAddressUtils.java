package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.service.exception.IPv4RangeException;
import com.lanvovel.nf2sl.service.exception.IPv4RangeIntersectionException;
import com.lanvovel.nf2sl.service.exception.IPv6RangeException;
import com.lanvovel.nf2sl.service.exception.IPv6RangeIntersectionException;
import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility methods for {@link InetAddress}.
 */
public class InetAddressUtils {
    private static final Log log = LogFactory.getLog(InetAddressUtils.class);

    private InetAddressUtils() {
    }

    /**
     * Returns the current host name.
     */
    public static String getHostName() {
        try {
            // The runtime name is commonly "<pid>@<host>", which avoids a name lookup.
            String name = ManagementFactory.getRuntimeMXBean().getName();

            // Empty when the name has no '@', which triggers the lookup below.
            String host = StringUtils.substringAfter(name, '@');

            if (StringUtils.isEmpty(host)) {
                log.debug("VM name is not in <pid>@<host> format: " + name);
                host = InetAddress.getLocalHost().getHostName();
            }

            return host;
        } catch (Exception e) {
            log.warn("Unknown hostname: " + e);

            // Any failure, including a failed local host lookup, falls back to the host name taken
            // from the environment.
            return SystemUtils.getHostName();
        }
    }

    public static String encodeAddress(InetAddress address) {
        return address.getHostAddress();
    }

    /**
     * Accepts literals or host names, and a host name triggers resolution.
     */
    public static InetAddress decodeAddress(String addressStr)
            throws UnknownHostException {
        return InetAddress.getByName(addressStr);
    }

    public static InetAddress fromInteger(int ip) throws UnknownHostException {
        return InetAddress.getByAddress(ByteUtils.intToByteArray(ip));
    }

    public static final String IP_ADDR_PATTERN =
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "(25[0-5]|2[0-4]\\d|[01]?\\d\\d?)";

    /**
     * Matches either eight full groups or a form with one "::". Embedded IPv4 tails and zone IDs
     * do not match.
     */
    public static final String IPV6_ADDR_PATTERN = "(([0-9A-Fa-f]{1,4}(:[0-9A-Fa-f]{1,4}){7})|" +
            "((([0-9A-Fa-f]{1,4})(:[0-9A-Fa-f]{1,4}){0,6})?::(([0-9A-Fa-f]{1,4})(:[0-9A-Fa-f]{1,4}){0,6})?))";

    /**
     * A new Pattern is compiled on every call.
     */
    public static Pattern getIpAddressPattern() {
        return Pattern.compile(IP_ADDR_PATTERN);
    }

    public static Pattern getIPv6AddressPattern() {
        return Pattern.compile(IPV6_ADDR_PATTERN);
    }

    /**
     * Converts string presentation of IPv4 address to an integer.
     *
     * @param addr The IP address in dot-separated form (x.x.x.x).
     * @return The IP address.
     * @throws IllegalArgumentException if the argument cannot be parsed.
     */
    public static int ip4StringToInt(String addr) {
        try {
            // The IPv4 text is split on '.' and parsed as decimal.
            byte[] ip = ByteUtils.decodeSeparatedByteArray(addr, '.', 10);

            // Exactly four parts are required, e.g. "10.1.2" is rejected.
            if (ip.length != 4)
                throw new IllegalArgumentException(
                        "Wrong IPv4 address format, *.*.*.* format expected: " +
                                addr);

            return ByteUtils.byteArrayToInt(ip);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Wrong IPv4 address format: " +
                    addr);
        }
    }

    /**
     * Converts IPv4 address from an integer value to its String presentation.
     *
     * @param addr The IP address as an integer.
     * @return The IP address as a String.
     */
    public static String ip4ToString(int addr) {
        return Integer.toString((addr >> 24) & 0xff) + '.' +
                ((addr >> 16) & 0xff) + '.' + ((addr >> 8) & 0xff) + '.' +
                (addr & 0xff);
    }

    /**
     * Converts IPv4 address from a byte array value to its String presentation.
     *
     * @param addr The IP address as a byte array.
     * @return The IP address as a String.
     */
    public static String ip4ToString(byte[] addr) {
        if (addr == null || addr.length != 4)
            return null;

        // Bytes are signed, so without & 0xff the byte 0xC0 would print as -64.
        return Integer.toString(addr[0] & 0xff) + '.' + (addr[1] & 0xff) + '.' +
                (addr[2] & 0xff) + '.' + (addr[3] & 0xff);
    }

    /**
     * Converts IPv6 address from HEX-string representation to packed bytes.
     *
     * @param addr IPv6 address string in HEX form without leading 0x and ':'.
     * @return IPv6 address bytes.
     * @throws IllegalArgumentException If address string has invalid format.
     */
    public static byte[] hexStringToIPv6(String addr) {
        // Accepts 1 to 32 hex digits, at most one full 128-bit address.
        if (addr.length() > 32 || addr.isEmpty()) {
            throw new IllegalArgumentException("Invalid ipv6 hex length: " +
                    addr.length());
        }

        byte[] ipAddr = new byte[16];
        int strIdx = addr.length() - 1;

        int i;
        // Parses from the right, two hex digits per byte, so short strings are left-padded with
        // zeros. Example: "abc" yields byte 15 = 0xbc and byte 14 = 0x0a.
        for (i = ipAddr.length - 1; i >= 0 && strIdx >= 0; i--) {
            int d = toDigit(addr.charAt(strIdx--));

            if (strIdx >= 0)
                d |= toDigit(addr.charAt(strIdx--)) << 4;

            ipAddr[i] = (byte)(d & 0xff);
        }

        while (i >= 0)
            ipAddr[i--] = 0;

        return ipAddr;
    }

    private static int toDigit(char ch) {
        int d = Character.digit(ch, 16);

        if (d < 0)
            throw new IllegalArgumentException("Invalid hex char: " + ch);

        return d;
    }

    /**
     * Converts a IPv6 address from a String value to an {@link Int128}.
     *
     * @param addr The IPv6 address as a String.
     * @return The IPv6 address as {@link Int128}.
     * @throws IllegalArgumentException if the address cannot be parsed.
     */
    public static Int128 ip6StringToInt128(String addr) {
        try {
            // A string that is not a literal causes a host name lookup.
            InetAddress iAddr = decodeAddress(addr);
            byte[] ip = iAddr.getAddress();

            // A name or IPv4 literal resolves to four bytes and is rejected here. Java also
            // returns an IPv4-mapped literal as a four-byte Inet4Address.
            if (ip.length != 16)
                throw new IllegalArgumentException(
                        "Wrong IPv6 address format: " + addr);

            return new Int128(ip);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Wrong IPv6: " + e.getMessage(),
                    e);
        }
    }

    /**
     * Converts IPv6 address from an {@link Int128} presentation to
     * its String representation.
     *
     * @param addr The IPv6 address as {@link Int128}.
     * @return The IPv6 address as a String.
     */
    public static String ip6ToString(Int128 addr) {
        try {
            byte[] ip = addr.toByteArray();

            // Java turns an IPv4-mapped 16-byte address into an Inet4Address, so such values print
            // in dotted IPv4 form.
            InetAddress iAddr = InetAddress.getByAddress(ip);

            return iAddr.getHostAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Wrong address: " +
                    e.getMessage(), e);
        }
    }

    /**
     * Validates a TCP port value.
     *
     * @param port An IP port number.
     * @return A Boolean value, True if the value is valid.
     */
    public static boolean isValidPort(int port) {
        // Port 0 is rejected.
        return port >= 1 && port <= 65535;
    }

    /**
     * Checks if address is local, i.e. represents any kind of local address,
     * either loopback, virtual or regular.
     *
     * @param addr IP address to check.
     * @return {@code true} if this is a local address.
     */
    public static boolean isLocalAddress(InetAddress addr) {
        // Wildcard and loopback addresses count as local without an interface lookup.
        if (addr.isAnyLocalAddress() || addr.isLoopbackAddress())
            return true;

        try {
            // An address bound to no interface of this host gives null, so the result is false.
            return NetworkInterface.getByInetAddress(addr) != null;
        } catch (SocketException ignore) {
            return false;
        }
    }

    /**
     * Validates IPv4 ranges.
     *
     * @param ranges Range array to validate.
     * @throws IPv4RangeException                If an invalid range is given.
     * @throws IPv4RangeIntersectionException    If ranges intersect.
     */
    public static void validateIPv4Ranges(IP4Range[] ranges)
            throws IPv4RangeException, IPv4RangeIntersectionException {

        for (IP4Range r : ranges) {
            if (compareIps(r.getLow(), r.getHigh()) > 0) {
                throw new IPv4RangeException(r);
            }
        }

        if (ranges.length <= 1) {
            return;
        }

        // This sorts the caller's array in place. Error messages find the source row through the
        // index stored in each range, not through the array position.
        Arrays.sort(ranges, (r1, r2) -> compareIps(
                r1.getLow(), r2.getLow()));

        IP4Range prev = ranges[0];
        for (int i = 1; i < ranges.length; i++) {
            IP4Range cur = ranges[i];
            if (compareIps(prev.getHigh(), cur.getLow()) >= 0) {
                throw new IPv4RangeIntersectionException(prev, cur);
            }
            prev = cur;
        }
    }

    /**
     * Validates IPv6 ranges.
     *
     * @param ranges Range array to validate.
     * @throws IPv6RangeException                If an invalid range is given.
     * @throws IPv6RangeIntersectionException    If ranges intersect.
     */
    public static void validateIPv6Ranges(IP6Range[] ranges)
            throws IPv6RangeException, IPv6RangeIntersectionException {

        for (IP6Range r : ranges) {
            if (r.getLow().compareTo(r.getHigh()) > 0) {
                throw new IPv6RangeException(r);
            }
        }

        if (ranges.length <= 1) {
            return;
        }

        Arrays.sort(ranges, (r1, r2) -> r1.getLow().compareTo(r2.getLow()));

        IP6Range prev = ranges[0];
        for (int i = 1; i < ranges.length; i++) {
            IP6Range cur = ranges[i];
            if (prev.getHigh().compareTo(cur.getLow()) >= 0) {
                throw new IPv6RangeIntersectionException(prev, cur);
            }
            prev = cur;
        }
    }

    public static int compareIps(int i1, int i2) {
        return Integer.compareUnsigned(i1, i2);
    }

    /**
     * Validates a collection of subnets in the IPv4 watch list.
     *
     * @param ds The data set.
     * @throws WatchListException In case of invalid/overlapped subnet.
     */
    @SuppressWarnings("unused")
    public static void validateIPv4Subnets(DataSetDto ds)
            throws WatchListException {
        validateIPv4Subnets(ds.getDataRecords());
    }

    /**
     * Validates a collection of subnets in the IPv4 watch list.
     *
     * @param records The data records.
     * @throws WatchListException In case of invalid/overlapped subnet.
     */
    public static void validateIPv4Subnets(List<DataRecordDto> records)
            throws WatchListException {
        if (CollectionUtils.isEmpty(records)) {
            return;
        }

        IP4Range[] ranges = ip4SubnetsToRanges(records);

        try {
            validateIPv4Ranges(ranges);
        } catch (IPv4RangeException e) {
            throw new WatchListException("Unexpected subnet " +
                    rangeToString(records, e.getRange()));
        } catch (IPv4RangeIntersectionException e) {
            throw new WatchListException(
                    "Subnets intersection: " +
                            rangeToString(records, e.getRange1()) + " and " +
                            rangeToString(records, e.getRange2()));
        }
    }

    private static IP4Range[] ip4SubnetsToRanges(
            List<DataRecordDto> records) {

        // The array is sized to the non-comment records only, so i fills it exactly. The line
        // counter still counts comments so that indexes match record positions.
        IP4Range[] ranges = new IP4Range[length(records)];

        int i = 0;
        int line = 0;
        for (DataRecordDto rec : records) {
            if (!rec.isComment()) {
                // A non-numeric mask throws NumberFormatException out of the caller uncaught. A
                // mask outside 0..32 throws WatchListException from subnetToRange.
                int mask = Integer.parseInt(rec.getValue(1));

                ranges[i++] = subnetToRange(line, rec.getValue(0), mask);
            }

            line++;
        }

        return ranges;
    }

    public static IP4Range subnetToRange(int idx, String ipAddress,
                                         int mask) {
        int ip = ip4StringToInt(ipAddress);

        if (mask < 0 || mask > 32) {
            throw new WatchListException("Wrong IPv4 mask: " + mask);
        }

        int low;
        int high;

        if (mask != 0) {
            int netmask = 0xffffffff << (32 - mask);

            low = ip & netmask;
            high = ip | (~netmask);
        } else {
            low = 0;
            high = 0xffffffff;
        }

        return new IP4Range(idx, low, high);
    }

    public static IP6Range subnetToIpv6Range(int idx, String ipAddress,
                                             int mask) {
        Int128 ip = ip6StringToInt128(ipAddress);

        if (mask < 0 || mask > 128) {
            throw new WatchListException("Wrong IPv6 mask: " + mask);
        }

        Int128 low;
        Int128 high;

        if (mask != 0) {
            Int128 netmask = Int128.MAX_INT128.leftShift(128 - mask);

            low = ip.and(netmask);
            high = ip.orNot(netmask);
        } else {
            low = Int128.ZERO;
            high = Int128.MAX_INT128;
        }

        return new IP6Range(idx, low, high);
    }

    private static String rangeToString(List<DataRecordDto> records,
                                        IP4Range range) {
        // For a range built by subnetToRange, high minus low is 2^(32-mask)-1. A /24 gives 255,
        // which has 24 leading zeros, so the prefix length is recovered.
        int mask = Integer.numberOfLeadingZeros(
                range.getHigh() - range.getLow());

        // The range index counts every record, comments included, so it points straight back into
        // the records list.
        DataRecordDto rec = records.get(range.getIndex());

        return String.format("%s/%d (row %d)", rec.getValue(0), mask,
                range.getIndex() + 1);
    }

    /**
     * Validates a collection of subnets in the IPv6 watch list.
     *
     * @param ds The data set.
     * @throws WatchListException In case of invalid/overlapped subnet.
     */
    @SuppressWarnings("unused")
    public static void validateIPv6Subnets(DataSetDto ds)
            throws WatchListException {
        validateIPv6Subnets(ds.getDataRecords());
    }

    /**
     * Validates a collection of subnets in the IPv6 watch list.
     *
     * @param records The data records.
     * @throws WatchListException In case of invalid/overlapped subnet.
     */
    public static void validateIPv6Subnets(List<DataRecordDto> records) {
        if (CollectionUtils.isEmpty(records)) {
            return;
        }

        IP6Range[] ranges = ip6SubnetsToRanges(records);

        try {
            validateIPv6Ranges(ranges);
        } catch (IPv6RangeException e) {
            throw new WatchListException("Unexpected subnet " +
                    rangeToString(records, e.getRange()));
        } catch (IPv6RangeIntersectionException e) {
            throw new WatchListException(
                    "Subnets intersection: " +
                            rangeToString(records, e.getRange1()) + " and " +
                            rangeToString(records, e.getRange2()));
        }
    }

    private static IP6Range[] ip6SubnetsToRanges(
            List<DataRecordDto> records) {

        IP6Range[] ranges = new IP6Range[length(records)];

        int i = 0;
        int line = 0;
        for (DataRecordDto rec : records) {
            if (!rec.isComment()) {
                int mask = Integer.parseInt(rec.getValue(1));

                ranges[i++] = subnetToIpv6Range(line, rec.getValue(0), mask);
            }

            line++;
        }

        return ranges;
    }

    private static String rangeToString(List<DataRecordDto> records,
                                        IP6Range range) {
        // The XOR leaves exactly the host bits set, so the count of leading zeros equals the
        // prefix length. A /64 yields 64.
        int mask = range.getLow().xor(range.getHigh()).numberOfLeadingZeros();

        DataRecordDto rec = records.get(range.getIndex());

        return String.format("%s/%d (row %d)", rec.getValue(0), mask,
                range.getIndex() + 1);
    }

    /**
     * Validates a collection of IP ranges in the IPv4 watch list.
     *
     * @param ds The data set.
     * @throws WatchListException In case of invalid/overlapped range.
     */
    public static void validateIPv4IntRanges(DataSetDto ds)
            throws WatchListException {
        if (CollectionUtils.isEmpty(ds.getDataRecords())) {
            return;
        }

        IP4Range[] ranges = intToIP4Ranges(ds.getDataRecords());

        try {
            validateIPv4Ranges(ranges);
        } catch (IPv4RangeException e) {
            throw new WatchListException("Invalid IP block: " +
                    rangeToInt(e.getRange()));
        } catch (IPv4RangeIntersectionException e) {
            throw new WatchListException(
                    "IP blocks intersection: " +
                            rangeToInt(e.getRange1()) + " and " +
                            rangeToInt(e.getRange2()));
        }
    }

    public static IP4Range[] intToIP4Ranges(List<DataRecordDto> records) {
        IP4Range[] ranges = new IP4Range[length(records)];

        int i = 0;
        int line = 0;
        for (DataRecordDto rec : records) {
            if (!rec.isComment()) {
                // Accepts 0..4294967295. Values above 2^31-1 are stored as negative ints and
                // compared unsigned later.
                int ip1 = Integer.parseUnsignedInt(rec.getValue(0));
                int ip2 = Integer.parseUnsignedInt(rec.getValue(1));

                ranges[i++] = new IP4Range(line, ip1, ip2);
            }

            line++;
        }

        return ranges;
    }

    /**
     * Validates a collection of IP ranges.
     *
     * @param ds The data set.
     * @throws WatchListException In case of invalid/overlapped range.
     */
    @SuppressWarnings("unused")
    public static void validateIPv4Ranges(DataSetDto ds)
            throws WatchListException {
        if (CollectionUtils.isEmpty(ds.getDataRecords())) {
            return;
        }

        IP4Range[] ranges = new IP4Range[length(ds.getDataRecords())];

        int i = 0;
        int line = 0;
        for (DataRecordDto rec : ds.getDataRecords()) {
            if (!rec.isComment()) {
                int ip1 = ip4StringToInt(rec.getValue(0));
                int ip2 = ip4StringToInt(rec.getValue(1));

                ranges[i++] = new IP4Range(line, ip1, ip2);
            }

            line++;
        }

        try {
            validateIPv4Ranges(ranges);
        } catch (IPv4RangeException e) {
            throw new WatchListException("Invalid IP range: " +
                    rangeToString(e.getRange()));
        } catch (IPv4RangeIntersectionException e) {
            throw new WatchListException(
                    "IP ranges intersection: " +
                            rangeToString(e.getRange1()) + " and " +
                            rangeToString(e.getRange2()));
        }
    }

    /**
     * Validates a collection of IP ranges.
     *
     * @param ds The data set.
     * @throws WatchListException In case of invalid/overlapped range.
     */
    @SuppressWarnings("unused")
    public static void validateIPv6Ranges(DataSetDto ds)
            throws WatchListException {
        if (CollectionUtils.isEmpty(ds.getDataRecords())) {
            return;
        }

        IP6Range[] ranges = new IP6Range[length(ds.getDataRecords())];

        int i = 0;
        int line = 0;
        for (DataRecordDto rec : ds.getDataRecords()) {
            if (!rec.isComment()) {
                Int128 low = ip6StringToInt128(rec.getValue(0));
                Int128 high = ip6StringToInt128(rec.getValue(1));

                ranges[i++] = new IP6Range(line, low, high);
            }

            line++;
        }

        try {
            validateIPv6Ranges(ranges);
        } catch (IPv6RangeException e) {
            throw new WatchListException("Invalid IP range: " +
                    rangeToString(e.getRange()));
        } catch (IPv6RangeIntersectionException e) {
            throw new WatchListException(
                    "IP ranges intersection: " +
                            rangeToString(e.getRange1()) + " and " +
                            rangeToString(e.getRange2()));
        }
    }

    private static String rangeToInt(IP4Range range) {
        // Shows the range as unsigned decimals. The row is 1-based and counts comment records too.
        return String.format("[%d, %d] (row %d)",
                ByteUtils.getUnsignedInteger(range.getLow()),
                ByteUtils.getUnsignedInteger(range.getHigh()),
                range.getIndex() + 1);
    }

    private static String rangeToString(IP4Range range) {
        return String.format("[%s, %s] (row %d)",
                ip4ToString(range.getLow()),
                ip4ToString(range.getHigh()),
                range.getIndex() + 1);
    }

    private static String rangeToString(IP6Range range) {
        return String.format("[%s, %s] (row %d)",
                ip6ToString(range.getLow()),
                ip6ToString(range.getHigh()),
                range.getIndex() + 1);
    }

    /**
     * IPv4-mapped IPv6 addresses
     */
    public static final long IPv4_TO_IPv6_MASK = 0x0000ffff00000000L;

    /**
     * Converts InetAddress to Int128 address form.
     * If the {@code addr} is of Inet4Address, the resulting {@code Int128}
     * instance will have high part equal to 0 and low part converted to
     * unsigned long with setting IPv4-mapped mask 0x0000ffff00000000L.
     *
     * @param addr The IP address.
     * @return The IP address as Int128.
     */
    public static Int128 inetAddressToInt128(InetAddress addr) {
        byte[] ip = addr.getAddress();

        if (ip.length == 4) {
            return new Int128(0L, IPv4_TO_IPv6_MASK +
                                 ((ip[0] & 0xFFL) << 24) +
                                 ((ip[1] & 0xFFL) << 16) +
                                 ((ip[2] & 0xFFL) << 8) +
                                  (ip[3] & 0xFFL));
        } else
            return new Int128(ip);
    }

    public static String ipv6BytesToString(byte[] ip) {
        if (ip.length != 16) {
            throw new IllegalArgumentException("Invalid ipv6 length: " +
                    ip.length);
        }

        // Eight groups of four hex digits plus eight colons fit in 40.
        StringBuilder buf = new StringBuilder(40);
        for (int i = 0; i < ip.length; i += 2) {
            // Formatter prints a negative byte as its unsigned value, so each byte becomes exactly
            // two hex digits. Groups are never shortened or zero-compressed. The output is always
            // 39 characters, e.g. "2001:0db8:0000:0000:0000:0000:0000:0001".
            buf.append(String.format("%02x%02x:", ip[i], ip[i + 1]));
        }

        // Remove last colon
        return buf.substring(0, buf.length() - 1);
    }

    /**
     * Get broadcast IP addresses from the current host
     *
     * @return collection of broadcast {@link InetAddress} objects
     */
    public static Collection<InetAddress> getBroadcastAddresses() {
        Collection<InetAddress> broadcastAddresses = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> interfaces =
                    NetworkInterface.getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {
                NetworkInterface netIf = interfaces.nextElement();
                try {
                    // Loopback interfaces are skipped. An interface whose state cannot be read is
                    // skipped rather than ending the scan.
                    if (netIf.isLoopback()) {
                        continue;
                    }
                } catch (SocketException e) {
                    continue;
                }

                for (InterfaceAddress addr : netIf.getInterfaceAddresses()) {
                    // Only IPv4 interface addresses carry a broadcast address, and IPv6 ones
                    // return null here.
                    if (addr.getBroadcast() != null) {
                        broadcastAddresses.add(addr.getBroadcast());
                    }
                }
            }
        } catch (SocketException e) {
            log.warn("Broadcast addresses get failed", e);
        }

        // Add a limited broadcast address
        try {
            // All bits set, which is 255.255.255.255. It is appended even when interface
            // enumeration failed.
            InetAddress limitedBroadcast = InetAddressUtils.fromInteger(-1);
            broadcastAddresses.add(limitedBroadcast);
        } catch (UnknownHostException e) {
            log.warn("Limited broadcast address add failed", e);
        }

        return broadcastAddresses;
    }

    public static byte[] toIPv4Mapped(byte[] addr) {
        // Builds ::ffff:a.b.c.d. An array of any other length is returned as given, not copied.
        if (addr.length == 4) {
            byte[] ipv6Addr = new byte[16];
            for (int i = 0; i < 10; i++) {
                ipv6Addr[i] = 0;
            }
            ipv6Addr[10] = (byte)0xFF;
            ipv6Addr[11] = (byte)0xFF;
            System.arraycopy(addr, 0, ipv6Addr, 12, 4);
            return ipv6Addr;
        } else {
            return addr;
        }
    }

    public static Integer cidrGetIP(String cidr) {
        if (cidr == null) {
            log.warn("CIDR not provided");
            return null;
        }

        int idx = cidr.indexOf('/');
        // Requires a non-empty address before the '/'. The mask after it is only split off, not
        // checked.
        if (idx > 0) {
            try {
                return ip4StringToInt(cidr.substring(0, idx));
            } catch (Exception e) {
                // Nop
            }
        }

        log.warn("Unexpected CIDR format: " + cidr);
        return null;
    }

    public static IP4Range cidrToRange(String cidr) {
        if (StringUtils.isEmpty(cidr))
            return null;

        int maskIdx = cidr.indexOf('/');
        // Bad address text and masks out of range both end in null, since the catch covers
        // WatchListException as well.
        if (maskIdx > 0) {
            try {
                int mask = Integer.parseInt(cidr.substring(maskIdx + 1));

                return subnetToRange(mask, cidr.substring(0, maskIdx), mask);
            } catch (Exception e) {
                log.debug("CIDR to range failed " + cidr);

                return null;
            }
        }

        log.debug("Invalid CIDR: " + cidr);
        return null;
    }

    public static IP6Range cidr6ToRange(String cidr) {
        if (StringUtils.isEmpty(cidr))
            return null;

        int maskIdx = cidr.indexOf('/');
        if (maskIdx > 0) {
            try {
                int mask = Integer.parseInt(cidr.substring(maskIdx + 1));

                return subnetToIpv6Range(mask, cidr.substring(0, maskIdx),
                        mask);
            } catch (Exception e) {
                log.debug("CIDR to range failed " + cidr);

                return null;
            }
        }

        log.debug("Invalid CIDR: " + cidr);
        return null;
    }

    /**
     * Counts only non-comment records.
     */
    private static int length(List<DataRecordDto> records) {
        int n = records.size();

        for (DataRecordDto rec : records)
            if (rec.isComment())
                n--;

        return n;
    }

    /**
     * Converts byte array of the MAC address to {@code long}.
     *
     * @param addr The MAC address to convert.
     * @return Number representing a MAC address.
     */
    public static long macToLong(byte[] addr) {
        if (addr == null)
            return 0;

        // Checked only when assertions are enabled. A shorter array fails on indexing, and bytes
        // past the sixth are ignored.
        assert addr.length == 6;

        // The first byte ends up most significant. Example: 00:1A:2B:3C:4D:5E gives
        // 0x001A2B3C4D5E.
        return ((addr[0] & 0xffL) << 40) |
               ((addr[1] & 0xffL) << 32) |
               ((addr[2] & 0xffL) << 24) |
               ((addr[3] & 0xffL) << 16) |
               ((addr[4] & 0xffL) << 8) |
                (addr[5] & 0xffL);
    }

    /**
     * Converts long number to the byte array of a MAC address.
     *
     * @param mac The MAC address to convert.
     * @return MAC address bytes.
     */
    public static byte[] longToMac(long mac) {
        // Only the low 48 bits are kept, first byte most significant.
        return new byte[]{
                (byte)(mac >>> 40),
                (byte)(mac >>> 32),
                (byte)(mac >>> 24),
                (byte)(mac >>> 16),
                (byte)(mac >>> 8),
                (byte)mac};
    }

    /**
     * Compares two array representing IP addresses.
     *
     * @param a1 The first address.
     * @param a2 The second address.
     * @return a negative integer, zero, or a positive integer as the
     *         first argument is less than, equal to, or greater than the
     *         second.
     */
    public static int compareAddresses(byte[] a1, byte[] a2) {
        // Compares length first, so every 4-byte address orders before every 16-byte one. Equal
        // lengths compare byte by byte as unsigned.
        int cmp = Integer.compare(a1.length, a2.length);
        return cmp != 0 ? cmp : Arrays.compareUnsigned(a1, a2);
    }

    /**
     * Applies prefix length bits to an ip address array.
     *
     * @param addr The address bytes.
     * @param prefixLength The prefix length.
     * @return A new array of the masked address.
     */
    public static byte[] applyPrefix(byte[] addr, int prefixLength) {
        // The prefix may range from 0 to the address size in bits.
        if (prefixLength < 0 || prefixLength > addr.length * 8) {
            throw new IllegalArgumentException(
                    "Invalid prefix length for address size: " + prefixLength);
        }

        final byte[] maskedAddr = new byte[addr.length];
        for (int i = 0; i < addr.length; i++) {
            final int bitsInThisByte = Math.min(8,
                    Math.max(0, prefixLength - i * 8));

            final int mask;
            if (bitsInThisByte == 0) {
                mask = 0;
            } else {
                mask = (0xFF << (8 - bitsInThisByte)) & 0xFF;
            }
            maskedAddr[i] = (byte) (addr[i] & mask);
        }
        return maskedAddr;
    }

    /**
     * Checks whether two hosts share the same subnet.
     *
     * @param addr1        first address
     * @param addr2        second address
     * @param prefixLength the subnet prefix length
     * @return boolean, true when the 2 hosts share the same subnet; false
     *         also when an address is null, the address sizes do not match
     *         or <code>prefixLength</code> is invalid
     */
    public static boolean sameSubnet(byte[] addr1, byte[] addr2,
                                     int prefixLength) {
        if (addr1 == null || addr2 == null || addr1.length != addr2.length
                || prefixLength < 0 || prefixLength > addr1.length * 8) {
            return false;
        }
        // Prefix 20 splits into two whole bytes compared directly, plus 4 bits of the third byte.
        final int prefixBytes = prefixLength / Byte.SIZE;
        final int prefixBits = prefixLength % Byte.SIZE;

        // A break from this block skips the return true and falls through to return false.
        forByte:
        {
            for (int i = 0; i < prefixBytes; i++) {
                if (addr1[i] != addr2[i]) {
                    break forByte;
                }
            }

            // With leftover bits, prefixBytes is always less than the array length, because the
            // prefix never exceeds the address size.
            if (prefixBits > 0) {
                final int mask = (0xFF << 8 - prefixBits) & 0xFF;
                if ((addr1[prefixBytes] & mask) !=
                        (addr2[prefixBytes] & mask)) {
                    break forByte;
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Calculates the low address of a given ip address and the subnet prefix
     * length.
     *
     * @param ipAddress    ip address represented as an int
     * @param prefixLength subnet prefix
     * @return an int, the low address
     */
    public static int getLowAddress4(int ipAddress, int prefixLength) {
        checkIPv4PrefixLength(prefixLength);

        if (prefixLength != 0) {
            // A prefix of 0 is handled apart because a shift by 32 is a shift by 0 in Java.
            // Example: prefix 20 gives 0xfffff000.
            int netmask = 0xffffffff << (32 - prefixLength);
            return ipAddress & netmask;
        } else {
            return 0;
        }
    }

    /**
     * Calculates the high address of a given ip address and the subnet prefix
     * length.
     *
     * @param ipAddress    ip address represented as an int
     * @param prefixLength subnet prefix
     * @return an int, the high address
     */
    public static int getHighAddress4(int ipAddress, int prefixLength) {
        checkIPv4PrefixLength(prefixLength);

        if (prefixLength != 0) {
            int netmask = 0xffffffff << (32 - prefixLength);
            return ipAddress  | (~netmask);
        } else {
            return 0xffffffff;
        }
    }

    private static void checkIPv4PrefixLength(int prefixLength) {
        if (prefixLength < 0 || prefixLength > 32) {
            throw new IllegalArgumentException(
                "Invalid IPv4 prefix length for address size: " + prefixLength);
        }
    }

    /**
     * Converts a byte array mask of an IP address to prefix length.
     *
     * @param mask byte array.
     * @return prefix length
     * @throws IllegalArgumentException when input is invalid
     */
    public static int maskToPrefixLength(byte[] mask) {
        if (mask != null && (mask.length == 4 || mask.length == 16)) {
            int prefixLength = 0;
            boolean seenZeroBit = false;
            for (int aMask : mask) {
                int val = aMask & 0xff;
                // After the first byte below 0xff, every later byte must be zero.
                if (seenZeroBit) {
                    if (val != 0) {
                        throw new IllegalArgumentException("Non-contiguous mask");
                    }
                } else {
                    if (val == 0xff) {
                        prefixLength += 8;
                    } else {
                        while ((val & 0x80) != 0) {
                            prefixLength++;
                            val = val << 1 & 0xff;
                        }
                        if (val != 0) {
                            throw new IllegalArgumentException("Non-contiguous mask");
                        }
                        seenZeroBit = true;
                    }
                }
            }
            return prefixLength;
        } else {
            throw new IllegalArgumentException(
                    "Mask must be 4 or 16 bytes");
        }
    }
}
