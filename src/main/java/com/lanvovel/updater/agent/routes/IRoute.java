/*
 * A route exposes its address range of type R and an integer rank.
 */
package com.lanvovel.updater.agent.routes;

public interface IRoute <R> {
    R getRange();

    int getRank();
}
