/*
 * Splits nested IPv4 or IPv6 routes into non-overlapping pieces: inside any overlap the innermost
 * route wins, and the enclosing route keeps only the parts around it. disjoint4 and disjoint6 run
 * the same sweep. They drop duplicates, turn every route into a low end and a high end, and sort
 * the ends. They then walk the ends with a stack of open routes, emitting a piece of the top route
 * whenever a nested route opens or closes. Subclasses supply buildRoute4 and buildRoute6 to copy a
 * route onto a sub-range, and compareRoutes to order routes with equal ranges. Any two routes must
 * be disjoint or nested; the asserts check that each high end closes the route on top of the
 * stack.
 */
package com.lanvovel.updater.agent.routes;

import com.lanvovel.nf2sl.service.util.IP4Range;
import com.lanvovel.nf2sl.service.util.IP6Range;
import com.lanvovel.nf2sl.service.util.Int128;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.RandomAccess;

import org.apache.commons.collections4.CollectionUtils;

public abstract class DisjointRoutes<R extends IRoute<?>, R4 extends IRoute<IP4Range>, R6 extends IRoute<IP6Range>> {

    protected abstract R4 buildRoute4(R4 route, int low, int high);

    protected abstract R6 buildRoute6(R6 route, Int128 low, Int128 high);

    /**
     * Example: A = [10,100] and B = [20,30] sort as A.low, B.low, B.high, A.high and yield
     * A[10,19], B unchanged, then A[31,100]. Pieces come out in address order, and no end but the
     * first can emit, so n routes give at most 2n-1 pieces.
     */
    public List<R4> disjoint4(Collection<R4> routes) {
        if (CollectionUtils.isEmpty(routes)) {
            return Collections.emptyList();
        }

        routes = removeDuplicates(routes, this::compareRoutes4);

        List<IPv4RouteEnd<R4>> rangeEnds = new ArrayList<>(routes.size() * 2);
        for (R4 r : routes) {
            rangeEnds.add(new IPv4RouteEnd<>(r, true));
            rangeEnds.add(new IPv4RouteEnd<>(r, false));
        }
        rangeEnds.sort((e1, e2) -> {
            int cmp = Integer.compareUnsigned(e1.getValue(), e2.getValue());
            return cmp != 0 ? cmp : compareRouteEnds(e1, e2, this::compareRoutes4);
        });

        List<R4> disjoint = new ArrayList<>(routes.size() * 2);
        Deque<R4> stack = new ArrayDeque<>(routes.size());

        // prevRe is set whenever the stack is non-empty, because a route is pushed only after its
        // low end has become prevRe.
        IPv4RouteEnd<R4> prevRe = null;
        for (IPv4RouteEnd<R4> re : rangeEnds) {
            if (re.isLow()) {
                R4 prev = stack.peekFirst();
                if (prev != null) {
                    // An equal value means the new route opens where the top route opened, so the
                    // outer piece would be empty and nothing is emitted.
                    if (prevRe.getValue() != re.getValue()) {
                        // The top route's piece ends just before the new route starts.
                        int high = re.getValue() - 1;
                        if (prevRe.isLow()) {
                            assert prevRe.getRoute() == prev;
                            // prev -> new
                            disjoint.add(buildRoute4(prevRe.getRoute(), prevRe.getValue(), high));
                        } else {
                            // After an inner route closed at prevRe, the outer gap runs from
                            // prevRe+1 to high. It is empty when the new route starts right after,
                            // e.g. B ends at 30 and C starts at 31.
                            if (Integer.compareUnsigned(prevRe.getValue(), high) < 0) {
                                // low -( -high -> new
                                //    *higher* -)
                                disjoint.add(buildRoute4(prev, prevRe.getValue() + 1, high));
                            }
                        }
                    } else {
                        assert prevRe.isLow();
                    }
                }
                // The newest route goes on top, so it owns the addresses until it closes.
                stack.addFirst(re.getRoute());
            } else {
                // Pops rather than peeks, because this high end closes the top route.
                R4 prev = stack.pollFirst();
                if (prev != null) {
                    assert re.getRoute() == prev;
                    // At an equal value, the previous end is either this route's own low, a
                    // single-address route that is emitted whole, or an inner high at the same
                    // address, which leaves this route no remainder.
                    if (prevRe.getValue() != re.getValue()) {
                        // A preceding low can only be this route's own, so nothing was nested and
                        // the route is emitted unchanged. After an inner high, only prevRe+1
                        // through this high remains.
                        if (prevRe.isLow()) {
                            assert prevRe.getRoute() == prev;
                            // low(prev -) high
                            disjoint.add(prev);
                        } else {
                            // low(prev-high)
                            //   -prev -(
                            disjoint.add(buildRoute4(prev, prevRe.getValue() + 1, re.getValue()));
                        }
                    } else {
                        // low
                        //  -prev
                        //   -new high
                        if (prevRe.isLow() && prevRe.getRoute() == prev) {
                            disjoint.add(prev);
                        } else {
                            // high
                            //  -prev high
                            assert prevRe.isLow() == re.isLow();
                        }
                    }
                } else {
                    // Each high end follows its own low in the sort, so the stack cannot be empty
                    // here.
                    assert false;
                }
            }
            prevRe = re;
        }
        return disjoint;
    }

