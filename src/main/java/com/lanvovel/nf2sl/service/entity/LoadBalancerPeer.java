/*
 * Mutable pairing of a peer UUID with an int weight. Equality and hashing both depend on the two
 * fields, so instances can serve as set elements or map keys as long as neither field changes
 * afterwards.
 */
package com.lanvovel.nf2sl.service.entity;

import java.util.Objects;

public class LoadBalancerPeer {

    private String peerUuid;

    private int weight;

    public LoadBalancerPeer() {
    }

    public LoadBalancerPeer(String peerUuid, int weight) {
        this.peerUuid = peerUuid;
        this.weight = weight;
    }

    public String getPeerUuid() {
        return peerUuid;
    }

    public void setPeerUuid(String peerUuid) {
        this.peerUuid = peerUuid;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Both fields must match, so the same UUID with weights 1 and 2 gives two distinct peers; the
     * getClass test means a subclass instance never equals this class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        LoadBalancerPeer peer = (LoadBalancerPeer) o;
        return weight == peer.weight && Objects.equals(peerUuid, peer.peerUuid);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(peerUuid);
        result = 31 * result + weight;
        return result;
    }
}
