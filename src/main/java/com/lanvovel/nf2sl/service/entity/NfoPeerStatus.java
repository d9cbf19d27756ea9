package com.lanvovel.nf2sl.service.entity;

/**
 * A peer connection status
 */
public enum NfoPeerStatus {
    /**
     * Initial state set by NfoPeer's dto constructor, before any connection status is known.
     */
    UNKNOWN,
    ONLINE,
    OFFLINE
}