    /**
     * Same sweep as disjoint4, with Int128 ends ordered by compareTo instead of an unsigned int
     * compare.
     */
    public List<R6> disjoint6(Collection<R6> routes) {
        if (CollectionUtils.isEmpty(routes)) {
            return Collections.emptyList();
        }

        routes = removeDuplicates(routes, this::compareRoutes6);

        List<IPv6RouteEnd<R6>> rangeEnds = new ArrayList<>(routes.size() * 2);
        for (R6 r : routes) {
            rangeEnds.add(new IPv6RouteEnd<>(r, true));
            rangeEnds.add(new IPv6RouteEnd<>(r, false));
        }
        rangeEnds.sort((e1, e2) -> {
            int cmp = e1.getValue().compareTo(e2.getValue());
            return cmp != 0 ? cmp : compareRouteEnds(e1, e2, this::compareRoutes6);
        });

        List<R6> disjoint = new ArrayList<>(routes.size() * 2);
        Deque<R6> stack = new ArrayDeque<>(routes.size());

        IPv6RouteEnd<R6> prevRe = null;
        for (IPv6RouteEnd<R6> re : rangeEnds) {
            if (re.isLow()) {
                R6 prev = stack.peekFirst();
                if (prev != null) {
                    if (!prevRe.getValue().equals(re.getValue())) {
                        Int128 high = re.getValue().decrement();
                        if (prevRe.isLow()) {
                            assert prevRe.getRoute() == prev;
                            // prev -> new
                            disjoint.add(buildRoute6(prevRe.getRoute(), prevRe.getValue(), high));
                        } else {
                            if (prevRe.getValue().compareTo(high) < 0) {
                                // low -( -high/new
                                //    *higher* -)
                                disjoint.add(buildRoute6(prev, prevRe.getValue().increment(), high));
                            }
                        }
                    } else {
                        assert prevRe.isLow();
                    }
                }
                stack.addFirst(re.getRoute());
            } else {
                R6 prev = stack.pollFirst();
                if (prev != null) {
                    assert re.getRoute() == prev;
                    if (!prevRe.getValue().equals(re.getValue())) {
                        if (prevRe.isLow()) {
                            assert prevRe.getRoute() == prev;
                            // low(prev -) high
                            disjoint.add(prev);
                        } else {
                            // low(prev-high)
                            //   -prev -(
                            disjoint.add(buildRoute6(prev, prevRe.getValue().increment(), re.getValue()));
                        }
                    } else {
                        // low
                        //  -prev
                        //   -new high
                        if (prevRe.isLow() && prevRe.getRoute() == prev) {
                            disjoint.add(prev);
                        } else {
                            // high
                            //  -prev high
                            assert prevRe.isLow() == re.isLow();
                        }
                    }
                } else {
                    assert false;
                }
            }
            prevRe = re;
        }
        return disjoint;
    }

