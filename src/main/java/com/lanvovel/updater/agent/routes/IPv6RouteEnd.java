/*
 * One end of an IPv6 route, with the chosen range bound cached as an Int128 that DisjointRoutes
 * orders with compareTo.
 */
package com.lanvovel.updater.agent.routes;

import com.lanvovel.nf2sl.service.util.IP6Range;
import com.lanvovel.nf2sl.service.util.Int128;

public class IPv6RouteEnd<R extends IRoute<IP6Range>> extends RouteEnd<IP6Range, R> {
    private final Int128 value;

    public IPv6RouteEnd(R route, boolean low) {
        super(route, low);
        this.value = low ? route.getRange().getLow() : route.getRange().getHigh();
    }

    public Int128 getValue() {
        return value;
    }
}
