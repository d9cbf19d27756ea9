/*
 * Pairs a route with a flag saying whether this entry stands for the low or the high end of its
 * range.
 */
package com.lanvovel.updater.agent.routes;

public class RouteEnd <R, E extends IRoute<R>>{
    private final E route;
    private final boolean low;

    protected RouteEnd(E route, boolean low) {
        this.route = route;
        this.low = low;
    }

    public E getRoute() {
        return route;
    }

    public boolean isLow() {
        return low;
    }
}
