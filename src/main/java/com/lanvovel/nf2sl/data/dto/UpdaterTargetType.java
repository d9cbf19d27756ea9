/*
 * The kinds of updater target. UpdaterTarget fills poolId only for POOL and peerUuid only for
 * PEER.
 */
package com.lanvovel.nf2sl.data.dto;

public enum UpdaterTargetType {
	PRIMARY, ALL_PEERS, POOL, PEER
}
