/*
 * Checks DisjointRoutes, which turns overlapping IPv4 or IPv6 routes into non-overlapping pieces
 * sorted by address. A test Splitter supplies the hooks: building a piece that keeps its source
 * route's hop and rank, and ordering routes by rank. Each expected string reads as the hop, low
 * address and high address of one output piece. The cases cover nesting, shared ends, duplicates,
 * a full-range route, empty input and the IPv6 variant.
 */
package com.lanvovel.updater.agent.routes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lanvovel.nf2sl.service.util.IP4Range;
import com.lanvovel.nf2sl.service.util.IP6Range;
import com.lanvovel.nf2sl.service.util.InetAddressUtils;
import com.lanvovel.nf2sl.service.util.Int128;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DisjointRoutesTest {

    /** A route named after its next hop; the rank orders routes of the same range. */
    static class Route<T> implements IRoute<T> {
        final String hop;
        final T range;
        final int rank;

        Route(String hop, T range, int rank) {
            this.hop = hop;
            this.range = range;
            this.rank = rank;
        }

        @Override
        public T getRange() {
            return range;
        }

        @Override
        public int getRank() {
            return rank;
        }
    }

    /**
     * Each piece built from a cut keeps its source route's hop and rank and only narrows the
     * range, so a hop in the output names the input route that piece came from.
     */
    static class Splitter extends DisjointRoutes<Route<?>, Route<IP4Range>, Route<IP6Range>> {
        @Override
        protected Route<IP4Range> buildRoute4(Route<IP4Range> route, int low, int high) {
            return new Route<>(route.hop, new IP4Range(0, low, high), route.rank);
        }

        @Override
        protected Route<IP6Range> buildRoute6(Route<IP6Range> route, Int128 low, Int128 high) {
            return new Route<>(route.hop, new IP6Range(0, low, high), route.rank);
        }

        /**
         * Orders by rank alone; the tests below show which route wins when ranges and ranks tie.
         */
        @Override
        protected int compareRoutes(Route<?> r1, Route<?> r2) {
            return Integer.compare(r1.rank, r2.rank);
        }
    }

    private static Route<IP4Range> route4(String hop, String low, String high, int rank) {
        return new Route<>(hop, new IP4Range(0, InetAddressUtils.ip4StringToInt(low), InetAddressUtils.ip4StringToInt(high)), rank);
    }

    /**
     * All IPv6 routes get rank 0, so only their ranges decide the result.
     */
    private static Route<IP6Range> route6(String hop, String low, String high) {
        return new Route<>(hop, new IP6Range(0, InetAddressUtils.ip6StringToInt128(low), InetAddressUtils.ip6StringToInt128(high)), 0);
    }

    /**
     * Renders each piece as "hop low-high" so that a whole result compares as one ordered list of
     * strings.
     */
    private static List<String> show4(List<Route<IP4Range>> routes) {
        List<String> res = new ArrayList<>();
        for (Route<IP4Range> r : routes) {
            res.add(r.hop + " " + InetAddressUtils.ip4ToString(r.getRange().getLow()) + "-"
                    + InetAddressUtils.ip4ToString(r.getRange().getHigh()));
        }
        return res;
    }

    @Test
    void nestedRoutesSplitIntoInnermostPieces() {
        // The input lists inner first, so the expected order shows that output is sorted by
        // address, not by input position.
        List<Route<IP4Range>> routes = new ArrayList<>(List.of(
                route4("inner", "10.0.0.16", "10.0.0.31", 0),
                route4("outer", "10.0.0.0", "10.0.0.255", 0)));
        assertEquals(List.of("outer 10.0.0.0-10.0.0.15", "inner 10.0.0.16-10.0.0.31", "outer 10.0.0.32-10.0.0.255"),
                show4(new Splitter().disjoint4(routes)));
    }

    @Test
    void deeperNestingSharedEndsAndUnsignedOrder() {
        List<Route<IP4Range>> routes = new ArrayList<>(List.of(
                route4("all", "0.0.0.0", "255.255.255.255", 0),
                route4("high", "200.0.0.0", "200.0.0.255", 1),
                route4("tail", "200.0.0.128", "200.0.0.255", 2),
                route4("one", "10.0.0.1", "10.0.0.1", 1),
                route4("dup", "10.0.0.1", "10.0.0.1", 1)));
        assertEquals(List.of(
                "all 0.0.0.0-10.0.0.0",
                "one 10.0.0.1-10.0.0.1",
                "all 10.0.0.2-199.255.255.255",
                "high 200.0.0.0-200.0.0.127",
                "tail 200.0.0.128-200.0.0.255",
                "all 200.0.1.0-255.255.255.255"), show4(new Splitter().disjoint4(routes)));
    }

    @Test
    void routesSharingAnEndNestByTheirRangesWhateverTheirRank() {
        List<Route<IP4Range>> routes = new ArrayList<>(List.of(
                route4("all", "10.0.0.0", "10.0.0.255", 2),
                route4("first", "10.0.0.0", "10.0.0.15", 0),
                route4("last", "10.0.0.240", "10.0.0.255", 1)));
        // first and last each share an end with all and keep their narrower ranges, 0-15 and
        // 240-255, leaving all only 16-239 between them, although the ranks are 0, 1 and 2.
        assertEquals(List.of("first 10.0.0.0-10.0.0.15", "all 10.0.0.16-10.0.0.239", "last 10.0.0.240-10.0.0.255"),
                show4(new Splitter().disjoint4(routes)));
    }

    @Test
    void equalRoutesMergeAndEmptyInputGivesNothing() {
        List<Route<IP4Range>> routes = new ArrayList<>(List.of(
                route4("a", "10.0.0.0", "10.0.0.255", 0),
                route4("b", "10.0.0.0", "10.0.0.255", 0)));
        // Two routes with the same range and rank give one piece, labelled by the earlier input;
        // an empty list gives an empty result.
        assertEquals(List.of("a 10.0.0.0-10.0.0.255"), show4(new Splitter().disjoint4(routes)));
        assertEquals(List.of(), new Splitter().disjoint4(new ArrayList<>()));
    }

    @Test
    void ipv6SweepGivesTheSameShape() {
        List<Route<IP6Range>> routes = new ArrayList<>(List.of(
                route6("outer", "2001:db8::", "2001:db8::ff"),
                route6("inner", "2001:db8::10", "2001:db8::1f")));
        List<String> res = new ArrayList<>();
        // disjoint6 makes the same cuts over 128-bit bounds, and ip6ToString writes every group in
        // full, with no :: compression.
        for (Route<IP6Range> r : new Splitter().disjoint6(routes)) {
            res.add(r.hop + " " + InetAddressUtils.ip6ToString(r.getRange().getLow()) + "-"
                    + InetAddressUtils.ip6ToString(r.getRange().getHigh()));
        }
        assertEquals(List.of(
                "outer 2001:db8:0:0:0:0:0:0-2001:db8:0:0:0:0:0:f",
                "inner 2001:db8:0:0:0:0:0:10-2001:db8:0:0:0:0:0:1f",
                "outer 2001:db8:0:0:0:0:0:20-2001:db8:0:0:0:0:0:ff"), res);
    }
}