    /**
     * At equal values, lows come before highs, because ends are inclusive. Lows ascend by the
     * routes comparator, so the wider of two routes with one low opens first, and highs descend,
     * so routes close in reverse of opening, matching the stack.
     */
    private <T, E extends IRoute<T>> int compareRouteEnds(RouteEnd<T, E> e1, RouteEnd<T, E> e2,
            Comparator<E> routesComparator) {
        if (e1.isLow()) {
            if (!e2.isLow()) {
                return -1;
            } else {
                return routesComparator.compare(e1.getRoute(), e2.getRoute());
            }
        } else {
            if (e2.isLow()) {
                return 1;
            } else {
                return -routesComparator.compare(e1.getRoute(), e2.getRoute());
            }
        }
    }

    /**
     * Breaks ties between routes with identical ranges. Returning 0 makes removeDuplicates keep
     * just one of them; otherwise the route ordered last opens last, closes first and wins the
     * whole range.
     */
    protected abstract int compareRoutes(R r1, R r2);

    /**
     * Returns the routes sorted by the comparator, keeping only the first of each run of equal
     * routes. A RandomAccess input is sorted in place, so the caller's list is reordered, and a
     * copy is made only once a duplicate appears. Example: a, b, b, c copies nothing at i=1,
     * copies a, b at i=2 and adds c at i=3.
     */
    private static <E> List<E> removeDuplicates(Collection<E> routes, Comparator<E> routesComparator) {
        if (CollectionUtils.isEmpty(routes)) {
            return Collections.emptyList();
        }

        List<E> routesList;
        if (routes instanceof RandomAccess) {
            routesList = (List<E>) routes;
        } else {
            routesList = new ArrayList<>(routes);
        }

        routesList.sort(routesComparator);

        List<E> res = null;
        for (int i = 1; i < routesList.size(); ++i) {
            if (routesComparator.compare(routesList.get(i - 1), routesList.get(i)) == 0) {
                if (res == null) {
                    //copy without duplicates
                    res = new ArrayList<>(routesList.size() - 1);
                    // subList(0, i) keeps everything before i, so the first of the equal pair
                    // stays and element i is dropped.
                    res.addAll(routesList.subList(0, i));
                }
            } else {
                if (res != null) {
                    res.add(routesList.get(i));
                }
            }
        }

        // With no duplicates the sorted input list itself is returned.
        return res != null ? res : routesList;
    }

    private int compareRoutes4(R4 r1, R4 r2) {
        // Orders by low, then high descending (outer route first), then compareRoutes. Only routes
        // equal in all three count as duplicates.
        int cmp = Integer.compareUnsigned(r1.getRange().getLow(), r2.getRange().getLow());
        if (cmp != 0) {
            return cmp;
        }
        cmp = Integer.compareUnsigned(r2.getRange().getHigh(), r1.getRange().getHigh());
        if (cmp != 0) {
            return cmp;
        } else {
            // The casts are unchecked; compareRoutes receives R4 routes as R.
            return compareRoutes((R) r1, (R) r2);
        }
    }

    /**
     * Same order as compareRoutes4, applied to Int128 ends.
     */
    private int compareRoutes6(R6 r1, R6 r2) {
        int cmp = r1.getRange().getLow().compareTo(r2.getRange().getLow());
        if (cmp != 0) {
            return cmp;
        }
        cmp = r2.getRange().getHigh().compareTo(r1.getRange().getHigh());
        if (cmp != 0) {
            return cmp;
        } else {
            return compareRoutes((R) r1, (R) r2);
        }
    }
}
