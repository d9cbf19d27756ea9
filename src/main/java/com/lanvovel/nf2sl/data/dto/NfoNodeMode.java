package com.lanvovel.nf2sl.data.dto;

/**
 * Role of a node: the license manager or one of its peers.
 */
public enum NfoNodeMode {
    LICENSE_MANAGER, PEER
}
