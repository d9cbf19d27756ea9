/*
 * Wraps a stored peer record with runtime state: connection status, server status and start time,
 * pool id, metrics, and a monotonic last-seen timestamp that is kept out of XML. The DTO
 * constructor starts a peer as UNKNOWN and marks it seen now. The no-arg constructor, used for
 * unmarshalling, leaves the status null and the timestamp zero.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.NfoPeerDto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Date;

/**
 * A nf2sl peer with its runtime status
 */
@XmlRootElement(name = "nfoPeer")
@XmlType(name = "nfoPeer")
public class NfoPeer extends NfoPeerDto {

    private NfoPeerStatus peerStatus;
    private String serverStatus;
    private Date serverStartTime;
    private Integer poolId;
    private NfoPeerMetrics metrics;

    /**
     * Holds a System.nanoTime() reading, so only the difference between two readings means
     * anything; it cannot be turned into a wall-clock time.
     */
    private long lastSeenNanos;

    public NfoPeer() {}

    public NfoPeer(NfoPeerDto dto) {
        super(dto);
        this.peerStatus = NfoPeerStatus.UNKNOWN;
        this.lastSeenNanos = System.nanoTime();
    }

    public NfoPeerStatus getPeerStatus() {
        return peerStatus;
    }

    public void setPeerStatus(NfoPeerStatus peerStatus) {
        this.peerStatus = peerStatus;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }

    public Date getServerStartTime() {
        return serverStartTime;
    }

    public void setServerStartTime(Date serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public Integer getPoolId() {
        return poolId;
    }

    public void setPoolId(Integer poolId) {
        this.poolId = poolId;
    }

    public NfoPeerMetrics getMetrics() {
        return metrics;
    }

    public void setMetrics(NfoPeerMetrics metrics) {
        this.metrics = metrics;
    }

    /**
     * Excluded from XML because a nanoTime value means nothing outside this JVM.
     */
    @XmlTransient
    public long getLastSeenNanos() {
        return lastSeenNanos;
    }

    public void setLastSeenNanos(long lastSeenNanos) {
        this.lastSeenNanos = lastSeenNanos;
    }

}
