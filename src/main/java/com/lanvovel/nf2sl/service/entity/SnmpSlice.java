/*
 * Slice of device management IPs for one pool, tagged with an epoch and serializable as both JSON
 * (Jackson) and XML (JAXB). Unknown JSON fields are ignored, and the IP list is kept non-null by
 * the field initializer, the constructor and the setter.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "snmpSlice")
@XmlType(name = "snmpSlice")
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnmpSlice {

    private long epoch;
    private Integer poolId;
    /**
     * Never null, so toString can call size() without a check.
     */
    private List<String> mgmtIps = new ArrayList<>();

    public SnmpSlice() {
    }

    /**
     * Keeps the caller's list reference rather than a copy; a null argument keeps the empty
     * default.
     */
    public SnmpSlice(long epoch, Integer poolId, List<String> mgmtIps) {
        this.epoch = epoch;
        this.poolId = poolId;
        if (mgmtIps != null) this.mgmtIps = mgmtIps;
    }

    @JsonProperty("epoch")
    @XmlElement(name = "epoch")
    public long getEpoch() { return epoch; }
    public void setEpoch(long epoch) { this.epoch = epoch; }

    @JsonProperty("poolId")
    @XmlElement(name = "poolId")
    public Integer getPoolId() { return poolId; }
    public void setPoolId(Integer poolId) { this.poolId = poolId; }

    /**
     * In XML each address becomes an ip element inside a mgmtIps wrapper element.
     */
    @JsonProperty("mgmtIps")
    @XmlElementWrapper(name = "mgmtIps")
    @XmlElement(name = "ip")
    public List<String> getMgmtIps() { return mgmtIps; }
    public void setMgmtIps(List<String> mgmtIps) { this.mgmtIps = mgmtIps != null ? mgmtIps : new ArrayList<>(); }

    @Override
    public String toString() {
        // Prints the device count instead of the full IP list to keep log lines short.
        return "SnmpSlice{epoch=" + epoch + ", poolId=" + poolId + ", devices=" + mgmtIps.size() + "}";
    }
}
