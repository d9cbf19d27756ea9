/*
 * One end of an IPv4 route, with the chosen address cached as an int that DisjointRoutes compares
 * unsigned.
 */
package com.lanvovel.updater.agent.routes;

import com.lanvovel.nf2sl.service.util.IP4Range;

public class IPv4RouteEnd<R extends IRoute<IP4Range>> extends RouteEnd<IP4Range, R> {
    private final int value;

    public IPv4RouteEnd(R route, boolean low) {
        super(route, low);
        this.value = low ? route.getRange().getLow() : route.getRange().getHigh();
    }

    public int getValue() {
        return value;
    }
}
