/*
 * Tells a client how many seconds remain before its session expires. It holds a single int and has
 * a no-arg constructor for XML binding.
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Session expiration notification object
 */
@XmlRootElement(name = "sessionNotification")
@XmlType(name = "sessionNotification")
public class SessionNotification {

    /**
     * Stored as given with no range check, so zero or negative values pass through unchanged.
     */
    private int secondsToExpiration;

    public SessionNotification() {
    }

    public SessionNotification(int secondsToExpiration) {
        this.secondsToExpiration = secondsToExpiration;
    }

    public int getSecondsToExpiration() {
        return secondsToExpiration;
    }

    public void setSecondsToExpiration(int secondsToExpiration) {
        this.secondsToExpiration = secondsToExpiration;
    }
}
